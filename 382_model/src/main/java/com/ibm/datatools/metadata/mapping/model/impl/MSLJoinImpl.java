/*
 * Adds a join kind attribute (feature ID 2, default INNER_LITERAL) to the condition features
 * annotations (0) and value (1), and wires it into the reflective get, set, unset and is-set
 * switches. setKind turns null into the default and, when listeners are attached, fires a SET
 * notification carrying the old and new kind. toString appends the kind to the superclass text.
 * accept hands the object to the visitor's MSLJoin overload.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.JoinType;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

public class MSLJoinImpl extends MSLConditionImpl implements MSLJoin {

    public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved."; //$NON-NLS-1$

	/**
	 * Default kind. eUnset restores this value and eIsSet compares against it.
	 */
	protected static final JoinType KIND_EDEFAULT = JoinType.INNER_LITERAL;
	protected JoinType kind = KIND_EDEFAULT;

	protected MSLJoinImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return MSLPackage.eINSTANCE.getMSLJoin();
	}
	public JoinType getKind() {
		return kind;
	}
	/**
	 * Null is replaced by KIND_EDEFAULT, so kind is never null. For example, setKind(null) stores
	 * INNER_LITERAL and notifies with oldKind as the old value and INNER_LITERAL as the new one.
	 * The notification uses feature ID 2, which must match the kind case in the reflective
	 * switches.
	 */
	public void setKind(JoinType newKind) {
		JoinType oldKind = kind;
		kind = newKind == null ? KIND_EDEFAULT : newKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldKind, kind));
	}
	/**
	 * Only annotations take part in inverse removal; kind is a plain attribute with no opposite
	 * end. A negative featureID clears the container link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getAnnotations()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getAnnotations();
			case 1:
				return getValue();
			case 2:
				return getKind();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				getAnnotations().addAll((Collection)newValue);
				return;
			case 1:
				setValue((String)newValue);
				return;
			// Routed through setKind, so a reflective set of null also falls back to the default
			// and notifies.
			case 2:
				setKind((JoinType)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
			case 2:
				setKind(KIND_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return annotations != null && !annotations.isEmpty();
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 2:
				// Kind counts as set whenever it is not the default literal by reference, so an
				// explicit setKind(INNER_LITERAL) reads as unset.
				return kind != KIND_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * A proxy prints only the superclass form, because its attributes are not loaded. Otherwise
	 * the output ends with " (kind: X)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (kind: "); //$NON-NLS-1$
		result.append(kind);
		result.append(')');
		return result.toString();
	}

    public boolean accept(MSLVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
