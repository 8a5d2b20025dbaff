/*
 * Wraps an Index for RDF output. After the visitor creates the index resource, accept links it
 * through sql#columns to one resource per member column. Each column resource comes from
 * PhysicalUtil.findCreateResource, keyed by column id under the parent passed in, with the
 * sql#Column type string as the predicate argument.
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

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class RDFIndex extends PhysicalElement implements IPhysicalElement {

	protected Index index;

	public RDFIndex() {
	}

	public RDFIndex(Index index, SQLObject root) {
		this.index = index;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.index = (Index) obj;
	}

	@Override
	public SQLObject getElement() {
		return index;
	}

	@Override
	public Resource accept(IPhysicalVisitor visitor, IRDFModel rdfModel,
			Resource parent) {
		Resource resource = visitor.visit(this, rdfModel, parent);
		for (Resource r : getKeys(rdfModel, parent,
				"http://open-services.net/ns/am/sql#Column")) {
			rdfModel.addNodeProperty(resource,
					"http://open-services.net/ns/am/sql#columns", r);
		}
		return resource;
	}

	/**
	 * Each member is an IndexMember wrapper. A member whose column is null is skipped, so an index
	 * of three members with one unresolved column yields two links. Order follows the member list.
	 */
	private List<Resource> getKeys(IRDFModel rdfModel, Resource parent,
			String predicate) {
		ArrayList<Resource> list = new ArrayList<Resource>();
		Iterator iter = index.getMembers().iterator();
		while (iter.hasNext()) {
			Column col = ((IndexMember) iter.next()).getColumn();
			if (col != null) {
				Resource r = PhysicalUtil.findCreateResource(rdfModel, parent,
						predicate,  EclipseClientUtil.getId(col));
				list.add(r);
			}
		}
		return list;
	}
}
