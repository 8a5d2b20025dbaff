/*
 * Attaches and detaches the temporal adapters on DB2 tables and columns. Each method gets the
 * adapter from the Eclipse adapter manager for the model object and then edits that object's EMF
 * adapter list, and the table and column methods follow the same pattern.
 */
package com.ibm.datatools.db2.ui.adapter.util;

import com.ibm.datatools.db2.ui.adapter.DB2TemporalColumnAdapter;
import com.ibm.datatools.db2.ui.adapter.DB2TemporalTableAdapter;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Adapter;

public class AdapterUtil {

	public static void registerTemporalTableAdapter(DB2Table table) {
		Adapter temporalTableAdapter = (Adapter) Platform.getAdapterManager().getAdapter(table,
				DB2TemporalTableAdapter.class);
		// A null result means no adapter factory supplies one, so nothing is attached; the
		// contains check keeps the same instance from being added twice.
		if (temporalTableAdapter != null && !table.eAdapters().contains(temporalTableAdapter)) {
			table.eAdapters().add(temporalTableAdapter);
		}
	}

	public static void registerTemporalColumnAdapter(DB2Column column) {
		Adapter temporalColumnAdapter = (Adapter) Platform.getAdapterManager().getAdapter(column,
				DB2TemporalColumnAdapter.class);
		if (temporalColumnAdapter != null && !column.eAdapters().contains(temporalColumnAdapter)) {
			column.eAdapters().add(temporalColumnAdapter);
		}
	}

	public static void removeTemporalTableAdapter(DB2Table table) {
		Adapter temporalTableAdapter = (Adapter) Platform.getAdapterManager().getAdapter(table,
				DB2TemporalTableAdapter.class);
		// Removing an adapter that is not in the list leaves the list unchanged.
		if (temporalTableAdapter != null) {
			table.eAdapters().remove(temporalTableAdapter);
		}
	}

	public static void removeTemporalColumnAdapter(DB2Column column) {
		Adapter temporalColumnAdapter = (Adapter) Platform.getAdapterManager().getAdapter(column,
				DB2TemporalColumnAdapter.class);
		if (temporalColumnAdapter != null) {
			column.eAdapters().remove(temporalColumnAdapter);
		}
	}
}
