/*
 * Walks Data values one at a time through a hasNext and next pair.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface DataIterator {
	public Data next();
	public boolean hasNext();
}
