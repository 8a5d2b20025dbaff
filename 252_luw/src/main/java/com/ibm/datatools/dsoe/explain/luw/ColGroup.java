/*
 * Describes the statistics of a group of columns: its member columns, an integer ID, a
 * cardinality, and the same frequency and histogram lists that a single Column offers.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;

/**
 * SYSIBM.SYSCOLGROUPS
 */

public interface ColGroup {
	public Columns getColumns();

	public int getID();

	public double getCardinality();

	public Frequencies getFrequencies();

	public Histograms getHistograms();
}
