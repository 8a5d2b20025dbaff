package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.StringUtilities;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public abstract class FederationWizardPageSelectTables extends WizardPage {
	
	protected AbstractAccelerator mAccel; // The accelerator of this page
	// the tree viewer of the page.
	protected ContainerCheckedTreeViewer mTreeViewer; 
	// the array of columns of mTreeViewer.
	protected TreeViewerColumn[] mTreeColumns; 
	protected FilteredCheckedTree filteredTree; 

	protected Shell myReferencesShell;
	
	/*
	* The tables of the schemas passed to createTableSet.
	*/ 
	Set<AcceleratedTable> mTablesSet = new HashSet<AcceleratedTable>();
	// With respect to the above set, tells the size of the table.
	Map<AcceleratedTable, TTableDetails> mTablesSizeMap = new HashMap<AcceleratedTable,TTableDetails>();
	
	protected FederationWizardPageSelectTables(String title) {
	    super(title);
	}
	
	/**
	 * Creates a SWT control for displaying the federate wizard
	 * @param parent Parent SWT component for this SWT control
	 */
	public abstract void createControl( Composite parent );
	
	/**
	 * Calls the stored procedure for table changes to obtain the table sizes.
	 * 
	 * @param acceleratedSchemas
	 * @param profile
	 * @param accelerator
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	protected void setTableSizeSet(
            Set<AcceleratedSchema> acceleratedSchemas, 
            IConnectionProfile profile, 
			AbstractAccelerator accelerator) 
			throws SQLException, IOException, CoreException {
		
		IConnectionProfile profileLocal = profile;
		DatabaseLookupService.MultiLookupService mls = DatabaseLookupService.multiLookup(profileLocal);
		ConnectionManager cm = (ConnectionManager) mls.lookup(ConnectionManager.class);
		
		Connection conn = cm.createSQLConnection(profileLocal);
		try {
		// The stored procedure interface version of this page's accelerator decides both the table
		// set version and the call format, even though the procedure is run against the
		// accelerator passed in.
		StoredProcVersion spVersion = mAccel.getStoredProcInterfaceVersion();
		StoredProcUtilities spu = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);
		// Fills mTablesSet as a side effect, so the lookup map built below covers every table of
		// the given schemas; repeated calls keep adding to the set.
		TTableSet tableSet = createTableSet(acceleratedSchemas, spVersion);	
		// When the table set is too large for the procedure, nothing is called and mTablesSizeMap
		// stays as it was.
		if (StoredProcUtilities.isTableSetSizeExceeded(tableSet))
			return;
		StoredProcUtilities.GetTablesChangesResult gtcr = 
			spu.callAccelGetTablesChanges(spVersion, 
					conn, 
					profileLocal.getName(), 
					accelerator.getName(), 
					tableSet, 
					null);
		// Sizes are read only when a message result came back; without one the map is left
		// unchanged.
		if (gtcr.mMsgResult != null) {
			// Identify this page as the caller in the message.
			gtcr.mMsgResult.setParam(
                    "CallerName", this.getName());
			// A false result from the message handler stops processing, so no sizes are recorded
			// for this call.
			if (!StoredProcUtilities.handleMsgOut2(
					gtcr.mMsgResult, "com.ibm.datatools.aqt.acceleditor")) {
				return;
			}
			// Turn the set into a map for easier access.
			Map<String, AcceleratedTable> mTables = new HashMap<String, AcceleratedTable>( mTablesSet.size());
			for (AcceleratedTable table : mTablesSet) {
				mTables.put(table.getFullyQualifiedName(), table);
			}
			for (Iterator i = gtcr.mTableChanges.getTable().iterator(); i.hasNext();) {
				TTableDetails td = (TTableDetails) i.next();
				// If the table is partitioned and has no dataSizeInMB for the
				// table then the size is summed up from its partitions.
				if ((td.getChangeInformation() == null || td.getChangeInformation().getDataSizeInMB() == null)
						&& td.isPartitioned()) {
					if(td.getChangeInformation() == null){
						td.setChangeInformation(IsaoModelFactory.eINSTANCE.createTTableChangeInformation() );
					}
					// Example: partitions of 10, 20 (archived) and 5 MB give a total of 15 MB;
					// partitions without a size add nothing, and no counted partitions give 0.
					BigInteger total = BigInteger.ZERO;
					for (Iterator j = td.getPart().iterator(); j.hasNext();) {
						TPartitionWithDetails pd = (TPartitionWithDetails) j.next();
						// If this partition is archived, then its data size is not added.
						if (pd.getArchiveInformation()!=null && pd.getArchiveInformation().getArchiveTimestamp()!=null){
							continue;
						}
						if(pd.getChangeInformation()!=null && pd.getChangeInformation().getDataSizeInMB() != null){
							total = total.add(pd.getChangeInformation().getDataSizeInMB());
						}
					}
					// partition size is included in table size except for archived partitions.
					td.getChangeInformation().setDataSizeInMB(total);
				}
				// Schema and name are right-trimmed because the returned values may carry trailing
				// blanks; rows that match no table from the given schemas are ignored.
				AcceleratedTable at = mTables.get(StringUtilities.rtrim(td.getSchema())+'.'+StringUtilities.rtrim(td.getName()));
				if(at != null) {
					mTablesSizeMap.put(at, td);
				}
			}
		}
		} finally {
			conn.close();
		}
	}

	// Creates the table list for the stored procedure and records the tables in mTablesSet.
	private TTableSet createTableSet(Set<AcceleratedSchema> acceleratedSchemas,
			StoredProcVersion spVersion) {
		IsaoModelFactory gm = IsaoModelFactory.eINSTANCE;
		TTableSet tableSet = gm.createTTableSet();
		// Each table is added by schema and name only; duplicates across schemas are kept in the
		// list as given.
		tableSet.setVersion(spVersion.TABLE_SET_VER);
		for (AcceleratedSchema as: acceleratedSchemas) {
			for (AcceleratedTable table : as.getChildren()) {
				mTablesSet.add(table);
				TTableReference tableRef = gm.createTTableReference();
				tableRef.setName(table.getName());
				tableRef.setSchema(table.getSchema());
				tableSet.getTable().add(tableRef);
			}
		}
		return tableSet;
	}
		
}
