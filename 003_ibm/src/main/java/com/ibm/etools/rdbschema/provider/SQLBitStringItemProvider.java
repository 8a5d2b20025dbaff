package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLBitString;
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
 * Item provider for SQLBitString. It adds only the Length descriptor on top of
 * RDBPredefinedTypeItemProvider.
 */
public class SQLBitStringItemProvider
	extends RDBPredefinedTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLBitStringItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once; the superclass must create the list before Length is appended.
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
		// The cast requires a ComposeableAdapterFactory, or a ClassCastException is thrown.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_SQLBitString_length_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_SQLBitString_length_feature",
						"_UI_SQLBitString_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getSQLBitString_Length(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLBitString icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLBitString"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLBitString) object).getName();
		// A null or empty name gives the type label alone.
		return label == null || label.length() == 0
			? getString("_UI_SQLBitString_type") //$NON-NLS-1$
			: getString("_UI_SQLBitString_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Caches the SQLBitString Class found by name on first use.
	 */
	static Class sqlBitStringClass;

	/**
	 * This handles model notifications by passing changes of this class's own attributes
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		Class theClass = sqlBitStringClass;
		if (theClass == null) {
			try {
				theClass = Class.forName("com.ibm.etools.rdbschema.SQLBitString");
			} catch (ClassNotFoundException e) {
				// A missing class becomes an Error, because notifyChanged cannot throw checked
				// exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			sqlBitStringClass = theClass;
		}
		// Only ID 18 relative to SQLBitString is handled here and not passed on; it must match the
		// model's feature numbering.
		switch (notification.getFeatureID(theClass)) {
			case 18 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
