/*
 * Marks a primary-key column; it adds no members to Column.
 */
package com.ibm.datatools.aqt.martmodel;

public interface PKColumn extends Column{

}
