package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.OracleTimestamp;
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

public class OracleTimestampItemProvider
	extends SQLTimestampItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public OracleTimestampItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built on the first call only and then reused. The superclass runs first, so
		// the Local Timezone descriptor is appended after the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLocalTimezonePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Local Timezone feature.
	 */
	protected void addLocalTimezonePropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory, so values are resolved through the full
		// composed factory. This requires the constructor's factory to be a
		// ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_OracleTimestamp_localTimezone_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_OracleTimestamp_localTimezone_feature", "_UI_OracleTimestamp_type"),
				 RDBSchemaPackage.eINSTANCE.getOracleTimestamp_LocalTimezone(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the OracleTimestamp icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/OracleTimestamp");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((OracleTimestamp)object).getName();
		// An empty or null name gives the bare type label. Otherwise the name follows the type
		// label after one space, e.g. "T" and "ts" give "T ts".
		return name == null || name.length() == 0 ?
			getString("_UI_OracleTimestamp_type") :
			new StringBuffer().append(getString("_UI_OracleTimestamp_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing the ones for this class's own
	 * feature to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// ID 20 is the OracleTimestamp feature ID used here for this class's own feature. It has
		// to match the package if features move. Any other ID falls through to the superclass.
		switch (notification.getFeatureID(OracleTimestamp.class)) {
			case 20:
				fireNotifyChanged(notification);
				return;
			default:
				super.notifyChanged(notification);
				return;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator()
	{
		// Icon paths and "_UI_" keys in this class resolve against this plug-in's resources.
		return SQLModelEditPlugin.INSTANCE;
	}
}
