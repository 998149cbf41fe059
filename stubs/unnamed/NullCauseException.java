// Stand-in for kotlin.KotlinNullPointerException.
package unnamed;

public final class NullCauseException extends NullPointerException {
}
