package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLStructureImpl;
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
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLContent} object.
 */
public class MSLContentItemProvider
	extends MSLComponentItemProvider
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {	

	private final static boolean debug = false;

	public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved.";

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public MSLContentItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Inherited descriptors are added first, then name, then resource object. This happens
		// only on the first call, while the list is still null.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addResourceObjectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast requires the constructor's adapter factory to be a ComposeableAdapterFactory.
		// The root factory is passed so property values of any model type find their providers.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLContent_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLContent_name_feature", "_UI_MSLContent_type"),
				 MSLPackage.eINSTANCE.getMSLContent_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Resource Object feature.
	 */
	protected void addResourceObjectPropertyDescriptor(Object object) {
		// This one is settable and, unlike the name descriptor, passes no fixed value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLContent_resourceObject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLContent_resourceObject_feature", "_UI_MSLContent_type"),
				 MSLPackage.eINSTANCE.getMSLContent_ResourceObject(),
				 true));
	}

	/**
	 * This returns MSLContent.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLContent");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((MSLContent)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_MSLContent_type") :
			getString("_UI_MSLContent_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(com.ibm.datatools.metadata.mapping.model.MSLContent.class)) {
			// Feature ID 1 is the name of MSLContent, and this literal must track the model's
			// feature order.
			case 1:	//	name feature
				// The parent's bindings are updated before viewers are notified. A name change
				// refreshes only the label and never reaches the superclass.
				handleNotification(notification);

				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
		}
		
		super.notifyChanged(notification);
	}
	
	/**
	 * Updates the parent's variable bindings when the name of a path or resource specification changes.
	 */
	static void handleNotification(Notification notification) { 

		Notifier target = (Notifier)notification.getNotifier();
		// The notifier must be an MSLContent, or this cast throws.
		MSLContent mslComponent = (MSLContent)target;
		boolean newVarRegistered = false;
		
		switch (notification.getFeatureID(com.ibm.datatools.metadata.mapping.model.MSLContent.class)) {
			case 1:	//	name feature
				String oldValue = notification.getOldStringValue();
				String newValue = notification.getNewStringValue();

				//	Get the MSLStructureImpl that is the parent of this MSLComponent:
				
				MSLStructureImpl parentComponent = (MSLStructureImpl)mslComponent.eContainer();
				// A component with no container has no bindings to update. A non-null container
				// must be an MSLStructureImpl, or the cast above throws.
				if (parentComponent == null) break;
	
				// The old name is unbound even when the component is neither a path nor a resource
				// specification.
				if ((oldValue != null) && (oldValue.length() > 0))
					parentComponent.getBindings().remove(oldValue);
				
				// Clearing the name only removes the old binding, and nothing is re-resolved.
				if (newValue == null) break; 
				
				//	Set the parent's binding for the variable to the MSL component if the component is either a path or a resource specification:
	
				if (mslComponent instanceof MSLPath) {
					parentComponent.getBindings().put(newValue, mslComponent);
					// Renaming "a" to "a" leaves the flag false and skips resolution. A first name
					// given after a null one always counts as new.
					newVarRegistered = (oldValue == null) ? true : !newValue.equals(oldValue);
					break;
				} 
				
				// Any other kind of MSLContent falls through to default with the flag still false.
				if (mslComponent instanceof MSLResourceSpecification) {
					parentComponent.getBindings().put(newValue, mslComponent);
					newVarRegistered = (oldValue == null) ? true : !newValue.equals(oldValue);
					break;
				} 
			default:
				break; 	//	No resolution necessary
		} 

		//	If we changed something, then (re)resolve the unresolved paths based on this name change.
		
		if (newVarRegistered) {
			// Unresolved paths are resolved again for the whole mapping root. A component that
			// lies under no root skips this.
			MSLMappingRootSpecificationImpl mslRoot = (MSLMappingRootSpecificationImpl)MSLMappingModelHelper.getMSLMappingRootSpecification(mslComponent);
			if (mslRoot != null)
				mslRoot.resolvePaths();
		} 
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return MappingModelPlugin.INSTANCE;
	}

}
