package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.InputStream;
import java.util.List;

/**
 * The incremental captures that applications upload to the repository for a runtime group, to be merged into its
 * capture file and then deleted or marked processed. A capture is named by its key and the length it had when listed,
 * so one replaced since is left alone.
 */
public interface IncrementalDataManager {
	/** The captures of the runtime group, oldest first. */
	List<IncrementalSavedDataInfo> list(String runtimeGroupName) throws MetadataException;

	/** The capture's content, unzipped; null when there is none. */
	InputStream getContent(int key) throws MetadataException;

	void delete(int key, long length) throws MetadataException;

	void updateState(int key, String state, long length) throws MetadataException;
}
