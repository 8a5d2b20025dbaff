// Stands in for org.eclipse.datatools.sqltools.ddlgen.internal.ui.FEUiPlugin of the data tools' DDL
// generation UI (sqltools.ddlgen.ui, not served): the plug-in its pages ask for their bundle (whose ID
// qualifies their help contexts), here the bundle that holds the DDL generation wizard.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class FEUiPlugin extends AbstractUIPlugin {

	private static FEUiPlugin plugin;

	public static synchronized FEUiPlugin getDefault() {
		if (plugin == null) {
			plugin = new FEUiPlugin();
		}
		return plugin;
	}
}
