/*
 * Starts the traversal by wrapping a Database. The visitor creates the database resource, then
 * each schema is wrapped, accepted, and linked under sql#schemas. A schema uses its registered
 * consumer when PhysicalUtil returns one, otherwise an RDFSchema sharing this element's root. The
 * version, vendor and model name getters give the visitor database metadata.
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

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class RDFDatabase extends PhysicalElement implements IPhysicalElement {

	protected Database db;

	public RDFDatabase() {
	}

	public RDFDatabase(Database db, SQLObject root) {
		this.db = db;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.db = (Database) obj;
	}

	@Override
	public SQLObject getElement() {
		return db;
	}

	public String getVersion() {
		return db.getVersion();
	}

	public String getVendor() {
		return db.getVendor();
	}
	
	/**
	 * Returns the last segment of the containing resource's URI, so a model stored at
	 * /proj/models/sales.dbm gives sales.dbm. It throws if the database is not in a resource.
	 */
	public String getModelName() {
		return db.eResource().getURI().lastSegment();
	}

	@Override
	public Resource accept(final IPhysicalVisitor visitor,
			final IRDFModel rdfModel, final Resource parent) {
		// The database resource is made before any schema is visited, so it already exists as the
		// subject of each schemas link.
		final Resource resource = visitor.visit(this, rdfModel, parent);
		// create reference resource for all schemas
		enumerate(getSchema(), new IConsumer() {

			@Override
			public void setElement(SQLObject object) {}

			@Override
			public void consume(IPhysicalElement object) {
				// Each schema is accepted with the parent given to this method, not with the
				// database resource. The tie to the database comes only from the property added
				// next.
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#schemas", ref);
			}
		});
		return resource;
	}
	
	/**
	 * Entries of getSchemas() that are not Schema instances are skipped. The rest keep the list's
	 * order.
	 */
	private List<IPhysicalElement> getSchema() {
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = db.getSchemas().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof Schema) {
				IPhysicalElement consumer = PhysicalUtil
						.getConsumer((Schema) obj);
				if (consumer != null) {
					list.add(consumer);
				} else {
					list.add(new RDFSchema((Schema) obj, getRoot()));
				}
			}
		}
		return list;
	}

}
