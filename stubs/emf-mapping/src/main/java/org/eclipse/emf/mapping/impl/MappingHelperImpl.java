// Stand-in for org.eclipse.emf.mapping.impl.MappingHelperImpl of the EMF mapping framework (not served): a helper's
// features (0 mapper, 1 helpedObject, 2 nestedIn, 3 nested) on the served EMF runtime.
package org.eclipse.emf.mapping.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.MappingPackage;

public class MappingHelperImpl extends EObjectImpl implements MappingHelper {
	protected EObject helpedObject = null;
	protected EList nested = null;

	protected MappingHelperImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MappingPackage.eINSTANCE.getMappingHelper();
	}

	public Mapping getMapper() {
		if (eContainerFeatureID() != MappingPackage.MAPPING_HELPER__MAPPER) return null;
		return (Mapping) eContainer();
	}

	public void setMapper(Mapping newMapper) {
		setContainer((InternalEObject) newMapper, MappingPackage.MAPPING_HELPER__MAPPER, MappingPackage.MAPPING__HELPER, Mapping.class);
	}

	public EObject getHelpedObject() {
		if (helpedObject != null && helpedObject.eIsProxy()) {
			EObject old = helpedObject;
			helpedObject = eResolveProxy((InternalEObject) helpedObject);
			if (helpedObject != old && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, MappingPackage.MAPPING_HELPER__HELPED_OBJECT, old, helpedObject));
		}
		return helpedObject;
	}

	public EObject basicGetHelpedObject() {
		return helpedObject;
	}

	public void setHelpedObject(EObject newHelpedObject) {
		EObject old = helpedObject;
		helpedObject = newHelpedObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_HELPER__HELPED_OBJECT, old, helpedObject));
	}

	public MappingHelper getNestedIn() {
		if (eContainerFeatureID() != MappingPackage.MAPPING_HELPER__NESTED_IN) return null;
		return (MappingHelper) eContainer();
	}

	public void setNestedIn(MappingHelper newNestedIn) {
		setContainer((InternalEObject) newNestedIn, MappingPackage.MAPPING_HELPER__NESTED_IN, MappingPackage.MAPPING_HELPER__NESTED, MappingHelper.class);
	}

	/** Moves this helper into a new container through the container's opposite feature. */
	private void setContainer(InternalEObject newContainer, int featureID, int oppositeID, Class oppositeClass) {
		if (newContainer != eInternalContainer() || (eContainerFeatureID() != featureID && newContainer != null)) {
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainer != null)
				msgs = newContainer.eInverseAdd(this, oppositeID, oppositeClass, msgs);
			msgs = eBasicSetContainer(newContainer, featureID, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, featureID, newContainer, newContainer));
	}

	public EList getNested() {
		if (nested == null)
			nested = new EObjectContainmentWithInverseEList(MappingHelper.class, this, MappingPackage.MAPPING_HELPER__NESTED, MappingPackage.MAPPING_HELPER__NESTED_IN);
		return nested;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case MappingPackage.MAPPING_HELPER__MAPPER:
				case MappingPackage.MAPPING_HELPER__NESTED_IN:
					if (eInternalContainer() != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, eDerivedStructuralFeatureID(featureID, baseClass), msgs);
				case MappingPackage.MAPPING_HELPER__NESTED:
					return ((InternalEList) getNested()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		if (eInternalContainer() != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case MappingPackage.MAPPING_HELPER__MAPPER:
				case MappingPackage.MAPPING_HELPER__NESTED_IN:
					return eBasicSetContainer(null, eDerivedStructuralFeatureID(featureID, baseClass), msgs);
				case MappingPackage.MAPPING_HELPER__NESTED:
					return ((InternalEList) getNested()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID() >= 0) {
			switch (eContainerFeatureID()) {
				case MappingPackage.MAPPING_HELPER__MAPPER:
					return eInternalContainer().eInverseRemove(this, MappingPackage.MAPPING__HELPER, Mapping.class, msgs);
				case MappingPackage.MAPPING_HELPER__NESTED_IN:
					return eInternalContainer().eInverseRemove(this, MappingPackage.MAPPING_HELPER__NESTED, MappingHelper.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		return eInternalContainer().eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID(), null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_HELPER__MAPPER: return getMapper();
			case MappingPackage.MAPPING_HELPER__HELPED_OBJECT: return resolve ? getHelpedObject() : basicGetHelpedObject();
			case MappingPackage.MAPPING_HELPER__NESTED_IN: return getNestedIn();
			case MappingPackage.MAPPING_HELPER__NESTED: return getNested();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_HELPER__MAPPER: setMapper((Mapping) newValue); return;
			case MappingPackage.MAPPING_HELPER__HELPED_OBJECT: setHelpedObject((EObject) newValue); return;
			case MappingPackage.MAPPING_HELPER__NESTED_IN: setNestedIn((MappingHelper) newValue); return;
			case MappingPackage.MAPPING_HELPER__NESTED: getNested().clear(); getNested().addAll((Collection) newValue); return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_HELPER__MAPPER: setMapper(null); return;
			case MappingPackage.MAPPING_HELPER__HELPED_OBJECT: setHelpedObject(null); return;
			case MappingPackage.MAPPING_HELPER__NESTED_IN: setNestedIn(null); return;
			case MappingPackage.MAPPING_HELPER__NESTED: getNested().clear(); return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING_HELPER__MAPPER: return getMapper() != null;
			case MappingPackage.MAPPING_HELPER__HELPED_OBJECT: return helpedObject != null;
			case MappingPackage.MAPPING_HELPER__NESTED_IN: return getNestedIn() != null;
			case MappingPackage.MAPPING_HELPER__NESTED: return nested != null && !nested.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}
}
