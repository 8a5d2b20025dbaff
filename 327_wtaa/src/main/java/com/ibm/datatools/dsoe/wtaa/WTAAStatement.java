package com.ibm.datatools.dsoe.wtaa;

/**
 * A statement of the workload as the table acceleration advisor sees it: whether it is eligible for the
 * accelerator (else the reason code), its estimated total and CPU cost and its measured CPU and elapsed time.
 */
public interface WTAAStatement
{
	public boolean isEligible();

	public int getReasonCode();

	public double getTotalEstimatedCost();

	public double getTotalEstimatedCPUCost();

	public double getStatCPU();

	public double getStatELAP();
}
