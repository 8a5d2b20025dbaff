package com.ibm.datatools.dsoe.wia.vic;

/**
 * Lists of index IDs from one run. dispose() may leave every getter returning null.
 */
public interface VICResult {

	/**
	 * @return the Index IDs whose First Key Cardinality is missing.
	 */
	public int[] getMissingFirstKeyCardIndexIDs();

	/**
	 * @return the Index IDs whose Full Key Cardinality is missing.
	 */
	public int[] getMissingFullKeyCardIndexIDs();

	/**
	 * @return the Index IDs whose Table Cardinality is missing.
	 */
	public int[] getMissingTableCardIndexIDs();

	/**
	 * @return the Index IDs that were processed.
	 */
	public int[] getProcessedIndexIDs();

	/**
	 * After this call, callers should not read the ID arrays.
	 */
	public void dispose();
}
