/*
 * Wraps one accelerated table's specification and status information and answers questions about
 * it for a tree of accelerator nodes, where it is a leaf under an AcceleratedSchema. The nested
 * SupportedTableAction enum decides which table actions are allowed, mostly from the load status,
 * integrity, acceleration, replication and archive flags. updateStatus swaps in fresh information
 * under the schema and table locks, pushes the changes in size, row count and flag counts into the
 * schema's aggregates, then fires an UPDATED change event. The set...InProgress methods change the
 * status in place and fire the same event. Static tableInfo helpers do the conversions, so old and
 * new information objects can be compared.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TReplicationDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableType;
import com.ibm.datatools.aqt.utilities.StringUtilities;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;

public class AcceleratedTable implements IAqtDseNode {

	
	/**
	 * Records the result of a consistency check and marks it as done, which the two exists getters
	 * below assert before they answer.
	 */
	public void setConsistency(boolean existsInDatabaseCache, boolean existsInDB2) {
		mConsistencyCheckDone = true;
		mExistsInDB2 = existsInDB2;
		mExistsInDatabaseCache = existsInDatabaseCache;
	}
	
	public boolean consistencyCheckDone()
	{
		return mConsistencyCheckDone;
	}
	
	public boolean existsInDatabaseCache() {
		// The assert only fires when assertions are enabled; otherwise an unchecked table just
		// reports false.
		assert mConsistencyCheckDone;
		return mExistsInDatabaseCache;
	}
	public boolean existsInDB2() {
		assert mConsistencyCheckDone;
		return mExistsInDB2;
	}

	private boolean mConsistencyCheckDone =false;	
	private boolean mExistsInDatabaseCache=false;
	private boolean mExistsInDB2=false;
	/**
	 * Stays 0.0 when only NaN counts have been passed in, because the constructor and updateStatus
	 * skip NaN values.
	 */
	private double mRowCountInDB2;
	
	AcceleratedSchema mSchema;
	String mFullyQualifiedName;
	TTableSpecification mTableSpec;
	TTableInformation mTableInformation;
	/**
	 * Guards the swap of mTableSpec and mTableInformation in updateStatus against getTableSpec and
	 * getTableInformation; other getters read mTableInformation directly without it.
	 */
	private final Object mTableInfoLock = new Object();
	private boolean mEnableInProgress;
	private boolean mDisableInProgress;
	
	public AcceleratedTable(TTableSpecification tableSpec, TTableInformation tableInfo, double rowCountInDB2)
	{

		mTableSpec = tableSpec;
		mTableInformation = tableInfo;
		
		// A NaN count means "unknown" and leaves the field at its default of 0.0.
		if (!Double.isNaN(rowCountInDB2))
			mRowCountInDB2 = rowCountInDB2;
		
		// Both parts are right-trimmed before joining, so a padded schema "ABC   " and name "T1  "
		// become "ABC.T1".
		mFullyQualifiedName = StringUtilities.rtrim(tableInfo.getSchema())+"."+StringUtilities.rtrim(tableInfo.getName());

		// A table starts detached; setParent links it, and until then fireUpdateEvent sends
		// nothing and parent lookups fail.
		mSchema = null;
		
		mEnableInProgress = false;
		mDisableInProgress = false;
	}

	
	private static final HashMap<TTableLoadStatus,List<SupportedTableAction>>_supportedActionsList = null;

	public boolean isActionEnabled(SupportedTableAction action)
	{
		// Each action decides on its own, from this table's current information.
		return action.isSupported(this);
	}
	
	public List<SupportedTableAction> _getSupportedActions()
	{
		return _supportedActionsList.get(this.mTableInformation.getStatus().getLoadStatus());
	}	

	
	@Override
	public String getName() {
		return mTableInformation.getName();
	}

	
	@Override
	public String toString()
	{
		return mFullyQualifiedName;		
		
	}
	
	public String getSchema()
	{
		return mTableInformation.getSchema();
	}
	
	public String getFullyQualifiedName() {
		return mFullyQualifiedName;
	}	

	@Override
	public IAqtDseNode getParentAqtNode() {
		return mSchema;
	}
	public AcceleratedSchema getParent() {
		return mSchema;
	}	
	public void setParent(AcceleratedSchema schema)
	{
		mSchema = schema;
	}

	@Override
	public boolean hasChildren() {
		// Tables are always leaves of the node tree.
		return false;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) { 
		return null;
	}
	
	public TTableSpecification getTableSpec()
	{
		synchronized (mTableInfoLock) {
			return mTableSpec;			
		}
	}
	
	public TTableInformation getTableInformation() {
		synchronized (mTableInfoLock) {
			return mTableInformation;			
		}
	}

	

	
	/**
	 * Each constant lists the load statuses under which it may apply. The base isSupported also
	 * requires an UNIMPAIRED integrity status, and overriding constants change or replace that
	 * rule.
	 */
	public enum SupportedTableAction {
	
		CREATE_REFERENCE(TTableLoadStatus.LOADED, TTableLoadStatus.OPERATIONAL, TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS, TTableLoadStatus.ARCHIVING_IN_PROGRESS),
		GRANT_REFERENCE(TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS, TTableLoadStatus.INITIAL_LOAD_PENDING, TTableLoadStatus.LOADED, TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.OPERATIONAL, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS),
		REMOVE_TABLE(TTableLoadStatus.INITIAL_LOAD_PENDING, TTableLoadStatus.LOADED, TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS, TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS, TTableLoadStatus.OPERATIONAL, TTableLoadStatus.UNKNOWN, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.ARCHIVING_IN_PROGRESS) {
			@Override
			public boolean isSupported(AcceleratedTable table) {
				// Accelerator-only and federated reference tables may only be removed when
				// integrity is VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM. Any other table may be
				// removed whatever its load status or integrity, since the constant's list is not
				// consulted.
				if (table.isAcceleratorOnlyTable() || table.isFederatedReferenceType()) {
					TTableInformation tableInfo = null;
					TTableStatus status = null;
					TTableIntegrity integrity = null;
					if ((tableInfo = table.getTableInformation()) != null && (status = tableInfo.getStatus()) != null && (integrity = status.getIntegrityStatus()) != null 
							&& TTableIntegrity.VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM == integrity){
						return true;
					} else {
						return false;
					}
				} else {
					return (true);
				}
			}
		},
		DROP_TABLE(TTableLoadStatus.ERROR, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS, TTableLoadStatus.OPERATIONAL, TTableLoadStatus.UNKNOWN) {
			@Override
			public boolean isSupported(AcceleratedTable table) {
				// Only accelerator-only tables with UNIMPAIRED integrity can be dropped; the load
				// status list is not consulted here.
				if (table.isAcceleratorOnlyTable()) {
					TTableInformation tableInfo = null;
					TTableStatus status = null;
					TTableIntegrity integrity = null;
					if ((tableInfo = table.getTableInformation()) != null && (status = tableInfo.getStatus()) != null && (integrity = status.getIntegrityStatus()) != null 
							&& TTableIntegrity.UNIMPAIRED == integrity){
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		},
		LOAD_TABLE(TTableLoadStatus.INITIAL_LOAD_PENDING,TTableLoadStatus.LOADED,TTableLoadStatus.REPLICATION_IN_PROGRESS,TTableLoadStatus.ERROR, TTableLoadStatus.UNKNOWN),
		ALTER_KEYS(TTableLoadStatus.INITIAL_LOAD_PENDING,TTableLoadStatus.ERROR,TTableLoadStatus.LOADED, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.OPERATIONAL) {
			@Override
			public boolean isSupported(AcceleratedTable table) {
				// Unlike the base check, impaired tables are not rejected here.
				if (table.getTableInformation().getStatus().getLoadStatus().isOneOf(supportedLoadStatus)) {
					// On stored-procedure interfaces where isSPVer71orLater is true,
					// accelerator-only tables are excluded; this path needs a parent schema and
					// accelerator.
					if (table.getParent().getAccelerator().getStoredProcInterfaceVersion().isSPVer71orLater() && table.getTableInformation().getStatus().getType() == TTableType.ACCELERATOR_ONLY) {
						return false;
					}
					return true;
				}
				return false;
			}
		},
		SYNCHRONIZE_SCHEMA(TTableLoadStatus.INITIAL_LOAD_PENDING,TTableLoadStatus.ERROR, TTableLoadStatus.LOADED,TTableLoadStatus.REPLICATION_IN_PROGRESS) {
			@Override
			public boolean isSupported(AcceleratedTable table) {
				// Only a table whose integrity is CHANGED_SCHEMA qualifies, which the base check
				// would reject as impaired.
				if (table.getTableInformation().getStatus().getLoadStatus().isOneOf(supportedLoadStatus) && 
						table.getTableInformation().getStatus().getIntegrityStatus() == TTableIntegrity.CHANGED_SCHEMA)
					return true;
				else return false;
			}
		},
		ENABLE_TABLE(TTableLoadStatus.LOADED, TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS, TTableLoadStatus.UNKNOWN, TTableLoadStatus.REPLICATION_IN_PROGRESS,  TTableLoadStatus.ARCHIVING_IN_PROGRESS)  {
			
			@Override
			public boolean isSupported(AcceleratedTable table) {
				
				// While archiving, the status list and impairment are not checked: the table
				// qualifies when it is not accelerated and has a last-load timestamp.
				if (table.getLoadStatus() == TTableLoadStatus.ARCHIVING_IN_PROGRESS) {
					if (table.getTableInformation().getStatus().isAccelerationStatus() || table.getTableInformation().getStatistics().getLastLoadTimestamp() == null)
						return false;
					else 
						return true;
					
				}
				
				// Outside archiving, the base check must pass and the table must not already be
				// accelerated.
				if (super.isSupported(table) && !table.getTableInformation().getStatus().isAccelerationStatus())
					return true;
				else
					return false;
			
			}
		},
		DISABLE_TABLE(TTableLoadStatus.INITIAL_LOAD_PENDING,TTableLoadStatus.LOADED, TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS, TTableLoadStatus.LOAD_IN_PROGRESS, TTableLoadStatus.UNKNOWN, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.ARCHIVING_IN_PROGRESS){
			
			@Override
			public boolean isSupported(AcceleratedTable table) {
				
				// The mirror of ENABLE_TABLE: the base check must pass and acceleration must be
				// on.
				if (super.isSupported(table) && table.getTableInformation().getStatus().isAccelerationStatus())
					return true;
				else
					return false;
			}
		},
		ENABLE_TABLE_REPLICATION(TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_PENDING, TTableLoadStatus.LOADED) {
			
			@Override
			public boolean isSupported(AcceleratedTable table) {
				
				// Replication status must be set and false, not merely unset, and the table must
				// be attached to a schema whose accelerator has replication information.
				if (super.isSupported(table) && table.isReplicationDisabled() && table.getParent() != null) 		
				{
					if (table.getParent().getAccelerator().getReplicationInfo() != null)
						return true;
					else
						return false;
				} else return false;
			}
		},
		DISABLE_TABLE_REPLICATION(TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_PENDING, TTableLoadStatus.REPLICATION_IN_PROGRESS, TTableLoadStatus.LOADED) {
			
			@Override
			public boolean isSupported(AcceleratedTable table) {
				if (super.isSupported(table) && table.isReplicationEnabled()) {
					return true;
				} else return false;
			}
		},
		ARCHIVE_TABLE(TTableLoadStatus.INITIAL_LOAD_PENDING,TTableLoadStatus.LOADED,TTableLoadStatus.REPLICATION_IN_PROGRESS),
		RESTORE_TABLE(TTableLoadStatus.LOADED, TTableLoadStatus.ERROR, TTableLoadStatus.INITIAL_LOAD_PENDING, TTableLoadStatus.REPLICATION_IN_PROGRESS) {
			
			public boolean isSupported (AcceleratedTable table) {
			try {
				// Needs an archived table and a restore spec version from the accelerator's
				// stored-procedure interface; any runtime exception met on the way counts as
				// unsupported.
				if (super.isSupported(table) && (table.isArchived()) && table.getParent() != null && table.getParent().getAccelerator().getStoredProcInterfaceVersion().TABLE_RESTORE_SPEC_VER != null)
					return true;
				else
					return false;	
			} catch (java.lang.RuntimeException e) { return false;}
			}
		};

		protected final TTableLoadStatus[] supportedLoadStatus;
		
		SupportedTableAction(TTableLoadStatus ... supportedLoadStatus)
		{
			this.supportedLoadStatus = supportedLoadStatus;
		}
		
		public boolean isSupported(AcceleratedTable table)
		{
			// Any integrity other than UNIMPAIRED, including a null one, counts as impaired here.
			if (table.getTableInformation().getStatus().getLoadStatus().isOneOf(supportedLoadStatus) && !table.isImpaired())
				return true;
			else return false;
		}
	}

	
	private void fireUpdateEvent() {
		AcceleratedTable thisAqtTable = null;
		AcceleratedSchema schm=null;
		
		// Only mSchema is read under this monitor; the event itself is fired outside it.
		synchronized(this) 
			{
			thisAqtTable = this;
			schm = mSchema; 
			}
		
		// Detached tables send no event.
		if (schm != null)
			AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.UPDATED, new IAqtDseNode[]{thisAqtTable},
				schm);
	}
	
	public void setEnableInProgress(boolean b)
	{
		// Setting the same value again fires no event, so repeated calls do not flood listeners.
		if (mEnableInProgress == b) return;
		mEnableInProgress = b;
		fireUpdateEvent();
	}

	public void setDisableInProgress(boolean b)
	{
		if (mDisableInProgress == b) return;
		mDisableInProgress = b;
		fireUpdateEvent();
	}

	public boolean isEnabling() {return mEnableInProgress;}
	public boolean isDisabling() {return mDisableInProgress;}
	
	
	void updateStatus(TTableInformation updatedTableInfo, TTableSpecification updatedTableSpec, double rowCountInDB2) {

		BigInteger rowDelta = BigInteger.ZERO;
		// This holds the table lock, so readers in getTableSpec or getTableInformation and other
		// updates never overlap the swap. The schema's lock is taken first, in the order of
		// recomputeAggregatesForTables, which reads getTableInformation while it holds it.
		synchronized (mSchema) {
		synchronized (mTableInfoLock) {
			
			// The old information is kept so each aggregate change can be computed as new minus
			// old.
			TTableInformation oldTableInfo = mTableInformation;
			mTableInformation = updatedTableInfo;
			mTableSpec = updatedTableSpec;
			if (!Double.isNaN(rowCountInDB2))
				mRowCountInDB2 = rowCountInDB2;
			
			
			// Traced: old 100 rows and new 150 give +50; old null and new 150 give +150; old 100
			// and new null give -100; both null leave the delta at zero.
			if ((tableInfoToNumrows(updatedTableInfo) != null) && (tableInfoToNumrows(oldTableInfo) != null)) {
				rowDelta = tableInfoToNumrows(updatedTableInfo).subtract(tableInfoToNumrows(oldTableInfo));
			} else if ((tableInfoToNumrows(updatedTableInfo) != null) && (tableInfoToNumrows(oldTableInfo) == null)) {
				rowDelta = tableInfoToNumrows(updatedTableInfo);
			} else if ((tableInfoToNumrows(updatedTableInfo) == null) && (tableInfoToNumrows(oldTableInfo) != null)) {
				rowDelta=tableInfoToNumrows(oldTableInfo).negate();
			}	
			// Flags count as 1 or 0, so a table that becomes enabled adds +1 to the enabled count
			// and one that stops being archived adds -1. Size is a byte delta from
			// tableInfoToSize.
			mSchema.addToAggregatedValues
			(tableInfoToSize(updatedTableInfo) - tableInfoToSize(oldTableInfo), 
					rowDelta, 
					(tableInfoIsEnabled(updatedTableInfo)?1:0)        - (tableInfoIsEnabled(oldTableInfo)?1:0),
					(tableInfoIsTableLoaded(updatedTableInfo)?1:0)	  - (tableInfoIsTableLoaded(oldTableInfo) ?1:0),
					(tableInfoIsReplicationEnabled(updatedTableInfo)?1:0) 		- (tableInfoIsReplicationEnabled(oldTableInfo)?1:0),
					(tableInfoIsArchived(updatedTableInfo)?1:0)           - (tableInfoIsArchived(oldTableInfo)?1:0)
			);
		}
		}
		// The event is fired after the table lock is released, so listeners never
		// run while that monitor is held.
		fireUpdateEvent(); 
	}


	public double getAcceleratedCompressedSizeInBytes() 
	{
		// This and the following getters read mTableInformation without the table lock.
		return tableInfoToSize(mTableInformation);
	}
	
	public BigInteger getNumRows() {
		return tableInfoToNumrows(mTableInformation);
	}
	
	public double getArchivedSizeInBytes()
	{
		return tableInfoToArchivedSize(mTableInformation);
	}
	
	public BigInteger getArchivedRows()
	{
		return tableInfoToArchivedRows(mTableInformation);
	}
	
	public boolean isEnabled()
	{
		return tableInfoIsEnabled(mTableInformation);
	}

	
	public double getPercentOrganized()
	{
		// A missing organized percentage reads as 0.
		if (mTableInformation.getStatistics().getOrganizedPercent() != null)
			return mTableInformation.getStatistics().getOrganizedPercent().doubleValue();
	
		return 0;
	}
	
	public boolean hasOrganizingKey()
	{
		return hasOrganizingKey(getTableSpec());
	}
	
	public static boolean hasOrganizingKey(TTableSpecification mTableSpec)
	{
		// A table without specifications (one of a virtual accelerator), or a null or empty organizing key, counts as none.
		if (mTableSpec == null || (mTableSpec.getOrganizingKey() == null) || (mTableSpec.getOrganizingKey().isEmpty()))
			return false;
		else
			return true;
	}
	
	/**
	 * returns true, if table has random dist.
	 */
	public boolean hasRandomDistribution()
	{
		// A null specification returns true at once.
		if (mTableSpec == null)
			return true;
		return hasRandomDistribution(getTableSpec());
	}
	
	public static boolean hasRandomDistribution(TTableSpecification mTableSpec)
	{
		// A table without specifications (one of a virtual accelerator), a missing distribution key, or one without
		// columns, means random distribution.
		if (mTableSpec == null || (mTableSpec.getDistributionKey() == null) || (mTableSpec.getDistributionKey().getColumn().isEmpty()))
			return true;
		else
			return false;
	}
	
	public BigDecimal getSkew()
	{
		return getTableInformation().getStatistics().getSkew();
	}
	
	
	public TTableLoadStatus getLoadStatus()
	{
		return getTableInformation().getStatus().getLoadStatus();
	}
	
	public BigDecimal getRowsLoadedByCurrentTask()
	{
		// Only the first task with type "Load Tables" and a non-null progress is used; with none,
		// zero rows are reported.
		for (CTask task : getTableInformation().getTask())
		{
			if ((task.getType() != null) && (task.getType().equals("Load Tables")) && (task.getProgress() != null))
				return task.getProgress();
		}
		return BigDecimal.ZERO;
	}
	public String getLoadStatusString()
	{
		for (CTask task : getTableInformation().getTask())
		{
			// Returns the first "Load Tables" task's message, or null when no such task has one.
			if ((task.getType() != null) && (task.getType().equals("Load Tables")) && (task.getProgressMessage() != null))
				return task.getProgressMessage(); 
		}
		return null;
	}
	
	
	public String getCurrentLoadTaskIDOrNull()
	{
		for (CTask task : getTableInformation().getTask())
		{
			// Returns the first "Load Tables" task's id even when that id is null.
			if ((task.getType() != null) && (task.getType().equals("Load Tables")))
				return task.getId(); 
		}
		return null;
	}

	
	public void setAlterKeysInProgress()
	{
	// Only a LOADED table is switched. The status and the added "Alter Tables" task change the
	// current information object in place, so the next updateStatus, which swaps in a new object,
	// replaces them.
	if (getLoadStatus() == TTableLoadStatus.LOADED)
		{
			getTableInformation().getStatus().setLoadStatus(TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS);
			CTask task = IsaoModelFactory.eINSTANCE.createCTask();
			task.setType("Alter Tables");
			getTableInformation().getTask().add(task);
			fireUpdateEvent();
		}
	}
	

	public boolean isAlteringKeys()
	{
		// Both the SCHEMA_MODIFICATION_IN_PROGRESS status and an "Alter Tables" task, as added by
		// setAlterKeysInProgress, are required.
		if (getLoadStatus() == TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS)
		{
			for (CTask task : getTableInformation().getTask())
			{
				if ((task.getType() != null) && (task.getType().equals("Alter Tables")))
					return true;
			}
		}
		return false;
	}
	
	public void setLoadInProgress() 
	{
		// Does nothing unless LOAD_TABLE is currently allowed, which includes the no-impairment
		// check.
		if (isActionEnabled(SupportedTableAction.LOAD_TABLE))
		{

			// INITIAL_LOAD_PENDING becomes INITIAL_LOAD_IN_PROGRESS; every other allowed status
			// becomes LOAD_IN_PROGRESS.
			if  (getLoadStatus() == TTableLoadStatus.INITIAL_LOAD_PENDING) //take the initial load status only, when it's the first load
				getTableInformation().getStatus().setLoadStatus(TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS);
			else getTableInformation().getStatus().setLoadStatus(TTableLoadStatus.LOAD_IN_PROGRESS);
			fireUpdateEvent();
		}
	}
	
	public void setArchivingInProgress()
	{
		if (isActionEnabled(SupportedTableAction.ARCHIVE_TABLE))
		{
			// ARCHIVING_IN_PROGRESS is the status ENABLE_TABLE treats specially, so enabling stays
			// possible while archiving runs.
			getTableInformation().getStatus().setLoadStatus(TTableLoadStatus.ARCHIVING_IN_PROGRESS);
			fireUpdateEvent();
		}
	}
	
	
	
	public boolean isLoaded()
	{
		return tableInfoIsTableLoaded(mTableInformation);
	}
	
	public boolean isReplicationEnabled() {
		return tableInfoIsReplicationEnabled(mTableInformation);
	}
	
	public boolean isAcceleratorOnlyTable() {
		if (mTableInformation.getStatus().getType() == TTableType.ACCELERATOR_ONLY)
			return true;
		else return false;
	}
	
	public boolean isFederatedReferenceType() {
		if (mTableInformation.getStatus().getType() == TTableType.FEDERATED_REFERENCE)
			return true;
		else return false;
	}
	 
	public boolean isSynonymTable() {
	
		if (getLoadStatus() == TTableLoadStatus.FEDERATED_TABLE_OPERATIONAL)
			return true;
		else
			return false;
	}
	
	public boolean isRevokedSynonymTable() {
		
		if (getLoadStatus() == TTableLoadStatus.SELECT_PERMISSION_REVOKED)
			return true;
		else
			return false;
	}
	
	
	public boolean hasInitialLoadPendingStatus() {
		if (getLoadStatus() == TTableLoadStatus.INITIAL_LOAD_PENDING)
			return true;
		else
			return false;
	}
	
	public boolean hasInitialLoadInProgressStatus() {
		if (getLoadStatus() == TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS)
			return true;
		else
			return false;
	}

	public boolean hasLoadInProgressStatus() {
		if (getLoadStatus() == TTableLoadStatus.LOAD_IN_PROGRESS)
			return true;
		else
			return false;
	}

	public boolean hasErrorStatus() {
		if (getLoadStatus() == TTableLoadStatus.ERROR)
			return true;
		else
			return false;
	}

	public TReplicationDetails getReplicationDetails() {
		TTableInformation info;
		TTableStatus status;
		
		// Details are returned only when the status exists and marks them as set.
		if (((info = mTableInformation) != null) && ((status = info.getStatus()) != null) && (status.isSetReplicationDetails()))
			return status.getReplicationDetails();
		else return null;
	}

	
	public boolean isArchived()
	{
		return tableInfoIsArchived(mTableInformation);
	}
	
	public boolean isArchiveProblemDetected()
	{
		return tableInfoIsArchiveProblemDetected(mTableInformation);
	}
	
	public static boolean tableInfoIsArchiveProblemDetected(TTableInformation info)
	{
		TTableStatus status;
		if (((info) != null) && ((status = info.getStatus()) != null))
		{
			// The flag must be both true and explicitly set; a default value alone is not enough.
			if ((status.isArchiveProblemDetected()) && (status.isSetArchiveProblemDetected()))
				return true;
			else
				return false;
		}
		else 
			return false;
	}
	
	public boolean isReplicationDisabled() {
		return tableInfoIsReplicationDisabled(mTableInformation);
	}

	public static double tableInfoToSize(TTableInformation info)
	{
		if (info.getStatistics().getUsedDiskSpaceInMB() != null)
			return   info.getStatistics().getUsedDiskSpaceInMB().doubleValue() * 1024 * 1024;
		else
			return 0;
	}
	
	public static double tableInfoToArchivedSize(TTableInformation info)
	{
		// Non-archived tables report zero archived bytes without reading the archive statistics.
		if(tableInfoIsArchived(info)) 
			return   info.getStatistics().getArchiveDiskSpaceInMB().doubleValue() * 1024 * 1024;
		else
			return 0;
	}
	
	public static BigInteger tableInfoToNumrows(TTableInformation info)
	{
		
		// Null, not zero, marks an unknown row count, which updateStatus tells apart from zero
		// when it computes the row delta.
		if (info.getStatistics().getRowCount() != null)
			return   info.getStatistics().getRowCount();
		else
			return null;
		
	}
	
	public static BigInteger tableInfoToArchivedRows(TTableInformation info)
	{
		if(tableInfoIsArchived(info)) 
			return   info.getStatistics().getArchiveRowCount();
		else
			return BigInteger.ZERO;
	}
	
	public static boolean tableInfoIsEnabled(TTableInformation info)
	{
		// Acceleration counts only when the flag is set and true.
		if ((info.getStatus().isSetAccelerationStatus()) && (info.getStatus().isAccelerationStatus()))
			return true;
		else
			return false;
	}
	
	
	// True if the ISAO model contains Statistics, which in this particular case means, "if the last_load_timestamp is not null"
	public static boolean tableInfoIsTableLoaded(TTableInformation info)
	{
		TTableStatistics statistics = info.getStatistics();
		if ((statistics != null) && (statistics.getLastLoadTimestamp() != null))
			return true;
		else 
			return false;
	}
	
	public static boolean tableInfoIsReplicationEnabled(TTableInformation info)
	{
		TTableStatus status;
		if (((info) != null) && ((status = info.getStatus()) != null)) 
		{
			// An unset replication status makes both this method and
			// tableInfoIsReplicationDisabled return false, so the two are not exact opposites.
			if (status.isSetReplicationStatus() && status.isReplicationStatus() )
				return true;
			else
				return false;

		} 
		else 
			return false;
	}
	
	public static boolean tableInfoIsReplicationDisabled(TTableInformation info)
	{
		TTableStatus status;
		if (((info) != null) && ((status = info.getStatus()) != null)) 
		{
			if (status.isSetReplicationStatus() && !status.isReplicationStatus() )
				return true;
			else return false;
		} 
		else 
			return false;
	}
	
	
	public static boolean tableInfoIsArchived(TTableInformation info)
	{
		TTableStatus status;
		if (((info) != null) && ((status = info.getStatus()) != null)) 
		{
			if (status.isSetArchiveStatus() && status.isArchiveStatus() )
				return true;
			else
				return false;

		} 
		else 
			return false;
	}

	
	
	public boolean isBigSkewInBigTable() {
		
		// Only a known row count below the threshold skips the check; an unknown count goes on to
		// the skew test.
		if (getNumRows() != null && getNumRows().doubleValue() < getRowCountWarningThreshold())
			return false;

		// get the limit for the skew factor
		BigDecimal skewWarningThreshold;
		BigDecimal actualSkew;
		actualSkew = getTableInformation().getStatistics().getSkew();

		// The limit comes from the plugin preference "skew.warning.threshold"; the table is
		// flagged only when its skew is strictly greater than it, and a null skew is never
		// flagged.
		skewWarningThreshold = BigDecimal.valueOf(com.ibm.datatools.aqt.Activator.getDefault()
				.getPreferenceStore().getDouble("skew.warning.threshold"));

		if (actualSkew != null && actualSkew.compareTo(skewWarningThreshold) > 0) {
			return true;
		}

		return false;

	}
	
	

	public boolean isBigOrganizedTable()
	{
		if (!hasOrganizingKey())
			return false;
		
		// The nominal size, in megabytes, of one data slice per worker at full density.
		final int dataSlicePerWorkerNominalCaseFullDensity = 15;
		final double MB = 1024*1024;
		int workerCount = getParent().getAccelerator().getAccelInfo().activeWorkerNodes;
		// A negative worker count falls back to 3 workers; zero is kept as is.
		if (workerCount < 0)
			workerCount =3; //something is wrong with the AccelInfo, we still run this way
		
		// Example: with 4 data slices per worker and 3 workers, the limit is 15 * 4 * 3 = 180 MB,
		// or 188743680 bytes, and a table of at least that compressed size counts as big.
		double organizedTableSize = 
			dataSlicePerWorkerNominalCaseFullDensity *
			MB*
			getParent().getAccelerator().getAccelInfo().numberOfDataSlicesPerWorkerGuessed *
			workerCount;

		if (getAcceleratedCompressedSizeInBytes() < organizedTableSize)
			return false;
		
		return true;
			
	}
	
	public boolean isBigTableWithRandomDistribution()
	{
		if(!hasRandomDistribution())
			return false;

		// The comparison is strict and uses the count from DB2, not the accelerator's row count;
		// with the MAX_VALUE fallback threshold no table qualifies.
		if(mRowCountInDB2 > getRowCountWarningThreshold())
			return true;

		return false;
	}


	public double getRowCountInDB2()
	{
		return mRowCountInDB2;
	}
	
	
	public double getRowCountWarningThreshold() {
		// A missing parent or accelerator raises a runtime exception here, which is caught so
		// callers get a threshold no count can exceed.
		try {
			return getParent().getAccelerator().getRowCountWarningThreshold(); 
		} catch (RuntimeException r) {
			// fall back to no threshold
		}
		return Double.MAX_VALUE;
	}
	
	public boolean isImpaired() {
		// A null integrity status also counts as impaired, since only UNIMPAIRED returns false.
		TTableIntegrity status = mTableInformation.getStatus().getIntegrityStatus();
		if (status == TTableIntegrity.UNIMPAIRED)
			return false;
		else
			return true;
	}

	
	/**
	 * A flag the caller sets after showing a consistency error for this table, kept apart from the
	 * check results in setConsistency.
	 */
	private boolean mConsistencyErrorReportedToUser =false;	
	
	public void setConsistencyErrorWasReportedToUser(boolean b) {
		mConsistencyErrorReportedToUser = b;
	}
	
	public boolean wasConsistencyErrorReportedToUser() {
		return mConsistencyErrorReportedToUser;
	}
	
	
	private static final String	COPYRIGHT	=	"*************************************************************\n" + 
	"Licensed Materials - Property of IBM\n" + 
	"5697-DA7\n" + 
	"(C) Copyright IBM Corp. 2010, 2017.\n" + 
	"US Government Users Restricted Rights -\n" + 
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with IBM Corporation\n" +
	"*************************************************************";

}
