/*
 * Parses a semicolon-separated list of KEY=value,value entries into an insertion-ordered map from
 * upper-cased keys to lists of values, honoring backslash escapes. parseMap scans the characters
 * once and tracks where the current token starts. It hands each token to unescapeSubstring, which
 * strips escapes and turns \n or \N into the platform line separator. When a key repeats, its
 * values are appended to the first list for that key.
 */
package app.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ValueMapParser {

    /**
     * Read once at class load and substituted for an escaped n or N.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    // Parses "KEY=value,value;KEY2=value" into upper-cased keys mapped to lists of values
    public static Map parseMap(String mapStr) {

        // Empty input returns an empty map at once, with no parsing.
        if(mapStr.length() == 0) {
            return new HashMap(0);
        }

        Map map = new LinkedHashMap();
        List values = new ArrayList();
        boolean isEscaping = false; // If isEscaping == true then ignore any special characters
        int startIndex = 0;
        String key = null;

        for(int i=0; i<mapStr.length(); i++) {

            // The character after a backslash is skipped, so an escaped ';', ',' or '=' never
            // splits a token. unescapeSubstring removes the backslash later.
            if(isEscaping) {
                isEscaping = false;
                continue;
            }

            switch(mapStr.charAt(i)) {
                case '\\':
                    isEscaping = true;
                    break;
                case ';':

                    // A segment with no '=' becomes a key with a single empty value; for example
                    // "A;B=1" gives A=[""] and B=["1"].
                    if(key == null) {
                        key = unescapeSubstring(mapStr, startIndex, i).toUpperCase();
                    } else {
                        values.add(unescapeSubstring(mapStr, startIndex, i));
                    }

                    // Empty keys, as from ";;" or "=x", are dropped together with their values.
                    if(key.length() > 0) {

                        if(values.isEmpty()) {
                            values.add("");
                        }

                        List previousList = (List)map.get(key);

                        if(previousList == null) {
                            map.put(key, values);
                        } else {
                            previousList.addAll(values);
                        }
                    }

                    values = new ArrayList();
                    key = null;
                    startIndex = i + 1;
                    break;
                case ',':
                    values.add(unescapeSubstring(mapStr, startIndex, i));
                    startIndex = i + 1;
                    break;
                case '=':

                    // Only the first '=' in a segment splits key from value, so "K=a=b" gives
                    // K=["a=b"].
                    if(key != null) {
                        break;
                    }

                    key = unescapeSubstring(mapStr, startIndex, i).toUpperCase();
                    startIndex = i + 1;
            }
        }

        // The last segment has no trailing ';', so it is flushed here with the same rules as
        // inside the loop.
        if(key == null) {
            key = unescapeSubstring(mapStr, startIndex, mapStr.length()).toUpperCase();
        } else {
            values.add(unescapeSubstring(mapStr, startIndex, mapStr.length()));
        }

        if(key.length() > 0) {

            if(values.isEmpty()) {
                values.add("");
            }

            List previousList = (List)map.get(key);

            if(previousList == null) {
                map.put(key, values);
            } else {
                previousList.addAll(values);
            }
        }

        return map;
    }

    // Removes backslash escapes; "\n" and "\N" become the platform line separator
    private static String unescapeSubstring(String string, int startIndex, int endIndex) {
        StringBuilder buf = null;
        boolean isEscaping = false;

        for(int i=startIndex; i<endIndex; i++) {
            char ch = string.charAt(i);

            if(isEscaping) {

                // The copy buffer is created lazily at the first escape and seeded with the text
                // before the backslash. Input without escapes never builds a new buffer.
                if(buf == null) {
                    buf = new StringBuilder(endIndex - startIndex);
                    buf.append(string.substring(startIndex, i - 1));
                }

                switch(ch) {
                    case 'n':
                    case 'N':
                        buf.append(LINE_SEPARATOR);
                        break;
                    default:
                        buf.append(ch);
                }

                isEscaping = false;
            } else if(ch == '\\') {
                isEscaping = true;
            } else if(buf != null) {
                buf.append(ch);
            }
        }

        if(buf != null) {
            return buf.toString();
        }

        // When the range covers the whole string, the same instance is returned instead of a
        // substring.
        if((startIndex == 0) && (endIndex == string.length())) {
            return string;
        }

        return string.substring(startIndex, endIndex);
    }
}
