package com.ibm.datatools.appmgmt.metadata.source;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * A class for querying some information about the SQL statement source data
 * stored in the database.  This is a singleton class.
 *
 */
public class SourceReader {

	/** The sole instance of this class. */
	private static SourceReader reader = null;

	/**
	 * Gets the SourceReader instance.
	 * 
	 * @return The SourceReader
	 */
	public static SourceReader getInstance() {

		// The instance is created lazily on the first call and reused afterwards.
		if (reader == null) {
			reader = new SourceReader();
		}
		return reader;

	}

	/**
	 * Construct a new instance.
	 */
	private SourceReader() {
	}

	/**
	 * Gets all the projects defined in the Metadata database.
	 * 
	 * @return An iterator for all Projects defined in the database.
	 * @throws MetadataException If an error occurred fetching the projects.
	 */
	public Iterator<String> getAllProjects() throws MetadataException {
		return getAllProjects(null);
	}

	/**
	 * Each call uses a fresh SourceData; SQL errors are wrapped in MetadataException with the
	 * read-failure message.
	 */
	public Iterator<String> getAllProjects(Connection con) throws MetadataException {

		try {
			SourceData srcdat = new SourceData();
			return srcdat.getAllProjects(con);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}

	/**
	 * Returns the highest STACK_ID plus one, or 1 when no source rows exist.
	 */
	public int getMaxStackId(Connection con) throws MetadataException {
		try {
			SourceData sourceData = new SourceData();
			return sourceData.getMaxStackId(con);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}

}
