/*
 * Counted collection of plan graph documents, walked through its own iterator type.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface AccessPlanGraphDocuments {
	public int size();
	public AccessPlanGraphDocumentIterator iterator();
}
