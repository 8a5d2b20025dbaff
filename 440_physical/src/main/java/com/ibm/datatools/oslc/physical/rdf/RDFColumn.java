/*
 * Wraps a Column so a visitor can emit its RDF resource. It also supplies a data type string,
 * which PhysicalUtil formats using the schema of the column's owning table. It adds no child
 * links.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class RDFColumn extends PhysicalElement implements IPhysicalElement {

	protected Column column;

	public RDFColumn() {
	}

	public RDFColumn(Column column, SQLObject root) {
		this.column = column;
		this.root = root;
	}

	@Override
	public void setElement(SQLObject obj) {
		this.column = (Column) obj;
	}

	@Override
	public SQLObject getElement() {
		return column;
	}
	
	/**
	 * The column must belong to a table. A column with no table makes getTable() null, and the
	 * call to getSchema() then throws NullPointerException.
	 */
	public String getDatatype() {
		return PhysicalUtil.getDataTypeString(column, column.getTable().getSchema());
	}
	
	@Override
	public Resource accept(IPhysicalVisitor visitor, IRDFModel rdfModel,
			Resource parent) {
		Resource resource = visitor.visit(this, rdfModel, parent);
		return resource;
	}

}
