/*
 * Holds an int code with a String label, set either through the two-argument constructor or by
 * setters after the empty one. toString prints both between decoded string parts, with a quote
 * after the label and a closing brace.
 */
package unnamed;

public class ValuePair {

    private int code;
    private String label;

    public ValuePair() { }

    public void setCode(int code) { this.code = code; }

    public String getLabel() { return label; }

    public int getCode() { return code; }

    public void setLabel(String label) { this.label = label; }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' +
                '}';
    }

    public ValuePair(int code, String label) {
        this.code = code;
        this.label = label;
    }

}
