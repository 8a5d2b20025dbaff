/*
 * Holds the options of a roll-forward command as an EMF model object. Each setter saves the old
 * value, stores the new one and sends a SET notification only when some listener needs it. Feature
 * IDs 4 through 17 link the reflective eGet, eSet, eUnset and eIsSet to the typed accessors, and
 * every other ID goes to LUWGenericCommandImpl. Table spaces live in a reference list that is
 * created on first use. eIsSet compares each field with its EDEFAULT constant, so a value equal to
 * its default counts as unset.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Adds roll-forward features 4 to 17 on top of the generic command; the parent class handles every
 * other feature ID in the four reflective methods.
 */
public class LUWRollForwardCommandImpl extends LUWGenericCommandImpl implements
		LUWRollForwardCommand {

	/**
	 * Each attribute field starts at its EDEFAULT constant. eUnset writes that constant back, and
	 * eIsSet compares the field with it.
	 */
	protected static final boolean COMPLETE_ROLL_FORWARD_EDEFAULT = false;
	protected boolean completeRollForward = COMPLETE_ROLL_FORWARD_EDEFAULT;
	/**
	 * setRollForwardType turns null into this default, so rollForwardType is never null after
	 * construction or any set.
	 */
	protected static final LUWRollForwardType ROLL_FORWARD_TYPE_EDEFAULT = LUWRollForwardType.END_OF_LOGS;
	protected LUWRollForwardType rollForwardType = ROLL_FORWARD_TYPE_EDEFAULT;
	protected static final boolean NO_RETRIEVE_EDEFAULT = false;
	protected boolean noRetrieve = NO_RETRIEVE_EDEFAULT;
	/**
	 * With a null default, eIsSet case 7 reduces to a non-null check on pointInTime.
	 */
	protected static final Date POINT_IN_TIME_EDEFAULT = null;
	protected Date pointInTime = POINT_IN_TIME_EDEFAULT;
	protected static final String OVER_FLOW_LOG_PATH_EDEFAULT = null;
	protected String overFlowLogPath = OVER_FLOW_LOG_PATH_EDEFAULT;
	protected static final boolean ALTERNATE_ARCHIVE_LOG_LOCATION_EDEFAULT = false;
	protected boolean alternateArchiveLogLocation = ALTERNATE_ARCHIVE_LOG_LOCATION_EDEFAULT;
	/**
	 * Stays null until getRollForwardTableSpaces is first called, so direct readers such as eIsSet
	 * must allow for null.
	 */
	protected EList<LUWTableSpace> rollForwardTableSpaces;
	protected static final boolean ONLINE_EDEFAULT = false;
	protected boolean online = ONLINE_EDEFAULT;
	protected static final String DROPPED_TABLE_ID_EDEFAULT = null;
	protected String droppedTableId = DROPPED_TABLE_ID_EDEFAULT;
	protected static final String EXPORT_DIRECTORY_LOCATION_EDEFAULT = null;
	protected String exportDirectoryLocation = EXPORT_DIRECTORY_LOCATION_EDEFAULT;
	/**
	 * setRollForwardTargetObject turns null into DATABASE, so this field is never null either.
	 */
	protected static final LUWRollForwardTargetObjectEnum ROLL_FORWARD_TARGET_OBJECT_EDEFAULT = LUWRollForwardTargetObjectEnum.DATABASE;
	protected LUWRollForwardTargetObjectEnum rollForwardTargetObject = ROLL_FORWARD_TARGET_OBJECT_EDEFAULT;
	protected static final boolean ROLL_FORWARD_TARGET_DATABASE_EDEFAULT = false;
	protected boolean rollForwardTargetDatabase = ROLL_FORWARD_TARGET_DATABASE_EDEFAULT;
	protected static final String TARGET_DATABASE_EDEFAULT = null;
	protected String targetDatabase = TARGET_DATABASE_EDEFAULT;
	protected static final boolean RECOVER_DROPPED_TABLE_EDEFAULT = false;
	protected boolean recoverDroppedTable = RECOVER_DROPPED_TABLE_EDEFAULT;

	/**
	 * The constructor is protected, so only subclasses or code in this package can create
	 * instances directly.
	 */
	protected LUWRollForwardCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this class literal to map the numeric feature IDs used below to the model's
		// features.
		return LUWRollForwardCommandPackage.Literals.LUW_ROLL_FORWARD_COMMAND;
	}

	public boolean isCompleteRollForward() {
		return completeRollForward;
	}

	public void setCompleteRollForward(boolean newCompleteRollForward) {
		// The old value is kept before the assignment so the notification can carry both values;
		// no notification is built when no listener needs it.
		boolean oldCompleteRollForward = completeRollForward;
		completeRollForward = newCompleteRollForward;
		// The ID 4 passed here must match case 4 in eGet, eSet, eUnset and eIsSet, or reflective
		// and typed access will disagree.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldCompleteRollForward, completeRollForward));
	}

	public LUWRollForwardType getRollForwardType() {
		return rollForwardType;
	}

	public void setRollForwardType(LUWRollForwardType newRollForwardType) {
		LUWRollForwardType oldRollForwardType = rollForwardType;
		// Passing null stores END_OF_LOGS. For example, if the type was not END_OF_LOGS and
		// setRollForwardType(null) is called, listeners get a SET with END_OF_LOGS as the new
		// value.
		rollForwardType = newRollForwardType == null ? ROLL_FORWARD_TYPE_EDEFAULT
				: newRollForwardType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					5,
					oldRollForwardType, rollForwardType));
	}

	public boolean isNoRetrieve() {
		return noRetrieve;
	}

	public void setNoRetrieve(boolean newNoRetrieve) {
		boolean oldNoRetrieve = noRetrieve;
		noRetrieve = newNoRetrieve;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldNoRetrieve, noRetrieve));
	}

	public Date getPointInTime() {
		return pointInTime;
	}

	public void setPointInTime(Date newPointInTime) {
		Date oldPointInTime = pointInTime;
		// The Date is stored as passed, so later changes made through the caller's reference show
		// up here without a notification.
		pointInTime = newPointInTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldPointInTime, pointInTime));
	}

	public String getOverFlowLogPath() {
		return overFlowLogPath;
	}

	public void setOverFlowLogPath(String newOverFlowLogPath) {
		String oldOverFlowLogPath = overFlowLogPath;
		overFlowLogPath = newOverFlowLogPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldOverFlowLogPath, overFlowLogPath));
	}

	public boolean isAlternateArchiveLogLocation() {
		return alternateArchiveLogLocation;
	}

	public void setAlternateArchiveLogLocation(
			boolean newAlternateArchiveLogLocation) {
		boolean oldAlternateArchiveLogLocation = alternateArchiveLogLocation;
		alternateArchiveLogLocation = newAlternateArchiveLogLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldAlternateArchiveLogLocation, alternateArchiveLogLocation));
	}

	public EList<LUWTableSpace> getRollForwardTableSpaces() {
		// The list is created lazily. Its owner is this object and its feature ID is 10, so its
		// changes are reported as feature 10 notifications. Being a resolving, non-containment
		// list, it resolves proxies on access and does not make this object the container of the
		// table spaces.
		if (rollForwardTableSpaces == null) {
			rollForwardTableSpaces = new EObjectResolvingEList<LUWTableSpace>(
					LUWTableSpace.class,
					this,
					10);
		}
		return rollForwardTableSpaces;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean newOnline) {
		boolean oldOnline = online;
		online = newOnline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldOnline, online));
	}

	public String getDroppedTableId() {
		return droppedTableId;
	}

	public void setDroppedTableId(String newDroppedTableId) {
		String oldDroppedTableId = droppedTableId;
		droppedTableId = newDroppedTableId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldDroppedTableId, droppedTableId));
	}

	public String getExportDirectoryLocation() {
		return exportDirectoryLocation;
	}

	public void setExportDirectoryLocation(String newExportDirectoryLocation) {
		String oldExportDirectoryLocation = exportDirectoryLocation;
		exportDirectoryLocation = newExportDirectoryLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					oldExportDirectoryLocation, exportDirectoryLocation));
	}

	public LUWRollForwardTargetObjectEnum getRollForwardTargetObject() {
		return rollForwardTargetObject;
	}

	public void setRollForwardTargetObject(
			LUWRollForwardTargetObjectEnum newRollForwardTargetObject) {
		LUWRollForwardTargetObjectEnum oldRollForwardTargetObject = rollForwardTargetObject;
		// Null is replaced by DATABASE, the same rule used for rollForwardType.
		rollForwardTargetObject = newRollForwardTargetObject == null ? ROLL_FORWARD_TARGET_OBJECT_EDEFAULT
				: newRollForwardTargetObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldRollForwardTargetObject, rollForwardTargetObject));
	}

	public boolean isRollForwardTargetDatabase() {
		return rollForwardTargetDatabase;
	}

	public void setRollForwardTargetDatabase(boolean newRollForwardTargetDatabase) {
		boolean oldRollForwardTargetDatabase = rollForwardTargetDatabase;
		rollForwardTargetDatabase = newRollForwardTargetDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldRollForwardTargetDatabase, rollForwardTargetDatabase));
	}

	public String getTargetDatabase() {
		return targetDatabase;
	}

	public void setTargetDatabase(String newTargetDatabase) {
		String oldTargetDatabase = targetDatabase;
		targetDatabase = newTargetDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldTargetDatabase, targetDatabase));
	}

	public boolean isRecoverDroppedTable() {
		return recoverDroppedTable;
	}

	public void setRecoverDroppedTable(boolean newRecoverDroppedTable) {
		boolean oldRecoverDroppedTable = recoverDroppedTable;
		recoverDroppedTable = newRecoverDroppedTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17,
					oldRecoverDroppedTable, recoverDroppedTable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boolean features are autoboxed on return. The resolve and coreType flags are used only
		// by the parent for IDs not handled here.
		switch (featureID) {
		case 4:
			return isCompleteRollForward();
		case 5:
			return getRollForwardType();
		case 6:
			return isNoRetrieve();
		case 7:
			return getPointInTime();
		case 8:
			return getOverFlowLogPath();
		case 9:
			return isAlternateArchiveLogLocation();
		case 10:
			return getRollForwardTableSpaces();
		case 11:
			return isOnline();
		case 12:
			return getDroppedTableId();
		case 13:
			return getExportDirectoryLocation();
		case 14:
			return getRollForwardTargetObject();
		case 15:
			return isRollForwardTargetDatabase();
		case 16:
			return getTargetDatabase();
		case 17:
			return isRecoverDroppedTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			// The cast unboxes the value, so a null newValue for any boolean feature throws
			// NullPointerException, and a value of the wrong type throws ClassCastException.
			setCompleteRollForward((Boolean) newValue);
			return;
		case 5:
			setRollForwardType((LUWRollForwardType) newValue);
			return;
		case 6:
			setNoRetrieve((Boolean) newValue);
			return;
		case 7:
			setPointInTime((Date) newValue);
			return;
		case 8:
			setOverFlowLogPath((String) newValue);
			return;
		case 9:
			setAlternateArchiveLogLocation((Boolean) newValue);
			return;
		case 10:
			// Replacing the list means clearing it and then adding the new items, which produces
			// two notifications. For example, a list holding A and B given a collection holding C
			// ends up holding only C.
			getRollForwardTableSpaces().clear();
			getRollForwardTableSpaces().addAll(
					(Collection<? extends LUWTableSpace>) newValue);
			return;
		case 11:
			setOnline((Boolean) newValue);
			return;
		case 12:
			setDroppedTableId((String) newValue);
			return;
		case 13:
			setExportDirectoryLocation((String) newValue);
			return;
		case 14:
			setRollForwardTargetObject((LUWRollForwardTargetObjectEnum) newValue);
			return;
		case 15:
			setRollForwardTargetDatabase((Boolean) newValue);
			return;
		case 16:
			setTargetDatabase((String) newValue);
			return;
		case 17:
			setRecoverDroppedTable((Boolean) newValue);
			return;
		}
		// IDs not matched above, those outside 4 to 17, go to the generic command.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			// Unsetting calls the setters with the defaults, so listeners see SET notifications
			// rather than UNSET ones.
			setCompleteRollForward(COMPLETE_ROLL_FORWARD_EDEFAULT);
			return;
		case 5:
			setRollForwardType(ROLL_FORWARD_TYPE_EDEFAULT);
			return;
		case 6:
			setNoRetrieve(NO_RETRIEVE_EDEFAULT);
			return;
		case 7:
			setPointInTime(POINT_IN_TIME_EDEFAULT);
			return;
		case 8:
			setOverFlowLogPath(OVER_FLOW_LOG_PATH_EDEFAULT);
			return;
		case 9:
			setAlternateArchiveLogLocation(ALTERNATE_ARCHIVE_LOG_LOCATION_EDEFAULT);
			return;
		case 10:
			// The list is cleared rather than set to null, so after this call eIsSet(10) is false
			// because the list is empty.
			getRollForwardTableSpaces().clear();
			return;
		case 11:
			setOnline(ONLINE_EDEFAULT);
			return;
		case 12:
			setDroppedTableId(DROPPED_TABLE_ID_EDEFAULT);
			return;
		case 13:
			setExportDirectoryLocation(EXPORT_DIRECTORY_LOCATION_EDEFAULT);
			return;
		case 14:
			setRollForwardTargetObject(ROLL_FORWARD_TARGET_OBJECT_EDEFAULT);
			return;
		case 15:
			setRollForwardTargetDatabase(ROLL_FORWARD_TARGET_DATABASE_EDEFAULT);
			return;
		case 16:
			setTargetDatabase(TARGET_DATABASE_EDEFAULT);
			return;
		case 17:
			setRecoverDroppedTable(RECOVER_DROPPED_TABLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			// A primitive compared with its default cannot tell an explicit set from no set; for
			// example, setOnline(false) still leaves eIsSet(11) false.
			return completeRollForward != COMPLETE_ROLL_FORWARD_EDEFAULT;
		case 5:
			// Enum constants are compared by identity, so eIsSet(5) is true only for a type other
			// than END_OF_LOGS.
			return rollForwardType != ROLL_FORWARD_TYPE_EDEFAULT;
		case 6:
			return noRetrieve != NO_RETRIEVE_EDEFAULT;
		case 7:
			// Because the default is null, the first branch is the one taken, and the result is
			// simply whether pointInTime is non-null.
			return POINT_IN_TIME_EDEFAULT == null ? pointInTime != null
					: !POINT_IN_TIME_EDEFAULT.equals(pointInTime);
		case 8:
			return OVER_FLOW_LOG_PATH_EDEFAULT == null ? overFlowLogPath != null
					: !OVER_FLOW_LOG_PATH_EDEFAULT.equals(overFlowLogPath);
		case 9:
			return alternateArchiveLogLocation != ALTERNATE_ARCHIVE_LOG_LOCATION_EDEFAULT;
		case 10:
			// Counts as unset both when the list was never created and when it exists but is
			// empty.
			return rollForwardTableSpaces != null
					&& !rollForwardTableSpaces.isEmpty();
		case 11:
			return online != ONLINE_EDEFAULT;
		case 12:
			return DROPPED_TABLE_ID_EDEFAULT == null ? droppedTableId != null
					: !DROPPED_TABLE_ID_EDEFAULT.equals(droppedTableId);
		case 13:
			return EXPORT_DIRECTORY_LOCATION_EDEFAULT == null ? exportDirectoryLocation != null
					: !EXPORT_DIRECTORY_LOCATION_EDEFAULT
							.equals(exportDirectoryLocation);
		case 14:
			return rollForwardTargetObject != ROLL_FORWARD_TARGET_OBJECT_EDEFAULT;
		case 15:
			return rollForwardTargetDatabase != ROLL_FORWARD_TARGET_DATABASE_EDEFAULT;
		case 16:
			return TARGET_DATABASE_EDEFAULT == null ? targetDatabase != null
					: !TARGET_DATABASE_EDEFAULT.equals(targetDatabase);
		case 17:
			return recoverDroppedTable != RECOVER_DROPPED_TABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the parent's text, without the attribute values below.
		if (eIsProxy())
			return super.toString();

		// Builds on the parent's text, for example " (completeRollForward: false, rollForwardType:
		// ..., recoverDroppedTable: false)". The table space list is not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (completeRollForward: ");
		result.append(completeRollForward);
		result.append(", rollForwardType: ");
		result.append(rollForwardType);
		result.append(", noRetrieve: ");
		result.append(noRetrieve);
		result.append(", pointInTime: ");
		result.append(pointInTime);
		result.append(", overFlowLogPath: ");
		result.append(overFlowLogPath);
		result.append(", alternateArchiveLogLocation: ");
		result.append(alternateArchiveLogLocation);
		result.append(", online: ");
		result.append(online);
		result.append(", droppedTableId: ");
		result.append(droppedTableId);
		result.append(", exportDirectoryLocation: ");
		result.append(exportDirectoryLocation);
		result.append(", rollForwardTargetObject: ");
		result.append(rollForwardTargetObject);
		result.append(", rollForwardTargetDatabase: ");
		result.append(rollForwardTargetDatabase);
		result.append(", targetDatabase: ");
		result.append(targetDatabase);
		result.append(", recoverDroppedTable: ");
		result.append(recoverDroppedTable);
		result.append(')');
		return result.toString();
	}
}
