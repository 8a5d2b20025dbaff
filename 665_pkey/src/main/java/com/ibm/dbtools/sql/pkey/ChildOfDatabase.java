package com.ibm.dbtools.sql.pkey;

/**
 * Marks the keys of objects that the database holds directly (schemas, table spaces ...).
 */
public interface ChildOfDatabase {
}
