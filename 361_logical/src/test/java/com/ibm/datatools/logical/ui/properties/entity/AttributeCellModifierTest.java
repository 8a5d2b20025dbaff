package com.ibm.datatools.logical.ui.properties.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The cell modifier of an entity's attribute table (Properties view), as the table's viewer calls it:
 * a plain attribute made required, the required flag of a primary key member kept, the attribute
 * renamed, a first default value given.
 */
class AttributeCellModifierTest {

	@Test
	void attributeEditedInPlace() throws Exception {
		IExtensionRegistry current = RegistryFactory.getRegistry();
		if (current == null || current.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null //$NON-NLS-1$ //$NON-NLS-2$
				|| current.getExtensionPoint("com.ibm.datatools.core.ui", "set") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			if (current != null) {
				RegistryProviderFactory.releaseDefault();
			}
			// outside the workbench: the data tools extension points (containment) and the core's extensions
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the core user interface plug-in, whose bundle the commands' texts are read from
			DMPlugin ui = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		if (LogicalPlugin.getDefault() == null) {
			new LogicalPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		ResourceLoader TEXTS = ResourceLoader.getResourceLoader();
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		com.ibm.db.models.logical.Package pkg = f.createPackage();
		Entity entity = f.createEntity();
		entity.setName("ORDER");
		pkg.getContents().add(entity);
		Attribute id = f.createAttribute();
		id.setName("ID");
		id.setDataType("INTEGER");
		entity.getAttributes().add(id);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/orders.ldm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, pkg);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			AttributeTable attributeTable = new AttributeTable(shell, factory, null, new AttributeDetails());
			// the row as the table's viewer gives it to the cell modifier (its data is the attribute;
			// the table's own input needs the entity's workspace project for its domain models)
			TableItem row = new TableItem(new Table(shell, SWT.NONE), SWT.NONE);
			row.setData(id);

			AttributeCellModifier modifier = new AttributeCellModifier(attributeTable);
			String pk = TEXTS.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT");
			String required = TEXTS.queryString("ATTRIBUTE_REQUIRED_TEXT");
			assertEquals(Boolean.FALSE, modifier.getValue(id, pk));
			assertTrue(modifier.canModify(id, pk));

			// a plain attribute is made required; a primary key member keeps its setting
			modifier.modify(row, required, Boolean.TRUE);
			assertTrue(id.isRequired());
			PrimaryKey key = f.createPrimaryKey();
			entity.getKeys().add(key);
			key.getAttributes().add(id);
			assertEquals(Boolean.TRUE, modifier.getValue(id, pk));
			modifier.modify(row, required, Boolean.FALSE);
			assertTrue(id.isRequired());

			modifier.modify(row, TEXTS.queryString("ATTRIBUTE_NAME_TEXT"), "ORDER_ID");
			assertEquals("ORDER_ID", id.getName());
			assertFalse(modifier.canModify(id, "no such column"));

			// a first default value, typed into the default value cell
			attributeTable.getDefaultValueCombo().setText("0"); //$NON-NLS-1$
			modifier.modify(row, TEXTS.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"), Integer.valueOf(-1));
			assertEquals("0", id.getDefaultValue()); //$NON-NLS-1$
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
