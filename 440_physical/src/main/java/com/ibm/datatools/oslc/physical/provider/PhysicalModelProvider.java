/*
 * Turns an Eclipse SQL model rooted at a Database into an RDF/XML string. getRdfString creates an
 * RDF model named from the local host address and the resource's platform path, and picks the root
 * element and the visitor. For each, an extension registered for the database is used when one
 * exists; otherwise it falls back to RDFDatabase or PhysicalVisitor. The element then accepts the
 * visitor against the model's root resource, and the model's RDF/XML is returned. The static
 * nsPrefix map is shared by all instances and passed to every model created.
 */
package com.ibm.datatools.oslc.physical.provider;

import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.ibm.datatools.oslc.client.eclipse.provider.IModelProvider;
import com.ibm.datatools.oslc.client.eclipse.provider.ModelProvider;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.rdf.RDFDatabase;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;
import com.ibm.datatools.oslc.physical.visitor.ConsumerManager;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalVisitor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PhysicalModelProvider extends ModelProvider implements
		IModelProvider {

	/**
	 * Maps each prefix to its namespace URI and is handed to every new RDF model. It is filled
	 * once in the static block and only read afterwards in this class.
	 */
	protected static final Map<String, String> nsPrefix = new HashMap<String, String>();

	/**
	 * Namespace prefixes
	 */
	private static final String NS_PREFIX_RDFS = "rdfs";
	private static final String NS_PREFIX_DC = "dcterms";
	private static final String NS_PREFIX_RDF = "rdf";
	private static final String NS_PREFIX_OSLC = "oslc";

	static {
		// RDF Namespace prefixes
		nsPrefix.put(NS_PREFIX_RDF, RDF.getURI());
		nsPrefix.put(NS_PREFIX_DC, DCTerms.getURI());
		nsPrefix.put(NS_PREFIX_RDFS, RDFS.getURI());
		nsPrefix.put(NS_PREFIX_OSLC, "http://open-services.net/ns/core#");
		nsPrefix.put("data", "http://datatools.im.ibm.com/ns/oslc/data#");
		nsPrefix.put("pdm", "http://open-services.net/ns/am/sql#");
	}

	/**
	 * Any root that is not a Database, null included, yields the empty string and no model is
	 * built.
	 */
	public String getRdfString(SQLObject root) {
		if (root instanceof Database) {
			// The model URI is the host address followed directly by the platform path, with no
			// separator added here. The root must belong to an EMF resource, or eResource() is
			// null and this throws.
			IRDFModel model = createMRDFModel(
					EclipseClientUtil.getLocalHostAddress()
							+ root.eResource().getURI().toPlatformString(false),
					nsPrefix);
			IPhysicalElement db = buildContext((Database) root);
			// The visitor writes into the model as a side effect of traversal, so the RDF/XML can
			// only be read after accept returns.
			db.accept(getVisitor((Database) root), model,
					model.getRootResource());
			return model.getRDFXML();
		} else {
			return "";
		}
	}

	/**
	 * A consumer registered for this database replaces the default wrapper. The default wrapper
	 * uses the database as its own root, which later elements receive through getRoot().
	 */
	private IPhysicalElement buildContext(Database db) {
		IPhysicalElement consumer = PhysicalUtil.getConsumer(db);
		if (consumer != null) {
			return consumer;
		} else {
			return new RDFDatabase(db, db);
		}
	}

	/**
	 * A ConsumerManager visitor for this database wins; otherwise a new PhysicalVisitor is made on
	 * each call.
	 */
	private IPhysicalVisitor getVisitor(Database db) {
		IPhysicalVisitor visitor = ConsumerManager.INSTANCE.getVisitor(db);
		if (visitor != null) {
			return visitor;
		} else {
			return new PhysicalVisitor();
		}
	}
}
