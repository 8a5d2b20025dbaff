package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.MySQLFloat;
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
 * Item provider for MySQLFloat; it extends the RDB float provider and adds only a Zerofill
 * descriptor.
 */
public class MySQLFloatItemProvider
	extends RDBFloatItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MySQLFloatItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once and cached; the superclass call must run before Zerofill is
		// appended, since that call creates the list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addZerofillPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * This adds a property descriptor for the Zerofill feature.
	 */
	protected void addZerofillPropertyDescriptor(Object object) {
		// The adapter factory must be a ComposeableAdapterFactory, or this cast throws.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_MySQLFloat_zerofill_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MySQLFloat_zerofill_feature", "_UI_MySQLFloat_type"),
				 RDBSchemaPackage.eINSTANCE.getMySQLFloat_Zerofill(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns MySQLFloat.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/MySQLFloat");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// An empty or null name gives the bare type label.
		String label = ((MySQLFloat)object).getName();
		return (label == null || label.length() == 0) ?
			getString("_UI_MySQLFloat_type") :
			getString("_UI_MySQLFloat_type") + " " + label;
	}

	/**
	 * This handles model notifications: changes to this class's own features are
	 * passed to fireNotifyChanged, all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Only feature ID 24, this class's own feature, is passed on directly; it must match the
		// model's numbering, and all other IDs are handled by the superclass.
		switch (notification.getFeatureID(MySQLFloat.class)) {
			case 24:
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
