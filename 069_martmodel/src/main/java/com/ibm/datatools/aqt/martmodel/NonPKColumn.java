/*
 * Marks a non-primary-key column; it adds no members to Column.
 */
package com.ibm.datatools.aqt.martmodel;

public interface NonPKColumn extends Column {

}
