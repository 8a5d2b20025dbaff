/*
 * Supplies the EMF edit view of an MSL structure and keeps a parallel tree of Mapping objects in
 * step with the structure tree. When a mapping specification is added under a structure,
 * handleNotification creates an MSLMapping peer for it and nests that peer under the parent's peer
 * or under the mapping root. It then resolves marked paths and rewrites namespace paths. On
 * removal it disconnects the child and drops the peer from its parent mapping. reconnectLayer1
 * rebuilds the same links upward from one specification, copying resolved path objects into the
 * mapping's inputs and outputs.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLStructureImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.mapping.Mapping;

public class MSLStructureItemProvider extends MSLComponentItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	private static final boolean debug = false;

	public MSLStructureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * @param object
	 * @return List
	 */
	public List getPropertyDescriptors(Object object) {
		// Cached like the other descriptor list: the superclass call creates and fills the list,
		// and the id descriptor is appended only on the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addIdPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * @param object
	 */
	protected void addIdPropertyDescriptor(Object object) {
		// The id is settable, single-line and unsorted, with the generic value icon and no
		// category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_MSLStructure_id_feature"), getString("_UI_PropertyDescriptor_description", "_UI_MSLStructure_id_feature", "_UI_MSLStructure_type"), MSLPackage.Literals.MSL_STRUCTURE__ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * @param object
	 * @return Collection
	 */
	public Collection getChildrenFeatures(Object object) {
		// On first use, adds the children reference to the inherited children-feature list, so
		// nested structures show as tree children. Later calls reuse the cached collection.
		if ( childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MSLPackage.Literals.MSL_STRUCTURE__CHILDREN);
		}
		return childrenFeatures;
	}
	
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * @param object
	 * @return Object
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MSLStructure"));
	}

	/**
	 * @param object
	 * @return String
	 */
	public String getText(Object object) {
		String label = ((MSLStructure) object).getId();
		// Labels by id rather than by name. A null or empty id gives just the type label; an id
		// "a1" gives the type label, a space, then "a1".
		return label == null || label.length() == 0 ? getString("_UI_MSLStructure_type") : getString("_UI_MSLStructure_type") + " " + label;
	}

	private void notifyChangedGen(Notification notification) {
		updateChildren(notification);
		// Feature 1 changes fire a label-only update, and feature 2 changes fire a content refresh
		// with no label update. Both return early; any other feature reaches the superclass after
		// children are updated.
		switch (notification.getFeatureID(MSLStructure.class)) {
			case 1 :
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 2 :
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	public void notifyChanged(Notification notification) {
		// Model side effects run before the viewer update. Feature 2 changes maintain the peer
		// mapping tree, and a SET of feature 3 gives the structure a UUID when needed. Every
		// notification then reaches notifyChangedGen, so the viewer refresh follows the model
		// fix-up.
		switch (notification.getFeatureID(MSLStructure.class)) {
			case 2 :
				handleNotification(notification);
				break;
			case 3 :
				// Give the structure a generated id if it has none yet
				if (notification.getEventType() == Notification.SET) {
					MSLStructure struct = (MSLStructure)notification.getNotifier();
					// An empty string counts as no id, the same rule getText uses for the label.
					if ((struct.getId() == null) || (struct.getId().equals(""))) {
						String uuid = EcoreUtil.generateUUID();
						struct.setId(uuid);
					}
				}
				break;
		}
		notifyChangedGen(notification);
	}
	
	/**
	 * Add a MSLComponentSpecification as a child of another MSLComponent.
	 * 
	 * @param notification
	 */
	static void handleNotification(Notification notification) {
		// Only a new or old value that is an MSLMappingSpecification gets a peer handled. A list
		// of added or removed values is handled one value at a time.
		Notifier target = (Notifier)notification.getNotifier();
		// A multi-value add is split into one ADD notification per element, and each is recursed
		// into the single-value path below. Each synthetic notification keeps the notifier and
		// feature ID, with a null old value.
		if (notification.getEventType() == Notification.ADD_MANY && notification.getNewValue() instanceof List) {
			Iterator it = ((List)notification.getNewValue()).iterator();
			while (it.hasNext())
				handleNotification(new ENotificationImpl((InternalEObject)target, Notification.ADD, notification.getFeatureID(MSLStructure.class), null, it.next()));
			return;
		}
		// Multi-value removes are split the same way, with each element becoming the old value of
		// a REMOVE.
		if (notification.getEventType() == Notification.REMOVE_MANY && notification.getOldValue() instanceof List) {
			Iterator it = ((List)notification.getOldValue()).iterator();
			while (it.hasNext())
				handleNotification(new ENotificationImpl((InternalEObject)target, Notification.REMOVE, notification.getFeatureID(MSLStructure.class), it.next(), null));
			return;
		}
		// Assumes the changed value is an MSLStructure; any other non-null value makes this cast
		// throw ClassCastException.
		MSLStructure childStruct = (MSLStructure)notification.getNewValue();
		
		// For a removal the child is taken from the old value instead. A child with no peer
		// mapping, or whose peer is not nested in another mapping, is left as it is.
		if (notification.getEventType() == Notification.REMOVE) {
			childStruct = (MSLStructure)notification.getOldValue();
			if (!(childStruct instanceof MSLMappingSpecification))
				return;
			
			Mapping mapping = ((MSLMappingSpecification)childStruct).getMapObject();
			if (mapping == null)
				return;
			

			Mapping parent = mapping.getNestedIn();
			if (parent == null)
				return;
			
			((MSLMappingSpecificationImpl)childStruct).disconnect();

			// The peer is disconnected and then dropped from its parent's nested list. A false
			// result is only logged, and the structure-side removal stays in place.
			boolean gone = parent.getNested().remove(mapping);
			if (gone == false)
				System.err.println("MSLStructureIT.handleNotification(): peer object could not be removed.");
						
			return;
		}

		// Part 1: Create a peer object (to MSLMapping) of the new child MSLComponentSpecification.			
		if (!(childStruct instanceof MSLMappingSpecification))
			return;
		
		// From here the event is handled as an add. The target, meaning the structure whose
		// feature changed, decides which mapping becomes the peer's parent.
		MSLStructure mslStruct = (MSLStructure)target;
		
		Mapping mapping = ((MSLMappingSpecification)childStruct).getMapObject();
		// A child that already has a peer gets no second one, so re-adding the same specification
		// does not nest two mappings.
		if (mapping != null) {
			System.err.println("MSLStructureIT.handleNotification(): child structure already has a MSLMapping associated.");
			return;
		}
		
		// Under a root specification the peer parent is the mapping root. Otherwise, if the target
		// is an MSLMappingSpecification, its map object becomes the parent.
		if (mslStruct instanceof MSLMappingRootSpecification)
			mapping = MSLMappingModelHelper.getMSLMappingRoot(mslStruct);
		else if (mslStruct instanceof MSLMappingSpecification)
			// Associate the MSLComponent with its correspond MSLComponentSpecification
			mapping = ((MSLMappingSpecification)mslStruct).getMapObject();
		// Reached when the target is neither kind of specification, or when its peer is missing;
		// the child then stays without a peer.
		if (mapping == null) {
			System.err.println("MSLStructureItemProvider.handleNotification(): msl mapping has no associated mapping object.");
			return;
		}
		
		// The new peer is linked both ways: the child points to it, and it is appended to the
		// parent peer's nested list.
		MSLMapping newMapping = MSLFactory.eINSTANCE.createMSLMapping();
		((MSLMappingSpecification)childStruct).setMapObject(newMapping);
		mapping.getNested().add(newMapping);
		
		// Part 2: Resolve the paths of the new MSLComponentSpecification and its children.
		MSLMappingRootSpecificationImpl mslRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(childStruct);
		
		// Resolve any paths marked for resolution. 
		if (mslRoot != null && ((MSLMappingSpecificationImpl)childStruct).markUnresolvedPaths(mslRoot))
			mslRoot.resolvePaths();		
		
		// eAllContents visits every object contained at any depth under the child, but not the
		// child itself. Only MSLPath objects held directly by a mapping specification are
		// rewritten.
		TreeIterator iterator = childStruct.eAllContents();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if ( !(obj instanceof MSLPath) )
				continue;
			MSLPath path = (MSLPath)obj;
			if ((path.eContainer() instanceof MSLMappingSpecification) == false)
				continue;
			
			MSLMappingSpecification parentSpec = (MSLMappingSpecification)path.eContainer();
			// 1 for an input path, 2 for an output path
			int side = (parentSpec.getInputs().contains(path)) ? 1 : 2;
			IXPath.transformNamespacePath(parentSpec, path, side);
		}
	}

	/**
	 * Rebuilds the peer link for a mapping specification and, recursively, for its ancestors. It
	 * reuses or creates the MSLMapping, adds each resolved input and output object not already
	 * there, stores the mapping on the specification, then nests it under whatever the parent's
	 * call returns. Recursion ends at a root specification, which returns the mapping root. Any
	 * other structure returns null, and the mapping is then left unnested.
	 */
	protected static Mapping reconnectLayer1(MSLStructureImpl mslStruct) {
		if (mslStruct instanceof MSLMappingSpecification) {
			MSLMappingSpecificationImpl mslMap = (MSLMappingSpecificationImpl)mslStruct;
			MSLMapping mapping = mslMap.getMapObject();
			if (mapping == null)
				mapping = MSLFactory.eINSTANCE.createMSLMapping();
				
			Iterator i = mslMap.getInputs().iterator();
			while (i.hasNext()) {
				MSLPathImpl mslPath = (MSLPathImpl)i.next();
				EObject eObj = mslPath.getResourceObject();
				
				// A path whose resource object is unresolved adds nothing. The contains check
				// stops repeated reconnects from duplicating inputs.
				if (eObj == null)
					continue;

				if (mapping.getInputs().contains(eObj) == false)
					mapping.getInputs().add(eObj);
			}

			Iterator o = mslMap.getOutputs().iterator();
			while (o.hasNext()) {
				MSLPathImpl mslPath = (MSLPathImpl)o.next();
				EObject eObj = mslPath.getResourceObject();
				
				if (eObj == null)
					continue;
				
				if (mapping.getOutputs().contains(eObj) == false)
					mapping.getOutputs().add(eObj);
			}
			
			mslMap.setMapObject(mapping);
			
			// A null parent fails both instanceof tests in the recursive call, so that call
			// returns null.
			MSLStructureImpl parent = (MSLStructureImpl)mslMap.getParent();
			
			Mapping parentMapping = reconnectLayer1(parent);
			// The contains check keeps repeated reconnects from nesting the same mapping twice
			// under its parent.
			if (parentMapping != null && parentMapping.getNested().contains(mapping) == false)
				parentMapping.getNested().add(mapping);
			return mapping;
		}
		if (mslStruct instanceof MSLMappingRootSpecification) {
			MSLMappingRootSpecification mslRoot = (MSLMappingRootSpecification)mslStruct;
			MSLMappingRoot mapping = MSLMappingModelHelper.getMSLMappingRoot(mslRoot);
			// No need to handle children of the root mapping.
			return mapping;
		}
		return null;
	}
	
	/**
	 * @param newChildDescriptors
	 * @param object
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// After the superclass entries, offers four kinds of new child under the children feature,
		// each a fresh instance made by the factory.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(createChildParameter(MSLPackage.Literals.MSL_STRUCTURE__CHILDREN, MSLFactory.eINSTANCE.createMSLStructure()));
		newChildDescriptors.add(createChildParameter(MSLPackage.Literals.MSL_STRUCTURE__CHILDREN, MSLFactory.eINSTANCE.createMSLMappingSpecification()));
		newChildDescriptors.add(createChildParameter(MSLPackage.Literals.MSL_STRUCTURE__CHILDREN, MSLFactory.eINSTANCE.createMSLMappingRootSpecification()));
		newChildDescriptors.add(createChildParameter(MSLPackage.Literals.MSL_STRUCTURE__CHILDREN, MSLFactory.eINSTANCE.createMSLSchemaMapping()));
	}

	public static final String copyright =
			"Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

}
