/*
 * Keeps class-wide static state: two int counters that start at zero, a map from string keys to
 * insertion-ordered object sets, and one further set field.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class WAPCObjectFactory {

	private static int objInUse = 0;
	private static int objInPool = 0;
	private static HashMap<String, LinkedHashSet<Object>> objectPool = new HashMap<String, LinkedHashSet<Object>>();
	private static LinkedHashSet<Object> subObjPool;
	private static final String CLASS_NAME = WAPCObjectFactory.class.getName();

}
