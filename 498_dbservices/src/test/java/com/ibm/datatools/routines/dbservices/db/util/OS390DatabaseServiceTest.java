package com.ibm.datatools.routines.dbservices.db.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;

/**
 * The source of a DB2 for z/OS procedure read back from the catalog (Get Source): the rows of
 * SYSIBM.SYSROUTINES_SRC in sequence, joined; a CREATESTMT column FOR BIT DATA (SYSIBM.SYSCOLUMNS)
 * is read as bytes and decoded as EBCDIC once joined. The catalog is an in-memory H2 database
 * shaped like it.
 */
class OS390DatabaseServiceTest {

	private static final String CREATE = "CREATE PROCEDURE APP.RAISE (IN PCT INT) LANGUAGE SQL BEGIN UPDATE EMP SET SAL = SAL * (100 + PCT) / 100; END"; //$NON-NLS-1$

	@BeforeAll
	static void trace() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String source(boolean forBitData, boolean function) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:zos" + forBitData + function)) { //$NON-NLS-1$
			Statement s = con.createStatement();
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), FOREIGNKEY CHAR(1))"); //$NON-NLS-1$
			s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('CREATESTMT', 'SYSROUTINES_SRC', 'SYSIBM', '" + (forBitData ? "B" : "N") + "')"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// a function's source is in SYSIBM.SYSVIEWS from V8 on, under its specific name
			String table = function ? "SYSIBM.SYSVIEWS (CREATOR VARCHAR(128), NAME VARCHAR(128), TYPE CHAR(1), SEQNO INT, TEXT " //$NON-NLS-1$
					: "SYSIBM.SYSROUTINES_SRC (SCHEMA VARCHAR(128), ROUTINENAME VARCHAR(128), SEQNO INT, CREATESTMT "; //$NON-NLS-1$
			s.execute("CREATE TABLE " + table + (forBitData ? "VARBINARY(3000)" : "VARCHAR(3000)") + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			String key = function ? "SYSIBM.SYSVIEWS VALUES ('APP', 'RAISE', 'F', " : "SYSIBM.SYSROUTINES_SRC VALUES ('APP', 'RAISE', "; //$NON-NLS-1$ //$NON-NLS-2$
			// the third chunk, of a routine of that name in another schema, is not read
			String[] chunks = { CREATE.substring(0, 40), CREATE.substring(40), " OTHER" }; //$NON-NLS-1$
			for (int i = 0; i < chunks.length; i++) {
				PreparedStatement insert = con.prepareStatement("INSERT INTO " + (i < 2 ? key : key.replace("APP", "OTHER")) + "?, ?)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				insert.setInt(1, i + 1);
				if (forBitData) {
					insert.setBytes(2, chunks[i].getBytes(Charset.forName("Cp500"))); //$NON-NLS-1$
				} else {
					insert.setString(2, chunks[i]);
				}
				insert.execute();
			}

			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(OS390DatabaseServiceTest.class.getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						case "getDatabaseDefinition": return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry() //$NON-NLS-1$
								.getDefinition("DB2 UDB zSeries", "V8 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
						case "getDatabaseProductVersion": return "DSN08015"; //$NON-NLS-1$ //$NON-NLS-2$ (as a DB2 for z/OS V8 server reports it)
						case "getName": case "getDatabaseName": return "DSNZ"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						case "hashCode": return 1; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
			db.setVersion("V8 (New-Function Mode)"); //$NON-NLS-1$
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			DB2Routine rtn = function ? DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction() : DB2ModelFactory.eINSTANCE.createDB2Procedure();
			rtn.setName("RAISE"); //$NON-NLS-1$
			rtn.setSpecificName("RAISE"); //$NON-NLS-1$
			rtn.setSchema(schema);
			return new OS390DatabaseService(info, con).getRoutineSource(rtn);
		}
	}

	@Test
	void sourceIsReadFromTheCatalogInSequence() throws Exception {
		assertEquals(CREATE, source(false, false));
	}

	@Test
	void bitDataSourceIsJoinedThenDecodedAsEbcdic() throws Exception {
		assertEquals(CREATE, source(true, false));
	}

	@Test
	void bitDataFunctionSourceIsReadFromTheViewsCatalogOfItsSchema() throws Exception {
		assertEquals(CREATE, source(true, true));
	}
}
