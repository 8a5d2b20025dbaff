package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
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
 * An implementation of the model object '<em><b>Function</b></em>'.
 * @generated
 */
public class FunctionImpl extends ReportObjectImpl implements Function {
	protected static final String CANONICAL_NAME_EDEFAULT = null;

	protected String canonicalName = CANONICAL_NAME_EDEFAULT;

	protected static final String DATA_SOURCE_REF_EDEFAULT = null;

	protected String dataSourceRef = DATA_SOURCE_REF_EDEFAULT;

	protected EList<FunctionParameter> funcParameter;

	protected DataItem result;

	protected EList<Name> syntaxTip;

	/**
	 * @generated
	 */
	public FunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.FUNCTION;
	}

	public String getCanonicalName() {
		return canonicalName;
	}

	public void setCanonicalName(String newCanonicalName) {
		String oldCanonicalName = canonicalName;
		canonicalName = newCanonicalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION__CANONICAL_NAME, oldCanonicalName, canonicalName));
	}

	public String getDataSourceRef() {
		return dataSourceRef;
	}

	public void setDataSourceRef(String newDataSourceRef) {
		String oldDataSourceRef = dataSourceRef;
		dataSourceRef = newDataSourceRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION__DATA_SOURCE_REF, oldDataSourceRef, dataSourceRef));
	}

	public EList<FunctionParameter> getFuncParameter() {
		if (funcParameter == null) {
			funcParameter = new EObjectContainmentEList<FunctionParameter>(FunctionParameter.class, this, MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER);
		}
		return funcParameter;
	}

	public DataItem getResult() {
		return result;
	}

	public NotificationChain basicSetResult(DataItem newResult, NotificationChain msgs) {
		DataItem oldResult = result;
		result = newResult;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION__RESULT, oldResult, newResult);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResult(DataItem newResult) {
		if (newResult != result) {
			NotificationChain msgs = null;
			if (result != null)
				msgs = ((InternalEObject)result).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.FUNCTION__RESULT, null, msgs);
			if (newResult != null)
				msgs = ((InternalEObject)newResult).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.FUNCTION__RESULT, null, msgs);
			msgs = basicSetResult(newResult, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION__RESULT, newResult, newResult));
	}

	public EList<Name> getSyntaxTip() {
		if (syntaxTip == null) {
			syntaxTip = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP);
		}
		return syntaxTip;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER:
				return ((InternalEList<?>)getFuncParameter()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.FUNCTION__RESULT:
				return basicSetResult(null, msgs);
			case MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP:
				return ((InternalEList<?>)getSyntaxTip()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION__CANONICAL_NAME:
				return getCanonicalName();
			case MultidimensionalModelPackage.FUNCTION__DATA_SOURCE_REF:
				return getDataSourceRef();
			case MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER:
				return getFuncParameter();
			case MultidimensionalModelPackage.FUNCTION__RESULT:
				return getResult();
			case MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP:
				return getSyntaxTip();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION__CANONICAL_NAME:
				setCanonicalName((String)newValue);
				return;
			case MultidimensionalModelPackage.FUNCTION__DATA_SOURCE_REF:
				setDataSourceRef((String)newValue);
				return;
			case MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER:
				getFuncParameter().clear();
				getFuncParameter().addAll((Collection<? extends FunctionParameter>)newValue);
				return;
			case MultidimensionalModelPackage.FUNCTION__RESULT:
				setResult((DataItem)newValue);
				return;
			case MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP:
				getSyntaxTip().clear();
				getSyntaxTip().addAll((Collection<? extends Name>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION__CANONICAL_NAME:
				setCanonicalName(CANONICAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.FUNCTION__DATA_SOURCE_REF:
				setDataSourceRef(DATA_SOURCE_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER:
				getFuncParameter().clear();
				return;
			case MultidimensionalModelPackage.FUNCTION__RESULT:
				setResult((DataItem)null);
				return;
			case MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP:
				getSyntaxTip().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION__CANONICAL_NAME:
				return CANONICAL_NAME_EDEFAULT == null ? canonicalName != null : !CANONICAL_NAME_EDEFAULT.equals(canonicalName);
			case MultidimensionalModelPackage.FUNCTION__DATA_SOURCE_REF:
				return DATA_SOURCE_REF_EDEFAULT == null ? dataSourceRef != null : !DATA_SOURCE_REF_EDEFAULT.equals(dataSourceRef);
			case MultidimensionalModelPackage.FUNCTION__FUNC_PARAMETER:
				return funcParameter != null && !funcParameter.isEmpty();
			case MultidimensionalModelPackage.FUNCTION__RESULT:
				return result != null;
			case MultidimensionalModelPackage.FUNCTION__SYNTAX_TIP:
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

} //FunctionImpl
