package com.ibm.datatools.dsws.tooling.shared;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;

import com.ibm.datatools.dsws.tooling.DSWSTooling;

import org.eclipse.core.resources.IProject;

/**
 * Helpers of the web services tooling: reading a statement file, and running a service's statements on a DB2
 * connection under the current schema and path its data source is given.
 */
public class DSWSToolingUtil {

	/** The text of a file written in UTF-8. */
	public static String readUTF8(String fileName) throws IOException {
		return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
	}

	/**
	 * Sets the DB2 connection's current schema and path to those of the service's data source (the Java EE
	 * generator's dbCurrentSchema and dbCurrentPath), where the service sets them; resetCurrentSchemaPath puts back
	 * what the connection had.
	 */
	public static void setCurrentSchemaPath(Connection connection, ToolingServiceMetadata metadata, IProject project)
			throws SQLException {
		ArtifactGenerator generator = metadata.getArtifactGenerator();
		if (!(generator instanceof J2EEArtifactGenerator)) {
			return;
		}
		Object schema = generator.getProperties().get(J2EEArtifactGenerator.PROP_DS_CURRENT_SCHEMA);
		Object path = generator.getProperties().get(J2EEArtifactGenerator.PROP_DS_CURRENT_PATH);
		if (schema != null && schema.toString().trim().length() > 0) {
			Utils.setDB2CurrentSchema(connection, schema.toString().trim());
		}
		if (path != null && path.toString().trim().length() > 0) {
			Utils.setDB2CurrentPath(connection, path.toString().trim());
		}
	}

	/** Gives the connection back the current path and schema it had. */
	public static void resetCurrentSchemaPath(String path, String schema, Connection connection) {
		try {
			Utils.setDB2CurrentSchema(connection, schema);
			Utils.setDB2CurrentPath(connection, path);
		} catch (SQLException e) {
			DSWSTooling.getDefault().writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
}
