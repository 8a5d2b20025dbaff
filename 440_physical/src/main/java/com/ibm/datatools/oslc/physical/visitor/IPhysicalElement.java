/*
 * Contract for wrappers of SQL model objects: setElement binds the object, the getters describe
 * it, and accept hands the wrapper to a visitor.
 */
package com.ibm.datatools.oslc.physical.visitor;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IPhysicalElement {
	
	public void setElement(SQLObject object);
	public String getName();
	public String getId();
	public String getFullName();
	public String getDescription();
	public SQLObject getRoot();
		
	public Resource accept(IPhysicalVisitor visitor,IRDFModel rdfModel, Resource r);

}
