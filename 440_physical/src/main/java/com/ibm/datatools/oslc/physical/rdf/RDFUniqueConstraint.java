/*
 * Wraps a unique or primary-key constraint for the RDF export. accept lets the visitor build the
 * constraint's resource. It then adds one sql#columns link from that resource to a resource for
 * each member column, in member order. Column resources are keyed by the column's id, so a column
 * that already has a resource under the parent gets that resource linked rather than a second
 * copy.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class RDFUniqueConstraint extends PhysicalElement implements IPhysicalElement {

	protected UniqueConstraint constraint;
	
	public RDFUniqueConstraint(){
		
	}
	
	public RDFUniqueConstraint(UniqueConstraint object, SQLObject root){
		this.constraint = object;
		this.root = root;
	}
	
	public void setElement(SQLObject object){
		constraint = (UniqueConstraint) object;
	}
	
	public SQLObject getElement(){
		return constraint;
	}
	
	/**
	 * PrimaryKey is a subtype of UniqueConstraint, so one wrapper serves both kinds and this test
	 * tells them apart.
	 */
	public boolean isPrimaryKey(){
		return (constraint instanceof PrimaryKey);
	}
	
	@Override
	public Resource accept(IPhysicalVisitor visitor, IRDFModel rdfModel, Resource parent) {
		Resource resource = visitor.visit(this, rdfModel, parent);
		
		// The search runs under the parent, not under the constraint's own resource, so column
		// resources sit beside the constraint.
		List<?> keys = getKeys(rdfModel, parent, "http://open-services.net/ns/am/sql#Column");
		for (Object key : keys){
			Resource r = (Resource) key;
			rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#columns", r);
		}
		
		return resource;
	}
	
	/**
	 * Returns resources for the columns referenced in this constraint,
	 * creating them under the parent when they do not exist yet.
	 */
	private List<Resource> getKeys(IRDFModel rdfModel, Resource parent, String predicate){
		ArrayList<Resource> list = new ArrayList<Resource>();
		Iterator iter = constraint.getMembers().iterator();
		while (iter.hasNext()) {
			Column col = (Column) iter.next();
			// A resource created here has its type set to the predicate string itself, the
			// sql#Column URI.
			Resource r = PhysicalUtil.findCreateResource(rdfModel, parent, predicate, EclipseClientUtil.getId(col));
			list.add(r);
		}
		return list;
	}

}
