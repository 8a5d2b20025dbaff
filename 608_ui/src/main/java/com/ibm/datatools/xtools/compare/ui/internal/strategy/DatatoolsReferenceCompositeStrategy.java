package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.ReferenceCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.ObjectToListMap;
import com.ibm.xtools.comparemerge.emf.delta.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The purpose of this class is to override the base functionality and referencing foreign keys,
 * base tables, and primary keys. Otherwise, the behavior is the same as the parent class.
 *
 */
public class DatatoolsReferenceCompositeStrategy extends ReferenceCompositeStrategy {
	
	protected DeltaContainer deltaContainer = null;
	Matcher matcher = null;
	Resource resource = null;
	protected List discoveredDependentDeltas = null;
	EObject affectedObject = null;
	
	public void generateComposites(DeltaContainer newDeltaContainer, Matcher newMatcher) {
		
		// A composite needs at least two deltas, so smaller containers are left untouched.
		if ( newDeltaContainer.getDeltas().size() < 2 ) {
			return;
		}
		this.deltaContainer = newDeltaContainer;
		this.matcher = newMatcher;
		ObjectToListMap deltaToDependentsMap = new ObjectToListMap();

		// Step through all deltas and process references
		
		Iterator i = deltaContainer.getDeltas().iterator();
		while (i.hasNext()) {
			Delta delta = (Delta) i.next();

			// Each delta starts its own group seeded with itself; the group is kept only if
			// something else is found.
			this.discoveredDependentDeltas = new ArrayList();
			this.discoveredDependentDeltas.add(delta);

			// Process deltas which are either list add or delete and resolve object references on them
			if (DeltaUtil.isList(delta)
					&& (DeltaUtil.isAdd(delta) || DeltaUtil.isDelete(delta))) {
				ListDelta listDelta = (ListDelta) delta;

				// Initialize memo variables for this iteration
				this.resource = DeltaUtil.isAdd(listDelta) ? 
						listDelta.getContributor() : 
						listDelta.getBase();

				// If it is an attribute, then it does not need to be processed
				if ( LocationUtil.isAttribute(listDelta.getLocation()) ) {
				    continue;
				} 
				
				// If it is a resource or a containment add or delete, then we
				// collect the following deltas:
				// 		all add and delete deltas contained in this
				//      all outgoing references from the affected object
				//      all outgoing references from all contained objects
				if ( LocationUtil.isResource(listDelta.getLocation()) || LocationUtil.isContainmentReference(listDelta.getLocation()) ) {
				    this.affectedObject = (EObject) listDelta.getObject();
				    collectContainerReferencedObjectDeltas(this.affectedObject);
				    
				    TreeIterator iterator = this.affectedObject.eAllContents();
				    // Contained objects that have no add or delete delta of their own still have
				    // their outgoing references collected here.
				    while(((Iterator)iterator).hasNext()) {
				        EObject containedObject = (EObject) ((Iterator)iterator).next();
				        
				        String objectMatchingId = matcher.getMatchingId(resource, containedObject);
				        Delta containedDelta = this.deltaContainer.getDeltaByObjectId(objectMatchingId);
				        if (containedDelta == null
				                || (containedDelta.getType() != DeltaType.ADD_DELTA_LITERAL
				                && containedDelta.getType() != DeltaType.DELETE_DELTA_LITERAL)) {
				            collectContainerReferencedObjectDeltas(containedObject);
				        }
				    }
				    // Reset so that collectReferencedObjectDelta stops excluding this object's
				    // subtree for later deltas.
				    this.affectedObject = null;
				    
				} else {
				    // If it is a list delta, collect the following deltas:
				    // 		all opposite reference deltas and opposite composite of this object
				    Location location = listDelta.getLocation();
				    EReference reference = (EReference) location.getFeature();
				    if (reference.isChangeable() && reference.getEOpposite() != null) {
				        // Transient references stay in the group but are hidden from the user.
				        if (reference.isTransient()) {
				            // Don't give user option for transient references,
				            // hide the destination's reference delta 
				            listDelta.setSystemDelta(true);
				        }
				        
				        // Opposite references that cross into another resource are not grouped;
				        // the continue also skips the reset of resource and the group.
				        if (ResourceUtil.isCrossResource(this.resource, (EObject)listDelta.getObject())) {
				            // Don't put opposite reference for listDelta in compostie delta
				            continue;
				        } else {
				            
				            // Collect deltas which reference to/from this object are there in
				            // the resource
				            collectMoveObjectDelta(listDelta);
				            collectReferencedObjectDelta((EObject)listDelta.getObject());

				            // Collect opposite reference delta
				            EReference eopposite = reference.getEOpposite();
				            collectEOppositeReferenceDelta(listDelta.getObjectMatchingId(), eopposite, location.getObjectMatchingId());
				        }
				    }
				}
				
				// A group holding only the seed delta adds nothing and is dropped.
				if (this.discoveredDependentDeltas.size() > 1){
					List dependentDeltas = deltaToDependentsMap.getList(listDelta);
					dependentDeltas.addAll(discoveredDependentDeltas);
				}
				
				this.resource = null;
				this.discoveredDependentDeltas = null;
			}
		}

		// At this point the dependent deltas are identified for corresponding ListDeltas. However, we need
		// further combining of these groups so that other ListDeltas depending on these groups are also included.
		List reducedDependentDeltas = new ArrayList(); 
		// Groups may overlap; combining merges any that share a delta so each delta ends up in
		// exactly one composite.
		Iterator i1 = deltaToDependentsMap.getMap().values().iterator();
		while (i1.hasNext()) {
			List dependentDeltas = (List) i1.next();
			combine(dependentDeltas, reducedDependentDeltas);
		}
		
		/*
		 * Step through all collected groups and create a composite delta on
		 * each one.
		 * 
		 * We know that each of these groups is complete so just add the composite deltas for all of them
		 */
		Iterator i2 = reducedDependentDeltas.iterator();
		while (i2.hasNext()) {

			Set dependentDeltas =(Set) i2.next();
			// Hide any list delta @ resource level which is contained in other member list deltas @ resource level be it be system delta
			ArrayList list = new ArrayList(dependentDeltas);
			// Redundant resource deletes are hidden before non-resource deletes are handled, as
			// that order decides which delta stays visible.
			hideRedudantDeltas(list);

			// Hide the non-resource delete deltas of objects which are also deleted @ resource level
			hideNoneResourceDeltas(list);
			
			// Every composite is marked atomic, so its members are merged together.
			Delta compositeDelta = DeltaFactory.eINSTANCE.createCompositeDelta(
					this.deltaContainer.getBase(), this.deltaContainer.getContributor(),
					list, true, "EOpposite Reference Composite", "EOpposite Reference Composite");

			// Don't give user option for this composite delta
			compositeDelta.setSystemDelta(true); 
			this.deltaContainer.addDelta(compositeDelta);
		}
		
		// The fields hold state for one run only and are cleared so no container or matcher is
		// kept afterwards.
		this.deltaContainer = null;
		this.matcher = null;
	}
	
	/**
     * Hide any the contained delete list delta @ resource level
     * if some other list delta exists in resource that is containing this delta 
     * @param list The list of delta in which we will be looking for delta to be hidden
     */
    protected void hideRedudantDeltas(ArrayList list){
  	
    	Iterator i = list.iterator();
        while(i.hasNext()){
            Delta delta = (Delta)i.next();
            if (!(delta instanceof ListDelta)){
                continue;
            }

            ListDelta listDelta = (ListDelta) delta;
            // If we have encountered a delete list delta @ resource level
            if (DeltaUtil.isDelete(listDelta) && LocationUtil.isResource(listDelta.getLocation())){
                Object obj = listDelta.getObject();
                
                Iterator j = list.iterator();
                while(j.hasNext()){
                    Delta delta2 = (Delta)j.next();
                    if (!(delta2 instanceof ListDelta)){
                        continue;
                    }

                    ListDelta listDelta2 = (ListDelta) delta2;
                    // If this is also a list delta and if this delta is also a delete list delta @ resource level
                    if (DeltaUtil.isDelete(listDelta2) && LocationUtil.isResource(listDelta2.getLocation())){
                        Object obj2 = listDelta2.getObject();
                        
                        // If obj2 contains obj then make the list delta related to obj as submerged delta
                        if (EMFUtilities.isContained((EObject) obj2,(EObject) obj)){
                        		// If the delta is not conflicting, hide it
                        		if (!listDelta.isConflicting()){
                        			listDelta.setSystemDelta(true);
                        		}
                        }
                    }
                }
            }
        }
    }
    
    /**
     *  For each delete list delta @ resource level, hide the non-resource delete
     *  list deltas of the same object. If such a delta is conflicting, hide the
     *  delete list delta @ resource level instead, unless that one is conflicting too.
     *  
     * @param list The list of delta in which we will be looking for delta to be hidden
     */
    protected void hideNoneResourceDeltas(ArrayList list){
  	
    	Iterator i = list.iterator();
        while(i.hasNext()){
            Delta delta = (Delta)i.next();
            if (!(delta instanceof ListDelta)){
                continue;
            }

            ListDelta listDelta = (ListDelta) delta;
            // If we have encountered a delete list delta @ resource level
            if (DeltaUtil.isDelete(listDelta) && LocationUtil.isResource(listDelta.getLocation())){
                Object obj = listDelta.getObject();
                
                Iterator j = list.iterator();
                while(j.hasNext()){
                    Delta delta2 = (Delta)j.next();
                    if (!(delta2 instanceof ListDelta)){
                        continue;
                    }

                    ListDelta listDelta2 = (ListDelta) delta2;

                    Object obj2 = listDelta2.getObject();
                    
                    // Compared by identity, so only deltas about the very same object instance
                    // qualify.
                    if (obj2 == obj)
                    {
                        if (DeltaUtil.isDelete(listDelta2)
                                && !LocationUtil.isResource(listDelta2.getLocation()))
                        {
                            if (!listDelta2.isConflicting())
                            {
                                listDelta2.setSystemDelta(true);
                            }
                            else
                            {
                                // When the non-resource delete conflicts, it stays visible and the
                                // resource-level delete is hidden instead; if both conflict,
                                // neither is hidden.
                                if (!listDelta.isConflicting())
                                {
                                    listDelta.setSystemDelta(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Gathers other list deltas on the same feature and object id, such as the delete and add pair
     * of a move.
     */
    protected void collectMoveObjectDelta(ListDelta delta) {
        
        Iterator i = deltaContainer.getDeltas().iterator();
        while ( i.hasNext() ) {
            Object obj = i.next();
            if (obj instanceof ListDelta) {
                ListDelta existDelta = (ListDelta) obj;
                // Feature is compared by identity; the delta itself is excluded so it is not added
                // twice.
                if (existDelta != delta && existDelta.getLocation().getFeature() == delta.getLocation().getFeature()) {
                    if (existDelta.getObjectMatchingId().equals(delta.getObjectMatchingId())) {
                        this.discoveredDependentDeltas.add(existDelta);
                    }
                }
            }
        }
    }
	
	private void collectContainerReferencedObjectDeltas(EObject object) {

		Iterator i = object.eClass().getEAllReferences().iterator();
		while (i.hasNext()) {
			EReference reference = (EReference) i.next();
			
			// Only non-containment, changeable references are followed
			if (reference.isContainment() || !reference.isChangeable()) {
			    continue;
			}
			
			// Only references with an opposite are followed, as only those produce a matching
			// reverse delta.
			if (object.eIsSet(reference) && reference.getEOpposite() != null) {
				
			    if (shouldSkipReference(object, reference )) {
			        continue;
			    }

			    // Collect the objects referenced through this reference
			    List referencedObjects = new ArrayList<EObject>();
				if (reference.isMany()) {
					// Passing false avoids resolving proxies, so references into unloaded
					// resources are not loaded here.
					List list = (List) object.eGet(reference, false);
					Iterator h = list.iterator();
					while (h.hasNext()) {
						EObject referencedObj = (EObject) h.next();
						if ( !shouldSkipObject( object, reference, referencedObj ) ) {
						    referencedObjects.add(referencedObj);
						}
					}
				} else {
					EObject obj = (EObject) object.eGet(reference, false);
					if (obj != null) {
					    // Transient reference is skipped if the referenced object is not in a resource (eResource is null)
					    if (!reference.isTransient() || obj.eResource() != null) {
					        referencedObjects.add(obj);
					    }
					}
				}

				for (Iterator j = referencedObjects.iterator(); j.hasNext();) {
					EObject referencedObject = (EObject) j.next();
					
					// The referenced object may reference to the object in different resource.
					// If it is, we will not collect the potential deltas involved in this action
					if (ResourceUtil.isCrossResource(this.resource, referencedObject)) {
						continue;
					}

					// Children are handled through the containment walk, not as referenced
					// objects.
					if (referencedObject.eContainer() == object) {
					    continue;
					}
					
					// Collect referenced object delta which has the opposite reference delta between the two
					collectReferencedObjectDelta(referencedObject);
					
					// Collect opposite reference delta
					EReference eopposite = reference.getEOpposite();
					String referencedObjectMatchingId = matcher.getMatchingId(resource, referencedObject);
					String objectMatchingId = matcher.getMatchingId(resource, object);
					collectEOppositeReferenceDelta(referencedObjectMatchingId, eopposite, objectMatchingId);
				}
			}
		}
	}
	
	private void collectReferencedObjectDelta(EObject referencedObject) {
	    
	    // If the referenced object is the affected object or is contained in it,
	    // then there is no need to resolve dependent deltas.
	    if (this.affectedObject != referencedObject &&
	            (this.affectedObject == null || !EcoreUtil.isAncestor(this.affectedObject, referencedObject))) {
	        String referencedObjectMatchingId = matcher.getMatchingId(resource, referencedObject);

	        // Collect referenced object delta
	        Delta dependentDelta = deltaContainer.getDeltaByObjectId(referencedObjectMatchingId);
	        if (dependentDelta != null && (DeltaUtil.isAdd(dependentDelta) || DeltaUtil.isDelete(dependentDelta))) {
	            this.discoveredDependentDeltas.add(dependentDelta);
	        }

	        // Collect container objects delta from child up to the top of the resource boundary
	        EObject container = referencedObject.eContainer();
	        boolean done = false;
	        // Walks up the containers and stops at the first one with any delta; that delta is
	        // added only when it is an add or delete.
	        while (!done) {
	            if (container == null) {
	                done = true;
	            } else {
	                String containerMatchingId = matcher.getMatchingId(resource, container);
	                dependentDelta = deltaContainer.getDeltaByObjectId(containerMatchingId);
	                if (dependentDelta == null) {
	                    container = container.eContainer();
	                } else {
	                    if (dependentDelta != null && (DeltaUtil.isAdd(dependentDelta) || DeltaUtil.isDelete(dependentDelta))) {
	                        this.discoveredDependentDeltas.add(dependentDelta);
	                    }
	                    done = true;
	                }
	            }
	        }
	    }
	}
	
	private void collectEOppositeReferenceDelta(String objectMatchingId, EReference reference, String referencedObjectMatchingId) {

		// Both ids are resolved in the current resource; a null result would fail on eGet.
		EObject object = matcher.find(resource, objectMatchingId);
		EObject referencedObject = matcher.find(resource, referencedObjectMatchingId);

		int index = 0;
		Object value = object.eGet(reference, false);
		if (reference.isMany()) {
			// For many-valued references the location index is the target's position; if absent it
			// is -1 and no delta will match.
			index = ((List) value).indexOf(referencedObject);
		}
		Location location = DeltaFactory.eINSTANCE.createEObjectLocation(object,
				objectMatchingId, reference, index, referencedObjectMatchingId);
		Delta oppositeDelta = deltaContainer.getDeltaByLocationId(location.getId());
		if (oppositeDelta != null) {
			discoveredDependentDeltas.add(oppositeDelta);
		}
	}
	
	// Combine the new series of deltas with any other existing sets which contain one or more
	// of them. This method ensures at the end of the group will be mutually exclusive.
	// 
	// The reducedDependentDeltas list contains a list of sets. The sets are mutually exclusive
	// in terms of their members, i.e. each set has items that aren't contained in any other set.
	private void combine(List dependentDeltas, List reducedDependentDeltas) {

		// Collects every existing set that shares at least one delta with the new group.
		List commonSets = new ArrayList();
		Iterator i = reducedDependentDeltas.iterator();
		while (i.hasNext()) {
			Set deltaSet = (Set) i.next();
			Iterator j = dependentDeltas.iterator();
			while (j.hasNext()) {
				Delta delta = (Delta) j.next();
				if (deltaSet.contains(delta)) {
					commonSets.add(deltaSet); // Member has common delta, collect the set
					break;
				}
			}
		}

		// With no overlap the group becomes a new set; HashSet drops duplicate deltas.
		if (commonSets.isEmpty()) { // Not found common preexisting delta set, just add them
			reducedDependentDeltas.add(new HashSet(dependentDeltas));
			return;
		}

		// Found one or more existing sets in the reduced collection containing at least one of the
		// deltas in this new series.

		// Combine all preexisting sets into this unique set
		Set union = new HashSet(dependentDeltas);
		Iterator i1 = commonSets.iterator();
		while (i1.hasNext()) {
			Set commonSet = (Set) i1.next();
			union.addAll(commonSet);
			
			// Delete the entry from the collection and add the new union set for adding
			reducedDependentDeltas.remove(commonSet); 
		}
		reducedDependentDeltas.add(union);
	}
	
	/**
	 * Unless the default merge is used, skip the references between tables,
	 * foreign keys and primary keys.
	 */
    @Override
    protected boolean shouldSkipReference(EObject object, EReference reference) {
    	
    	// If default merge then obey what parent says.
    	if ( CompareUtil.isDefaultMerge()) {
    		// With default merge, all references are followed exactly as the parent class decides.
    		return super.shouldSkipReference(object,reference);
    	}
    	
        String referenceName = reference.getName();
        
        // Skip BaseTable.referencingForeignKeys to avoid combining ForeignKey deltas and table deltas.
        if ("referencingForeignKeys".equals(referenceName) && object instanceof BaseTable) {
            return true;
        }
        
        // Skip ForeignKey.referencedTable to avoid combining Table deltas and ForeignKey deltas
        if ("referencedTable".equals(referenceName) && object instanceof ForeignKey) {
            return true;
        }

        // Skip ForeignKey.uniqueConstraint to avoid combining PrimaryKey deltas and ForeignKey deltas
        if ("uniqueConstraint".equals(referenceName) && object instanceof ForeignKey) {
            return true;
        }
        
        // Skip PrimaryKey.ForeignKey to avoid combining PrimaryKey deltas and ForeignKey deltas 
        if ("ForeignKey".equals(referenceName) && object instanceof PrimaryKey) {
            return true;
        }

    	return super.shouldSkipReference(object,reference);
    }

	/**
	 * Hook for subclasses; returning true stops a target of a many-valued reference from being
	 * collected.
	 */
	protected boolean shouldSkipObject(EObject object, EReference ref,
			EObject referencedToObj) {
		return false;
	}
}
