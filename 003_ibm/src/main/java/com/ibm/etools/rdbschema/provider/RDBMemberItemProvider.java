package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBMember;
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
 * Item provider for RDBMember objects. It extends the field provider with member attributes and
 * references.
 */
public class RDBMemberItemProvider
	extends RDBFieldItemProvider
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
	public RDBMemberItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * This appends additional descriptors to those inherited from the abstract superclass.
	 * <!-- begin-user-doc -->
	 * The property descriptors provide information about the object and how the obtain and set them.
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// Built only once, while itemPropertyDescriptors is null. The superclass call creates the
		// list and adds the field descriptors, and the six member descriptors are appended after
		// them in this order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addAllowNullPropertyDescriptor(object);
			addDefaultValuePropertyDescriptor(object);
			addExternalPropertyDescriptor(object);
			addDefinerPropertyDescriptor(object);
			addGroupPropertyDescriptor(object);
			addSchemaPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Allow Null feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addAllowNullPropertyDescriptor(Object object) {
		// Attributes such as allow null, default value and external use GENERIC_VALUE_IMAGE. The
		// reference descriptors below, definer, group and schema, pass no image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMember_allowNull_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_allowNull_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_AllowNull(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Default Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDefaultValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMember_defaultValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_defaultValue_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_DefaultValue(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the External feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addExternalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMember_external_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_external_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_External(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Definer feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDefinerPropertyDescriptor(Object object) {
		// Reference feature, so no value image is given. This relies on the list created in
		// getPropertyDescriptors.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMember_definer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_definer_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_Definer(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Group feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMember_group_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_group_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_Group(),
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
				 getString("_UI_RDBMember_schema_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMember_schema_feature", "_UI_RDBMember_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMember_Schema(),
				 true));
	}

	/**
	 * This returns RDBMember.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
    	return getResourceLocator().getImage("full/obj16/RDBMember");
	}

	/**
	 * This returns the type name, followed by the name if there is one.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name yields the type string alone, never a trailing space.
		String label = ((RDBMember)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBMember_type") :
			new StringBuffer().append(getString("_UI_RDBMember_type")).append(" ").append(label).toString();
	}	

	/**
	 * This passes notifications for this class's own attributes to fireNotifyChanged
	 * and hands all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Only feature IDs 3, 4 and 5 are refreshed here. These numbers are tied to RDBMember's
		// feature ordering in the package and must change with it. Every other ID, including
		// references, goes to RDBFieldItemProvider.
		switch (notification.getFeatureID(RDBMember.class)) {
			case 3:
			case 4:
			case 5:
				fireNotifyChanged(notification);
				// Returning here keeps the superclass from firing the same notification a second
				// time.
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
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Shared resource locator for every provider in these files. Image paths and _UI_ keys are
		// resolved against it.
		return SQLModelEditPlugin.INSTANCE;
	}

}
