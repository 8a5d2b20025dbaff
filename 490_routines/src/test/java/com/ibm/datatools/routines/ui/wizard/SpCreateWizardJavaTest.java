package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.newlauncher.NewLauncherPlugin;
import com.ibm.datatools.newlauncher.wizards.NewLauncherElement;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

/**
 * New Stored Procedure's start page offers the languages of the launcher's wizards of its category; Java is one of
 * them, and the launcher goes on to the Java stored procedure wizard.
 */
public class SpCreateWizardJavaTest {

	/** the launcher's extension point and this plug-in's plugin.xml, as the workbench reads them */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		for (Class<?> plugin : new Class<?>[] { NewLauncherPlugin.class, RoutinesPlugin.class }) {
			String at = plugin.getProtectionDomain().getCodeSource().getLocation().toString();
			String id = plugin == NewLauncherPlugin.class ? "com.ibm.datatools.newlauncher" : "com.ibm.datatools.routines"; //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")).openStream()) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				registry.addContribution(in, new RegistryContributor(id, id, null, null), false, null, null, token);
			}
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	/** the other tests of this part find no registry, as before */
	@AfterAll
	static void release() {
		RegistryProviderFactory.releaseDefault();
	}

	@Test
	void theLauncherOffersJavaAndGoesOnToTheJavaWizard() {
		IConfigurationElement java = Arrays.stream(NewLauncherPlugin.getDefault().getContributions("new-stored-procedure")) //$NON-NLS-1$
				.filter(c -> "Java".equals(c.getAttribute("language"))).findFirst().orElse(null); //$NON-NLS-1$ //$NON-NLS-2$
		IWizard wizard = new NewLauncherElement(java).getWizard();
		assertEquals(RoutinesMessages.SP_CREATE_WIZARD_TITLE_JAVA, wizard.getWindowTitle());
	}
}
