package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLSearchCondition;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Item provider for SQLSearchCondition objects: supplies the editable paren and notParen
 * properties, the label and the icon, and refreshes viewers when either feature changes.
 */
public class SQLSearchConditionItemProvider
	extends ItemProviderAdapter
	implements IEditingDomainItemProvider,	IStructuredItemContentProvider,
		ITreeItemContentProvider,	IItemLabelProvider,	IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLSearchConditionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider and reused, so the superclass must create
		// it before the two descriptors below are appended to it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addParenPropertyDescriptor(object);
			addNotParenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Paren feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addParenPropertyDescriptor(Object object) {
		// The cast assumes the factory handed to the constructor is a ComposeableAdapterFactory;
		// the root factory is used so property values are adapted across the whole composed model.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLSearchCondition_paren_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLSearchCondition_paren_feature", "_UI_SQLSearchCondition_type"),
				 SQLQuery2Package.eINSTANCE.getSQLSearchCondition_Paren(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Not Paren feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNotParenPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLSearchCondition_notParen_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLSearchCondition_notParen_feature", "_UI_SQLSearchCondition_type"),
				 SQLQuery2Package.eINSTANCE.getSQLSearchCondition_NotParen(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		SQLSearchCondition sqlSearchCondition = (SQLSearchCondition)object;
		// The label shows only the paren flag, so a condition prints as the type name followed by
		// "true" or "false"; the notParen flag does not appear.
		return new StringBuffer(String.valueOf(getString("_UI_SQLSearchCondition_type"))).append(" ").append(sqlSearchCondition.isParen()).toString();
	}

	/**
	 * This returns the SQLSearchCondition icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLSearchCondition");
	}

	/**
	 * This handles model notifications: changes of this class's own features are passed to
	 * {@link #fireNotifyChanged}, all others go to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class searchConditionClass;

	public void notifyChanged(Notification notification) {
		// The class is looked up by name once and cached in a static field. Feature IDs 0 and 1
		// are taken to be paren and notParen; if the model's feature order changes, these cases
		// must change with it.
		switch (notification.getFeatureID(searchConditionClass == null ? searchConditionClass = lookupClass("com.ibm.etools.sqlquery2.SQLSearchCondition") : searchConditionClass)) {
			case 0:
			case 1:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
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

	/*
	 * Internal use only.
	 */
	static Class lookupClass(String className) {
		// A missing model class becomes a NoClassDefFoundError, so the failure is an Error rather
		// than a checked exception.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
