/*
 * Changes two clauses of the MQT create command it extends, and reuses everything else from it.
 * ORGANIZE BY COLUMN or ORGANIZE BY ROW is written when the model's organization is one of those
 * literals. MAINTAINED BY REPLICATION is written for maintenance value 2. Any other value falls
 * through to the parent's own handling of that clause.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.db.models.db2.DB2TableOrganization;

public class LuwCreateMQTTableCommandV105 extends LuwCreateMQTTableCommand {

	protected static final String ORGANIZE_BY_ROW	= "ORGANIZE BY ROW";
	protected static final String ORGANIZE_BY_COLUMN= "ORGANIZE BY COLUMN";

	protected static final String USING_DIMENSION	= "USING DIMENSIONS";

	protected static final String MAINTAIN_BY_REPLICATION    = "MAINTAINED BY REPLICATION";

	public LuwCreateMQTTableCommandV105(Change change) {
		super(change);
	}

	@Override
	protected void appendLUWOrganizeByInfo() {

		// Literal first in equals, so a null organization falls through to the parent instead of
		// throwing.
		DB2TableOrganization org = mqt.getOrganizeBy();

		if (DB2TableOrganization.COLUMN_LITERAL.equals(org)) {
			appendWithSpace(ORGANIZE_BY_COLUMN);
		}
		else if (DB2TableOrganization.ROW_LITERAL.equals(org)) {
			appendWithSpace( ORGANIZE_BY_ROW);
		}
		else super.appendLUWOrganizeByInfo();

	}

	@Override
	protected void appendMQTMaintenanceOption() {
		// Value 2 is maintenance by replication
		if (mqt.getMaintainedBy().getValue() == 2) {
			// Any other maintenance value is left to the parent class's clause.
			appendWithSpace( MAINTAIN_BY_REPLICATION );
		}
		else super.appendMQTMaintenanceOption();
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

}
