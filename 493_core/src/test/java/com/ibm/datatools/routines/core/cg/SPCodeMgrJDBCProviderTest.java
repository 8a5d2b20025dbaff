package com.ibm.datatools.routines.core.cg;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.SPCodeManager;

/**
 * A procedure copied from a server into a development project without its text gets its CREATE
 * PROCEDURE statement from the development project's JDBC code manager, which this plug-in provides.
 */
class SPCodeMgrJDBCProviderTest {

	/** the development project's routines point and this plug-in's plugin.xml, as the workbench reads them */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String routines = "<plugin><extension-point id=\"spCodeManager\" name=\"spCodeManager\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(routines.getBytes("UTF-8")),
				new RegistryContributor("com.ibm.datatools.project.dev.routines", "com.ibm.datatools.project.dev.routines", null, null),
				false, null, null, token);
		try (InputStream in = SPCodeMgrJDBC.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.routines.core", "com.ibm.datatools.routines.core", null, null),
					false, null, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** the other tests of this part find no registry, as before */
	@AfterAll
	static void release() {
		RegistryProviderFactory.releaseDefault();
	}

	@Test
	void theJdbcCodeManagerWritesTheCopysStatement() {
		assertInstanceOf(SPCodeMgrJDBC.class, SPCodeManager.getCodeManager("JDBC"));
	}

	/** the stored procedure wizard's Java procedure of dynamic SQL (access type 0) is written by the JDBC code manager */
	@Test
	void aDynamicSqlJavaProcedureGetsTheJdbcCodeManager() {
		assertInstanceOf(SPCodeMgrJDBC.class, SPCodeMgrFactory.getSPCodeMgr(0));
	}
}
