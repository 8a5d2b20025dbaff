package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.InformixSimpleCharacterLargeObject;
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
 * Adds the Location and Lob Space Name properties to the character large object properties.
 */
public class InformixSimpleCharacterLargeObjectItemProvider 
       extends SQLCharacterLargeObjectItemProvider
       implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public InformixSimpleCharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass descriptors come first, then Location, then Lob Space Name; this
			// order sets their order in the list.
			super.getPropertyDescriptors(object);

			addLocationPropertyDescriptor(object);
			addLobSpaceNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Location feature.
	 */
	protected void addLocationPropertyDescriptor(Object object) {
		// The root adapter factory requires the adapterFactory to be a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_InformixSimpleCharacterLargeObject_location_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InformixSimpleCharacterLargeObject_location_feature", "_UI_InformixSimpleCharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getInformixSimpleCharacterLargeObject_Location(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Lob Space Name feature.
	 */
	protected void addLobSpaceNamePropertyDescriptor(Object object) {
		// Same setup as Location, but for the Lob Space Name feature.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_InformixSimpleCharacterLargeObject_lobSpaceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InformixSimpleCharacterLargeObject_lobSpaceName_feature", "_UI_InformixSimpleCharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getInformixSimpleCharacterLargeObject_LobSpaceName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the InformixSimpleCharacterLargeObject image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/InformixSimpleCharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((InformixSimpleCharacterLargeObject)object).getName();
		// A null or empty name gives the type label alone.
		return name == null || name.length() == 0 ?
			getString("_UI_InformixSimpleCharacterLargeObject_type") :
			getString("_UI_InformixSimpleCharacterLargeObject_type") + " " + name;
	}

	/**
	 * This handles model notifications by passing those for the Location and
	 * Lob Space Name features to fireNotifyChanged.
	 */
	public void notifyChanged(Notification notification) {


		switch (notification.getFeatureID(InformixSimpleCharacterLargeObject.class)) {
			// IDs 21 and 22 follow the model's feature order; both fall through to one
			// fireNotifyChanged call.
			case 21: // location
			case 22: // lobSpaceName
				fireNotifyChanged(notification);
				return;
			default:
				// Inherited features, and any unlisted ones, are left to the superclass.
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
