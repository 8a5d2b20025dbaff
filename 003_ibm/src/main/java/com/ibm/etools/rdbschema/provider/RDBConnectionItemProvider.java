package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBConnection;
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

/**
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBConnection} object.
 */
public class RDBConnectionItemProvider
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
	public RDBConnectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// All twelve connection descriptors are added once, after the inherited ones, and the
		// cached list is returned on every later call.
		if (itemPropertyDescriptors == null) {
			// This call creates the list and adds the superclass descriptors, so it must run
			// before the add methods.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addUseridPropertyDescriptor(object);
			addPasswordPropertyDescriptor(object);
			addUrlPropertyDescriptor(object);
			addHostPropertyDescriptor(object);
			addDriverPropertyDescriptor(object);
			addOtherDriverPropertyDescriptor(object);
			addClassLocationPropertyDescriptor(object);
			addDbNamePropertyDescriptor(object);
			addLivePropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
			addJdbcDriverPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_name_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_name_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Userid feature.
	 */
	protected void addUseridPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_userid_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_userid_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Userid(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Password feature.
	 */
	protected void addPasswordPropertyDescriptor(Object object) {
		// The password is shown as an ordinary value property, so its value appears in the
		// property sheet like the other strings.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_password_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_password_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Password(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Url feature.
	 */
	protected void addUrlPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_url_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_url_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Url(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Host feature.
	 */
	protected void addHostPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_host_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_host_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Host(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Driver feature.
	 */
	protected void addDriverPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_driver_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_driver_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Driver(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Other Driver feature.
	 */
	protected void addOtherDriverPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_otherDriver_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_otherDriver_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_OtherDriver(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Class Location feature.
	 */
	protected void addClassLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_classLocation_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_classLocation_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_ClassLocation(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Db Name feature.
	 */
	protected void addDbNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_dbName_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_dbName_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_DbName(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Live feature.
	 */
	protected void addLivePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_live_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_live_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Live(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		// The database descriptor has no value image, unlike the plain attribute descriptors above
		// it; the same holds for the JDBC driver descriptor.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_database_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_database_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Database(),
					true));
	}

	/**
	 * This adds a property descriptor for the Jdbc Driver feature.
	 */
	protected void addJdbcDriverPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBConnection_jdbcDriver_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBConnection_jdbcDriver_feature",
						"_UI_RDBConnection_type"),
					RDBSchemaPackage.eINSTANCE.getRDBConnection_JdbcDriver(),
					true));
	}

	/**
	 * This adds the Filter reference to the references whose values are shown as children.
	 */
	public Collection getChildrenReferences(Object object) {
		// The children references are computed once and cached; the inherited references come
		// first, then the Filter reference, so filters appear as tree children.
		if (childrenReferences == null) {
			// The superclass call creates the collection that the Filter reference is added to, so
			// it must come first.
			super.getChildrenReferences(object);
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBConnection_Filter());
		}
		return childrenReferences;
	}

	/**
	 * This returns the RDBConnection image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBConnection");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// An unnamed connection is labelled with the type string alone; a named one gets the type
		// string, a space and the name.
		String label = ((RDBConnection) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RDBConnection_type") : new StringBuffer(
			String.valueOf(getString("_UI_RDBConnection_type"))).append(" ").append(label).toString();
	}

	/**
	 * This fires a viewer notification via {@link #fireNotifyChanged} for changes of the
	 * connection's own features and passes all other model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 2 to 11 and 13 of RDBConnection fire a viewer refresh here and stop; 12 and
		// all other IDs fall through to the superclass.
		switch (notification.getFeatureID(RDBConnection.class)) {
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
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A new filter child is offered by creating a fresh RDBConnectionFilter for the Filter
		// reference, matching the reference added in getChildrenReferences.
		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBConnection_Filter(),
					RDBSchemaFactory.eINSTANCE.createRDBConnectionFilter()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images for connections are looked up in the SQL model edit plugin, which
		// must contain the _UI_RDBConnection keys used above.
		return SQLModelEditPlugin.INSTANCE;
	}
}
