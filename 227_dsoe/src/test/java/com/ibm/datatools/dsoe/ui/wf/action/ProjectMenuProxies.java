package com.ibm.datatools.dsoe.ui.wf.action;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/**
 * For the project menu actions' tests: an interface answered from a map (getX and isX read X, setX(v) writes it,
 * a session's attributes are kept by their names), its calls listed when a list is given.
 */
final class ProjectMenuProxies {

	private ProjectMenuProxies() {
	}

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type, Map<String, Object> values, List<String> calls) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (self, method, args) -> {
			String name = method.getName();
			if (name.equals("equals"))
				return self == args[0];
			if (name.equals("hashCode"))
				return System.identityHashCode(self);
			if (name.equals("toString"))
				return type.getSimpleName();
			if (calls != null)
				calls.add(name + (args == null ? "" : List.of(args)));
			if (name.equals("setAttribute")) {
				values.put((String) args[0], args[1]);
				return null;
			}
			if (name.equals("getAttribute"))
				return values.get(args[0]);
			if (name.startsWith("set") && args != null && args.length == 1) {
				values.put(name.substring(3), args[0]);
				return null;
			}
			Object value = values.get(name.startsWith("get") ? name.substring(3) : name);
			if (value == null && method.getReturnType() == boolean.class)
				return false;
			return value;
		});
	}
}
