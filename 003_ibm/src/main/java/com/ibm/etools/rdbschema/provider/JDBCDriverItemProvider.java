package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.JDBCDriver;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.JDBCDriver} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class JDBCDriverItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * Lazily loaded class of the adapted model interface.
	 */
	static Class cachedClass;

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public JDBCDriverItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addIsLocalPropertyDescriptor(object);
			addProductNamePropertyDescriptor(object);
			addProtocolPropertyDescriptor(object);
			addSubprotocolPropertyDescriptor(object);
			addDriverClassNamePropertyDescriptor(object);
			addDefaultPortNumberPropertyDescriptor(object);
			addSubprotocolTemplatePropertyDescriptor(object);
			addHostSubnameTemplatePropertyDescriptor(object);
			addPortSubnameTemplatePropertyDescriptor(object);
			addDbSubnameTemplatePropertyDescriptor(object);
			addReaderClassNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_name_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_name_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Is Local feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIsLocalPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_isLocal_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_isLocal_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_IsLocal(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Product Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProductNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_productName_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_productName_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_ProductName(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Protocol feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProtocolPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_protocol_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_protocol_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_Protocol(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Subprotocol feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSubprotocolPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_subprotocol_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_subprotocol_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_Subprotocol(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Driver Class Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDriverClassNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_driverClassName_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_driverClassName_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_DriverClassName(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Default Port Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDefaultPortNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_defaultPortNumber_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_defaultPortNumber_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_DefaultPortNumber(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Subprotocol Template feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSubprotocolTemplatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_subprotocolTemplate_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_subprotocolTemplate_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_SubprotocolTemplate(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Host Subname Template feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addHostSubnameTemplatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_hostSubnameTemplate_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_hostSubnameTemplate_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_HostSubnameTemplate(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Port Subname Template feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPortSubnameTemplatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_portSubnameTemplate_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_portSubnameTemplate_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_PortSubnameTemplate(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Db Subname Template feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDbSubnameTemplatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_dbSubnameTemplate_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_dbSubnameTemplate_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_DbSubnameTemplate(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Reader Class Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReaderClassNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_JDBCDriver_readerClassName_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_JDBCDriver_readerClassName_feature",
						"_UI_JDBCDriver_type"),
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_ReaderClassName(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(RDBSchemaPackage.eINSTANCE.getJDBCDriver_MetaData());
		}
		return childrenReferences;
	}

	/**
	 * This returns the JDBCDriver icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/JDBCDriver");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String name = ((JDBCDriver) object).getName();
		return name == null || name.length() == 0
			? getString("_UI_JDBCDriver_type")
			: new StringBuffer(String.valueOf(getString("_UI_JDBCDriver_type")))
				.append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing changes of this class's own
	 * features to {@link #fireNotifyChanged} and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		Class theClass;
		if ((theClass = cachedClass) == null) {
			try {
				cachedClass = theClass = Class
						.forName("com.ibm.etools.rdbschema.JDBCDriver");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		switch (notification.getFeatureID(theClass)) {
			case 0 :
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
			case 10 :
			case 11 :
			case 13 :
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
	 * @generated
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getJDBCDriver_MetaData(),
					RDBSchemaFactory.eINSTANCE.createRDBNameValuePair()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
