/*
 * Wraps an object in a dynamic proxy whose dispose and release calls return true without reaching
 * the object, while every other call is forwarded to it.
 */
package com.ibm.datatools.dsoe.wia.workload;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyObjectBuilder {

	public static Object buildIndisposableObject(final Object info){
		
		if (info == null) {
			return null;
		}
		
		InvocationHandler handler = new InvocationHandler (){
			private Object realInfo;
			{
				realInfo = info;
			}
			public Object invoke(Object proxy, Method method, Object[] args)
					throws Throwable {
				if ("dispose".equals(method.getName())) {
					return true; // do nothing
				} else if ("release".equals(method.getName())) {
					return true; // do nothing
				}
				try {
					return method.invoke(realInfo, args);
				} catch (InvocationTargetException e) {
					// Rethrows the target's own exception instead of the reflective wrapper.
					throw e.getCause();
				}
			}
		};
		
		Class<? extends Object> clz = info.getClass();
		
		// Only interfaces declared directly on the object's class are implemented.
		Object newInfo = Proxy.newProxyInstance(clz.getClassLoader(), clz
				.getInterfaces(), handler);
		
		return newInfo;
	}
}
