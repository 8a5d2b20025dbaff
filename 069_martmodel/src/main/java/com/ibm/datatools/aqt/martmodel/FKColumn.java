/*
 * Marks a foreign-key column as a NonPKColumn subtype that adds no members.
 */
package com.ibm.datatools.aqt.martmodel;

public interface FKColumn extends NonPKColumn {

}
