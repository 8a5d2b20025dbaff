/*
 * Wraps an SQL model trigger so a vendor visitor can write it into the RDF model; accept only
 * calls the visitor's trigger overload and adds no child links, unlike views and constraints.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;

public class RDFTrigger extends PhysicalElement implements IPhysicalElement {

	protected Trigger trigger;
	
	public RDFTrigger(){
		
	}
	
	public RDFTrigger(Trigger object, SQLObject root){
		this.trigger = object;
		this.root = root;
	}
	
	public void setElement(SQLObject object){
		trigger = (Trigger) object;
	}
	
	public SQLObject getElement(){
		return trigger;
	}
	
	/**
	 * Returns the SQL text of the first action statement alone, which must be an
	 * SQLStatementDefault, and an empty string when the trigger has no action statements.
	 */
	public String getActionStatement(){
		EList stmt = trigger.getActionStatement();
		if(stmt.size() > 0){
			SQLStatementDefault txt = (SQLStatementDefault) stmt.get(0);
			return txt.getSQL();
		}
		return "";
	}
	
	@Override
	public Resource accept(IPhysicalVisitor visitor, IRDFModel rdfModel, Resource parent) {
		Resource resource = visitor.visit(this, rdfModel, parent);
		return resource;
	}
}
