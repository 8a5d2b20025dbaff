package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.MySQLApproximateNumeric;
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
 * Item provider for MySQLApproximateNumeric; it adds Length, Decimals and Zerofill descriptors to
 * those of the inherited SQL approximate numeric provider, and loads its strings and images from
 * SQLModelEditPlugin.
 */
public class MySQLApproximateNumericItemProvider
	extends SQLApproximateNumericItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MySQLApproximateNumericItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and cached in
		// itemPropertyDescriptors; later calls return the same list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first, because it creates the list and fills in the
			// inherited descriptors; the add methods below append to that list and would fail on a
			// null list if called earlier.
			super.getPropertyDescriptors(object);
			addLengthPropertyDescriptor(object);
			addDecimalsPropertyDescriptor(object);
			addZerofillPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Length feature.
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		// The cast assumes the factory given to the constructor is a ComposeableAdapterFactory;
		// any other factory makes this throw ClassCastException when descriptors are first built.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLApproximateNumeric_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLApproximateNumeric_length_feature", "_UI_MySQLApproximateNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLApproximateNumeric_Length(),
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
				 getString("_UI_MySQLApproximateNumeric_decimals_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLApproximateNumeric_decimals_feature", "_UI_MySQLApproximateNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLApproximateNumeric_Decimals(),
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
				 getString("_UI_MySQLApproximateNumeric_zerofill_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLApproximateNumeric_zerofill_feature", "_UI_MySQLApproximateNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLApproximateNumeric_Zerofill(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MySQLApproximateNumeric.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MySQLApproximateNumeric");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The cast assumes only MySQLApproximateNumeric objects are passed; a null or empty name
		// gives just the type label, otherwise the type label and the name are joined by a space.
		String label = ((MySQLApproximateNumeric)object).getName();
		return (label == null || label.length() == 0) ?
			getString("_UI_MySQLApproximateNumeric_type") :
			getString("_UI_MySQLApproximateNumeric_type") + " " + label;
	}

	/**
	 * This handles model notifications: changes to this class's own features are
	 * passed to fireNotifyChanged, all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The cases are the feature IDs of this class's own three features; if features are added
		// or reordered in the model, these numbers must be updated to match.
		switch (notification.getFeatureID(MySQLApproximateNumeric.class)) {
			case 18:
			case 19:
			case 20:
				// A change to one of this class's features is passed straight to listeners; every
				// other feature is left to the superclass.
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
	 * Overriding this makes getString and getImage look up keys in SQLModelEditPlugin.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
