package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLTimestamp;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLTimestamp} object.
 */

public class SQLTimestampItemProvider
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
	public SQLTimestampItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The superclass call must run first, since it creates the cached list that precision and
		// timezone are then appended to; after the first call the same list is returned.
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
		// The adapter factory must be a ComposeableAdapterFactory or this cast fails; the
		// description text is built from the feature key and the SQLTimestamp type key.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTimestamp_precision_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTimestamp_precision_feature", "_UI_SQLTimestamp_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLTimestamp_Precision(),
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
				 getString("_UI_SQLTimestamp_timezone_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLTimestamp_timezone_feature", "_UI_SQLTimestamp_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLTimestamp_Timezone(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLTimestamp icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLTimestamp");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLTimestamp)object).getName();
		// A null or empty name gives only the class label; otherwise the name follows after one
		// space, for example a name of "TS1" gives the class label, a space, then "TS1".
		return label == null || label.length() == 0 ?
			getString("_UI_SQLTimestamp_type") :
			getString("_UI_SQLTimestamp_type") + " " + label;
	}

	/**
	 * This passes notifications of features 18 and 19 straight to fireNotifyChanged;
	 * all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Ids 18 and 19 are counted relative to SQLTimestamp, so they include every inherited
		// feature and have to track any change in that class's feature order.
		switch (notification.getFeatureID(SQLTimestamp.class)) {
			case 18:
			case 19:
				// The two features matched above are refreshed here and return early, so they
				// never reach the superclass.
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
		// This plugin instance supplies both the label strings and the icon used above.
		return SQLModelEditPlugin.INSTANCE;
	}

}
