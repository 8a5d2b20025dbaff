// Stands in for the data tools SQL tools core's DatabaseVendorDefinitionId (sqltools.core): a database
// product and version, the key of its database definition.
package org.eclipse.datatools.sqltools.core;

public class DatabaseVendorDefinitionId {

	private final String productName;
	private final String version;

	public DatabaseVendorDefinitionId(String productName, String version) {
		this.productName = productName;
		this.version = version;
	}

	public boolean equals(Object o) {
		return o instanceof DatabaseVendorDefinitionId && String.valueOf(productName).equals(String.valueOf(((DatabaseVendorDefinitionId) o).productName))
				&& String.valueOf(version).equals(String.valueOf(((DatabaseVendorDefinitionId) o).version));
	}

	public int hashCode() {
		return String.valueOf(productName).hashCode() * 31 + String.valueOf(version).hashCode();
	}

	public String toString() {
		return productName + "_" + version; //$NON-NLS-1$
	}
}
