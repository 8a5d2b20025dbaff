/*
 * Creates objects from a class name by reflection. generate and drop are static synchronized, so
 * calls to them from several threads run one at a time.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class FormatObjectFactory {

	private static int objInUse = 0;

	private static int objInPool = 0;

	private static HashMap objectPool = new HashMap();

	private static LinkedHashSet subObjPool;

	private final static String CLASS_NAME = FormatObjectFactory.class.getName();

	public static synchronized Object generate(String className) {

		Object retObj = newObj(className);
		return retObj;
	}

	public static synchronized void drop(Object freeObject) {
		freeObject = null;
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objInPool;
	}

	/**
	 * The class must be on the classpath with an accessible no-argument constructor. Any failure,
	 * such as ClassNotFoundException or InstantiationException, is traced and yields null, so
	 * callers of generate must check for null.
	 */
	private static Object newObj(String className) {
		String methodName = "newObjcet(String className)";
		try {
			Class clazz = Class.forName(className);
			Object retObje = clazz.newInstance();
			return retObje;
		} catch (Exception e) {
			FormatTraceLogger.traceException(e, CLASS_NAME, methodName,
					"No class for this class: " + className);
			return null;
		}
	}
}
