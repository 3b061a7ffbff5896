/*
 * Two JSON string helpers: one reads an optional string field, and one pretty-prints JSON text by
 * adding line breaks and tab indents around brackets and commas. formatJson walks the text one
 * character at a time. It tracks whether it is inside a quoted string, so brackets and commas
 * inside string values are copied unchanged. appendIndent writes the current depth as tabs.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * 从指定的JSONObject中安全地获取字符串值。
     *
     * 该方法首先检查给定的键是否存在于JSONObject中，并且该键对应的值不为空。如果满足条件，
     * 则返回该键对应的字符串值。如果键不存在或值为空，则返回null。
     *
     * @param params JSONObject对象，从中获取值。
     * @param key 要查询的键。
     * @return 返回键对应的字符串值，如果键不存在或值为空则返回null。
     * @throws JSONException 当键对应的值类型与方法预期不符时抛出异常。
     */
    public static String getStringIfPresent(JSONObject params, String key) throws JSONException {
        String value;
        // A key that maps to JSON null is treated like a missing key, so the caller gets a Java
        // null rather than a string.
        if (!params.has(key) || params.isNull(key)) {
            value = null;
        } else {
            value = params.getString(key);
        }
        return value;
    }

    public static String formatJson(String json) {
        // Null or empty input gives an empty string, and so does any exception thrown while
        // formatting.
        if (json == null || "".equals(json)) return "";
        try {
            StringBuilder formatted = new StringBuilder();
            // last keeps the previous character, so a quote preceded by a backslash can be
            // recognised as escaped.
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < json.length(); i++) {
                last = current;
                current = json.charAt(i);
                switch (current) {
                    case '"':
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        formatted.append(current);
                        break;
                    // Worked example: {"a":[1,2]} becomes "{", then a tab and "a":[, then two tabs
                    // and "1,", then two tabs and "2", then a tab and "]", then "}", with each on
                    // its own line.
                    case '{':
                    case '[':
                        formatted.append(current);
                        if (!isInQuotationMarks) {
                            formatted.append('\n');
                            indent++;
                            appendIndent(formatted, indent);
                        }
                        break;
                    case ',':
                        formatted.append(current);
                        // Whitespace already in the input is kept, so input that is already
                        // indented ends up with extra spaces after the inserted tabs.
                        if (last != '\\' && !isInQuotationMarks) {
                            formatted.append('\n');
                            appendIndent(formatted, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // The depth drops before the tabs are written, so the bracket lines up
                        // with the line that opened it; if unbalanced input drives the indent
                        // below zero, appendIndent writes no tabs.
                        if (!isInQuotationMarks) {
                            formatted.append('\n');
                            indent--;
                            appendIndent(formatted, indent);
                        }
                        formatted.append(current);
                        break;
                    default:
                        formatted.append(current);
                        break;
                }
            }
            return formatted.toString();
        } catch (Exception e) {
        }

        return "";
    }

    private static void appendIndent(StringBuilder formatted, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                formatted.append('\t');
            }
        } catch (Exception e) {
        }

    }
}
