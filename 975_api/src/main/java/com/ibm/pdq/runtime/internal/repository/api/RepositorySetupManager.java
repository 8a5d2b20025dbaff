package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/** What the tools ask of a repository's set-up: the version of the repository in a schema. */
public interface RepositorySetupManager {
	/** The version of the repository in the schema, or null when the schema holds none. */
	RepositoryVersion getRepositoryVersion(String schema) throws MetadataException;

	/** Over 044's version read (RepositoryUtility.getPQRepositoryVersion). */
	static RepositorySetupManager of(final Connection connection) {
		return new RepositorySetupManager() {
			public RepositoryVersion getRepositoryVersion(String schema) throws MetadataException {
				try {
					try (ResultSet tables = connection.getMetaData().getTables(null, schema, "SCHEMA_VERSION_T", null)) { //$NON-NLS-1$
						if (!tables.next())
							return null;
					}
					int[] v = RepositoryUtility.getPQRepositoryVersion(connection, schema);
					return v[0] == 0 && v[1] == 0 && v[2] == 0 ? null : new RepositoryVersion(v[0], v[1], v[2]);
				} catch (SQLException e) {
					throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
				}
			}
		};
	}
}
