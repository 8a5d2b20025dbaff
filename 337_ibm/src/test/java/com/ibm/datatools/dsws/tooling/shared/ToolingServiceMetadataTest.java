/*
 * Each test works only under a JUnit temporary folder. The first writes a service and reads its
 * settings back with a separate properties object, then checks the names derived from "Proj" and
 * "Orders". The second saves two services and lists them back through
 * getAllToolingServiceMetadata. The third checks that a copy from cloneIt can be changed apart
 * from its source, and how operation names are made unique across services.
 */
package com.ibm.datatools.dsws.tooling.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.tooling.DSWSTooling;

/**
 * A service saved by the tooling: the generator's configuration and the tooling's settings written to its metadata
 * folder and read back; its projects and address named after its data project and itself.
 */
class ToolingServiceMetadataTest {

	@TempDir
	Path dir;

	@Test
	void savedServiceKeepsItsSettings() throws Exception {
		// "tomcat" is the server name. The empty app server type leaves no artifact generator, so
		// the context root falls back to project plus service, "ProjOrders".
		ToolingServiceMetadata metadata = new ToolingServiceMetadata("Proj", "Orders", "tomcat", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, dir.toString());
		metadata.getToolingProperties().setProperty(ToolingServiceProperties.KEY_INCLUDE_TEST_CLIENT, "true"); //$NON-NLS-1$
		// Besides the generator configuration, this also writes the server, dirty and deployed
		// keys into the settings file.
		metadata.writeGeneratorConfig();

		assertFalse(metadata.hasExceptions());
		assertTrue(new File(metadata.getPathToGeneratorConfig()).isFile());
		// A fresh object reads the file, proving the setting reached disk and not just memory.
		ToolingServiceProperties read = new ToolingServiceProperties(metadata.getPathToMetadataDir());
		read.readProperties();
		assertTrue(read.isIncludeTestClient());

		assertEquals("ProjOrdersWeb", DSWSProjectUtil.getWebProjectName(metadata)); //$NON-NLS-1$
		assertEquals("ProjOrdersEAR", DSWSProjectUtil.getDeploymentProjectName(metadata)); //$NON-NLS-1$
		// buildURL takes the port from this system property, so it must be set before the call.
		System.setProperty(DSWSTooling.WEB_SERVER_PORT_PROPERTY, "9080"); //$NON-NLS-1$
		assertEquals("http://localhost:9080/ProjOrders/rest", DSWSTooling.buildURL(metadata, "rest")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void projectServicesReadBackFromTheirFolders() throws Exception {
		String root = ToolingServiceMetadata.getRootWebServicesDirectory(dir.toString());
		for (String name : new String[] { "Orders", "Billing" }) { //$NON-NLS-1$ //$NON-NLS-2$
			// Each service's module path is its own folder under root, which is what the listing
			// scans. Only Orders gets a server.
			ToolingServiceMetadata metadata = new ToolingServiceMetadata("Proj", name, "Orders".equals(name) ? "tomcat" : "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					ServiceMetadata.DEFAULT_SERVICE_BINDINGS, root + File.separator + name);
			OperationMetadataGenerator query = new OperationMetadataGenerator("byDept", 0, metadata); //$NON-NLS-1$
			query.setStatementString("SELECT ID FROM EMP WHERE DEPT = :dept"); //$NON-NLS-1$
			metadata.importOperation(query);
			// Orders is saved clean. A missing flag reads as true, so reading back false shows the
			// flag was written.
			metadata.setDirty(!"Orders".equals(name)); //$NON-NLS-1$
			metadata.writeGeneratorConfig();
			assertFalse(metadata.hasExceptions(), String.valueOf(metadata.getExceptions()));
		}
		// A folder with no generator configuration in it is skipped, so the count stays 2.
		new File(root, "notes").mkdirs(); //$NON-NLS-1$

		List<ToolingServiceMetadata> services = ToolingServiceMetadata.getAllToolingServiceMetadata("Proj", root); //$NON-NLS-1$
		assertEquals(2, services.size());
		// The list is sorted by name ignoring case, which puts Billing before Orders.
		ToolingServiceMetadata billing = services.get(0);
		ToolingServiceMetadata orders = services.get(1);
		assertEquals("Billing", billing.getServiceName()); //$NON-NLS-1$
		assertTrue(billing.isDirty());
		// Billing's empty server name is saved as "", which hasServer treats as no server.
		assertFalse(billing.hasServer());
		assertEquals("Orders", orders.getServiceName()); //$NON-NLS-1$
		assertEquals("tomcat", orders.getServerName()); //$NON-NLS-1$
		assertFalse(orders.isDirty());
		assertEquals("byDept", orders.getAllOperationMetadata().get(0).getName()); //$NON-NLS-1$
		// Neither folder is named WebService1, so the search stops at i = 1.
		assertEquals("WebService1", ToolingServiceMetadata.generateUniqueServiceName(dir.toString())); //$NON-NLS-1$
	}

	@Test
	void copyIsEditedApartAndOperationNamesStayUnique() throws Exception {
		ToolingServiceMetadata service = new ToolingServiceMetadata("Proj", "Orders", "tomcat", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, dir.toString());
		OperationMetadataGenerator query = new OperationMetadataGenerator("byDept", 0, service); //$NON-NLS-1$
		query.setStatementString("SELECT ID FROM EMP WHERE DEPT = :dept"); //$NON-NLS-1$
		service.importOperation(query);
		service.setDirty(false);

		// cloneIt writes the configuration into a new DOM document and reads it into the copy, so
		// operations are not shared.
		ToolingServiceMetadata copy = service.cloneIt();
		assertEquals("tomcat", copy.getServerName()); //$NON-NLS-1$
		assertFalse(copy.isDirty());
		assertEquals("SELECT ID FROM EMP WHERE DEPT = :dept", copy.getOperationMetadata("byDept").getStatementString()); //$NON-NLS-1$ //$NON-NLS-2$
		// Renaming in the copy must leave the original's operation as it was.
		copy.renameOperationMetadata("byDept", "byDepartment"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(service.containsOperationMetadata("byDept")); //$NON-NLS-1$
		assertFalse(service.containsOperationMetadata("byDepartment")); //$NON-NLS-1$

		ToolingServiceMetadata[] services = { service, copy };
		// Names are compared ignoring case, so "BYDEPT" matches the original's byDept.
		assertFalse(ToolingServiceMetadata.isOperationNameUnique("BYDEPT", services)); //$NON-NLS-1$
		// The copy holds byDepartment, so the loop tries i = 1 and "byDepartment1" is held by
		// neither service.
		assertEquals("byDepartment1", ToolingServiceMetadata.generateUniqueOperationName("byDepartment", services)); //$NON-NLS-1$ //$NON-NLS-2$
		// A name no service holds comes back unchanged.
		assertEquals("count", ToolingServiceMetadata.generateUniqueOperationName("count", services)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
