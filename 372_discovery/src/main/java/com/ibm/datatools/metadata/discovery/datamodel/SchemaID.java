/*
 * Identifies a schema by its URI, the schema object and a root name.
 */
package com.ibm.datatools.metadata.discovery.datamodel;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xsd.XSDSchema;

public class SchemaID {
	private org.eclipse.xsd.XSDSchema _schema;

	private String _rootName;

	private URI _uri;

	public SchemaID(URI uri, XSDSchema s, String r) {
		_rootName = r;
		_schema = s;
		_uri = uri;
	}

	/**
	 * Matches only the same schema instance, compared by reference, with an equal root name; a
	 * null argument gives false.
	 */
	public boolean equals(SchemaID id) {
		if (id != null) {
			if (id._schema == _schema) // same input and rootnode
			{
				if (id._rootName.equals(_rootName)) {
					return true;
				} else
				{
					return false;
				}

			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For a URI "a.xsd" and root "Order", hashes the text "a.xsdOrder".
		String hashString = _uri.toString().concat(_rootName);
		return hashString.hashCode();
	}

	public static void main(String[] args) {
		;
	}
}
