/*
 * Marker type for the value part of an INSERT; it declares no members.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InsertValue extends SQLObject, Annotation {
}
