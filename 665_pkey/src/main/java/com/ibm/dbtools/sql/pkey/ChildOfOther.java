package com.ibm.dbtools.sql.pkey;

/**
 * Marks the keys of objects held by another object than the database or a schema.
 */
public interface ChildOfOther {
}
