package unnamed;

import java.util.Random;
import java.util.UUID;

// Ids made on the device: a unique id for a session or page, and a random code that marks the loaders sharing one cached ad.
public class IdGenerator {
    private static final Random RANDOM = new Random();

    public static String generateUniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int randomCode() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
