package com.ibm.datatools.db2.iseries.ui.properties.index;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The Encoded vector box of an iSeries table's index (its section shows only for indexes of iSeries
 * tables) shows and sets the index's encodedVector.
 */
class EncodedVectorIndexTest {

	@BeforeAll
	static void platform() throws Exception {
		// the registry stand-in the part's other tests use; the command manager of the data tools core
		DefinitionRegistryStandIn.install();
		// the core UI plug-in's points (the set command providers the set command asks)
		if (RegistryFactory.getRegistry().getExtensionPoint("com.ibm.datatools.core.ui", "set") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			URL jar = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try (InputStream in = xml.openStream()) {
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), //$NON-NLS-1$
						false, null, null, DefinitionRegistryStandIn.TOKEN);
			}
		}
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// the core UI plug-in whose texts the set command reads, on a bundle that answers its entries from its jar
		DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
		if (ui.getBundle() == null) {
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
	}

	@Test
	void anIndexOfAnISeriesTableIsMadeAnEncodedVectorIndex() {
		ISeriesTable table = ISeriesFactory.eINSTANCE.createISeriesTable();
		DB2Index index = DB2ModelFactory.eINSTANCE.createDB2Index();
		index.setTable(table);
		DB2Index luwIndex = DB2ModelFactory.eINSTANCE.createDB2Index();
		luwIndex.setTable(LUWFactory.eINSTANCE.createLUWTable());
		ISeriesIndexFilter filter = new ISeriesIndexFilter();
		assertTrue(filter.select(index));
		assertFalse(filter.select(luwIndex));

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			EncodedVectorIndex element = new EncodedVectorIndex(shell, factory, null);
			Button box = (Button) element.getAttachedControl();
			element.update(index, false);
			assertFalse(box.getSelection());
			assertTrue(box.getEnabled());

			box.setSelection(true);
			box.notifyListeners(SWT.Selection, null);
			assertTrue(index.isEncodedVector());

			element.update(index, true);
			assertTrue(box.getSelection());
			assertFalse(box.getEnabled());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
