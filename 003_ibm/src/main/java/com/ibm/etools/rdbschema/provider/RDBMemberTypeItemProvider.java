package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBMemberType;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBMemberType} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class RDBMemberTypeItemProvider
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
	public RDBMemberTypeItemProvider(AdapterFactory adapterFactory) {
		// This provider extends ItemProviderAdapter directly, so no model-specific descriptors or
		// notification handling are inherited.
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
		// Cached after the first call. The superclass call only allocates the list, so the nine
		// descriptors below make up the whole set. Their order here is the order they are listed
		// in.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addExternalNamePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addDefaultValuePropertyDescriptor(object);
			addJdbcEnumTypePropertyDescriptor(object);
			addTargetToCastPropertyDescriptor(object);
			addSourceToCastPropertyDescriptor(object);
			addOriginatingTypePropertyDescriptor(object);
			addRoutinePropertyDescriptor(object);
			addParmPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the External Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		// Attribute descriptors, external name through jdbc enum type, carry GENERIC_VALUE_IMAGE.
		// Requires that adapterFactory is a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_externalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_externalName_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_ExternalName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_name_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_Name(),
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
				 getString("_UI_RDBMemberType_defaultValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_defaultValue_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_DefaultValue(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Jdbc Enum Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addJdbcEnumTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_jdbcEnumType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_jdbcEnumType_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_JdbcEnumType(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Target To Cast feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetToCastPropertyDescriptor(Object object) {
		// From here on the descriptors are references, target to cast, source to cast, originating
		// type, routine and parm, and none is given an image argument.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_targetToCast_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_targetToCast_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_TargetToCast(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Source To Cast feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSourceToCastPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_sourceToCast_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_sourceToCast_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_SourceToCast(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Originating Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addOriginatingTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_originatingType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_originatingType_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_OriginatingType(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Routine feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addRoutinePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_routine_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_routine_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_Routine(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Parm feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addParmPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBMemberType_parm_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBMemberType_parm_feature", "_UI_RDBMemberType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBMemberType_Parm(),
				 true));
	}

	/**
	 * This returns RDBMemberType.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
    	return getResourceLocator().getImage("full/obj16/RDBMemberType");
	}

	/**
	 * This returns the type name, followed by the name if there is one.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// Shows the type string alone when the name is null or empty. Otherwise it is the type
		// string followed by a space and the name.
		String label = ((RDBMemberType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBMemberType_type") :
			new StringBuffer().append(getString("_UI_RDBMemberType_type")).append(" ").append(label).toString();
	}	

	/**
	 * This passes notifications for this class's own attributes to fireNotifyChanged
	 * and hands all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// IDs 0 to 3 are fired from this provider and must match RDBMemberType's attribute
		// ordering. Reference IDs fall through to ItemProviderAdapter.
		switch (notification.getFeatureID(RDBMemberType.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
				// Fires the notification to this provider's listeners and returns, so the
				// superclass does not see it too.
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
		// No children of its own are added, so only the superclass descriptors are collected.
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
