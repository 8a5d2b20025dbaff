/*
 * Hides pairs of add and delete deltas that only mirror a change to a single-valued reference.
 * Once the base class has combined composites, getDeltaLists walks the whole delta tree twice.
 * First it collects single-valued reference changes and the opposites of their features. Then it
 * collects adds and deletes on many-valued references whose feature is one of those opposites.
 * hideRedundantDeltas then marks an add and a delete as system deltas when they touch the same
 * feature and the same matched object, and a change to that object's opposite reference explains
 * them.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.impl.DeltaContainerImpl;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsDeltaContainerImpl  extends DeltaContainerImpl implements DeltaContainer{

	public DatatoolsDeltaContainerImpl(Resource base, Resource contributor,
			Matcher matcher) {
		super(base,contributor,matcher);
	}

	@Override
	public void combineComposites(){
		// Redundancy is judged after composites are combined, so the flags are set on the final
		// delta tree.
		super.combineComposites();
		hideRedundantDeltas();
		
	}
	/**
	 * Both passes go breadth-first over a queue and expand each CompositeDelta into its children,
	 * so deltas nested at any depth are found. Results are added to the caller's lists, and
	 * contains checks keep them free of duplicates.
	 */
	protected void getDeltaLists(List<ChangeDelta> changeDeltaList, List<AddDelta> addDeltaList, List<DeleteDelta> deleteDeltaList){
		Queue<Delta> queue = new ArrayDeque<Delta>();
		Set<EReference> changeFeatureSet = new HashSet<EReference>();
		queue.addAll(getDeltas());
		while (!queue.isEmpty()) {
			Delta delta = queue.poll();
			if (delta instanceof ChangeDelta) {
				ChangeDelta cDelta = (ChangeDelta) delta;
				if (changeDeltaList.contains(cDelta)) continue;
				if (!LocationUtil.isReference(cDelta.getChangeLocation())) continue;
				// Only single-valued reference changes are kept, and many-valued changes are
				// skipped. The opposite of the changed feature is the many-valued side where the
				// matching add and delete would show up.
				if (cDelta.getChangeLocation().getFeature().isMany()){
					continue;
				}
				EReference oppositeRef = ((EReference)cDelta.getChangeLocation().getFeature()).getEOpposite();
				changeFeatureSet.add(oppositeRef);
				changeDeltaList.add(cDelta);
			} else if (delta instanceof CompositeDelta) {
				queue.addAll(((CompositeDelta) delta).getDeltas());
			}
		}
		queue = new ArrayDeque<Delta>();
		queue.addAll(getDeltas());
		// The second pass keeps only adds and deletes on many-valued references that are the
		// opposite of a change collected in the first pass. Other list deltas can never be paired,
		// so they are not gathered.
		while (!queue.isEmpty()) {
			Delta delta = queue.poll();
			if (DeltaUtil.isAdd(delta)|| DeltaUtil.isDelete(delta)) {
				ListDelta lDelta = (ListDelta) delta;
				if (!LocationUtil.isReference(lDelta.getLocation())) continue;
				if (!lDelta.getLocation().getFeature().isMany()){
					continue;
				}
				if (!changeFeatureSet.contains(lDelta.getLocation().getFeature())){
					continue;
				}
				if (DeltaUtil.isAdd(delta) && !addDeltaList.contains(delta)) {
					addDeltaList.add((AddDelta) delta);					
				}
				if(DeltaUtil.isDelete(delta) && !deleteDeltaList.contains(delta)) {
					deleteDeltaList.add((DeleteDelta) delta);
				}
			} else if (delta instanceof CompositeDelta) {
				queue.addAll(((CompositeDelta) delta).getDeltas());
			}
		}
		
	}	
	/**
	 * Every add is checked against every delete, and every matching pair against every change, so
	 * the work grows with the product of the three list sizes.
	 */
	protected void hideRedundantDeltas(){
		List<AddDelta> addDeltaList = new LinkedList<AddDelta>();
		List<DeleteDelta> deleteDeltaList = new LinkedList<DeleteDelta>();
		List<ChangeDelta> changeDeltaList = new LinkedList<ChangeDelta>();
		getDeltaLists(changeDeltaList, addDeltaList, deleteDeltaList);
		Iterator iter1 = addDeltaList.iterator();
		while (iter1.hasNext()) {
			AddDelta addDelta = (AddDelta) iter1.next();
			for (Iterator deleteIter = deleteDeltaList.iterator(); deleteIter.hasNext();) {
				DeleteDelta deleteDelta = (DeleteDelta) deleteIter.next();
				EObject addedObject = (EObject) addDelta.getObject();
				Resource contributorResource = addDelta.getContributor();
				EObject deletedObject = (EObject) deleteDelta.getObject();
				Resource baseResource = deleteDelta.getBase();
				// Added objects are matched in the contributor resource and deleted or changed
				// objects in the base. Equal ids mean the same model element seen on both sides.
				String addedObjectId = matcher.getMatchingId(contributorResource,
						addedObject);
				String deletedObjectId = matcher.getMatchingId(baseResource, deletedObject);
				if (addDelta.getLocation().getFeature() == deleteDelta
						.getLocation().getFeature()
						&& addedObjectId.equals(deletedObjectId)) {
					Iterator iterC = changeDeltaList.iterator();
					while (iterC.hasNext()) {
						ChangeDelta changeDelta = (ChangeDelta) iterC.next();
						EObject changedObject = (EObject) changeDelta.getChangedObject();
						Resource changedResource = changeDelta.getBase();
						String changedObjectId = matcher.getMatchingId(changedResource, changedObject);
						// For example, if X's single-valued reference is changed from A to B, X is
						// deleted from A's opposite list and added to B's. Both list deltas then
						// share X's id and the opposite feature, so both are marked as system
						// deltas.
						if (((EReference)changeDelta.getChangeLocation().getFeature()).getEOpposite() == addDelta.getLocation().getFeature() && changedObjectId.equals(addedObjectId)){
							addDelta.setSystemDelta(true);
							deleteDelta.setSystemDelta(true);
						}
					}
				}
			}
		}
	}
}
