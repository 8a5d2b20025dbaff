/*
 * Prepares the model behind a DB2 storage management command: it builds the command with a change
 * notifier attached, then fills it from catalog views when initialized. It first checks whether
 * the dft_mon_bufpool monitor switch is off and records the result on the command attributes. The
 * same result decides whether space figures are read along with each storage path. Name, title and
 * description strings come from message constants, with the first two bound to the referenced
 * object's name.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managestorage;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.util.LUWManageStorageCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Supplies the storage management command, its attributes and its display strings to the generic
 * helper it extends, and loads the current storage paths from the database during initialization.
 */
public class LUWManageStorageCommandModelHelper extends
		LUWGenericCommandModelHelper {

	/**
	 * Runs the superclass setup first, then probes the monitor switch once. It passes that one
	 * result both to the attributes feature and to the storage path load, so the recorded flag
	 * matches the columns that were loaded.
	 */
	@Override
	public void initializeModel()
	{
		super.initializeModel();
		
		boolean isMemoryInformationFromDatabaseAvailable = this.isMemoryInformationAvailable(); 

		setModelSingleFeatureValue(this.adminCommandAttributes,
				LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable(),
				isMemoryInformationFromDatabaseAvailable);
		
		loadStoragePathsFromDatabase((LUWManageStorageCommand)this.adminCommand, this.connectionProfileUtilities, 
				isMemoryInformationFromDatabaseAvailable);
		
	}
	
	/**
	 * Static so it can rebuild the list for any command and connection. It empties
	 * CurrentStoragePaths, then adds one LUWStoragePathDetails per row of
	 * SYSIBMADM.SNAPSTORAGE_PATHS in partition number order. If the query fails, the error is
	 * logged and the list stays empty or holds only the rows read before the failure.
	 */
	public static void loadStoragePathsFromDatabase(LUWManageStorageCommand command, 
			ConnectionProfileUtilities connectionProfileUtilities, boolean isMemoryInformationFromDatabaseAvailable)
	{
		// Clear the current storage paths before reloading them
		removeModelMultiplicityFeatureValue(
				command,
				LUWManageStorageCommandPackage.eINSTANCE
						.getLUWManageStorageCommand_CurrentStoragePaths(), command.getCurrentStoragePaths());

		Connection connectionFromProfile = connectionProfileUtilities.getConnection();
		Statement select = null;
		ResultSet rset = null;
		try {
			select = connectionFromProfile.createStatement();
			String queryStmt = null;
			// Without buffer pool monitoring the size columns are left out of the query. The loop
			// below also skips reading them, so the two checks of the flag must stay in step.
			if(isMemoryInformationFromDatabaseAvailable)
			{
				queryStmt = "SELECT DB_STORAGE_PATH, DBPARTITIONNUM, FS_TOTAL_SIZE, FS_USED_SIZE, STO_PATH_FREE_SIZE" +
						" FROM SYSIBMADM.SNAPSTORAGE_PATHS ORDER" +
						" BY DBPARTITIONNUM";
			}
			else
			{
				queryStmt = "SELECT DB_STORAGE_PATH, DBPARTITIONNUM" +
						" FROM SYSIBMADM.SNAPSTORAGE_PATHS ORDER" +
						" BY DBPARTITIONNUM";
			}
			rset = select.executeQuery(queryStmt);

			String dbStoragePath = null;
			int partitionNumber;
			// Bytes per megabyte
			int megaByte = (int)1024 * 1024;
			// Each row becomes a new details object and rows are not merged, so the same path on
			// several partitions gives several entries.
			while(rset.next())
			{
				LUWStoragePathDetails luwStoragePathDetails = LUWManageStorageCommandFactory.eINSTANCE.createLUWStoragePathDetails();
				// Path
				dbStoragePath = rset.getString("DB_STORAGE_PATH");
				setModelSingleFeatureValue(luwStoragePathDetails,
						LUWManageStorageCommandPackage.eINSTANCE
								.getLUWStoragePathDetails_Path(),
						dbStoragePath);

				// Partition Number
				partitionNumber = rset.getShort("DBPARTITIONNUM");
				// The partition number was read as a short and widened to int before it is stored.
				setModelSingleFeatureValue(luwStoragePathDetails,
						LUWManageStorageCommandPackage.eINSTANCE
								.getLUWStoragePathDetails_PartitionNumber(),
						partitionNumber);

				if(isMemoryInformationFromDatabaseAvailable)
				{
					// total allocated space in MB
					int size = (int)(rset.getLong("FS_TOTAL_SIZE") / megaByte);
					// Byte counts are divided by 1,048,576 with integer division, so 5,242,880,000
					// bytes gives 5000 MB and 1,572,864 bytes gives 1 MB; the fraction is dropped
					// before the cast to int.
					setModelSingleFeatureValue(luwStoragePathDetails,
							LUWManageStorageCommandPackage.eINSTANCE
									.getLUWStoragePathDetails_TotalSpace(),
									size);
					
					// used space in MB
					int usedSpace = (int)(rset.getLong("FS_USED_SIZE") / megaByte);
					setModelSingleFeatureValue(luwStoragePathDetails,
							LUWManageStorageCommandPackage.eINSTANCE
									.getLUWStoragePathDetails_UsedSpace(),
									usedSpace);
					
					// free space in MB
					int freeSpace = (int)(rset.getLong("STO_PATH_FREE_SIZE") / megaByte);
					setModelSingleFeatureValue(luwStoragePathDetails,
							LUWManageStorageCommandPackage.eINSTANCE
									.getLUWStoragePathDetails_FreeSpace(),
									freeSpace);
				}
		
				// Add it to the model
				addModelMultiplicityFeatureValue(
						command,
						LUWManageStorageCommandPackage.eINSTANCE
								.getLUWManageStorageCommand_CurrentStoragePaths(),
						luwStoragePathDetails);
			}

		} catch (SQLException e) {
			// log the error and exit
			Activator.getDefault().log(Status.ERROR,
							Status.OK,
							"Unable to query storage path information" + e.getMessage(), e);
		} finally {
			// Closing runs whether or not the query succeeded. A failure while closing is logged
			// without the exception and is not rethrown.
			try {
				if (rset != null) {
					rset.close();
				}
				if (select != null) {
					select.close();
				}
			} catch (SQLException e) {
				// Log and tolerate the error
				Activator.getDefault().log(
								Status.ERROR,
								Status.OK,
								"Unable to close the statement and/or ResultSet used for querying manage storage information "
										+ e.getMessage(), null);
			}
		}
	}
	
	/**
	 * Reads the dft_mon_bufpool setting from SYSIBMADM.DBMCFG and returns false only when a row's
	 * value is OFF, compared without regard to case. No rows, any other value, or a failed query
	 * all leave the flag false, so the method then returns true.
	 */
	private boolean isMemoryInformationAvailable()
	{
		boolean isDftMonBufPoolDeactivated = false;
		// Memory information is unavailable when the DFT_MON_BUFPOOL monitor switch is off
		Connection connectionFromProfile = this.connectionProfileUtilities.getConnection();
		Statement select = null;
		ResultSet rset = null;
		try {
			select = connectionFromProfile.createStatement();
			String queryStmt = "SELECT VALUE" +
					" FROM SYSIBMADM.DBMCFG" +
					" WHERE NAME = 'dft_mon_bufpool'";
			rset = select.executeQuery(queryStmt);
				
			while(rset.next())
			{
				// The first OFF row settles the answer, so the loop stops there.
				if(rset.getString(1).equalsIgnoreCase("OFF"))
				{
					isDftMonBufPoolDeactivated = true;
					break;
				}
			}
			if(!isDftMonBufPoolDeactivated)
			{
				rset.close();
				select.close();
			}
		} catch (SQLException e) {
			// log the error and exit
			Activator.getDefault().log(Status.ERROR,
							Status.OK,
							"Unable to query memory information " + e.getMessage(), e);
		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				if (select != null) {
					select.close();
				}
			} catch (SQLException e) {
				// Log and tolerate the error
				Activator.getDefault().log(
								Status.ERROR,
								Status.OK,
								"Unable to close the statement and/or ResultSet used for querying manage storage information "
										+ e.getMessage(), null);
			}
		}		
		
		
		if(isDftMonBufPoolDeactivated)
		{
			return false;
		}
			
		return true;
	}
	

	protected void addSelectedObjectsToAdminCommand() {
		
	}

	/**
	 * Builds a fresh command and attaches a new notifier with an LUWManageStorageCommandRepairer
	 * as its observer, so changes made to this command's model are passed to that repairer.
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// create the admin command
		LUWManageStorageCommand luwManageStorageCommand = LUWManageStorageCommandFactory.eINSTANCE.createLUWManageStorageCommand();
		
		// Setup the repairer
		AdminCommandModelChangeNotifier notifier = new AdminCommandModelChangeNotifier();
		notifier.addModelChangeObserver(new LUWManageStorageCommandRepairer());
		luwManageStorageCommand.setModelChangeNotifier(notifier);
		
		
		return luwManageStorageCommand;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		// create the admin command attributes
		AdminCommandAttributes attributes = LUWManageStorageCommandFactory.eINSTANCE.createLUWManageStorageCommandAttributes();
		
		return attributes;
	}
	
	/**
	 * The description is a fixed message and is not bound to the object name.
	 */
	protected String getAdminCommandDescription() {
		return IAManager.MANAGE_STORAGE_GENERAL_DESCRIPTION;
	}

	/**
	 * Name and title bind the same MANAGE_STORAGE_TITLE template to the referenced object's name,
	 * so they give the same text.
	 */
	protected String getAdminCommandName() {
		return NLS.bind(IAManager.MANAGE_STORAGE_TITLE,
				this.getReferencedObjectName());
	}
	
	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.MANAGE_STORAGE_TITLE,
				this.getReferencedObjectName());
	}

	
	/**
	 * Returns the copyright.
	 * 
	 * @return String.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. " + //$NON-NLS-1$
				"All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
				"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
