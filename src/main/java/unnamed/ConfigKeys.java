/*
 * Merges two interfaces and adds one string constant, computed once when the interface is
 * initialized.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ConfigKeys extends ApplicationProvider, FunctionInnerBuy {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
