package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>LUWModuleGlobalVariable</b></em>'.
 * @generated
 */
public class LUWModuleGlobalVariableImpl extends LUWGlobalVariableImpl implements LUWModuleGlobalVariable {
	protected static final boolean PUBLISHED_EDEFAULT = false;

	protected boolean published = PUBLISHED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWModuleGlobalVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_MODULE_GLOBAL_VARIABLE;
	}

	public LUWModule getModule() {
		if (eContainerFeatureID() != LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE) return null;
		return (LUWModule)eInternalContainer();
	}

	public NotificationChain basicSetModule(LUWModule newModule, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModule, LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE, msgs);
		return msgs;
	}

	public void setModule(LUWModule newModule) {
		if (newModule != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE && newModule != null)) {
			if (EcoreUtil.isAncestor(this, newModule))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModule != null)
				msgs = ((InternalEObject)newModule).eInverseAdd(this, LUWPackage.LUW_MODULE__MODULE_OBJECTS, LUWModule.class, msgs);
			msgs = basicSetModule(newModule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE, newModule, newModule));
	}

	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean newPublished) {
		boolean oldPublished = published;
		published = newPublished;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED, oldPublished, published));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModule((LUWModule)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				return basicSetModule(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_MODULE__MODULE_OBJECTS, LUWModule.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				return getModule();
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED:
				return isPublished();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				setModule((LUWModule)newValue);
				return;
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED:
				setPublished((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				setModule((LUWModule)null);
				return;
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED:
				setPublished(PUBLISHED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE:
				return getModule() != null;
			case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED:
				return published != PUBLISHED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWModuleObject.class) {
			switch (derivedFeatureID) {
				case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE: return LUWPackage.LUW_MODULE_OBJECT__MODULE;
				case LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED: return LUWPackage.LUW_MODULE_OBJECT__PUBLISHED;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWModuleObject.class) {
			switch (baseFeatureID) {
				case LUWPackage.LUW_MODULE_OBJECT__MODULE: return LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__MODULE;
				case LUWPackage.LUW_MODULE_OBJECT__PUBLISHED: return LUWPackage.LUW_MODULE_GLOBAL_VARIABLE__PUBLISHED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (published: ");
		result.append(published);
		result.append(')');
		return result.toString();
	}

} //LUWModuleGlobalVariableImpl
