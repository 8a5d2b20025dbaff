/*
 * Walks Diagram values one at a time through hasNext and next.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface DiagramIterator {
	public Diagram next();
	public boolean hasNext();
}
