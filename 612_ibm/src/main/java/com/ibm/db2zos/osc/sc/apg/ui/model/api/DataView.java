/*
 * A data view with an ID, a type string and an untyped list of sequences.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import java.util.List;

public interface DataView {
	public String getId();
	public String getType();
	public List getDataSeqs();
}
