package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Level</b></em>'.
 * @generated
 */
public class LevelImpl extends SQLObjectImpl implements Level {
	protected EList<LevelAttribute> attributes;

	protected static final Boolean USE_PARENT_KEY_EDEFAULT = null;

	protected Boolean useParentKey = USE_PARENT_KEY_EDEFAULT;

	protected LevelAttribute key;

	protected LevelAttribute caption;

	/**
	 * @generated
	 */
	public LevelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.LEVEL;
	}

	public EList<LevelAttribute> getAttributes() {
		if (attributes == null) {
			attributes = new EObjectWithInverseResolvingEList<LevelAttribute>(LevelAttribute.class, this, DimensionalPackage.LEVEL__ATTRIBUTES, DimensionalPackage.LEVEL_ATTRIBUTE__LEVEL);
		}
		return attributes;
	}

	public Hierarchy getHierarchy() {
		if (eContainerFeatureID() != DimensionalPackage.LEVEL__HIERARCHY) return null;
		return (Hierarchy)eInternalContainer();
	}

	public NotificationChain basicSetHierarchy(Hierarchy newHierarchy, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newHierarchy, DimensionalPackage.LEVEL__HIERARCHY, msgs);
		return msgs;
	}

	public void setHierarchy(Hierarchy newHierarchy) {
		if (newHierarchy != eInternalContainer() || (eContainerFeatureID() != DimensionalPackage.LEVEL__HIERARCHY && newHierarchy != null)) {
			if (EcoreUtil.isAncestor(this, newHierarchy))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newHierarchy != null)
				msgs = ((InternalEObject)newHierarchy).eInverseAdd(this, DimensionalPackage.HIERARCHY__LEVELS, Hierarchy.class, msgs);
			msgs = basicSetHierarchy(newHierarchy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.LEVEL__HIERARCHY, newHierarchy, newHierarchy));
	}

	public Boolean getUseParentKey() {
		return useParentKey;
	}

	public void setUseParentKey(Boolean newUseParentKey) {
		Boolean oldUseParentKey = useParentKey;
		useParentKey = newUseParentKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.LEVEL__USE_PARENT_KEY, oldUseParentKey, useParentKey));
	}

	public LevelAttribute getKey() {
		if (key != null && key.eIsProxy()) {
			InternalEObject oldKey = (InternalEObject)key;
			key = (LevelAttribute)eResolveProxy(oldKey);
			if (key != oldKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DimensionalPackage.LEVEL__KEY, oldKey, key));
			}
		}
		return key;
	}

	public LevelAttribute basicGetKey() {
		return key;
	}

	public void setKey(LevelAttribute newKey) {
		LevelAttribute oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.LEVEL__KEY, oldKey, key));
	}

	public LevelAttribute getCaption() {
		if (caption != null && caption.eIsProxy()) {
			InternalEObject oldCaption = (InternalEObject)caption;
			caption = (LevelAttribute)eResolveProxy(oldCaption);
			if (caption != oldCaption) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DimensionalPackage.LEVEL__CAPTION, oldCaption, caption));
			}
		}
		return caption;
	}

	public LevelAttribute basicGetCaption() {
		return caption;
	}

	public void setCaption(LevelAttribute newCaption) {
		LevelAttribute oldCaption = caption;
		caption = newCaption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.LEVEL__CAPTION, oldCaption, caption));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAttributes()).basicAdd(otherEnd, msgs);
			case DimensionalPackage.LEVEL__HIERARCHY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetHierarchy((Hierarchy)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
			case DimensionalPackage.LEVEL__HIERARCHY:
				return basicSetHierarchy(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DimensionalPackage.LEVEL__HIERARCHY:
				return eInternalContainer().eInverseRemove(this, DimensionalPackage.HIERARCHY__LEVELS, Hierarchy.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				return getAttributes();
			case DimensionalPackage.LEVEL__HIERARCHY:
				return getHierarchy();
			case DimensionalPackage.LEVEL__USE_PARENT_KEY:
				return getUseParentKey();
			case DimensionalPackage.LEVEL__KEY:
				if (resolve) return getKey();
				return basicGetKey();
			case DimensionalPackage.LEVEL__CAPTION:
				if (resolve) return getCaption();
				return basicGetCaption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends LevelAttribute>)newValue);
				return;
			case DimensionalPackage.LEVEL__HIERARCHY:
				setHierarchy((Hierarchy)newValue);
				return;
			case DimensionalPackage.LEVEL__USE_PARENT_KEY:
				setUseParentKey((Boolean)newValue);
				return;
			case DimensionalPackage.LEVEL__KEY:
				setKey((LevelAttribute)newValue);
				return;
			case DimensionalPackage.LEVEL__CAPTION:
				setCaption((LevelAttribute)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				getAttributes().clear();
				return;
			case DimensionalPackage.LEVEL__HIERARCHY:
				setHierarchy((Hierarchy)null);
				return;
			case DimensionalPackage.LEVEL__USE_PARENT_KEY:
				setUseParentKey(USE_PARENT_KEY_EDEFAULT);
				return;
			case DimensionalPackage.LEVEL__KEY:
				setKey((LevelAttribute)null);
				return;
			case DimensionalPackage.LEVEL__CAPTION:
				setCaption((LevelAttribute)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DimensionalPackage.LEVEL__ATTRIBUTES:
				return attributes != null && !attributes.isEmpty();
			case DimensionalPackage.LEVEL__HIERARCHY:
				return getHierarchy() != null;
			case DimensionalPackage.LEVEL__USE_PARENT_KEY:
				return USE_PARENT_KEY_EDEFAULT == null ? useParentKey != null : !USE_PARENT_KEY_EDEFAULT.equals(useParentKey);
			case DimensionalPackage.LEVEL__KEY:
				return key != null;
			case DimensionalPackage.LEVEL__CAPTION:
				return caption != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (useParentKey: ");
		result.append(useParentKey);
		result.append(')');
		return result.toString();
	}

} //LevelImpl
