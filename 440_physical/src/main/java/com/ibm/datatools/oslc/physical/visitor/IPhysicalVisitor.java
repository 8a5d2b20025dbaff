/*
 * Vendor-specific visitor that writes each kind of physical model element into the RDF model and
 * returns the resource that stands for it. Every wrapper's accept calls visit(this, ...), so the
 * overload is picked by the wrapper's static type, and r is the parent resource passed to accept.
 */
package com.ibm.datatools.oslc.physical.visitor;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.rdf.RDFCheckConstraint;
import com.ibm.datatools.oslc.physical.rdf.RDFColumn;
import com.ibm.datatools.oslc.physical.rdf.RDFDatabase;
import com.ibm.datatools.oslc.physical.rdf.RDFForeignKey;
import com.ibm.datatools.oslc.physical.rdf.RDFIndex;
import com.ibm.datatools.oslc.physical.rdf.RDFSchema;
import com.ibm.datatools.oslc.physical.rdf.RDFTable;
import com.ibm.datatools.oslc.physical.rdf.RDFTrigger;
import com.ibm.datatools.oslc.physical.rdf.RDFUniqueConstraint;
import com.ibm.datatools.oslc.physical.rdf.RDFView;

public interface IPhysicalVisitor {

	public Resource visit(RDFDatabase element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFSchema element, IRDFModel rdfModel, Resource r);	
	public Resource visit(RDFTable element, IRDFModel rdfModel, Resource r);
	/**
	 * RDFView and RDFUniqueConstraint attach their column, index and trigger links to the resource
	 * their overload returns.
	 */
	public Resource visit(RDFView element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFColumn element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFUniqueConstraint element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFIndex element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFForeignKey element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFCheckConstraint element, IRDFModel rdfModel, Resource r);
	public Resource visit(RDFTrigger element, IRDFModel rdfModel, Resource r);
}
