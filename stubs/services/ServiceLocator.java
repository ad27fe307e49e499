// Stand-in for the barcode library's component registry: hands out the one instance registered
// for a class.
package services;

import barcode.BarcodeDetectorFactory;
import java.util.HashMap;

public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    private final HashMap<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
        services.put(BarcodeDetectorFactory.class, new BarcodeDetectorFactory());
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public Object get(Class<?> cls) {
        Object service = services.get(cls);
        if (service == null) {
            throw new IllegalArgumentException("No service registered for " + cls.getName());
        }
        return service;
    }
}
