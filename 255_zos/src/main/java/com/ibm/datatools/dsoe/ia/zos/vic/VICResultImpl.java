/*
 * Holds the outcome of one processing run as four arrays of index IDs: those processed and those
 * missing first-key, full-key or table cardinality. Setters are package-private, so only code in
 * this package fills the result, while callers read it through the public getters. Each array is
 * kept by reference, not copied, and dispose drops all four.
 */
package com.ibm.datatools.dsoe.ia.zos.vic;

class VICResultImpl implements VICResult {
	private int[] processedIndexIDs;
	private int[] missingFirstKeyCardIndexIDs;
	private int[] missingFullKeyCardIndexIDs;
	private int[] missingTableCardIndexIDs;

	public int[] getMissingFirstKeyCardIndexIDs() {
		return missingFirstKeyCardIndexIDs;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through the getter.
	 */
	void setMissingFirstKeyCardIndexIDs(int[] missingFirstKeyCardIndexIDs) {
		this.missingFirstKeyCardIndexIDs = missingFirstKeyCardIndexIDs;
	}

	public int[] getMissingFullKeyCardIndexIDs() {
		return missingFullKeyCardIndexIDs;
	}

	void setMissingFullKeyCardIndexIDs(int[] missingFullKeyCardIndexIDs) {
		this.missingFullKeyCardIndexIDs = missingFullKeyCardIndexIDs;
	}

	public int[] getMissingTableCardIndexIDs() {
		return missingTableCardIndexIDs;
	}

	void setMissingTableCardIndexIDs(int[] missingTableCardIndexIDs) {
		this.missingTableCardIndexIDs = missingTableCardIndexIDs;
	}

	/**
	 * After this call every getter returns null until the matching setter runs again.
	 */
	public void dispose() {
		processedIndexIDs = null;
		missingFirstKeyCardIndexIDs = null;
		missingFullKeyCardIndexIDs = null;
		missingTableCardIndexIDs = null;
	}

	/**
	 * Gets the indexIDs which have successfully processed.
	 * 
	 * @return the indexIDs
	 */
	public int[] getProcessedIndexIDs() {
		return processedIndexIDs;
	}

	/**
	 * Sets the processedIndexIDs.
	 * 
	 * @param processedIndexIDs
	 *            the processedIndexIDs to set
	 */
	void setProcessedIndexIDs(int[] processedIndexIDs) {
		this.processedIndexIDs = processedIndexIDs;
	}
}
