package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBConnectionFilter;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBConnectionFilter} object.
 */
public class RDBConnectionFilterItemProvider
	extends FilterItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public RDBConnectionFilterItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The filter descriptors are added once, after the inherited filter descriptors, and the
		// cached list is reused on later calls.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the shared list, so it must run before the add methods.
			super.getPropertyDescriptors(object);

			addSchemaFilterPropertyDescriptor(object);
			addLanguageTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Schema Filter feature.
	 */
	protected void addSchemaFilterPropertyDescriptor(Object object) {
		// This descriptor is shown with the generic value image, as is the language type
		// descriptor.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnectionFilter_schemaFilter_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnectionFilter_schemaFilter_feature",
						"_UI_RDBConnectionFilter_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnectionFilter_SchemaFilter(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Language Type feature.
	 */
	protected void addLanguageTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnectionFilter_languageType_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnectionFilter_languageType_feature",
						"_UI_RDBConnectionFilter_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnectionFilter_LanguageType(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the RDBConnectionFilter image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBConnectionFilter");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label uses the schema filter flag, not a name; for example a true flag gives the
		// type label followed by "true".
		Boolean labelValue = ((RDBConnectionFilter) object).getSchemaFilter();
		// A null flag becomes a null label, which selects the bare type label below.
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ? getString("_UI_RDBConnectionFilter_type") : new StringBuffer(
			String.valueOf(getString("_UI_RDBConnectionFilter_type"))).append(" ").append(label).toString();
	}

	/**
	 * This fires a viewer notification for changes of the filter's own features and
	 * passes all other model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 1 and 2 of RDBConnectionFilter get a viewer refresh here and stop; all other
		// IDs go to the superclass.
		switch (notification.getFeatureID(RDBConnectionFilter.class)) {
			case 1 :
			case 2 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Connection filters add no child types of their own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All _UI_RDBConnectionFilter strings and images used above are looked up in the SQL model
		// edit plugin.
		return SQLModelEditPlugin.INSTANCE;
	}
}
