package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>
 * Partition Options</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#isCheckTruncation <em>Check Truncation</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#isOmitHeader <em>Omit Header</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#isCheckNewline <em>Check Newline</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getTrace <em>Trace</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getRunStatPartition <em>Run Stat Partition</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getStatusInterval <em>Status Interval</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getMaximumPartitioningAgent <em>Maximum Partitioning Agent</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getPartFileLocation <em>Part File Location</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getMapFileInput <em>Map File Input</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getMapFileOutput <em>Map File Output</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getDistFile <em>Dist File</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getPartitionMode <em>Partition Mode</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getIsolatePartitionErrors <em>Isolate
 * Partition Errors</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadPartitionOptionsImpl#getDistributionPartitions <em>
 * Distribution Partitions</em>}</li>
 * </ul>
 * </p>
 */
public class LUWLoadPartitionOptionsImpl extends EObjectImpl implements
		LUWLoadPartitionOptions {
	/**
	 * The default value of the '{@link #isCheckTruncation()
	 * <em>Check Truncation</em>}' attribute.
	 * 
	 * @see #isCheckTruncation()
	 */
	protected static final boolean CHECK_TRUNCATION_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isCheckTruncation()
	 * <em>Check Truncation</em>}' attribute.
	 * 
	 * @see #isCheckTruncation()
	 */
	protected boolean checkTruncation = CHECK_TRUNCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isOmitHeader() <em>Omit Header</em>}'
	 * attribute.
	 * 
	 * @see #isOmitHeader()
	 */
	protected static final boolean OMIT_HEADER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOmitHeader() <em>Omit Header</em>}'
	 * attribute.
	 * 
	 * @see #isOmitHeader()
	 */
	protected boolean omitHeader = OMIT_HEADER_EDEFAULT;

	/**
	 * The default value of the '{@link #isCheckNewline() <em>Check Newline</em>}'
	 * attribute.
	 * 
	 * @see #isCheckNewline()
	 */
	protected static final boolean CHECK_NEWLINE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCheckNewline() <em>Check Newline</em>}'
	 * attribute.
	 * 
	 * @see #isCheckNewline()
	 */
	protected boolean checkNewline = CHECK_NEWLINE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrace() <em>Trace</em>}' attribute.
	 * 
	 * @see #getTrace()
	 */
	protected static final int TRACE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getTrace() <em>Trace</em>}' attribute.
	 * 
	 * @see #getTrace()
	 */
	protected int trace = TRACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunStatPartition()
	 * <em>Run Stat Partition</em>}' attribute.
	 * 
	 * @see #getRunStatPartition()
	 */
	protected static final int RUN_STAT_PARTITION_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getRunStatPartition()
	 * <em>Run Stat Partition</em>}' attribute.
	 * 
	 * @see #getRunStatPartition()
	 */
	protected int runStatPartition = RUN_STAT_PARTITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatusInterval()
	 * <em>Status Interval</em>}' attribute.
	 * 
	 * @see #getStatusInterval()
	 */
	protected static final int STATUS_INTERVAL_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getStatusInterval()
	 * <em>Status Interval</em>}' attribute.
	 * 
	 * @see #getStatusInterval()
	 */
	protected int statusInterval = STATUS_INTERVAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumPartitioningAgent()
	 * <em> Maximum Partitioning Agent</em>}' attribute.
	 * 
	 * @see #getMaximumPartitioningAgent()
	 */
	protected static final int MAXIMUM_PARTITIONING_AGENT_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getMaximumPartitioningAgent()
	 * <em> Maximum Partitioning Agent</em>}' attribute.
	 * 
	 * @see #getMaximumPartitioningAgent()
	 */
	protected int maximumPartitioningAgent = MAXIMUM_PARTITIONING_AGENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartFileLocation()
	 * <em>Part File Location</em>}' attribute.
	 * 
	 * @see #getPartFileLocation()
	 */
	protected static final String PART_FILE_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartFileLocation()
	 * <em>Part File Location</em>}' attribute.
	 * 
	 * @see #getPartFileLocation()
	 */
	protected String partFileLocation = PART_FILE_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapFileInput()
	 * <em>Map File Input</em>}' attribute.
	 * 
	 * @see #getMapFileInput()
	 */
	protected static final String MAP_FILE_INPUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMapFileInput() <em>Map File Input</em>}'
	 * attribute.
	 * 
	 * @see #getMapFileInput()
	 */
	protected String mapFileInput = MAP_FILE_INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapFileOutput()
	 * <em>Map File Output</em>}' attribute.
	 * 
	 * @see #getMapFileOutput()
	 */
	protected static final String MAP_FILE_OUTPUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMapFileOutput()
	 * <em>Map File Output</em>}' attribute.
	 * 
	 * @see #getMapFileOutput()
	 */
	protected String mapFileOutput = MAP_FILE_OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDistFile() <em>Dist File</em>}'
	 * attribute.
	 * 
	 * @see #getDistFile()
	 */
	protected static final String DIST_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDistFile() <em>Dist File</em>}'
	 * attribute.
	 * 
	 * @see #getDistFile()
	 */
	protected String distFile = DIST_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartitionMode()
	 * <em>Partition Mode</em>}' attribute.
	 * 
	 * @see #getPartitionMode()
	 */
	protected static final LUWLoadPartitionModeEnum PARTITION_MODE_EDEFAULT = LUWLoadPartitionModeEnum.DEFAULT;

	/**
	 * The cached value of the '{@link #getPartitionMode()
	 * <em>Partition Mode</em>}' attribute.
	 * 
	 * @see #getPartitionMode()
	 */
	protected LUWLoadPartitionModeEnum partitionMode = PARTITION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsolatePartitionErrors()
	 * <em>Isolate Partition Errors</em>}' attribute.
	 * 
	 * @see #getIsolatePartitionErrors()
	 */
	protected static final LUWLoadIsolatePartitionErrorsEnum ISOLATE_PARTITION_ERRORS_EDEFAULT = LUWLoadIsolatePartitionErrorsEnum.DEFAULT;

	/**
	 * The cached value of the '{@link #getIsolatePartitionErrors()
	 * <em>Isolate Partition Errors</em>}' attribute.
	 * 
	 * @see #getIsolatePartitionErrors()
	 */
	protected LUWLoadIsolatePartitionErrorsEnum isolatePartitionErrors = ISOLATE_PARTITION_ERRORS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDistributionPartitions()
	 * <em>Distribution Partitions</em>}' reference list.
	 * 
	 * @see #getDistributionPartitions()
	 */
	protected EList<LUWDatabasePartition> distributionPartitions;

	protected LUWLoadPartitionOptionsImpl() {
		super();
	}

	/**
	 * The features of the returned EClass are what the IDs 0 to 13 used throughout this class
	 * index into.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWLoadCommandPackage.Literals.LUW_LOAD_PARTITION_OPTIONS;
	}

	public boolean isCheckTruncation() {
		return checkTruncation;
	}

	public void setCheckTruncation(boolean newCheckTruncation) {
		boolean oldCheckTruncation = checkTruncation;
		checkTruncation = newCheckTruncation;
		// The notification goes out whenever listeners need it, even if the value did not change.
		// Old and new values are boxed to Boolean.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldCheckTruncation, checkTruncation));
	}

	public boolean isOmitHeader() {
		return omitHeader;
	}

	public void setOmitHeader(boolean newOmitHeader) {
		boolean oldOmitHeader = omitHeader;
		omitHeader = newOmitHeader;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldOmitHeader, omitHeader));
	}

	public boolean isCheckNewline() {
		return checkNewline;
	}

	public void setCheckNewline(boolean newCheckNewline) {
		boolean oldCheckNewline = checkNewline;
		checkNewline = newCheckNewline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldCheckNewline, checkNewline));
	}

	public int getTrace() {
		return trace;
	}

	public void setTrace(int newTrace) {
		int oldTrace = trace;
		trace = newTrace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldTrace, trace));
	}

	public int getRunStatPartition() {
		return runStatPartition;
	}

	/**
	 * No range check is made: any int is stored, and every value other than -1 then counts as set.
	 */
	public void setRunStatPartition(int newRunStatPartition) {
		int oldRunStatPartition = runStatPartition;
		runStatPartition = newRunStatPartition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldRunStatPartition, runStatPartition));
	}

	public int getStatusInterval() {
		return statusInterval;
	}

	public void setStatusInterval(int newStatusInterval) {
		int oldStatusInterval = statusInterval;
		statusInterval = newStatusInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldStatusInterval, statusInterval));
	}

	public int getMaximumPartitioningAgent() {
		return maximumPartitioningAgent;
	}

	public void setMaximumPartitioningAgent(int newMaximumPartitioningAgent) {
		int oldMaximumPartitioningAgent = maximumPartitioningAgent;
		maximumPartitioningAgent = newMaximumPartitioningAgent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldMaximumPartitioningAgent, maximumPartitioningAgent));
	}

	public String getPartFileLocation() {
		return partFileLocation;
	}

	/**
	 * Stored as given, with no check on the path. Passing null returns the feature to its unset
	 * state.
	 */
	public void setPartFileLocation(String newPartFileLocation) {
		String oldPartFileLocation = partFileLocation;
		partFileLocation = newPartFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldPartFileLocation, partFileLocation));
	}

	public String getMapFileInput() {
		return mapFileInput;
	}

	public void setMapFileInput(String newMapFileInput) {
		String oldMapFileInput = mapFileInput;
		mapFileInput = newMapFileInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldMapFileInput, mapFileInput));
	}

	public String getMapFileOutput() {
		return mapFileOutput;
	}

	public void setMapFileOutput(String newMapFileOutput) {
		String oldMapFileOutput = mapFileOutput;
		mapFileOutput = newMapFileOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldMapFileOutput, mapFileOutput));
	}

	public String getDistFile() {
		return distFile;
	}

	public void setDistFile(String newDistFile) {
		String oldDistFile = distFile;
		distFile = newDistFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldDistFile, distFile));
	}

	public LUWLoadPartitionModeEnum getPartitionMode() {
		return partitionMode;
	}

	public void setPartitionMode(LUWLoadPartitionModeEnum newPartitionMode) {
		LUWLoadPartitionModeEnum oldPartitionMode = partitionMode;
		// Null is turned into DEFAULT, so getPartitionMode never returns null. A null eSet and
		// eUnset therefore end in the same state.
		partitionMode = newPartitionMode == null ? PARTITION_MODE_EDEFAULT
				: newPartitionMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11,
					oldPartitionMode, partitionMode));
	}

	public LUWLoadIsolatePartitionErrorsEnum getIsolatePartitionErrors() {
		return isolatePartitionErrors;
	}

	public void setIsolatePartitionErrors(
			LUWLoadIsolatePartitionErrorsEnum newIsolatePartitionErrors) {
		LUWLoadIsolatePartitionErrorsEnum oldIsolatePartitionErrors = isolatePartitionErrors;
		// Same rule as partition mode: null becomes DEFAULT, so the field is never null.
		isolatePartitionErrors = newIsolatePartitionErrors == null ? ISOLATE_PARTITION_ERRORS_EDEFAULT
				: newIsolatePartitionErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldIsolatePartitionErrors, isolatePartitionErrors));
	}

	public EList<LUWDatabasePartition> getDistributionPartitions() {
		if (distributionPartitions == null) {
			// The list is created on first access and holds references only, not contained
			// children. Feature ID 13 ties its change notifications to this attribute.
			distributionPartitions = new EObjectResolvingEList<LUWDatabasePartition>(
					LUWDatabasePartition.class,
					this,
					13);
		}
		return distributionPartitions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 0 to 13 follow the order of the feature list in the class comment. eSet,
		// eUnset, eIsSet and every setter's notification must use the same numbers.
		switch (featureID) {
		case 0:
			return isCheckTruncation();
		case 1:
			return isOmitHeader();
		case 2:
			return isCheckNewline();
		case 3:
			// Primitive values come back boxed, so features 0 to 6 yield Integer or Boolean, never
			// null.
			return getTrace();
		case 4:
			return getRunStatPartition();
		case 5:
			return getStatusInterval();
		case 6:
			return getMaximumPartitioningAgent();
		case 7:
			return getPartFileLocation();
		case 8:
			return getMapFileInput();
		case 9:
			return getMapFileOutput();
		case 10:
			return getDistFile();
		case 11:
			return getPartitionMode();
		case 12:
			return getIsolatePartitionErrors();
		case 13:
			return getDistributionPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Unboxing means a null value for any boolean or int feature (0 to 6) throws
			// NullPointerException rather than restoring the default. eUnset is the way back to
			// the default.
			setCheckTruncation((Boolean) newValue);
			return;
		case 1:
			setOmitHeader((Boolean) newValue);
			return;
		case 2:
			setCheckNewline((Boolean) newValue);
			return;
		case 3:
			setTrace((Integer) newValue);
			return;
		case 4:
			setRunStatPartition((Integer) newValue);
			return;
		case 5:
			setStatusInterval((Integer) newValue);
			return;
		case 6:
			setMaximumPartitioningAgent((Integer) newValue);
			return;
		case 7:
			setPartFileLocation((String) newValue);
			return;
		case 8:
			setMapFileInput((String) newValue);
			return;
		case 9:
			setMapFileOutput((String) newValue);
			return;
		case 10:
			setDistFile((String) newValue);
			return;
		case 11:
			setPartitionMode((LUWLoadPartitionModeEnum) newValue);
			return;
		case 12:
			setIsolatePartitionErrors((LUWLoadIsolatePartitionErrorsEnum) newValue);
			return;
		case 13:
			// Replaces the whole contents: the old elements are removed before the new ones are
			// added. newValue must be a collection of LUWDatabasePartition.
			getDistributionPartitions().clear();
			getDistributionPartitions().addAll(
					(Collection<? extends LUWDatabasePartition>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Unset writes the default back through the setter, so a notification still goes out
			// and eIsSet then reports false.
			setCheckTruncation(CHECK_TRUNCATION_EDEFAULT);
			return;
		case 1:
			setOmitHeader(OMIT_HEADER_EDEFAULT);
			return;
		case 2:
			setCheckNewline(CHECK_NEWLINE_EDEFAULT);
			return;
		case 3:
			setTrace(TRACE_EDEFAULT);
			return;
		case 4:
			setRunStatPartition(RUN_STAT_PARTITION_EDEFAULT);
			return;
		case 5:
			setStatusInterval(STATUS_INTERVAL_EDEFAULT);
			return;
		case 6:
			setMaximumPartitioningAgent(MAXIMUM_PARTITIONING_AGENT_EDEFAULT);
			return;
		case 7:
			setPartFileLocation(PART_FILE_LOCATION_EDEFAULT);
			return;
		case 8:
			setMapFileInput(MAP_FILE_INPUT_EDEFAULT);
			return;
		case 9:
			setMapFileOutput(MAP_FILE_OUTPUT_EDEFAULT);
			return;
		case 10:
			setDistFile(DIST_FILE_EDEFAULT);
			return;
		case 11:
			setPartitionMode(PARTITION_MODE_EDEFAULT);
			return;
		case 12:
			setIsolatePartitionErrors(ISOLATE_PARTITION_ERRORS_EDEFAULT);
			return;
		case 13:
			// Clears the list rather than nulling it, so later getDistributionPartitions calls
			// return the same instance.
			getDistributionPartitions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return checkTruncation != CHECK_TRUNCATION_EDEFAULT;
		case 1:
			return omitHeader != OMIT_HEADER_EDEFAULT;
		case 2:
			return checkNewline != CHECK_NEWLINE_EDEFAULT;
		case 3:
			// Every int feature defaults to -1, so an explicit -1 reads as unset while 0 counts as
			// set. For example, setTrace(0) makes this true, and setTrace(-1) makes it false
			// again. The same holds for features 4 to 6.
			return trace != TRACE_EDEFAULT;
		case 4:
			return runStatPartition != RUN_STAT_PARTITION_EDEFAULT;
		case 5:
			return statusInterval != STATUS_INTERVAL_EDEFAULT;
		case 6:
			return maximumPartitioningAgent != MAXIMUM_PARTITIONING_AGENT_EDEFAULT;
		case 7:
			// The string defaults are null, so any non-null value counts as set. The equals branch
			// is only taken if a default becomes non-null.
			return PART_FILE_LOCATION_EDEFAULT == null ? partFileLocation != null
					: !PART_FILE_LOCATION_EDEFAULT.equals(partFileLocation);
		case 8:
			return MAP_FILE_INPUT_EDEFAULT == null ? mapFileInput != null : !MAP_FILE_INPUT_EDEFAULT
					.equals(mapFileInput);
		case 9:
			return MAP_FILE_OUTPUT_EDEFAULT == null ? mapFileOutput != null
					: !MAP_FILE_OUTPUT_EDEFAULT.equals(mapFileOutput);
		case 10:
			return DIST_FILE_EDEFAULT == null ? distFile != null : !DIST_FILE_EDEFAULT.equals(distFile);
		case 11:
			// The enum setters map null to the default, so this field is never null and identity
			// comparison is enough.
			return partitionMode != PARTITION_MODE_EDEFAULT;
		case 12:
			return isolatePartitionErrors != ISOLATE_PARTITION_ERRORS_EDEFAULT;
		case 13:
			// Checks null first so that asking never creates the list. An empty list counts as
			// unset, which matches eUnset clearing the list rather than dropping it.
			return distributionPartitions != null && !distributionPartitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without the attribute values.
		if (eIsProxy())
			return super.toString();

		// distributionPartitions is not listed. Null string attributes print as the text null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (checkTruncation: ");
		result.append(checkTruncation);
		result.append(", omitHeader: ");
		result.append(omitHeader);
		result.append(", checkNewline: ");
		result.append(checkNewline);
		result.append(", trace: ");
		result.append(trace);
		result.append(", runStatPartition: ");
		result.append(runStatPartition);
		result.append(", statusInterval: ");
		result.append(statusInterval);
		result.append(", maximumPartitioningAgent: ");
		result.append(maximumPartitioningAgent);
		result.append(", partFileLocation: ");
		result.append(partFileLocation);
		result.append(", mapFileInput: ");
		result.append(mapFileInput);
		result.append(", mapFileOutput: ");
		result.append(mapFileOutput);
		result.append(", distFile: ");
		result.append(distFile);
		result.append(", partitionMode: ");
		result.append(partitionMode);
		result.append(", isolatePartitionErrors: ");
		result.append(isolatePartitionErrors);
		result.append(')');
		return result.toString();
	}
}// LUWLoadPartitionOptionsImpl
