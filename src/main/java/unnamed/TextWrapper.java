/*
 * Holds one string fixed at construction. getText and getValue both return it unchanged, and
 * toString joins it with Object's default identity text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextWrapper {
    /**
     * May be null; both getters then return null, and toString writes "null".
     */
    private final String value;

    public TextWrapper(String value) {
        this.value = value;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String text = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718707L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String text = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718707L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    @Override
    @NonNull
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object.toString yields the class name, "@", and the hexadecimal identity hash, so two
        // wrappers holding equal text still print differently.
        String superString = super.toString();
        // The value sits between two fixed decoded pieces, followed by the identity text.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + StringDecoder.decode(new byte[]{}, new byte[]{}) + superString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718707L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
