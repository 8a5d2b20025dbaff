package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.InformixNationalCharacterVaryingStringType;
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
 * Adds Min Space to the national character string type properties.
 */
public class InformixNationalCharacterVaryingStringTypeItemProvider 
       extends SQLNationalCharacterStringTypeItemProvider
       implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public InformixNationalCharacterVaryingStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors go first; Min Space is appended once, while the cache is
			// still empty.
			super.getPropertyDescriptors(object);

			addMinSpacePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Min Space feature.
	 */
	protected void addMinSpacePropertyDescriptor(Object object) {
		// The cast needs a ComposeableAdapterFactory, so that property sheets resolve values
		// through the root factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_InformixNationalCharacterVaryingStringType_minSpace_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InformixNationalCharacterVaryingStringType_minSpace_feature", "_UI_InformixNationalCharacterVaryingStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getInformixNationalCharacterVaryingStringType_MinSpace(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the InformixNationalCharacterVaryingStringType image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/InformixNationalCharacterVaryingStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((InformixNationalCharacterVaryingStringType)object).getName();
		// Both null and empty names give the plain type label.
		return name == null || name.length() == 0 ?
			getString("_UI_InformixNationalCharacterVaryingStringType_type") :
			getString("_UI_InformixNationalCharacterVaryingStringType_type") + " " + name;
	}

	/**
	 * This handles model notifications by passing those for the Min Space
	 * feature to fireNotifyChanged.
	 */
	public void notifyChanged(Notification notification) {


		switch (notification.getFeatureID(InformixNationalCharacterVaryingStringType.class)) {
			// Here minSpace is ID 19, not 20 as in the non-national type, because the feature
			// counts of the two class hierarchies differ.
			case 19: // minSpace
				fireNotifyChanged(notification);
				return;
			default:
				// Inherited features are handled by the superclass.
				super.notifyChanged(notification);
				return;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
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
