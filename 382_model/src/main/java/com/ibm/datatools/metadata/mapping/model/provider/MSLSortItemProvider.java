package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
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
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLSort} object.
 */
public class MSLSortItemProvider
	extends MSLCollectionRefinementItemProvider
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * Class-level item provider for MSLSort, extending the collection refinement provider with a
	 * Kind property.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Software Inc.  All rights reserved.";

	/**
	 * This constructs an instance from a factory.
	 */
	public MSLSortItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once per provider. Kind is added after the inherited descriptors, including any
		// the refinement superclass adds.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addKindPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Kind feature.
	 */
	protected void addKindPropertyDescriptor(Object object) {
		// Kind is editable and uses the generic value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MSLSort_kind_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MSLSort_kind_feature", "_UI_MSLSort_type"),
				 MSLPackage.eINSTANCE.getMSLSort_Kind(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the MSLSort icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MSLSort");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label comes from the inherited value, not from Kind. So a Kind change refreshes the
		// label without changing its text here.
		String label = ((MSLSort)object).getValue();
		return label == null || label.length() == 0 ?
			getString("_UI_MSLSort_type") :
			getString("_UI_MSLSort_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MSLSort.class)) {
			// ID 2 must match the generated feature ID of Kind in MSLSort. Lower IDs belong to
			// inherited features and reach the superclass.
			case 2: // kind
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
		// No sort-specific children are added.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return MappingModelPlugin.INSTANCE;
	}

}
