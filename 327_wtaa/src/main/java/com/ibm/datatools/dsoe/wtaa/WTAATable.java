package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;

import java.util.ArrayList;

/**
 * A table of the workload as the table acceleration advisor sees it: its name, partition, size (cardinality,
 * pages), how often and at what cumulative cost the workload refers to it, its statements eligible for the
 * accelerator, and the accelerators it is already on.
 */
public interface WTAATable
{
	public String getTabSchema();

	public String getTabName();

	public String getTabPartition();

	public double getCardinality();

	public double getNPAGES();

	public int getTabReferenceCount();

	public boolean isNotReferenced();

	public double getCumulativeTotalCost();

	public double getCumulativeCPUCost();

	public ArrayList<WTAAStatementImpl> getEligibleStmtList();

	public ArrayList<WTAAAcceleratedTableImpl> getExistingIDAAsList();
}
