package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2AS400CharacterStringType;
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
 * This is the item provider adapter for a 
 * {@link com.ibm.etools.rdbschema.DB2AS400CharacterStringType} object.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400CharacterStringType#getCcsid <em>Ccsid</em>}</li>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400CharacterStringType#getCharacterSetByteSize <em>Character Set Byte Size</em>}</li>
 * </ul>
 * </p>
 */
public class DB2AS400CharacterStringTypeItemProvider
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
	public DB2AS400CharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built only when still null, then cached for this provider; later calls
		// ignore their argument.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors, so it must run
			// before anything is appended.
			super.getPropertyDescriptors(object);

			// Ccsid is added before Character Set Byte Size here, which is the reverse of the
			// large-object provider; this order is the display order after the inherited
			// properties.
			addCcsidPropertyDescriptor(object);
			addCharacterSetByteSizePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Ccsid feature.
	 */
	protected void addCcsidPropertyDescriptor(Object object) {
		// The root adapter factory is used so values are adapted by the whole composed factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400CharacterStringType_ccsid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400CharacterStringType_ccsid_feature", "_UI_DB2AS400CharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400CharacterStringType_Ccsid(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Character Set Byte Size feature.
	 */
	protected void addCharacterSetByteSizePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400CharacterStringType_characterSetByteSize_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400CharacterStringType_characterSetByteSize_feature", "_UI_DB2AS400CharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400CharacterStringType_CharacterSetByteSize(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the DB2AS400CharacterStringType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2AS400CharacterStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((DB2AS400CharacterStringType)object).getName();
		// A null or empty name shows only the type label; otherwise a space and the name follow
		// it.
		return name == null || name.length() == 0 ?
			getString("_UI_DB2AS400CharacterStringType_type") :
			new StringBuffer(getString("_UI_DB2AS400CharacterStringType_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications for this class's own features by passing them
	 * to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(DB2AS400CharacterStringType.class)) {
			// Features 20 and 21 are this class's own features as counted for
			// DB2AS400CharacterStringType; these constants must follow the model's feature
			// numbering.
			case 20:
			case 21:
				// Notifications for these features are passed to listeners here and do not reach
				// the superclass handler.
				fireNotifyChanged(notification);
				return;
		}
		// Inherited and any other features are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children are added here beyond those the superclass allows.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The icon path and _UI_ keys must exist in this shared plugin's resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
