/*
 * Walks Label values one at a time through hasNext and next.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface LabelIterator {
	public Label next();
	public boolean hasNext();
}
