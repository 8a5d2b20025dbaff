/*
 * Wraps a Jena model and turns resource names into absolute URIs against a base fixed at
 * construction; writers build a graph through the IRDFModel calls and serialize it with getRDFXML,
 * and RDFUtil wraps a parsed model through the protected constructor.
 */
package com.ibm.datatools.oslc.core.rdf.model;

import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Pattern;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

/**
 * An RDF model on a Jena graph. A resource name that is no absolute URI is put under the base; an
 * empty or relative base is itself put under {@link #LOCAL_BASE}, since RDF/XML holds only
 * absolute URIs.
 */
public class RDFWriteModel implements IRDFModel {

	/** The base of resources of a model whose own base is no absolute URI. */
	public static final String LOCAL_BASE = "urn:oslc:local:";

	private static final Pattern ABSOLUTE = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*:.*");

	protected final Model model;
	protected final String base;

	public RDFWriteModel(String base) {
		this(base, null);
	}

	public RDFWriteModel(String base, Map<String, String> namespaces) {
		// Prefixes are set after the delegating call, which Java requires to come first; a null
		// map leaves the model without prefixes.
		this(ModelFactory.createDefaultModel(), base);
		if (namespaces != null) {
			model.setNsPrefixes(namespaces);
		}
	}

	protected RDFWriteModel(Model model, String base) {
		this.model = model;
		String b = base == null ? "" : base;
		// Null counts as empty, so an empty base becomes LOCAL_BASE itself and "host/oslc/client/"
		// becomes "urn:oslc:local:host/oslc/client/".
		this.base = ABSOLUTE.matcher(b).matches() ? b : LOCAL_BASE + b;
	}

	protected String toURI(String name) {
		if (name == null) {
			// A null name means the base itself, the same resource getRootResource returns.
			return base;
		}
		return ABSOLUTE.matcher(name).matches() ? name : base + name;
	}

	public Resource getRootResource() {
		return model.createResource(base);
	}

	public Resource createResource(String name) {
		return model.createResource(toURI(name));
	}

	public Property createProperty(String uri) {
		return model.createProperty(uri);
	}

	public Resource addNodeProperty(Resource subject, String predicate, String name) {
		return addNodeProperty(subject, predicate, createResource(name));
	}

	public Resource addNodeProperty(Resource subject, String predicate, Resource object) {
		model.add(subject, createProperty(predicate), object);
		return object;
	}

	public void addStringProperty(Resource subject, String predicate, String value) {
		if (value != null) {
			model.add(subject, createProperty(predicate), value);
		}
	}

	public Resource getResource(Resource subject, String predicate, String name) {
		// Creating the resource only makes a handle and adds no statement, so this lookup leaves
		// the graph unchanged.
		Resource object = model.createResource(toURI(name));
		return model.contains(subject, createProperty(predicate), object) ? object : null;
	}

	public RDFNode getResource(Resource subject, String predicate) {
		Statement statement = subject.inModel(model).getProperty(createProperty(predicate));
		return statement == null ? null : statement.getObject();
	}

	public java.util.List<Statement> listStatements() {
		StmtIterator it = model.listStatements();
		try {
			// The statements are copied into a list and the iterator is closed in every case, so
			// callers may change the model while walking the result.
			return it.toList();
		} finally {
			it.close();
		}
	}

	public boolean isEmpty() {
		return model.isEmpty();
	}

	public String getRDFXML() {
		StringWriter out = new StringWriter();
		// The abbreviated form nests resources where it can and uses the prefixes given at
		// construction.
		model.write(out, "RDF/XML-ABBREV");
		return out.toString();
	}

	public Model getModel() {
		return model;
	}
}
