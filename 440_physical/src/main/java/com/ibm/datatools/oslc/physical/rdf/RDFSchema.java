/*
 * Wraps a Schema and carries the traversal down to its tables and views. accept asks the visitor
 * for the schema resource, then accepts each table's element and links the result with sql#tables.
 * A table uses its registered consumer when PhysicalUtil returns one; otherwise a base table
 * becomes an RDFTable and a view becomes an RDFView. Every wrapper shares this element's root.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;
import com.ibm.datatools.oslc.physical.visitor.IConsumer;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class RDFSchema extends PhysicalElement implements IPhysicalElement {

	protected Schema schema;

	public RDFSchema() {
	}

	public RDFSchema(Schema schema, SQLObject root) {
		this.schema = schema;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.schema = (Schema) obj;
	}

	@Override
	public SQLObject getElement() {
		return schema;
	}

	@Override
	public Resource accept(final IPhysicalVisitor visitor,
			final IRDFModel rdfModel, final Resource parent) {
		// The schema resource is made first so it exists as the subject of every tables link.
		final Resource resource = visitor.visit(this, rdfModel, parent);

		// link every table of the schema to the schema resource
		enumerate(getTables(), new IConsumer() {

			@Override
			public void consume(IPhysicalElement object) {
				// Tables are accepted with the schema's incoming parent, not the schema resource.
				// They are tied to the schema only by the property below.
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource,
						"http://open-services.net/ns/am/sql#tables", ref);

			}

			@Override
			public void setElement(SQLObject object) {
			}

		});
		return resource;
	}

	/**
	 * Every entry is cast to Table before any type test, so a non-Table entry throws
	 * ClassCastException. A Table that is neither BaseTable nor ViewTable, and has no consumer, is
	 * left out of the list.
	 */
	private List<IPhysicalElement> getTables() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = schema.getTables().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil
					.getConsumer((Table) obj);
			if (consumer != null) {
				list.add(consumer);
			} else {
				if (obj instanceof BaseTable)
					list.add(new RDFTable((BaseTable) obj, getRoot()));
				else if (obj instanceof ViewTable)
					list.add(new RDFView((ViewTable) obj, getRoot()));
			}
		}
		return list;
	}

}
