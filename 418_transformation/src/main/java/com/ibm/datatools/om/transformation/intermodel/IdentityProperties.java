/*
 * Describes an identity column's sequence settings: start, increment, minimum, maximum, restart
 * value, cycle option, generation type and a system-generated flag. An instance is attached to a
 * column through ColumnProperties.setGenerateIdentity. The numeric settings are stored as
 * BigInteger but returned as Object. Every getter yields null for an unset key, except
 * getSystemGenerated.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.GenerateType;

public class IdentityProperties extends  AbstractSQLObjectProperties {

	public void setMaximum(BigInteger value) {
		properties.put(SQLObjectKeys.MAXIMUM, value);
	}

	public void setMinimum(BigInteger value) {
		properties.put(SQLObjectKeys.MINIMUM, value);
	}
	
	public void setIncrement(BigInteger incr) {
		properties.put(SQLObjectKeys.INCREMENT, incr);
	}

	public void setStartValue(BigInteger startValue) {
		properties.put(SQLObjectKeys.STARTVALUE, startValue);
	}
	
	public void setCycleOption(Boolean cycleOption) {
		properties.put(SQLObjectKeys.CYCLEOPTION, cycleOption);
	}
	
	public void setRestartValue(BigInteger restartValue) {
		properties.put(SQLObjectKeys.RESTARTVALUE, restartValue);
	}
	
	public Object getRestartValue()
	{
		Object value = properties.get(SQLObjectKeys.RESTARTVALUE);
		return value;
	}

	public Object getMaximum()
	{
		Object value = properties.get(SQLObjectKeys.MAXIMUM);
		return value;
	}
	
	public Object getMinimum()
	{
		Object value = properties.get(SQLObjectKeys.MINIMUM);
		return value;
	}
	
	public Object getIncrement()
	{
		Object value = properties.get(SQLObjectKeys.INCREMENT);
		return value;
	}
	
	public Object getStartValue()
	{
		Object value = properties.get(SQLObjectKeys.STARTVALUE);
		return value;
	}
	
	/**
	 * Unlike getSystemGenerated, an unset cycle option comes back as null.
	 */
	public Boolean getCycleOption()
	{
		Boolean value = (Boolean)properties.get(SQLObjectKeys.CYCLEOPTION);
		return value;
	}
	
	public void setSystemGenerated(boolean systemGenerated)
	{
		properties.put(SQLObjectKeys.SYSTEMGEN, systemGenerated);
	}
	
	/**
	 * Returns false when the flag was never set, so callers get a non-null Boolean even if
	 * setSystemGenerated was not called.
	 */
	public Boolean getSystemGenerated()
	{
		Boolean value = (Boolean)properties.get(SQLObjectKeys.SYSTEMGEN);
		if (value != null)
		{
			return value.booleanValue();
		} else {
			return false;
		}
	}
	
	public void setGenerationType(GenerateType generationType)
	{
		properties.put(SQLObjectKeys.IDENTITYGENTYPE, generationType);
	}
	
	public Object getGenerationType()
	{
		Object value = properties.get(SQLObjectKeys.IDENTITYGENTYPE);
		return value;
	}
}
