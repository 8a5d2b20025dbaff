package com.ibm.datatools.adm.db2.luw.ui.internal.reorg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.ITabItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

import com.ibm.datatools.adm.db2.luw.ui.internal.TaskAssistantCommandsTest;
import com.ibm.datatools.adm.db2.luw.ui.internal.TestRegistry;
import com.ibm.datatools.adm.ui.internal.editor.PropertySection;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The reorg table task's page shows the tabs this plug-in registers under the contributor ID its
 * action hands the input (ReorgPropertySection's), read from this plug-in's plugin.xml as the
 * workbench reads it.
 */
@SuppressWarnings("restriction")
public class ReorgTabsTest {

	/**
	 * The tabbed properties plug-in names its extension points by its bundle (FrameworkUtil); outside
	 * the platform its classes get this stand-in bundle of that name.
	 */
	public static class TabbedPropertiesBundle implements FrameworkUtilHelper {
		public Optional<Bundle> getBundle(Class<?> classFromBundle) {
			if (!classFromBundle.getName().startsWith("org.eclipse.ui.internal.views.properties.tabbed")) //$NON-NLS-1$
				return Optional.empty();
			return Optional.of((Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "org.eclipse.ui.views.properties.tabbed" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@BeforeAll
	public static void platform() throws Exception {
		Display.getDefault();
		TaskAssistantCommandsTest.registry();
		TestRegistry.contribute("org.eclipse.ui.views.properties.tabbed", pluginXml(TabbedPropertySheetPage.class)); //$NON-NLS-1$
		TestRegistry.contribute("com.ibm.datatools.adm.db2.luw.ui", pluginXml(ReorgDBTA.class)); //$NON-NLS-1$
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
	}

	/** the plugin.xml of the plug-in (jar or classes folder) that holds the class */
	private static InputStream pluginXml(Class<?> of) throws Exception {
		URL at = of.getProtectionDomain().getCodeSource().getLocation();
		return (at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml")).openStream(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static LUWTable table() {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		database.setName("SAMPLE"); //$NON-NLS-1$
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES"); //$NON-NLS-1$
		database.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		table.setSchema(schema);
		return table;
	}

	@Test
	public void reorgPageShowsTheReorgTabs() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			final ReorgTAInput input = new ReorgTAInput(new Object[] { table() }, ReorgPropertySection.CONTRIBUTOR_ID);
			ReorgDBTA ta = new ReorgDBTA() {
				{
					setInput(input);
				}
			};
			input.setTa(ta);
			TaskAssistantPage page = new TaskAssistantPage(ta, shell, "Reorg"); //$NON-NLS-1$
			new PropertySection(page, page.getForm().getBody(), input);

			// the tabs as the first tab's section hands them to the task assistant
			List<String> labels = new ArrayList<String>();
			for (ITabItem tab : ta.getTabList())
				labels.add(tab.getText());
			assertEquals(List.of("Image", "Schedule"), labels); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}
}
