package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBAlias;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBAlias} object.
 */
public class RDBAliasItemProvider
	extends RDBDocumentRootItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public RDBAliasItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached in the inherited field; later calls return
		// the same list, so the object passed on the first call decides its contents.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first: it creates the list and adds the inherited
			// descriptors, and the add methods below would fail on a null list without it.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addIsATablePropertyDescriptor(object);
			addIdentifiesPropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast assumes the factory given to the constructor is a ComposeableAdapterFactory;
		// any other factory type throws ClassCastException here.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBAlias_name_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBAlias_name_feature",
						"_UI_RDBAlias_type"),
					RDBSchemaPackage.eINSTANCE.getRDBAlias_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Is A Table feature.
	 */
	protected void addIsATablePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBAlias_isATable_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBAlias_isATable_feature",
						"_UI_RDBAlias_type"),
					RDBSchemaPackage.eINSTANCE.getRDBAlias_IsATable(),
					true));
	}

	/**
	 * This adds a property descriptor for the Identifies feature.
	 */
	protected void addIdentifiesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBAlias_identifies_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBAlias_identifies_feature",
						"_UI_RDBAlias_type"),
					RDBSchemaPackage.eINSTANCE.getRDBAlias_Identifies(),
					true));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBAlias_database_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBAlias_database_feature",
						"_UI_RDBAlias_type"),
					RDBSchemaPackage.eINSTANCE.getRDBAlias_Database(),
					true));
	}

	/**
	 * This returns the RDBAlias image.
	 */
	public Object getImage(Object object) {
		// The image path is resolved by the plugin's resource locator, so renaming this path
		// requires a matching image in the plugin's icon folder.
		return getResourceLocator().getImage("full/obj16/RDBAlias");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name falls back to the bare type label; otherwise the result is the type
		// label, a space and the name.
		String label = ((RDBAlias) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RDBAlias_type")
			: new StringBuffer(String.valueOf(getString("_UI_RDBAlias_type"))).append(" ").append(label).toString();
	}

	/**
	 * This fires a viewer notification for changes of the alias's own feature and
	 * passes all other model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 2 of RDBAlias is answered here with a viewer refresh and no further handling;
		// these IDs must follow the feature numbering of the generated package if features are
		// reordered.
		switch (notification.getFeatureID(RDBAlias.class)) {
			// Only this feature is handled here; every other feature ID, including ones unknown to
			// RDBAlias, falls through to the superclass.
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
		// Aliases add no child types of their own, so the offered children are exactly those of
		// the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All strings and images for this provider are looked up in the SQL model edit plugin, so
		// the _UI_ keys used above must exist in its properties file.
		return SQLModelEditPlugin.INSTANCE;
	}
}
