/*
 * Marker supertype for grouping entries; each variant adds an accessor for its content.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItem extends SQLObject, Annotation{
}
