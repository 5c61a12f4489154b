package unnamed;

import java.util.ServiceLoader;

/** Finds the app's implementation of a service interface, as registered under META-INF/services. */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLoader.load(type, type.getClassLoader()).iterator().next();
    }
}
