package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The runtime groups of a metadata repository: named, versioned groups (METADATAGROUP_T of type
 * runtime) of the metadata sources of an application.
 */
public interface RuntimeGroupManager {

	/**
	 * The kind of a runtime group member, as its MEMBER_TYPE column holds it ('O' for any other source), as 044's
	 * runtime groups name them.
	 */
	public enum MemberType {
		PDQXML('P'), BindProps('B'), GenProps('G'), PdqProps('Q');

		private final char sqlValue;

		private MemberType(char sqlValue) {
			this.sqlValue = sqlValue;
		}

		public char getSqlValue() {
			return sqlValue;
		}
	}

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

	/** A new, inactive and empty version of a runtime group, with its contact. */
	void create(String runtimeGroupName, String version, String contact) throws MetadataException;

	/** A new, inactive version made of the members and contact of an existing one. */
	void copy(String fromRuntimeGroupName, String fromVersion, String toRuntimeGroupName, String toVersion) throws MetadataException;

	void setContact(String runtimeGroupName, String version, String contact) throws MetadataException;

	/** Makes the version the group's only active one. */
	void setActiveVersion(String runtimeGroupName, String version) throws MetadataException;

	void deactivateAllVersions(String runtimeGroupName) throws MetadataException;

	void delete(String runtimeGroupName, String version) throws MetadataException;

	/**
	 * Saves a file with the version as its member of the given kind, in place of the one it held;
	 * the active version's data is not changed (GroupIsActiveException).
	 */
	void setData(String runtimeGroupName, String version, InputStream data, MemberType memberType, String sourceFileName)
			throws MetadataException, GroupIsActiveException;

	/** The files saved with the version, of the kinds asked for (those it has). */
	Map<MemberType, SavedDataInfo> getSavedDataInfo(String runtimeGroupName, String version, Set<MemberType> memberTypes)
			throws MetadataException;
}
