// Stand-in for RxCache (com.github.VictorAlbertos.RxCache 1.8.x-2.x, JitPack only, not served).
// using(interface) answers a proxy whose every method takes the loader observable first, then an
// optional DynamicKey and an optional EvictProvider; the loaded value is kept in memory and in a file
// of the persistence folder, and handed back until the caller evicts it. No expiry, no migrations.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    private final File cacheDirectory;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public static final class Builder {
        /**
         * Unlike RxCache's builder, whose persistence also takes a Jolyglot serializer, this one
         * takes only the folder; values go through Java serialization, and only Serializable ones
         * reach the file.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(cacheDirectory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    String key = method.getName();
                    boolean evict = false;
                    for (int i = 1; i < args.length; i++) {
                        if (args[i] instanceof DynamicKey) {
                            key += "$" + ((DynamicKey) args[i]).getDynamicKey();
                        } else if (args[i] instanceof EvictProvider) {
                            evict = ((EvictProvider) args[i]).evict();
                        }
                    }
                    return provide((Observable<Object>) args[0], key, evict);
                });
    }

    private Observable<Object> provide(Observable<Object> loader, String key, boolean evict) {
        File file = new File(cacheDirectory, Integer.toHexString(key.hashCode()) + ".cache");
        // This drops only this key's entry, including its DynamicKey part, whereas RxCache's
        // EvictProvider drops every entry of the provider.
        if (evict) {
            memory.remove(key);
            file.delete();
        } else {
            Object cached = memory.get(key);
            if (cached == null) {
                cached = read(file);
            }
            if (cached != null) {
                memory.put(key, cached);
                return Observable.just(cached);
            }
        }
        return loader.doOnNext(value -> {
            memory.put(key, value);
            write(file, value);
        });
    }

    private static Object read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private static void write(File file, Object value) {
        if (!(value instanceof Serializable) || file.getParentFile() == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException ignored) {
            // the answer stays cached in memory
        }
    }
}
