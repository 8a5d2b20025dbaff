/*
 * Turns the single-letter codes of a trigger's catalog row into the model's action time, event
 * flags and granularity. getConnection reaches the connection through the schema's database, which
 * must be a ZSeriesCatalogDatabase for the cast to succeed.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.impl.DB2TriggerImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;

/**
 * A z/OS trigger read from SYSIBM.SYSTRIGGERS.
 */
public class ZSeriesCatalogTrigger extends DB2TriggerImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * Takes the catalog's codes: time B(efore), A(fter), I(nstead of); event I(nsert), U(pdate),
	 * D(elete); granularity R(ow) or S(tatement).
	 */
	void setCatalogValues(String time, String event, String granularity) {
		time = ZSeriesCatalogDatabase.trim(time);
		event = ZSeriesCatalogDatabase.trim(event);
		// Codes other than B and I, including a missing one, all fall through to AFTER.
		if ("B".equals(time)) //$NON-NLS-1$
			setActionTime(ActionTimeType.BEFORE_LITERAL);
		else if ("I".equals(time)) //$NON-NLS-1$
			setActionTime(ActionTimeType.INSTEADOF_LITERAL);
		else
			setActionTime(ActionTimeType.AFTER_LITERAL);
		// At most one of the three event flags ends up true; an unrecognised event code leaves all
		// three false.
		setInsertType("I".equals(event)); //$NON-NLS-1$
		setUpdateType("U".equals(event)); //$NON-NLS-1$
		setDeleteType("D".equals(event)); //$NON-NLS-1$
		// Only R gives row granularity; any other value gives statement.
		setActionGranularity("R".equals(ZSeriesCatalogDatabase.trim(granularity)) ? ActionGranularityType.ROW_LITERAL //$NON-NLS-1$
				: ActionGranularityType.STATEMENT_LITERAL);
	}
}
