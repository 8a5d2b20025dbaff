/*
 * Transfers ownership of a DB2 schema by passing the SCHEMA keyword, the schema's name and its
 * owner's name to the shared ownership-transfer command. accept dispatches this type to the
 * ordering visitor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.db.models.db2.DB2Schema;

public class LuwTransferSchemaOwnership extends LuwTransferOwnership {

	public LuwTransferSchemaOwnership(DB2Schema schemaObject) {
		// The schema must already have an owner, since the owner's name is read during
		// construction.
		super(schemaObject, 
				"SCHEMA", 
				schemaObject.getName(),
				schemaObject.getOwner().getName());
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	@Override
	public void accept(com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
}
