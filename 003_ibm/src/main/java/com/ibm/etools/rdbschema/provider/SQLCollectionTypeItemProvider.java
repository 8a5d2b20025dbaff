package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCollectionType;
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
 * Item provider for SQLCollectionType; it adds a Constructor descriptor to those from
 * RDBPredefinedTypeItemProvider.
 */
public class SQLCollectionTypeItemProvider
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
	public SQLCollectionTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors are added before Constructor, which is appended last.
			super.getPropertyDescriptors(object);

			addConstructorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Constructor feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addConstructorPropertyDescriptor(Object object) {
		// Constructor is exposed as a settable attribute with the generic value image.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCollectionType_constructor_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCollectionType_constructor_feature", "_UI_SQLCollectionType_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCollectionType_Constructor(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLCollectionType icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLCollectionType");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// The cast requires an SQLCollectionType; a null or empty name yields only the type label.
		String label = ((SQLCollectionType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SQLCollectionType_type") :
			getString("_UI_SQLCollectionType_type") + " " + label;
	}

	/**
	 * This fires a viewer notification for changes to the Constructor feature
	 * and passes all other notifications on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class collectionTypeClass;
	public void notifyChanged(Notification notification) {
		// The model class is resolved by name on the first notification and cached in the static
		// field.
		Class modelClass = collectionTypeClass;
		try {
			if (modelClass == null) {
				collectionTypeClass =
					(modelClass) = Class.forName("com.ibm.etools.rdbschema.SQLCollectionType");
			}
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
		// ID 18 is resolved against SQLCollectionType; if the model's feature order changes, this
		// case must be updated.
		switch (notification.getFeatureID(modelClass)) {
			case 18:
				// Constructor changes are fired to viewers and return early; every other feature
				// goes to the superclass.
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
