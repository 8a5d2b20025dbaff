package com.ibm.datatools.transform.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.ui.TransformToLogicalTest;

/**
 * The data type map preference pages of a product that no vendor map resource is declared for (none is, here): its
 * table opens empty, and the maps its user adds are kept under the product, where the transforms read them.
 */
class DataTypeMapTableTest {

	@BeforeAll
	static void platform() throws Exception {
		TransformToLogicalTest.platform();
		// the platform's preferences, outside the workbench: its configuration and instance areas in a new folder
		URL area = Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
				public Object getService() {
					return location;
				}
			});
		}
	}

	@Test
	void aProductWithoutAVendorMapKeepsTheMapsItsUserAdds() {
		String product = "DB2 UDB"; //$NON-NLS-1$
		String display = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, "V10.5") //$NON-NLS-1$
				.getProductDisplayString();
		Shell shell = new Shell();
		try {
			LogicalToPhysicalDataTypeMapTable table = new LogicalToPhysicalDataTypeMapTable(shell);
			table.loadTypeMapsFromPreference(display);
			assertEquals(0, table.dataTypeMapTable.getItemCount());

			table.onNewSelected(null);
			table.performOk(product);
			// kept under the product, where the logical to physical transform reads its maps
			DataTypeMapList kept = new DataTypeMapList();
			kept.parseTypeMapListFromPreferenceString(
					new InstanceScope().getNode("com.ibm.datatools.core.ui").get("transform_data_type_map_set_" + product, "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			assertEquals(1, kept.getTypeMaps().size());
			LogicalToPhysicalDataTypeMapTable reopened = new LogicalToPhysicalDataTypeMapTable(shell);
			reopened.loadTypeMapsFromPreference(display);
			assertEquals(1, reopened.dataTypeMapTable.getItemCount());

			// the other direction's maps of the product are its own
			PhysicalToLogicalDataTypeMapTable back = new PhysicalToLogicalDataTypeMapTable(shell);
			back.loadTypeMapsFromPreference(display);
			assertEquals(0, back.dataTypeMapTable.getItemCount());
		} finally {
			shell.dispose();
		}
	}
}
