package com.ibm.etools.sqlquery2.provider;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLGroupingSetsElement} object.
 */
public class SQLGroupingSetsElementItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLGroupingSetsElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built on the first call and cached for the life of the adapter.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SQLGroupingSetsElement icon.
	 */
	public Object getImage(Object object) {
		// The icon name must match an image file provided by the edit plug-in.
		return getResourceLocator().getImage(
				"full/obj16/SQLGroupingSetsElement"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is the fixed type string.
		return getString("_UI_SQLGroupingSetsElement_type"); //$NON-NLS-1$
	}

	/**
	 * This passes model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Notifications are not filtered at this level.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// This type adds no creatable children of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Resources resolve through the shared edit plug-in instance.
		return SQLModelEditPlugin.INSTANCE;
	}

}
