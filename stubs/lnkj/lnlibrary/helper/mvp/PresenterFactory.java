/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Creates a screen's presenter from the second type argument of its MVP base (P is index 1 in
 * MVPBaseActivity<V,P>, MVPListBaseActivity<V,P,T> and the fragment forms alike).
 */
package lnkj.lnlibrary.helper.mvp;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class PresenterFactory {
    private PresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> screen, Class<?> mvpBase) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) t;
                Type raw = pt.getRawType();
                if (raw instanceof Class && mvpBase.isAssignableFrom((Class<?>) raw)) {
                    Type p = pt.getActualTypeArguments()[1];
                    if (p instanceof ParameterizedType) {
                        p = ((ParameterizedType) p).getRawType();
                    }
                    if (!(p instanceof Class)) {
                        break;
                    }
                    try {
                        Constructor<?> ctor = ((Class<?>) p).getDeclaredConstructor();
                        ctor.setAccessible(true);
                        return (P) ctor.newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException("Cannot create presenter " + p + " for " + screen.getName(), e);
                    }
                }
            }
        }
        throw new IllegalStateException("No presenter type argument found for " + screen.getName());
    }
}
