/*
 * Implements an EMF schema mapping that sits in a parent structure's children list and holds its
 * own children, refinements, inputs, outputs and annotations, plus an id and a map object. Feature
 * ids 0 to 7 tie the reflective methods together: eGet, eSet, eUnset and eIsSet read and write by
 * id, while eInverseAdd and eInverseRemove keep both ends of the bidirectional links in step. The
 * parent link (3) is the container side of children (2), and the map object (4) is paired with
 * feature 6 of MSLMapping, so attaching one end detaches any earlier partner first.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLSchemaMapping;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Schema mapping: a mapping specification with children, inputs and outputs.
 */
public class MSLSchemaMappingImpl extends MSLMappingSpecificationImpl implements MSLSchemaMapping {

    public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

    protected MSLSchemaMappingImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return MSLPackage.eINSTANCE.getMSLSchemaMapping();
    }

    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // When added to a parent, this mapping first leaves any current container, so it
                // is never in two children lists at once, then records otherEnd as its container
                // under feature 3.
                case 3:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 3,
                            msgs);
                case 4:
                    // A map object that is already linked is told to drop its back reference (its
                    // feature 6) before the new one is stored, keeping the link one to one.
                    if (mapObject != null) {
                        InternalEObject oldMapObject = (InternalEObject) mapObject;
                        msgs = oldMapObject.eInverseRemove(this,
                                6, MSLMapping.class, msgs);
                    }
                    return basicSetMapObject((MSLMapping) otherEnd, msgs);
                case 2:
                    // otherEnd has just made this mapping its parent, so it is added to children
                    // with basicAdd, which does not call back and so cannot recurse.
                    return ((InternalEList) getChildren()).basicAdd(otherEnd, msgs);
            }
            // Other non-negative ids go to dynamic handling; a negative id means a container whose
            // containment has no opposite feature here.
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        }
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return ((InternalEList) getAnnotations()).basicRemove(otherEnd, msgs);
                case 3:
                    // The parent is detaching this mapping, so only the container fields are
                    // cleared here; the parent updates its own list.
                    return eBasicSetContainer(null, 3, msgs);
                case 4:
                    // Clears the map object without calling the old one back, since that object
                    // started the removal.
                    return basicSetMapObject(null, msgs);
                case 5:
                    return ((InternalEList) getRefinements()).basicRemove(otherEnd, msgs);
                case 2:
                    return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
                case 6:
                    return ((InternalEList) getInputs()).basicRemove(otherEnd, msgs);
                case 7:
                    return ((InternalEList) getOutputs()).basicRemove(otherEnd, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        // Container feature id 3 (parent) means this mapping is held in the parent's children list, which
        // is feature 2 of MSLStructure. That is why the parent is asked to remove it from there.
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 3:
                    return eContainer.eInverseRemove(this, 2,
                            MSLStructure.class, msgs);
            }
            return eDynamicBasicRemoveFromContainer(msgs);
        }
        // A negative container id encodes the container's own feature as EOPPOSITE_FEATURE_BASE
        // minus that feature; subtracting again recovers it, e.g. with EMF's base of -1, a stored
        // -5 gives feature 4.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null,
                msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getAnnotations();
            case 3:
                return getParent();
            case 1:
                return getId();
            case 4:
                // With resolve false the stored map object is returned as is, possibly still a
                // proxy.
                if (resolve)
                    return getMapObject();
                return basicGetMapObject();
            case 5:
                return getRefinements();
            case 2:
                return getChildren();
            case 6:
                return getInputs();
            case 7:
                return getOutputs();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                getAnnotations().clear();
                getAnnotations().addAll((Collection) newValue);
                return;
            case 3:
                setParent((MSLStructure) newValue);
                return;
            case 1:
                setId((String) newValue);
                return;
            case 4:
                setMapObject((MSLMapping) newValue);
                return;
            case 5:
                // Refinements, children, inputs and outputs are each replaced by clear then
                // addAll; newValue must be a Collection or the cast throws.
                getRefinements().clear();
                getRefinements().addAll((Collection) newValue);
                return;
            // The case order does not matter. Each number is a feature id, and children is feature
            // 2.
            case 2:
                getChildren().clear();
                getChildren().addAll((Collection) newValue);
                return;
            case 6:
                getInputs().clear();
                getInputs().addAll((Collection) newValue);
                return;
            case 7:
                getOutputs().clear();
                getOutputs().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                getAnnotations().clear();
                return;
            case 3:
                // Null is the unset state for the parent, matching the null test eIsSet uses for
                // feature 3.
                setParent((MSLStructure) null);
                return;
            case 1:
                setId(ID_EDEFAULT);
                return;
            case 4:
                setMapObject((MSLMapping) null);
                return;
            case 5:
                getRefinements().clear();
                return;
            case 2:
                getChildren().clear();
                return;
            case 6:
                getInputs().clear();
                return;
            case 7:
                getOutputs().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return annotations != null && !annotations.isEmpty();
            case 3:
                return getParent() != null;
            case 1:
                // Id is set whenever it differs from ID_EDEFAULT, compared with equals unless that
                // default is null.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 4:
                return mapObject != null;
            case 5:
                return refinements != null && !refinements.isEmpty();
            case 2:
                // An empty or never-created list counts as unset for all four list features.
                return children != null && !children.isEmpty();
            case 6:
                return inputs != null && !inputs.isEmpty();
            case 7:
                return outputs != null && !outputs.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

    public boolean accept(MSLVisitor visitor, Object context) {
        // Double dispatch to the visitor's visit method chosen for schema mappings; its result is
        // returned unchanged.
        return visitor.visit(this, context);
    }

}
