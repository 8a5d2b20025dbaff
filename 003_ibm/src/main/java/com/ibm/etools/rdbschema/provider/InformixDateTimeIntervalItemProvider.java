package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.InformixDateTimeInterval;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Adds no properties or children of its own; it changes only the image and the label.
 */
public class InformixDateTimeIntervalItemProvider 
       extends SQLIntervalItemProvider
       implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public InformixDateTimeIntervalItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Only the inherited descriptors are used; this class adds none.
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the InformixDateTimeInterval image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/InformixDateTimeInterval");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((InformixDateTimeInterval)object).getName();
		// A null or empty name falls back to the type label alone.
		return name == null || name.length() == 0 ?
			getString("_UI_InformixDateTimeInterval_type") :
			getString("_UI_InformixDateTimeInterval_type") + " " + name;
	}

	/**
	 * This handles model notifications by passing them to the superclass.
	 */
	public void notifyChanged(Notification notification) {

		// This class has no notification-worthy features of its own, so every change goes up.
		super.notifyChanged(notification);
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
