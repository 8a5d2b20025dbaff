/*
 * Extends the EMF mapping implementation with a specification reference (feature ID 6), whose
 * opposite end is feature 4 of MSLMappingSpecification. It also re-implements the reflective
 * switches for the inherited features helper (0), nested (1), nestedIn (2), inputs (3), outputs
 * (4) and typeMapping (5). setSpecification detaches from the old specification, attaches to the
 * new one, then stores the field, and dispatches all resulting notifications once at the end.
 * getSpecification resolves proxies lazily. eInverseAdd and eInverseRemove let the opposite end
 * update this side without looping back. Classes named in inverse calls are loaded by name once
 * and cached in static fields.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.impl.MappingImpl;

public class MSLMappingImpl extends MappingImpl implements MSLMapping {

    public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved."; //$NON-NLS-1$

    /**
     * Reference to the owning specification. It may hold an unresolved proxy until
     * getSpecification resolves it.
     */
    protected MSLMappingSpecification specification = null;

	protected MSLMappingImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return MSLPackage.eINSTANCE.getMSLMapping();
	}
	public MSLMappingSpecification getSpecification() {
		// Resolves a proxy on first read and keeps the result in the field. RESOLVE is sent only
		// when resolution yields a different object, so a proxy that cannot be resolved is
		// returned as is.
		if (specification != null && specification.eIsProxy()) {
			MSLMappingSpecification oldSpecification = specification;
			specification = (MSLMappingSpecification)eResolveProxy((InternalEObject)specification);
			if (specification != oldSpecification) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldSpecification, specification));
			}
		}
		return specification;
	}
	/**
	 * Raw field without proxy resolution; eGet uses it when resolve is false.
	 */
	public MSLMappingSpecification basicGetSpecification() {
		return specification;
	}
	/**
	 * Only assigns the field and queues a SET notification; it never touches the opposite end, so
	 * callers must handle that. When msgs is null the notification starts a new chain; otherwise
	 * it is appended.
	 */
	public NotificationChain basicSetSpecification(MSLMappingSpecification newSpecification, NotificationChain msgs) {
		MSLMappingSpecification oldSpecification = specification;
		specification = newSpecification;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldSpecification, newSpecification);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	public void setSpecification(MSLMappingSpecification newSpecification) {
		// Order matters. The old specification first drops this mapping from its feature 4, then
		// the new one adds it, and only then is the field changed, so both opposite ends stay
		// consistent. One dispatch sends every queued event. Setting the same object again changes
		// nothing but still fires a SET with equal old and new values.
		if (newSpecification != specification) {
			NotificationChain msgs = null;
			if (specification != null)
				msgs = ((InternalEObject)specification).eInverseRemove(this, 4, mappingSpecificationClass == null ? (mappingSpecificationClass = loadClass("com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification")) : mappingSpecificationClass, msgs); //$NON-NLS-1$
			if (newSpecification != null)
				msgs = ((InternalEObject)newSpecification).eInverseAdd(this, 4, mappingSpecificationClass == null ? (mappingSpecificationClass = loadClass("com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification")) : mappingSpecificationClass, msgs); //$NON-NLS-1$
			msgs = basicSetSpecification(newSpecification, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSpecification, newSpecification));
	}
	/**
	 * Called when another object sets up the opposite end; featureID is converted to this class's
	 * numbering first. For single-valued ends (helper, nestedIn, specification), the current
	 * partner is released before the new one is stored. For example, when a second specification
	 * adds this mapping, the first one's list loses it before the field is overwritten.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					if (helper != null)
						msgs = ((InternalEObject)helper).eInverseRemove(this, -1, null, msgs);
					return basicSetHelper((MappingHelper)otherEnd, msgs);
				case 1:
					return ((InternalEList)getNested()).basicAdd(otherEnd, msgs);
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 6:
					if (specification != null)
						msgs = ((InternalEObject)specification).eInverseRemove(this, 4, mappingSpecificationClass == null ? (mappingSpecificationClass = loadClass("com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification")) : mappingSpecificationClass, msgs); //$NON-NLS-1$
					return basicSetSpecification((MSLMappingSpecification)otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative featureID is a container link from the other side: leave any current
		// container first, then record the new one.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}
	/**
	 * Mirror of eInverseAdd. It clears the reference or removes the object from the nested list
	 * without calling the other end back, since that end is already detaching.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetHelper(null, msgs);
				case 1:
					return ((InternalEList)getNested()).basicRemove(otherEnd, msgs);
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 6:
					return basicSetSpecification(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}
	/**
	 * When contained as a nested mapping (container feature 2), this removes itself from the
	 * container's nested list, which is feature 1 of Mapping. A negative container feature ID is
	 * passed on as -1 minus it; for example, -3 becomes 2 in the container's numbering.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2:
					return eContainer.eInverseRemove(this, 1, mappingClass == null ? (mappingClass = loadClass("org.eclipse.emf.mapping.Mapping")) : mappingClass, msgs); //$NON-NLS-1$
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getHelper();
			case 1:
				return getNested();
			case 2:
				return getNestedIn();
			case 3:
				return getInputs();
			case 4:
				return getOutputs();
			case 5:
				// The resolve flag selects proxy-resolving getters. When false, the raw references
				// of features 5 and 6 are returned.
				if (resolve) return getTypeMapping();
				return basicGetTypeMapping();
			case 6:
				if (resolve) return getSpecification();
				return basicGetSpecification();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setHelper((MappingHelper)newValue);
				return;
			case 1:
				// Many-valued features are replaced wholesale: the list is cleared, then filled
				// from the given collection.
				getNested().clear();
				getNested().addAll((Collection)newValue);
				return;
			case 2:
				setNestedIn((Mapping)newValue);
				return;
			case 3:
				getInputs().clear();
				getInputs().addAll((Collection)newValue);
				return;
			case 4:
				getOutputs().clear();
				getOutputs().addAll((Collection)newValue);
				return;
			case 5:
				setTypeMapping((Mapping)newValue);
				return;
			case 6:
				setSpecification((MSLMappingSpecification)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setHelper(null);
				return;
			case 1:
				getNested().clear();
				return;
			case 2:
				setNestedIn(null);
				return;
			case 3:
				getInputs().clear();
				return;
			case 4:
				getOutputs().clear();
				return;
			case 5:
				setTypeMapping(null);
				return;
			case 6:
				setSpecification(null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Single references count as set when non-null; lists only when non-empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return helper != null;
			case 1:
				return nested != null && !nested.isEmpty();
			case 2:
				return getNestedIn() != null;
			case 3:
				return inputs != null && !inputs.isEmpty();
			case 4:
				return outputs != null && !outputs.isEmpty();
			case 5:
				return typeMapping != null;
			case 6:
				return specification != null;
		}
		return eDynamicIsSet(eFeature);
	}

	static Class mappingSpecificationClass;
	
	static Class mappingClass;
		
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy lookups inside the
	 * ternaries need no checked-exception handling.
	 */
	static Class loadClass(String className) {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
	}
}
