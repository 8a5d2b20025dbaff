package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLStatement;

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
 * Item provider for SQLStatement objects: exposes the name property and labels each statement with
 * its type name and name.
 */
public class SQLStatementItemProvider
	extends ItemProviderAdapter
	implements IEditingDomainItemProvider,	IStructuredItemContentProvider,
		ITreeItemContentProvider,	IItemLabelProvider,	IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLStatementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptors are built lazily on the first call, and the superclass must create the
		// list before the name descriptor is added.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLStatement_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLStatement_name_feature", "_UI_SQLStatement_type"),
				 SQLQuery2Package.eINSTANCE.getSQLStatement_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLStatement icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLStatement");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		String label = ((SQLStatement)object).getName();
		// A null or empty name falls back to the bare type string. For example, a name of "Q1"
		// gives the type string, a space, then "Q1".
		return label == null || label.length() == 0 ?
			getString("_UI_SQLStatement_type") :
			new StringBuffer(String.valueOf(getString("_UI_SQLStatement_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications: changes of this class's own features are passed to
	 * {@link #fireNotifyChanged}, all others go to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	static Class statementClass;

	public void notifyChanged(Notification notification) {
		// Only feature ID 0, taken to be the name, triggers a viewer refresh here; all other
		// notifications go to the superclass.
		switch (notification.getFeatureID(statementClass == null ? statementClass = lookupClass("com.ibm.etools.sqlquery2.SQLStatement") : statementClass)) {
			case 0:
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
		try {
			// Turns a failed class lookup into an Error, matching the other providers.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
