/*
 * Holds the state of the add-storage task and turns it into SQL. The constructor detects whether
 * the instance is partitioned and loads the database's current storage paths into oldStoragePaths;
 * the UI then edits newStoragePaths, and each such edit calls updated(). isValid and
 * generateCommands both filter the new paths through pathAlreadyExists, so only paths the database
 * lacks are counted or emitted.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class StorageManagementTAInput extends TaskAssistantInput
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.";
    }

    /**
     * True when the connection profile's instance is partitioned; set once in the constructor.
     */
    private boolean dpf = false;

    public boolean isDpf() {
		return dpf;
	}

	public void setDpf(boolean dpf) {
		this.dpf = dpf;
	}
	
	/**
	 * Starts in add mode, so isValid can succeed before any mode is chosen.
	 */
	private boolean addStorage = true;

	public boolean isAddStorage() {
		return addStorage;
	}

	public void setAddStorage(boolean addStorage) {
		this.addStorage = addStorage;
		updated();
	}
	
	private final List<StoragePath> newStoragePaths = new ArrayList<StoragePath>();
	
	public List<StoragePath> getNewStoragePaths() {
		return newStoragePaths;
	}
	
	public void addNewStoragePath(StoragePath storagePath) {
		this.newStoragePaths.add(storagePath);
		updated();
	}
	
	public void changeNewStoragePath(StoragePath oldStoragePath, StoragePath newStoragePath) {
		// indexOf matches by equals, which StoragePath as shown does not override, so the old path
		// must be the same object held in the list; otherwise indexOf gives -1 and set throws
		// IndexOutOfBoundsException.
		this.newStoragePaths.set(this.newStoragePaths.indexOf(oldStoragePath), newStoragePath);
		updated();
	}
	
	public void removeNewStoragePath(StoragePath storagePath) {
		this.newStoragePaths.remove(storagePath);
		updated();
	}
	
	private final List<StoragePath> oldStoragePaths = new ArrayList<StoragePath>();
	
	public List<StoragePath> getOldStoragePaths() {
		return oldStoragePaths;
	}
	
	/**
	 * Unlike the new-path mutators, the old-path methods do not call updated().
	 */
	public void clearOldStoragePaths() {
		this.oldStoragePaths.clear();
	}
	
	public void addOldStoragePath(StoragePath storagePath) {
		this.oldStoragePaths.add(storagePath);
	}
	
	/**
	 * Rows are read in partition order; the list is cleared only when the first row arrives, so an
	 * empty result or a failed query leaves the previous paths in place. Any error is printed and
	 * swallowed, and the statement is closed in finally.
	 */
	public void refreshOldStoragePaths() {
		Statement stmt = null;
		try {
			Connection conn = ((ICatalogObject)this.getDb()).getConnection();
			
			stmt = conn.createStatement();
			ResultSet resultSet = stmt.executeQuery("SELECT * FROM SYSIBMADM.SNAPSTORAGE_PATHS ORDER BY DBPARTITIONNUM");
			boolean first = true;
			while (resultSet.next())
			{	      			

				String db_storage_path = resultSet.getString("DB_STORAGE_PATH");
				short dbpartionnum = resultSet.getShort("DBPARTITIONNUM");
				long fs_total_size = resultSet.getLong("FS_TOTAL_SIZE");
				long fs_used_size = resultSet.getLong("FS_USED_SIZE");
				long sto_path_free_size = resultSet.getLong("STO_PATH_FREE_SIZE");
				
        if(first){
        	clearOldStoragePaths();
        	first = false;
        }
        
        StoragePath storagePath = new StoragePath(db_storage_path, dbpartionnum, fs_total_size, fs_used_size, sto_path_free_size);
				addOldStoragePath(storagePath);
			}
		} catch (Throwable ex) {
			System.out.println(ex.getLocalizedMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Throwable ex) {
					System.out.println(ex.getLocalizedMessage());
				}
			}
		} 			
	}
	
	/**
	 * Builds from the selected object, then reads the database's connection profile to set dpf and
	 * loads the current storage paths.
	 */
	public StorageManagementTAInput(final Object selectedObj,
			final String contrib_id)
	{
		super(selectedObj, contrib_id);

		this.taName = IAManager.StorageManagementTAInput_taName;
		
		Database database = (Database)getDb();
		ConnectionInfo m_connInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(database);
		IConnectionProfile m_connprofile = m_connInfo.getConnectionProfile();
		PartitionedInstance partitionedInstance = new PartitionedInstance(m_connprofile);
		this.setDpf(partitionedInstance.isPartitioned());
		
		refreshOldStoragePaths();	
	}

	public boolean isValid() 
	{
		boolean b = false;
		
		// Valid only in add mode with at least one new path that the database does not already
		// have.
		if(isAddStorage()) {
			for(Iterator<StoragePath> it = this.getNewStoragePaths().iterator(); it.hasNext(); ){
				if(!pathAlreadyExists(it.next()))
					b=true;
			}
		}
		
		return b;
	}

	/**
	 * Example: new paths /a and /b'c, with /a already in oldStoragePaths, give one command, ALTER
	 * DATABASE ADD STORAGE ON '/b''c'. The separator ", " is added only before the second and
	 * later emitted paths.
	 */
	public String[] generateCommands() 
	{
		String[] commands = new String[1];
		
		commands[0] = "ALTER DATABASE ADD STORAGE ON ";
		
		
		StringBuffer buf = new StringBuffer();
		
		boolean firstPath = true;
		for(Iterator<StoragePath> it = this.getNewStoragePaths().iterator(); it.hasNext(); ){
			StoragePath sPath = (StoragePath)it.next();
			
			if(!pathAlreadyExists(sPath)){

				if(firstPath){
					buf.append("'" + escapePath(sPath.getStoragePath()) + "'");
					firstPath = false;
				}
				else
					buf.append(", '" + escapePath(sPath.getStoragePath()) + "'");
			}
		}
		
		commands[0] += buf.toString() ;
		
		return commands;
	}
	
	// Doubles single quotes so the path stays inside its SQL string literal
	private static String escapePath(String path) {
		return path == null ? null : path.replace("'", "''");
	}
	
	/**
	 * Compares path strings exactly and across all partitions, so a path present on any partition
	 * counts as existing.
	 */
	private boolean pathAlreadyExists(StoragePath path) {
		for(Iterator<StoragePath> it = this.getOldStoragePaths().iterator(); it.hasNext(); ){
			StoragePath oldPath = (StoragePath)it.next();
			if(oldPath.getStoragePath().equals(path.getStoragePath()))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Tooltip text matches the editor's part name: the localized prefix, a space, then the input
	 * name.
	 */
	public String getToolTipText() {
		return IAManager.StorageManagementTA_PartName + " " + getName();
	}	
}
