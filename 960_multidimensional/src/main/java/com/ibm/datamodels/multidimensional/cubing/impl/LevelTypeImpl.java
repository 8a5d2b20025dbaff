package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.TypeType2;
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
 * An implementation of the model object '<em><b>LevelType</b></em>'.
 * @generated
 */
public class LevelTypeImpl extends ObjectTypeImpl implements LevelType {
	protected static final TypeType2 TYPE_EDEFAULT = TypeType2.REGULAR;

	protected TypeType2 type = TYPE_EDEFAULT;

	protected EList<ObjectRefType> levelKeyRef;

	protected ObjectRefType defaultAttributeRef;

	protected EList<ObjectRefType> relatedAttributeRef;

	/**
	 * @generated
	 */
	public LevelTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.LEVEL_TYPE;
	}

	public TypeType2 getType() {
		return type;
	}

	public void setType(TypeType2 newType) {
		TypeType2 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.LEVEL_TYPE__TYPE, oldType, type));
	}

	public EList<ObjectRefType> getLevelKeyRef() {
		if (levelKeyRef == null) {
			levelKeyRef = new EObjectContainmentEList<ObjectRefType>(ObjectRefType.class, this, CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF);
		}
		return levelKeyRef;
	}

	public ObjectRefType getDefaultAttributeRef() {
		return defaultAttributeRef;
	}

	public NotificationChain basicSetDefaultAttributeRef(ObjectRefType newDefaultAttributeRef, NotificationChain msgs) {
		ObjectRefType oldDefaultAttributeRef = defaultAttributeRef;
		defaultAttributeRef = newDefaultAttributeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF, oldDefaultAttributeRef, newDefaultAttributeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultAttributeRef(ObjectRefType newDefaultAttributeRef) {
		if (newDefaultAttributeRef != defaultAttributeRef) {
			NotificationChain msgs = null;
			if (defaultAttributeRef != null)
				msgs = ((InternalEObject)defaultAttributeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF, null, msgs);
			if (newDefaultAttributeRef != null)
				msgs = ((InternalEObject)newDefaultAttributeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF, null, msgs);
			msgs = basicSetDefaultAttributeRef(newDefaultAttributeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF, newDefaultAttributeRef, newDefaultAttributeRef));
	}

	public EList<ObjectRefType> getRelatedAttributeRef() {
		if (relatedAttributeRef == null) {
			relatedAttributeRef = new EObjectContainmentEList<ObjectRefType>(ObjectRefType.class, this, CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF);
		}
		return relatedAttributeRef;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF:
				return ((InternalEList<?>)getLevelKeyRef()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF:
				return basicSetDefaultAttributeRef(null, msgs);
			case CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF:
				return ((InternalEList<?>)getRelatedAttributeRef()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.LEVEL_TYPE__TYPE:
				return getType();
			case CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF:
				return getLevelKeyRef();
			case CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF:
				return getDefaultAttributeRef();
			case CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF:
				return getRelatedAttributeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.LEVEL_TYPE__TYPE:
				setType((TypeType2)newValue);
				return;
			case CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF:
				getLevelKeyRef().clear();
				getLevelKeyRef().addAll((Collection<? extends ObjectRefType>)newValue);
				return;
			case CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF:
				setDefaultAttributeRef((ObjectRefType)newValue);
				return;
			case CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF:
				getRelatedAttributeRef().clear();
				getRelatedAttributeRef().addAll((Collection<? extends ObjectRefType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.LEVEL_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF:
				getLevelKeyRef().clear();
				return;
			case CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF:
				setDefaultAttributeRef((ObjectRefType)null);
				return;
			case CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF:
				getRelatedAttributeRef().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.LEVEL_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CubingModelPackage.LEVEL_TYPE__LEVEL_KEY_REF:
				return levelKeyRef != null && !levelKeyRef.isEmpty();
			case CubingModelPackage.LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF:
				return defaultAttributeRef != null;
			case CubingModelPackage.LEVEL_TYPE__RELATED_ATTRIBUTE_REF:
				return relatedAttributeRef != null && !relatedAttributeRef.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //LevelTypeImpl
