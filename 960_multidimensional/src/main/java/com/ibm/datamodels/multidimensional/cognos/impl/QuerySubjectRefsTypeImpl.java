package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectRefsType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>QuerySubjectRefsType</b></em>'.
 * @generated
 */
public class QuerySubjectRefsTypeImpl extends EObjectImpl implements QuerySubjectRefsType {
	protected EList<String> refobj;

	/**
	 * @generated
	 */
	public QuerySubjectRefsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_SUBJECT_REFS_TYPE;
	}

	public EList<String> getRefobj() {
		if (refobj == null) {
			refobj = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.QUERY_SUBJECT_REFS_TYPE__REFOBJ);
		}
		return refobj;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE__REFOBJ:
				return getRefobj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE__REFOBJ:
				getRefobj().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE__REFOBJ:
				return refobj != null && !refobj.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (refobj: ");
		result.append(refobj);
		result.append(')');
		return result.toString();
	}

} //QuerySubjectRefsTypeImpl
