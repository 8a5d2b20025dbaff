package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.InformixCharacterVaryingStringType;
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
 * Adds the Min Space property to the character string type properties it inherits.
 */
public class InformixCharacterVaryingStringTypeItemProvider 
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
	public InformixCharacterVaryingStringTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass fills the inherited descriptors first, so Min Space comes after them.
			super.getPropertyDescriptors(object);

			// Runs only while the cache is empty; on later calls Min Space is not added again.
			addMinSpacePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Min Space feature.
	 */
	protected void addMinSpacePropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory, so the adapterFactory this provider gets
		// must be a ComposeableAdapterFactory, or the cast fails.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_InformixCharacterVaryingStringType_minSpace_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InformixCharacterVaryingStringType_minSpace_feature", "_UI_InformixCharacterVaryingStringType_type"),
				 RDBSchemaPackage.eINSTANCE.getInformixCharacterVaryingStringType_MinSpace(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the InformixCharacterVaryingStringType image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/InformixCharacterVaryingStringType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((InformixCharacterVaryingStringType)object).getName();
		// A null or empty name gives the bare type label; otherwise the label is the type text, a
		// space, then the name.
		return name == null || name.length() == 0 ?
			getString("_UI_InformixCharacterVaryingStringType_type") :
			getString("_UI_InformixCharacterVaryingStringType_type") + " " + name;
	}

	/**
	 * This handles model notifications by passing those for the Min Space
	 * feature to fireNotifyChanged.
	 */
	public void notifyChanged(Notification notification) {


		switch (notification.getFeatureID(InformixCharacterVaryingStringType.class)) {
			// Feature ID 20 is the index of minSpace within this class's features, inherited ones
			// included; if the model changes, this number must change too.
			case 20: // minSpace
				fireNotifyChanged(notification);
				return;
			default:
				// Every other feature, including inherited ones, is left to the superclass.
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
