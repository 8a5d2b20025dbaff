// Stands in for the data tools DataSourceExplorerView (connectivity.ui): the data source explorer, a
// common navigator (view org.eclipse.datatools.connectivity.DataSourceExplorerNavigator) whose input
// is the served connectivity bundle's profile manager.
package org.eclipse.datatools.connectivity.ui.dse.views;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.navigator.CommonNavigator;

public class DataSourceExplorerView extends CommonNavigator {

	protected Object getInitialInput() {
		return ProfileManager.getInstance();
	}
}
