// Stand-in for com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictAnalyzer of the compare-merge framework
// (another product, not served): the conflicts between the deltas of two contributors from a common ancestor, by its
// strategies in order: both change one feature of an element to different values; one deletes an element the other
// changes, or adds to, or inside.
package com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

public class ConflictAnalyzer {

	protected String resourceType;
	protected Matcher matcher;
	protected Resource[] contributors;
	protected DeltaContainer[] deltaContainers;
	protected List conflictStrategies = new ArrayList();

	public void init(String resourceType, Matcher matcher, Resource[] contributors, DeltaContainer[] deltaContainers) {
		this.resourceType = resourceType;
		this.matcher = matcher;
		this.contributors = contributors;
		this.deltaContainers = deltaContainers;
		conflictStrategies.clear();
		conflictStrategies.add(new ChangeChangeConflictStrategy());
		conflictStrategies.add(new DeleteConflictStrategy());
	}

	public ConflictContainer analyze() {
		ConflictContainer results = new ConflictContainer();
		if (deltaContainers == null || deltaContainers.length < 2) {
			return results;
		}
		for (Iterator it = conflictStrategies.iterator(); it.hasNext();) {
			if (!((ConflictStrategyImpl) it.next()).analyze(matcher, results, deltaContainers[0], deltaContainers[1])) {
				break;
			}
		}
		return results;
	}

	private static class ChangeChangeConflictStrategy extends ConflictStrategyImpl {
		public boolean analyze(Matcher matcher, ConflictContainer results, DeltaContainer left, DeltaContainer right) {
			Map leftChanges = new HashMap();
			for (Iterator it = left.getDeltas(DeltaType.CHANGE_DELTA_LITERAL).iterator(); it.hasNext();) {
				ChangeDelta delta = (ChangeDelta) it.next();
				leftChanges.put(delta.getChangeLocation().getId(), delta);
			}
			for (Iterator it = right.getDeltas(DeltaType.CHANGE_DELTA_LITERAL).iterator(); it.hasNext();) {
				ChangeDelta delta = (ChangeDelta) it.next();
				ChangeDelta other = (ChangeDelta) leftChanges.get(delta.getChangeLocation().getId());
				if (other != null && !same(matcher, other.getNewValue(), delta.getNewValue())) {
					createConflict(results, other, delta);
				}
			}
			return true;
		}

		private static boolean same(Matcher matcher, Object a, Object b) {
			if (a instanceof EObject && b instanceof EObject) {
				String idA = matcher.getMatchingId(((EObject) a).eResource(), (EObject) a);
				return idA != null && idA.equals(matcher.getMatchingId(((EObject) b).eResource(), (EObject) b));
			}
			return a == null ? b == null : a.equals(b);
		}
	}

	private static class DeleteConflictStrategy extends ConflictStrategyImpl {
		public boolean analyze(Matcher matcher, ConflictContainer results, DeltaContainer left, DeltaContainer right) {
			find(matcher, results, left, right, true);
			find(matcher, results, right, left, false);
			return true;
		}

		private void find(Matcher matcher, ConflictContainer results, DeltaContainer deleting, DeltaContainer other,
				boolean deletingIsLeft) {
			for (Iterator it = deleting.getDeltas(DeltaType.DELETE_DELTA_LITERAL).iterator(); it.hasNext();) {
				ListDelta delete = (ListDelta) it.next();
				if (!LocationUtil.isResource(delete.getLocation()) && !LocationUtil.isContainmentReference(delete.getLocation())) {
					continue;
				}
				String deletedId = delete.getObjectMatchingId();
				for (Iterator o = other.getDeltas(DeltaType.CHANGE_DELTA_LITERAL).iterator(); o.hasNext();) {
					conflict(matcher, results, delete, (Delta) o.next(), deletedId, deletingIsLeft);
				}
				for (Iterator o = other.getDeltas(DeltaType.ADD_DELTA_LITERAL).iterator(); o.hasNext();) {
					conflict(matcher, results, delete, (Delta) o.next(), deletedId, deletingIsLeft);
				}
			}
		}

		/** The other delta's element (a change's) or place (an addition's) is the deleted element or inside it. */
		private void conflict(Matcher matcher, ConflictContainer results, ListDelta delete, Delta delta, String deletedId,
				boolean deletingIsLeft) {
			String id = delta instanceof ChangeDelta ? delta.getAffectedObjectMatchingId()
					: ((ListDelta) delta).getLocation().getObjectMatchingId();
			for (EObject element = matcher.find(delete.getBase(), id); element != null; element = element.eContainer()) {
				if (deletedId.equals(matcher.getMatchingId(delete.getBase(), element))) {
					if (deletingIsLeft) {
						createConflict(results, delete, delta);
					} else {
						createConflict(results, delta, delete);
					}
					return;
				}
			}
		}
	}
}
