/*
 * Model object that keeps the option values of a restore command as EMF features numbered 4 to 21,
 * and leaves every lower number to the generic command superclass through the super calls. Each
 * typed setter stores its value and, when listeners are attached, sends a SET notification
 * carrying the feature number, the old value and the new value. The reflective eGet, eSet, eUnset
 * and eIsSet switch on the same numbers and route to those accessors, so a number changed in one
 * place must be changed in all of them. The two lists and the map are built lazily on first
 * access. Backup images, the target database and the redirected table space entries are contained
 * children, while the database and table spaces are plain references that may be proxies.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class LUWRestoreCommandImpl extends LUWGenericCommandImpl
		implements LUWRestoreCommand {

	/**
	 * Default for objectType. setObjectType falls back to it when given null, so objectType is
	 * never null, and eIsSet(4) reports false whenever it equals ENTIRE_DATABASE.
	 */
	protected static final LUWRestoreObjectTypeEnum OBJECT_TYPE_EDEFAULT = LUWRestoreObjectTypeEnum.ENTIRE_DATABASE;
	protected LUWRestoreObjectTypeEnum objectType = OBJECT_TYPE_EDEFAULT;
	/**
	 * Non-containment reference that may hold an unresolved proxy until getDatabase resolves it.
	 */
	protected LUWDatabase database;
	/**
	 * Reference list, created on first getTableSpaces call; the table spaces stay owned by
	 * whatever contains them.
	 */
	protected EList<LUWTableSpace> tableSpaces;
	/**
	 * Containment list, created on first getBackupImages call; images added here get this command
	 * as their container.
	 */
	protected EList<LUWBackupImage> backupImages;
	protected static final boolean WITHOUT_ROLLING_FORWARD_EDEFAULT = false;
	protected boolean withoutRollingForward = WITHOUT_ROLLING_FORWARD_EDEFAULT;
	protected static final boolean REPLACE_HISTORY_FILE_EDEFAULT = false;
	protected boolean replaceHistoryFile = REPLACE_HISTORY_FILE_EDEFAULT;
	/**
	 * The string defaults are null, so for these features eIsSet reduces to a non-null check.
	 */
	protected static final String LOG_TARGET_EDEFAULT = null;
	protected String logTarget = LOG_TARGET_EDEFAULT;
	protected static final String NEW_LOG_PATH_EDEFAULT = null;
	protected String newLogPath = NEW_LOG_PATH_EDEFAULT;
	protected static final boolean RESTORE_ONLINE_EDEFAULT = false;
	protected boolean restoreOnline = RESTORE_ONLINE_EDEFAULT;
	protected static final boolean USE_REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT = false;
	protected boolean useRemoteBackupImageLocation = USE_REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT;
	protected static final String REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT = null;
	protected String remoteBackupImageLocation = REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT;
	protected static final boolean RESTORE_TARGET_DATABASE_EDEFAULT = false;
	protected boolean restoreTargetDatabase = RESTORE_TARGET_DATABASE_EDEFAULT;
	/**
	 * Contained child; change it only through setTargetDatabase or basicSetTargetDatabase so the
	 * child's container link stays in step with this field.
	 */
	protected LUWRestoreTargetDatabase targetDatabase;
	protected static final boolean USE_SOURCE_DATABASE_EDEFAULT = false;
	protected boolean useSourceDatabase = USE_SOURCE_DATABASE_EDEFAULT;
	protected static final String SOURCE_DATABASE_EDEFAULT = null;
	protected String sourceDatabase = SOURCE_DATABASE_EDEFAULT;
	/**
	 * Keyed by string, stored as contained LUWRedirectedTablespacesMapEntryImpl entry objects, and
	 * created on first getRedirectedTablespaces call.
	 */
	protected EMap<String, LUWSetTablespaceContainersCommand> redirectedTablespaces;
	protected static final boolean SHOW_ROLLFORWARD_OPTIONS_EDEFAULT = false;
	protected boolean showRollforwardOptions = SHOW_ROLLFORWARD_OPTIONS_EDEFAULT;
	protected static final boolean DEACTIVATE_BEFORE_RESTORE_EDEFAULT = false;
	protected boolean deactivateBeforeRestore = DEACTIVATE_BEFORE_RESTORE_EDEFAULT;

	/**
	 * Protected, so code outside the package and its subclasses cannot create instances with new.
	 */
	protected LUWRestoreCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass returned here defines the feature numbers 4 to 21 that every switch below
		// relies on.
		return LUWRestoreCommandPackage.Literals.LUW_RESTORE_COMMAND;
	}

	public LUWRestoreObjectTypeEnum getObjectType() {
		return objectType;
	}

	public void setObjectType(LUWRestoreObjectTypeEnum newObjectType) {
		LUWRestoreObjectTypeEnum oldObjectType = objectType;
		// A null argument stores the default rather than null, so setObjectType(null) acts like
		// eUnset(4).
		objectType = newObjectType == null ? OBJECT_TYPE_EDEFAULT : newObjectType;
		// The notification object is built only when someone is listening, so a plain set costs a
		// field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldObjectType, objectType));
	}

	public LUWDatabase getDatabase() {
		// Only a proxy is resolved; if resolution yields the same object, the proxy stays in the
		// field, is returned, and no RESOLVE notification is sent.
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (LUWDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldDatabase, database));
			}
		}
		return database;
	}

	/**
	 * Returns the field without resolving proxies; eGet uses this when asked with resolve false.
	 */
	public LUWDatabase basicGetDatabase() {
		return database;
	}

	/**
	 * Plain reference set with no proxy handling and no inverse bookkeeping; a SET is sent even
	 * when the value does not change.
	 */
	public void setDatabase(LUWDatabase newDatabase) {
		LUWDatabase oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDatabase, database));
	}

	public EList<LUWTableSpace> getTableSpaces() {
		if (tableSpaces == null) {
			// Feature number 6 is passed so changes to the list notify under that number.
			tableSpaces = new EObjectResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, 6);
		}
		return tableSpaces;
	}

	public EList<LUWBackupImage> getBackupImages() {
		if (backupImages == null) {
			// Containment list: adding an image that already has a container moves it here and
			// detaches it from the old one.
			backupImages = new EObjectContainmentEList<LUWBackupImage>(LUWBackupImage.class, this, 7);
		}
		return backupImages;
	}

	public boolean isWithoutRollingForward() {
		return withoutRollingForward;
	}

	public void setWithoutRollingForward(boolean newWithoutRollingForward) {
		boolean oldWithoutRollingForward = withoutRollingForward;
		withoutRollingForward = newWithoutRollingForward;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldWithoutRollingForward, withoutRollingForward));
	}

	public boolean isReplaceHistoryFile() {
		return replaceHistoryFile;
	}

	public void setReplaceHistoryFile(boolean newReplaceHistoryFile) {
		boolean oldReplaceHistoryFile = replaceHistoryFile;
		replaceHistoryFile = newReplaceHistoryFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldReplaceHistoryFile, replaceHistoryFile));
	}

	public String getLogTarget() {
		return logTarget;
	}

	public void setLogTarget(String newLogTarget) {
		String oldLogTarget = logTarget;
		logTarget = newLogTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLogTarget, logTarget));
	}

	public String getNewLogPath() {
		return newLogPath;
	}

	public void setNewLogPath(String newNewLogPath) {
		String oldNewLogPath = newLogPath;
		newLogPath = newNewLogPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldNewLogPath, newLogPath));
	}

	public boolean isRestoreOnline() {
		return restoreOnline;
	}

	public void setRestoreOnline(boolean newRestoreOnline) {
		boolean oldRestoreOnline = restoreOnline;
		restoreOnline = newRestoreOnline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRestoreOnline, restoreOnline));
	}

	public boolean isUseRemoteBackupImageLocation() {
		return useRemoteBackupImageLocation;
	}

	public void setUseRemoteBackupImageLocation(
			boolean newUseRemoteBackupImageLocation) {
		boolean oldUseRemoteBackupImageLocation = useRemoteBackupImageLocation;
		useRemoteBackupImageLocation = newUseRemoteBackupImageLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUseRemoteBackupImageLocation, useRemoteBackupImageLocation));
	}

	public String getRemoteBackupImageLocation() {
		return remoteBackupImageLocation;
	}

	public void setRemoteBackupImageLocation(String newRemoteBackupImageLocation) {
		String oldRemoteBackupImageLocation = remoteBackupImageLocation;
		remoteBackupImageLocation = newRemoteBackupImageLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRemoteBackupImageLocation, remoteBackupImageLocation));
	}

	public boolean isRestoreTargetDatabase() {
		return restoreTargetDatabase;
	}

	public void setRestoreTargetDatabase(boolean newRestoreTargetDatabase) {
		boolean oldRestoreTargetDatabase = restoreTargetDatabase;
		restoreTargetDatabase = newRestoreTargetDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldRestoreTargetDatabase, restoreTargetDatabase));
	}

	public LUWRestoreTargetDatabase getTargetDatabase() {
		return targetDatabase;
	}

	/**
	 * Stores the child and queues its notification into msgs instead of sending it, creating the
	 * chain when msgs is null, so the caller can dispatch everything once after the inverse
	 * updates.
	 */
	public NotificationChain basicSetTargetDatabase(LUWRestoreTargetDatabase newTargetDatabase, NotificationChain msgs) {
		LUWRestoreTargetDatabase oldTargetDatabase = targetDatabase;
		targetDatabase = newTargetDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldTargetDatabase, newTargetDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	public void setTargetDatabase(LUWRestoreTargetDatabase newTargetDatabase) {
		// Different object: the old child is detached, the new one attached, the field set, and
		// all queued notifications dispatched together. Same object, including null to null: only
		// a SET whose old and new values are identical is sent.
		if (newTargetDatabase != targetDatabase) {
			NotificationChain msgs = null;
			if (targetDatabase != null)
				msgs = ((InternalEObject)targetDatabase).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			if (newTargetDatabase != null)
				msgs = ((InternalEObject)newTargetDatabase).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			msgs = basicSetTargetDatabase(newTargetDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newTargetDatabase, newTargetDatabase));
	}

	public boolean isUseSourceDatabase() {
		return useSourceDatabase;
	}

	public void setUseSourceDatabase(boolean newUseSourceDatabase) {
		boolean oldUseSourceDatabase = useSourceDatabase;
		useSourceDatabase = newUseSourceDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUseSourceDatabase, useSourceDatabase));
	}

	public String getSourceDatabase() {
		return sourceDatabase;
	}

	public void setSourceDatabase(String newSourceDatabase) {
		String oldSourceDatabase = sourceDatabase;
		sourceDatabase = newSourceDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSourceDatabase, sourceDatabase));
	}

	public EMap<String, LUWSetTablespaceContainersCommand> getRedirectedTablespaces() {
		if (redirectedTablespaces == null) {
			// Entries are created as LUWRedirectedTablespacesMapEntryImpl instances of the
			// package's map entry class, owned by this object under feature 19.
			redirectedTablespaces = new EcoreEMap<String,LUWSetTablespaceContainersCommand>(LUWRestoreCommandPackage.Literals.LUW_REDIRECTED_TABLESPACES_MAP_ENTRY, LUWRedirectedTablespacesMapEntryImpl.class, this, 19);
		}
		return redirectedTablespaces;
	}

	public boolean isShowRollforwardOptions() {
		return showRollforwardOptions;
	}

	public void setShowRollforwardOptions(boolean newShowRollforwardOptions) {
		boolean oldShowRollforwardOptions = showRollforwardOptions;
		showRollforwardOptions = newShowRollforwardOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldShowRollforwardOptions, showRollforwardOptions));
	}

	public boolean isDeactivateBeforeRestore() {
		return deactivateBeforeRestore;
	}

	public void setDeactivateBeforeRestore(boolean newDeactivateBeforeRestore) {
		boolean oldDeactivateBeforeRestore = deactivateBeforeRestore;
		deactivateBeforeRestore = newDeactivateBeforeRestore;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDeactivateBeforeRestore, deactivateBeforeRestore));
	}

	/**
	 * EMF calls this when a contained child is detached from here. Features 7 and 19 drop the
	 * child from the list or map without another inverse call, and 16 clears the field through
	 * basicSetTargetDatabase; any other number goes to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList<?>)getBackupImages()).basicRemove(otherEnd, msgs);
			case 16:
				return basicSetTargetDatabase(null, msgs);
			case 19:
				return ((InternalEList<?>)getRedirectedTablespaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getObjectType();
			case 5:
				if (resolve) return getDatabase();
				return basicGetDatabase();
			case 6:
				return getTableSpaces();
			case 7:
				return getBackupImages();
			case 8:
				return isWithoutRollingForward();
			case 9:
				return isReplaceHistoryFile();
			case 10:
				return getLogTarget();
			case 11:
				return getNewLogPath();
			case 12:
				return isRestoreOnline();
			case 13:
				return isUseRemoteBackupImageLocation();
			case 14:
				return getRemoteBackupImageLocation();
			case 15:
				return isRestoreTargetDatabase();
			case 16:
				return getTargetDatabase();
			case 17:
				return isUseSourceDatabase();
			case 18:
				return getSourceDatabase();
			case 19:
				// With coreType true the EMap of entry objects is returned; with false its
				// java.util.Map view, so eGet(19, true, false) yields a Map from String to
				// LUWSetTablespaceContainersCommand.
				if (coreType) return getRedirectedTablespaces();
				else return getRedirectedTablespaces().map();
			case 20:
				return isShowRollforwardOptions();
			case 21:
				return isDeactivateBeforeRestore();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setObjectType((LUWRestoreObjectTypeEnum)newValue);
				return;
			case 5:
				setDatabase((LUWDatabase)newValue);
				return;
			case 6:
				// Lists are replaced wholesale by clearing and then adding. For the containment
				// list of feature 7, clearing first detaches the old images before the new ones
				// are attached.
				getTableSpaces().clear();
				getTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
			case 7:
				getBackupImages().clear();
				getBackupImages().addAll((Collection<? extends LUWBackupImage>)newValue);
				return;
			case 8:
				setWithoutRollingForward((Boolean)newValue);
				return;
			case 9:
				setReplaceHistoryFile((Boolean)newValue);
				return;
			case 10:
				setLogTarget((String)newValue);
				return;
			case 11:
				setNewLogPath((String)newValue);
				return;
			case 12:
				setRestoreOnline((Boolean)newValue);
				return;
			case 13:
				setUseRemoteBackupImageLocation((Boolean)newValue);
				return;
			case 14:
				setRemoteBackupImageLocation((String)newValue);
				return;
			case 15:
				setRestoreTargetDatabase((Boolean)newValue);
				return;
			case 16:
				setTargetDatabase((LUWRestoreTargetDatabase)newValue);
				return;
			case 17:
				setUseSourceDatabase((Boolean)newValue);
				return;
			case 18:
				setSourceDatabase((String)newValue);
				return;
			case 19:
				((EStructuralFeature.Setting)getRedirectedTablespaces()).set(newValue);
				return;
			case 20:
				setShowRollforwardOptions((Boolean)newValue);
				return;
			case 21:
				setDeactivateBeforeRestore((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setObjectType(OBJECT_TYPE_EDEFAULT);
				return;
			case 5:
				setDatabase((LUWDatabase)null);
				return;
			case 6:
				getTableSpaces().clear();
				return;
			case 7:
				getBackupImages().clear();
				return;
			case 8:
				setWithoutRollingForward(WITHOUT_ROLLING_FORWARD_EDEFAULT);
				return;
			case 9:
				setReplaceHistoryFile(REPLACE_HISTORY_FILE_EDEFAULT);
				return;
			case 10:
				setLogTarget(LOG_TARGET_EDEFAULT);
				return;
			case 11:
				setNewLogPath(NEW_LOG_PATH_EDEFAULT);
				return;
			case 12:
				setRestoreOnline(RESTORE_ONLINE_EDEFAULT);
				return;
			case 13:
				setUseRemoteBackupImageLocation(USE_REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT);
				return;
			case 14:
				setRemoteBackupImageLocation(REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT);
				return;
			case 15:
				setRestoreTargetDatabase(RESTORE_TARGET_DATABASE_EDEFAULT);
				return;
			case 16:
				// Going through setTargetDatabase rather than assigning null detaches the old
				// child from this container.
				setTargetDatabase((LUWRestoreTargetDatabase)null);
				return;
			case 17:
				setUseSourceDatabase(USE_SOURCE_DATABASE_EDEFAULT);
				return;
			case 18:
				setSourceDatabase(SOURCE_DATABASE_EDEFAULT);
				return;
			case 19:
				getRedirectedTablespaces().clear();
				return;
			case 20:
				setShowRollforwardOptions(SHOW_ROLLFORWARD_OPTIONS_EDEFAULT);
				return;
			case 21:
				setDeactivateBeforeRestore(DEACTIVATE_BEFORE_RESTORE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return objectType != OBJECT_TYPE_EDEFAULT;
			// Tests the field directly, so an unresolved proxy still counts as set.
			case 5:
				return database != null;
			case 6:
				return tableSpaces != null && !tableSpaces.isEmpty();
			case 7:
				return backupImages != null && !backupImages.isEmpty();
			case 8:
				return withoutRollingForward != WITHOUT_ROLLING_FORWARD_EDEFAULT;
			case 9:
				return replaceHistoryFile != REPLACE_HISTORY_FILE_EDEFAULT;
			case 10:
				// With a null default this is simply logTarget != null; the equals branch is taken
				// only when the default is non-null.
				return LOG_TARGET_EDEFAULT == null ? logTarget != null : !LOG_TARGET_EDEFAULT.equals(logTarget);
			case 11:
				return NEW_LOG_PATH_EDEFAULT == null ? newLogPath != null : !NEW_LOG_PATH_EDEFAULT.equals(newLogPath);
			case 12:
				return restoreOnline != RESTORE_ONLINE_EDEFAULT;
			case 13:
				return useRemoteBackupImageLocation != USE_REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT;
			case 14:
				return REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT == null ? remoteBackupImageLocation != null : !REMOTE_BACKUP_IMAGE_LOCATION_EDEFAULT.equals(remoteBackupImageLocation);
			case 15:
				return restoreTargetDatabase != RESTORE_TARGET_DATABASE_EDEFAULT;
			case 16:
				return targetDatabase != null;
			case 17:
				return useSourceDatabase != USE_SOURCE_DATABASE_EDEFAULT;
			case 18:
				return SOURCE_DATABASE_EDEFAULT == null ? sourceDatabase != null : !SOURCE_DATABASE_EDEFAULT.equals(sourceDatabase);
			case 19:
				return redirectedTablespaces != null && !redirectedTablespaces.isEmpty();
			case 20:
				return showRollforwardOptions != SHOW_ROLLFORWARD_OPTIONS_EDEFAULT;
			case 21:
				return deactivateBeforeRestore != DEACTIVATE_BEFORE_RESTORE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Appends only the attribute fields, in declaration order; the database, table spaces,
		// backup images, target database and map are left out. A fresh object ends like "...
		// (objectType: …, withoutRollingForward: false, replaceHistoryFile: false, logTarget:
		// null, …, deactivateBeforeRestore: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (objectType: ");
		result.append(objectType);
		result.append(", withoutRollingForward: ");
		result.append(withoutRollingForward);
		result.append(", replaceHistoryFile: ");
		result.append(replaceHistoryFile);
		result.append(", logTarget: ");
		result.append(logTarget);
		result.append(", newLogPath: ");
		result.append(newLogPath);
		result.append(", restoreOnline: ");
		result.append(restoreOnline);
		result.append(", useRemoteBackupImageLocation: ");
		result.append(useRemoteBackupImageLocation);
		result.append(", remoteBackupImageLocation: ");
		result.append(remoteBackupImageLocation);
		result.append(", restoreTargetDatabase: ");
		result.append(restoreTargetDatabase);
		result.append(", useSourceDatabase: ");
		result.append(useSourceDatabase);
		result.append(", sourceDatabase: ");
		result.append(sourceDatabase);
		result.append(", showRollforwardOptions: ");
		result.append(showRollforwardOptions);
		result.append(", deactivateBeforeRestore: ");
		result.append(deactivateBeforeRestore);
		result.append(')');
		return result.toString();
	}

} // LUWRestoreCommandImpl
