/*
 * For a table-to-entity transform, the classification on each mapped entity and those on the
 * entity's attributes have their references to outside objects rewritten through the
 * physical-to-logical map. Each mapped value is used directly. An unmapped Dimension reference
 * falls back to the Dimension adapted from the entity mapped to that Dimension's container. Any
 * reference still unresolved is unset.
 */
package com.ibm.datatools.dimensional.ui.transform;

import com.ibm.datatools.transform.post.PostTransformProvider;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Post transform tasks for PDM to LDM transforms
 */
public class PDMPostTransformProvider implements PostTransformProvider {

	public void postTransform(List listOfTables, EObject rootPackage, HashMap physicalToLogicalMap) {
		Iterator iter = listOfTables.iterator();
		while (iter.hasNext()) {
			Table source = (Table)iter.next();
			Entity target = (Entity)(physicalToLogicalMap.get(source));
			// Each listed table is expected to have a mapped entity, but this is only checked when
			// assertions are enabled.
			assert target != null;
			Classification newCl = DimensionalHelper.getClassification(target);
			if (newCl == null) { continue; } // not a dimensional entity
			// resolve external references
			Map<EObject, Collection<EStructuralFeature.Setting>> extReferences = EcoreUtil.ExternalCrossReferencer.find(newCl);
			resolveMapping(extReferences, physicalToLogicalMap);
			EList<Attribute> attributes = target.getAttributes();
			for (Attribute attribute : attributes) {
				Classification classification = DimensionalHelper.getClassification(attribute);
				if (classification == null) { continue; }
				// resolve external references
				extReferences = EcoreUtil.ExternalCrossReferencer.find(classification);
				// Attributes are handled after the entity's own classification, each with its own
				// set of outside references.
				resolveMapping(extReferences, physicalToLogicalMap);
			}
		}
	}
	
	private void resolveMapping(Map<EObject, Collection<EStructuralFeature.Setting>> extReferences, HashMap<?, ?> physicalToLogicalMap) {
        for (EObject key : extReferences.keySet()) {
        	// Each mapped value is taken as a single object, with no list handling, so the cast
        	// requires it to be an EObject or null.
        	EObject refTarget = (EObject)(physicalToLogicalMap.get(key));
        	if (refTarget == null && key instanceof Dimension) {
        		// the external reference was not found from physical-to-logical mapping.
        		// In that case, just fetch the corresponding Dimension
        		// from the target entity.
        		Dimension srcDimension = (Dimension)key;
        		Entity targetEntity = (Entity)physicalToLogicalMap.get(srcDimension.eContainer());
        		if (targetEntity != null) {
        			refTarget = (Dimension)Platform.getAdapterManager().getAdapter(targetEntity, Dimension.class);
        		}
        	}
        	//change the external reference in all the classifications
        	for (EStructuralFeature.Setting setting : extReferences.get(key)) {
        		// Only non-derived, changeable features are touched, and a reference left
        		// unresolved is unset rather than kept pointing into the physical model.
        		if (!setting.getEStructuralFeature().isDerived() && setting.getEStructuralFeature().isChangeable()) {
        			if (refTarget == null) { // Unset all invalid references
        				setting.unset();
        			} else {
        				setting.set(refTarget);
        			}
        		}
        	}
        }
	}
}
