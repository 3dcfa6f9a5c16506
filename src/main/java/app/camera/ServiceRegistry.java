/*
 * Keeps one process-wide table from a Class key to a service object. getService and register each
 * hold one shared ReentrantLock while they touch it. register stores an implementation under its
 * key. getService looks the key up, casts the stored object to the caller's type, and throws
 * ServiceNotFoundException carrying the class name when nothing is stored. The table and lock are
 * static, so every ServiceRegistry object shares the same entries.
 */
package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import common.util.text.codec.StringDecoder;

/**
 * 按 Class 注册和获取服务实例，所有访问都由同一把锁保护
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public static final Map<Class<?>, Object> serviceMap = new LinkedHashMap<>();

    public static final ReentrantLock lock = new ReentrantLock();

    public final Map<Class<?>, Object> getServiceMap() {
        return ServiceRegistry.serviceMap;
    }


    /**
     * 获取已注册的服务
     *
     * @param clazz 服务Class对象
     * @return 服务实现类
     */
    public final <T> T getService(Class<? extends T> clazz) {
        ServiceRegistry.lock.lock();

        try {
            Object object = ServiceRegistry.instance.getServiceMap().get(clazz);

            if (object == null) {
                String q = clazz.getName();
                throw new ServiceNotFoundException(q);
            }
            // Unchecked cast: an object registered under a mismatched key fails only where the
            // caller uses the result.
            return (T) object;
        } finally {
            ServiceRegistry.lock.unlock();
        }
    }


    /**
     * 注册服务
     *
     * 保存到全局的 Map 中，impl 为 null 时不做任何事
     *
     * @param clazz 服务Class对象
     * @param impl  服务实现类
     */
    public final <T> void register(Class<? extends T> clazz, T impl) {
        if (impl == null) return;
        ServiceRegistry.lock.lock();

        try {
            ServiceRegistry.instance.getServiceMap().put(clazz, impl);
        } finally {
            ServiceRegistry.lock.unlock();
        }
    }

    public final ReentrantLock getLock() {
        return ServiceRegistry.lock;
    }

    public static final class ServiceNotFoundException extends RuntimeException {

        public ServiceNotFoundException(String q) {
            super(q + StringDecoder.decode(""));
        }
    }
}
