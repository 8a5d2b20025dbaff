/*
 * Wraps a BaseTable and drives the traversal below it. accept creates the table resource, then
 * walks four child lists in a fixed order: columns, constraints, indexes, triggers. Each child is
 * accepted with the same visitor and model and linked from the table under sql#columns,
 * sql#constraints, sql#indexes or sql#triggers. Each list-building method prefers a consumer
 * registered through PhysicalUtil, and otherwise wraps the object in the matching RDF class with
 * this element's root.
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

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class RDFTable extends PhysicalElement implements IPhysicalElement {

	protected BaseTable table;

	public RDFTable() {
	}

	public RDFTable(BaseTable table, SQLObject root) {
		this.table = table;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.table = (BaseTable) obj;
	}

	@Override
	public SQLObject getElement() {
		return table;
	}

	@Override
	public Resource accept(final IPhysicalVisitor visitor,
			final IRDFModel rdfModel, final Resource parent) {
		// The table resource must exist before the loops, since every child link uses it as
		// subject.
		final Resource resource = visitor.visit(this, rdfModel, parent);
		// link columns, constraints, indexes and triggers to the table resource
		enumerate(getColumns(), new IConsumer() {

			@Override
			public void consume(IPhysicalElement object) {
				// Children of every kind get the parent passed into this method, not the table
				// resource. The only tie back to the table is the property added after each
				// accept.
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#columns",
						ref);

			}

			@Override
			public void setElement(SQLObject object) {
			}

		});
		// Because columns come first, the column-id lookups made by foreign key and index elements
		// run only after every column of this table has been visited.
		enumerate(getConstraints(), new IConsumer() {

			@Override
			public void consume(IPhysicalElement object) {
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#constraints",
						ref);
			}

			@Override
			public void setElement(SQLObject object) {
			}

		});
		// Indexes come after constraints. Like foreign keys, their accept links member columns
		// through PhysicalUtil.findCreateResource.
		enumerate(getIndexes(), new IConsumer() {

			@Override
			public void consume(IPhysicalElement object) {
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#indexes",
						ref);
			}

			@Override
			public void setElement(SQLObject object) {
			}

		});
		// Triggers are visited last. Without a registered consumer, each trigger is wrapped in an
		// RDFTrigger.
		enumerate(getTrigger(), new IConsumer() {

			@Override
			public void consume(IPhysicalElement object) {
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#triggers",
						ref);
			}

			@Override
			public void setElement(SQLObject object) {
			}

		});
		return resource;
	}

	/**
	 * Every entry is cast to Column before the consumer lookup. The column list's order is kept,
	 * so columns links appear in table order.
	 */
	private List<IPhysicalElement> getColumns() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = table.getColumns().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil
					.getConsumer((Column) obj);
			if (consumer != null) {
				list.add(consumer);
			} else {
				list.add(new RDFColumn((Column) obj, getRoot()));
			}
		}
		return list;
	}

	/**
	 * Entries come from getIndex() and are cast to Index. Every index gets an element, from its
	 * consumer or a new RDFIndex.
	 */
	private List<IPhysicalElement> getIndexes() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = table.getIndex().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil
					.getConsumer((Index) obj);
			if (consumer != null) {
				list.add(consumer);
			} else {
				list.add(new RDFIndex((Index) obj, getRoot()));
			}
		}
		return list;
	}

	/**
	 * UniqueConstraint is tested first, so a constraint of that type is always wrapped as
	 * RDFUniqueConstraint. A ForeignKey becomes an RDFForeignKey and a CheckConstraint an
	 * RDFCheckConstraint. Any other constraint kind without a consumer is left out of the list.
	 */
	private List<IPhysicalElement> getConstraints() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = table.getConstraints().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil
					.getConsumer((Constraint) obj);
			if (consumer != null) {
				list.add(consumer);
			} else {
				if (obj instanceof UniqueConstraint)
					list.add(new RDFUniqueConstraint((UniqueConstraint) obj,
							getRoot()));
				else if (obj instanceof ForeignKey)
					list.add(new RDFForeignKey((ForeignKey) obj, getRoot()));
				else if (obj instanceof CheckConstraint)
					list.add(new RDFCheckConstraint((CheckConstraint) obj,
							getRoot()));
			}
		}

		return list;
	}

	/**
	 * Each trigger yields exactly one element and none is filtered out. An entry that is not a
	 * Trigger throws ClassCastException at the cast.
	 */
	private List<IPhysicalElement> getTrigger() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = table.getTriggers().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil
					.getConsumer((Trigger) obj);
			if (consumer != null) {
				list.add(consumer);
			} else {
				list.add(new RDFTrigger((Trigger) obj, getRoot()));
			}
		}
		return list;
	}

}
