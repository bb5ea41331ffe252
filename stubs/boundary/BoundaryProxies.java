// Stand-in for AndroidX WebKit's boundary reflection helper (androidx.webkit.internal): a proxy
// of the interface calling the object's method of the same name and parameter types.
package boundary;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    public static Object createProxy(Class iface, Object obj) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, (proxy, method, args) -> {
            Method target = obj.getClass().getMethod(method.getName(), method.getParameterTypes());
            target.setAccessible(true);
            try {
                return target.invoke(obj, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        });
    }
}
