package com.ibm.etools.rdbschema.provider;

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
 * Item provider for SQLCast objects; it extends ItemProviderAdapter directly, so it inherits no
 * descriptors from a type hierarchy.
 */
public class SQLCastItemProvider
	extends ItemProviderAdapter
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
	public SQLCastItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// Built only while the cache is null; the superclass call creates the list before the
		// three descriptors below are appended to it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Adding order sets the order the properties are listed in: target member type, then
			// source member type, then cast function.
			addTargetMemberTypePropertyDescriptor(object);
			addSourceMemberTypePropertyDescriptor(object);
			addCastFunctionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Target Member Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetMemberTypePropertyDescriptor(Object object) {
		// The cast assumes the factory is a ComposeableAdapterFactory; the root factory lets the
		// descriptor find providers for the referenced values.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCast_targetMemberType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCast_targetMemberType_feature", "_UI_SQLCast_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCast_TargetMemberType(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Source Member Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSourceMemberTypePropertyDescriptor(Object object) {
		// Same pattern as the target member type descriptor, bound to the SourceMemberType feature
		// and marked settable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCast_sourceMemberType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCast_sourceMemberType_feature", "_UI_SQLCast_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCast_SourceMemberType(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Cast Function feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCastFunctionPropertyDescriptor(Object object) {
		// Same pattern again, bound to the CastFunction feature; no value image is given, unlike
		// the attribute descriptors in the other providers.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCast_castFunction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCast_castFunction_feature", "_UI_SQLCast_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCast_CastFunction(),
				 true));
	}

	/**
	 * This returns the SQLCast icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLCast");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {


		// The label is always the bare type string; no per-instance name is shown for a cast.
		return getString("_UI_SQLCast_type");
	}

	/**
	 * This passes model notifications on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
