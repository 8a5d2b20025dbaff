package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AccessType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetsType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SecurityViewType</b></em>'.
 * @generated
 */
public class SecurityViewTypeImpl extends ModelObjectTypeImpl implements SecurityViewType {
	protected AccessType access;

	protected static final boolean IS_ROLE_BASED_EDEFAULT = false;

	protected boolean isRoleBased = IS_ROLE_BASED_EDEFAULT;

	protected DefinitionType definition;

	protected FunctionSetsType functionSets;

	/**
	 * @generated
	 */
	public SecurityViewTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_VIEW_TYPE;
	}

	public AccessType getAccess() {
		return access;
	}

	public NotificationChain basicSetAccess(AccessType newAccess, NotificationChain msgs) {
		AccessType oldAccess = access;
		access = newAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS, oldAccess, newAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAccess(AccessType newAccess) {
		if (newAccess != access) {
			NotificationChain msgs = null;
			if (access != null)
				msgs = ((InternalEObject)access).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS, null, msgs);
			if (newAccess != null)
				msgs = ((InternalEObject)newAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS, null, msgs);
			msgs = basicSetAccess(newAccess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS, newAccess, newAccess));
	}

	public boolean isIsRoleBased() {
		return isRoleBased;
	}

	public void setIsRoleBased(boolean newIsRoleBased) {
		boolean oldIsRoleBased = isRoleBased;
		isRoleBased = newIsRoleBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__IS_ROLE_BASED, oldIsRoleBased, isRoleBased));
	}

	public DefinitionType getDefinition() {
		return definition;
	}

	public NotificationChain basicSetDefinition(DefinitionType newDefinition, NotificationChain msgs) {
		DefinitionType oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(DefinitionType newDefinition) {
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION, null, msgs);
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION, newDefinition, newDefinition));
	}

	public FunctionSetsType getFunctionSets() {
		return functionSets;
	}

	public NotificationChain basicSetFunctionSets(FunctionSetsType newFunctionSets, NotificationChain msgs) {
		FunctionSetsType oldFunctionSets = functionSets;
		functionSets = newFunctionSets;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS, oldFunctionSets, newFunctionSets);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFunctionSets(FunctionSetsType newFunctionSets) {
		if (newFunctionSets != functionSets) {
			NotificationChain msgs = null;
			if (functionSets != null)
				msgs = ((InternalEObject)functionSets).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS, null, msgs);
			if (newFunctionSets != null)
				msgs = ((InternalEObject)newFunctionSets).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS, null, msgs);
			msgs = basicSetFunctionSets(newFunctionSets, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS, newFunctionSets, newFunctionSets));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS:
				return basicSetAccess(null, msgs);
			case CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION:
				return basicSetDefinition(null, msgs);
			case CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS:
				return basicSetFunctionSets(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS:
				return getAccess();
			case CognosModelPackage.SECURITY_VIEW_TYPE__IS_ROLE_BASED:
				return isIsRoleBased();
			case CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION:
				return getDefinition();
			case CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS:
				return getFunctionSets();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS:
				setAccess((AccessType)newValue);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__IS_ROLE_BASED:
				setIsRoleBased((Boolean)newValue);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION:
				setDefinition((DefinitionType)newValue);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS:
				setFunctionSets((FunctionSetsType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS:
				setAccess((AccessType)null);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__IS_ROLE_BASED:
				setIsRoleBased(IS_ROLE_BASED_EDEFAULT);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION:
				setDefinition((DefinitionType)null);
				return;
			case CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS:
				setFunctionSets((FunctionSetsType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_VIEW_TYPE__ACCESS:
				return access != null;
			case CognosModelPackage.SECURITY_VIEW_TYPE__IS_ROLE_BASED:
				return isRoleBased != IS_ROLE_BASED_EDEFAULT;
			case CognosModelPackage.SECURITY_VIEW_TYPE__DEFINITION:
				return definition != null;
			case CognosModelPackage.SECURITY_VIEW_TYPE__FUNCTION_SETS:
				return functionSets != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isRoleBased: ");
		result.append(isRoleBased);
		result.append(')');
		return result.toString();
	}

} //SecurityViewTypeImpl
