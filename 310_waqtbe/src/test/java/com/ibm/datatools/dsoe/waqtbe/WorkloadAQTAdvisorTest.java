package com.ibm.datatools.dsoe.waqtbe;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqtbe.impl.WorkloadAQTAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload accelerator advisor's run as its thread runs it (the analysis info generator) on a
 * DB2 11 for z/OS subsystem stood in for by an in-memory H2 database with its catalog
 * (SYSIBM.SYSTABLES, SYSCOLUMNS) and no explain tables under the user's SQL ID.
 */
class WorkloadAQTAdvisorTest {

	private Connection h2;

	@BeforeAll
	static void definitions() {
		// the definitions of the tools' tables (Input/Configure/EXPLAIN.xml) in the resource part
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY",
				File.separator + Path.of("..", "274_resource", "src", "main", "resources").toAbsolutePath().normalize() + File.separator);
		props.setProperty("WORKSPACE_PATH", Path.of("target").toAbsolutePath() + File.separator);
		DSOEConstants.initialize(props);
		TableManager.setCacheEnabled(false);
	}

	@BeforeEach
	void setUp() throws Exception {
		h2 = DriverManager.getConnection("jdbc:h2:mem:waqtadv;MODE=DB2;NON_KEYWORDS=DEFAULT");
		try (Statement st = h2.createStatement()) {
			st.execute("CREATE SCHEMA SYSIBM");
			st.execute("CREATE TABLE SYSIBM.SYSTABLES (NAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " TBCREATOR VARCHAR(128), TYPE CHAR(1), COLCOUNT SMALLINT, ENCODING_SCHEME CHAR(1))");
			st.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " COLNO SMALLINT, COLTYPE CHAR(8), LENGTH INTEGER, NULLS CHAR(1), DEFAULT CHAR(1))");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		h2.close();
	}

	private static Object call(Object target, Method m, Object[] args) throws Throwable {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** the subsystem: DB2 11 (DSN11015), its SQL ID special register read as TUNER's */
	private Connection subsystem() throws Exception {
		DatabaseMetaData md = h2.getMetaData();
		DatabaseMetaData db2md = (DatabaseMetaData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DatabaseMetaData.class },
				(p, m, a) -> m.getName().equals("getDatabaseProductVersion") ? "DSN11015"
						: m.getName().equals("getDatabaseProductName") ? "DB2" : call(md, m, a));
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (p, m, a) -> {
			if (m.getName().equals("getMetaData"))
				return db2md;
			if (m.getName().equals("createStatement")) {
				Statement st = (Statement) call(h2, m, a);
				return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Statement.class }, (p2, m2, a2) -> {
					if (a2 != null && a2.length > 0 && a2[0] instanceof String)
						a2[0] = ((String) a2[0]).replace("CURRENT SQLID", "'TUNER'");
					return call(st, m2, a2);
				});
			}
			return call(h2, m, a);
		});
	}

	private static Workload workload(String name) {
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, method, args) -> method.getName().equals("getName") ? name : null);
	}

	/**
	 * The analysis needs the explain tables under the user's SQL ID (or DB2OE): without them the run
	 * ends ABEND, the caller told with the enablement error, the analysis info ABEND with its end time.
	 */
	@Test
	void withoutTheExplainTablesTheCallerIsToldOfTheFailure() throws Exception {
		Connection conn = subsystem();
		WorkloadAQTAnalysisInfoGenerator generator = new WorkloadAQTAnalysisInfoGenerator(conn, new Properties());
		WorkloadAQTAnalysisInfoImpl info = generator.generate();
		assertEquals(EventStatusType.RUNNING, info.getStatus());
		assertNotNull(info.getBeginTS());

		List<Notification> notes = new ArrayList<Notification>();
		generator.generate(conn, workload("W1"), new WAQTConfiguration(), n -> notes.add(n));
		assertEquals(1, notes.size());
		assertEquals(EventStatusType.ABEND, notes.get(0).message);
		assertTrue(notes.get(0).data instanceof WIAEnablementException, String.valueOf(notes.get(0).data));
		assertEquals(EventStatusType.ABEND, info.getStatus());
		assertNotNull(info.getEndTS());
	}

	/** a workload without a name is not analyzed */
	@Test
	void aWorkloadWithoutANameIsRefused() throws Exception {
		assertThrows(IllegalArgumentException.class, () -> new WorkloadAQTAdvisor().asyncProcess(subsystem(), workload(null), new Properties(), n -> {
		}));
	}
}
