/*
 * Literal whose value is kept as a string with a separate negative flag; it can also be an IN-list
 * entry.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface Literal extends InItem {

	public boolean isNegative();

	public String getValue();
	
}
