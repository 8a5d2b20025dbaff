/*
 * Converts each mask kind to a display label and back. getName and getNames turn enum values into
 * label strings, and getMaskForName looks a label up in a map that the static block fills once
 * when the enum loads, so each label maps back to the value it came from.
 */
package com.ibm.datatools.uom.migration;

import java.util.HashMap;
import java.util.Map;

public enum Masks {
	UNDEFINED,
	SCHEMA,
	TABLESPACE,
	INDEX,
	STOGROUP,
	CONTAINER,
	DATABASE;
	
	public static final String STR_EMPTY       = "";

	public static final String STR_CONTAINER   = "CONTAINER";
	
	public static final String STR_DATABASE    = "DATABASE";

	public static final String STR_INDEX       = "INDEX";
	
	public static final String STR_SCHEMA      = "SCHEMA";
	
	public static final String STR_STOGROUP    = "STORAGE GROUP";

	public static final String STR_TABLESPACE  = "TABLE SPACE";
	
	/**
	 * Keys are the display labels, not the enum names: "STORAGE GROUP" finds STOGROUP, but
	 * "STOGROUP" finds nothing.
	 */
	public static Map<String, Masks> map;
	static {
		map = new HashMap<String, Masks>();
		map.put(STR_EMPTY, UNDEFINED);
		map.put(STR_SCHEMA, SCHEMA);
		map.put(STR_STOGROUP, STOGROUP);
		map.put(STR_TABLESPACE, TABLESPACE);
		map.put(STR_DATABASE, DATABASE);
		map.put(STR_INDEX, INDEX);
		map.put(STR_CONTAINER, CONTAINER);
	}
	
	/**
	 * Keeps length and order, so {SCHEMA, INDEX} gives {"SCHEMA", "INDEX"}.
	 */
	public static String[] getNames(Masks[] maskArray){
		String result[] = new String[maskArray.length];
		for(int index = 0; index < maskArray.length; index++) {
			result[index] = getName(maskArray[index]);
		}
		return result;
	}
	
	/**
	 * A null argument throws NullPointerException at the switch.
	 */
	public static String getName(Masks mask){
		switch (mask) {
		case UNDEFINED: return STR_EMPTY;
		case SCHEMA :return  STR_SCHEMA;
		case TABLESPACE :return  STR_TABLESPACE;
		case INDEX:return  STR_INDEX;
		case STOGROUP:return  STR_STOGROUP;
		case CONTAINER:return  STR_CONTAINER;
		case DATABASE:return STR_DATABASE;
		default:
		  return STR_EMPTY;
		}
	}
	
	/**
	 * The match is exact and case-sensitive, and unknown labels return null.
	 */
	public static Masks getMaskForName(String name){
		return map.get(name);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
