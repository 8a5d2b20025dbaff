/*
 * Tests the catalog's browse methods against the in-memory H2 database that
 * FederatedCatalogStandIn.open builds, and also checks login-error recognition and the
 * remote-to-federated type mapper. setUp constructs both plugins before it opens the database, and
 * that one connection serves every test until tearDown closes it. The rows helpers flatten each
 * result into pipe-joined strings, so every assertion compares exact values in exact order.
 */
package com.ibm.datatools.metadata.ec;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.metadata.ec.metadataAdapters.ODBCLoginError;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.typemapping.DataTypeMapper;
import com.ibm.datatools.metadata.ec.typemapping.DataTypeMappingsLoadingException;
import com.ibm.datatools.metadata.ec.util.ODBCErrorConstants;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The catalog's browse jobs (servers, schemas, tables, columns) against a stand-in federated
 * database, and the remote-to-federated data type mapping.
 */
class EnterpriseCatalogTest {

	private static Connection con;
	private final EnterpriseCatalog ecat = new EnterpriseCatalogImpl();

	@BeforeAll
	static void setUp() throws Exception {
		// The plugins are constructed before any catalog call, and oracleType later reads
		// DataToolsPlugin.getDefault().
		new DataToolsPlugin();
		new EnterpriseCatalogPlugin();
		con = FederatedCatalogStandIn.open("ecat");
	}

	@AfterAll
	static void tearDown() throws SQLException {
		con.close();
	}

	/** One row per result row: the values of the given columns, joined by '|'. */
	private static List<String> rows(ResultSetVector results, String... columns) throws SQLException {
		List<String> rows = new ArrayList<>();
		// The vector can hold several result sets, and their rows are joined in iteration order.
		for (Object o : results) {
			rows.addAll(rows((ResultSet) o, columns));
		}
		return rows;
	}

	private static List<String> rows(ResultSet rs, String... columns) throws SQLException {
		List<String> rows = new ArrayList<>();
		while (rs.next()) {
			StringBuilder row = new StringBuilder();
			for (String column : columns) {
				// The separator goes only before the second and later values, and a SQL NULL read
				// by getString is appended as the text "null".
				row.append(row.length() == 0 ? "" : "|").append(rs.getString(column));
			}
			rows.add(row.toString());
		}
		// Each result set is closed once it has been read to the end, so a result can be read only
		// once.
		rs.close();
		return rows;
	}

	@Test
	void listsTheRemoteServersByType() throws SQLException {
		// A null type lists all servers in SYSCAT.SERVERS order, while "ORACLE" narrows the list
		// to ORASRV.
		assertEquals(List.of("DB2SRV|DB2/UDB|8.2", "ORASRV|ORACLE|10", "NETSRV|NET8|1"),
				rows(ecat.getServers(con, null, null), "ServerName", "ServerType", "ServerVersion"));
		assertEquals(List.of("ORASRV"), rows(ecat.getServers(con, "ORACLE", null), "ServerName"));
	}

	@Test
	void listsTheSchemasOfAServer() throws SQLException {
		// The schemas are stored as "SALES   ", HR, SYSIBM, but they are expected trimmed and in
		// name order.
		assertEquals(List.of("HR|DB2SRV|DB2/UDB|8.2", "SALES|DB2SRV|DB2/UDB|8.2", "SYSIBM|DB2SRV|DB2/UDB|8.2"),
				rows(ecat.getSchemas(con, null, "DB2SRV", null, true), "SCHEMA_NAME", "SERV_NAME", "SERV_TYPE", "SERV_VERSION"));
	}

	@Test
	void listsTheTablesThatMatchTheFilters() throws SQLException {
		// Filter values are SQL literal text with quotes. 'ORDER%' also matches ORDERS_COPY, which
		// is dropped because its type is S.
		assertEquals(List.of("SALES|ORDERS|T|orders taken", "SALES|ORDER_ITEMS|T|null"),
				rows(ecat.getTables(con, null, "DB2SRV", new QueryFilter("=", "'SALES'"), new QueryFilter("LIKE", "'ORDER%'"), null, true),
						"TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE", "REMARKS"));
	}

	@Test
	void schemaFiltersInAndNotInAndTheTableTypeNarrowTheTables() throws SQLException {
		// summary tables (type S) are none of the browsed table types
		assertEquals(List.of("HR|EMPLOYEE", "SALES|OPEN_ORDERS", "SALES|ORDERS", "SALES|ORDER_ITEMS"),
				rows(ecat.getTables(con, null, "DB2SRV", new QueryFilter("IN", "('SALES', 'HR')"), null, null, true), "TABLE_SCHEMA", "TABLE_NAME"));
		// NOT IN ('HR') together with type "V" leaves only the view OPEN_ORDERS.
		assertEquals(List.of("SALES|OPEN_ORDERS"),
				rows(ecat.getTables(con, null, "DB2SRV", new QueryFilter("NOT IN", "('HR')"), null, "V", true), "TABLE_SCHEMA", "TABLE_NAME"));
	}

	@Test
	void listsTheColumnsOfATableInOrder() throws SQLException {
		// COLNO is stored from 0 but expected from 1, and the null default of ID appears as
		// "null".
		assertEquals(List.of("ID|INTEGER|4|0|N|null|1", "CUSTOMER|VARCHAR|40|0|Y|null|2", "TOTAL|DECIMAL|10|2|Y|0|3"),
				rows(ecat.getColumns(con, null, "DB2SRV", new QueryFilter("=", "'SALES'"), new QueryFilter("=", "'ORDERS'"), null, null, true),
						"COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE", "COLUMN_SCALE", "NULLABLE", "DATA_DEFAULT", "COLUMN_NUMBER"));
	}

	@Test
	void anUnknownServerNameIsAnError() {
		SQLException e = assertThrows(SQLException.class, () -> ecat.getSchemas(con, null, "NOSUCH", null, false));
		// The message must name the missing server, and the second argument shows the message when
		// the check fails.
		assertTrue(e.getMessage().contains("NOSUCH"), e.getMessage());
	}

	@Test
	void aServerTypeWithoutAdapterIsAnError() {
		SQLException e = assertThrows(SQLException.class, () -> ecat.getTables(con, null, "NETSRV", null, null, null, false));
		// NETSRV exists with type NET8, and the error must name that type.
		assertTrue(e.getMessage().contains("NET8"), e.getMessage());
	}

	@Test
	void recognizesLoginErrorsByStateAndCode() {
		// The SQLSTATE is the same in both checks, so only the native code decides, and 18457 is
		// not in the set.
		assertTrue(ODBCErrorConstants.LOGIN_ERROR_IDENTIFIERS.contains(new ODBCLoginError("28000", 18456)));
		assertFalse(ODBCErrorConstants.LOGIN_ERROR_IDENTIFIERS.contains(new ODBCLoginError("28000", 18457)));
	}

	private static PredefinedDataType oracleType(String name, String feature, int value) {
		DatabaseDefinition oracle = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Oracle", "10");
		PredefinedDataType type = oracle.getPredefinedDataType(name);
		// The feature is set through EMF reflection, so one helper can set either length or
		// precision.
		type.eSet(type.eClass().getEStructuralFeature(feature), Integer.valueOf(value));
		return type;
	}

	private static String describe(PredefinedDataType type) {
		StringBuilder s = new StringBuilder(type.getName());
		for (String feature : new String[] {"length", "precision", "scale"}) {
			// Only features the type's EClass defines are printed, which is why DECIMAL shows
			// precision and scale but no length.
			if (type.eClass().getEStructuralFeature(feature) != null) {
				s.append(' ').append(feature).append('=').append(type.eGet(type.eClass().getEStructuralFeature(feature)));
			}
		}
		return s.toString();
	}

	@Test
	void mapsRemoteTypesToFederatedTypes() throws Exception {
		// The definition registry is installed before the mapper is first used.
		DefinitionRegistryStandIn.install();
		DataTypeMapper mapper = DataTypeMapper.getInstance();
		assertEquals("VARCHAR length=100", describe(mapper.getFederatedTypeEquivalentTo("Oracle", "10", oracleType("VARCHAR2", "length", 100))));
		// of the RAW mappings, the one whose length range holds the remote length
		assertEquals("CHAR FOR BIT DATA length=16", describe(mapper.getFederatedTypeEquivalentTo("Oracle", "10", oracleType("RAW", "length", 16))));
		// A length of 300 falls in a different RAW range than 16 does.
		assertEquals("VARCHAR FOR BIT DATA length=300", describe(mapper.getFederatedTypeEquivalentTo("Oracle", "10", oracleType("RAW", "length", 300))));
		PredefinedDataType number = oracleType("NUMBER", "precision", 10);
		// Scale is set separately because oracleType sets only one feature.
		number.eSet(number.eClass().getEStructuralFeature("scale"), Integer.valueOf(2));
		assertEquals("DECIMAL precision=10 scale=2", describe(mapper.getFederatedTypeEquivalentTo("Oracle", "10", number)));
		// No mappings load for an unknown database definition, so this call throws.
		assertThrows(DataTypeMappingsLoadingException.class,
				() -> mapper.getFederatedTypeEquivalentTo("NoSuchDB", "1", oracleType("VARCHAR2", "length", 1)));
	}
}
