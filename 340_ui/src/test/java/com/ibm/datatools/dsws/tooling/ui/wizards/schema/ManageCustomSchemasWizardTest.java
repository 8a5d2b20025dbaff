package com.ibm.datatools.dsws.tooling.ui.wizards.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

/**
 * Manage Custom Schemas on a web service: a schema file added to a copy of the service, written with it at Finish
 * and read back; the service shown in the tree is the one written.
 */
class ManageCustomSchemasWizardTest {

	@TempDir
	Path dir;

	/** A wizard takes its images from the display's resources (under Xvfb here). */
	@BeforeAll
	static void display() {
		Display.getDefault();
	}

	@Test
	void addedSchemaIsSavedWithTheService() throws Exception {
		String root = ToolingServiceMetadata.getRootWebServicesDirectory(dir.toString());
		ToolingServiceMetadata service = new ToolingServiceMetadata("Proj", "Staff", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, root + File.separator + "Staff"); //$NON-NLS-1$
		service.writeGeneratorConfig();
		WebServiceFolder folder = new WebServiceFolder();
		folder.init(null, service);
		Path xsd = Files.writeString(dir.resolve("staff.xsd"), //$NON-NLS-1$
				"<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:staff\">" //$NON-NLS-1$
						+ "<xs:element name=\"member\" type=\"xs:string\"/></xs:schema>", StandardCharsets.UTF_8); //$NON-NLS-1$

		ManageCustomSchemasWizard wizard = new ManageCustomSchemasWizard(folder);
		assertEquals("urn:staff", wizard.addSchema(xsd.toString())); //$NON-NLS-1$
		assertFalse(service.getSchemaManager().getCustomSchemas().containsKey("urn:staff")); //$NON-NLS-1$

		assertTrue(wizard.performFinish());
		assertTrue(folder.getMetadata().getSchemaManager().getCustomSchemas().containsKey("urn:staff")); //$NON-NLS-1$
		ToolingServiceMetadata saved = ToolingServiceMetadata.getAllToolingServiceMetadata("Proj", root).get(0); //$NON-NLS-1$
		assertTrue(saved.getSchemaManager().getCustomSchemas().containsKey("urn:staff")); //$NON-NLS-1$
		assertTrue(saved.isDirty());
	}
}
