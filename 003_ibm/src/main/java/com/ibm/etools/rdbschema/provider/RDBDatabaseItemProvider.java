/*
 * Supplies the property sheet, label, icon and change forwarding for an RDBDatabase object in an
 * EMF edit UI. It builds on RDBDocumentRootItemProvider, so its property list begins with the
 * document root's Dirty and Relative Path descriptors and then adds twelve database descriptors.
 * The list is built once, on the first getPropertyDescriptors call, and cached in the inherited
 * itemPropertyDescriptors field. Every display string and the icon come from SQLModelEditPlugin
 * through getResourceLocator.
 */
package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBDatabase;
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
 * The adapter factory handed in must be a ComposeableAdapterFactory, because each descriptor
 * method casts it. Otherwise the first property sheet request fails with a ClassCastException.
 */
public class RDBDatabaseItemProvider
  extends RDBDocumentRootItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBDatabaseItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the same cached list on every later call, so descriptors for a new feature only show
	 * up if they are added inside this null check.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// This must run first: the inherited chain creates the list and adds Dirty and
			// Relative Path, so the total is 14 entries. Without it the list stays null and the
			// add calls below fail.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addCommentsPropertyDescriptor(object);
			addStatementPropertyDescriptor(object);
			addSchemataPropertyDescriptor(object);
			addTableGroupPropertyDescriptor(object);
			addAliasGroupPropertyDescriptor(object);
			addTriggerGroupPropertyDescriptor(object);
			addStructuredTypeGroupPropertyDescriptor(object);
			addConnectionPropertyDescriptor(object);
			addDomainPropertyDescriptor(object);
			addDataTypeSetPropertyDescriptor(object);
			addRlConPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The root adapter factory, not this provider's own factory, lets the descriptor find item
		// providers for values anywhere in the composed model. The true argument marks the
		// property as settable. GENERIC_VALUE_IMAGE gives a fixed value icon; only Name and
		// Comments pass it.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_name_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_name_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Comments feature.
	 */
	protected void addCommentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_comments_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_comments_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Comments(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Statement feature.
	 */
	protected void addStatementPropertyDescriptor(Object object) {
		// No image argument is passed here, so the descriptor uses its default image handling
		// rather than the generic value icon. The same holds for the reference-style descriptors
		// that follow.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_statement_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_statement_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Statement(),
					true));
	}

	/**
	 * This adds a property descriptor for the Schemata feature.
	 */
	protected void addSchemataPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_schemata_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_schemata_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Schemata(),
					true));
	}

	/**
	 * This adds a property descriptor for the Table Group feature.
	 */
	protected void addTableGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_tableGroup_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_tableGroup_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_TableGroup(),
					true));
	}

	/**
	 * This adds a property descriptor for the Alias Group feature.
	 */
	protected void addAliasGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_aliasGroup_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_aliasGroup_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_AliasGroup(),
					true));
	}

	/**
	 * This adds a property descriptor for the Trigger Group feature.
	 */
	protected void addTriggerGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_triggerGroup_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_triggerGroup_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_TriggerGroup(),
					true));
	}

	/**
	 * This adds a property descriptor for the Structured Type Group feature.
	 */
	protected void addStructuredTypeGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_structuredTypeGroup_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_structuredTypeGroup_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_StructuredTypeGroup(),
					true));
	}

	/**
	 * This adds a property descriptor for the Connection feature.
	 */
	protected void addConnectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_connection_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_connection_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Connection(),
					true));
	}

	/**
	 * This adds a property descriptor for the Domain feature.
	 */
	protected void addDomainPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_domain_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_domain_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_Domain(),
					true));
	}

	/**
	 * This adds a property descriptor for the Data Type Set feature.
	 */
	protected void addDataTypeSetPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_dataTypeSet_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_dataTypeSet_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_DataTypeSet(),
					true));
	}

	/**
	 * This adds a property descriptor for the Rl Con feature.
	 */
	protected void addRlConPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDatabase_rlCon_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDatabase_rlCon_feature",
						"_UI_RDBDatabase_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDatabase_RlCon(),
					true));
	}

	/**
	 * This returns the RDBDatabase icon.
	 */
	public Object getImage(Object object) {
		// The path is resolved by SQLModelEditPlugin, the locator returned below, not by this
		// class's package.
		return getResourceLocator().getImage("full/obj16/RDBDatabase");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The cast assumes the object is an RDBDatabase; any other object throws a
		// ClassCastException.
		String label = ((RDBDatabase) object).getName();
		// A null or empty name gives just the type string. A name such as SAMPLE gives the type
		// string, a space, then SAMPLE.
		return label == null || label.length() == 0
			? getString("_UI_RDBDatabase_type")
			: getString("_UI_RDBDatabase_type") + " " + label;
	}

	/**
	 * This passes notifications about the feature IDs 2 and 3 straight to
	 * fireNotifyChanged; all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {


		// The feature ID is taken relative to RDBDatabase, so 2 and 3 count within that class's
		// features, not the document root's 0 and 1.
		switch (
			notification.getFeatureID(
				com.ibm.etools.rdbschema.RDBDatabase.class)) {
			case 2 :
			case 3 :
				fireNotifyChanged(notification);
				// Returning here keeps these notifications from also reaching the superclass's
				// switch.
				return;
		}
		// All other IDs go to RDBDocumentRootItemProvider, which forwards its own IDs 0 and 1 and
		// passes the rest further up.
		super.notifyChanged(notification);
	}

	/**
	 * This delegates collecting new child descriptors to the superclass.
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		// Adds no database-specific child descriptors, so the new-child choices are exactly those
		// the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// getString and getImage in this class resolve through this singleton.
		return SQLModelEditPlugin.INSTANCE;
	}
}
