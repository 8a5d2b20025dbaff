package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2OS390NationalCharacterStringType;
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
 * Item provider for DB2OS390NationalCharacterStringType. It adds only the encoding scheme property
 * on top of the SQL national character string provider.
 */
public class DB2OS390NationalCharacterStringTypeItemProvider
	extends SQLNationalCharacterStringTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2OS390NationalCharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once, then the same list is returned on every call.
		if (itemPropertyDescriptors == null) {
			// The superclass must fill the list first, or the add below would find no list to
			// append to.
			super.getPropertyDescriptors(object);

			addEncodingSchemePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Encoding Scheme feature.
	 */
	protected void addEncodingSchemePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2OS390NationalCharacterStringType_encodingScheme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390NationalCharacterStringType_encodingScheme_feature", "_UI_DB2OS390NationalCharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390NationalCharacterStringType_EncodingScheme(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the image for DB2OS390NationalCharacterStringType.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2OS390NationalCharacterStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name falls back to the bare type label.
		String label = ((DB2OS390NationalCharacterStringType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DB2OS390NationalCharacterStringType_type") :
			getString("_UI_DB2OS390NationalCharacterStringType_type") + " " + label;
	}

	/**
	 * Lazily filled static cache of the model class, shared across instances.
	 */
	static Class cachedClass;
	/**
	 * This handles notifications by passing changes of this class's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		Class tempClass = cachedClass;
		if (tempClass == null) {
			try {
				tempClass = Class.forName("com.ibm.etools.rdbschema.DB2OS390NationalCharacterStringType");
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = tempClass;
		}
		// Feature ID 19 is the one feature this class adds. It sits one lower than in the national
		// large object provider because that supertype has one more feature. Keep the number in
		// step with the model.
		switch (notification.getFeatureID(tempClass)) {
			case 19:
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
	 * This returns the resource locator that will be used to fetch messages for this adapter.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
