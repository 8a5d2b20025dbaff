package com.ibm.datatools.dsoe.common.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers that log and return null when a lookup or call fails, instead of throwing.
 */
public class BeanUtils {
	private final static String DOT = ".";
	private final static String EXPR_DOT = "\\.";
	private static CommonLogger log = CommonLogger.getLogger(BeanUtils.class);

	/**
	 * works like Java reflection API can call any method with any signature
	 * 
	 * @param instance
	 * @param methodName
	 * @param parameterTypes
	 * @param values
	 * @return
	 * @throws NoSuchMethodException
	 */
	public static Object invokeMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] values)
			throws NoSuchMethodException {

		try {
			if (instance == null) {
				log.warn("the instance is null.");
				return null;
			}
			// getMethod finds public methods only, inherited ones included. A missing match throws
			// NoSuchMethodException to the caller, unlike the exceptions caught below.
			Method method = instance.getClass().getMethod(methodName, parameterTypes);

			return method.invoke(instance, values);
		} catch (IllegalArgumentException e) {
			log.debug(e);
		} catch (IllegalAccessException e) {
			log.debug(e);
		} catch (InvocationTargetException e) {
			log.debug(e);
		} catch (SecurityException e) {
			log.debug(e);
		}
		return null;
	}

	public static Object getExpressValue(Object obj, String express) {
		if (express.indexOf(DOT) < 0) {
			return getPropertyValue(obj, express);
		} else {
			// "a.b.c" splits into three names that are read in turn. Once a step yields null,
			// every later step logs a warning and the result stays null.
			String[] propetynames = express.split(EXPR_DOT);
			Object value = obj;
			for (int i = 0; i < propetynames.length; i++) {
				value = getPropertyValue(value, propetynames[i]);
			}
			return value;
		}
	}

	
	/**
	 * Get the property result by invoking the get method
	 * @param obj
	 * @param propertyName
	 * @return
	 */
	public static Object getPropertyValue(Object obj, String propertyName) {

		if (obj == null) {
			log.warn("the instance is null.");
			return null;
		}

		BeanInfo beanInfo = null;
		try {
			beanInfo = Introspector.getBeanInfo(obj.getClass());
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		if (beanInfo == null) {
			log.warn("bean info is null.");
			return null;
		}
		PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
		if(pds == null){
			return null;
		}
		
		PropertyDescriptor pd = null;
		for (int i = 0; i < pds.length; i++) {
			// Names are matched ignoring case, and the first matching descriptor wins.
			if (StringUtils.equalsIgnoreCase(pds[i].getName(), propertyName)) {
				pd = pds[i];
				break;
			}
		}
		// A property with no getter yields null, the same as an unknown name.
		if( pd!= null && pd.getReadMethod() != null ){
			try {
				return pd.getReadMethod().invoke(obj);
			} catch (IllegalArgumentException e) {
				log.debug(e);
			} catch (IllegalAccessException e) {
				log.debug(e);
			} catch (InvocationTargetException e) {
				log.debug(e);
			}
			return null;
		}else{
			return null;
		}
	}
	/**
	 * Compare 2 objects in a null safe way
	 * @param o1
	 * @param o2
	 * @return
	 */
	public static boolean equale(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * Compare 2 objects in a null safe way
	 * @param s1
	 * @param s2
	 * @return
	 */
	public static int compareTo(Object s1, Object s2) {
		// Nulls sort before any non-null value.
		if (s1 == null) {
			if (s2 == null) {
				return 0;
			}else{
				return -1;
			}
		}else if(s2 == null){
			return 1;
		}
		
		//if obj1 and obj2 are same type and obj1 is comparable
		if( s1 instanceof Comparable 
				&& s1.getClass() == s2.getClass()){
			return ((Comparable)s1).compareTo(s2);
		}else{
			return s1.toString().compareTo(s2.toString());
		}

	}

	/**
	 * return true if the input string is Y or true (case insensitive), else return false
	 * @param value
	 * @return
	 */
	public static boolean getBoolean(String value) {

		// Null input gives false, because equalsIgnoreCase returns false for null.
		if (!"Y".equalsIgnoreCase(value) && !"true".equalsIgnoreCase(value))
			return false;

		return true;
	}
	
}
