package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Vector;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The new physical model wizard's template page: the templates supplied in the plug-in's templates folder.
 */
class SuppliedTemplatesTest {

	/** Outside the workbench: an empty extension registry, and the plug-in's bundle entries read from this build's classes. */
	private static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DMPlugin.getDefault() == null) {
			File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			DMPlugin ui = new DMPlugin();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? entry(classes, (String) args[0])
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	/** A bundle entry as the framework gives it: null where there is none, a folder's ending in a slash. */
	private static URL entry(File root, String path) throws Exception {
		File file = new File(root, path);
		return file.exists() ? file.toURI().toURL() : null;
	}

	@Test
	void thePhysicalModelPageListsTheBlankModelOfTheSuppliedTemplates() throws Exception {
		platform();
		String folder = new CreateFromTemplateWizardPage("templates", null).getTemplateInstallLocation().toOSString();

		TypesAndTemplatesParser parser = new TypesAndTemplatesParser("types");
		parser.getFileTypes().setAllowedFileType(Template.PHYSICAL_MODEL);
		parser.getFileTypes().setAllowedProduct("DB2 UDB");
		parser.parse(folder);

		Vector<?> templates = parser.getFileTypes().getTemplates();
		assertEquals(1, templates.size());
		assertEquals("com.ibm.datatools.core.ui.template.EmptyModelTemplate", ((Template) templates.get(0)).getId());
	}
}
