/*
 * Holds the intermediate description of a column: nullability, default value, scope checks, data
 * type, and generation settings for expressions, row change timestamps and identity columns.
 */
package com.ibm.datatools.om.transformation.intermodel;

import com.ibm.datatools.om.transformation.lib.TransformUtil;

public class ColumnProperties extends AbstractSQLObjectProperties {

	/**
	 * Boolean flags are stored as whatever TransformUtil.getBooleanConstant returns for the value,
	 * not as the raw Boolean.
	 */
	public void setImplementationDependent(Boolean value) {
		properties.put(SQLObjectKeys.IMPLEMENTATIONDEPENDENT, TransformUtil.getBooleanConstant(value));
	}

	public void setNullable(Boolean value) {
		properties.put(SQLObjectKeys.NULLABLE, TransformUtil.getBooleanConstant(value));
	}

	public void setPartOfPrimaryKey(Object value) {
		properties.put(SQLObjectKeys.PARTOFPRIMARYKEY, value);
	}

	public void setDefaultValue(Object value) {
		properties.put(SQLObjectKeys.DEFAULTVALUE, value);
	}

	public void setScopeCheck(Object value) {
		properties.put(SQLObjectKeys.SCOPECHECK, value);
	}

	public void setScopeChecked(Object value) {
		properties.put(SQLObjectKeys.SCOPECHECKED, value);
	}

	public void setDataType(Object value) {
		properties.put(SQLObjectKeys.DATATYE, value);
	}
	
	/**
	 * Returns the untyped value given to setDataType, or null if unset; the key constant is
	 * spelled DATATYE.
	 */
	public Object getDataType() {
			Object dataTypeHolder = properties.get(SQLObjectKeys.DATATYE);
			return dataTypeHolder;
	}
	
	public void setGenerateType(String literal)
	{
		properties.put(SQLObjectKeys.GENERATETYPE, literal);
	}
	
	public String getGenerateType()
	{
		String ret = (String)properties.get(SQLObjectKeys.GENERATETYPE);
		return ret;
	}
	
	public void setGenExprSQL(String sql)
	{
		properties.put(SQLObjectKeys.GENEXPRSQL, sql);
	}
	
	public String getGenExprSQL()
	{
		String ret = (String)properties.get(SQLObjectKeys.GENEXPRSQL);
		return ret;
	}
	
	public void setGenRowChangeTimestamp(boolean rowChangeTimestamp)
	{
		properties.put(SQLObjectKeys.GENROWCHANGETIMESTAMP, rowChangeTimestamp);
	}
	
	/**
	 * An unset flag reads as false, so a column that never had setGenRowChangeTimestamp called
	 * behaves like one set to false.
	 */
	public boolean getGenRowChangeTimestamp()
	{
		Boolean value = (Boolean)properties.get(SQLObjectKeys.GENROWCHANGETIMESTAMP);		
		if (value != null)
		{
			return value.booleanValue();			
		} else {
			return false;
		}
	}
	
	
	public void setGenerateIdentity(IdentityProperties identityProp)
	{
		properties.put(SQLObjectKeys.GENIDENTITYSPEC, identityProp);
	}
	
	/**
	 * Returns the IdentityProperties passed to setGenerateIdentity, typed as Object, or null when
	 * no identity was set.
	 */
	public Object getGenerateIdentity()
	{
		Object ret = properties.get(SQLObjectKeys.GENIDENTITYSPEC);
		return ret;
	}
}
