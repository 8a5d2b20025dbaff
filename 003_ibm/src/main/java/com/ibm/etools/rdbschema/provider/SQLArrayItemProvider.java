package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLArray;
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
 * Item provider for SQLArray. It adds the MaxCardinality and ElementType descriptors on top of
 * SQLCollectionTypeItemProvider.
 */
public class SQLArrayItemProvider
	extends SQLCollectionTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLArrayItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Built once; the superclass must create and fill the list before the two adds run.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMaxCardinalityPropertyDescriptor(object);
			addElementTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Max Cardinality feature.
	 */
	protected void addMaxCardinalityPropertyDescriptor(Object object) {
		// The cast requires a ComposeableAdapterFactory, or a ClassCastException is thrown.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_SQLArray_maxCardinality_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_SQLArray_maxCardinality_feature",
						"_UI_SQLArray_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getSQLArray_MaxCardinality(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Element Type feature.
	 */
	protected void addElementTypePropertyDescriptor(Object object) {
		// ElementType is given no value image, unlike MaxCardinality.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_SQLArray_elementType_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_SQLArray_elementType_feature",
						"_UI_SQLArray_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getSQLArray_ElementType(),
					true));
	}

	/**
	 * This returns the SQLArray icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLArray"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLArray) object).getName();
		// A null or empty name gives only the type label; otherwise the type label, a space, and
		// the name.
		return label == null || label.length() == 0
			? getString("_UI_SQLArray_type") //$NON-NLS-1$
			: getString("_UI_SQLArray_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Lazily filled cache for the SQLArray Class used to find feature IDs.
	 */
	static Class sqlArrayClass;

	/**
	 * This handles model notifications by passing changes of this class's own attributes
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		Class theClass = sqlArrayClass;
		if (theClass == null) {
			try {
				theClass = Class.forName("com.ibm.etools.rdbschema.SQLArray");
			} catch (ClassNotFoundException e) {
				// A missing class surfaces as an Error, because a checked exception cannot be
				// thrown from notifyChanged.
				throw new NoClassDefFoundError(e.getMessage());
			}
			sqlArrayClass = theClass;
		}
		// Only feature ID 19 relative to SQLArray refreshes this item directly; the ID must match
		// the model's numbering.
		switch (notification.getFeatureID(theClass)) {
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
