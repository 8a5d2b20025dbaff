package com.ibm.datatools.logical.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Vector;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

/**
 * The new logical data model wizard's templates: the blank logical model supplied with the core user interface
 * plug-in, found where the wizard looks and read as the wizard reads it, as a model of the current version.
 */
class SuppliedLogicalTemplateTest {

	private static final String FOLDER = "templates/LogicalModel/"; //$NON-NLS-1$

	/** The core user interface plug-in outside the workbench: its bundle holds the supplied templates, copied to root. */
	private static void platform(Path root) throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Files.createDirectories(root.resolve(FOLDER));
		for (String name : new String[] { "BlankLogicalModel.ve", "BlankLogicalModel.ldm" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = DMPlugin.class.getResourceAsStream("/" + FOLDER + name)) { //$NON-NLS-1$
				Files.copy(in, root.resolve(FOLDER + name));
			}
		}
		DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName())
						? (root.resolve((String) args[0]).toFile().exists() ? root.resolve((String) args[0]).toUri().toURL() : null)
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	@Test
	void theBlankLogicalModelIsListedAndReadsAsOnePackage(@TempDir Path root) throws Exception {
		platform(root);
		TypesAndTemplatesParser parser = new TypesAndTemplatesParser("types"); //$NON-NLS-1$
		parser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);
		parser.parse(LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());

		Vector<?> templates = parser.getFileTypes().getTemplates();
		assertEquals(1, templates.size());
		Template template = (Template) templates.get(0);
		assertEquals("com.ibm.datatools.core.ui.template.BlankLogicalModelTemplate", template.getId()); //$NON-NLS-1$

		LogicalDataModelPackage.eINSTANCE.getNsURI();
		Resource model = ResourceUtil.importFromTemplate(URI.createFileURI(new File(root.toFile(), "New.ldm").getPath()), //$NON-NLS-1$
				new FileInputStream(template.getFilename()), new HashMap<Object, Object>());
		assertEquals(1, model.getContents().size());
		assertInstanceOf(com.ibm.db.models.logical.Package.class, model.getContents().get(0));
		// a model of the current version: no older model's migration runs on it, no unknown version is reported
		assertEquals(ModelVersion.CURRENT_VERSION, ((DataModelResource) model).getVersion());
	}
}
