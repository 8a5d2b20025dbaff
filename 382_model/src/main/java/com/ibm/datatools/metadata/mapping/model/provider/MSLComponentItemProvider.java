package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLComponent} object.
 */
public class MSLComponentItemProvider
	extends ItemProviderAdapter
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {

	public static final String copyright = "Copyright (c)2004 by Sample Vendor Ltd.  All rights reserved.";
			
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public MSLComponentItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once and cached. This class has no attributes of its own, so it keeps
		// only what ItemProviderAdapter supplies.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds "folder" children, the subclasses can augment with additional {@link WrapperItemProvider}s.
	 */
	public Collection getChildrenFeatures(Object object) {
		// The children features are computed on first use and reused. Annotations must be added
		// inside this guard, or they would be appended again on every call.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);

			// Subclasses that call super get annotations first, ahead of any features they append.
			childrenFeatures.add(MSLPackage.eINSTANCE.getMSLComponent_Annotations());
		}
		return childrenFeatures;
	}
	
	/**
	 * This returns MSLComponent.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLComponent");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		return getString("_UI_MSLComponent_type");
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature ID 0 is the annotations feature of MSLComponent, and this literal must track the
		// model's feature order. Every other ID is left to the superclass.
		switch (notification.getFeatureID(com.ibm.datatools.metadata.mapping.model.MSLComponent.class)) {
			case 0:	//	annotations feature
				// An annotation change alters the child list, so the viewer refreshes content but
				// not the label. Returning here skips the superclass handling.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}

		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// New-child menus offer a fresh string-to-string map entry as an annotation on every
		// MSLComponent, including subclasses that call super.
		newChildDescriptors.add
			(createChildParameter
				(MSLPackage.eINSTANCE.getMSLComponent_Annotations(),
				 EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry())));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return MappingModelPlugin.INSTANCE;
	}

}
