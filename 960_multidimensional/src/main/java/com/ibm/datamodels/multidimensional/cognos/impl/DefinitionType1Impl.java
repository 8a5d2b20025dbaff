package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType1;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>DefinitionType1</b></em>'.
 * @generated
 */
public class DefinitionType1Impl extends EObjectImpl implements DefinitionType1 {
	protected EList<String> viewref;

	/**
	 * @generated
	 */
	public DefinitionType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DEFINITION_TYPE1;
	}

	public EList<String> getViewref() {
		if (viewref == null) {
			viewref = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.DEFINITION_TYPE1__VIEWREF);
		}
		return viewref;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE1__VIEWREF:
				return getViewref();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE1__VIEWREF:
				getViewref().clear();
				getViewref().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE1__VIEWREF:
				getViewref().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DEFINITION_TYPE1__VIEWREF:
				return viewref != null && !viewref.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (viewref: ");
		result.append(viewref);
		result.append(')');
		return result.toString();
	}

} //DefinitionType1Impl
