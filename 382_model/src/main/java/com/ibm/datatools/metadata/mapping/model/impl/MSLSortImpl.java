/*
 * Implements an EMF sort refinement that adds a sort kind to the annotations and value inherited
 * from the collection refinement base. setKind never stores null, because it maps null to the
 * ascending default, and eUnset restores that same default, which lets eIsSet test the kind by
 * identity. Reflective access routes ids 0 to 2 to annotations, value and kind, and toString
 * appends the kind unless the object is a proxy.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.SortType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Sort refinement of a collection, with a sort kind (ascending by default).
 */
public class MSLSortImpl extends MSLCollectionRefinementImpl implements MSLSort {

    public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

    /**
     * The default value of the '{@link #getKind() <em>Kind</em>}' attribute.
     */
    protected static final SortType KIND_EDEFAULT = SortType.ASC_LITERAL;

    /**
     * The cached value of the '{@link #getKind() <em>Kind</em>}' attribute.
     */
    protected SortType kind = KIND_EDEFAULT;

    protected MSLSortImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return MSLPackage.eINSTANCE.getMSLSort();
    }

    public SortType getKind() {
        return kind;
    }

    public void setKind(SortType newKind) {
        SortType oldKind = kind;
        // Null means "back to ascending": e.g. with kind at some other literal, setKind(null)
        // stores ASC_LITERAL and the notification reports that old literal and ASC_LITERAL.
        kind = newKind == null ? KIND_EDEFAULT : newKind;
        // The notification carries feature id 2, the kind's position in this class's features.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                    oldKind, kind));
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    // Only the annotations list (feature 0) keeps inverse links here, so it is the
                    // only feature removed by id.
                    return ((InternalEList) getAnnotations()).basicRemove(otherEnd, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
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
                getAnnotations().addAll((Collection) newValue);
                return;
            case 1:
                setValue((String) newValue);
                return;
            case 2:
                // A value that is not a SortType fails the cast; null is accepted and becomes
                // ascending.
                setKind((SortType) newValue);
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
                // The reset goes through setKind, so listeners see the change back to ascending.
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
                // Identity works because SortType literals are shared constants; any kind other
                // than ascending counts as set.
                return kind != KIND_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // A proxy has no loaded attributes, so only the inherited text is shown.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // The kind is appended after the base text in parentheses, as "(kind: " followed by the
        // literal's string form and ")".
        result.append(" (kind: ");
        result.append(kind);
        result.append(')');
        return result.toString();
    }

    public boolean accept(MSLVisitor visitor, Object context) {
        // Double dispatch to the visitor's visit method chosen for sorts; its result is returned
        // unchanged.
        return visitor.visit(this, context);
    }

}
