/*
 * Emits a CREATE ALIAS statement giving the alias and, after FOR, the aliased table, both as
 * qualified names. When the change has flag 1024 set, it writes CREATE OR REPLACE ALIAS instead.
 * The alias comes from the change, or is passed directly through the deprecated constructor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Alias;

public class LuwCreateAliasCommand extends LUWSQLCreateCommand
{
	private final DB2Alias alias;

	private static final String CREATE_ALIAS = "CREATE ALIAS";
	private static final String CREATE_OR_REPLACE_ALIAS = "CREATE OR REPLACE ALIAS";
	private static final String FOR = "FOR";

	public LuwCreateAliasCommand(Change change) {
		super(change);
		this.alias = (DB2Alias) getChangeObject();
	}
	
	@Deprecated
	@SuppressWarnings("deprecation")
	public LuwCreateAliasCommand(DB2Alias db2Alias)
	{
		super(db2Alias);
		// Stores the argument itself instead of reading it back through getChangeObject as the
		// other constructor does.
		this.alias = db2Alias;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void getDDL_internal()
	{
		// areAllFlagsSet requires every bit of the mask; 1024 is a single bit, so this is one flag
		// test, and any change without it gets plain CREATE ALIAS.
		if (getChange().areAllFlagsSet(1024)) { 
			appendWithSpace(CREATE_OR_REPLACE_ALIAS, getQualifiedName(alias),
				FOR, getQualifiedName(alias.getAliasedTable())); 
		}
		else {
			appendWithSpace(CREATE_ALIAS, getQualifiedName(alias),
					FOR, getQualifiedName(alias.getAliasedTable()));
		}
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor)
	{
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
