package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.LocaleType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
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
 * An implementation of the model object '<em><b>SupportedLocalesType</b></em>'.
 * @generated
 */
public class SupportedLocalesTypeImpl extends EObjectImpl implements SupportedLocalesType {
	protected EList<LocaleType> locale;

	/**
	 * @generated
	 */
	public SupportedLocalesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SUPPORTED_LOCALES_TYPE;
	}

	public EList<LocaleType> getLocale() {
		if (locale == null) {
			locale = new EObjectContainmentEList<LocaleType>(LocaleType.class, this, CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE);
		}
		return locale;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE:
				return ((InternalEList<?>)getLocale()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE:
				return getLocale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE:
				getLocale().clear();
				getLocale().addAll((Collection<? extends LocaleType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE:
				getLocale().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE__LOCALE:
				return locale != null && !locale.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SupportedLocalesTypeImpl
