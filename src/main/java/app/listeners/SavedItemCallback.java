package app.listeners;

import app.results.ResultCallback;
import app.results.ResultItem;

public final class SavedItemCallback implements ResultCallback
{
    /**
     * Ignores the result; only there to satisfy the callback contract.
     */
    @Override
    public final void onResult(final ResultItem resultItem) {
    }
}
