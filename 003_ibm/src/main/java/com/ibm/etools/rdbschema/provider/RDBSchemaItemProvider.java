package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchema;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBSchema} object. <!--
 * begin-user-doc --> <!-- end-user-doc  -->
 * 
 * 
 */
public class RDBSchemaItemProvider extends RDBDocumentRootItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	public RDBSchemaItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 * 
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached in itemPropertyDescriptors; later calls
		// return the same list, so the object argument only matters on the first call.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors first, so
			// this class's descriptors follow them; the add methods below assume the list is
			// already non-null.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties are listed, so moving a line
			// reorders the property sheet.
			addNamePropertyDescriptor(object);
			addTriggersPropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
			addConstraintsPropertyDescriptor(object);
			addUserDefinedTypesPropertyDescriptor(object);
			addRoutinesPropertyDescriptor(object);
			addMembersPropertyDescriptor(object);
			addTablesPropertyDescriptor(object);
			addJarPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// Descriptors are built against the root adapter factory so that referenced objects get
		// their labels and images from the whole composed factory; this cast assumes the factory
		// given to the constructor is a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_name_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Triggers feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addTriggersPropertyDescriptor(Object object) {
		// With no image argument, this reference feature is shown without the generic value image
		// that the Name attribute uses.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_triggers_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_triggers_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Triggers(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_database_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_database_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Database(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Constraints feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addConstraintsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_constraints_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_constraints_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Constraints(),
				 true));
	}

	/**
	 * This adds a property descriptor for the User Defined Types feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addUserDefinedTypesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_userDefinedTypes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_userDefinedTypes_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_UserDefinedTypes(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Routines feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addRoutinesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_routines_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_routines_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Routines(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Members feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addMembersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_members_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_members_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Members(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Tables feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addTablesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_tables_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_tables_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Tables(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Jar feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addJarPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBSchema_jar_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBSchema_jar_feature", "_UI_RDBSchema_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBSchema_Jar(),
				 true));
	}

	/**
	 * This returns the RDBSchema image.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	public Object getImage(Object object) {
		// The image path is resolved by the edit plugin returned from getResourceLocator, not by
		// this class's own bundle.
		return getResourceLocator().getImage("full/obj16/RDBSchema");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	public String getText(Object object) {
		// The label is the type name followed by the schema name; a null or empty name gives only
		// the type name, for example "Schema" instead of "Schema Sales".
		String label = ((RDBSchema)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBSchema_type") :
			getString("_UI_RDBSchema_type") + " " + label;
	}

	/**
	 * This handles model notifications: for feature 2 it passes the notification to
	 * {@link #fireNotifyChanged}, all others go to the superclass.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	public void notifyChanged(Notification notification) {
		// Only feature ID 2 is fired here as a change to this object; every other feature,
		// including the ones inherited from the superclass, falls through to super.notifyChanged.
		switch (notification.getFeatureID(RDBSchema.class)) {
			case 2:
				// Returning here keeps the superclass from handling the same notification a second
				// time.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No extra child descriptors are added, so the children that can be created are exactly
		// those the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc --> <!-- end-user-doc  -->
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images for every getString and getImage call in this class come from this
		// shared plugin instance.
		return SQLModelEditPlugin.INSTANCE;
	}

}
