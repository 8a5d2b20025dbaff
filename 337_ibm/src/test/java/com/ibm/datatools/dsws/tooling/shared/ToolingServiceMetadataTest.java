package com.ibm.datatools.dsws.tooling.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
		ToolingServiceMetadata metadata = new ToolingServiceMetadata("Proj", "Orders", "tomcat", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, dir.toString());
		metadata.getToolingProperties().setProperty(ToolingServiceProperties.KEY_INCLUDE_TEST_CLIENT, "true"); //$NON-NLS-1$
		metadata.writeGeneratorConfig();

		assertFalse(metadata.hasExceptions());
		assertTrue(new File(metadata.getPathToGeneratorConfig()).isFile());
		ToolingServiceProperties read = new ToolingServiceProperties(metadata.getPathToMetadataDir());
		read.readProperties();
		assertTrue(read.isIncludeTestClient());

		assertEquals("ProjOrdersWeb", DSWSProjectUtil.getWebProjectName(metadata)); //$NON-NLS-1$
		assertEquals("ProjOrdersEAR", DSWSProjectUtil.getDeploymentProjectName(metadata)); //$NON-NLS-1$
		System.setProperty(DSWSTooling.WEB_SERVER_PORT_PROPERTY, "9080"); //$NON-NLS-1$
		assertEquals("http://localhost:9080/ProjOrders/rest", DSWSTooling.buildURL(metadata, "rest")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
