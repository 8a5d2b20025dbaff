/*
 * Describes where and how a backup is written: a media type, a session count, two optional strings
 * and an owned list of backup locations. Setters store the value and emit a SET event under
 * feature numbers 0 to 3, while the location list reports its own changes under feature 4. The
 * media owns its locations: adding one makes this media its container, and eInverseRemove drops a
 * location from the list when it is moved elsewhere. Reflective access by feature number goes
 * through the same accessors, and unknown numbers are passed to the base object.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LUWBackupMediaImpl extends EObjectImpl implements LUWBackupMedia {
	
	/**
	 * The default is FILE_SYSTEM, and setMediaType turns null into this value, so the field is
	 * never null.
	 */
	protected static final LUWBackupMediaType MEDIA_TYPE_EDEFAULT = LUWBackupMediaType.FILE_SYSTEM;
	protected LUWBackupMediaType mediaType = MEDIA_TYPE_EDEFAULT;
	/**
	 * The default is 1 session. setSessions does no range check, so eIsSet(1) is true for any
	 * other count, including 0 or negative values.
	 */
	protected static final int SESSIONS_EDEFAULT = 1;
	protected int sessions = SESSIONS_EDEFAULT;
	/**
	 * Options and library both default to null and count as set once any non-null string is
	 * stored.
	 */
	protected static final String OPTIONS_EDEFAULT = null;
	protected String options = OPTIONS_EDEFAULT;
	protected static final String LIBRARY_EDEFAULT = null;
	protected String library = LIBRARY_EDEFAULT;
	/**
	 * Owned list of locations, created lazily by getBackupLocations.
	 */
	protected EList<LUWBackupLocation> backupLocations;

	protected LUWBackupMediaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWBackupCommandPackage.Literals.LUW_BACKUP_MEDIA;
	}

	public LUWBackupMediaType getMediaType() {
		return mediaType;
	}

	public void setMediaType(LUWBackupMediaType newMediaType) {
		LUWBackupMediaType oldMediaType = mediaType;
		mediaType = newMediaType == null ? MEDIA_TYPE_EDEFAULT : newMediaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMediaType, mediaType));
	}

	public int getSessions() {
		return sessions;
	}

	public void setSessions(int newSessions) {
		int oldSessions = sessions;
		sessions = newSessions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSessions, sessions));
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String newOptions) {
		String oldOptions = options;
		options = newOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOptions, options));
	}

	public String getLibrary() {
		return library;
	}

	public void setLibrary(String newLibrary) {
		String oldLibrary = library;
		library = newLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLibrary, library));
	}

	/**
	 * Containment list: adding a location sets this media as its container and removes the
	 * location from any earlier container, and removing it clears that link.
	 */
	public EList<LUWBackupLocation> getBackupLocations() {
		if (backupLocations == null) {
			backupLocations = new EObjectContainmentEList<LUWBackupLocation>(LUWBackupLocation.class, this, 4);
		}
		return backupLocations;
	}

	// Feature IDs: 0 mediaType, 1 sessions, 2 options, 3 library, 4 backupLocations
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// Invoked when a contained location is taken away by another operation;
				// basicRemove drops it from the list without calling back into the location.
				return ((InternalEList<?>)getBackupLocations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMediaType();
			case 1:
				return getSessions();
			case 2:
				return getOptions();
			case 3:
				return getLibrary();
			case 4:
				return getBackupLocations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// A wrong type raises ClassCastException, and a null sessions value fails when it is
		// unboxed.
		switch (featureID) {
			case 0:
				setMediaType((LUWBackupMediaType)newValue);
				return;
			case 1:
				setSessions((Integer)newValue);
				return;
			case 2:
				setOptions((String)newValue);
				return;
			case 3:
				setLibrary((String)newValue);
				return;
			case 4:
				// Clearing first detaches every current location from this media. A location that
				// is also in newValue is therefore removed and then contained again.
				getBackupLocations().clear();
				getBackupLocations().addAll((Collection<? extends LUWBackupLocation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Resets go through the setters, so listeners see SET events with the default as
				// the new value.
				setMediaType(MEDIA_TYPE_EDEFAULT);
				return;
			case 1:
				setSessions(SESSIONS_EDEFAULT);
				return;
			case 2:
				setOptions(OPTIONS_EDEFAULT);
				return;
			case 3:
				setLibrary(LIBRARY_EDEFAULT);
				return;
			case 4:
				// Detaches all locations; the now-empty list object is kept.
				getBackupLocations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return mediaType != MEDIA_TYPE_EDEFAULT;
			case 1:
				return sessions != SESSIONS_EDEFAULT;
			case 2:
				return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
			case 3:
				return LIBRARY_EDEFAULT == null ? library != null : !LIBRARY_EDEFAULT.equals(library);
			case 4:
				// Checks the field directly so that asking does not create the list.
				return backupLocations != null && !backupLocations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only attributes are written; the location list is left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mediaType: ");
		result.append(mediaType);
		result.append(", sessions: ");
		result.append(sessions);
		result.append(", options: ");
		result.append(options);
		result.append(", library: ");
		result.append(library);
		result.append(')');
		return result.toString();
	}

}
