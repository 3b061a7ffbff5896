/*
 * Declares how a map of request parameters is turned into a signature string. It also carries five
 * constant key names, computed once when ConfigKeys is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ParamSigner {

    String signParams(@NonNull Map<String, String> nonEmptyParams);

    interface ConfigKeys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
