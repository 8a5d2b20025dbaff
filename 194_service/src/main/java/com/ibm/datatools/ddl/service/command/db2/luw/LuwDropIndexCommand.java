/*
 * Builds a DROP INDEX statement that names the index by its qualified name, from either the index
 * itself or a Change holding it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

public class LuwDropIndexCommand extends LUWSQLDropCommand {

	private final Index index;
	private static final String DROP_INDEX = "DROP INDEX";
	
	/**
	 * This form keeps the index argument as the object to drop.
	 */
	public LuwDropIndexCommand(Index index) {
		super(index);
		this.index = index;
	}
	
	public LuwDropIndexCommand(Change change) {
		super(change);
		// The cast requires the Change to hold an Index.
		this.index = (Index) this.changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// No clauses follow the name.
		appendWithSpace(DROP_INDEX, getQualifiedName(index));
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
