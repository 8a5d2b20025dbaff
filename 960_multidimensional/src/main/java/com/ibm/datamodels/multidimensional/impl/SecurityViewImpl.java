package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import com.ibm.datamodels.multidimensional.SecurityView;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SecurityView</b></em>'.
 * @generated
 */
public class SecurityViewImpl extends ModelObjectImpl implements SecurityView {
	protected DecisionRole access;

	protected EList<SecurityDefinitionSet> definition;

	protected EList<String> functionSet;

	protected static final boolean IS_ROLE_BASED_EDEFAULT = false;

	protected boolean isRoleBased = IS_ROLE_BASED_EDEFAULT;

	/**
	 * @generated
	 */
	public SecurityViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SECURITY_VIEW;
	}

	public DecisionRole getAccess() {
		return access;
	}

	public NotificationChain basicSetAccess(DecisionRole newAccess, NotificationChain msgs) {
		DecisionRole oldAccess = access;
		access = newAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_VIEW__ACCESS, oldAccess, newAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAccess(DecisionRole newAccess) {
		if (newAccess != access) {
			NotificationChain msgs = null;
			if (access != null)
				msgs = ((InternalEObject)access).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_VIEW__ACCESS, null, msgs);
			if (newAccess != null)
				msgs = ((InternalEObject)newAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_VIEW__ACCESS, null, msgs);
			msgs = basicSetAccess(newAccess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_VIEW__ACCESS, newAccess, newAccess));
	}

	public EList<SecurityDefinitionSet> getDefinition() {
		if (definition == null) {
			definition = new EObjectContainmentEList<SecurityDefinitionSet>(SecurityDefinitionSet.class, this, MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION);
		}
		return definition;
	}

	public EList<String> getFunctionSet() {
		if (functionSet == null) {
			functionSet = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.SECURITY_VIEW__FUNCTION_SET);
		}
		return functionSet;
	}

	public boolean isRoleBased() {
		return isRoleBased;
	}

	public void setIsRoleBased(boolean newIsRoleBased) {
		boolean oldIsRoleBased = isRoleBased;
		isRoleBased = newIsRoleBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_VIEW__IS_ROLE_BASED, oldIsRoleBased, isRoleBased));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_VIEW__ACCESS:
				return basicSetAccess(null, msgs);
			case MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION:
				return ((InternalEList<?>)getDefinition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_VIEW__ACCESS:
				return getAccess();
			case MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION:
				return getDefinition();
			case MultidimensionalModelPackage.SECURITY_VIEW__FUNCTION_SET:
				return getFunctionSet();
			case MultidimensionalModelPackage.SECURITY_VIEW__IS_ROLE_BASED:
				return isRoleBased();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_VIEW__ACCESS:
				setAccess((DecisionRole)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION:
				getDefinition().clear();
				getDefinition().addAll((Collection<? extends SecurityDefinitionSet>)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__FUNCTION_SET:
				getFunctionSet().clear();
				getFunctionSet().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__IS_ROLE_BASED:
				setIsRoleBased((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_VIEW__ACCESS:
				setAccess((DecisionRole)null);
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION:
				getDefinition().clear();
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__FUNCTION_SET:
				getFunctionSet().clear();
				return;
			case MultidimensionalModelPackage.SECURITY_VIEW__IS_ROLE_BASED:
				setIsRoleBased(IS_ROLE_BASED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_VIEW__ACCESS:
				return access != null;
			case MultidimensionalModelPackage.SECURITY_VIEW__DEFINITION:
				return definition != null && !definition.isEmpty();
			case MultidimensionalModelPackage.SECURITY_VIEW__FUNCTION_SET:
				return functionSet != null && !functionSet.isEmpty();
			case MultidimensionalModelPackage.SECURITY_VIEW__IS_ROLE_BASED:
				return isRoleBased != IS_ROLE_BASED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (functionSet: ");
		result.append(functionSet);
		result.append(", isRoleBased: ");
		result.append(isRoleBased);
		result.append(')');
		return result.toString();
	}

} //SecurityViewImpl
