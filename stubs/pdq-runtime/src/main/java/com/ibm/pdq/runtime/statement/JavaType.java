// Stand-in for the data access runtime's enum com.ibm.pdq.runtime.statement.JavaType (the database maker's, not to be used).
package com.ibm.pdq.runtime.statement;

/** The kinds of Java type a method parameter or result of a data interface has. */
public enum JavaType {
  ITERATOR, ITERABLE, ARRAY, LIST, DERIVEDLIST, COLLECTION, OTHER
}
