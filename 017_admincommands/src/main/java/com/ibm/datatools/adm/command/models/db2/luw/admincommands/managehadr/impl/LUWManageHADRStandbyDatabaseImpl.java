package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>LUW Manage HADR Standby Database</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl#isTakeover <em>Takeover</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl#isTakeoverByForce <em>Takeover By Force</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LUWManageHADRStandbyDatabaseImpl extends LUWManageHADRDatabaseImpl implements LUWManageHADRStandbyDatabase {
	/**
	 * The default value of the '{@link #isTakeover() <em>Takeover</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isTakeover()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TAKEOVER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTakeover() <em>Takeover</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isTakeover()
	 * @generated
	 * @ordered
	 */
	protected boolean takeover = TAKEOVER_EDEFAULT;

	/**
	 * The default value of the '{@link #isTakeoverByForce() <em>Takeover By Force</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isTakeoverByForce()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TAKEOVER_BY_FORCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTakeoverByForce() <em>Takeover By Force</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isTakeoverByForce()
	 * @generated
	 * @ordered
	 */
	protected boolean takeoverByForce = TAKEOVER_BY_FORCE_EDEFAULT;

	protected LUWManageHADRStandbyDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_STANDBY_DATABASE;
	}

	public boolean isTakeover() {
		return takeover;
	}

	public void setTakeover(boolean newTakeover) {
		boolean oldTakeover = takeover;
		takeover = newTakeover;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTakeover, takeover));
	}

	public boolean isTakeoverByForce() {
		return takeoverByForce;
	}

	public void setTakeoverByForce(boolean newTakeoverByForce) {
		boolean oldTakeoverByForce = takeoverByForce;
		takeoverByForce = newTakeoverByForce;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTakeoverByForce, takeoverByForce));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return isTakeover();
			case 5:
				return isTakeoverByForce();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setTakeover((Boolean)newValue);
				return;
			case 5:
				setTakeoverByForce((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setTakeover(TAKEOVER_EDEFAULT);
				return;
			case 5:
				setTakeoverByForce(TAKEOVER_BY_FORCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return takeover != TAKEOVER_EDEFAULT;
			case 5:
				return takeoverByForce != TAKEOVER_BY_FORCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (takeover: ");
		result.append(takeover);
		result.append(", takeoverByForce: ");
		result.append(takeoverByForce);
		result.append(')');
		return result.toString();
	}

} // LUWManageHADRStandbyDatabaseImpl
