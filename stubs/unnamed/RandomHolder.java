// Stand-in for kotlin.random.Random's platform implementation holder (used by androidx).
package unnamed;

import java.util.Random;

public class RandomHolder {
    private final Random random = new Random();

    public Random random() {
        return random;
    }
}
