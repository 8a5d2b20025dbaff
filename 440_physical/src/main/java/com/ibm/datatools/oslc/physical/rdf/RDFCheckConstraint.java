/*
 * Wraps a CheckConstraint so a visitor can turn it into an RDF resource, exposing the constraint's
 * search condition text for the visitor to read. It adds no child links of its own, unlike tables
 * or keys.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RDFCheckConstraint extends PhysicalElement implements IPhysicalElement {

	protected CheckConstraint check;

	public RDFCheckConstraint() {
	}

	/**
	 * The parameter named index is the check constraint itself. root is kept so getRoot() returns
	 * it.
	 */
	public RDFCheckConstraint(CheckConstraint index, SQLObject root) {
		this.check = index;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.check = (CheckConstraint) obj;
	}

	@Override
	public SQLObject getElement() {
		return check;
	}

	/**
	 * Throws NullPointerException when no element is set or the constraint has no search
	 * condition. Otherwise it returns the condition's SQL text.
	 */
	public String getPredicate() {
		return check.getSearchCondition().getSQL();
	}

	@Override
	public Resource accept(IPhysicalVisitor visitor, IRDFModel rdfModel,
			Resource parent) {
		Resource resource = visitor.visit(this, rdfModel, parent);
		return resource;
	}
}
