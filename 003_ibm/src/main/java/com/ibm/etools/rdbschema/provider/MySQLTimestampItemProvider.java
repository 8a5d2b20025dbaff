package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.MySQLTimestamp;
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
 * Item provider for MySQLTimestamp; it adds a single Length descriptor to those of the inherited
 * SQL timestamp provider.
 */
public class MySQLTimestampItemProvider
	extends SQLTimestampItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MySQLTimestampItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached; the superclass call creates it and must
		// run before Length is appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addLengthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Length feature.
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		// The factory must be a ComposeableAdapterFactory for this cast to succeed.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLTimestamp_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLTimestamp_length_feature", "_UI_MySQLTimestamp_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLTimestamp_Length(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MySQLTimestamp.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MySQLTimestamp");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name gives the bare type label.
		String label = ((MySQLTimestamp)object).getName();
		return (label == null || label.length() == 0) ?
			getString("_UI_MySQLTimestamp_type") :
			getString("_UI_MySQLTimestamp_type") + " " + label;
	}

	/**
	 * This handles model notifications: changes to this class's own features are
	 * passed to fireNotifyChanged, all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 20 is this class's own Length feature and must match the model's numbering;
		// other IDs go to the superclass.
		switch (notification.getFeatureID(MySQLTimestamp.class)) {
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

	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
