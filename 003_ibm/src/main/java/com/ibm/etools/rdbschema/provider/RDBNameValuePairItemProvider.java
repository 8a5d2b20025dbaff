package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBNameValuePair;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBNameValuePair} object.
 */
public class RDBNameValuePairItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBNameValuePairItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached in itemPropertyDescriptors; later
		// calls return the same list, so changes to the add methods only take effect for newly
		// created providers.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first because it creates the list that the add methods
			// below append to; calling them before it would hit a null list.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties appear in the list.
			addNamePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast assumes the factory passed to the constructor is a ComposeableAdapterFactory;
		// any other factory type fails here with a ClassCastException.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBNameValuePair_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBNameValuePair_name_feature", "_UI_RDBNameValuePair_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBNameValuePair_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBNameValuePair_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBNameValuePair_value_feature", "_UI_RDBNameValuePair_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBNameValuePair_Value(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the RDBNameValuePair icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBNameValuePair");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name yields just the type label; otherwise the label is the type label,
		// a space, then the name.
		String label = ((RDBNameValuePair)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBNameValuePair_type") :
			new StringBuffer(String.valueOf(getString("_UI_RDBNameValuePair_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by passing changes of the name and value
	 * features to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 0 and 1 are the two features that get a descriptor here, so edits to them
		// refresh viewers directly; other IDs go to the superclass.
		switch (notification.getFeatureID(RDBNameValuePair.class)) {
			case 0:
			case 1:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				// Returning here keeps the superclass from handling a notification already passed
				// on above.
				return;
		}
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
