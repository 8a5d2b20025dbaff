package com.ibm.pdq.runtime.internal.repository.api;

/** An incremental capture of a runtime group uploaded to the repository (a row of CAPTUREDATA_T). */
public interface IncrementalSavedDataInfo {
	/** Its key (CAPTUREDATA_KEY), as the IncrementalDataManager takes it. */
	int getKey();

	/** When it was uploaded, in milliseconds. */
	long getUpdateTime();

	/** The length of its content. */
	long getLength();

	/** "new" until it is marked "processed". */
	String getState();
}
