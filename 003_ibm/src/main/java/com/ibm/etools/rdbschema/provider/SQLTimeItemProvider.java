package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLTime;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLTime} object.
 */

public class SQLTimeItemProvider
	extends SQLTemporalTypeItemProvider
	implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,
		IItemLabelProvider,	
		IItemPropertySource {
		
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLTimeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is filled once; the superclass call creates it and adds the inherited
		// descriptors before precision and timezone are appended, which keeps the inherited
		// properties listed first.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPrecisionPropertyDescriptor(object);
			addTimezonePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Precision feature.
	 */
	protected void addPrecisionPropertyDescriptor(Object object) {
		// The adapter factory must be a ComposeableAdapterFactory; the root factory is handed to
		// the descriptor so that values are looked up through the whole composed factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTime_precision_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTime_precision_feature", "_UI_SQLTime_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLTime_Precision(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Timezone feature.
	 */
	protected void addTimezonePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTime_timezone_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTime_timezone_feature", "_UI_SQLTime_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLTime_Timezone(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLTime icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLTime");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLTime)object).getName();
		// A null or empty name gives only the class label; otherwise the name follows after one
		// space.
		return label == null || label.length() == 0 ?
			getString("_UI_SQLTime_type") :
			getString("_UI_SQLTime_type") + " " + label;
	}

	/**
	 * This passes notifications of features 18 and 19 straight to fireNotifyChanged;
	 * all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Ids 18 and 19 are counted relative to SQLTime, so they include every inherited feature
		// and must be changed if features are added or reordered above them.
		switch (notification.getFeatureID(SQLTime.class)) {
			case 18:
			case 19:
				// These two features are refreshed here and return early, so the superclass never
				// sees them.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a set of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * objects that describe all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
