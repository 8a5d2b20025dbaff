package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureTargetPartitionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Configure Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandImpl#getRegistryVariables <em>Registry Variables</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandImpl#getTargetPartitionType <em>Target Partition Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandImpl#getTargetParitionNumber <em>Target Parition Number</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class LUWConfigureCommandImpl extends LUWGenericCommandImpl implements LUWConfigureCommand {
	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @ordered
	 */
	protected EMap<String, EList<LUWConfigurationParameter>> parameters;

	/**
	 * The cached value of the '{@link #getRegistryVariables() <em>Registry Variables</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRegistryVariables()
	 * @ordered
	 */
	protected EMap<String, EList<LUWConfigurationParameter>> registryVariables;

	/**
	 * The default value of the '{@link #getTargetPartitionType() <em>Target Partition Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetPartitionType()
	 * @generated
	 * @ordered
	 */
	protected static final LUWConfigureTargetPartitionType TARGET_PARTITION_TYPE_EDEFAULT = LUWConfigureTargetPartitionType.ALL_PARTITION;

	/**
	 * The cached value of the '{@link #getTargetPartitionType() <em>Target Partition Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetPartitionType()
	 * @generated
	 * @ordered
	 */
	protected LUWConfigureTargetPartitionType targetPartitionType = TARGET_PARTITION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetParitionNumber() <em>Target Parition Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetParitionNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_PARITION_NUMBER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTargetParitionNumber() <em>Target Parition Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetParitionNumber()
	 * @generated
	 * @ordered
	 */
	protected String targetParitionNumber = TARGET_PARITION_NUMBER_EDEFAULT;

	protected LUWConfigureCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_COMMAND;
	}

	public EMap<String, EList<LUWConfigurationParameter>> getParameters() {
		if (parameters == null) {
			parameters = new EcoreEMap<String,EList<LUWConfigurationParameter>>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_LIST, LUWConfigureParameterListImpl.class, this, 4);
		}
		return parameters;
	}

	public EMap<String, EList<LUWConfigurationParameter>> getRegistryVariables() {
		if (registryVariables == null) {
			registryVariables = new EcoreEMap<String,EList<LUWConfigurationParameter>>(LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_LIST, LUWConfigureParameterListImpl.class, this, 5);
		}
		return registryVariables;
	}

	public LUWConfigureTargetPartitionType getTargetPartitionType() {
		return targetPartitionType;
	}

	public void setTargetPartitionType(LUWConfigureTargetPartitionType newTargetPartitionType) {
		LUWConfigureTargetPartitionType oldTargetPartitionType = targetPartitionType;
		targetPartitionType = newTargetPartitionType == null ? TARGET_PARTITION_TYPE_EDEFAULT : newTargetPartitionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTargetPartitionType, targetPartitionType));
	}

	public String getTargetParitionNumber() {
		return targetParitionNumber;
	}

	public void setTargetParitionNumber(String newTargetParitionNumber) {
		String oldTargetParitionNumber = targetParitionNumber;
		targetParitionNumber = newTargetParitionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTargetParitionNumber, targetParitionNumber));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList)getParameters()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList)getRegistryVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				if (coreType) return getParameters();
				else return getParameters().map();
			case 5:
				if (coreType) return getRegistryVariables();
				else return getRegistryVariables().map();
			case 6:
				return getTargetPartitionType();
			case 7:
				return getTargetParitionNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				((EStructuralFeature.Setting)getParameters()).set(newValue);
				return;
			case 5:
				((EStructuralFeature.Setting)getRegistryVariables()).set(newValue);
				return;
			case 6:
				setTargetPartitionType((LUWConfigureTargetPartitionType)newValue);
				return;
			case 7:
				setTargetParitionNumber((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getParameters().clear();
				return;
			case 5:
				getRegistryVariables().clear();
				return;
			case 6:
				setTargetPartitionType(TARGET_PARTITION_TYPE_EDEFAULT);
				return;
			case 7:
				setTargetParitionNumber(TARGET_PARITION_NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return parameters != null && !parameters.isEmpty();
			case 5:
				return registryVariables != null && !registryVariables.isEmpty();
			case 6:
				return targetPartitionType != TARGET_PARTITION_TYPE_EDEFAULT;
			case 7:
				return TARGET_PARITION_NUMBER_EDEFAULT == null ? targetParitionNumber != null : !TARGET_PARITION_NUMBER_EDEFAULT.equals(targetParitionNumber);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetPartitionType: ");
		result.append(targetPartitionType);
		result.append(", targetParitionNumber: ");
		result.append(targetParitionNumber);
		result.append(')');
		return result.toString();
	}

} //LUWConfigureCommandImpl
