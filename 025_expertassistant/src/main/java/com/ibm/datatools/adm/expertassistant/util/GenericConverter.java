/*
 * Lookup-table converter: sources registered with addMapping convert to their targets, and any
 * unregistered value, null included, yields the default given at construction.
 */
package com.ibm.datatools.adm.expertassistant.util;

import java.util.HashMap;
import java.util.Map;

public class GenericConverter<T> implements ValueConverter<T> {
	
	private Map<Object, T> values = new HashMap<Object, T>();
		
	private T defaultValue;
	
	public GenericConverter(T defaultValue){
		this.defaultValue=defaultValue;
	}
	
	public void addMapping(Object source, T target){
		values.put(source, target);
	}
	
	public void removeMapping(Object source){
		values.remove(source);
	}
	
	public T convert(Object value) {
		// containsKey is checked first, so a source mapped to null returns null rather than the
		// default; HashMap also accepts null as a key.
		if (values.containsKey(value)) return values.get(value);
		return defaultValue;
	}

	   static public String copyright() { 
			return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
					"5724-L29" + //$NON-NLS-1$
					" " + (char) 169 + //$NON-NLS-1$ 
					" Copyright IBM Corp. 2011. All Rights Reserved. " + //$NON-NLS-1$ 
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
	
}
