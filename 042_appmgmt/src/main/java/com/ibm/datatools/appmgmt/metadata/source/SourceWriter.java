package com.ibm.datatools.appmgmt.metadata.source;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The write class for defining SQL statement sources in the database.
 * This is a singleton class.
 *
 */
public class SourceWriter {

	/** The sole instance of this class. */
	private static SourceWriter writer = null;

	/**
	 * Gets the SourceWriter instance.
	 * 
	 * @return The SourceWriter
	 */
	public static SourceWriter getInstance() {

		// Created lazily on the first call; later calls return the same instance.
		if (writer == null) {
			writer = new SourceWriter();
		}
		return writer;
	}

	/**
	 * Construct a new instance.
	 */
	private SourceWriter() {
	}

	/**
	 * Underlying method to add a source to the source entry table.
	 * 
	 * @param con The Connection.
	 * @param project The project name.
	 * @param path The bundle path.
	 * @param version The bundle version.
	 * @param lineNo The statement line number.
	 * @param pkgname The source package name.
	 * @param classname The source class name.
	 * @param methodname The source method name.
	 * @param nativemethod The native method value of the source.
	 * @param stmtOrder the stack trace order value.
	 * @param stackId the unique stack trace value.
	 * @throws MetadataException If an error occurs.
	 */
	public void createSource(Connection con, String project, String path, int version, int lineNo, String pkgname,
			String classname, String methodname, String nativemethod, int stmtOrder, int stackId)
			throws MetadataException {

		// A new SourceData is used per call. Any SQLException becomes a MetadataException with the
		// write-failure message, and the insert's row count is discarded.
		try {
			SourceData sourceData = new SourceData();
			sourceData.createSource(con, project, path, version, lineNo, pkgname, classname, methodname, nativemethod,
					stmtOrder, stackId);

		} catch (SQLException e) {

			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);

		}

	}

}
