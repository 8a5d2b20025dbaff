/*
 * Contract for turning a SQL schema root object into its RDF text.
 */
package com.ibm.datatools.oslc.client.eclipse.provider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IModelProvider {

	public String getRdfString(SQLObject root);
	
}
