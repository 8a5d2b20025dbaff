package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The Class LuwCreatePermissionCommand.
 */
public class LuwCreatePermissionCommand extends LUWSQLCreateCommand {

	private DB2Permission permission;
	
	private Table table;
	
	private static final String CREATE_PERMISSION = "CREATE PERMISSION"; //$NON-NLS-1$
	private static final String CREATE_OR_REPLACE_PERMISSION = "CREATE OR REPLACE PERMISSION"; //$NON-NLS-1$
	private static final String ON = "ON"; //$NON-NLS-1$
	private static final String AS = "AS"; //$NON-NLS-1$
	private static final String FOR_ROWS_WHERE = "FOR ROWS WHERE"; //$NON-NLS-1$
	private static final String ENFORCED_ALL_ACCESS = "ENFORCED FOR ALL ACCESS"; //$NON-NLS-1$
	private static final String DISABLE = "DISABLE"; //$NON-NLS-1$
	private static final String ENABLE = "ENABLE"; //$NON-NLS-1$

	/**
	 * Instantiates a new luw create permission command.
	 * 
	 * @param change
	 *          the change
	 */
	public LuwCreatePermissionCommand(Change change) {
		super(change);
		// The change's after-object must be a DB2Permission; any other type fails here with a
		// ClassCastException.
		permission = (DB2Permission) change.getAfterObject();
		// A permission is attached to either a table or an MQT; the subject table wins when both
		// are set, and the result is null when neither is.
		table = (permission.getSubjectTable() != null) ? permission.getSubjectTable() : 
			permission.getSubjectMQT();
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		// flag 1024 selects the CREATE OR REPLACE form
		if (getChange().areAllFlagsSet(1024))
			appendWithSpace(CREATE_OR_REPLACE_PERMISSION, getQualifiedName(permission));
		else 
			appendWithSpace(CREATE_PERMISSION, getQualifiedName(permission));		
		// Clause order matters: name, ON target, correlation, search condition, then ENABLE or
		// DISABLE.
		appendWithSpace(ON, getQualifiedName(table));
		appendCorrelationName();
		appendForRowsWhere();
		appendEnableOrDisable();
	}

	/**
	 * Appends the corellation name clause.
	 */
	private void appendCorrelationName() {
		String correlation = permission.getCorrelationName();
		
		// The emptiness test runs after trimming, so a correlation name of only spaces emits
		// no AS clause.
		if (correlation != null && !correlation.trim().isEmpty())
			appendWithSpace(AS, makeDelimitedID(correlation.trim()));
	}

	/**
	 * Appends the "For rows where" clause.
	 */
	private void appendForRowsWhere() {
		QueryExpression expression = permission.getSearchCondition();
		
		// A missing or blank search condition drops the whole FOR ROWS WHERE clause, and with it
		// ENFORCED FOR ALL ACCESS.
		if (expression == null || expression.getSQL() == null || expression.getSQL().trim().length() == 0)
			return;
		
		appendWithSpace(FOR_ROWS_WHERE, expression.getSQL().trim());
		// ENFORCED FOR ALL ACCESS is only written together with a search condition.
		appendWithSpace(ENFORCED_ALL_ACCESS);
	}
	
	/**
	 * Appends the "disable" or "enable" key word.
	 */
	private void appendEnableOrDisable(){
		// Exactly one of ENABLE or DISABLE is always written, so the statement never relies on the
		// database default.
		appendWithSpace(permission.isEnable() ? ENABLE : DISABLE);
	}
	
	/**
	 * Copyright.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
