package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.QueryTypeType;
import com.ibm.datamodels.multidimensional.cognos.TypeType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TypeType</b></em>'.
 * @generated
 */
public class TypeTypeImpl extends EObjectImpl implements TypeType {
	protected static final QueryTypeType QUERY_TYPE_EDEFAULT = QueryTypeType.MODEL;

	protected QueryTypeType queryType = QUERY_TYPE_EDEFAULT;

	protected static final String INTERFACE_EDEFAULT = null;

	protected String interface_ = INTERFACE_EDEFAULT;

	protected static final String FUNCTION_SET_ID_EDEFAULT = null;

	protected String functionSetID = FUNCTION_SET_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public TypeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.TYPE_TYPE;
	}

	public QueryTypeType getQueryType() {
		return queryType;
	}

	public void setQueryType(QueryTypeType newQueryType) {
		QueryTypeType oldQueryType = queryType;
		queryType = newQueryType == null ? QUERY_TYPE_EDEFAULT : newQueryType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.TYPE_TYPE__QUERY_TYPE, oldQueryType, queryType));
	}

	public String getInterface() {
		return interface_;
	}

	public void setInterface(String newInterface) {
		String oldInterface = interface_;
		interface_ = newInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.TYPE_TYPE__INTERFACE, oldInterface, interface_));
	}

	public String getFunctionSetID() {
		return functionSetID;
	}

	public void setFunctionSetID(String newFunctionSetID) {
		String oldFunctionSetID = functionSetID;
		functionSetID = newFunctionSetID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.TYPE_TYPE__FUNCTION_SET_ID, oldFunctionSetID, functionSetID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.TYPE_TYPE__QUERY_TYPE:
				return getQueryType();
			case CognosModelPackage.TYPE_TYPE__INTERFACE:
				return getInterface();
			case CognosModelPackage.TYPE_TYPE__FUNCTION_SET_ID:
				return getFunctionSetID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.TYPE_TYPE__QUERY_TYPE:
				setQueryType((QueryTypeType)newValue);
				return;
			case CognosModelPackage.TYPE_TYPE__INTERFACE:
				setInterface((String)newValue);
				return;
			case CognosModelPackage.TYPE_TYPE__FUNCTION_SET_ID:
				setFunctionSetID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.TYPE_TYPE__QUERY_TYPE:
				setQueryType(QUERY_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.TYPE_TYPE__INTERFACE:
				setInterface(INTERFACE_EDEFAULT);
				return;
			case CognosModelPackage.TYPE_TYPE__FUNCTION_SET_ID:
				setFunctionSetID(FUNCTION_SET_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.TYPE_TYPE__QUERY_TYPE:
				return queryType != QUERY_TYPE_EDEFAULT;
			case CognosModelPackage.TYPE_TYPE__INTERFACE:
				return INTERFACE_EDEFAULT == null ? interface_ != null : !INTERFACE_EDEFAULT.equals(interface_);
			case CognosModelPackage.TYPE_TYPE__FUNCTION_SET_ID:
				return FUNCTION_SET_ID_EDEFAULT == null ? functionSetID != null : !FUNCTION_SET_ID_EDEFAULT.equals(functionSetID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (queryType: ");
		result.append(queryType);
		result.append(", interface: ");
		result.append(interface_);
		result.append(", functionSetID: ");
		result.append(functionSetID);
		result.append(')');
		return result.toString();
	}

} //TypeTypeImpl
