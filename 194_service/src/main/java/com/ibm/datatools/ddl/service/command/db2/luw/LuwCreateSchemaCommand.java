/*
 * Produces CREATE SCHEMA for a schema given directly, passing both the schema name and the owner
 * name through makeDelimitedID.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * CREATE SCHEMA, with AUTHORIZATION when the schema names its owner.
 */
public class LuwCreateSchemaCommand extends LUWSQLCreateCommand {
	private final Schema schema;

	public LuwCreateSchemaCommand(Schema schema) {
		super(schema);
		this.schema = schema;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE SCHEMA", makeDelimitedID(schema.getName())); //$NON-NLS-1$
		// A null owner, a null owner name and an empty owner name all lead to the same result: no
		// AUTHORIZATION clause.
		if (schema.getOwner() != null && schema.getOwner().getName() != null && schema.getOwner().getName().length() > 0) {
			appendWithSpace("AUTHORIZATION", makeDelimitedID(schema.getOwner().getName())); //$NON-NLS-1$
		}
	}
}
