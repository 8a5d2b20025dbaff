package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.MySQLNumeric;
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
 * Item provider for MySQLNumeric; it adds Zerofill, Length and Decimals descriptors, in that
 * order, after the inherited SQL numeric ones.
 */
public class MySQLNumericItemProvider
	extends SQLNumericItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MySQLNumericItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built only on the first call and then cached.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first so that the list exists before the three
			// descriptors are appended; the calls below fix the order in which the descriptors
			// appear.
			super.getPropertyDescriptors(object);
			addZerofillPropertyDescriptor(object);
			addLengthPropertyDescriptor(object);
			addDecimalsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Zerofill feature.
	 */
	protected void addZerofillPropertyDescriptor(Object object) {
		// This assumes the factory is a ComposeableAdapterFactory; any other type throws
		// ClassCastException.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLNumeric_zerofill_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLNumeric_zerofill_feature", "_UI_MySQLNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLNumeric_Zerofill(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Length feature.
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLNumeric_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLNumeric_length_feature", "_UI_MySQLNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLNumeric_Length(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Decimals feature.
	 */
	protected void addDecimalsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLNumeric_decimals_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLNumeric_decimals_feature", "_UI_MySQLNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLNumeric_Decimals(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MySQLNumeric.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MySQLNumeric");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives only the type label; otherwise the label and the name are
		// joined by a space.
		String label = ((MySQLNumeric)object).getName();
		return (label == null || label.length() == 0) ?
			getString("_UI_MySQLNumeric_type") :
			getString("_UI_MySQLNumeric_type") + " " + label;
	}

	/**
	 * This handles model notifications: changes to this class's own features are
	 * passed to fireNotifyChanged, all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// IDs 20 to 22 are this class's own features; they must be kept in step with the model's
		// feature numbering.
		switch (notification.getFeatureID(MySQLNumeric.class)) {
			case 20:
			case 21:
			case 22:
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

	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
