/*
 * Holds a reference to a copy object, a standby directory location with a separate validity flag,
 * a reference to a standby database and a selected flag. Both references are non-containment and
 * resolve proxies lazily. The get methods replace a proxy with the resolved object and report a
 * RESOLVE, while the basicGet methods and eGet with resolve false return the stored value
 * untouched. Setters only assign and notify. The reflective methods switch on feature IDs from the
 * package and pass other IDs to EObjectImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUW Setup Multiple HADR Load Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRLoadObjectImpl#getPrimaryObject <em>Primary Object</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRLoadObjectImpl#getStandbyDirectoryLocation <em>Standby Directory Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRLoadObjectImpl#isValidStandbyDirectoryLocation <em>Valid Standby Directory Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRLoadObjectImpl#getStandbyDatabase <em>Standby Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRLoadObjectImpl#isSelected <em>Selected</em>}</li>
 * </ul>
 */
public class LUWSetupMultipleHADRLoadObjectImpl extends EObjectImpl implements
		LUWSetupMultipleHADRLoadObject {
	/**
	 * The cached value of the '{@link #getPrimaryObject() <em>Primary Object</em>}' reference.
	 * @see #getPrimaryObject()
	 */
	protected LUWSetupMultipleHADRCopyObject primaryObject;

	/**
	 * The default value of the '{@link #getStandbyDirectoryLocation() <em>Standby Directory Location</em>}' attribute.
	 * @see #getStandbyDirectoryLocation()
	 */
	protected static final String STANDBY_DIRECTORY_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandbyDirectoryLocation() <em>Standby Directory Location</em>}' attribute.
	 * @see #getStandbyDirectoryLocation()
	 */
	protected String standbyDirectoryLocation = STANDBY_DIRECTORY_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isValidStandbyDirectoryLocation() <em>Valid Standby Directory Location</em>}' attribute.
	 * @see #isValidStandbyDirectoryLocation()
	 */
	protected static final boolean VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValidStandbyDirectoryLocation() <em>Valid Standby Directory Location</em>}' attribute.
	 * @see #isValidStandbyDirectoryLocation()
	 */
	protected boolean validStandbyDirectoryLocation = VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStandbyDatabase() <em>Standby Database</em>}' reference.
	 * @see #getStandbyDatabase()
	 */
	protected LUWSetupMultipleHADRStandbyDatabase standbyDatabase;

	/**
	 * The default value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @see #isSelected()
	 */
	protected static final boolean SELECTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @see #isSelected()
	 */
	protected boolean selected = SELECTED_EDEFAULT;

	/**
	 * Protected constructor. Both references and the location start null, and both flags start
	 * false.
	 */
	protected LUWSetupMultipleHADRLoadObjectImpl() {
		super();
	}

	/**
	 * The EClass returned here defines which feature IDs the switches below handle.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT;
	}

	/**
	 * Returns the copy object, resolving a proxy first. If resolution yields a different object,
	 * the field is overwritten, so later calls return the resolved object without resolving again.
	 * A proxy that cannot be resolved stays in the field, and no notification is sent.
	 */
	public LUWSetupMultipleHADRCopyObject getPrimaryObject() {
		// The null check comes first, so an unset reference skips resolution entirely.
		if (primaryObject != null && primaryObject.eIsProxy()) {
			InternalEObject oldPrimaryObject = (InternalEObject) primaryObject;
			primaryObject = (LUWSetupMultipleHADRCopyObject) eResolveProxy(oldPrimaryObject);
			// Identity check. Only a real replacement is reported, and it is sent as RESOLVE
			// rather than SET because the referenced object is logically the same.
			if (primaryObject != oldPrimaryObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT,
							oldPrimaryObject, primaryObject));
			}
		}
		return primaryObject;
	}

	/**
	 * Returns the stored value without resolving, so a proxy comes back as a proxy. eGet uses this
	 * when resolve is false; it also suits callers that must not trigger loading.
	 */
	public LUWSetupMultipleHADRCopyObject basicGetPrimaryObject() {
		return primaryObject;
	}

	/**
	 * Plain reference assignment. Nothing here adds this load object to the copy object's standby
	 * object list, so the two stay in step only if callers update both.
	 */
	public void setPrimaryObject(LUWSetupMultipleHADRCopyObject newPrimaryObject) {
		LUWSetupMultipleHADRCopyObject oldPrimaryObject = primaryObject;
		primaryObject = newPrimaryObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT,
					oldPrimaryObject, primaryObject));
	}

	public String getStandbyDirectoryLocation() {
		return standbyDirectoryLocation;
	}

	/**
	 * Stores the location as given and notifies listeners. The validity flag is not recomputed.
	 */
	public void setStandbyDirectoryLocation(String newStandbyDirectoryLocation) {
		String oldStandbyDirectoryLocation = standbyDirectoryLocation;
		standbyDirectoryLocation = newStandbyDirectoryLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DIRECTORY_LOCATION,
					oldStandbyDirectoryLocation, standbyDirectoryLocation));
	}

	public boolean isValidStandbyDirectoryLocation() {
		return validStandbyDirectoryLocation;
	}

	/**
	 * Stores the flag on its own; nothing here ties it to the location currently stored.
	 */
	public void setValidStandbyDirectoryLocation(
			boolean newValidStandbyDirectoryLocation) {
		boolean oldValidStandbyDirectoryLocation = validStandbyDirectoryLocation;
		validStandbyDirectoryLocation = newValidStandbyDirectoryLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION,
					oldValidStandbyDirectoryLocation,
					validStandbyDirectoryLocation));
	}

	/**
	 * Works like getPrimaryObject, applied to the standby database: a resolved proxy overwrites
	 * the field and raises RESOLVE, while an unresolved one is returned unchanged.
	 */
	public LUWSetupMultipleHADRStandbyDatabase getStandbyDatabase() {
		if (standbyDatabase != null && standbyDatabase.eIsProxy()) {
			InternalEObject oldStandbyDatabase = (InternalEObject) standbyDatabase;
			standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase) eResolveProxy(oldStandbyDatabase);
			if (standbyDatabase != oldStandbyDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE,
							oldStandbyDatabase, standbyDatabase));
			}
		}
		return standbyDatabase;
	}

	/**
	 * Unresolved read, used when eGet is called with resolve false.
	 */
	public LUWSetupMultipleHADRStandbyDatabase basicGetStandbyDatabase() {
		return standbyDatabase;
	}

	/**
	 * Only this field changes. The standby database is not told about this load object.
	 */
	public void setStandbyDatabase(
			LUWSetupMultipleHADRStandbyDatabase newStandbyDatabase) {
		LUWSetupMultipleHADRStandbyDatabase oldStandbyDatabase = standbyDatabase;
		standbyDatabase = newStandbyDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE,
					oldStandbyDatabase, standbyDatabase));
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Stores the flag and, when listeners exist, sends a SET even if the value is unchanged.
	 */
	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__SELECTED,
					oldSelected, selected));
	}

	/**
	 * Reflective read. For the two references, the resolve argument chooses between the resolving
	 * getter and the basic getter; for example, eGet with resolve false on a proxied standby
	 * database returns the proxy itself.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT:
			if (resolve)
				return getPrimaryObject();
			return basicGetPrimaryObject();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DIRECTORY_LOCATION:
			return getStandbyDirectoryLocation();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION:
			return isValidStandbyDirectoryLocation();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE:
			if (resolve)
				return getStandbyDatabase();
			return basicGetStandbyDatabase();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__SELECTED:
			return isSelected();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must have the feature's type: a copy object, a String, a standby database, or a
	 * non-null Boolean for the flags, which are unboxed. A wrong type throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT:
			setPrimaryObject((LUWSetupMultipleHADRCopyObject) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DIRECTORY_LOCATION:
			setStandbyDirectoryLocation((String) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION:
			setValidStandbyDirectoryLocation((Boolean) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE:
			setStandbyDatabase((LUWSetupMultipleHADRStandbyDatabase) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__SELECTED:
			setSelected((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the setters, so listeners receive ordinary SET notifications. Both references
	 * and the location become null, and both flags become false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT:
			setPrimaryObject((LUWSetupMultipleHADRCopyObject) null);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DIRECTORY_LOCATION:
			setStandbyDirectoryLocation(STANDBY_DIRECTORY_LOCATION_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION:
			setValidStandbyDirectoryLocation(VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE:
			setStandbyDatabase((LUWSetupMultipleHADRStandbyDatabase) null);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__SELECTED:
			setSelected(SELECTED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads the fields directly, so a proxied reference counts as set without being resolved. The
	 * location counts as set when non-null, and each flag counts as set only when true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__PRIMARY_OBJECT:
			return primaryObject != null;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DIRECTORY_LOCATION:
			return STANDBY_DIRECTORY_LOCATION_EDEFAULT == null ? standbyDirectoryLocation != null
					: !STANDBY_DIRECTORY_LOCATION_EDEFAULT
							.equals(standbyDirectoryLocation);
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION:
			return validStandbyDirectoryLocation != VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__STANDBY_DATABASE:
			return standbyDatabase != null;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT__SELECTED:
			return selected != SELECTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints the location and both flags after the inherited text, for example "
	 * (standbyDirectoryLocation: null, validStandbyDirectoryLocation: false, selected: false)" for
	 * a new object. References are left out, so printing never resolves them, and a proxy prints
	 * only the inherited text.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (standbyDirectoryLocation: "); //$NON-NLS-1$
		result.append(standbyDirectoryLocation);
		result.append(", validStandbyDirectoryLocation: "); //$NON-NLS-1$
		result.append(validStandbyDirectoryLocation);
		result.append(", selected: "); //$NON-NLS-1$
		result.append(selected);
		result.append(')');
		return result.toString();
	}

} // LUWSetupMultipleHADRLoadObjectImpl
