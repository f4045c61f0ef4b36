// Stand-in for RxCache (com.github.VictorAlbertos.RxCache 1.8.x-2.x, JitPack only, not served):
// the key that tells apart the cached answers of one provider.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
