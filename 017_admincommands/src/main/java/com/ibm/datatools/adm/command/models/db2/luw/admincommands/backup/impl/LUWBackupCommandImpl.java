/*
 * Holds the settings of a backup command as a model object that reports each change to registered
 * listeners. Each setter stores the new value and, when notification is required, emits a SET
 * event carrying the feature number and the old and new values. The reflective eGet, eSet, eUnset
 * and eIsSet switches send feature numbers 4 to 16 to those same accessors and pass any other
 * number to the generic command superclass. The media reference is owned: setMedia keeps the
 * media's container link in step, and eInverseRemove clears the field when the media is detached
 * from elsewhere. Table spaces are held in a lazily created list that does not own its entries.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Reflective calls with a feature number not handled in the switches below are passed on to the
 * generic command superclass.
 */
public class LUWBackupCommandImpl extends LUWGenericCommandImpl implements LUWBackupCommand {

	/**
	 * Media owned by this command, null until set; it should change only through setMedia or
	 * basicSetMedia so that the container link on the media side stays consistent with this field.
	 */
	protected LUWBackupMedia media;
	/**
	 * Each default doubles as the unset marker: eIsSet reports a feature as set only while its
	 * value differs from the matching constant, so explicitly calling setPriority(50) still reads
	 * as unset.
	 */
	protected static final LUWBackupType BACKUP_TYPE_EDEFAULT = LUWBackupType.FULL;
	protected LUWBackupType backupType = BACKUP_TYPE_EDEFAULT;
	protected static final boolean INCLUDE_LOGS_EDEFAULT = false;
	protected boolean includeLogs = INCLUDE_LOGS_EDEFAULT;

	protected static final int PRIORITY_EDEFAULT = 50;
	protected int priority = PRIORITY_EDEFAULT;

	protected static final LUWBackupDatabaseAvailabilityType DATABASE_AVAILABILITY_TYPE_EDEFAULT = LUWBackupDatabaseAvailabilityType.ONLINE;
	protected LUWBackupDatabaseAvailabilityType databaseAvailabilityType = DATABASE_AVAILABILITY_TYPE_EDEFAULT;
	protected static final boolean COMPRESS_EDEFAULT = false;
	protected boolean compress = COMPRESS_EDEFAULT;
	protected static final boolean QUIESCE_EDEFAULT = true;
	protected boolean quiesce = QUIESCE_EDEFAULT;
	protected static final boolean THROTTLE_EDEFAULT = false;
	protected boolean throttle = THROTTLE_EDEFAULT;
	protected static final boolean FULL_DATABASE_BACKUP_EDEFAULT = true;
	protected boolean fullDatabaseBackup = FULL_DATABASE_BACKUP_EDEFAULT;
	/**
	 * Created on the first call to getTableSpaces and null until then; eIsSet checks the field
	 * directly so that asking does not allocate the list.
	 */
	protected EList<LUWTableSpace> tableSpaces;
	/**
	 * Parallelism, buffer and bufferSize all default to -1, so any other value, including 0, makes
	 * eIsSet report that feature as set.
	 */
	protected static final int PARALLELISM_EDEFAULT = -1;
	protected int parallelism = PARALLELISM_EDEFAULT;
	protected static final int BUFFER_EDEFAULT = -1;
	protected int buffer = BUFFER_EDEFAULT;
	protected static final int BUFFER_SIZE_EDEFAULT = -1;
	protected int bufferSize = BUFFER_SIZE_EDEFAULT;
	
	/**
	 * Protected, so only this package and subclasses can create instances directly.
	 */
	protected LUWBackupCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWBackupCommandPackage.Literals.LUW_BACKUP_COMMAND;
	}

	public LUWBackupMedia getMedia() {
		return media;
	}

	/**
	 * Assigns the field without touching the media's container link and appends the SET event to
	 * msgs, using the event itself as the chain when msgs is null. The caller must dispatch the
	 * returned chain. Used by setMedia after the container link is updated, and by eInverseRemove
	 * when the media is detached.
	 */
	public NotificationChain basicSetMedia(LUWBackupMedia newMedia, NotificationChain msgs) {
		LUWBackupMedia oldMedia = media;
		media = newMedia;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldMedia, newMedia);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	
	/**
	 * Order matters: the old media is released from this container first, then the new one is
	 * attached, which also detaches it from any earlier container, and only then is the field
	 * assigned. All resulting events are gathered in one chain and dispatched together at the end.
	 */
	public void setMedia(LUWBackupMedia newMedia) {
		if (newMedia != media) {
			NotificationChain msgs = null;
			// The negative number EOPPOSITE_FEATURE_BASE - 4 tells the media that the link has no
			// opposite feature of its own, so it only clears or sets its container pointer to this
			// command under feature 4.
			if (media != null) msgs = ((InternalEObject)media).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newMedia != null) msgs = ((InternalEObject)newMedia).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetMedia(newMedia, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newMedia, newMedia));
	}

	public LUWBackupType getBackupType() {
		return backupType;
	}

	/**
	 * A null argument is replaced by FULL, so backupType is never null, and the event reports the
	 * stored value rather than the argument.
	 */
	public void setBackupType(LUWBackupType newBackupType) {
		LUWBackupType oldBackupType = backupType;
		backupType = newBackupType == null ? BACKUP_TYPE_EDEFAULT : newBackupType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldBackupType, backupType));
	}

	public boolean isIncludeLogs() {
		return includeLogs;
	}

	public void setIncludeLogs(boolean newIncludeLogs) {
		boolean oldIncludeLogs = includeLogs;
		includeLogs = newIncludeLogs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIncludeLogs, includeLogs));
	}

	public int getPriority() {
		return priority;
	}

	/**
	 * No range check is made; any int is stored and reported as given.
	 */
	public void setPriority(int newPriority) {
		int oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPriority, priority));
	}

	public LUWBackupDatabaseAvailabilityType getDatabaseAvailabilityType() {
		return databaseAvailabilityType;
	}

	public void setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType newDatabaseAvailabilityType) {
		LUWBackupDatabaseAvailabilityType oldDatabaseAvailabilityType = databaseAvailabilityType;
		// Same null rule as setBackupType: null becomes ONLINE.
		databaseAvailabilityType = newDatabaseAvailabilityType == null ? DATABASE_AVAILABILITY_TYPE_EDEFAULT : newDatabaseAvailabilityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDatabaseAvailabilityType, databaseAvailabilityType));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCompress, compress));
	}

	public boolean isQuiesce() {
		return quiesce;
	}

	public void setQuiesce(boolean newQuiesce) {
		boolean oldQuiesce = quiesce;
		quiesce = newQuiesce;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldQuiesce, quiesce));
	}

	public boolean isThrottle() {
		return throttle;
	}

	public void setThrottle(boolean newThrottle) {
		boolean oldThrottle = throttle;
		throttle = newThrottle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldThrottle, throttle));
	}

	public boolean isFullDatabaseBackup() {
		return fullDatabaseBackup;
	}

	public void setFullDatabaseBackup(boolean newFullDatabaseBackup) {
		boolean oldFullDatabaseBackup = fullDatabaseBackup;
		fullDatabaseBackup = newFullDatabaseBackup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFullDatabaseBackup, fullDatabaseBackup));
	}

	/**
	 * Reference list that does not own its entries: adding a table space leaves its container
	 * unchanged, and proxies are resolved when read. The list sends its own events under feature
	 * 13, so there is no separate setter.
	 */
	public EList<LUWTableSpace> getTableSpaces() {
		if (tableSpaces == null) {
			tableSpaces = new EObjectResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, 13);
		}
		return tableSpaces;
	}

	public int getParallelism() {
		return parallelism;
	}

	public void setParallelism(int newParallelism) {
		int oldParallelism = parallelism;
		parallelism = newParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldParallelism, parallelism));
	}

	public int getBuffer() {
		return buffer;
	}

	public void setBuffer(int newBuffer) {
		int oldBuffer = buffer;
		buffer = newBuffer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldBuffer, buffer));
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int newBufferSize) {
		int oldBufferSize = bufferSize;
		bufferSize = newBufferSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldBufferSize, bufferSize));
	}

	// Feature IDs: 4 media, 5 backupType, 6 includeLogs, 7 priority, 8 databaseAvailabilityType,
	// 9 compress, 10 quiesce, 11 throttle, 12 fullDatabaseBackup, 13 tableSpaces,
	// 14 parallelism, 15 buffer, 16 bufferSize
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the media is detached from this command by another operation, such as being
		// moved to a different container. Only the field is cleared, because the media has already
		// updated its own side.
		switch (featureID) {
			case 4:
				return basicSetMedia(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boolean and int features come back boxed; resolve and coreType are only passed on to the
		// superclass.
		switch (featureID) {
			case 4:
				return getMedia();
			case 5:
				return getBackupType();
			case 6:
				return isIncludeLogs();
			case 7:
				return getPriority();
			case 8:
				return getDatabaseAvailabilityType();
			case 9:
				return isCompress();
			case 10:
				return isQuiesce();
			case 11:
				return isThrottle();
			case 12:
				return isFullDatabaseBackup();
			case 13:
				return getTableSpaces();
			case 14:
				return getParallelism();
			case 15:
				return getBuffer();
			case 16:
				return getBufferSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must match the feature's type. A wrong type raises ClassCastException, and a
		// null for a boolean or int feature raises NullPointerException on unboxing.
		switch (featureID) {
			case 4:
				setMedia((LUWBackupMedia)newValue);
				return;
			case 5:
				setBackupType((LUWBackupType)newValue);
				return;
			case 6:
				setIncludeLogs((Boolean)newValue);
				return;
			case 7:
				setPriority((Integer)newValue);
				return;
			case 8:
				setDatabaseAvailabilityType((LUWBackupDatabaseAvailabilityType)newValue);
				return;
			case 9:
				setCompress((Boolean)newValue);
				return;
			case 10:
				setQuiesce((Boolean)newValue);
				return;
			case 11:
				setThrottle((Boolean)newValue);
				return;
			case 12:
				setFullDatabaseBackup((Boolean)newValue);
				return;
			case 13:
				// Replaces the whole list: old entries are removed first, then the entries of
				// newValue, which must be a Collection, are added in iteration order.
				getTableSpaces().clear();
				getTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
			case 14:
				setParallelism((Integer)newValue);
				return;
			case 15:
				setBuffer((Integer)newValue);
				return;
			case 16:
				setBufferSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting restores each default through the normal setter, so listeners receive SET
		// events, not UNSET events.
		switch (featureID) {
			case 4:
				setMedia((LUWBackupMedia)null);
				return;
			case 5:
				setBackupType(BACKUP_TYPE_EDEFAULT);
				return;
			case 6:
				setIncludeLogs(INCLUDE_LOGS_EDEFAULT);
				return;
			case 7:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case 8:
				setDatabaseAvailabilityType(DATABASE_AVAILABILITY_TYPE_EDEFAULT);
				return;
			case 9:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case 10:
				setQuiesce(QUIESCE_EDEFAULT);
				return;
			case 11:
				setThrottle(THROTTLE_EDEFAULT);
				return;
			case 12:
				setFullDatabaseBackup(FULL_DATABASE_BACKUP_EDEFAULT);
				return;
			case 13:
				// The list object is kept and only emptied, so eIsSet(13) then returns false.
				getTableSpaces().clear();
				return;
			case 14:
				setParallelism(PARALLELISM_EDEFAULT);
				return;
			case 15:
				setBuffer(BUFFER_EDEFAULT);
				return;
			case 16:
				setBufferSize(BUFFER_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Enum values are compared by identity, which suffices for enum constants. For example,
		// after setBackupType(null) the field holds FULL, so eIsSet(5) returns false.
		switch (featureID) {
			case 4:
				return media != null;
			case 5:
				return backupType != BACKUP_TYPE_EDEFAULT;
			case 6:
				return includeLogs != INCLUDE_LOGS_EDEFAULT;
			case 7:
				return priority != PRIORITY_EDEFAULT;
			case 8:
				return databaseAvailabilityType != DATABASE_AVAILABILITY_TYPE_EDEFAULT;
			case 9:
				return compress != COMPRESS_EDEFAULT;
			case 10:
				return quiesce != QUIESCE_EDEFAULT;
			case 11:
				return throttle != THROTTLE_EDEFAULT;
			case 12:
				return fullDatabaseBackup != FULL_DATABASE_BACKUP_EDEFAULT;
			case 13:
				// A list that was never created, or one that is empty, counts as unset.
				return tableSpaces != null && !tableSpaces.isEmpty();
			case 14:
				return parallelism != PARALLELISM_EDEFAULT;
			case 15:
				return buffer != BUFFER_EDEFAULT;
			case 16:
				return bufferSize != BUFFER_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned.
		if (eIsProxy()) return super.toString();
		// Only attribute values are written; the media and table space references are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (backupType: ");
		result.append(backupType);
		result.append(", includeLogs: ");
		result.append(includeLogs);
		result.append(", priority: ");
		result.append(priority);
		result.append(", databaseAvailabilityType: ");
		result.append(databaseAvailabilityType);
		result.append(", compress: ");
		result.append(compress);
		result.append(", quiesce: ");
		result.append(quiesce);
		result.append(", throttle: ");
		result.append(throttle);
		result.append(", fullDatabaseBackup: ");
		result.append(fullDatabaseBackup);
		result.append(", parallelism: ");
		result.append(parallelism);
		result.append(", buffer: ");
		result.append(buffer);
		result.append(", bufferSize: ");
		result.append(bufferSize);
		result.append(')');
		return result.toString();
	}
	
}
