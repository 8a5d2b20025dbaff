package com.ibm.datatools.oracle.ui.adapter.util;

import com.ibm.datatools.oracle.ui.adapter.OracleIncludingColumnAdapter;
import com.ibm.datatools.oracle.ui.adapter.OraclePKColumnAdapter;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Adapter;

/**
 * Adapter util that helps to register/remove the adapters
 */
public class AdapterUtil {

	/**
	 * @param column column to register the adapter with
	 */
	public static void registerIncludingColumnAdapter(Column column) {
		// Null when no factory supplies this adapter for the column; then nothing is attached.
		Adapter includingColumnAdapter =(Adapter)Platform.getAdapterManager().getAdapter(column, OracleIncludingColumnAdapter.class);
		if (includingColumnAdapter != null) {
			// The check keeps the shared instance from being added twice, which would deliver
			// every change twice.
			if (!column.eAdapters().contains(includingColumnAdapter))
				column.eAdapters().add(includingColumnAdapter);
		}
	}
	
	/**
	 * @param column column to remove the adapter from
	 */
	public static void removeIncludingColumnAdapter(Column column) {
		Adapter includingColumnAdapter =(Adapter)Platform.getAdapterManager().getAdapter(column, OracleIncludingColumnAdapter.class);
		if (includingColumnAdapter != null) {
			// Removes a single occurrence of the shared instance.
			column.eAdapters().remove(includingColumnAdapter);
		}
	}
	
	/**
	 * @param pk primary key to register adapter with
	 */
	public static void registerPKAdapter(PrimaryKey pk) {
		Adapter pkColumnAdapter =(Adapter)Platform.getAdapterManager().getAdapter(pk, OraclePKColumnAdapter.class);
		if (pkColumnAdapter != null) {
			// There is no contains check here, so calling this twice on one key attaches the
			// adapter twice.
			pk.eAdapters().add(pkColumnAdapter);
		}
	}
	
	/**
	 * @param pk primary key to remove adapter from
	 */
	public static void removePKColumnAdapter(PrimaryKey pk) {
		Adapter pkColumnAdapter =(Adapter)Platform.getAdapterManager().getAdapter(pk, OraclePKColumnAdapter.class);
		if (pkColumnAdapter != null) {
			pk.eAdapters().remove(pkColumnAdapter);
		}
	}
}
