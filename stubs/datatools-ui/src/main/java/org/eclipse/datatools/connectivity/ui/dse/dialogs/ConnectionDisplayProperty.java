// Stands in for the data tools connectivity UI's ConnectionDisplayProperty (connectivity.ui.dse): one
// name and value row of a connection's properties as a dialog shows them.
package org.eclipse.datatools.connectivity.ui.dse.dialogs;

public class ConnectionDisplayProperty {

	private final String propertyName;
	private final String value;

	public ConnectionDisplayProperty(String propertyName, String value) {
		this.propertyName = propertyName;
		this.value = value;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getValue() {
		return value;
	}
}
