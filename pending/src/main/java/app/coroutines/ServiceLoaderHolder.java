/*
 * Builds once, when the class is initialized, the fixed list of coroutine services, which holds a
 * single x4.b_2; a failure while creating it is rethrown as ServiceConfigurationError, so
 * initialization of the class fails.
 */
package app.coroutines;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List coroutineServices;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new w4.x_2[]{new x4.b_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        coroutineServices = s4.i_2.D(s4.i_2.z(it));
    }
}
