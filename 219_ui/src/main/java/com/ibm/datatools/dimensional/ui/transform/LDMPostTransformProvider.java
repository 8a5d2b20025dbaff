/*
 * After an entity-to-table transform, this repoints the dimensional classifications of each
 * produced table, and of its columns, from source model objects to their transformed counterparts.
 * postTransform looks up each entity's table in the logical-to-physical map. It then hands each
 * classification to resolveMapping, together with the references that classification holds to
 * objects outside itself. resolveMapping replaces each referenced object with its mapped value,
 * choosing among a list of columns by owning table. If there is no mapped value, it falls back to
 * the Dimension adapted from the mapped container, and it unsets references it cannot resolve.
 */
package com.ibm.datatools.dimensional.ui.transform;

import com.ibm.datatools.transform.post.PostTransformProvider;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Post transform tasks for LDM to PDM transforms
 */
public class LDMPostTransformProvider implements PostTransformProvider {

	public void postTransform(List entityList, EObject database, HashMap logicalToPhysical) {
		Iterator iter = entityList.iterator();
		while (iter.hasNext()) {
			Entity source = (Entity)iter.next();
			Table target = (Table)(logicalToPhysical.get(source));
			// Entities with no mapped table leave nothing to fix, and tables without a
			// classification are skipped in the same way.
			if (target == null) { continue; }
			Classification newCl = DimensionalHelper.getClassification(target);
			if (newCl == null) { continue; }
			// The result maps each object outside the classification's containment tree to the
			// settings inside that tree which reference it.
			Map<EObject, Collection<EStructuralFeature.Setting>> extReferences = EcoreUtil.ExternalCrossReferencer.find(newCl);
			resolveMapping(newCl, extReferences, logicalToPhysical);
			EList<Column> columns = target.getColumns();
			for (Column column : columns) {
				Classification classification = DimensionalHelper.getClassification(column);
				if (classification == null) { continue; }
				// resolve external references
				extReferences = EcoreUtil.ExternalCrossReferencer.find(classification);
				resolveMapping(classification, extReferences, logicalToPhysical);
			}
		}
	}
	
	private void resolveMapping(Classification newCl,
			Map<EObject, Collection<EStructuralFeature.Setting>> extReferences, HashMap<?, ?> logicalToPhysical) {
        for (EObject key : extReferences.keySet()) {
        	Object ref = logicalToPhysical.get(key);
        	//resolve the external reference that needs to be replaced
        	EObject refTarget = null;
        	if (ref instanceof List) {
        		List<?> refs = (List<?>)ref;
        		for (Object o: refs) {
        			if (o instanceof Column) {
        				Column column = (Column)o;
        				// pick the column that belongs to the classified table
        				if (column.getTable() == newCl.eContainer() || (newCl.eContainer() instanceof Column && column.getTable() == ((Column)newCl.eContainer()).getTable())) {
        					refTarget = column;
        					break;
        				}
        			}
            	}
        	} else if (ref instanceof EObject) {
        		refTarget = (EObject)ref;
        	}

        	if (refTarget == null && key instanceof Dimension) {
        		// the external reference was not found from logical-to-physical mapping.
        		// In that case, just fetch the corresponding Dimension
        		// from the target table.
        		Dimension srcDimension = (Dimension)key;
        		Table targetTable = (Table)logicalToPhysical.get(srcDimension.eContainer());
        		if (targetTable != null) {
        			refTarget = (Dimension)Platform.getAdapterManager().getAdapter(targetTable, Dimension.class);
        		}

        	}
        	//change the external reference in all the classifications
        	for (EStructuralFeature.Setting setting : extReferences.get(key)) {
        		// Derived or unchangeable features are left as they are, since they cannot be set
        		// or unset.
        		if (!setting.getEStructuralFeature().isDerived() && setting.getEStructuralFeature().isChangeable()) {
        			// A reference with no counterpart is cleared rather than left pointing into
        			// the logical model.
        			if (refTarget == null) { //By default, unset all invalid references
        				setting.unset();
        			} else {
        				setting.set(refTarget);
        			}
        		}
        	}
        }
	}

}
