/*
 * Base type for ORDER BY entries; every entry reports whether it sorts descending.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItem extends SQLObject, Annotation {

	public boolean isDesc();
}
