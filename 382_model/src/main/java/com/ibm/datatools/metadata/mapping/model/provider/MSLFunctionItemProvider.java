package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLFunction;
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
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLFunction} object.
 */
public class MSLFunctionItemProvider
	extends MSLMappingRefinementItemProvider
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
	public MSLFunctionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once and cached. Nothing is added here, so it holds what the
		// MSLMappingRefinement chain supplies.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns MSLFunction.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLFunction");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((MSLFunction)object).getValue();
		// A null or empty value shows only the type label. Any other value is appended after one
		// space, for example the type label plus " f" for the value "f".
		return label == null || label.length() == 0 ?
			getString("_UI_MSLFunction_type") :
			getString("_UI_MSLFunction_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the superclass maps the notification to viewer
		// refreshes.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No new children are offered at this level, only those the superclasses collect.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The type label key and the image path are resolved against the mapping model plug-in's
		// resources.
		return MappingModelPlugin.INSTANCE;
	}

}
