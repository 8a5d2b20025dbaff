package com.ibm.datatools.routines.core.model;

/*
 *  Parameter value holding the in-value and an optional out-value if the parameter
 *  is an output type. 
 */
public class ParameterValue
{
	/**
	 * Holds the value as text; myOutValue is filled only for output-capable parameters.
	 */
	protected String myInValue = null;
	protected String myOutValue = null;
	/**
	 * Marks an SQL NULL independently of the in-string, which may still hold text.
	 */
	protected boolean myIsNull = false;
	protected boolean myIsParamAFunction = false;
	
	/* 
	 *  Creates a blank ParameterValue
	 */
	public ParameterValue()
	{
		
	}
	/* 
	 *  Creates a ParameterValue with the initial in-string
	 */
	public ParameterValue(String aValue)
	{
		setInString(aValue);
	}
	
	/*
	 * GETTERS AND SETTERS
	 */
	public void setInString(String aString)
	{
		myInValue = aString;
	}
	
	public String getInString()
	{
		return myInValue;
	}
	
	public void setOutString(String aString)
	{
		myOutValue = aString;
	}
	
	public String getOutString()
	{
		return myOutValue;
	}
	
	public void setNull(boolean aNull)
	{	
		myIsNull = aNull;
	}
	
	public boolean isNull()
	{
		return myIsNull;
	}

	public boolean isParamAFunction()
	{
		return myIsParamAFunction;
	}
	
	public void setParamIsAFunction(boolean isFunction){
		myIsParamAFunction = isFunction;
	}

	
}
