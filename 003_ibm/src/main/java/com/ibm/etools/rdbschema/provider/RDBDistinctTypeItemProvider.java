package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBDistinctType;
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

/**
 * Item provider for RDBDistinctType. It inherits the user-defined type properties and adds only
 * Source Type.
 */
public class RDBDistinctTypeItemProvider
	extends RDBUserDefinedTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBDistinctTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The descriptor list is cached. The superclass fills in the inherited properties first, so
	 * Source Type is listed after all of them.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSourceTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Source Type feature.
	 */
	protected void addSourceTypePropertyDescriptor(Object object) {
		// The cast requires a ComposeableAdapterFactory, otherwise this throws ClassCastException.
		// No value image is given.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDistinctType_sourceType_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDistinctType_sourceType_feature",
						"_UI_RDBDistinctType_type"),
					RDBSchemaPackage
						.eINSTANCE
						.getRDBDistinctType_SourceType(),
					true));
	}

	/**
	 * This returns the RDBDistinctType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBDistinctType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives only the type string. Otherwise the name follows the type
		// after one space.
		String label = ((RDBDistinctType) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_RDBDistinctType_type")
			: getString("_UI_RDBDistinctType_type") + " " + label;
	}

	/**
	 * This leaves all model notifications to the superclass.
	 */
	public void notifyChanged(Notification notification) {


		// This type adds no handling of its own for changes, so every feature is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This delegates collecting new child descriptors to the superclass.
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
