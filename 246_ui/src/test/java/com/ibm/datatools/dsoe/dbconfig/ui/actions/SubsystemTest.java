package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.db2.jcc.DB2Driver;

/** The tool table checks of a subsystem on the DB2 for z/OS stand-in (stubs/jcc). */
class SubsystemTest {

	/** The query advisor tables (format check 4) are missing where the database has none. */
	@Test
	void queryAdvisorTablesAreMissingOnANewDatabase(@TempDir Path dir) throws Exception {
		// the definitions of the tools' tables (Input/Configure/WQA.xml) in the resource part
		Properties props = new Properties();
		props.setProperty("CONFIG_PATH_READONLY", //$NON-NLS-1$
				File.separator + Path.of("..", "274_resource", "src", "main", "resources").toAbsolutePath().normalize() + File.separator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		props.setProperty("WORKSPACE_PATH", dir.toString() + File.separator); //$NON-NLS-1$
		DSOEConstants.initialize(props);
		TableManager.setCacheEnabled(false);
		System.setProperty("db2standin.dir", dir.toString()); //$NON-NLS-1$
		Properties info = new Properties();
		info.setProperty("user", "ADMIN"); //$NON-NLS-1$ //$NON-NLS-2$
		info.setProperty("password", "pw"); //$NON-NLS-1$ //$NON-NLS-2$
		try (Connection con = new DB2Driver().connect("jdbc:db2://localhost:446/ZT:emulateParameterMetaDataForZCalls=1;", info)) { //$NON-NLS-1$
			Subsystem subsystem = new Subsystem();
			subsystem.setConnection(con);
			assertEquals(-1, subsystem.checkTableFormat(new ArrayList<String>(), new ArrayList<String>(), 4));
		}
	}

	/** A workload connection handed back and closed afterwards leaves the subsystem connected. */
	@Test
	void aReleasedWorkloadConnectionNoLongerCountsForTheSubsystem() throws Exception {
		try (Connection main = DriverManager.getConnection("jdbc:h2:mem:subsystem-main"); //$NON-NLS-1$
				Connection workload = DriverManager.getConnection("jdbc:h2:mem:subsystem-workload")) { //$NON-NLS-1$
			Subsystem subsystem = new Subsystem();
			subsystem.setConnectionProvider((IConnectionProvider) Proxy.newProxyInstance(IConnectionProvider.class.getClassLoader(),
					new Class<?>[] { IConnectionProvider.class },
					(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null));
			subsystem.setConnected(true);
			// a connection the factory does not know is its own clone
			subsystem.setConnection(workload);
			assertEquals(workload, subsystem.newWorkloadConnection());
			subsystem.setConnection(main);
			subsystem.releaseWorkloadConnection(workload);
			workload.close();
			subsystem.refreshConnection();
			assertTrue(subsystem.isConnected());
		}
	}
}
