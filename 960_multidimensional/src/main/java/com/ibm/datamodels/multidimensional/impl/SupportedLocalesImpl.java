package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SupportedLocales;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>SupportedLocales</b></em>'.
 * @generated
 */
public class SupportedLocalesImpl extends EObjectImpl implements SupportedLocales {
	protected EList<String> locale;

	/**
	 * @generated
	 */
	public SupportedLocalesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SUPPORTED_LOCALES;
	}

	public EList<String> getLocale() {
		if (locale == null) {
			locale = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.SUPPORTED_LOCALES__LOCALE);
		}
		return locale;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SUPPORTED_LOCALES__LOCALE:
				return getLocale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SUPPORTED_LOCALES__LOCALE:
				getLocale().clear();
				getLocale().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SUPPORTED_LOCALES__LOCALE:
				getLocale().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SUPPORTED_LOCALES__LOCALE:
				return locale != null && !locale.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (locale: ");
		result.append(locale);
		result.append(')');
		return result.toString();
	}

} //SupportedLocalesImpl
