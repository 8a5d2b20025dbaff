/*
 * Gives subclasses a helper that builds an RDF write model with the given namespaces, always using
 * an empty base.
 */
package com.ibm.datatools.oslc.client.eclipse.provider;

import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.core.rdf.model.RDFWriteModel;

import java.util.Map;

public abstract class ModelProvider  {


	public IRDFModel createMRDFModel(String base, Map<String, String> namespaces) {
		base = "";
		IRDFModel modelDesc= new RDFWriteModel(base, namespaces);
		return modelDesc;
	}

}
