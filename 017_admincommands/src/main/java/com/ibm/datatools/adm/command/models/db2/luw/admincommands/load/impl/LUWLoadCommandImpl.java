/*
 * Holds the settings of a load command as an EMF model object: input file names or a query
 * statement, file format, load mode, an exception table, statistics, buffer and parallelism
 * numbers, indexing and access choices, set-integrity options and three owned child objects. Each
 * typed setter stores its value and, when listeners are attached, sends a notification tagged with
 * a feature ID. The reflective methods eGet, eSet, eUnset and eIsSet use those same IDs, 4 to 24,
 * to reach the getters, setters and defaults. They pass any other ID to LUWGenericCommandImpl. The
 * recovery details, common features and partition options are owned children that are swapped
 * through basicSet methods plus inverse add and remove calls. The exception table and read-access
 * tablespace are plain references that may hold lazy proxies.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * The numeric ID in each notification must match the case number used for the same field in eGet,
 * eSet, eUnset and eIsSet. If they differ, listeners and reflective callers would see different
 * features for one change. Any ID without a case here is passed on to the superclass.
 */
public class LUWLoadCommandImpl extends LUWGenericCommandImpl implements LUWLoadCommand {
	/**
	 * Null until getFileNames first runs, so eIsSet and toString read the field directly and must
	 * cope with null.
	 */
	protected EList<String> fileNames;

	/**
	 * eUnset(5) writes this back, and eIsSet(5) compares queryStatement against it with equals
	 * rather than identity.
	 */
	protected static final String QUERY_STATEMENT_EDEFAULT = "";

	protected String queryStatement = QUERY_STATEMENT_EDEFAULT;

	/**
	 * setFileFormat substitutes this for null, so the field never becomes null through a setter
	 * and eIsSet(6) can compare by identity.
	 */
	protected static final LUWLoadFileFormatEnum FILE_FORMAT_EDEFAULT = LUWLoadFileFormatEnum.DEL;

	protected LUWLoadFileFormatEnum fileFormat = FILE_FORMAT_EDEFAULT;

	/**
	 * eIsSet(7) reports any other value as set, negative values included, since nothing checks the
	 * range.
	 */
	protected static final int SAVE_COUNT_EDEFAULT = 0;

	protected int saveCount = SAVE_COUNT_EDEFAULT;

	/**
	 * Because this default is null, eIsSet(8) takes its null branch, so any non-null path counts
	 * as set, and eUnset(8) puts null back.
	 */
	protected static final String TEMP_FILE_PATH_EDEFAULT = null;

	protected String tempFilePath = TEMP_FILE_PATH_EDEFAULT;

	protected static final LUWLoadModeEnum LOAD_MODE_EDEFAULT = LUWLoadModeEnum.INSERT;

	protected LUWLoadModeEnum loadMode = LOAD_MODE_EDEFAULT;

	/**
	 * A reference this object does not own; it may hold an unresolved proxy until
	 * getExceptionTable resolves it.
	 */
	protected LUWTable exceptionTable;

	/**
	 * Created lazily by getNoEntryOnExceptionTypes as a unique list under feature 11.
	 */
	protected EList<LUWLoadNoEntryOnExceptionTypeEnum> noEntryOnExceptionTypes;

	protected static final LUWLoadStatisticsCollectionTypeEnum STATISTICS_COLLECTION_EDEFAULT = LUWLoadStatisticsCollectionTypeEnum.DEFAULT;

	protected LUWLoadStatisticsCollectionTypeEnum statisticsCollection = STATISTICS_COLLECTION_EDEFAULT;

	/**
	 * An owned child (feature 13). Change it only through setRecoveryDetails so the child's own
	 * container link is kept in step; basicSetRecoveryDetails alone changes only this side.
	 */
	protected LUWLoadRecoveryDetails recoveryDetails;

	/**
	 * The three int settings below default to -1. eIsSet reports them as set only when they differ
	 * from -1, so explicitly storing -1 is indistinguishable from never setting it, and eUnset
	 * writes -1 back.
	 */
	protected static final int DATA_BUFFER_EDEFAULT = -1;

	protected int dataBuffer = DATA_BUFFER_EDEFAULT;

	protected static final int CPU_PARALLELISM_EDEFAULT = -1;

	protected int cpuParallelism = CPU_PARALLELISM_EDEFAULT;

	protected static final int DISK_PARALLELISM_EDEFAULT = -1;

	protected int diskParallelism = DISK_PARALLELISM_EDEFAULT;

	protected static final LUWLoadIndexingModeTypeEnum INDEXING_MODE_EDEFAULT = LUWLoadIndexingModeTypeEnum.DEFAULT;

	protected LUWLoadIndexingModeTypeEnum indexingMode = INDEXING_MODE_EDEFAULT;

	protected static final LUWLoadAccessTypeEnum ACCESS_TYPE_EDEFAULT = LUWLoadAccessTypeEnum.DEFAULT;

	protected LUWLoadAccessTypeEnum accessType = ACCESS_TYPE_EDEFAULT;

	/**
	 * A non-owned reference like exceptionTable, resolved lazily by getReadAccessTablespace under
	 * feature 19.
	 */
	protected LUWTableSpace readAccessTablespace;

	protected static final LUWLoadSetIntegrityPendingCascadeTypeEnum SET_INTEGRITY_PENDING_CASCADE_TYPE_EDEFAULT = LUWLoadSetIntegrityPendingCascadeTypeEnum.NONE;

	protected LUWLoadSetIntegrityPendingCascadeTypeEnum setIntegrityPendingCascadeType = SET_INTEGRITY_PENDING_CASCADE_TYPE_EDEFAULT;

	protected static final boolean LOCK_WITH_FORCE_EDEFAULT = false;

	protected boolean lockWithForce = LOCK_WITH_FORCE_EDEFAULT;

	/**
	 * An owned child (feature 22), handled the same way as recoveryDetails.
	 */
	protected LUWImportLoadCommonFeatures importLoadCommanFeatures;

	protected static final boolean SHOULD_RUN_SET_INTEGRITY_STATEMENT_EDEFAULT = false;

	protected boolean shouldRunSetIntegrityStatement = SHOULD_RUN_SET_INTEGRITY_STATEMENT_EDEFAULT;

	/**
	 * An owned child (feature 24), handled the same way as recoveryDetails.
	 */
	protected LUWLoadPartitionOptions partitionOptions;

	/**
	 * Protected, so only subclasses or code in this package can construct instances directly.
	 */
	protected LUWLoadCommandImpl () {
		super();
	}

	@Override
	protected EClass eStaticClass () {
		// EMF's reflective machinery uses the metadata object returned here to describe this
		// object's features.
		return LUWLoadCommandPackage.Literals.LUW_LOAD_COMMAND;
	}

	public EList<String> getFileNames () {
		if (fileNames == null) {
			// The list is owned by this object under feature ID 4, so adds and removes notify this
			// object's listeners. Because it is a unique list, a value already present is not
			// added a second time.
			fileNames = new EDataTypeUniqueEList<String>(String.class, this, 4);
		}
		return fileNames;
	}

	public String getQueryStatement () {
		return queryStatement;
	}

	public void setQueryStatement (String newQueryStatement) {
		// The old value is captured first so the notification can carry both old and new values.
		// Unlike the enum setters, null is stored as given.
		String oldQueryStatement = queryStatement;
		queryStatement = newQueryStatement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldQueryStatement, queryStatement));
	}

	public LUWLoadFileFormatEnum getFileFormat () {
		return fileFormat;
	}

	public void setFileFormat (LUWLoadFileFormatEnum newFileFormat) {
		LUWLoadFileFormatEnum oldFileFormat = fileFormat;
		// Null is replaced by the DEL default. For example, setFileFormat(null) stores DEL, and
		// eIsSet(6) then returns false.
		fileFormat = newFileFormat == null ? FILE_FORMAT_EDEFAULT : newFileFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFileFormat, fileFormat));
	}

	public int getSaveCount () {
		return saveCount;
	}

	/**
	 * No range check is made; any int, negative ones included, is stored and reported.
	 */
	public void setSaveCount (int newSaveCount) {
		int oldSaveCount = saveCount;
		saveCount = newSaveCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSaveCount, saveCount));
	}

	public String getTempFilePath () {
		return tempFilePath;
	}

	public void setTempFilePath (String newTempFilePath) {
		String oldTempFilePath = tempFilePath;
		tempFilePath = newTempFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTempFilePath, tempFilePath));
	}

	public LUWLoadModeEnum getLoadMode () {
		return loadMode;
	}

	public void setLoadMode (LUWLoadModeEnum newLoadMode) {
		LUWLoadModeEnum oldLoadMode = loadMode;
		// Null is replaced by INSERT, so after setLoadMode(null), eIsSet(9) is false.
		loadMode = newLoadMode == null ? LOAD_MODE_EDEFAULT : newLoadMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLoadMode, loadMode));
	}

	public LUWTable getExceptionTable () {
		// Resolution is tried only when the field holds a proxy. The result replaces the field, so
		// later calls skip this step. If eResolveProxy cannot resolve the proxy it returns the
		// same object, and no RESOLVE notification is sent.
		if (exceptionTable != null && exceptionTable.eIsProxy()) {
			InternalEObject oldExceptionTable = (InternalEObject)exceptionTable;
			exceptionTable = (LUWTable)eResolveProxy(oldExceptionTable);
			if (exceptionTable != oldExceptionTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldExceptionTable, exceptionTable));
			}
		}
		return exceptionTable;
	}

	/**
	 * Returns the field exactly as stored, proxy included, without resolving it or notifying
	 * anyone. eGet uses this when its resolve flag is false.
	 */
	public LUWTable basicGetExceptionTable () {
		return exceptionTable;
	}

	/**
	 * As a plain reference, this needs no inverse add or remove; the table is not detached from
	 * anything it belongs to.
	 */
	public void setExceptionTable (LUWTable newExceptionTable) {
		LUWTable oldExceptionTable = exceptionTable;
		exceptionTable = newExceptionTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldExceptionTable, exceptionTable));
	}

	public EList<LUWLoadNoEntryOnExceptionTypeEnum> getNoEntryOnExceptionTypes () {
		if (noEntryOnExceptionTypes == null) {
			// Feature ID 11 ties list changes to this field's notifications and to the eGet and
			// eSet cases for 11.
			noEntryOnExceptionTypes = new EDataTypeUniqueEList<LUWLoadNoEntryOnExceptionTypeEnum>(LUWLoadNoEntryOnExceptionTypeEnum.class, this, 11);
		}
		return noEntryOnExceptionTypes;
	}

	public LUWLoadStatisticsCollectionTypeEnum getStatisticsCollection () {
		return statisticsCollection;
	}

	public void setStatisticsCollection (LUWLoadStatisticsCollectionTypeEnum newStatisticsCollection) {
		LUWLoadStatisticsCollectionTypeEnum oldStatisticsCollection = statisticsCollection;
		// Null is replaced by the DEFAULT literal, keeping the field non-null for the identity
		// check in eIsSet(12).
		statisticsCollection = newStatisticsCollection == null ? STATISTICS_COLLECTION_EDEFAULT : newStatisticsCollection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldStatisticsCollection, statisticsCollection));
	}

	public LUWLoadRecoveryDetails getRecoveryDetails () {
		return recoveryDetails;
	}

	/**
	 * Changes only this side of the link. It appends a SET notification to the given chain, or
	 * makes it the chain head when msgs is null, and returns the chain undispatched. The caller
	 * must dispatch it. setRecoveryDetails and eInverseRemove(13) both rely on this.
	 */
	public NotificationChain basicSetRecoveryDetails (LUWLoadRecoveryDetails newRecoveryDetails, NotificationChain msgs) {
		LUWLoadRecoveryDetails oldRecoveryDetails = recoveryDetails;
		recoveryDetails = newRecoveryDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldRecoveryDetails, newRecoveryDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRecoveryDetails (LUWLoadRecoveryDetails newRecoveryDetails) {
		// A different object triggers a full swap with container bookkeeping. If the same object
		// is set again, listeners still get a SET notification whose old and new values are equal.
		if (newRecoveryDetails != recoveryDetails) {
			NotificationChain msgs = null;
			if (recoveryDetails != null)
				msgs = ((InternalEObject)recoveryDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newRecoveryDetails != null)
				msgs = ((InternalEObject)newRecoveryDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			// All notifications from both ends are gathered into one chain and dispatched only
			// after both sides are consistent.
			msgs = basicSetRecoveryDetails(newRecoveryDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newRecoveryDetails, newRecoveryDetails));
	}

	public int getDataBuffer () {
		return dataBuffer;
	}

	/**
	 * No validation is done; -1 is the default that eIsSet treats as unset.
	 */
	public void setDataBuffer (int newDataBuffer) {
		int oldDataBuffer = dataBuffer;
		dataBuffer = newDataBuffer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDataBuffer, dataBuffer));
	}

	public int getCpuParallelism () {
		return cpuParallelism;
	}

	/**
	 * Stored as given; eIsSet(15) compares against the -1 default.
	 */
	public void setCpuParallelism (int newCpuParallelism) {
		int oldCpuParallelism = cpuParallelism;
		cpuParallelism = newCpuParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCpuParallelism, cpuParallelism));
	}

	public int getDiskParallelism () {
		return diskParallelism;
	}

	/**
	 * Stored as given; eIsSet(16) compares against the -1 default.
	 */
	public void setDiskParallelism (int newDiskParallelism) {
		int oldDiskParallelism = diskParallelism;
		diskParallelism = newDiskParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDiskParallelism, diskParallelism));
	}

	public LUWLoadIndexingModeTypeEnum getIndexingMode () {
		return indexingMode;
	}

	public void setIndexingMode (LUWLoadIndexingModeTypeEnum newIndexingMode) {
		LUWLoadIndexingModeTypeEnum oldIndexingMode = indexingMode;
		// Null is replaced by the DEFAULT literal.
		indexingMode = newIndexingMode == null ? INDEXING_MODE_EDEFAULT : newIndexingMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldIndexingMode, indexingMode));
	}

	public LUWLoadAccessTypeEnum getAccessType () {
		return accessType;
	}

	public void setAccessType (LUWLoadAccessTypeEnum newAccessType) {
		LUWLoadAccessTypeEnum oldAccessType = accessType;
		// Null is replaced by the DEFAULT literal.
		accessType = newAccessType == null ? ACCESS_TYPE_EDEFAULT : newAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldAccessType, accessType));
	}

	public LUWTableSpace getReadAccessTablespace () {
		// Same lazy proxy resolution as getExceptionTable, reported under feature 19.
		if (readAccessTablespace != null && readAccessTablespace.eIsProxy()) {
			InternalEObject oldReadAccessTablespace = (InternalEObject)readAccessTablespace;
			readAccessTablespace = (LUWTableSpace)eResolveProxy(oldReadAccessTablespace);
			if (readAccessTablespace != oldReadAccessTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldReadAccessTablespace, readAccessTablespace));
			}
		}
		return readAccessTablespace;
	}

	public LUWTableSpace basicGetReadAccessTablespace () {
		return readAccessTablespace;
	}

	/**
	 * A plain reference: no inverse calls are made, only a SET notification.
	 */
	public void setReadAccessTablespace (LUWTableSpace newReadAccessTablespace) {
		LUWTableSpace oldReadAccessTablespace = readAccessTablespace;
		readAccessTablespace = newReadAccessTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldReadAccessTablespace, readAccessTablespace));
	}

	public LUWLoadSetIntegrityPendingCascadeTypeEnum getSetIntegrityPendingCascadeType () {
		return setIntegrityPendingCascadeType;
	}

	public void setSetIntegrityPendingCascadeType (LUWLoadSetIntegrityPendingCascadeTypeEnum newSetIntegrityPendingCascadeType) {
		LUWLoadSetIntegrityPendingCascadeTypeEnum oldSetIntegrityPendingCascadeType = setIntegrityPendingCascadeType;
		// Null is replaced by NONE.
		setIntegrityPendingCascadeType = newSetIntegrityPendingCascadeType == null ? SET_INTEGRITY_PENDING_CASCADE_TYPE_EDEFAULT : newSetIntegrityPendingCascadeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSetIntegrityPendingCascadeType, setIntegrityPendingCascadeType));
	}

	public boolean isLockWithForce () {
		return lockWithForce;
	}

	/**
	 * The boolean is stored as given; eIsSet(21) is true only when it is true, since the default
	 * is false.
	 */
	public void setLockWithForce (boolean newLockWithForce) {
		boolean oldLockWithForce = lockWithForce;
		lockWithForce = newLockWithForce;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldLockWithForce, lockWithForce));
	}

	public LUWImportLoadCommonFeatures getImportLoadCommanFeatures () {
		return importLoadCommanFeatures;
	}

	/**
	 * Same one-sided update as basicSetRecoveryDetails, for feature 22; the returned chain must be
	 * dispatched by the caller.
	 */
	public NotificationChain basicSetImportLoadCommanFeatures (LUWImportLoadCommonFeatures newImportLoadCommanFeatures, NotificationChain msgs) {
		LUWImportLoadCommonFeatures oldImportLoadCommanFeatures = importLoadCommanFeatures;
		importLoadCommanFeatures = newImportLoadCommanFeatures;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldImportLoadCommanFeatures, newImportLoadCommanFeatures);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same swap sequence as setRecoveryDetails: remove from the old child, add to the new one,
	 * update the field, then dispatch once.
	 */
	public void setImportLoadCommanFeatures (LUWImportLoadCommonFeatures newImportLoadCommanFeatures) {
		if (newImportLoadCommanFeatures != importLoadCommanFeatures) {
			NotificationChain msgs = null;
			if (importLoadCommanFeatures != null)
				msgs = ((InternalEObject)importLoadCommanFeatures).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			if (newImportLoadCommanFeatures != null)
				msgs = ((InternalEObject)newImportLoadCommanFeatures).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			msgs = basicSetImportLoadCommanFeatures(newImportLoadCommanFeatures, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newImportLoadCommanFeatures, newImportLoadCommanFeatures));
	}

	public boolean isShouldRunSetIntegrityStatement () {
		return shouldRunSetIntegrityStatement;
	}

	public void setShouldRunSetIntegrityStatement (boolean newShouldRunSetIntegrityStatement) {
		boolean oldShouldRunSetIntegrityStatement = shouldRunSetIntegrityStatement;
		shouldRunSetIntegrityStatement = newShouldRunSetIntegrityStatement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldShouldRunSetIntegrityStatement, shouldRunSetIntegrityStatement));
	}

	public LUWLoadPartitionOptions getPartitionOptions () {
		return partitionOptions;
	}

	/**
	 * Same one-sided update as basicSetRecoveryDetails, for feature 24.
	 */
	public NotificationChain basicSetPartitionOptions (LUWLoadPartitionOptions newPartitionOptions, NotificationChain msgs) {
		LUWLoadPartitionOptions oldPartitionOptions = partitionOptions;
		partitionOptions = newPartitionOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldPartitionOptions, newPartitionOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same swap sequence as setRecoveryDetails, using feature 24.
	 */
	public void setPartitionOptions (LUWLoadPartitionOptions newPartitionOptions) {
		if (newPartitionOptions != partitionOptions) {
			NotificationChain msgs = null;
			if (partitionOptions != null)
				msgs = ((InternalEObject)partitionOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newPartitionOptions != null)
				msgs = ((InternalEObject)newPartitionOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetPartitionOptions(newPartitionOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newPartitionOptions, newPartitionOptions));
	}

	@Override
	public NotificationChain eInverseRemove (InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called on this object when one of its owned children is detached from the child's side,
		// for example when the current partition options are set on another command. That move
		// leads EMF to call this with 24. Only the local field is cleared, through the basicSet
		// method, and the chain is returned for the caller to dispatch.
		switch (featureID) {
			case 13:
				return basicSetRecoveryDetails(null, msgs);
			case 22:
				return basicSetImportLoadCommanFeatures(null, msgs);
			case 24:
				return basicSetPartitionOptions(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet (int featureID, boolean resolve, boolean coreType) {
		// Int and boolean features come back boxed. The resolve flag matters only for the two
		// proxy references, 10 and 19. List features return the live list, so changes made through
		// the returned list go straight to this object.
		switch (featureID) {
			case 4:
				return getFileNames();
			case 5:
				return getQueryStatement();
			case 6:
				return getFileFormat();
			case 7:
				return getSaveCount();
			case 8:
				return getTempFilePath();
			case 9:
				return getLoadMode();
			case 10:
				if (resolve) return getExceptionTable();
				return basicGetExceptionTable();
			case 11:
				return getNoEntryOnExceptionTypes();
			case 12:
				return getStatisticsCollection();
			case 13:
				return getRecoveryDetails();
			case 14:
				return getDataBuffer();
			case 15:
				return getCpuParallelism();
			case 16:
				return getDiskParallelism();
			case 17:
				return getIndexingMode();
			case 18:
				return getAccessType();
			case 19:
				if (resolve) return getReadAccessTablespace();
				return basicGetReadAccessTablespace();
			case 20:
				return getSetIntegrityPendingCascadeType();
			case 21:
				return isLockWithForce();
			case 22:
				return getImportLoadCommanFeatures();
			case 23:
				return isShouldRunSetIntegrityStatement();
			case 24:
				return getPartitionOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet (int featureID, Object newValue) {
		// List features 4 and 11 are replaced by clearing and refilling the same list instance, so
		// newValue must be a Collection. For features 7, 14, 15, 16, 21 and 23 the cast unboxes,
		// so newValue must be non-null. For enum features, a null newValue is turned into the
		// default by the setter.
		switch (featureID) {
			case 4:
				getFileNames().clear();
				getFileNames().addAll((Collection<? extends String>)newValue);
				return;
			case 5:
				setQueryStatement((String)newValue);
				return;
			case 6:
				setFileFormat((LUWLoadFileFormatEnum)newValue);
				return;
			case 7:
				setSaveCount((Integer)newValue);
				return;
			case 8:
				setTempFilePath((String)newValue);
				return;
			case 9:
				setLoadMode((LUWLoadModeEnum)newValue);
				return;
			case 10:
				setExceptionTable((LUWTable)newValue);
				return;
			case 11:
				getNoEntryOnExceptionTypes().clear();
				getNoEntryOnExceptionTypes().addAll((Collection<? extends LUWLoadNoEntryOnExceptionTypeEnum>)newValue);
				return;
			case 12:
				setStatisticsCollection((LUWLoadStatisticsCollectionTypeEnum)newValue);
				return;
			case 13:
				setRecoveryDetails((LUWLoadRecoveryDetails)newValue);
				return;
			case 14:
				setDataBuffer((Integer)newValue);
				return;
			case 15:
				setCpuParallelism((Integer)newValue);
				return;
			case 16:
				setDiskParallelism((Integer)newValue);
				return;
			case 17:
				setIndexingMode((LUWLoadIndexingModeTypeEnum)newValue);
				return;
			case 18:
				setAccessType((LUWLoadAccessTypeEnum)newValue);
				return;
			case 19:
				setReadAccessTablespace((LUWTableSpace)newValue);
				return;
			case 20:
				setSetIntegrityPendingCascadeType((LUWLoadSetIntegrityPendingCascadeTypeEnum)newValue);
				return;
			case 21:
				setLockWithForce((Boolean)newValue);
				return;
			case 22:
				setImportLoadCommanFeatures((LUWImportLoadCommonFeatures)newValue);
				return;
			case 23:
				setShouldRunSetIntegrityStatement((Boolean)newValue);
				return;
			case 24:
				setPartitionOptions((LUWLoadPartitionOptions)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset (int featureID) {
		// Each default is restored through the normal setter, so listeners are notified as for any
		// other change. Setting an owned child to null also detaches the old child from this
		// container.
		switch (featureID) {
			case 4:
				getFileNames().clear();
				return;
			case 5:
				setQueryStatement(QUERY_STATEMENT_EDEFAULT);
				return;
			case 6:
				setFileFormat(FILE_FORMAT_EDEFAULT);
				return;
			case 7:
				setSaveCount(SAVE_COUNT_EDEFAULT);
				return;
			case 8:
				setTempFilePath(TEMP_FILE_PATH_EDEFAULT);
				return;
			case 9:
				setLoadMode(LOAD_MODE_EDEFAULT);
				return;
			case 10:
				setExceptionTable((LUWTable)null);
				return;
			case 11:
				getNoEntryOnExceptionTypes().clear();
				return;
			case 12:
				setStatisticsCollection(STATISTICS_COLLECTION_EDEFAULT);
				return;
			case 13:
				setRecoveryDetails((LUWLoadRecoveryDetails)null);
				return;
			case 14:
				setDataBuffer(DATA_BUFFER_EDEFAULT);
				return;
			case 15:
				setCpuParallelism(CPU_PARALLELISM_EDEFAULT);
				return;
			case 16:
				setDiskParallelism(DISK_PARALLELISM_EDEFAULT);
				return;
			case 17:
				setIndexingMode(INDEXING_MODE_EDEFAULT);
				return;
			case 18:
				setAccessType(ACCESS_TYPE_EDEFAULT);
				return;
			case 19:
				setReadAccessTablespace((LUWTableSpace)null);
				return;
			case 20:
				setSetIntegrityPendingCascadeType(SET_INTEGRITY_PENDING_CASCADE_TYPE_EDEFAULT);
				return;
			case 21:
				setLockWithForce(LOCK_WITH_FORCE_EDEFAULT);
				return;
			case 22:
				setImportLoadCommanFeatures((LUWImportLoadCommonFeatures)null);
				return;
			case 23:
				setShouldRunSetIntegrityStatement(SHOULD_RUN_SET_INTEGRITY_STATEMENT_EDEFAULT);
				return;
			case 24:
				setPartitionOptions((LUWLoadPartitionOptions)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet (int featureID) {
		// "Set" means different from the default. A list counts as set only when it exists and is
		// non-empty, so an empty list created by its getter still reports unset.
		switch (featureID) {
			case 4:
				return fileNames != null && !fileNames.isEmpty();
			case 5:
				// The branch is chosen by whether the default is null, which keeps the comparison
				// free of null dereferences.
				return QUERY_STATEMENT_EDEFAULT == null ? queryStatement != null : !QUERY_STATEMENT_EDEFAULT.equals(queryStatement);
			case 6:
				return fileFormat != FILE_FORMAT_EDEFAULT;
			case 7:
				return saveCount != SAVE_COUNT_EDEFAULT;
			case 8:
				return TEMP_FILE_PATH_EDEFAULT == null ? tempFilePath != null : !TEMP_FILE_PATH_EDEFAULT.equals(tempFilePath);
			case 9:
				return loadMode != LOAD_MODE_EDEFAULT;
			case 10:
				return exceptionTable != null;
			case 11:
				return noEntryOnExceptionTypes != null && !noEntryOnExceptionTypes.isEmpty();
			case 12:
				return statisticsCollection != STATISTICS_COLLECTION_EDEFAULT;
			case 13:
				return recoveryDetails != null;
			case 14:
				return dataBuffer != DATA_BUFFER_EDEFAULT;
			case 15:
				return cpuParallelism != CPU_PARALLELISM_EDEFAULT;
			case 16:
				return diskParallelism != DISK_PARALLELISM_EDEFAULT;
			case 17:
				return indexingMode != INDEXING_MODE_EDEFAULT;
			case 18:
				return accessType != ACCESS_TYPE_EDEFAULT;
			case 19:
				return readAccessTablespace != null;
			case 20:
				return setIntegrityPendingCascadeType != SET_INTEGRITY_PENDING_CASCADE_TYPE_EDEFAULT;
			case 21:
				return lockWithForce != LOCK_WITH_FORCE_EDEFAULT;
			case 22:
				return importLoadCommanFeatures != null;
			case 23:
				return shouldRunSetIntegrityStatement != SHOULD_RUN_SET_INTEGRITY_STATEMENT_EDEFAULT;
			case 24:
				return partitionOptions != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString () {
		// A proxy prints only the superclass form, without its field values.
		if (eIsProxy()) return super.toString();

		// Only attribute values are appended. The exception table, read-access tablespace and the
		// three owned children are left out. A list never accessed through its getter prints as
		// "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileNames: ");
		result.append(fileNames);
		result.append(", queryStatement: ");
		result.append(queryStatement);
		result.append(", fileFormat: ");
		result.append(fileFormat);
		result.append(", saveCount: ");
		result.append(saveCount);
		result.append(", tempFilePath: ");
		result.append(tempFilePath);
		result.append(", loadMode: ");
		result.append(loadMode);
		result.append(", noEntryOnExceptionTypes: ");
		result.append(noEntryOnExceptionTypes);
		result.append(", statisticsCollection: ");
		result.append(statisticsCollection);
		result.append(", dataBuffer: ");
		result.append(dataBuffer);
		result.append(", cpuParallelism: ");
		result.append(cpuParallelism);
		result.append(", diskParallelism: ");
		result.append(diskParallelism);
		result.append(", indexingMode: ");
		result.append(indexingMode);
		result.append(", accessType: ");
		result.append(accessType);
		result.append(", setIntegrityPendingCascadeType: ");
		result.append(setIntegrityPendingCascadeType);
		result.append(", lockWithForce: ");
		result.append(lockWithForce);
		result.append(", shouldRunSetIntegrityStatement: ");
		result.append(shouldRunSetIntegrityStatement);
		result.append(')');
		return result.toString();
	}

}
