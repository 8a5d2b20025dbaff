package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ProcParameterType;
import com.ibm.datamodels.multidimensional.cognos.ProcParametersType;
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

/**
 * An implementation of the model object '<em><b>ProcParametersType</b></em>'.
 * @generated
 */
public class ProcParametersTypeImpl extends EObjectImpl implements ProcParametersType {
	protected EList<ProcParameterType> procParameter;

	/**
	 * @generated
	 */
	public ProcParametersTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PROC_PARAMETERS_TYPE;
	}

	public EList<ProcParameterType> getProcParameter() {
		if (procParameter == null) {
			procParameter = new EObjectContainmentEList<ProcParameterType>(ProcParameterType.class, this, CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER);
		}
		return procParameter;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER:
				return ((InternalEList<?>)getProcParameter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER:
				return getProcParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER:
				getProcParameter().clear();
				getProcParameter().addAll((Collection<? extends ProcParameterType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER:
				getProcParameter().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROC_PARAMETERS_TYPE__PROC_PARAMETER:
				return procParameter != null && !procParameter.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProcParametersTypeImpl
