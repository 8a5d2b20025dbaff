package com.ibm.datatools.db2.service;

/**
 * What a DB2 catalog row permission or column mask (fine-grained access control) tells of itself
 * beyond its model: whether the catalog marks it valid, and whether the database made it
 * implicitly (the default row permission of a table with row access control).
 */
public interface IDB2FGACService {

	boolean isValid();

	boolean isImplicit();
}
