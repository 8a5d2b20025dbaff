/*
 * Runs the z/OS plug-in contexts worker against an H2 repository with a PLUGIN_CONTEXT table of
 * key/value rows per instance and a compatibility view over it. Contexts of instances 7 and 8 are
 * applied, and the one of 7 is read back into a new configuration and then deleted. Afterwards a
 * single row, of instance 8, is expected to remain. A context without a port is expected to be
 * refused when applied.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginContext;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext;

/**
 * The z/OS monitoring server settings of a monitored instance (the plug-in context: host, port and RACF group of the
 * OMPE server) stored in the repository by the configuration pipeline and read back through the compatibility view,
 * on an in-memory H2 repository.
 */
class PluginContextsWorkerTest {

	/**
	 * A named in-memory database kept for the JVM's life (DB_CLOSE_DELAY=-1), so both tests see
	 * the same data. The IF NOT EXISTS and OR REPLACE forms let the second test build it again
	 * without error, and rows left by one test stay visible to the other.
	 */
	private static Connection repository() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:plugincontexts;DB_CLOSE_DELAY=-1");
		try (Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS DB2PM");
			statement.execute("CREATE TABLE IF NOT EXISTS DB2PM.PLUGIN_CONTEXT (INSTANCE_ID INTEGER, CONTEXT_ID VARCHAR(256), PROPERTY_KEY VARCHAR(128), PROPERTY_VALUE VARCHAR(1024))");
			statement.execute("CREATE OR REPLACE VIEW DB2PM.CV5000_PLUGIN_CONTEXT AS SELECT * FROM DB2PM.PLUGIN_CONTEXT");
		}
		return connection;
	}

	@Test
	void theContextIsStoredForItsInstanceAndReadBack() throws Exception {
		try (Connection connection = repository()) {
			ZOSPluginFeatureConfiguration configuration = new ZOSPluginFeatureConfiguration();
			ZOSPluginContext context = new ZOSPluginContext();
			context.setOMPEHostName("ompe.example");
			context.setOMPEPort(Integer.valueOf(2222));
			context.setRACFGroupID("PMGROUP");
			configuration.setPluginContext(context);
			PluginContextsWorker worker = new PluginContextsWorker();
			// Instance 7 and the number 1 are passed with the connection; the remaining arguments
			// are null in every call of this test.
			worker.applyConfiguration(configuration, null, 7, 1, connection, null, null, null, null, null);
			// another instance's context is kept apart
			ZOSPluginFeatureConfiguration other = new ZOSPluginFeatureConfiguration();
			ZOSPluginContext otherContext = new ZOSPluginContext();
			otherContext.setOMPEPort(Integer.valueOf(1111));
			other.setPluginContext(otherContext);
			// Instance 8 sets only a port; after instance 7's context is deleted, the count below
			// expects one row left, belonging to instance 8.
			worker.applyConfiguration(other, null, 8, 1, connection, null, null, null, null, null);

			ZOSPluginFeatureConfiguration read = new ZOSPluginFeatureConfiguration();
			worker.readConfigurationInto(read, 7, 1, connection, null, null, null, null);
			IZOSPluginContext readContext = read.getPluginContext();
			assertEquals("ompe.example", readContext.getOMPEHostName());
			assertEquals(Integer.valueOf(2222), readContext.getOMPEPort());
			assertEquals("PMGROUP", readContext.getRACFGroupID());
			// A context read back from the repository is expected not to require a restart.
			assertFalse(((ZOSPluginContext) readContext).isRestartRequired());

			worker.deleteConfiguration(read, null, 7, 1, connection, null, null, null);
			// The check reads the table itself rather than the view, to see what the delete left.
			try (ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*), MIN(INSTANCE_ID) FROM DB2PM.PLUGIN_CONTEXT")) {
				rs.next();
				assertEquals(1, rs.getInt(1));
				assertEquals(8, rs.getInt(2));
			}
		}
	}

	@Test
	void aContextWithoutPortIsRefused() throws Exception {
		try (Connection connection = repository()) {
			ZOSPluginFeatureConfiguration configuration = new ZOSPluginFeatureConfiguration();
			ZOSPluginContext context = new ZOSPluginContext();
			context.setOMPEHostName("ompe.example");
			configuration.setPluginContext(context);
			// A host without a port is expected to make the apply throw IllegalArgumentException.
			assertThrows(IllegalArgumentException.class,
					() -> new PluginContextsWorker().applyConfiguration(configuration, null, 9, 1, connection, null, null, null, null, null));
		}
	}
}
