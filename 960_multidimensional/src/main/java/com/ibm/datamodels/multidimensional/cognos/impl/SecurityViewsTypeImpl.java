package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewsType;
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
 * An implementation of the model object '<em><b>SecurityViewsType</b></em>'.
 * @generated
 */
public class SecurityViewsTypeImpl extends EObjectImpl implements SecurityViewsType {
	protected EList<SecurityViewType> securityView;

	/**
	 * @generated
	 */
	public SecurityViewsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_VIEWS_TYPE;
	}

	public EList<SecurityViewType> getSecurityView() {
		if (securityView == null) {
			securityView = new EObjectContainmentEList<SecurityViewType>(SecurityViewType.class, this, CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW);
		}
		return securityView;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW:
				return ((InternalEList<?>)getSecurityView()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW:
				return getSecurityView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW:
				getSecurityView().clear();
				getSecurityView().addAll((Collection<? extends SecurityViewType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW:
				getSecurityView().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEWS_TYPE__SECURITY_VIEW:
				return securityView != null && !securityView.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SecurityViewsTypeImpl
