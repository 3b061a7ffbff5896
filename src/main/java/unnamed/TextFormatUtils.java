/*
 * Static text helpers for display. They abbreviate numeric count strings by dividing by ten
 * thousand or a million before formatting, round amounts to two decimals and drop a trailing
 * suffix, and attach color, size and strikethrough spans to character ranges. Other helpers match
 * a regular expression and hard-wrap a TextView's text. The wrapping path first cleans the text
 * with cleanText, then measures each paragraph with the view's Paint, and each character when a
 * paragraph is too wide. It inserts line breaks so lines stay within the available width, except
 * where a single character is wider. No method keeps state between calls.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * Thresholds are checked from largest down. "2500000" gives 2.5 to the million pattern,
     * "12000" gives 1.2 to the ten-thousand pattern, and "999" or any negative number comes back
     * unchanged. Null, empty, non-numeric or out-of-int-range input makes parseInt throw, and the
     * method returns an empty string.
     */
    public static String formatCount(String count) {
        try {
            int countInt = Integer.parseInt(count);
            if (countInt >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt / 1000000.0);
            }
            if (countInt >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt / 10000.0);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Like formatCount with only the ten-thousand step: "15000" yields 1.5 for the pattern, and
     * larger values are never scaled by a million, so "2500000" yields 250.0.
     */
    public static String abbreviateTenThousands(String count) {
        try {
            int countInt = Integer.parseInt(count);
            return countInt >= 10000 ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countInt / 10000.0) : count;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence formatMoneyNonNegative(double money) {
        // Zero, negative and NaN inputs all fail money > 0 and become 0. BigDecimal(double) keeps
        // the exact binary value, so 2.675, which is stored as slightly less, rounds half-up to
        // 2.67 rather than 2.68.
        return trimTrailingZero(new BigDecimal(money > 0 ? money : 0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static CharSequence formatTwoDecimals(double num) {
        // Unlike formatMoneyNonNegative, negatives pass through, so -3.456 becomes -3.46. NaN or
        // infinity makes the BigDecimal constructor throw NumberFormatException.
        return trimTrailingZero(new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Works on Double.toString output, which switches to exponent form such as 1.0E7 from ten
     * million up. When the text ends with the decoded suffix, the (int) cast drops any fraction
     * and clamps values outside int range to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static String trimTrailingZero(double num) {
        String numStr = String.valueOf(num);
        if (numStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) num);
        } else {
            return numStr;
        }
    }

    /**
     * Colors [0, split) with colorA and [split, end) with colorB, so for "ab" with split 1, 'a'
     * gets colorA and 'b' gets colorB. Split must lie between 0 and the length, or setSpan throws
     * IndexOutOfBoundsException. Text of length 0 or 1 comes back without spans. If a is already a
     * SpannableStringBuilder, valueOf returns that same object, so the spans land on the caller's
     * builder.
     */
    public static SpannableStringBuilder coloredSpanPair(CharSequence a, int split, int colorA, int colorB) {
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(a);
        if (a.length() > 1) {
            ForegroundColorSpan spanLeft = new ForegroundColorSpan(colorA);
            ForegroundColorSpan spanRight = new ForegroundColorSpan(colorB);
            sb.setSpan(spanLeft,0,split,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(spanRight,split,a.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Sizes are absolute, in pixels, as set by AbsoluteSizeSpan's one-argument constructor. For a
     * "12" and b "kg", [0,2) gets leftSize and [2,4) gets rightSize. A combined length of 1 or
     * less adds no spans.
     */
    public static SpannableStringBuilder sizedSpanPair(CharSequence a, int leftSize, CharSequence b, int rightSize) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(SpannableString.valueOf(a)).append(SpannableString.valueOf(b));
        if (sb.length() > 1) {
            AbsoluteSizeSpan spanLeft = new AbsoluteSizeSpan(leftSize);
            AbsoluteSizeSpan spanRight = new AbsoluteSizeSpan(rightSize);
            sb.setSpan(spanLeft, 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(spanRight, a.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * A one-character message is left unsized because of the length check; otherwise the span
     * covers the whole message.
     */
    public static SpannableStringBuilder sizedSpan(CharSequence message, int size) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(SpannableString.valueOf(message));
        if (sb.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
            sb.setSpan(span, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Only the suffix is struck through: "10 " plus "20" strikes [3,5). With fewer than two
     * characters in total, the plain String is returned without a span.
     */
    public static CharSequence concatStrikethrough(CharSequence msg, CharSequence suffix) {
        String ssb = "" + msg + suffix;
        if (ssb.length() > 1) {
            SpannableString ss = new SpannableString(ssb);
            StrikethroughSpan span = new StrikethroughSpan();
            ss.setSpan(span, msg.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return ssb;
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole text, not just a
     * substring, to fit it.
     */
    public static boolean matchesPattern(String text) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * A width of 0 tells wrapTextToWidth to measure the view itself.
     */
    public static void wrapTextView(TextView textView, String text) {
        wrapTextToWidth(textView, text, 0);
    }

    public static void wrapTextToWidth(TextView textView,String text,int width){
        String textNew = cleanText(text);
        Paint textPaint = textView.getPaint();
        // Sets the raw text and measures it unconstrained to get its natural one-line width, then
        // subtracts horizontal padding to get the space left for text.
        if(width == 0){
            textView.setText(text);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w,w);
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        int maxWidth = (int) width;
        // When no positive width is known, the uncleaned text is shown unwrapped.
        if (maxWidth <= 0){
            textView.setText(text);
            return;
        }
        // Carriage returns are dropped and the text is split into paragraphs; split discards
        // trailing empty pieces, so "a\n\n" yields just ["a"].
        String[] p = textNew.replaceAll("\r", "").split("\n");
        StringBuilder paragraphBuildNew = new StringBuilder();
        for (String paragraph : p) {
            if (textPaint.measureText(paragraph) <= maxWidth) {
                paragraphBuildNew.append(paragraph);
            } else {
                float lineWidth = 0f;
                for (int i = 0; i != paragraph.length(); ++i) {
                    char c = paragraph.charAt(i);
                    float cWidth = textPaint.measureText(String.valueOf(c));
                    lineWidth += cWidth;
                    // The second test admits the first character of a line even if that character
                    // alone exceeds maxWidth, so the loop always moves forward. Otherwise a
                    // newline is inserted, the width is reset and i steps back so the same
                    // character starts the next line. With maxWidth 20 and 8-pixel characters,
                    // "abcde" becomes "ab\ncd\ne".
                    if (lineWidth <= maxWidth || lineWidth == cWidth) {
                        paragraphBuildNew.append(c);
                    } else {
                        paragraphBuildNew.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            paragraphBuildNew.append("\n");
        }
        // Every paragraph received a trailing newline; the last one is removed unless the cleaned
        // text itself ended in one. Empty text splits to [""], so the builder holds just "\n" and
        // ends empty.
        if (!textNew.endsWith("\n")) {
            paragraphBuildNew.deleteCharAt(paragraphBuildNew.length() - 1);
        }
        textView.setText(paragraphBuildNew.toString());
    }

    public static String cleanText(String input) {
        // replaceAll treats each first argument as a regular expression, so the four replacements
        // and the final removal are all pattern-based. They run in this order, each on the
        // previous result. Null input throws NullPointerException.
        String text = input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(text);
        text = matcher.replaceAll("");
        // trim removes leading and trailing characters at or below U+0020.
        return text.trim();
    }
}
