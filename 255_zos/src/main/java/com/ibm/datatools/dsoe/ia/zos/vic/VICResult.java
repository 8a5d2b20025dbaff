package com.ibm.datatools.dsoe.ia.zos.vic;

/**
 * <p>
 * Class Name: VICResult
 * <p>
 */
public interface VICResult
{

	/**
	 * Return an array of processed indexes' IDs
	 * 
	 * @return processedIndexIDs
	 */
	public int[] getProcessedIndexIDs();

	/**
	 * Return an array of indexes' IDs that have missing first key cardinalities
	 * 
	 * @return missingFirstKeyCardIndexIDs
	 */
	public int[] getMissingFirstKeyCardIndexIDs();

	/**
	 * Return an array of indexes' IDs that have missing full key cardinalities
	 * 
	 * @return missingFullKeyCardIndexIDs
	 */
	public int[] getMissingFullKeyCardIndexIDs();

	/**
	 * Return an array of indexes' IDs that have missing table cardinalities
	 * 
	 * @return missingTableCardIndexIDs
	 */
	public int[] getMissingTableCardIndexIDs();

	/**
	 * Release the contents of the VICResult object
	 * 
	 */
	public void dispose();
}
