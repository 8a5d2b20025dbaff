/*
 * Converts any object to a Boolean: null or a failure yields the default chosen at construction,
 * otherwise only text reading "true" in any case gives true.
 */
package com.ibm.datatools.adm.expertassistant.util;

public class BooleanConverter implements ValueConverter<Boolean>  {
	
	boolean defaultValue; 
	
	public BooleanConverter(){
		this(false);
	}
		
	public BooleanConverter(boolean defaultValue){
		this.defaultValue=defaultValue;
	}
	
	public Boolean convert(Object value) {
		try{
			if (value == null) return defaultValue;
			String strValue = value.toString().trim().toLowerCase();
			// Surrounding spaces are trimmed first, so " TRUE " gives true, while "yes" or "1"
			// give false rather than the default.
			return "true".equalsIgnoreCase(strValue);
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
