/*
 * Wraps a ForeignKey for RDF output. Three lookups resolve the referenced unique constraint,
 * unique index and table to an identifier, each using the same rules: null when the target is
 * absent; this key's own full name when the target's id is empty; the id prefixed with {LINK_REF}
 * when the target lies in a different model from the root; otherwise the plain id. accept adds one
 * sql#columns link per member column.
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

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RDFForeignKey extends PhysicalElement implements IPhysicalElement {

	protected ForeignKey fk;

	public RDFForeignKey() {
	}

	public RDFForeignKey(ForeignKey fk, SQLObject root) {
		this.fk = fk;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.fk = (ForeignKey) obj;
	}

	@Override
	public SQLObject getElement() {
		return fk;
	}

	/**
	 * Returns null when the key references no unique constraint, so callers must accept a missing
	 * value.
	 */
	public String getReferencedConstrainId() {
		UniqueConstraint uk = fk.getUniqueConstraint();
		if (uk == null) {
			return null;
		}
		String id = EclipseClientUtil.getId(uk);
		// For an empty target id, the fallback is this key's own full name, not the target's, so
		// the result then names the foreign key.
		if (id.equals("")) {
			return this.getFullName();
		}
		// For example, id abc on a target in another model returns {LINK_REF}abc, while the same
		// target in this model returns abc.
		if (PhysicalUtil.isCrossModel(getRoot(), uk)) {
			return "{LINK_REF}" + id;
		}
		return id;
	}

	/**
	 * Follows the same rules as the constraint lookup, applied to the unique index. An absent
	 * index gives null.
	 */
	public String getReferencedIndexId() {
		Index ind = fk.getUniqueIndex();
		if (ind == null) {
			return null;
		}
		String id = EclipseClientUtil.getId(ind);
		if (id.equals("")) {
			return this.getFullName();
		}
		if (PhysicalUtil.isCrossModel(getRoot(), ind)) {
			return "{LINK_REF}" + id;
		}
		return id;
	}

	public String getReferencedTableId() {
		SQLObject table = null;
		// An Oracle derived table, when present, takes precedence over the plain referenced table
		// (read by feature name: the served SQL model has none).
		EStructuralFeature derived = fk.eClass().getEStructuralFeature("referencedOracleDerivedTable"); //$NON-NLS-1$
		// A feature that exists but holds null also falls back to getReferencedTable().
		if (derived != null && fk.eGet(derived) != null) {
			table = (SQLObject) fk.eGet(derived);
		} else {
			table = fk.getReferencedTable();
		}
		if (table == null) {
			return null;
		}
		String id = EclipseClientUtil.getId(table);
		if (id.equals("")) {
			return this.getFullName();
		}
		if (PhysicalUtil.isCrossModel(getRoot(), (EObject)table)) {
			return "{LINK_REF}" + id;
		}
		return id;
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
	 * Every member is cast to Column, so a member of another type throws ClassCastException. Each
	 * column's id, the parent and the predicate go to PhysicalUtil.findCreateResource. Results
	 * keep member order, and repeated members give repeated entries.
	 */
	private List<Resource> getKeys(IRDFModel rdfModel, Resource parent,
			String predicate) {
		ArrayList<Resource> list = new ArrayList<Resource>();
		Iterator iter = fk.getMembers().iterator();
		while (iter.hasNext()) {
			Column col = (Column) iter.next();
			Resource r = PhysicalUtil.findCreateResource(rdfModel, parent,
					predicate, EclipseClientUtil.getId(col));
			list.add(r);
		}
		return list;
	}
}
