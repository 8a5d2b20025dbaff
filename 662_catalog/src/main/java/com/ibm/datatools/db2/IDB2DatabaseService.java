package com.ibm.datatools.db2;

/**
 * Implemented by DB2 databases that know their compatibility settings: whether the server takes
 * the VARCHAR2 and NUMBER types (the compatibility vector's Oracle types), so that editors offer
 * those types only where the database takes them.
 */
public interface IDB2DatabaseService {

	/** Whether VARCHAR2 is a type of this database. */
	public boolean isVarchar2Compatible();

	/** Whether NUMBER is a type of this database. */
	public boolean isNumberCompatible();
}
