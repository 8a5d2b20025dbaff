/*
 * Tests the reconciling DAO over a small JDBC implementation of the instance table DAO and an H2
 * table HISTORYDATA in schema I1, with one row per setting keyed by the setting's name. Each
 * setting receives two save requests with different values. Reads before the flush must show
 * pending values, the flush must write the reconciled ones through the inner DAO, and later saves,
 * or saves for another schema, must be refused.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.HistoryDataTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.TableAndSettingSpecification;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;

/**
 * Monitoring settings requested by several profiles for one monitored instance are reconciled
 * (collection flags or'ed, intervals the smallest, other settings the latest) and written to the
 * instance tables of an H2 stand-in of the repository database by flush.
 */
public class ReconcilingInstanceTableDAOTest {

	/** Reads and writes a setting row of the instance tables by the columns its specification names. */
	static class JdbcInstanceTable implements InstanceTableDAO {
		/**
		 * Reads one column of the row whose key column equals the setting's enum name, and returns
		 * null when no row matches. Table and column names come from the specification and go into
		 * the SQL text; only the key is bound. An SQL failure is wrapped together with the
		 * statement and its parameter.
		 */
		private Object read(Connection conn, String schema, TableAndSettingSpecification spec, String column)
				throws PerformanceRepositoryDAOException {
			String sql = "SELECT " + column + " FROM " + schema + "." + spec.getTableName() + " WHERE "
					+ spec.getKeyColumnName() + " = ?";
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setString(1, spec.name());
				ResultSet rs = ps.executeQuery();
				return rs.next() ? rs.getObject(1) : null;
			} catch (SQLException e) {
				throw new PerformanceRepositoryDAOException(sql, new Object[] { spec.name() }, e);
			}
		}

		/**
		 * Sets one column of the row keyed by the setting's name; when no row matches, nothing
		 * changes and no error is raised. The save methods below all write through this without
		 * comparing with the stored value.
		 */
		private void write(Connection conn, String schema, TableAndSettingSpecification spec, String column, Object value)
				throws PerformanceRepositoryDAOException {
			String sql = "UPDATE " + schema + "." + spec.getTableName() + " SET " + column + " = ? WHERE "
					+ spec.getKeyColumnName() + " = ?";
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setObject(1, value);
				ps.setString(2, spec.name());
				ps.executeUpdate();
			} catch (SQLException e) {
				throw new PerformanceRepositoryDAOException(sql, new Object[] { value, spec.name() }, e);
			}
		}

		public int readIntegerParameter(Connection c, String s, TableAndSettingSpecification t) throws PerformanceRepositoryDAOException {
			// A missing row or a null value makes the cast result null, and unboxing it throws
			// NullPointerException.
			return ((Number) read(c, s, t, t.getIntegerColumnName())).intValue();
		}

		public boolean readYesNoParameter(Connection c, String s, TableAndSettingSpecification t) throws PerformanceRepositoryDAOException {
			// Only the text Y reads as true; N, null or a missing row read as false.
			return "Y".equals(read(c, s, t, t.getYesNoColumnName()));
		}

		public String readStringParameter(Connection c, String s, TableAndSettingSpecification t) throws PerformanceRepositoryDAOException {
			return (String) read(c, s, t, t.getStringColumnName());
		}

		public void saveIntegerParameterIfDifferent(Connection c, String s, TableAndSettingSpecification t, int v) throws PerformanceRepositoryDAOException {
			write(c, s, t, t.getIntegerColumnName(), v);
		}

		public void saveYesNoParameterIfDifferent(Connection c, String s, TableAndSettingSpecification t, boolean v) throws PerformanceRepositoryDAOException {
			// Booleans are stored as Y and N, the form readYesNoParameter expects in the CHAR(1)
			// flag column.
			write(c, s, t, t.getYesNoColumnName(), v ? "Y" : "N");
		}

		public void saveStringParameterIfDifferent(Connection c, String s, TableAndSettingSpecification t, String v) throws PerformanceRepositoryDAOException {
			write(c, s, t, t.getStringColumnName(), v);
		}
	}

	@Test
	public void requestsOfSeveralProfilesAreReconciledAndFlushedToTheInstanceTables() throws Exception {
		// A private in-memory database; with no close delay it lasts only as long as this
		// connection.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:rs")) {
			try (Statement st = conn.createStatement()) {
				st.execute("CREATE SCHEMA I1");
				st.execute("CREATE TABLE I1.HISTORYDATA (HD_DATA VARCHAR(40), HD_FLAG CHAR(1), HD_MODIFIER VARCHAR(40), HD_MULTIPLIER INT)");
				for (String key : new String[] { "STATISTICS", "THREAD", "TABLES" }) {
					// Every row starts with flag N, a null modifier and 60 in the INT column.
					st.execute("INSERT INTO I1.HISTORYDATA VALUES ('" + key + "', 'N', NULL, 60)");
				}
			}
			JdbcInstanceTable table = new JdbcInstanceTable();
			ReconcilingInstanceTableDAO dao = new ReconcilingInstanceTableDAO(table, "I1");

			// STATISTICS is requested on, then off; flags are or'ed, so true is expected after the
			// flush. THREAD and TABLES both receive 7, then 30, yet 7 is expected for THREAD and
			// 30 for TABLES: THREAD is reconciled to the smallest value, TABLES to the latest.
			dao.saveYesNoParameterIfDifferent(conn, "I1", HistoryDataTableSetting.STATISTICS, true);
			dao.saveYesNoParameterIfDifferent(conn, "I1", HistoryDataTableSetting.STATISTICS, false);
			dao.saveIntegerParameterIfDifferent(conn, "I1", HistoryDataTableSetting.THREAD, 7);
			dao.saveIntegerParameterIfDifferent(conn, "I1", HistoryDataTableSetting.THREAD, 30);
			dao.saveIntegerParameterIfDifferent(conn, "I1", HistoryDataTableSetting.TABLES, 7);
			dao.saveIntegerParameterIfDifferent(conn, "I1", HistoryDataTableSetting.TABLES, 30);

			// pending requests are seen before the flush, other settings come from the repository
			assertEquals(7, dao.readIntegerParameter(conn, "I1", HistoryDataTableSetting.THREAD));
			// STATISTICS only had a yes/no request, so its integer comes from the table: the 60
			// inserted above.
			assertEquals(60, dao.readIntegerParameter(conn, "I1", HistoryDataTableSetting.STATISTICS));

			// The checks after the flush read through the inner DAO, so they see only what was
			// written to the table, not pending requests.
			dao.flush(table, conn);
			assertTrue(table.readYesNoParameter(conn, "I1", HistoryDataTableSetting.STATISTICS));
			assertEquals(7, table.readIntegerParameter(conn, "I1", HistoryDataTableSetting.THREAD));
			assertEquals(30, table.readIntegerParameter(conn, "I1", HistoryDataTableSetting.TABLES));

			// Once flushed, the reconciling DAO refuses further saves with IllegalStateException.
			assertThrows(IllegalStateException.class,
					() -> dao.saveIntegerParameterIfDifferent(conn, "I1", HistoryDataTableSetting.THREAD, 1));
			// A fresh reconciling DAO bound to I1 refuses a save that names schema I2.
			assertThrows(IllegalStateException.class,
					() -> new ReconcilingInstanceTableDAO(table, "I1").saveIntegerParameterIfDifferent(conn, "I2",
							HistoryDataTableSetting.THREAD, 1));
		}
	}
}
