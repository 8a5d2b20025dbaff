/*
 * Adapts mapping specifications to the EMF editing framework by supplying their label, icon, Map
 * Object property, child features and the children that can be created under them. When
 * refinements, inputs or outputs change, notifyChanged first passes the notification to
 * handleNotification and then fires a content refresh. For an added join, handleNotification
 * re-sets its value. For added paths it rewrites namespaces, resolves the path, records it in the
 * root specification's unresolved-path map and names it if it has no name. For removed paths it
 * takes the path's resource object out of the mapping object. updatePath keeps three things in
 * step: the path's resource object, the resource specification it came from, and the mapping
 * object's input or output list.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class MSLMappingSpecificationItemProvider extends MSLStructureItemProvider
	implements	
		IEditingDomainItemProvider, 
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	private final static boolean debug = false;

	public static final String copyright = "Copyright (c)2004 by Example Vendor.  All rights reserved.";
	
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public MSLMappingSpecificationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and then cached. The super call must come first
		// because it creates the list and adds the inherited descriptors that the Map Object
		// descriptor is appended to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMapObjectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Map Object feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMapObjectPropertyDescriptor(Object object) {
		// The final true makes Map Object settable from the property sheet, with its values
		// offered through the root adapter factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLMappingSpecification_mapObject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLMappingSpecification_mapObject_feature", "_UI_MSLMappingSpecification_type"),
				 MSLPackage.eINSTANCE.getMSLMappingSpecification_MapObject(),
				 true));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenFeatures(Object object) {
		// The result is cached in the same way. getChildren walks these features in order, so
		// refinements are listed before inputs, and inputs before outputs.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements());
			childrenFeatures.add(MSLPackage.eINSTANCE.getMSLMappingSpecification_Inputs());
			childrenFeatures.add(MSLPackage.eINSTANCE.getMSLMappingSpecification_Outputs());
		}
		return childrenFeatures;
	}

	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns MSLMappingSpecification.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLMappingSpecification");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		String label = ((MSLMappingSpecification)object).getId();
		// A null or empty id gives the bare type label. An id of "m1" gives the type label
		// followed by " m1".
		return label == null || label.length() == 0 ?
			getString("_UI_MSLMappingSpecification_type") :
			getString("_UI_MSLMappingSpecification_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Features 5, 6 and 7 are the containment lists. They are handled here with a content
		// refresh and no label update. The early return stops super from firing a second
		// notification for the same change.
		switch (notification.getFeatureID(MSLMappingSpecification.class)) {
			case 5: // refinements
			case 6: // inputs
			case 7: // outputs
				handleNotification(this,notification);
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}
	
	/**
	 * The notifier is always the mapping specification whose list changed. This method runs before
	 * viewers refresh, so a refreshed tree sees the paths it has resolved and renamed.
	 */
	static void handleNotification(MSLMappingSpecificationItemProvider itemProvider, Notification notification){
		
		Notifier embeddingNotifier = (Notifier)notification.getNotifier(); 
		
		switch (notification.getFeatureID(MSLMappingSpecification.class)) {
		case 5: { // refinements
			// Only single-element ADD events are matched here. Other event types on refinements
			// change nothing.
			if(notification.getEventType() == Notification.ADD){
				MSLRefinement refinement = (MSLRefinement)notification.getNewValue();
				if(refinement instanceof MSLJoin){
					MSLJoin parent = (MSLJoin)refinement;
					// re-set the join's value so that it is processed again
					parent.setValue(parent.getValue());						
				}
			}
			break;
		}
		case 6: case 7: { // inputs, outputs
			if(notification.getEventType() == Notification.ADD){
				MSLPath p = (MSLPath) notification.getNewValue();
				// Feature 6 selects the source context and feature 7 the target context for the
				// namespace rewrite. The rewrite happens before resolution, so updatePath works on
				// the rewritten path.
				MSLMappingSpecification mapping = (MSLMappingSpecification) embeddingNotifier;
				// 1 is the source context, 2 the target context
				IXPath.transformNamespacePath(mapping,p,(notification.getFeatureID(MSLMappingSpecification.class)==6 ? 1 : 2));
				
				// The resolution result decides whether the path is added to or removed from the
				// root's unresolved-path map. That map is keyed by path and holds the owning
				// specification.
				boolean resolved = updatePath(mapping,p,notification.getFeatureID(MSLMappingSpecification.class));
				MSLMappingRootSpecificationImpl resourceRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(mapping);
				// Without a root specification, neither the unresolved map nor the name generation
				// is reached.
				if(resourceRoot == null)break;
				if(!resolved)
					resourceRoot.getUnresolvedPaths().put(p,mapping);
				else
					resourceRoot.getUnresolvedPaths().remove(p);
				
				// we handle the case where sometimes the input and output paths of a mappingspecification have no mslpath.name
				String name = p.getName();
				// The candidate names are gathered from every MSLContent under the root, so a new
				// name never clashes within that root. The new path itself is skipped because its
				// name is null.
				if(name == null) {
					String prefix = "_path";
					int i = 0;
					HashSet s = new HashSet();
					for(Iterator iter = resourceRoot.eAllContents(); iter.hasNext();){
						Object o = iter.next();
						if(o instanceof MSLContent){
							MSLContent c = (MSLContent)o;
							if(c.getName() != null)
								s.add(c.getName());
						}
					}
					boolean nameInUse = true;
					String newName = "";
					// Tries _path0, _path1 and so on, and keeps the first candidate not in the
					// set. For example, with names {_path0, _path1, x} the path gets _path2. The
					// loop ends because the set is finite.
					while(nameInUse){
						newName = prefix + Integer.toString(i++);
						nameInUse = s.contains(newName);
					}
					p.setName(newName);
				}
			} else if(notification.getEventType() == Notification.REMOVE){
				// A removed path always leaves the unresolved map when there is a root. Clean-up
				// of the mapping object happens only when both the mapping object and a resolved
				// resource object exist.
				MSLPath p = (MSLPathImpl) notification.getOldValue();
				MSLMappingSpecification mapspec = ((MSLMappingSpecification)embeddingNotifier);
				MSLMappingRootSpecificationImpl resourceRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(mapspec);
				if(resourceRoot != null)
					resourceRoot.getUnresolvedPaths().remove(p);
				MSLMapping m = mapspec.getMapObject();
				if(m == null)break;
				if(p.getResourceObject() == null) break;
				EList collection = null;
				if(notification.getFeatureID(MSLMappingSpecification.class)==6) 
					collection = m.getInputs();
				else collection = m.getOutputs();
				if(collection == null)break;
				// Removes the first occurrence of the resolved object from the mapping's inputs
				// (feature 6) or outputs (feature 7). Clearing the path's resource object
				// afterwards means a later re-add starts unresolved.
				collection.remove(p.getResourceObject());
				p.setResourceObject(null);
			}
			
			break;
		}
		}
		
	}
	
	
	/**
	 * The side argument is a specification feature ID: 6 means inputs, and any other value means
	 * outputs. The method returns true only when the path's XPath yields an object. On every false
	 * return after the containment check, except a null XPath, the path's resource object is
	 * cleared.
	 */
	public static boolean updatePath(MSLMappingSpecification spec, MSLPath path, int side) {
		
		String id = path.getName();
		if(id != null && id.length() > 0)
			path.setName(id);
		int index = -1;
	
		MSLMappingRootSpecification root = MSLMappingModelHelper.getMSLMappingRootSpecification(spec);
		MSLMappingRoot mappingRoot = MSLMappingModelHelper.getMSLMappingRoot(root);
		// With no mapping root, the method returns false and leaves the path and the mapping
		// object untouched.
		if(mappingRoot == null)
			return false;
		MSLDomainResolver resolver = null;
		// 1 is the source side, 2 the target side
		int targetSide = 0;
		if(side == 6) {
			targetSide = 1;
			index = spec.getInputs().indexOf(path);
		} else {
			targetSide = 2;
			index = spec.getOutputs().indexOf(path);
		}
			
		// The path must already be in the list for its side. Otherwise a message goes to standard
		// error and the method returns false.
		if(index < 0){
			System.err.println("MSLMappingSpecificationItemProvider.updatePath: mslPath not contained in mapping input or output list.");
			return false;
		}
		
		EObject uncoercedEvaluationTarget = null;
		EObject target = null;
		// Candidate resources are the root specification's inputs for the source side and its
		// outputs for the target side.
		EList resourceLibrary = targetSide == 1 ? root.getInputs() : root.getOutputs();
		MSLResourceSpecificationImpl iter = null;
		IXPath xpath = ((MSLPathImpl)path).resolvePath();
		// A path that cannot be parsed returns false and keeps any resource object it had before.
		if(xpath == null) return false;
		
		// If the XPath names a resource, only that specification is tried, and the search stops
		// there even without a match. If it names none, each specification is tried in order until
		// a domain resolver returns an object. Afterwards iter holds the specification that was
		// examined last.
		for(int i = 0; i < resourceLibrary.size() ; i++) {
			iter = (MSLResourceSpecificationImpl) resourceLibrary.get(i);
			if((xpath.getResource() == null || xpath.getResource() == iter)) {
				uncoercedEvaluationTarget = iter.getResourceObject();
				if(uncoercedEvaluationTarget != null){
					resolver = iter.getDomainResolver();
					if(resolver != null){
						target = resolver.computeObjectForPath(xpath.getXPath(),uncoercedEvaluationTarget);
						if(target != null) {
							break;
						}
					}
				}
				if(target == null && xpath.getResource() == iter)
					break;
			}
		}
		
		EObject selected = path.getResourceObject();
		MSLMapping map = spec.getMapObject();
		// An unresolved path takes its previous object out of the mapping's list, removing the
		// first occurrence only, and loses its resource object.
		if(target == null){
			if(map != null && selected != null){
				EList mslSourceTarget = (targetSide == 1 ? map.getInputs() : map.getOutputs());
				int in = mslSourceTarget.indexOf(selected);
				if(in >= 0)
					mslSourceTarget.remove(in);
			}
			path.setResourceObject(null);
			return false;
		}
		// A resolved path replaces its previous object in place, so the list keeps its order. For
		// example, inputs [a, b] with a previous object b and a new target c become [a, c]. When
		// there was no previous object, or it is not in the list, the target is appended.
		if(map != null){
			int in = -1;
			EList mslSourceTarget = (targetSide == 1 ? map.getInputs() : map.getOutputs());
			if(selected != null) {
				in =mslSourceTarget.indexOf(selected);
				if(in >= 0){
					// If the previous object occurs twice, the exception is thrown before the list
					// is changed. The path also keeps its old resource object.
					if(in != mslSourceTarget.lastIndexOf(selected)){
						throw new RuntimeException("Multiple mslpaths in a single mapping resolve to the same resource object: '"+selected+ "'");
					}
					mslSourceTarget.set(in,target);
				} else mslSourceTarget.add(target);
			} else mslSourceTarget.add(target);
		}
		// The path records both the resolved object and the resource specification it came from.
		path.setResourceObject(target);
		((MSLPathImpl)path).setResolvedFrom(iter);
		return true;
	}
	

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Offers the five refinement kinds under refinements, and an MSLPath under both inputs and
		// outputs.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
				 MSLFactory.eINSTANCE.createMSLFunction()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
				 MSLFactory.eINSTANCE.createMSLCondition()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
				 MSLFactory.eINSTANCE.createMSLJoin()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
				 MSLFactory.eINSTANCE.createMSLSort()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
				 MSLFactory.eINSTANCE.createMSLGroup()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Inputs(),
				 MSLFactory.eINSTANCE.createMSLPath()));

		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLMappingSpecification_Outputs(),
				 MSLFactory.eINSTANCE.createMSLPath()));
	}

	/**
	 * This returns the label text for creating a child, qualified by the feature for inputs and outputs.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// MSLPath can be created under two features, so those menu entries use the text variant
		// that shows the feature. This lets an input path be told apart from an output path.
		boolean qualify =
			childFeature == MSLPackage.eINSTANCE.getMSLMappingSpecification_Inputs() ||
			childFeature == MSLPackage.eINSTANCE.getMSLMappingSpecification_Outputs();

		return getString
			(qualify ? "_UI_CreateChild_text2" : "_UI_CreateChild_text",
			 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images, including the icon in getImage, are looked up through the mapping
		// model plug-in.
		return MappingModelPlugin.INSTANCE;
	}

}
