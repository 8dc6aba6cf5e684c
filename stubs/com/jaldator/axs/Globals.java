// Replacement for the framework's globals: the application state, a proxy of the app's state interface whose setX(v) keeps v for getX().
package com.jaldator.axs;

import com.jaldator.axs.applicationState.ApplicationStateBase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class Globals {
	private static ApplicationStateBase<?> applicationState;
	private static final Map<String, Object> values = new HashMap<String, Object>();

	private Globals() {
	}

	public static ApplicationStateBase<?> getApplicationState() {
		return applicationState;
	}

	public static synchronized <T extends ApplicationStateBase<T>> T createApplicationState(Class<T> stateInterface) {
		values.clear();
		T state = stateInterface.cast(Proxy.newProxyInstance(stateInterface.getClassLoader(),
				new Class<?>[] { stateInterface }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						synchronized (Globals.class) {
							if (name.startsWith("set") && args != null && args.length == 1) {
								values.put(name.substring(3), args[0]);
								return null;
							} else if (name.startsWith("get") && args == null) {
								return values.get(name.substring(3));
							} else if (name.equals("equals")) {
								return proxy == args[0];
							} else if (name.equals("hashCode")) {
								return System.identityHashCode(proxy);
							}
							return stateInterface.getSimpleName();
						}
					}
				}));
		applicationState = state;
		return state;
	}

	/**
	 * The objects that the application state holds now.
	 */
	public static synchronized Collection<Object> getApplicationStateObjects() {
		return new ArrayList<Object>(values.values());
	}
}
