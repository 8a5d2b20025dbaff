package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLPath} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class MSLPathItemProvider extends MSLContentItemProvider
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
	public MSLPathItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once and cached; the superclass descriptors come first, then Value.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLPath_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLPath_value_feature", "_UI_MSLPath_type"),
				 MSLPackage.eINSTANCE.getMSLPath_Value(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MSLPath.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLPath");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name yields the bare type name.
		String label = ((MSLPath)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_MSLPath_type") :
			getString("_UI_MSLPath_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Feature 3 is the path's value. A change re-resolves the path and sends a label update
		// without a content refresh.
		switch (notification.getFeatureID(MSLPath.class)) {
			case 3: // value
				handleNotification(notification,this);
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	static void handleNotification(Notification notification, MSLPathItemProvider itemProvider){

		Notifier embeddingNotifier = (Notifier)notification.getNotifier(); 
			
		// Only a value change is handled, and only for a path that has a container and a root
		// specification. Otherwise nothing changes.
		switch(notification.getFeatureID(MSLPath.class)) {
			case 3: if(true) { // value
				MSLPath mslPath = (MSLPath)embeddingNotifier;
				notification.getNewStringValue();
				MSLMappingSpecificationImpl mslMapping = (MSLMappingSpecificationImpl)mslPath.eContainer();
				if(mslMapping == null) break;
				
				MSLMappingRootSpecificationImpl resourceRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(mslMapping);
				if(resourceRoot == null) break;
				// Keeps the root's unresolved-path map current: a failure adds the path with its
				// mapping, a success removes it.
				if(!itemProvider.updatePath(mslMapping,mslPath))
					resourceRoot.getUnresolvedPaths().put(mslPath,mslMapping);
				else resourceRoot.getUnresolvedPaths().remove(mslPath);
				
				
				break;
			}
		}
	}
	
	/**
	 * Works out which side the path sits on from its containment and delegates. A path in neither
	 * list returns false with no change.
	 */
	protected boolean updatePath(MSLMappingSpecification mslMapping, MSLPath mslPath){
		// 6 is the inputs feature, 7 the outputs feature of the mapping specification
		int sideSpecified = -1;
		// Inputs are checked first, so a path in both lists is resolved as an input.
		if(mslMapping.getInputs().contains(mslPath)) sideSpecified = 6;
		else if(mslMapping.getOutputs().contains(mslPath)) sideSpecified = 7;
		else return false;
		return MSLMappingSpecificationItemProvider.updatePath(mslMapping,mslPath,sideSpecified);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

    public ResourceLocator
      getResourceLocator() {
      return MappingModelPlugin.INSTANCE;
    }

}
