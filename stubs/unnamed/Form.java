package unnamed;

/**
 * Stand-in for the consent SDK's consent form; the stand-in never creates one.
 */
public final class Form {
}
