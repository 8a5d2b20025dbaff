package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.InputStream;

/** The saved content of the metadata sources of a repository. */
public interface DataManager {

	/** The content saved in the metadata source of the given key, unzipped. */
	InputStream getContent(int key) throws MetadataException;
}
