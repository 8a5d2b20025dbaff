// Stands in for the data tools IDriverUIContributorInformation (connectivity.ui): the page a driver's
// connection UI writes its connection properties to.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

public interface IDriverUIContributorInformation {
	public Properties getProperties();

	public void setProperties(Properties properties);
}
