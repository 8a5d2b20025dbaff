package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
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
 * Item provider for SQLBinaryLargeObject. It adds the Length and Multiplier descriptors on top of
 * RDBPredefinedTypeItemProvider.
 */
public class SQLBinaryLargeObjectItemProvider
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
	public SQLBinaryLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Cached after the first call; the superclass builds the list before the two adds.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLengthPropertyDescriptor(object);
			addMultiplierPropertyDescriptor(object);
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
					getString("_UI_SQLBinaryLargeObject_length_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_SQLBinaryLargeObject_length_feature",
						"_UI_SQLBinaryLargeObject_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getSQLBinaryLargeObject_Length(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Multiplier feature.
	 */
	protected void addMultiplierPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_SQLBinaryLargeObject_multiplier_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_SQLBinaryLargeObject_multiplier_feature",
						"_UI_SQLBinaryLargeObject_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getSQLBinaryLargeObject_Multiplier(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLBinaryLargeObject icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLBinaryLargeObject"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLBinaryLargeObject) object).getName();
		// A null or empty name falls back to the bare type label.
		return label == null || label.length() == 0
			? getString("_UI_SQLBinaryLargeObject_type") //$NON-NLS-1$
			: getString("_UI_SQLBinaryLargeObject_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Holds the SQLBinaryLargeObject Class after the first notification looks it up.
	 */
	static Class sqlBinaryLargeObjectClass;

	/**
	 * This handles model notifications by passing changes of this class's own attributes
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		Class theClass = sqlBinaryLargeObjectClass;
		if (theClass == null) {
			try {
				theClass = Class.forName("com.ibm.etools.rdbschema.SQLBinaryLargeObject");
			} catch (ClassNotFoundException e) {
				// Turns a missing class into an Error, because notifyChanged cannot throw checked
				// exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			sqlBinaryLargeObjectClass = theClass;
		}
		// IDs 18 and 19 relative to SQLBinaryLargeObject refresh this item and stop there; all
		// other IDs reach the superclass.
		switch (notification.getFeatureID(theClass)) {
			case 18 :
			case 19 :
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
