package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2OS390CharacterLargeObject;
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
 * Item provider for DB2OS390CharacterLargeObject. It reuses every descriptor, label rule and
 * notification path of the SQL character large object provider, and adds only the character set
 * byte size and encoding scheme properties.
 */
public class DB2OS390CharacterLargeObjectItemProvider
	extends SQLCharacterLargeObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2OS390CharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and cached for this adapter. Later
		// calls return the same list, so the object passed in only matters on the first call.
		if (itemPropertyDescriptors == null) {
			// The superclass call must run first, because it creates the list that the add methods
			// below append to. Inherited properties therefore come before the ones added here.
			super.getPropertyDescriptors(object);

			addCharacterSetByteSizePropertyDescriptor(object);
			addEncodingSchemePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Character Set Byte Size feature.
	 */
	protected void addCharacterSetByteSizePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2OS390CharacterLargeObject_characterSetByteSize_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390CharacterLargeObject_characterSetByteSize_feature", "_UI_DB2OS390CharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390CharacterLargeObject_CharacterSetByteSize(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Encoding Scheme feature.
	 */
	protected void addEncodingSchemePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2OS390CharacterLargeObject_encodingScheme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390CharacterLargeObject_encodingScheme_feature", "_UI_DB2OS390CharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390CharacterLargeObject_EncodingScheme(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the image for DB2OS390CharacterLargeObject.
	 */
	public Object getImage(Object object) {
		// The image key is a path relative to the plugin's resource locator, so it must match an
		// icon shipped with SQLModelEditPlugin.
		return getResourceLocator().getImage("full/obj16/DB2OS390CharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// An empty or null name falls back to the bare type label, so the tree never shows a
		// trailing space after the type name.
		String label = ((DB2OS390CharacterLargeObject)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DB2OS390CharacterLargeObject_type") :
			getString("_UI_DB2OS390CharacterLargeObject_type") + " " + label;
	}

	/**
	 * Shared by every instance of this provider, so the class lookup happens at most once. A race
	 * only repeats the same lookup.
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
				// A missing model class is rethrown as an error rather than handled, because this
				// provider cannot work without it.
				tempClass = Class.forName("com.ibm.etools.rdbschema.DB2OS390CharacterLargeObject");
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = tempClass;
		}
		// Feature IDs are numbered relative to the model class, including inherited features. IDs
		// 21 and 22 must match the two features added in this class, and they shift if features
		// are added to any supertype.
		switch (notification.getFeatureID(tempClass)) {
			case 21:
			case 22:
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
