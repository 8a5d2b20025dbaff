package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject;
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
 * {@link com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject} object.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject#getCharacterSetByteSize <em>Character Set Byte Size</em>}</li>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject#getCcsid <em>Ccsid</em>}</li>
 * </ul>
 * </p>
 */
public class DB2AS400CharacterLargeObjectItemProvider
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
	public DB2AS400CharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached; the object passed on later calls has no
		// effect on the result.
		if (itemPropertyDescriptors == null) {
			// This must run first, because the superclass creates the list and adds the inherited
			// descriptors before the two below are appended.
			super.getPropertyDescriptors(object);

			// Character Set Byte Size is added before Ccsid, and the properties appear in that
			// order after the inherited ones.
			addCharacterSetByteSizePropertyDescriptor(object);
			addCcsidPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Character Set Byte Size feature.
	 */
	protected void addCharacterSetByteSizePropertyDescriptor(Object object) {
		// The root adapter factory is passed so the property's values are adapted through the full
		// composed factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400CharacterLargeObject_characterSetByteSize_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400CharacterLargeObject_characterSetByteSize_feature", "_UI_DB2AS400CharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400CharacterLargeObject_CharacterSetByteSize(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Ccsid feature.
	 */
	protected void addCcsidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400CharacterLargeObject_ccsid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400CharacterLargeObject_ccsid_feature", "_UI_DB2AS400CharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400CharacterLargeObject_Ccsid(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the DB2AS400CharacterLargeObject icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2AS400CharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((DB2AS400CharacterLargeObject)object).getName();
		// A null or empty name yields just the type label; otherwise the label is the type text, a
		// space and the name.
		return name == null || name.length() == 0 ?
			getString("_UI_DB2AS400CharacterLargeObject_type") :
			new StringBuffer(getString("_UI_DB2AS400CharacterLargeObject_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications for this class's own features by passing them
	 * to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(DB2AS400CharacterLargeObject.class)) {
			// Features 21 and 22 are this class's two own features as counted for
			// DB2AS400CharacterLargeObject; these numbers must follow the model's feature
			// numbering.
			case 21:
			case 22:
				// Changes to either feature go straight to listeners and skip the superclass
				// handler.
				fireNotifyChanged(notification);
				return;
		}
		// Every other feature, including inherited ones, goes to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children are added here, so the superclass alone decides what can be created.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The icon path and all _UI_ keys used above must be present in this shared plugin's
		// resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
