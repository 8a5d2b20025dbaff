package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.InputStream;
import java.util.List;

/**
 * The runtime groups of a metadata repository: named, versioned groups (METADATAGROUP_T of type
 * runtime) of the metadata sources of an application.
 */
public interface RuntimeGroupManager {

	/** Every version of every runtime group, by group name and version. */
	List<RuntimeGroup> list() throws MetadataException;

	/** The versions of one runtime group; empty when the repository holds none of that name. */
	List<RuntimeGroup> list(String runtimeGroupName) throws MetadataException;

	/**
	 * Loads an exported project archive (the repository tables of a project with its runtime group)
	 * into the repository, as the given version of the given runtime group, replacing a version of
	 * that name. The caller commits.
	 */
	void importData(String runtimeGroupName, String version, InputStream data) throws MetadataException;
}
