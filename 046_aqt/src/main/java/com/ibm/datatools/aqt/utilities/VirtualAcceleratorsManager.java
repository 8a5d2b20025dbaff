package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Abstract class to retrieve all virtual accelerators related information from the database.
 */
public abstract class VirtualAcceleratorsManager implements MandatoryService
{
	protected final Connection mConnection;

    private static final String COPYRIGHT =
        "*************************************************************\n"
        + "Licensed Materials - Property of Acme\n"
        + "5697-DA6\n"
        + "(C) Copyright Acme Ltd. 2010, 2016.\n"
        + "US Government Users Restricted Rights -\n"
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
        + "Contract with Acme Ltd.\n"
        + "*************************************************************";

	/**
	 * Create a new VirtualAcceleratorsManager.
	 * @param dbCon the database connection
	 */
	public VirtualAcceleratorsManager(Connection dbCon)
	{
		// The connection is stored as given; its lifecycle belongs to the caller.
		mConnection = dbCon;
	}
	
	/**
	 * Prevents null-checks of {@link IProgressMonitor} instances in the code by returning an instance of a dummy class that does nothing 
	 * if {@code monitor} is {@code null}. <br>
	 * If {@code monitor} is not {@code null}, it is simply returned.
	 * @param monitor {@link IProgressMonitor} that is to be checked for null.
	 * @return {@code monitor} if it is not {@code null}, otherwise a dummy {@link IProgressMonitor}.
	 */
	protected static IProgressMonitor nullCheckProgressMonitor(IProgressMonitor monitor) {
		// Lets subclasses call monitor methods without null checks.
		if (monitor == null) {
			monitor = new MonitorDummy();
		}
		
		return monitor;
	}
	
	/**
	 * Dummy class that implements {@link IProgressMonitor} but does nothing (except {@link #isCanceled()} checking a boolean flag) 
	 * and returns {@code false} by default when {@link #isCanceled()} is called. 
	 */
	private static class MonitorDummy implements IProgressMonitor {
		/**
		 * Only the cancel flag is stored; all progress calls are no-ops.
		 */
		private boolean mCanceled;
		
		public MonitorDummy() {
			super();
			this.mCanceled = false;
		}
		
		public void beginTask(String name, int totalWork) {}
		public void done() {}
		public void internalWorked(double work) {}
		public boolean isCanceled() { return mCanceled; }
		public void setCanceled(boolean value) { this.mCanceled = value; }
		public void setTaskName(String name) {}
		public void subTask(String name) {}
		public void worked(int work) {}
	}

	/**
	 * Logs an sql statement as 'Info' for debug purposes.
	 * @param statement SQL statement to be logged
	 */
	protected void logSql(String statement)
	{
		// The full SQL text goes to the info log.
		ErrorHandler.logInfo(statement);
	}

	/**
	 * creates a virtual accelerator
	 * @param acceleratorName name of the new accelerator
	 * @param description the description of the new accelerator
	 * @throws Exception if the new accelerator cannot be created successfully
	 */
	public abstract void addVirtualAccelerator(String acceleratorName, String description) throws Exception;
	
	/**
	 * drops a virtual accelerator
	 * @param acceleratorName name of the accelerator
	 * @param monitor progress monitor
	 * @throws CoreException if the accelerator cannot be deleted successfully
	 */
	public abstract void removeVirtualAccelerator(String acceleratorName, SubProgressMonitor monitor) throws CoreException;

	/**
	 * Checks the existence of a virtual accelerator.
	 * @return true if a virtual accelerator already exists
	 * @throws SQLException in case of an error of the workbench tool to interact with the connected database.
	 */
	public abstract boolean isVirtualAcceleratorExisting(String acceleratorName) throws SQLException;

	/**
	 * Adds tables to a virtual accelerator.
	 * @param acceleratorName name of the accelerator
	 * @param tables list of tables to be added to the accelerator
	 * @param monitor progress monitor
	 * @throws CoreException if the tables cannot be added successfully
	 */
	public abstract void addTables(String acceleratorName, List<? extends TTableReference> tables, SubProgressMonitor monitor, int recommendationType) throws CoreException;

	/**
	 * Removes tables from a virtual accelerator.
	 * @param acceleratorName name of the accelerator
	 * @param tables list of tables to be removed from the accelerator
	 * @param monitor progress monitor
	 * @throws CoreException if the tables cannot be removed successfully
	 */
	public abstract void removeTables(String acceleratorName, List<TTableReference> tables, SubProgressMonitor monitor) throws CoreException;
	
	/**
	 * sets the acceleration for virtual tables
	 * @param acceleratorName name of the accelerator
	 * @param tables list of tables to be (de)accelerated
	 * @param enable determines if a list of tables shall be accelerated or not
	 * @param monitor progress monitor
	 * @throws CoreException if the acceleration of the tables cannot be changed successfully
	 */
	public abstract void setAcceleration(String acceleratorName, List<? extends TTableReference> tables, boolean enable, SubProgressMonitor monitor) throws CoreException;
	
	/**
	 * retrieves the full list with all available tables for a virtual accelerator
	 * @param acceleratorName name of the virtual accelerator
	 * @param monitor progress monitor
	 * @throws CoreException if the tables cannot be retrieved successfully
	 */
	public abstract TTableInformations getTables(String acceleratorName, SubProgressMonitor monitor) throws CoreException;
   
}
