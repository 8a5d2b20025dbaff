package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCharacterLargeObject;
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
 * Item provider for SQLCharacterLargeObject; it inherits the character set and length descriptors
 * from SQLCharacterStringTypeItemProvider and adds a multiplier.
 */
public class SQLCharacterLargeObjectItemProvider
	extends SQLCharacterStringTypeItemProvider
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
	public SQLCharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call fills the list with the inherited descriptors first, so
			// Multiplier is appended after them.
			super.getPropertyDescriptors(object);

			addMultiplierPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Multiplier feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMultiplierPropertyDescriptor(Object object) {
		// The attribute descriptor uses the generic value image because the multiplier is a plain
		// value, not a model object.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLCharacterLargeObject_multiplier_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLCharacterLargeObject_multiplier_feature", "_UI_SQLCharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLCharacterLargeObject_Multiplier(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLCharacterLargeObject icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLCharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// The cast assumes only SQLCharacterLargeObject objects are passed; a null or empty name
		// yields just the type label.
		String label = ((SQLCharacterLargeObject)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SQLCharacterLargeObject_type") :
			getString("_UI_SQLCharacterLargeObject_type") + " " + label;
	}

	/**
	 * This fires a viewer notification for changes to the Multiplier feature
	 * and passes all other notifications on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class characterLargeObjectClass;
	public void notifyChanged(Notification notification) {
		// The model class is looked up by name once and cached in the static field; a concurrent
		// first call only repeats the same lookup.
		Class modelClass = characterLargeObjectClass;
		try {
			if (modelClass == null) {
				characterLargeObjectClass =
					(modelClass) = Class.forName("com.ibm.etools.rdbschema.SQLCharacterLargeObject");
			}
		} catch (ClassNotFoundException exception) {
			// A missing model class is rethrown as an Error, because this provider cannot work
			// without it.
			throw new NoClassDefFoundError(exception.getMessage());
		}
		// Feature ID 20 is resolved against SQLCharacterLargeObject; if its features are
		// renumbered this case must change to match.
		switch (notification.getFeatureID(modelClass)) {
			case 20:
				// A multiplier change is fired to viewers and returns here, so the superclass
				// never sees that notification.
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
