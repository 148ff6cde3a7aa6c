// Part of the Google Mobile Ads SDK stand-in: the initialization status handed to a ResultCallback.
package app.results;

public final class ResultItem {
}
