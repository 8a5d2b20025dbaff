/*
 * Base type for IN-list entries; each entry reports whether it is a parameter marker.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface InItem extends SQLObject, Annotation {
	public boolean isParameterMarker();
}
