package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLCollectionRefinement;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLCollectionRefinement} object.
 */
public class MSLCollectionRefinementItemProvider
	extends MSLRefinementItemProvider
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
	public MSLCollectionRefinementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider and cached after that. This class adds
		// none of its own, so it returns exactly what the MSLRefinement superclass builds.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns MSLCollectionRefinement.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLCollectionRefinement");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((MSLCollectionRefinement)object).getValue();
		// A null or empty value shows only the type label. Any other value follows it after one
		// space, so a value of "a" reads as the type label plus " a".
		return label == null || label.length() == 0 ?
			getString("_UI_MSLCollectionRefinement_type") :
			getString("_UI_MSLCollectionRefinement_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before the superclass turns the notification into
		// viewer updates.
		updateChildren(notification);
		super.notifyChanged(notification);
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
		// The type label key and the image path above are resolved against the mapping model
		// plug-in's resources.
		return MappingModelPlugin.INSTANCE;
	}

}
