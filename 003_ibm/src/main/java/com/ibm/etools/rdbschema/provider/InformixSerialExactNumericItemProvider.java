package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.InformixSerialExactNumeric;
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
 * Adds the Start property to the exact numeric properties it inherits.
 */
public class InformixSerialExactNumericItemProvider 
       extends SQLExactNumericItemProvider
       implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public InformixSerialExactNumericItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors are filled first; Start is added only on the first call.
			super.getPropertyDescriptors(object);

			addStartPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Start feature.
	 */
	protected void addStartPropertyDescriptor(Object object) {
		// The root factory must come from a ComposeableAdapterFactory, or this cast throws.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_InformixSerialExactNumeric_start_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InformixSerialExactNumeric_start_feature", "_UI_InformixSerialExactNumeric_type"),
				 RDBSchemaPackage.eINSTANCE.getInformixSerialExactNumeric_Start(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the InformixSerialExactNumeric image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/InformixSerialExactNumeric");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((InformixSerialExactNumeric)object).getName();
		// A null or empty name gives the bare type label.
		return name == null || name.length() == 0 ?
			getString("_UI_InformixSerialExactNumeric_type") :
			getString("_UI_InformixSerialExactNumeric_type") + " " + name;
	}

	/**
	 * This handles model notifications by passing those for the Start
	 * feature to fireNotifyChanged.
	 */
	public void notifyChanged(Notification notification) {


		switch (notification.getFeatureID(InformixSerialExactNumeric.class)) {
			// Start has feature ID 18 in this class; the number follows the model's feature order
			// and must match it.
			case 18: // start
				fireNotifyChanged(notification);
				return;
			default:
				// Any other feature goes to the superclass.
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
