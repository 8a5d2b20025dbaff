package com.ibm.datatools.routines.java;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.ConfigurationManager;
import com.ibm.datatools.routines.editors.RoutineEditorServiceExtensionManager;
import com.ibm.datatools.routines.java.editors.BuildPaths;
import com.ibm.datatools.routines.java.editors.JavaRoutineEditorService;
import com.ibm.datatools.routines.java.ui.wizard.JavaCreateWizardService;
import com.ibm.datatools.routines.ui.wizard.CreateWizardServiceExtensionManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;

/**
 * What the routines plug-ins ask the Java routines plug-in for, as the workbench reads its plugin.xml.
 */
class JavaRoutineServicesTest {

	/** the points of the development project's routines and of the routines plug-in, and this plug-in's plugin.xml */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, "com.ibm.datatools.project.dev.routines",
				"<plugin><extension-point id=\"buildpath\" name=\"buildpath\"/></plugin>", token);
		contribute(registry, "com.ibm.datatools.routines", "<plugin><extension-point id=\"routineEditorService\" name=\"s\"/>"
				+ "<extension-point id=\"createWizardService\" name=\"w\"/></plugin>", token);
		try (InputStream in = BuildPaths.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.routines.java", "com.ibm.datatools.routines.java", null, null),
					false, null, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** the other tests of this part find no registry, as before */
	@AfterAll
	static void release() {
		RegistryProviderFactory.releaseDefault();
	}

	private static void contribute(IExtensionRegistry registry, String bundle, String xml, Object token) throws Exception {
		registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
				new RegistryContributor(bundle, bundle, null, null), false, null, null, token);
	}

	/** The stored procedure wizard's start page offers its Java choices (package, static or dynamic access, SQLJ). */
	@Test
	void theProcedureWizardOffersJavaChoices() {
		ICreateWizardService service = CreateWizardServiceExtensionManager.getInstance().getService("Java");

		assertInstanceOf(JavaCreateWizardService.class, service);
		assertTrue(service.hasDomainConfiguration());
	}

	/**
	 * Deploying Java routines and copying them into a project ask for the Java build path (Deploy refuses Java
	 * routines without one); a Java routine's editor asks the Java editor service to set up its project.
	 */
	@Test
	void javaRoutinesHaveTheirBuildPathAndEditorService() {
		assertInstanceOf(BuildPaths.class, ConfigurationManager.INSTANCE.getBuildPath("Java"));
		assertInstanceOf(JavaRoutineEditorService.class, RoutineEditorServiceExtensionManager.getInstance().getService("Java"));
	}
}
