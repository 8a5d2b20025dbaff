// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.ReferenceCompositeStrategy of the compare-merge
// framework (another product, not served): an element added to or removed from a reference that has an opposite is
// grouped with the matching change of the opposite side, as one hidden atomic composite.
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class ReferenceCompositeStrategy implements CompositeDeltaStrategy {

	public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {
		for (Iterator it = new ArrayList(deltaContainer.getDeltas()).iterator(); it.hasNext();) {
			Delta delta = (Delta) it.next();
			if (!(delta instanceof ListDelta) || delta.getParent() != null
					|| LocationUtil.isContainmentReference(((ListDelta) delta).getLocation())
					|| !LocationUtil.isReference(((ListDelta) delta).getLocation())) {
				continue;
			}
			ListDelta listDelta = (ListDelta) delta;
			EReference reference = (EReference) listDelta.getLocation().getFeature();
			EObject owner = listDelta.getLocation().getObject();
			if (reference.getEOpposite() == null || shouldSkipReference(owner, reference)) {
				continue;
			}
			String oppositeId = listDelta.getObjectMatchingId() + '#' + reference.getEOpposite().getName();
			Delta opposite = deltaContainer.getDeltaByLocationId(oppositeId);
			if (opposite == null) {
				opposite = deltaContainer.getDeltaByLocationId(oppositeId + '[' + listDelta.getLocation().getObjectMatchingId() + ']');
			}
			if (opposite != null && opposite != delta && opposite.getParent() == null) {
				List pair = new ArrayList();
				pair.add(delta);
				pair.add(opposite);
				Delta composite = DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
						deltaContainer.getContributor(), pair, true, "EOpposite Reference Composite", //$NON-NLS-1$
						"EOpposite Reference Composite"); //$NON-NLS-1$
				composite.setSystemDelta(true);
				deltaContainer.addDelta(composite);
			}
		}
	}

	/** Whether a reference of the element is left out of the grouping (derived ones are). */
	protected boolean shouldSkipReference(EObject object, EReference reference) {
		return reference.isDerived();
	}
}
