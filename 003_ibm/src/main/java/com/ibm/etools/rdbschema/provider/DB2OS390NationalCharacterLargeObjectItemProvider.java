package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2OS390NationalCharacterLargeObject;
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
 * Item provider for DB2OS390NationalCharacterLargeObject. Unlike the non-national variant, it adds
 * only the encoding scheme property and no character set byte size.
 */
public class DB2OS390NationalCharacterLargeObjectItemProvider
	extends SQLNationalCharacterLargeObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2OS390NationalCharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is cached after the first call, so descriptors depend only on the
		// first object passed in.
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors must be created first, since the superclass allocates the
			// list that is appended to below.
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
				 getString("_UI_DB2OS390NationalCharacterLargeObject_encodingScheme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390NationalCharacterLargeObject_encodingScheme_feature", "_UI_DB2OS390NationalCharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390NationalCharacterLargeObject_EncodingScheme(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the image for DB2OS390NationalCharacterLargeObject.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2OS390NationalCharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name shows only the type label.
		String label = ((DB2OS390NationalCharacterLargeObject)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DB2OS390NationalCharacterLargeObject_type") :
			getString("_UI_DB2OS390NationalCharacterLargeObject_type") + " " + label;
	}

	/**
	 * Per-class static cache; each provider class keeps its own copy, so the lookup here is
	 * separate from the other providers.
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
				tempClass = Class.forName("com.ibm.etools.rdbschema.DB2OS390NationalCharacterLargeObject");
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = tempClass;
		}
		// Only feature ID 20, the encoding scheme of this class, is refreshed here. Every other ID
		// goes to the superclass. The number is tied to the model's feature order.
		switch (notification.getFeatureID(tempClass)) {
			case 20:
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
