/*
 * Holds a primary file name, a flag for whether that file is valid, a function name and a list of
 * load objects. Setters store each value and notify any attached listeners. The reflective eGet,
 * eSet, eUnset and eIsSet dispatch by feature ID to those accessors and pass other IDs to
 * EObjectImpl. The load-object list is a plain reference list, so this object does not own its
 * entries, and changing the list does not touch any load object's own reference back to a copy
 * object.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>LUW Setup Multiple HADR Copy Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCopyObjectImpl#getPrimaryFileName <em>Primary File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCopyObjectImpl#isValidPrimaryFile <em>Valid Primary File</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCopyObjectImpl#getFunctionName <em>Function Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCopyObjectImpl#getStandbyObjects <em>Standby Objects</em>}</li>
 * </ul>
 */
public class LUWSetupMultipleHADRCopyObjectImpl extends EObjectImpl implements
		LUWSetupMultipleHADRCopyObject {
	/**
	 * The default value of the '{@link #getPrimaryFileName() <em>Primary File Name</em>}' attribute.
	 * @see #getPrimaryFileName()
	 */
	protected static final String PRIMARY_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrimaryFileName() <em>Primary File Name</em>}' attribute.
	 * @see #getPrimaryFileName()
	 */
	protected String primaryFileName = PRIMARY_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isValidPrimaryFile() <em>Valid Primary File</em>}' attribute.
	 * @see #isValidPrimaryFile()
	 */
	protected static final boolean VALID_PRIMARY_FILE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValidPrimaryFile() <em>Valid Primary File</em>}' attribute.
	 * @see #isValidPrimaryFile()
	 */
	protected boolean validPrimaryFile = VALID_PRIMARY_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFunctionName() <em>Function Name</em>}' attribute.
	 * @see #getFunctionName()
	 */
	protected static final String FUNCTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFunctionName() <em>Function Name</em>}' attribute.
	 * @see #getFunctionName()
	 */
	protected String functionName = FUNCTION_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStandbyObjects() <em>Standby Objects</em>}' reference list.
	 * @see #getStandbyObjects()
	 */
	protected EList<LUWSetupMultipleHADRLoadObject> standbyObjects;

	/**
	 * Protected constructor. Both strings start null, the flag starts false and the list is not
	 * created yet.
	 */
	protected LUWSetupMultipleHADRCopyObjectImpl() {
		super();
	}

	/**
	 * Supplies the EClass whose feature IDs the switches below use.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT;
	}

	public String getPrimaryFileName() {
		return primaryFileName;
	}

	/**
	 * Stores the name as given, null included, and sends a SET with the old and new values when
	 * listeners are attached. Nothing here updates the validity flag, which has to be set
	 * separately.
	 */
	public void setPrimaryFileName(String newPrimaryFileName) {
		String oldPrimaryFileName = primaryFileName;
		primaryFileName = newPrimaryFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__PRIMARY_FILE_NAME,
					oldPrimaryFileName, primaryFileName));
	}

	public boolean isValidPrimaryFile() {
		return validPrimaryFile;
	}

	/**
	 * Stores the flag independently of the file name; changing or clearing the name leaves this
	 * value as it was.
	 */
	public void setValidPrimaryFile(boolean newValidPrimaryFile) {
		boolean oldValidPrimaryFile = validPrimaryFile;
		validPrimaryFile = newValidPrimaryFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__VALID_PRIMARY_FILE,
					oldValidPrimaryFile, validPrimaryFile));
	}

	public String getFunctionName() {
		return functionName;
	}

	/**
	 * Stores the name and notifies listeners. Like the other attribute setters, it does not
	 * compare the old and new values first.
	 */
	public void setFunctionName(String newFunctionName) {
		String oldFunctionName = functionName;
		functionName = newFunctionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__FUNCTION_NAME,
					oldFunctionName, functionName));
	}

	/**
	 * Creates the list on first call. Because it is a resolving, non-containment list, it holds
	 * references only: adding a load object does not make this object its container. Reading an
	 * element replaces a proxy with the resolved object when that is possible.
	 */
	public EList<LUWSetupMultipleHADRLoadObject> getStandbyObjects() {
		if (standbyObjects == null) {
			standbyObjects = new EObjectResolvingEList<LUWSetupMultipleHADRLoadObject>(
					LUWSetupMultipleHADRLoadObject.class,
					this,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__STANDBY_OBJECTS);
		}
		return standbyObjects;
	}

	/**
	 * Reflective read by feature ID. validPrimaryFile comes back boxed. resolve is unused because
	 * the list resolves proxies itself when its elements are read.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__PRIMARY_FILE_NAME:
			return getPrimaryFileName();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__VALID_PRIMARY_FILE:
			return isValidPrimaryFile();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__FUNCTION_NAME:
			return getFunctionName();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__STANDBY_OBJECTS:
			return getStandbyObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must fit the feature: a String or null for the two names, a non-null Boolean for
	 * the flag (null fails on unboxing), and a collection of load objects for the list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__PRIMARY_FILE_NAME:
			setPrimaryFileName((String) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__VALID_PRIMARY_FILE:
			setValidPrimaryFile((Boolean) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__FUNCTION_NAME:
			setFunctionName((String) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__STANDBY_OBJECTS:
			// Clearing first makes eSet replace the list rather than extend it. Load objects
			// dropped here only lose this reference; they are not removed from any container.
			getStandbyObjects().clear();
			getStandbyObjects()
					.addAll(
							(Collection<? extends LUWSetupMultipleHADRLoadObject>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores the declared defaults through the setters, so listeners see each reset as an
	 * ordinary SET.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__PRIMARY_FILE_NAME:
			setPrimaryFileName(PRIMARY_FILE_NAME_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__VALID_PRIMARY_FILE:
			setValidPrimaryFile(VALID_PRIMARY_FILE_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__FUNCTION_NAME:
			setFunctionName(FUNCTION_NAME_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__STANDBY_OBJECTS:
			getStandbyObjects().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With null defaults, each string test reduces to a non-null check, so any assigned name
	 * counts as set. The flag counts as set only when true, and the list only when it exists and
	 * is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__PRIMARY_FILE_NAME:
			return PRIMARY_FILE_NAME_EDEFAULT == null ? primaryFileName != null
					: !PRIMARY_FILE_NAME_EDEFAULT.equals(primaryFileName);
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__VALID_PRIMARY_FILE:
			return validPrimaryFile != VALID_PRIMARY_FILE_EDEFAULT;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__FUNCTION_NAME:
			return FUNCTION_NAME_EDEFAULT == null ? functionName != null
					: !FUNCTION_NAME_EDEFAULT.equals(functionName);
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT__STANDBY_OBJECTS:
			return standbyObjects != null && !standbyObjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints the three attributes after the inherited text, for example " (primaryFileName: null,
	 * validPrimaryFile: false, functionName: null)" for a fresh object. The list is left out, and
	 * a proxy prints only the inherited text.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (primaryFileName: "); //$NON-NLS-1$
		result.append(primaryFileName);
		result.append(", validPrimaryFile: "); //$NON-NLS-1$
		result.append(validPrimaryFile);
		result.append(", functionName: "); //$NON-NLS-1$
		result.append(functionName);
		result.append(')');
		return result.toString();
	}

} // LUWSetupMultipleHADRCopyObjectImpl
