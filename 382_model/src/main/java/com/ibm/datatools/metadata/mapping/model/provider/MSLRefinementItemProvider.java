package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLRefinement} object.
 */
public class MSLRefinementItemProvider
	extends MSLComponentItemProvider
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * Class-level item provider for MSLRefinement. It adds the Value property, labels items by
	 * their value and refreshes labels when the value changes.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Software Inc.  All rights reserved.";
	/**
	 * This constructs an instance from a factory.
	 */
	public MSLRefinementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached, so the object argument only matters
		// on the first call. The superclass fills in inherited descriptors first, so they come
		// before Value.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// The true flag makes Value editable in the property sheet. The description string is a
		// pattern filled with the localized feature name and type name.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLRefinement_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLRefinement_value_feature", "_UI_MSLRefinement_type"),
				 MSLPackage.eINSTANCE.getMSLRefinement_Value(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the MSLRefinement icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLRefinement");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((MSLRefinement)object).getValue();
		// A null or empty value shows only the type name. A value "x" shows the type name, a
		// space, then "x".
		return label == null || label.length() == 0 ?
			getString("_UI_MSLRefinement_type") :
			getString("_UI_MSLRefinement_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MSLRefinement.class)) {
			// Feature IDs are the ones generated for MSLRefinement and must match MSLPackage. A
			// Value change only needs a label update (content refresh false, label update true).
			case 1: // value
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Nothing is added here, so no children beyond the inherited ones can be created under a
		// refinement.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and icons for this provider are looked up in MappingModelPlugin's resources.
		return MappingModelPlugin.INSTANCE;
	}

}
