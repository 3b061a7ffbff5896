/*
 * Abstract AdListener2 base that keeps the last setProgress value in a public field.
 */
package unnamed;

public abstract class BaseFloatValue implements AdListener2 {
    /**
     * 长宽比 16:9
     */
    public static final float ASPECT_RATIO_16_9 = 16.00f / 9.00f;

    public float progress;

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
