package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.ProcParametersType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>FunctionType</b></em>'.
 * @generated
 */
public class FunctionTypeImpl extends ReportObjectTypeImpl implements FunctionType {
	protected static final String CANONICAL_NAME_EDEFAULT = null;

	protected String canonicalName = CANONICAL_NAME_EDEFAULT;

	protected static final String DATA_SOURCE_REF_EDEFAULT = null;

	protected String dataSourceRef = DATA_SOURCE_REF_EDEFAULT;

	protected ProcParametersType procParameters;

	protected ResultType result;

	protected EList<NameType> syntaxTip;

	/**
	 * @generated
	 */
	public FunctionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.FUNCTION_TYPE;
	}

	public String getCanonicalName() {
		return canonicalName;
	}

	public void setCanonicalName(String newCanonicalName) {
		String oldCanonicalName = canonicalName;
		canonicalName = newCanonicalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__CANONICAL_NAME, oldCanonicalName, canonicalName));
	}

	public String getDataSourceRef() {
		return dataSourceRef;
	}

	public void setDataSourceRef(String newDataSourceRef) {
		String oldDataSourceRef = dataSourceRef;
		dataSourceRef = newDataSourceRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__DATA_SOURCE_REF, oldDataSourceRef, dataSourceRef));
	}

	public ProcParametersType getProcParameters() {
		return procParameters;
	}

	public NotificationChain basicSetProcParameters(ProcParametersType newProcParameters, NotificationChain msgs) {
		ProcParametersType oldProcParameters = procParameters;
		procParameters = newProcParameters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS, oldProcParameters, newProcParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProcParameters(ProcParametersType newProcParameters) {
		if (newProcParameters != procParameters) {
			NotificationChain msgs = null;
			if (procParameters != null)
				msgs = ((InternalEObject)procParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS, null, msgs);
			if (newProcParameters != null)
				msgs = ((InternalEObject)newProcParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS, null, msgs);
			msgs = basicSetProcParameters(newProcParameters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS, newProcParameters, newProcParameters));
	}

	public ResultType getResult() {
		return result;
	}

	public NotificationChain basicSetResult(ResultType newResult, NotificationChain msgs) {
		ResultType oldResult = result;
		result = newResult;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__RESULT, oldResult, newResult);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResult(ResultType newResult) {
		if (newResult != result) {
			NotificationChain msgs = null;
			if (result != null)
				msgs = ((InternalEObject)result).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FUNCTION_TYPE__RESULT, null, msgs);
			if (newResult != null)
				msgs = ((InternalEObject)newResult).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FUNCTION_TYPE__RESULT, null, msgs);
			msgs = basicSetResult(newResult, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_TYPE__RESULT, newResult, newResult));
	}

	public EList<NameType> getSyntaxTip() {
		if (syntaxTip == null) {
			syntaxTip = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP);
		}
		return syntaxTip;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS:
				return basicSetProcParameters(null, msgs);
			case CognosModelPackage.FUNCTION_TYPE__RESULT:
				return basicSetResult(null, msgs);
			case CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP:
				return ((InternalEList<?>)getSyntaxTip()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_TYPE__CANONICAL_NAME:
				return getCanonicalName();
			case CognosModelPackage.FUNCTION_TYPE__DATA_SOURCE_REF:
				return getDataSourceRef();
			case CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS:
				return getProcParameters();
			case CognosModelPackage.FUNCTION_TYPE__RESULT:
				return getResult();
			case CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP:
				return getSyntaxTip();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_TYPE__CANONICAL_NAME:
				setCanonicalName((String)newValue);
				return;
			case CognosModelPackage.FUNCTION_TYPE__DATA_SOURCE_REF:
				setDataSourceRef((String)newValue);
				return;
			case CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS:
				setProcParameters((ProcParametersType)newValue);
				return;
			case CognosModelPackage.FUNCTION_TYPE__RESULT:
				setResult((ResultType)newValue);
				return;
			case CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP:
				getSyntaxTip().clear();
				getSyntaxTip().addAll((Collection<? extends NameType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_TYPE__CANONICAL_NAME:
				setCanonicalName(CANONICAL_NAME_EDEFAULT);
				return;
			case CognosModelPackage.FUNCTION_TYPE__DATA_SOURCE_REF:
				setDataSourceRef(DATA_SOURCE_REF_EDEFAULT);
				return;
			case CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS:
				setProcParameters((ProcParametersType)null);
				return;
			case CognosModelPackage.FUNCTION_TYPE__RESULT:
				setResult((ResultType)null);
				return;
			case CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP:
				getSyntaxTip().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_TYPE__CANONICAL_NAME:
				return CANONICAL_NAME_EDEFAULT == null ? canonicalName != null : !CANONICAL_NAME_EDEFAULT.equals(canonicalName);
			case CognosModelPackage.FUNCTION_TYPE__DATA_SOURCE_REF:
				return DATA_SOURCE_REF_EDEFAULT == null ? dataSourceRef != null : !DATA_SOURCE_REF_EDEFAULT.equals(dataSourceRef);
			case CognosModelPackage.FUNCTION_TYPE__PROC_PARAMETERS:
				return procParameters != null;
			case CognosModelPackage.FUNCTION_TYPE__RESULT:
				return result != null;
			case CognosModelPackage.FUNCTION_TYPE__SYNTAX_TIP:
				return syntaxTip != null && !syntaxTip.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (canonicalName: ");
		result.append(canonicalName);
		result.append(", dataSourceRef: ");
		result.append(dataSourceRef);
		result.append(')');
		return result.toString();
	}

} //FunctionTypeImpl
