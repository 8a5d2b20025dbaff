/*
 * Lists the kinds of objects that can be ignored and converts each to and from a text tag. getName
 * maps a constant to its tag and getNames does the same for a whole array. getIgnoreForName looks
 * a tag up in a static map that is filled once at class load.
 */
package com.ibm.datatools.uom.migration;

import java.util.HashMap;
import java.util.Map;

public enum Ignores {
	UNDEFINED, 
	BPNAME, 
	TABLESPACE, 
	AUTHORIZATION, 
	INDEX, 
	SCHEMA, 
	CONTAINER, 
	PROCEDURE, 
	UDF, 
	TRIGGER, 
	VIEW;
	
	/**
	 * empty string 
	 */
	public static final String STR_EMPTY = "";
	public static final String STR_BPNAME = "BUFFER POOL";
	public static final String STR_TABLESPACE = "TABLE SPACE";
	public static final String STR_AUTHORIZATION = "AUTHORIZATION";
	public static final String STR_INDEX = "INDEX";
	public static final String STR_SCHEMA = "SCHEMA";
	public static final String STR_CONTAINER = "CONTAINER";
	public static final String STR_PROCEDURE = "PROCEDURE";
	public static final String STR_UDF = "UDF";
	public static final String STR_TRIGGER = "TRIGGER";
	public static final String STR_VIEW = "VIEW";

	/**
	 * Has one key per constant, eleven in all, and each key is the tag that getName returns.
	 * Passing a constant through getName and then getIgnoreForName therefore gives back the same
	 * constant.
	 */
	public static Map<String, Ignores> map = new HashMap<String, Ignores>();

	static {
		map.put(STR_EMPTY, UNDEFINED); 
		map.put(STR_BPNAME, BPNAME); 
		map.put(STR_TABLESPACE, TABLESPACE); 
		map.put(STR_AUTHORIZATION, AUTHORIZATION); 
		map.put(STR_INDEX, INDEX); 
		map.put(STR_SCHEMA, SCHEMA); 
		map.put(STR_CONTAINER, CONTAINER);
		map.put(STR_PROCEDURE, PROCEDURE);
		map.put(STR_UDF, UDF);
		map.put(STR_TRIGGER, TRIGGER);
		map.put(STR_VIEW, VIEW);	
	}

	/**
	 * Builds a new array of the same length in the same order. An empty input gives an empty
	 * array, and a null element fails inside getName.
	 */
	public static String[] getNames(Ignores [] ignoreArray){
		String [] ignoreFields = new String [ignoreArray.length];
		for(int i=0;i<ignoreArray.length;i++){
			ignoreFields[i] = Ignores.getName(ignoreArray[i]);
		}
		return ignoreFields;
	}

	public static String getName(Ignores ignore){
		// A switch on a null argument throws NullPointerException.
		switch(ignore){
		case UNDEFINED : return STR_EMPTY;
		case BPNAME : return STR_BPNAME; 
		case TABLESPACE : return STR_TABLESPACE; 
		case AUTHORIZATION : return STR_AUTHORIZATION; 
		case INDEX : return STR_INDEX; 
		case SCHEMA : return STR_SCHEMA; 
		case CONTAINER : return STR_CONTAINER;
		case PROCEDURE : return STR_PROCEDURE;
		case UDF : return STR_UDF;
		case TRIGGER : return STR_TRIGGER;
		case VIEW : return STR_VIEW;
		}
		// Reached only by a constant that has no case above, which then reads as the same tag as
		// UNDEFINED.
		return STR_EMPTY;
	}

	public static Ignores getIgnoreForName(String tag){
		// The lookup is exact and case-sensitive. A tag such as "table space", or null, returns
		// null rather than UNDEFINED.
		return map.get(tag);
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}	
}
