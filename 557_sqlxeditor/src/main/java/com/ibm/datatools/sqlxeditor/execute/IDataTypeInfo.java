/*
 * Maps a type name string to an integer data type code.
 */
package com.ibm.datatools.sqlxeditor.execute;

public interface IDataTypeInfo
{
	public int getDataType(String type);
}
