package com.ibm.datatools.db2.service;

/**
 * What a DB2 catalog table tells of itself beyond its model: whether it takes part in referential
 * integrity (it has parent or child tables through foreign keys).
 */
public interface IDB2TableService {

	boolean isPartOfRI();
}
