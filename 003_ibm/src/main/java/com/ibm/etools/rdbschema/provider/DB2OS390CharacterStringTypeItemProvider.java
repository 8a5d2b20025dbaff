package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2OS390CharacterStringType;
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
 * Item provider for DB2OS390CharacterStringType. It extends the SQL character string provider with
 * the character set byte size and encoding scheme properties.
 */
public class DB2OS390CharacterStringTypeItemProvider
	extends SQLCharacterStringTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2OS390CharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built lazily on the first call and then reused for every later object this
		// adapter serves.
		if (itemPropertyDescriptors == null) {
			// This call has to come first. It allocates and fills the list with inherited
			// descriptors before the two DB2-specific ones are appended.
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
				 getString("_UI_DB2OS390CharacterStringType_characterSetByteSize_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390CharacterStringType_characterSetByteSize_feature", "_UI_DB2OS390CharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390CharacterStringType_CharacterSetByteSize(),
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
				 getString("_UI_DB2OS390CharacterStringType_encodingScheme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2OS390CharacterStringType_encodingScheme_feature", "_UI_DB2OS390CharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2OS390CharacterStringType_EncodingScheme(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the image for DB2OS390CharacterStringType.
	 */
	public Object getImage(Object object) {
		// The image path is resolved through SQLModelEditPlugin, so the icon must exist under that
		// plugin's resources.
		return getResourceLocator().getImage("full/obj16/DB2OS390CharacterStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name yields just the type label; otherwise the name follows it after one
		// space.
		String label = ((DB2OS390CharacterStringType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DB2OS390CharacterStringType_type") :
			getString("_UI_DB2OS390CharacterStringType_type") + " " + label;
	}

	/**
	 * Static cache of the model class, shared by all instances of this provider so that
	 * Class.forName runs only until the first success.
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
				tempClass = Class.forName("com.ibm.etools.rdbschema.DB2OS390CharacterStringType");
			} catch(ClassNotFoundException e) {
				// A missing model class is turned into an error, since no notification could be
				// classified without it.
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = tempClass;
		}
		// Feature IDs count from the start of the model class's full feature list. IDs 20 and 21
		// here differ from the large object provider's 21 and 22 because the supertypes have a
		// different number of features. The IDs must be renumbered if the model changes.
		switch (notification.getFeatureID(tempClass)) {
			case 20:
			case 21:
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
