package com.ibm.datatools.aqt.utilities;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * The virtual accelerators of a database and their virtual marts (marts whose query tables the
 * database itself answers), through the database's procedures on one connection.
 */
public abstract class AbstractVirtualAcceleratorsManager {

	/**
	 * A virtual mart: its name, whether it is enabled and the database product that holds it.
	 */
	public static class VirtualMart {
		private final String mName;

		private final boolean mEnabled;

		private final String mDatabaseProduct;

		public VirtualMart(String name, boolean enabled, String databaseProduct) {
			mName = name;
			mEnabled = enabled;
			mDatabaseProduct = databaseProduct;
		}

		public String getName() {
			return mName;
		}

		public boolean isEnabled() {
			return mEnabled;
		}

		public String getDatabaseProduct() {
			return mDatabaseProduct;
		}
	}

	protected final Connection mConnection;

	protected AbstractVirtualAcceleratorsManager(Connection connection) {
		mConnection = connection;
	}

	public abstract void addMartToVirtualAccelerator(String acceleratorName, String martName, String virtualMartDefinition,
			SubProgressMonitor subMonitor) throws CoreException;

	public abstract void removeMartFromVirtualAccelerator(String acceleratorName, String martName, SubProgressMonitor subMonitor)
			throws CoreException;

	public abstract void enableVirtualMart(String acceleratorName, String martName, boolean enable) throws CoreException;

	public abstract String getVirtualMartXmlData(String acceleratorName, String martName) throws CoreException;

	public abstract List<VirtualMart> listVirtualMartsOfVirtualAccelerator(String acceleratorName) throws Exception;

	/**
	 * Writes a statement sent to the database to the log.
	 */
	protected void logSql(String statement) {
		ErrorHandler.logInfo(statement);
	}
}
