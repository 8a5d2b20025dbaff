/*
 * Builds a DROP ALIAS statement that names the alias by the qualified name getQualifiedName
 * returns, from either the alias itself or a Change holding it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Alias;

public class LuwDropAliasCommand extends LUWSQLDropCommand {

	private final DB2Alias alias;
	private static final String DROP_ALIAS = "DROP ALIAS";
	
	/**
	 * This form keeps the alias argument itself as the object to drop.
	 */
	public LuwDropAliasCommand(DB2Alias alias) {
		super(alias);
		this.alias = alias;
	}

	/**
	 * This form casts the changeObject that the superclass stored, so the Change must hold a
	 * DB2Alias.
	 */
	public LuwDropAliasCommand(Change change) {
		super(change);
		this.alias = (DB2Alias) this.changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// The statement is the keyword followed by the qualified name, with no further clauses.
		appendWithSpace(DROP_ALIAS, getQualifiedName(alias));
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }

}
