/*
 * Drops a materialized query table using the inherited table-drop DDL. Only the visitor dispatch
 * differs.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

public class LuwDropMQTTableCommand extends LuwDropTableCommand {

	public LuwDropMQTTableCommand(Change tableChange) {
		super(tableChange);
	}
	
	/**
	 * Calls the visitor overload for this class, so visitors can handle this command apart from a
	 * plain table drop.
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
