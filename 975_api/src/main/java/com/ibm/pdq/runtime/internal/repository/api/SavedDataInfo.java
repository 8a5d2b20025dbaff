package com.ibm.pdq.runtime.internal.repository.api;

/** A file saved with a runtime group version: its metadata source, read through the DataManager. */
public interface SavedDataInfo {

	/** The key of its metadata source (METADATASRC_KEY). */
	int getKey();

	/** The name of the file it was saved from. */
	String getSourceFileName();
}
