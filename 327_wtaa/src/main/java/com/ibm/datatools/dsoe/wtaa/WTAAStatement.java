package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.util.List;

/**
 * A statement of the workload as the table acceleration advisor sees it: whether it is eligible for the
 * accelerator (else the reason code), its estimated total and CPU cost and its measured CPU and elapsed time, its
 * text and the tables it references (with or without the advisor's dummy tables).
 */
public interface WTAAStatement
{
	public boolean isEligible();

	public int getReasonCode();

	public double getTotalEstimatedCost();

	public double getTotalEstimatedCPUCost();

	public double getStatCPU();

	public double getStatELAP();

	public String getSqlText();

	public List<WTAATableImpl> getReferencedTableList();

	public List<WTAATableImpl> getReferencedTableListExcludeDummies();
}
