// Stand-in for org.eclipse.emf.mapping.impl.MappingImpl of the EMF mapping framework (not served): a mapping's
// features (0 helper, 1 nested, 2 nestedIn, 3 inputs, 4 outputs, 5 typeMapping) on the served EMF runtime.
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
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.MappingPackage;
import org.eclipse.emf.mapping.MappingRoot;

/**
 * Unlike EMF's MappingImpl, this stub gives only the six features' accessors and getMappingRoot,
 * with no views such as tops, bottoms or mapped objects that depend on the root's direction.
 */
public class MappingImpl extends EObjectImpl implements Mapping {
	protected MappingHelper helper = null;
	protected EList nested = null;
	protected EList inputs = null;
	protected EList outputs = null;
	protected Mapping typeMapping = null;

	protected MappingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MappingPackage.eINSTANCE.getMapping();
	}

	public MappingHelper getHelper() {
		return helper;
	}

	public NotificationChain basicSetHelper(MappingHelper newHelper, NotificationChain msgs) {
		MappingHelper oldHelper = helper;
		helper = newHelper;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__HELPER, oldHelper, newHelper);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHelper(MappingHelper newHelper) {
		if (newHelper != helper) {
			NotificationChain msgs = null;
			if (helper != null)
				msgs = ((InternalEObject) helper).eInverseRemove(this, MappingPackage.MAPPING_HELPER__MAPPER, MappingHelper.class, msgs);
			if (newHelper != null)
				msgs = ((InternalEObject) newHelper).eInverseAdd(this, MappingPackage.MAPPING_HELPER__MAPPER, MappingHelper.class, msgs);
			msgs = basicSetHelper(newHelper, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__HELPER, newHelper, newHelper));
	}

	public EList getNested() {
		if (nested == null)
			nested = new EObjectContainmentWithInverseEList(Mapping.class, this, MappingPackage.MAPPING__NESTED, MappingPackage.MAPPING__NESTED_IN);
		return nested;
	}

	public Mapping getNestedIn() {
		if (eContainerFeatureID() != MappingPackage.MAPPING__NESTED_IN) return null;
		return (Mapping) eContainer();
	}

	public void setNestedIn(Mapping newNestedIn) {
		if (newNestedIn != eInternalContainer() || (eContainerFeatureID() != MappingPackage.MAPPING__NESTED_IN && newNestedIn != null)) {
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newNestedIn != null)
				msgs = ((InternalEObject) newNestedIn).eInverseAdd(this, MappingPackage.MAPPING__NESTED, Mapping.class, msgs);
			msgs = eBasicSetContainer((InternalEObject) newNestedIn, MappingPackage.MAPPING__NESTED_IN, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__NESTED_IN, newNestedIn, newNestedIn));
	}

	public EList getInputs() {
		if (inputs == null)
			inputs = new EObjectResolvingEList(EObject.class, this, MappingPackage.MAPPING__INPUTS);
		return inputs;
	}

	public EList getOutputs() {
		if (outputs == null)
			outputs = new EObjectResolvingEList(EObject.class, this, MappingPackage.MAPPING__OUTPUTS);
		return outputs;
	}

	public Mapping getTypeMapping() {
		if (typeMapping != null && typeMapping.eIsProxy()) {
			Mapping oldTypeMapping = typeMapping;
			typeMapping = (Mapping) eResolveProxy((InternalEObject) typeMapping);
			if (typeMapping != oldTypeMapping && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, MappingPackage.MAPPING__TYPE_MAPPING, oldTypeMapping, typeMapping));
		}
		return typeMapping;
	}

	public Mapping basicGetTypeMapping() {
		return typeMapping;
	}

	public void setTypeMapping(Mapping newTypeMapping) {
		Mapping oldTypeMapping = typeMapping;
		typeMapping = newTypeMapping;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__TYPE_MAPPING, oldTypeMapping, typeMapping));
	}

	public MappingRoot getMappingRoot() {
		Mapping mapping = this;
		while (mapping != null && !(mapping instanceof MappingRoot))
			mapping = mapping.getNestedIn();
		return (MappingRoot) mapping;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case MappingPackage.MAPPING__HELPER:
					if (helper != null)
						msgs = ((InternalEObject) helper).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MappingPackage.MAPPING__HELPER, null, msgs);
					return basicSetHelper((MappingHelper) otherEnd, msgs);
				case MappingPackage.MAPPING__NESTED:
					return ((InternalEList) getNested()).basicAdd(otherEnd, msgs);
				case MappingPackage.MAPPING__NESTED_IN:
					if (eInternalContainer() != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, MappingPackage.MAPPING__NESTED_IN, msgs);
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
				case MappingPackage.MAPPING__HELPER:
					return basicSetHelper(null, msgs);
				case MappingPackage.MAPPING__NESTED:
					return ((InternalEList) getNested()).basicRemove(otherEnd, msgs);
				case MappingPackage.MAPPING__NESTED_IN:
					return eBasicSetContainer(null, MappingPackage.MAPPING__NESTED_IN, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID() >= 0) {
			switch (eContainerFeatureID()) {
				case MappingPackage.MAPPING__NESTED_IN:
					return eInternalContainer().eInverseRemove(this, MappingPackage.MAPPING__NESTED, Mapping.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		return eInternalContainer().eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID(), null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING__HELPER: return getHelper();
			case MappingPackage.MAPPING__NESTED: return getNested();
			case MappingPackage.MAPPING__NESTED_IN: return getNestedIn();
			case MappingPackage.MAPPING__INPUTS: return getInputs();
			case MappingPackage.MAPPING__OUTPUTS: return getOutputs();
			case MappingPackage.MAPPING__TYPE_MAPPING: return resolve ? getTypeMapping() : basicGetTypeMapping();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING__HELPER: setHelper((MappingHelper) newValue); return;
			case MappingPackage.MAPPING__NESTED: getNested().clear(); getNested().addAll((Collection) newValue); return;
			case MappingPackage.MAPPING__NESTED_IN: setNestedIn((Mapping) newValue); return;
			case MappingPackage.MAPPING__INPUTS: getInputs().clear(); getInputs().addAll((Collection) newValue); return;
			case MappingPackage.MAPPING__OUTPUTS: getOutputs().clear(); getOutputs().addAll((Collection) newValue); return;
			case MappingPackage.MAPPING__TYPE_MAPPING: setTypeMapping((Mapping) newValue); return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING__HELPER: setHelper(null); return;
			case MappingPackage.MAPPING__NESTED: getNested().clear(); return;
			case MappingPackage.MAPPING__NESTED_IN: setNestedIn(null); return;
			case MappingPackage.MAPPING__INPUTS: getInputs().clear(); return;
			case MappingPackage.MAPPING__OUTPUTS: getOutputs().clear(); return;
			case MappingPackage.MAPPING__TYPE_MAPPING: setTypeMapping(null); return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MappingPackage.MAPPING__HELPER: return helper != null;
			case MappingPackage.MAPPING__NESTED: return nested != null && !nested.isEmpty();
			case MappingPackage.MAPPING__NESTED_IN: return getNestedIn() != null;
			case MappingPackage.MAPPING__INPUTS: return inputs != null && !inputs.isEmpty();
			case MappingPackage.MAPPING__OUTPUTS: return outputs != null && !outputs.isEmpty();
			case MappingPackage.MAPPING__TYPE_MAPPING: return typeMapping != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
