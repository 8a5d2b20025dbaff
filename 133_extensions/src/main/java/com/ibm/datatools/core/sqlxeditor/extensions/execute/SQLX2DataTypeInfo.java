/*
 * Maps a data type name to a java.sql.Types code: exactly "XML" gives Types.SQLXML, and any other
 * name gives -1.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.sqlxeditor.execute.IDataTypeInfo;

import java.sql.Types;

public class SQLX2DataTypeInfo implements IDataTypeInfo {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.execute.IDataTypeInfo#getDataType(java.lang.String)
	 */
	public int getDataType(String dataTypeName) {
		DataType dataType = DataType.dataTypeValue(dataTypeName);
		switch (dataType) {
		    case XML:	return Types.SQLXML;
		    default:	return -1;
		}
	}

	public enum DataType {
		XML, NOVALUE; 
		
		public static DataType dataTypeValue(String dataTypeName) {
			try {
				// valueOf matches case-sensitively, so "xml" or null (which throws) both end up as
				// NOVALUE.
				return valueOf(dataTypeName);
			} catch (Exception ex) {
				return NOVALUE;
			}
		}
	}
}
