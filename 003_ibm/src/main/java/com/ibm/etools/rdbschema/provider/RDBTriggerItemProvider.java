package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTrigger;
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
 * Item provider for RDBTrigger: it builds on the document-root provider and adds the trigger's
 * attributes and its references to the table, members, schema and database.
 */
public class RDBTriggerItemProvider
	extends RDBDocumentRootItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RDBTriggerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built only on the first call and cached after that; the superclass call
		// creates it before the nine descriptors below are appended in display order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// These first five attributes show the generic value image in the property sheet; the
			// later references use the default image.
			addNamePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addActivationTimePropertyDescriptor(object);
			addBodyPropertyDescriptor(object);
			addCommentsPropertyDescriptor(object);
			addTablePropertyDescriptor(object);
			addMembersPropertyDescriptor(object);
			addSchemaPropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast means adapterFactory must be a ComposeableAdapterFactory, and the root factory
		// is used so that choices across the whole model are labelled.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_name_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_type_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Type(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Activation Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addActivationTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_activationTime_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_activationTime_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_ActivationTime(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Body feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBodyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_body_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_body_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Body(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Comments feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCommentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_comments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_comments_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Comments(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTablePropertyDescriptor(Object object) {
		// Table, members, schema and database point to other model objects, so their choices are
		// labelled by the root adapter factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_table_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_table_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Table(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Members feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMembersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_members_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_members_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Members(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Schema feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSchemaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_schema_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_schema_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Schema(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTrigger_database_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTrigger_database_feature", "_UI_RDBTrigger_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTrigger_Database(),
				 true));
	}

	/**
	 * This returns the RDBTrigger image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The image key is looked up through SQLModelEditPlugin.
		return getResourceLocator().getImage("full/obj16/RDBTrigger");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name falls back to just the type label, so the tree never shows a bare
		// blank entry.
		String label = ((RDBTrigger)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBTrigger_type") :  
			getString("_UI_RDBTrigger_type") + " " + label;
	}

	/**
	 * This handles model notifications by passing changes of the trigger's own attribute
	 * features to fireNotifyChanged and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// IDs 2 to 6 are numbered within RDBTrigger and are passed directly to fireNotifyChanged;
		// renumbering the model's features means updating this list. Every other ID is handled by
		// the superclass.
		switch (notification.getFeatureID(RDBTrigger.class)) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// A trigger adds no child types of its own; only the inherited ones are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString key above must be present in this plugin's properties, or the lookup
		// will fail.
		return SQLModelEditPlugin.INSTANCE;
	}

}
