/*
 * Emits DROP SCHEMA, then the schema's delimited name, then a trailing RESTRICT, in that order.
 * The schema comes either straight from the model object or from a Change's changeObject. Either
 * way the field is set before any DDL is generated, and accept routes the command to the visitor's
 * overload for this type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LuwDropSchemaCommand extends LUWSQLDropCommand {
	private final Schema schema;
	private static final String DROP_SCHEMA = "DROP SCHEMA"; //$NON-NLS-1$
	private static final String RESTRICT = "RESTRICT"; //$NON-NLS-1$

	public LuwDropSchemaCommand(Schema schema) {
		super(schema);
		this.schema = schema;
	}

	public LuwDropSchemaCommand(Change schemaChange) {
		super(schemaChange);
		// This cast is only valid after super(schemaChange) has returned. A change carrying a
		// non-Schema object throws ClassCastException here.
		schema = (Schema) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_SCHEMA, makeDelimitedID(schema.getName()), RESTRICT);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
