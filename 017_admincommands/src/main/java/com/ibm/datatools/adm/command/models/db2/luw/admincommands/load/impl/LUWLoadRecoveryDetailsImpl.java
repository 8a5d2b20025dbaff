/*
 * Holds the recovery settings of a load command as an EMF model object: a recovery type, a list of
 * directory strings, a session count, a library name and a second session count. Each
 * single-valued setter stores the new value and, when listeners are present, sends a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * methods route a numeric feature ID from LUWLoadCommandPackage to those same accessors and
 * fields. Generic EMF code and the typed getters and setters therefore read and write identical
 * state.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class LUWLoadRecoveryDetailsImpl extends EObjectImpl implements LUWLoadRecoveryDetails {

	protected LUWLoadRecoveryDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EObjectImpl uses this EClass as the object's class unless one is set dynamically, so the
		// feature IDs handled below must belong to it.
		return LUWLoadCommandPackage.Literals.LUW_LOAD_RECOVERY_DETAILS;
	}

	/**
	 * Default recovery type; eIsSet compares the field against it by identity, so a field holding
	 * DEFAULT reads as unset.
	 */
	protected static final LUWLoadRecoveryTypeEnum RECOVERY_TYPE_EDEFAULT = LUWLoadRecoveryTypeEnum.DEFAULT;

	protected LUWLoadRecoveryTypeEnum recoveryType = RECOVERY_TYPE_EDEFAULT;

	@Override
	public LUWLoadRecoveryTypeEnum getRecoveryType() {
		return recoveryType;
	}

	@Override
	public void setRecoveryType(LUWLoadRecoveryTypeEnum newRecoveryType) {
		LUWLoadRecoveryTypeEnum oldRecoveryType = recoveryType;
		// A null argument is stored as DEFAULT, so this setter cannot leave the field null; for
		// example, setRecoveryType(null) on a field holding another value notifies a change to
		// DEFAULT.
		recoveryType = newRecoveryType == null ? RECOVERY_TYPE_EDEFAULT : newRecoveryType;
		// The notification is built only when eNotificationRequired says someone is listening, and
		// it reports the stored value rather than the raw argument.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE, oldRecoveryType, recoveryType));
	}

	/**
	 * Stays null until getDirectories first creates it; eIsSet and toString both handle the null
	 * case.
	 */
	protected EList<String> directories;

	@Override
	public EList<String> getDirectories() {
		if (directories == null) {
			// EDataTypeUniqueEList rejects duplicate strings and, given this owner and feature ID,
			// sends its own change notifications, so list edits need no explicit eNotify here.
			directories = new EDataTypeUniqueEList<String>(String.class, this, LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES);
		}
		return directories;
	}

	/**
	 * Default TSM session count of 1; eIsSet treats exactly 1 as unset, so explicitly setting 1
	 * cannot be told apart from never setting it.
	 */
	protected static final int OPEN_SESSIONS_FOR_TSM_EDEFAULT = 1;

	protected int openSessionsForTSM = OPEN_SESSIONS_FOR_TSM_EDEFAULT;

	@Override
	public int getOpenSessionsForTSM() {
		return openSessionsForTSM;
	}

	@Override
	public void setOpenSessionsForTSM(int newOpenSessionsForTSM) {
		int oldOpenSessionsForTSM = openSessionsForTSM;
		// No range check is made: zero or negative counts are stored as given.
		openSessionsForTSM = newOpenSessionsForTSM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM, oldOpenSessionsForTSM, openSessionsForTSM));
	}

	/**
	 * Null default, so eIsSet reports the library name as set whenever it holds any non-null
	 * string.
	 */
	protected static final String LIBRARY_NAME_EDEFAULT = null;

	protected String libraryName = LIBRARY_NAME_EDEFAULT;

	@Override
	public String getLibraryName() {
		return libraryName;
	}

	@Override
	public void setLibraryName(String newLibraryName) {
		String oldLibraryName = libraryName;
		libraryName = newLibraryName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME, oldLibraryName, libraryName));
	}

	/**
	 * Default of 1; as with the TSM count, a stored 1 reads as unset.
	 */
	protected static final int OPEN_SESSIONS_FOR_LIBRARY_EDEFAULT = 1;

	protected int openSessionsForLibrary = OPEN_SESSIONS_FOR_LIBRARY_EDEFAULT;

	@Override
	public int getOpenSessionsForLibrary() {
		return openSessionsForLibrary;
	}

	@Override
	public void setOpenSessionsForLibrary(int newOpenSessionsForLibrary) {
		int oldOpenSessionsForLibrary = openSessionsForLibrary;
		openSessionsForLibrary = newOpenSessionsForLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY, oldOpenSessionsForLibrary, openSessionsForLibrary));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The int features come back boxed, so a session count of 3 is returned as Integer 3;
		// unknown IDs go to EObjectImpl.
		switch (featureID) {
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE:
			return getRecoveryType();
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES:
			return getDirectories();
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM:
			return getOpenSessionsForTSM();
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME:
			return getLibraryName();
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY:
			return getOpenSessionsForLibrary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE:
			setRecoveryType((LUWLoadRecoveryTypeEnum) newValue);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES:
			// Replaces the whole list by clearing it and then adding all, so the result is the
			// given collection without duplicates; newValue must be a Collection of strings or the
			// cast fails.
			getDirectories().clear();
			getDirectories().addAll((Collection<? extends String>) newValue);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM:
			// newValue must be a non-null Integer; unboxing null throws NullPointerException.
			setOpenSessionsForTSM((Integer) newValue);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME:
			setLibraryName((String) newValue);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY:
			setOpenSessionsForLibrary((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE:
			// Unsetting restores each feature's default through its setter, so listeners are
			// notified; directories is emptied, but the list object is kept.
			setRecoveryType(RECOVERY_TYPE_EDEFAULT);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES:
			getDirectories().clear();
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM:
			setOpenSessionsForTSM(OPEN_SESSIONS_FOR_TSM_EDEFAULT);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME:
			setLibraryName(LIBRARY_NAME_EDEFAULT);
			return;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY:
			setOpenSessionsForLibrary(OPEN_SESSIONS_FOR_LIBRARY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE:
			// Each case returns true only when the feature differs from its default; directories
			// counts as set only when the list exists and is non-empty.
			return recoveryType != RECOVERY_TYPE_EDEFAULT;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES:
			return directories != null && !directories.isEmpty();
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM:
			return openSessionsForTSM != OPEN_SESSIONS_FOR_TSM_EDEFAULT;
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME:
			return LIBRARY_NAME_EDEFAULT == null ? libraryName != null : !LIBRARY_NAME_EDEFAULT.equals(libraryName);
		case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY:
			return openSessionsForLibrary != OPEN_SESSIONS_FOR_LIBRARY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, without any field values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (recoveryType: ");
		result.append(recoveryType);
		result.append(", directories: ");
		// Prints null if getDirectories was never called, since the list is created lazily.
		result.append(directories);
		result.append(", openSessionsForTSM: ");
		result.append(openSessionsForTSM);
		result.append(", libraryName: ");
		result.append(libraryName);
		result.append(", openSessionsForLibrary: ");
		result.append(openSessionsForLibrary);
		result.append(')');
		return result.toString();
	}

}
