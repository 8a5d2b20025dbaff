package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBNamedGroup;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBNamedGroup} object.
 */
public class RDBNamedGroupItemProvider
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
	public RDBNamedGroupItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached; later calls return the same list regardless of
		// the object argument.
		if (itemPropertyDescriptors == null) {
			// This must run before the add methods, since it creates the list they append to.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addMembersPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast assumes the constructor received a ComposeableAdapterFactory, otherwise a
		// ClassCastException is thrown.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBNamedGroup_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBNamedGroup_name_feature", "_UI_RDBNamedGroup_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBNamedGroup_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Members feature.
	 */
	protected void addMembersPropertyDescriptor(Object object) {
		// Unlike the name descriptor, this one passes no image argument.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBNamedGroup_members_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBNamedGroup_members_feature", "_UI_RDBNamedGroup_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBNamedGroup_Members(),
				 true));
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the RDBNamedGroup icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBNamedGroup");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name falls back to the bare type label; otherwise the name follows the
		// type label after one space.
		String label = ((RDBNamedGroup)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBNamedGroup_type") :
			new StringBuffer(String.valueOf(getString("_UI_RDBNamedGroup_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by passing changes of the name feature
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Only feature ID 0 is forwarded directly; changes to any other feature, members included,
		// go to the superclass.
		switch (notification.getFeatureID(RDBNamedGroup.class)) {
			case 0:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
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
