/*
 * INCLUDE column entry pairing a column reference with a data type from the ColumnType constants.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

public interface IncludeColumn extends SQLObject, Annotation {

	public FMColumn getColumn();

	public ColumnType getDataType();

}
