package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.OracleCharacterStringType;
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

public class OracleCharacterStringTypeItemProvider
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
	public OracleCharacterStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and then cached for every later
		// object this provider adapts. The superclass fills the list first, so inherited
		// properties come before the Length Semantics entry.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLengthSemanticsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Length Semantics feature.
	 */
	protected void addLengthSemanticsPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that property values are resolved through the
		// whole composed factory, not only this one. This cast assumes the factory given to the
		// constructor is a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_OracleCharacterStringType_lengthSemantics_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_OracleCharacterStringType_lengthSemantics_feature", "_UI_OracleCharacterStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getOracleCharacterStringType_LengthSemantics(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the OracleCharacterStringType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/OracleCharacterStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((OracleCharacterStringType)object).getName();
		// A null or empty name yields just the type label. Otherwise the label is the type text, a
		// space and the name, e.g. type text "T" and name "C1" give "T C1".
		return name == null || name.length() == 0 ?
			getString("_UI_OracleCharacterStringType_type") :
			new StringBuffer().append(getString("_UI_OracleCharacterStringType_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing the ones for this class's own
	 * feature to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 20 is resolved against OracleCharacterStringType, so it must stay in step
		// with that feature's ID in the package if features are reordered. Only this change is
		// refreshed here. Every other change goes to the superclass, which handles the inherited
		// features.
		switch (notification.getFeatureID(OracleCharacterStringType.class)) {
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
		// The icons and label strings used by this provider are looked up through this plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}
}
