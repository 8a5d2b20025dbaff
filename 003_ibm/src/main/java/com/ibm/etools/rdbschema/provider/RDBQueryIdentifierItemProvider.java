package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBQueryIdentifier;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBQueryIdentifier} object.
 */
public class RDBQueryIdentifierItemProvider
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
	public RDBQueryIdentifierItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once and cached, so the object argument only matters on the first call.
		if (itemPropertyDescriptors == null) {
			// Creates the list that the three add methods append to; it must precede them.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addAliasPropertyDescriptor(object);
			addTablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast assumes the constructor's factory is a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBQueryIdentifier_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBQueryIdentifier_name_feature", "_UI_RDBQueryIdentifier_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBQueryIdentifier_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Alias feature.
	 */
	protected void addAliasPropertyDescriptor(Object object) {
		// Alias and table descriptors pass no image argument, unlike the name descriptor.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBQueryIdentifier_alias_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBQueryIdentifier_alias_feature", "_UI_RDBQueryIdentifier_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBQueryIdentifier_Alias(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Table feature.
	 */
	protected void addTablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBQueryIdentifier_table_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBQueryIdentifier_table_feature", "_UI_RDBQueryIdentifier_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBQueryIdentifier_Table(),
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
	 * This returns the RDBQueryIdentifier icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBQueryIdentifier");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives the bare type label; otherwise the type label, a space and
		// the name.
		String label = ((RDBQueryIdentifier)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBQueryIdentifier_type") :
			new StringBuffer(String.valueOf(getString("_UI_RDBQueryIdentifier_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by passing changes of the name feature
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Only feature ID 0 is forwarded directly; alias and table changes go to the superclass,
		// so a label or viewer does not refresh through this branch when they change.
		switch (notification.getFeatureID(RDBQueryIdentifier.class)) {
			case 0:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				// Returning keeps a notification from being handled by both branches.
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
