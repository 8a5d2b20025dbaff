package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBDefiner;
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
 * Item provider that adapts an RDBDefiner for EMF viewers and property sheets. It derives directly
 * from ItemProviderAdapter, so it inherits no model properties.
 */
public class RDBDefinerItemProvider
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
	public RDBDefinerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the property descriptor list once and caches it in itemPropertyDescriptors. Later
	 * calls return the same list.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// This call creates the shared list before the add methods append to it.
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order in which properties are listed.
			addNamePropertyDescriptor(object);
			addTablePropertyDescriptor(object);
			addConstraintPropertyDescriptor(object);
			addUserDefinedTypePropertyDescriptor(object);
			addMemberPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast requires a ComposeableAdapterFactory; any other factory throws
		// ClassCastException. Only this Name descriptor carries a value image.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDefiner_name_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDefiner_name_feature",
						"_UI_RDBDefiner_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDefiner_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Table feature.
	 */
	protected void addTablePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDefiner_table_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDefiner_table_feature",
						"_UI_RDBDefiner_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDefiner_Table(),
					true));
	}

	/**
	 * This adds a property descriptor for the Constraint feature.
	 */
	protected void addConstraintPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDefiner_constraint_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDefiner_constraint_feature",
						"_UI_RDBDefiner_type"),
					RDBSchemaPackage
						.eINSTANCE
						.getRDBDefiner_Constraint(),
					true));
	}

	/**
	 * This adds a property descriptor for the User Defined Type feature.
	 */
	protected void addUserDefinedTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDefiner_userDefinedType_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDefiner_userDefinedType_feature",
						"_UI_RDBDefiner_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDefiner_UserDefinedType(),
					true));
	}

	/**
	 * This adds a property descriptor for the Member feature.
	 */
	protected void addMemberPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDefiner_member_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDefiner_member_feature",
						"_UI_RDBDefiner_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDefiner_Member(),
					true));
	}

	/**
	 * This returns the RDBDefiner icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBDefiner");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives only the type string. Otherwise the name follows the type
		// after one space.
		String label = ((RDBDefiner) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_RDBDefiner_type")
			: getString("_UI_RDBDefiner_type") + " " + label;
	}

	/**
	 * This passes notifications about the feature ID 0 straight to
	 * fireNotifyChanged; all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {


		// The feature ID is taken relative to RDBDefiner. ID 0 is assumed to be the first feature,
		// so reordering the model changes which updates match here.
		switch (
			notification.getFeatureID(
				com.ibm.etools.rdbschema.RDBDefiner.class)) {
			case 0 :
				// The change is forwarded to viewers unchanged, and the superclass is skipped.
				fireNotifyChanged(notification);
				return;
		}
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
