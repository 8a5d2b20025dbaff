package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.partitioned_tables.TableKey;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A job that alters the keys of a set of tables on an accelerator and
 * updates the accelerator model with the resulting table information.
 * 
 */
public class AlterKeysJob extends Job {
	private final AbstractAccelerator accelerator;
	private final IConnectionProfile profile;
	private final TTableSpecifications tableSpecs;
		
	/**
	 * The table specifications drive both the alter call and the follow-up info lookup; they are
	 * not copied.
	 */
	public AlterKeysJob(AbstractAccelerator acc, IConnectionProfile profile,
			TTableSpecifications tableSpecs) {
		super(Messages.AlterKeysJob_Name);
		this.accelerator = acc;
		this.profile = profile;
		this.tableSpecs = tableSpecs;
		
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(Messages.AlterKeysJob_Progress,
				IProgressMonitor.UNKNOWN);
		final DatabaseLookupService.MultiLookupService lookupService 
			= DatabaseLookupService.multiLookup(profile);
		StoredProcUtilities spUtils = (StoredProcUtilities)lookupService.lookup(StoredProcUtilities.class);
		ConnectionManager connectionManager
			= (ConnectionManager)lookupService.lookup(ConnectionManager.class);
		Connection sqlConnection = null;
		try {
			sqlConnection = connectionManager.createSQLConnection(profile);
			IStatus status = Status.OK_STATUS;
			StoredProcVersion spVer
				= accelerator.getStoredProcInterfaceVersion();
			StoredProcUtilities.MessageResult result
				= spUtils.callAccelAlterTables(
					spVer, sqlConnection, profile.getName(),
					accelerator.getName(), tableSpecs, null);
			// The result may be null, so the caller name is set only when one came back;
			// handleMsgOut2 still gets the null result.
			if (result != null) {
				result.setParam("CallerName", getName()); //$NON-NLS-1$
			}
			if (!StoredProcUtilities.handleMsgOut2(
					result, "com.ibm.datatools.aqt.acceleditor")) {
				// A false message result is reported as cancel, not error, and the model is still
				// refreshed from the info call below.
				status = Status.CANCEL_STATUS;
			}
			// build a table set object to use to gather the info about the
			// tables we have altered
			IsaoModelFactory factory
				= IsaoModelFactory.eINSTANCE;
			TTableSet tableSet = factory.createTTableSet();
			tableSet.setVersion(spVer.TABLE_SET_VER);
			for (Iterator i = tableSpecs.getTable().iterator(); i.hasNext();) {
				// the table set must also consist of fully qualified names, but
				// at least for now, we use the schema that was specified in the
				// table specification we are using to drive the alter table
				// statements
				TTableSpecification spec = (TTableSpecification) i.next();
				TTableReference tr = factory.createTTableReference();
				tr.setName(spec.getName());
				tr.setSchema(spec.getSchema());
				tableSet.getTable().add(tr);
			}
			StoredProcUtilities.GetTablesInfoResult getTablesInfoResult = spUtils
					.callAccelGetTablesInfo(spVer, sqlConnection,
							profile.getName(), accelerator.getName(),
							tableSet, null);

			// combine table info and table spec from result to update the
			// accelerator model
			// since we may have full table info for some tables but only a spec
			// for others and vice versa, we will need to make sure that our 
			// intermediate structure can represent either the info or the spec
			// and then check at update time whether we need to supply an empty
			// one...
			Map<TableKey, TableInfoAndSpec> allInfo = new HashMap<TableKey, TableInfoAndSpec>();
			// Either part of the info result may be null; each is merged only when present.
			if (getTablesInfoResult.mTableInfos != null) {
				for (Iterator i = getTablesInfoResult.mTableInfos.getTable()
						.iterator(); i.hasNext();) {
					// add all the table info to our intermediate structure
					TTableInformation table = (TTableInformation) i.next();
					TableKey key = new TableKey(table.getSchema(), table
							.getName());
					TableInfoAndSpec infoAndSpec = new TableInfoAndSpec();
					infoAndSpec.tableInfo = table;
					// Keyed by schema and name, so a later duplicate table info replaces an
					// earlier one.
					allInfo.put(key, infoAndSpec);
				}
			}
			if (getTablesInfoResult.mTableSpecs != null) {
				for (Iterator i = getTablesInfoResult.mTableSpecs.getTable()
						.iterator(); i.hasNext();) {
					// look for corresponding info to add the spec to, otherwise
					// add a new entry in the intermediate structure
					TTableSpecification spec = (TTableSpecification) i.next();
					TableKey key = new TableKey(spec.getSchema(), spec.getName());
					TableInfoAndSpec infoAndSpec = allInfo.get(key);
					// A spec with no matching info gets its own entry with a null table info.
					if (infoAndSpec == null) {
						// we have a spec whose corresponding table info we did
						// not find
						infoAndSpec = new TableInfoAndSpec();
						allInfo.put(key, infoAndSpec);
					}
					infoAndSpec.tableSpec = spec;
				}
			}
			
			// now we can set the info and spec for each table in the
			// accelerator model using the intermediate structure we created...
			for (Map.Entry<TableKey, TableInfoAndSpec> entry
				: allInfo.entrySet()) {
				// Each table gets both halves; a half missing from the result is passed as null,
				// and NaN is passed for the last value.
				accelerator.updateTable(
					entry.getKey().getSchema(),
					entry.getKey().getName(),
					entry.getValue().tableInfo,
					entry.getValue().tableSpec,
					Double.NaN);
			}
			return status;
		} catch (Exception e) {
			return new DwaStatus(Status.ERROR,
					"com.ibm.datatools.aqt.acceleditor", 
					e.getLocalizedMessage(), e);
		} finally {
			ConnectionManager.close(null, null, sqlConnection);
			monitor.done();
		}

	}
	
	/**
	 * Pairs the info and spec found for one table, either of which may be null.
	 */
	static class TableInfoAndSpec {
		TTableInformation tableInfo;
		TTableSpecification tableSpec;
	}
}
