package unnamed;

/**
 * Stand-in for the consent SDK's form loader: run loads a form and reports to the callback.
 */
public interface RequestRunner {
    void run(ResultCallback callback, MapSettings onError);
}
