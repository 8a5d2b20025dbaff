package com.ibm.datatools.oslc.core.rdf;

import java.io.StringReader;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.shared.JenaException;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.core.rdf.model.RDFWriteModel;

/**
 * Reads RDF text back into a model.
 */
public class RDFUtil {

	/**
	 * Parses RDF/XML into a model under the local base, with the text's namespace prefixes.
	 * 
	 * @throws JenaException when the text is no RDF/XML
	 */
	public static IRDFModel constructModel(String rdfXml) throws JenaException {
		Model model = ModelFactory.createDefaultModel();
		model.read(new StringReader(rdfXml), RDFWriteModel.LOCAL_BASE, "RDF/XML");
		return new ReadModel(model);
	}

	private static class ReadModel extends RDFWriteModel {
		ReadModel(Model model) {
			super(model, "");
		}
	}
}
