package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.FMColumnType;

/**
 * A column of an XMLTableFunction.
 */
public interface XMLColumn extends SQLObject, Annotation{
	
	/**
	 * get name
	 * @return name
	 */
	public String getName();
	
	/**
	 * get type
	 * @return type
	 */
	public FMColumnType getType();
	
	/**
	 * get default
	 * @return default
	 */
	public String getDefault();

	/**
	 * get XPath
	 * @return path
	 */
	public String getXPath();
}
