// Stand-in for kotlin.random.Random.Default's provider.
package unnamed;

public final class RandomSource {
    public static final RandomHolder provider = new RandomHolder();
}
