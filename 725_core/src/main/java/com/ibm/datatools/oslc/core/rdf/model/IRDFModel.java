package com.ibm.datatools.oslc.core.rdf.model;

import java.util.List;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

/**
 * An RDF graph the OSLC providers describe their resources in. Resources are named relative to
 * the model's base unless the name is an absolute URI; predicates are full URIs.
 */
public interface IRDFModel {

	/** The resource the model is about (named by the base). */
	Resource getRootResource();

	Resource createResource(String name);

	Property createProperty(String uri);

	/** Links the subject to the named resource by the predicate and returns that resource. */
	Resource addNodeProperty(Resource subject, String predicate, String name);

	/** Links the subject to the object by the predicate and returns the object. */
	Resource addNodeProperty(Resource subject, String predicate, Resource object);

	/** Adds a text value; a null value adds nothing. */
	void addStringProperty(Resource subject, String predicate, String value);

	/** The named resource the subject links to by the predicate, or null. */
	Resource getResource(Resource subject, String predicate, String name);

	/** The first value of the subject for the predicate, or null. */
	RDFNode getResource(Resource subject, String predicate);

	List<Statement> listStatements();

	boolean isEmpty();

	/** The model as RDF/XML. */
	String getRDFXML();
}
