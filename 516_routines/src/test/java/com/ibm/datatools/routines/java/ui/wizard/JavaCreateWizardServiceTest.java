package com.ibm.datatools.routines.java.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.ui.wizard.CreateWizardServiceExtensionManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;

/**
 * The stored procedure wizard's start page asks the Java language's create wizard service whether
 * to offer its Java choices (package, static or dynamic access, SQLJ).
 */
class JavaCreateWizardServiceTest {

	/** the routines plug-in's service point, and this plug-in's plugin.xml as the workbench reads it */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String routines = "<plugin><extension-point id=\"createWizardService\" name=\"createWizardService\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(routines.getBytes("UTF-8")),
				new RegistryContributor("1", "com.ibm.datatools.routines", null, null), false, null, null, token);
		try (InputStream in = JavaCreateWizardService.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("2", "com.ibm.datatools.routines.java", null, null), false,
					null, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void javaChoicesAreOfferedWhereJavaRoutinesAreConfigured() {
		ICreateWizardService service = CreateWizardServiceExtensionManager.getInstance().getService("Java");

		assertInstanceOf(JavaCreateWizardService.class, service);
		assertTrue(service.hasDomainConfiguration());
	}
}
