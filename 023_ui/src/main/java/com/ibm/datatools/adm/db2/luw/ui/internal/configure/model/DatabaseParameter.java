/*
 * Models one database-level configuration parameter with value flags, automatic support and type
 * checks on entered values. reset turns the current deferred value and flag into the defaults that
 * verifyParameterChanged compares against, so a parameter counts as changed only after later
 * edits.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

public class DatabaseParameter extends ConfigureParameter {	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	protected String valueFlag;
	protected String defaultValueFlag;
	protected boolean supportsAutomatic;
	protected String deferredValueFlag;

	public String getValueFlag() {
    	return valueFlag;
    }

	public void setValueFlag(String valueFlag) {
    	this.valueFlag = valueFlag;
    	// The loaded flag also becomes the default flag, so a freshly loaded parameter starts
    	// unchanged.
    	this.defaultValueFlag = valueFlag;
    }
	
	public void reset() {
		super.reset();
		// After a reset, verifyParameterChanged returns false until the deferred value or flag is
		// edited again.
		this.defaultValue = deferredValue;
		this.defaultValueFlag = deferredValueFlag;
		if(supportsImmediate)
			this.defaultIsImmediate = isImmediate;
    }

	public String getDefaultValueFlag() {
		return defaultValueFlag;
	}
	
	public String getDeferredValueFlag() {
		return deferredValueFlag;
	}	
	
	public void setDeferredValueFlag(String deferredValueFlag) {
		this.deferredValueFlag = deferredValueFlag;
	}
	
	public void setDefaultValueFlag(String defaultValueFlag) {
    	this.defaultValueFlag = defaultValueFlag;
    }
	
	public void setSupportsAutomatic(boolean supports) {
		this.supportsAutomatic = supports;
	}
	
	public boolean getSupportsAutomatic() {
		return supportsAutomatic;
	}
	
	public void checkValidity(int changedValue) {
		// Only case 2 does anything; other codes leave isValid as it is.
		switch (changedValue) {
        case 2:
        	// check valid type
        	boolean isDigit=false;
        	if(deferredValue.length()>0)
        	{
        		// The type is guessed from the first character alone: "-5" and "5x" both count as
        		// INTEGER, "ON" as STRING.
        		isDigit=Character.isDigit(deferredValue.charAt(0));
        		if(!isDigit)
        		{
        			if(deferredValue.charAt(0)=='-')
        			{
        				isDigit=true;
        			}
        		}
        		String currType="STRING";
        		if(isDigit)
        		{
        			currType="INTEGER";
        		}
        		if(currType.equals(datatype))
        		{
        			isValid=true;
        		}
        		else
        		{
        			isValid=false;
        		}
        	}
        	else
        	{
        		// An empty deferred value leaves isValid unchanged.
        		return ;
        	}
        	break;		
        }
	}
	
	public boolean checkShouldBeUpper(){
		if((datatype.equalsIgnoreCase("STRING") || datatype.equalsIgnoreCase("BOOLEAN")) && value.equals(value.toUpperCase())){
			return true;
		}
		return false;
	}
	
	public boolean checkBoolean(String value) {
		// range must hold at least two entries, the two accepted spellings, compared ignoring
		// case.
		if(value.equalsIgnoreCase(range[0]) || value.equalsIgnoreCase(range[1]))
			return true;
		else
			return false;
	}
	
	public boolean checkType(String value) {
		// An empty value is accepted when the parameter supports automatic.
		if(value.length() == 0 && supportsAutomatic){
			return true;
		}
		
		if(this.datatype.equalsIgnoreCase("BOOLEAN")) {
			return checkBoolean(value);
		}
		else {
			try {
				if(this.datatype.equalsIgnoreCase("INTEGER")) {
						long result = Long.parseLong(value);
						// A value that parses as a long is then bounded by checkRange; a parse
						// failure is rejected.
						return checkRange(result);
				}
			}
			catch (NumberFormatException nfe) {
				return false;
			}
		}			
		// Reached for any datatype other than BOOLEAN or a parsed INTEGER; types other than STRING
		// end in false.
		if(this.datatype.equalsIgnoreCase("STRING")) {
			return checkSize(value);
		}	
		return false;
	}
	
	protected boolean checkRange(long result) {
		String lower = range[0];
		String upper = range[1];
		// An empty bound means no limit on that side: with range {"1", "100"}, 150 is rejected,
		// while with {"1", ""} it is accepted.
		if(lower.length() == 0  && upper.length() == 0) {
			return true;
		}
		if(lower.length() > 0) {
			long iLower = Long.parseLong(lower);
			if(result < iLower)
				return false;
		}
		if(upper.length() > 0) {
			long iUpper = Long.parseLong(upper);
			if(result > iUpper)
					return false;
		}
		return true;
	}
	
	protected boolean checkSize(String value) {
		int length = value.length();
		// A length equal to size is still accepted.
		if(length <= size) {
			return true;
		}		
		return false;
	}
	
	/**
	 * Values are compared case-sensitively, so changing only the case of a value is treated as a
	 * modification; flags are compared ignoring case.
	 */
	public boolean verifyParameterChanged() {
    	if(getDefaultValue().equals(getDeferredValue()) && 
    			getDefaultValueFlag().equalsIgnoreCase(getDeferredValueFlag()))
    			return false;
    	else 
    		return true;
    }
}
