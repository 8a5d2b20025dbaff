package com.ibm.datatools.xtools.compare.ui.internal;

import com.ibm.datatools.xtools.compare.ui.internal.strategy.DatatoolsReferenceCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.ReferenceCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilder;
import com.ibm.xtools.comparemerge.emf.delta.impl.ChangeDeltaImpl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Queue;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DatatoolsDeltaGenerator extends DeltaGenerator {

	public DatatoolsDeltaGenerator(String type, Matcher matcher,
			AdapterFactory itemLabelAdapterFactory) {
		super(type, matcher, itemLabelAdapterFactory);
		
		// replace the ReferenceCompositeStrategy with our own extension		
		for (int i = 0; i < compositeDeltaStrategies.size(); i++) {
			if (compositeDeltaStrategies.get(i) instanceof ReferenceCompositeStrategy) { 
				compositeDeltaStrategies.set(i, getDatatoolsReferenceCompositeStrategy());
				break;
			} 
		}
		
	}

	
	protected ReferenceCompositeStrategy getDatatoolsReferenceCompositeStrategy() {
		return new DatatoolsReferenceCompositeStrategy();
	}


	public PrerequisiteBuilder createPrerequisiteBuilder() {
		return new DatatoolsPrerequisiteBuilder(matcher, deltaContainer);	// use own impl
	}

	
	protected DeltaContainer createDeltaContainer(Resource target,
			Resource source, Matcher matcher) {
		return new DatatoolsDeltaContainerImpl(target, source, matcher);	// use own impl
	}

	
	/**
	 * This only addition here is code which enhances base implation 
	 * with handling of ChangeDeltaImpls which have EObject 
	 * as a new value (a value to add to the list in new resource).
	 */
	@Override
	protected void copyAddedObjects(Resource target) {
		
		super.copyAddedObjects(target);
		
		for (ChangeDelta changeDelta : getAllChangeDeltas()) {
			
			// Assumes every ChangeDelta here is a ChangeDeltaImpl; any other implementation would
			// fail the cast.
			List values = ((ChangeDeltaImpl) changeDelta).getInternalDeltaValues();
			
			// dissect all deltas searching for EObject values and relacing them with proper mappings
			ListIterator<Object> it = values.listIterator();
			
			while (it.hasNext()) {
				Object curr = it.next();
				
				if (curr instanceof EObject) {
					EObject eObject = (EObject) curr;

					// Objects copied into the target by the base copy step are found here first,
					// so super.copyAddedObjects must run before this loop.
					EObject updatedValue = (EObject) adder.get(eObject);
				
					// not copied by 'adder': look the object up in the target by its URI fragment
					if (updatedValue == null) {
											
						// An object outside any resource has no URI fragment, so the lookup is
						// skipped and the value stays unreplaced.
						Resource resource = eObject.eResource();
						String id = resource != null ? resource.getURIFragment(eObject) : null;
						updatedValue = id != null ? matcher.find(target, id) : null; 
					}
					
					if(updatedValue != null){
						// Replaces the element in place through the iterator, so the delta's own
						// value list is changed without disturbing the iteration.
						it.set(updatedValue);
					}else{
						// couldn't find appropriate new value to use - write a log
						StringBuilder sb = new StringBuilder(changeDelta.toString());
						sb.append(" : Failed to find appropriate newValue for EObject: ").append(eObject);
						// An unresolved value is only logged as a warning and left pointing at the
						// original object; the merge carries on.
						DatatoolsCompareSupportPlugin.getDefault().writeLog(IStatus.WARNING, 0, sb.toString(), null);
					}
				}
				
			}
			
		}
		
	}

	
	/**
	 * Collects every ChangeDelta breadth-first, flattening nested CompositeDeltas to any depth;
	 * deltas of any other kind are dropped. An empty container yields an empty list.
	 */
	protected List<ChangeDelta> getAllChangeDeltas() {
		
		List<ChangeDelta> result = new ArrayList<ChangeDelta>();
		
		Delta delta;
		Queue<Delta> queue = new ArrayDeque<Delta>();
		queue.addAll(deltaContainer.getDeltas());
		
		while (!queue.isEmpty()) {
			
			delta = queue.poll();
			
			if (delta instanceof ChangeDelta) {
				result.add((ChangeDelta) delta);
			} else if (delta instanceof CompositeDelta) {
				CompositeDelta compDelta = (CompositeDelta) delta;
				queue.addAll(compDelta.getDeltas());
			}
		}
		
		return result;
		
	}
	

}
