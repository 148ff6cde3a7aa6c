package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class NoOpPermissionListener implements MultiplePermissionsListener
{
    /**
     * Permission results are ignored; a rationale request goes straight on to the system's
     * permission request.
     */
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
