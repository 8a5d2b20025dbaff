/*
 * Creates SYSCAT tables in an in-memory H2 database holding one DRDA wrapper and one SALESSRV
 * server, loads them through LUWCatalogDatabase, and checks the DDL that the federation builders
 * produce. Each statement is compared with carriage returns removed, so line endings do not
 * matter. The last two tests build their model objects directly instead of reading them from the
 * catalog.
 */
package com.ibm.datatools.db2.luw.federation.ui.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DDL of a federated wrapper and server read from the LUW catalog stand-in (SYSCAT views in an
 * in-memory H2 database, shaped as in 654_load's tests).
 */
class FederatedObjectsDdlTest {

	/**
	 * Shared by all tests and filled once in loadCatalog before any of them runs.
	 */
	private static LUWCatalogDatabase database;

	@BeforeAll
	static void loadCatalog() throws Exception {
		DefinitionRegistryStandIn.install();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, and
		// NON_KEYWORDS lets H2 accept DEFAULT, TYPE, VALUE and OPTION as unquoted column names.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:federation;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,TYPE,VALUE,OPTION", "db2inst1", "");
		// Only the statement is closed here; the connection is left open and handed to the catalog
		// database below.
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))");
			s.execute("CREATE TABLE SYSCAT.WRAPPERS (WRAPNAME VARCHAR(128), LIBRARY VARCHAR(255), REMARKS VARCHAR(254))");
			s.execute("INSERT INTO SYSCAT.WRAPPERS VALUES ('DRDA', 'libdb2drda.so', 'to DB2 sources')");
			s.execute("CREATE TABLE SYSCAT.WRAPOPTIONS (WRAPNAME VARCHAR(128), OPTION VARCHAR(128), SETTING VARCHAR(2048))");
			s.execute("CREATE TABLE SYSCAT.SERVERS (WRAPNAME VARCHAR(128), SERVERNAME VARCHAR(128), SERVERTYPE VARCHAR(30), SERVERVERSION VARCHAR(18), REMARKS VARCHAR(254))");
			s.execute("INSERT INTO SYSCAT.SERVERS VALUES ('DRDA', 'SALESSRV', 'DB2/UDB', '9.7', NULL)");
			s.execute("CREATE TABLE SYSCAT.SERVEROPTIONS (WRAPNAME VARCHAR(128), SERVERNAME VARCHAR(128), SERVERTYPE VARCHAR(30), SERVERVERSION VARCHAR(18), CREATE_TIME TIMESTAMP, OPTION VARCHAR(128), SETTING VARCHAR(2048), SERVEROPTIONKEY VARCHAR(18), REMARKS VARCHAR(254))");
			// Only four columns are filled, so the option row's other columns stay null.
			s.execute("INSERT INTO SYSCAT.SERVEROPTIONS (WRAPNAME, SERVERNAME, OPTION, SETTING) VALUES ('DRDA', 'SALESSRV', 'DBNAME', 'SALES')");
			s.execute("CREATE TABLE SYSCAT.USEROPTIONS (AUTHID VARCHAR(128), AUTHIDTYPE CHAR(1), SERVERNAME VARCHAR(128), OPTION VARCHAR(128), SETTING VARCHAR(2048))");
		}
		database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
	}

	@Test
	void aCatalogWrapperIsCommentedOnByItsQuotedName() {
		// get(0) is the DRDA row inserted into SYSCAT.WRAPPERS, whose REMARKS supply the comment
		// text.
		LUWWrapper drda = (LUWWrapper) database.getWrappers().get(0);
		// The second argument switches identifier quoting: true gives the quoted "DRDA", false the
		// bare name.
		assertEquals("COMMENT ON WRAPPER \"DRDA\" IS\n'to DB2 sources'", new WrapperBuilder().buildCommentOnStatement(drda, true, true).replace("\r", ""));
		assertEquals("COMMENT ON WRAPPER DRDA IS\n'to DB2 sources'", new WrapperBuilder().buildCommentOnStatement(drda, false, true).replace("\r", ""));
	}

	@Test
	void aCatalogServerIsDroppedByItsQuotedNameAndHasNoCommentWithoutADescription() {
		LUWServer server = (LUWServer) database.getServers().get(0);
		assertEquals("DROP SERVER \"SALESSRV\"", new RemoteServerBuilder().buildDropStatement(server, true, true).trim());
		assertEquals("DROP SERVER SALESSRV", new RemoteServerBuilder().buildDropStatement(server, false, true).trim());
		// SALESSRV's REMARKS is NULL, so the builder returns null instead of a COMMENT ON
		// statement.
		assertNull(new RemoteServerBuilder().buildCommentOnStatement(server, true, true));
	}

	@Test
	void aFederatedProcedureOfAModelWithoutARemoteSchemaIsCreated() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("FED");
		FederatedProcedure procedure = LUWFactory.eINSTANCE.createFederatedProcedure();
		procedure.setName("P1");
		procedure.setSchema(schema);
		procedure.setRemoteProcedureName("RP1");
		procedure.setRemoteServer("SALESSRV");
		procedure.setDeterministic(true);
		// With no remote schema set, the SOURCE clause carries the bare remote name RP1, and each
		// clause sits on its own tab-indented line.
		assertEquals("CREATE PROCEDURE FED.P1\n\tSOURCE RP1\n\tFOR SERVER SALESSRV\n\tNO SQL\n\tDETERMINISTIC\n\tNO EXTERNAL ACTION",
				new FederatedProcedureDdlBuilder().buildCreateStatement(procedure, false, true).replace("\r", ""));
	}

	@Test
	void aNicknameOptionValueWithAQuoteIsWrittenWithTheQuoteDoubled() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("FED");
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setName("ORDERS");
		nickname.setSchema(schema);
		LUWOption file = LUWFactory.eINSTANCE.createLUWOption();
		file.setName("FILE_PATH");
		file.setValue("/data/o'brien.txt");
		nickname.getOptions().add(file);
		// The single quote in /data/o'brien.txt is doubled to o''brien, so the value stays one SQL
		// string literal.
		assertEquals("CREATE NICKNAME FED.ORDERS\n\tOPTIONS (\n\t\tFILE_PATH '/data/o''brien.txt'\n\t)",
				new NicknameBuilder().buildCreateStatement(nickname, false, true).replace("\r", ""));
	}
}
