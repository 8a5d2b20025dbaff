package com.ibm.datatools.importer.cobol.ui.mapping;

import com.ibm.etools.typedescriptor.InstanceTDBase;

/**
 * A COBOL data type as it maps to an SQL column type: the SQL type's name, length, precision,
 * scale and array size, and its signature as written in DDL ("CHAR(10)").
 */
public interface ICobolMappingType {
	/** The name of the COBOL type, or null when there is none. */
	public String getName();

	/** The name of the SQL data type, or null when there is no COBOL type. */
	public String getDataType();

	/** The length of the SQL type for a data item of the given storage. */
	public int getLength(InstanceTDBase tdBase);

	public int getPrecision();

	public int getScale();

	public int getArraySize();

	/** The SQL type as written in DDL for a data item of the given storage. */
	public String getSignature(InstanceTDBase tdBase);
}
