/*
 * Carries the outcome of a run as four arrays of index IDs: the indexes processed, and those
 * lacking first key, full key or table cardinality. The package-private setters fill it, and
 * callers read it through the VICResult getters. Each array is stored and handed back as the same
 * reference, never copied.
 */
package com.ibm.datatools.dsoe.wia.vic;

class VICResultImpl implements VICResult {

	private int[] processedIndexIDs;

	private int[] missingFirstKeyCardIndexIDs;

	private int[] missingFullKeyCardIndexIDs;

	private int[] missingTableCardIndexIDs;

	/**
	 * @return the missingFirstKeyCardIndexIDs
	 */
	public int[] getMissingFirstKeyCardIndexIDs() {
		return missingFirstKeyCardIndexIDs;
	}

	/**
	 * @param missingFirstKeyCardIndexIDs
	 *            the missingFirstKeyCardIndexIDs to set
	 */
	void setMissingFirstKeyCardIndexIDs(int[] missingFirstKeyCardIndexIDs) {
		this.missingFirstKeyCardIndexIDs = missingFirstKeyCardIndexIDs;
	}

	/**
	 * @return the missingFullKeyCardIndexIDs
	 */
	public int[] getMissingFullKeyCardIndexIDs() {
		return missingFullKeyCardIndexIDs;
	}

	/**
	 * @param missingFullKeyCardIndexIDs
	 *            the missingFullKeyCardIndexIDs to set
	 */
	void setMissingFullKeyCardIndexIDs(int[] missingFullKeyCardIndexIDs) {
		this.missingFullKeyCardIndexIDs = missingFullKeyCardIndexIDs;
	}

	/**
	 * @return the missingTableCardIndexIDs
	 */
	public int[] getMissingTableCardIndexIDs() {
		return missingTableCardIndexIDs;
	}

	/**
	 * @param missingTableCardIndexIDs
	 *            the missingTableCardIndexIDs to set
	 */
	void setMissingTableCardIndexIDs(int[] missingTableCardIndexIDs) {
		this.missingTableCardIndexIDs = missingTableCardIndexIDs;
	}

	/**
	 * Only drops the four references, so every getter returns null afterwards; a caller that still
	 * holds one of the arrays keeps its contents.
	 */
	public void dispose() {
		processedIndexIDs = null;
		missingFirstKeyCardIndexIDs = null;
		missingFullKeyCardIndexIDs = null;
		missingTableCardIndexIDs = null;
	}

	public int[] getProcessedIndexIDs() {
		return processedIndexIDs;
	}

	void setProcessedIndexIDs(int[] processedIndexIDs) {
		this.processedIndexIDs = processedIndexIDs;
	}
}
