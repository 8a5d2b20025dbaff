package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.RefreshType;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;

/**
 * CREATE TABLE ... AS (query) of a materialized query table: its refresh, query optimization,
 * maintenance, table spaces and organization.
 */
public class LuwCreateMQTTableCommand extends LUWSQLCreateCommand {
	protected final LUWMaterializedQueryTable mqt;

	public LuwCreateMQTTableCommand(Change change) {
		super(change);
		mqt = (LUWMaterializedQueryTable) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("CREATE TABLE"); //$NON-NLS-1$
		appendQualifiedName(mqt);
		QueryExpression query = mqt.getQueryExpression();
		appendWithSpace("AS (" + (query == null || query.getSQL() == null ? "" : query.getSQL().trim()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		appendWithSpace("DATA INITIALLY DEFERRED"); //$NON-NLS-1$
		appendWithSpace("REFRESH", mqt.getRefresh() == RefreshType.IMMEDIATE_LITERAL ? "IMMEDIATE" : "DEFERRED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		appendWithSpace(mqt.isOptimizeQuery() ? "ENABLE QUERY OPTIMIZATION" : "DISABLE QUERY OPTIMIZATION"); //$NON-NLS-1$ //$NON-NLS-2$
		appendMQTMaintenanceOption();
		appendTableSpace("IN", mqt.getRegularDataTableSpace()); //$NON-NLS-1$
		appendTableSpace("INDEX IN", mqt.getIndexDataTableSpace()); //$NON-NLS-1$
		appendLUWOrganizeByInfo();
	}

	private void appendTableSpace(String keyword, LUWTableSpace tableSpace) {
		if (tableSpace != null) {
			appendWithSpace(keyword, makeDelimitedID(tableSpace.getName()));
		}
	}

	/** MAINTAINED BY SYSTEM (the default, not written) or USER. */
	protected void appendMQTMaintenanceOption() {
		if (mqt.getMaintainedBy() == MaintenanceType.USER_LITERAL) {
			appendWithSpace("MAINTAINED BY USER"); //$NON-NLS-1$
		} else if (mqt.getMaintainedBy() == MaintenanceType.SYSTEM_LITERAL) {
			appendWithSpace("MAINTAINED BY SYSTEM"); //$NON-NLS-1$
		}
	}

	/** Organization by dimensions is not written for materialized query tables before V10.5. */
	protected void appendLUWOrganizeByInfo() {
	}
}
