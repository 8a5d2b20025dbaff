/*
 * Source of a document: its SourceType, a name and an untyped query list.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import java.util.List;

public interface Source {
	public SourceType getType();
	public String getName();
	public List getQueryList();
}
