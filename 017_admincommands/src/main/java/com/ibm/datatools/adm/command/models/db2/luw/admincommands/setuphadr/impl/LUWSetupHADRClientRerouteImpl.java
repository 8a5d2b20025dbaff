package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Setup HADR Client Reroute</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl#isClientReroute
 * <em>Client Reroute</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl#getAlternatePrimaryHostName
 * <em>Alternate Primary Host Name</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl#getAlternatePrimaryPortNumber
 * <em>Alternate Primary Port Number</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl#getAlternateStandbyHostName
 * <em>Alternate Standby Host Name</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRClientRerouteImpl#getAlternateStandbyPortNumber
 * <em>Alternate Standby Port Number</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LUWSetupHADRClientRerouteImpl extends EObjectImpl
		implements LUWSetupHADRClientReroute {
	/**
	 * The default value of the '{@link #isClientReroute() <em>Client Reroute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isClientReroute()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CLIENT_REROUTE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isClientReroute() <em>Client Reroute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isClientReroute()
	 * @generated
	 * @ordered
	 */
	protected boolean clientReroute = CLIENT_REROUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternatePrimaryHostName()
	 * <em>Alternate Primary Host Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAlternatePrimaryHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String ALTERNATE_PRIMARY_HOST_NAME_EDEFAULT = " ";

	/**
	 * The cached value of the '{@link #getAlternatePrimaryHostName()
	 * <em>Alternate Primary Host Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getAlternatePrimaryHostName()
	 * @generated
	 * @ordered
	 */
	protected String alternatePrimaryHostName = ALTERNATE_PRIMARY_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternatePrimaryPortNumber()
	 * <em>Alternate Primary Port Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternatePrimaryPortNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int ALTERNATE_PRIMARY_PORT_NUMBER_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getAlternatePrimaryPortNumber()
	 * <em>Alternate Primary Port Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternatePrimaryPortNumber()
	 * @generated
	 * @ordered
	 */
	protected int alternatePrimaryPortNumber = ALTERNATE_PRIMARY_PORT_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternateStandbyHostName()
	 * <em>Alternate Standby Host Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternateStandbyHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String ALTERNATE_STANDBY_HOST_NAME_EDEFAULT = " ";

	/**
	 * The cached value of the '{@link #getAlternateStandbyHostName()
	 * <em>Alternate Standby Host Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternateStandbyHostName()
	 * @generated
	 * @ordered
	 */
	protected String alternateStandbyHostName = ALTERNATE_STANDBY_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternateStandbyPortNumber()
	 * <em>Alternate Standby Port Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternateStandbyPortNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int ALTERNATE_STANDBY_PORT_NUMBER_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getAlternateStandbyPortNumber()
	 * <em>Alternate Standby Port Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAlternateStandbyPortNumber()
	 * @generated
	 * @ordered
	 */
	protected int alternateStandbyPortNumber = ALTERNATE_STANDBY_PORT_NUMBER_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LUWSetupHADRClientRerouteImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupHADRCommandPackage.Literals.LUW_SETUP_HADR_CLIENT_REROUTE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isClientReroute() {
		return clientReroute;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setClientReroute(boolean newClientReroute) {
		boolean oldClientReroute = clientReroute;
		clientReroute = newClientReroute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldClientReroute, clientReroute));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getAlternatePrimaryHostName() {
		return alternatePrimaryHostName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAlternatePrimaryHostName(String newAlternatePrimaryHostName) {
		String oldAlternatePrimaryHostName = alternatePrimaryHostName;
		alternatePrimaryHostName = newAlternatePrimaryHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldAlternatePrimaryHostName, alternatePrimaryHostName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getAlternatePrimaryPortNumber() {
		return alternatePrimaryPortNumber;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAlternatePrimaryPortNumber(int newAlternatePrimaryPortNumber) {
		int oldAlternatePrimaryPortNumber = alternatePrimaryPortNumber;
		alternatePrimaryPortNumber = newAlternatePrimaryPortNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldAlternatePrimaryPortNumber, alternatePrimaryPortNumber));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getAlternateStandbyHostName() {
		return alternateStandbyHostName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAlternateStandbyHostName(String newAlternateStandbyHostName) {
		String oldAlternateStandbyHostName = alternateStandbyHostName;
		alternateStandbyHostName = newAlternateStandbyHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldAlternateStandbyHostName, alternateStandbyHostName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getAlternateStandbyPortNumber() {
		return alternateStandbyPortNumber;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAlternateStandbyPortNumber(int newAlternateStandbyPortNumber) {
		int oldAlternateStandbyPortNumber = alternateStandbyPortNumber;
		alternateStandbyPortNumber = newAlternateStandbyPortNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldAlternateStandbyPortNumber, alternateStandbyPortNumber));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return isClientReroute();
		case 1:
			return getAlternatePrimaryHostName();
		case 2:
			return getAlternatePrimaryPortNumber();
		case 3:
			return getAlternateStandbyHostName();
		case 4:
			return getAlternateStandbyPortNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setClientReroute((Boolean) newValue);
			return;
		case 1:
			setAlternatePrimaryHostName((String) newValue);
			return;
		case 2:
			setAlternatePrimaryPortNumber((Integer) newValue);
			return;
		case 3:
			setAlternateStandbyHostName((String) newValue);
			return;
		case 4:
			setAlternateStandbyPortNumber((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setClientReroute(CLIENT_REROUTE_EDEFAULT);
			return;
		case 1:
			setAlternatePrimaryHostName(ALTERNATE_PRIMARY_HOST_NAME_EDEFAULT);
			return;
		case 2:
			setAlternatePrimaryPortNumber(ALTERNATE_PRIMARY_PORT_NUMBER_EDEFAULT);
			return;
		case 3:
			setAlternateStandbyHostName(ALTERNATE_STANDBY_HOST_NAME_EDEFAULT);
			return;
		case 4:
			setAlternateStandbyPortNumber(ALTERNATE_STANDBY_PORT_NUMBER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return clientReroute != CLIENT_REROUTE_EDEFAULT;
		case 1:
			return ALTERNATE_PRIMARY_HOST_NAME_EDEFAULT == null ? alternatePrimaryHostName != null
					: !ALTERNATE_PRIMARY_HOST_NAME_EDEFAULT
							.equals(alternatePrimaryHostName);
		case 2:
			return alternatePrimaryPortNumber != ALTERNATE_PRIMARY_PORT_NUMBER_EDEFAULT;
		case 3:
			return ALTERNATE_STANDBY_HOST_NAME_EDEFAULT == null ? alternateStandbyHostName != null
					: !ALTERNATE_STANDBY_HOST_NAME_EDEFAULT
							.equals(alternateStandbyHostName);
		case 4:
			return alternateStandbyPortNumber != ALTERNATE_STANDBY_PORT_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (clientReroute: ");
		result.append(clientReroute);
		result.append(", alternatePrimaryHostName: ");
		result.append(alternatePrimaryHostName);
		result.append(", alternatePrimaryPortNumber: ");
		result.append(alternatePrimaryPortNumber);
		result.append(", alternateStandbyHostName: ");
		result.append(alternateStandbyHostName);
		result.append(", alternateStandbyPortNumber: ");
		result.append(alternateStandbyPortNumber);
		result.append(')');
		return result.toString();
	}

} // LUWSetupHADRClientRerouteImpl
