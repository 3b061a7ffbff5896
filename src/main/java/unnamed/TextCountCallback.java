/*
 * Writes an integer into a weakly held TextView using a decoded format pattern, and hides the view
 * when the number is negative.
 */
package unnamed;

import android.widget.TextView;

public class TextCountCallback extends WeakTextViewHolder {

    public TextCountCallback(TextView textView) {
        super(textView);
    }

    @Override
    public void onPositionChanged(int number) {
        long id = System.currentTimeMillis();
        // The view may already be gone, so this can be null. A negative number is still written to
        // the view before it is hidden.
        TextView textView = this.getView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(number)));
        }

        if (number < 0) {
            ViewUtils.hide(textView);
        }

        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719149L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
