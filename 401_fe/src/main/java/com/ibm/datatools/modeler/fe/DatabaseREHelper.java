/*
 * Merges source EObjects into a target containment tree. createVertex matches children by name
 * under the target parent, recursing into matches and cloning unmatched subtrees; every pair goes
 * into a shared HashMap. createReferencedElements uses that map to find or clone externally
 * referenced objects, build their container chains in the target and copy references for all
 * mapped keys. It therefore needs the createVertex pairs already in the map, which is the order
 * buildVertex uses.
 */
package com.ibm.datatools.modeler.fe;

import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 *
 * This Utility class defines operations which are common to multiple model elements.
 *  
 */
public class DatabaseREHelper {
	
	/**
	 * Handles only ENamedElement children that have a containment feature. In a many-valued
	 * feature the first same-named element is the match; a single-valued slot is replaced by a
	 * clone when its current name differs.
	 */
	public void createVertex(EObject parent, EObject child, HashMap map) {
		Vector vec = new Vector();
		ContainmentService service = ContainmentServiceImpl.INSTANCE;

		ENamedElement obj = null;
		if( child instanceof ENamedElement ) {
			obj =  (ENamedElement)child; 
			EObject likeChild = null;
			EStructuralFeature feature = service.getContainmentFeature(obj);
			if( feature == null ) 
				return;
			
			if( feature.isMany() ) {
				Collection l = (Collection)parent.eGet(feature);
				Iterator it = l.iterator();
			
				// find same EObject in parent
				while( it.hasNext() ) {
					EObject c = (EObject)it.next();
					if(!(c instanceof ENamedElement)) continue;
					String name = ((ENamedElement)c).getName();
					String childName = obj.getName();
					
					// When the list holds at least one named element, a nameless child ends the
					// method without being cloned; an empty list lets it fall through to cloning.
					if(childName == null) return;
					if( name != null && name.equals(childName) ) {
						likeChild = c; 
						map.put(child, likeChild);
						break;
					}
				}
				if( likeChild == null ) {// need to clone 
					EObject clonedObj = cloneObject(obj, map);
					if( clonedObj != null ) 
						l.add(clonedObj);
				}
			} else {
				Object c = parent.eGet(feature);
				// An empty slot (null) or a value that is not named is left unchanged, and no
				// clone is set.
				if(c instanceof ENamedElement) {
					String name = ((ENamedElement)c).getName();
					String childName = obj.getName();
					
					if( name != null && name.equals(childName)) {
						likeChild = (EObject)c;
						map.put(child, likeChild);
					}
					else {
						EObject clonedObj = cloneObject(obj, map);
						if( clonedObj != null ) {
							parent.eSet(feature, clonedObj );
						}
					}
				}
			}
			
			// Only matched children are recursed into, because a clone already carries its whole
			// contained subtree.
			if(likeChild != null) {
				Collection coll =  service.getContainedElements(child);
				Iterator it = coll.iterator();			
				while( it.hasNext() ) {
					EObject c = (EObject)it.next();
					createVertex(likeChild, c, map);
				}
			}
		}
	}
	
	public void createReferencedElements(EObject root, EObject child, HashMap map) {
		List containers = new LinkedList();
		ContainmentService service = ContainmentServiceImpl.INSTANCE;
		EObject sourceRoot = service.getRootElement(child);
		// Mapping the source root to the target root makes references to the source root resolve
		// to the target.
		map.put(sourceRoot, root);
		
		Collection coll = CloneUtil.findAllRequiredExternalReferencedObjects(child,map);
		Iterator it = coll.iterator();
		while(it.hasNext()) {
			EObject o1 = (EObject)it.next();
			CloneUtil.findOrCloneExternalObject(o1, root, containers, map);
		}

		Iterator iter = coll.iterator();
		while(iter.hasNext()) {
			EObject o1 = (EObject)iter.next();
			// Each referenced element is tried on its own; a failure is swallowed so the remaining
			// elements are still placed.
			try {
				createHierarchy(o1, root, map);
			} catch (Exception e) {
				// skip elements whose hierarchy can't be built
			}
		}

		// Iterates over a snapshot of the keys, so entries added to the map by copyReference
		// cannot disturb the loop.
		List keySet = new LinkedList(map.keySet());
		it = keySet.iterator();
		while(it.hasNext()) {
			CloneUtil.copyReference(map, (EObject)it.next(), true);
		}	
	}
	
	/**
	 * Walks up from the source, collecting containers until one has a class assignable to the
	 * target's class. If the source itself matches, the list is empty and the source is resolved
	 * directly; otherwise the collected chain is rebuilt under the target.
	 */
	protected EObject createHierarchy(EObject source, EObject target, HashMap map) throws Exception {
		EObject container;
		ContainmentService service = ContainmentServiceImpl.INSTANCE;

		// First find is there a target container for the same currentObject
		List list = new ArrayList();
	
		// If no ancestor matches, the list holds the entire chain up to the root.
		for (container = source; container != null; container = (EObject)service.getContainer(container)) {
			if ( target.getClass().isAssignableFrom(container.getClass())) {
				break;
			}
			list.add(container);
		}
		
		if (list.isEmpty()) {
			return createChild(target, source, map);
		}
		else {
			EObject obj = createHierarchy(target, list, map);
			// always need to copy reference
			CloneUtil.copyReference(map, source, false);
			return obj;
		}
	}

	/**
	 * Walks the list from its end, the outermost container, inward: for a list of column, table,
	 * schema it visits schema, then table, then column, reusing same-named children and creating
	 * missing ones.
	 */
	private EObject createHierarchy(EObject topContainer, List list, HashMap map) {
		EObject currentContainer = topContainer;

		EObject child;
		EObject temp;
		for (int i = list.size(); --i >= 0;) {
			child = (EObject) list.get(i);
			if ((temp = containCurrent(currentContainer, child)) == null) {
				currentContainer = createChild(currentContainer, child, map);
			}
			else {			
				map.put(child, temp);
				currentContainer = temp;
			}
		}
		return currentContainer;
	}

	// check if the currentObject is contained in the container object
	private EObject containCurrent(EObject container, EObject child) {
		// Name matching works only for many-valued (EList) features; a single-valued feature or a
		// nameless child always yields null.
		ContainmentService service = ContainmentServiceImpl.INSTANCE;
		EStructuralFeature feature = service.getContainmentFeature(child);
		if (feature == null)
			return null;

		Object childCollection = container.eGet(feature);
		if ((childCollection instanceof EList) && (child instanceof ENamedElement)) {
			String childName = ((ENamedElement) child).getName();
			if (childName == null)
				return null;
			Iterator iterator = ((EList) childCollection).iterator();
			EObject current;
			while (iterator.hasNext()) {
				current = (EObject)iterator.next();
				if ((current instanceof ENamedElement) && childName.equals(((ENamedElement) current).getName())) {
					return current;
				}
			}
		}
		return null;
	}

	private EObject createChild(EObject container, EObject child, HashMap map) {
		// Returns whatever copyReference leaves in the map for the child, or null if there is no
		// entry.
		CloneUtil.copyReference(map, child, false);
		return (EObject)map.get(child);
	}
	
	private EObject cloneObject(EObject obj, HashMap map) {
		// Every pair from the cloned hierarchy goes into the shared map, so later reference
		// copying can find clones of nested elements.
		Map clonedMap = CloneUtil.cloneContainmentHierarchy(obj, new LinkedList());
		map.putAll(clonedMap);
		return (EObject)map.get(obj);
	}
	
	private EObject findObjectLike(EObject container, EObject object ) {
		ContainmentService service = ContainmentServiceImpl.INSTANCE;
		EObject currentContainer = container;
	
		// First find is there a target container for the same currentObject
		List list = new ArrayList();

		for (; currentContainer != null; currentContainer = (EObject)service.getContainer(currentContainer)) {
			if ( object.getClass().isAssignableFrom(currentContainer.getClass()) ) {
				break;
			}
			list.add(container);
		}
			
		// still need to find the parent;
		currentContainer = container;
		
		EObject child;
		EObject temp;
		// Returns the first list entry that has no same-named match under the current container,
		// or null once every entry is matched.
		for (int i = list.size(); --i >= 0;) {
			child = (EObject) list.get(i);
			if ((temp = containCurrent(currentContainer, child)) == null) {
				return child;
			}		
			currentContainer = temp;
		}
		
		return null;
	}
}
