// Stand-in for BidMachine's repackaged media3 extension-loader constructor supplier (not available here).
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public interface DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier {
    Constructor getConstructor();
}
