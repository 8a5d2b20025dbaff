package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.MySQLExactNumeric;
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
 * Item provider for MySQLExactNumeric; it adds Length, Unsigned and Zerofill descriptors to those
 * of the inherited SQL exact numeric provider.
 */
public class MySQLExactNumericItemProvider
	extends SQLExactNumericItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MySQLExactNumericItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built only on the first call and cached, so later calls return
		// the same list.
		if (itemPropertyDescriptors == null) {
			// The superclass call has to run first, since it creates the list that the three add
			// methods below append to.
			super.getPropertyDescriptors(object);
			addLengthPropertyDescriptor(object);
			addUnsignedPropertyDescriptor(object);
			addZerofillPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Length feature.
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		// This requires the constructor's factory to be a ComposeableAdapterFactory, or the cast
		// throws.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLExactNumeric_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLExactNumeric_length_feature", "_UI_MySQLExactNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLExactNumeric_Length(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Unsigned feature.
	 */
	protected void addUnsignedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLExactNumeric_unsigned_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLExactNumeric_unsigned_feature", "_UI_MySQLExactNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLExactNumeric_Unsigned(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Zerofill feature.
	 */
	protected void addZerofillPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLExactNumeric_zerofill_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLExactNumeric_zerofill_feature", "_UI_MySQLExactNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLExactNumeric_Zerofill(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MySQLExactNumeric.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MySQLExactNumeric");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives only the type label; otherwise the name follows it after one
		// space.
		String label = ((MySQLExactNumeric)object).getName();
		return (label == null || label.length() == 0) ?
			getString("_UI_MySQLExactNumeric_type") :
			getString("_UI_MySQLExactNumeric_type") + " " + label;
	}

	/**
	 * This handles model notifications: changes to this class's own features are
	 * passed to fireNotifyChanged, all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 18 to 20 are this class's own features and must follow the model's
		// numbering; all other IDs go to the superclass.
		switch (notification.getFeatureID(MySQLExactNumeric.class)) {
			case 18:
			case 19:
			case 20:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				break;
		}
    }

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter#getDescriptor}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Strings and images for this provider come from SQLModelEditPlugin.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
