package com.ibm.datatools.transform.ui.preferences;

import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;

/**
 * The preference page of the logical to physical data type maps: the databases with a registered data type
 * map (all known databases where none is registered) and the map of the chosen one.
 */
public class LogicalToPhysicalDataTypeMapPage extends AbstractDataTypeMapPage {

	protected void loadDatabaseVendorTypes() {
		Iterator vendors = DataTypeMapVendorRegistry.getInstance().getVendors();
		if (!vendors.hasNext())
			vendors = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getProducts();
		while (vendors.hasNext()) {
			String displayString = getProductDisplayString((String) vendors.next());
			if (displayString.length() > 0 && databaseTypeCombo.indexOf(displayString) < 0)
				databaseTypeCombo.add(displayString);
		}
		if (databaseTypeCombo.getItemCount() > 0)
			databaseTypeCombo.select(0);
	}

	protected AbstractDataTypeMapTable getDataTypeMapTable(Composite parent) {
		return new LogicalToPhysicalDataTypeMapTable(parent);
	}
}
