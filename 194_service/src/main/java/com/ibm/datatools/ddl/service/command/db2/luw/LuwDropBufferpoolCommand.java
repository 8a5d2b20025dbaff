/*
 * Produces DROP BUFFERPOOL DDL for one buffer pool, given either the pool itself or a Change that
 * holds it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWBufferPool;

/**
 * Generates the DDL for DROP BUFFERPOOL command
 */
public class LuwDropBufferpoolCommand extends LUWSQLDropCommand {

	/**
	 * Set by either constructor and read only when the DDL is built.
	 */
	private final LUWBufferPool bufferpool;
	private static final String DROP_BUFFERPOOL = "DROP BUFFERPOOL";

	public LuwDropBufferpoolCommand(LUWBufferPool bufferpool) {
		super(bufferpool);
		this.bufferpool = bufferpool;
	}
	
	public LuwDropBufferpoolCommand(Change change) {
		super(change);
		// The cast of the stored changeObject requires the Change to hold an LUWBufferPool.
		this.bufferpool = (LUWBufferPool) this.changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// Uses the delimited name alone, without the qualifier that getQualifiedName adds in other
		// drop commands.
		appendWithSpace(DROP_BUFFERPOOL, makeDelimitedID(bufferpool.getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		// Dispatches to the visitor overload for this class.
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
