package app.listeners;

import app.results.ResultCallback;
import app.results.ResultItem;

public final class SavedResultCallback implements ResultCallback
{
    @Override
    public final void onResult(ResultItem result) {

    }
}
