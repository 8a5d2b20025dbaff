package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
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
 * Item provider for SQLCharacterStringType; it adds character set and length to the descriptors
 * from RDBPredefinedTypeItemProvider and is the base of the large object provider.
 */
public class SQLCharacterStringTypeItemProvider
	extends RDBPredefinedTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLCharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass descriptors go in first; character set and length follow in that
			// order, and subclasses append after them.
			super.getPropertyDescriptors(object);

			addCharacterSetPropertyDescriptor(object);
			addLengthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Character Set feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCharacterSetPropertyDescriptor(Object object) {
		// The root adapter factory is taken from a cast to ComposeableAdapterFactory, so the
		// factory passed to the constructor must be one.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCharacterStringType_characterSet_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCharacterStringType_characterSet_feature", "_UI_SQLCharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCharacterStringType_CharacterSet(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Length feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		// Length is exposed as a settable attribute with the generic value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCharacterStringType_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCharacterStringType_length_feature", "_UI_SQLCharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCharacterStringType_Length(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLCharacterStringType icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLCharacterStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name shows just the type label; otherwise the type label, a space, and
		// the name.
		String label = ((SQLCharacterStringType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SQLCharacterStringType_type") :
			getString("_UI_SQLCharacterStringType_type") + " " + label;
	}

	/**
	 * This fires a viewer notification for changes to the Character Set and Length features
	 * and passes all other notifications on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class characterStringTypeClass;
	public void notifyChanged(Notification notification) {
		// The class lookup runs only while the static cache is null; later calls reuse the cached
		// Class.
		Class modelClass = characterStringTypeClass;
		try {
			if (modelClass == null) {
				characterStringTypeClass =
					(modelClass) = Class.forName("com.ibm.etools.rdbschema.SQLCharacterStringType");
			}
		} catch (ClassNotFoundException exception) {
			// ClassNotFoundException becomes NoClassDefFoundError, so callers do not have to
			// handle a checked exception.
			throw new NoClassDefFoundError(exception.getMessage());
		}
		// IDs 18 and 19 are resolved against SQLCharacterStringType; they must stay in step with
		// the model's feature numbering.
		switch (notification.getFeatureID(modelClass)) {
			case 18:
			case 19:
				// Changes to either feature are fired to viewers here and are not passed on to the
				// superclass.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
