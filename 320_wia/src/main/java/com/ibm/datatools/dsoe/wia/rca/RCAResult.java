package com.ibm.datatools.dsoe.wia.rca;

/**
 * Result of an RCA run; dispose releases what the run allocated.
 */
public interface RCAResult {
	/*
	 * get the ExistingIndexid of each candidate index the INDEXSPACESTATS.ID is the same as the PK in CANDIDATE_INDEX Table
	 * @return int[] INDEXSPACESTATS.ID
	 */
	public int[] getBasicIndexIDs();

	/*
	 * dispose all the memory that allocated during RCA process
	 * @return void
	 */
	public void dispose();
}
