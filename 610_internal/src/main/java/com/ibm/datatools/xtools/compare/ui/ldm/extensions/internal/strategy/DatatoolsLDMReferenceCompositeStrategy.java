package com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal.strategy;

import com.ibm.datatools.xtools.compare.ui.internal.strategy.DatatoolsReferenceCompositeStrategy;
import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The reference composite strategy of logical data models: unless the default merge is used, a
 * primary key's relationship ends, an entity's specializations and the parent ends of an entity's
 * relationships do not combine their deltas, as the LDM prerequisite builder leaves them out.
 */
public class DatatoolsLDMReferenceCompositeStrategy extends DatatoolsReferenceCompositeStrategy {

	@Override
	protected boolean shouldSkipReference(EObject object, EReference reference) {
		if (!CompareUtil.isDefaultMerge()) {
			String name = reference.getName();
			if ("relationshipEnds".equals(name) && object instanceof PrimaryKey) { //$NON-NLS-1$
				return true;
			}
			if ("specializations".equals(name) && object instanceof Entity) { //$NON-NLS-1$
				return true;
			}
		}
		return super.shouldSkipReference(object, reference);
	}

	@Override
	protected boolean shouldSkipObject(EObject object, EReference reference, EObject referencedToObj) {
		if (!CompareUtil.isDefaultMerge() && "relationshipEnds".equals(reference.getName()) //$NON-NLS-1$
				&& object instanceof Entity && referencedToObj.eContainer() instanceof Relationship) {
			return ((Relationship) referencedToObj.eContainer()).getParentEnd() == referencedToObj;
		}
		return super.shouldSkipObject(object, reference, referencedToObj);
	}
}
