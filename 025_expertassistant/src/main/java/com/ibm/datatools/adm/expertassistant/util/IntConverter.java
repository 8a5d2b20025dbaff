/*
 * Converts any object to an Integer, passing Integer values through and parsing others from their
 * text; failures give the default, zero unless chosen.
 */
package com.ibm.datatools.adm.expertassistant.util;

public class IntConverter implements ValueConverter<Integer>  {
	
	int defaultValue; 
	
	public IntConverter(){
		this(0);
	}
		
	public IntConverter(int defaultValue){
		this.defaultValue=defaultValue;
	}
	
	public Integer convert(Object value) {
		try{
			if (value instanceof Integer) return (Integer) value;
			// Null throws here and yields the default; "12" gives 12, while " 12" or "1.5" fail
			// parsing.
			return Integer.valueOf(value.toString());
		}
		catch (Throwable t){ 
			return defaultValue;
		}
	}

	   static public String copyright() { 
			return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
					"5724-L29" + //$NON-NLS-1$
					" " + (char) 169 + //$NON-NLS-1$ 
					" Copyright IBM Corp. 2011. All Rights Reserved. " + //$NON-NLS-1$ 
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
		
}
