package n4;

/**
 * Stand-in for the Google Play services callback type that Api.AnyClient.getServiceCallback
 * takes; it has no public name in the served libraries, so it is kept under this one.
 */
public interface u_2 {
}
