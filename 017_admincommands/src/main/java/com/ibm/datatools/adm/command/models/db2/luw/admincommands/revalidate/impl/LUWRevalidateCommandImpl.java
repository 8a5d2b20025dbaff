package com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.impl.LUWRevalidateCommandImpl#getRevalidateType <em>Revalidate Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWRevalidateCommandImpl extends LUWGenericCommandImpl implements LUWRevalidateCommand {
	/**
	 * The default value of the '{@link #getRevalidateType() <em>Revalidate Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRevalidateType()
	 * @generated
	 * @ordered
	 */
	protected static final LUWRevalidateType REVALIDATE_TYPE_EDEFAULT = LUWRevalidateType.OBJECT_LEVEL;

	/**
	 * The cached value of the '{@link #getRevalidateType() <em>Revalidate Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRevalidateType()
	 * @generated
	 * @ordered
	 */
	protected LUWRevalidateType revalidateType = REVALIDATE_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWRevalidateCommandImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWRevalidateCommandPackage.Literals.LUW_REVALIDATE_COMMAND;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWRevalidateType getRevalidateType() {
		return revalidateType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRevalidateType(LUWRevalidateType newRevalidateType) {
		LUWRevalidateType oldRevalidateType = revalidateType;
		revalidateType = newRevalidateType == null ? REVALIDATE_TYPE_EDEFAULT : newRevalidateType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND__REVALIDATE_TYPE, oldRevalidateType, revalidateType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND__REVALIDATE_TYPE:
				return getRevalidateType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND__REVALIDATE_TYPE:
				setRevalidateType((LUWRevalidateType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND__REVALIDATE_TYPE:
				setRevalidateType(REVALIDATE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWRevalidateCommandPackage.LUW_REVALIDATE_COMMAND__REVALIDATE_TYPE:
				return revalidateType != REVALIDATE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (revalidateType: ");
		result.append(revalidateType);
		result.append(')');
		return result.toString();
	}

} //LUWRevalidateCommandImpl
