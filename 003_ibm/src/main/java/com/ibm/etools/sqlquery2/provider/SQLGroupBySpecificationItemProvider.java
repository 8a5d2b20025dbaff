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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLGroupBySpecification} object.
 */
public class SQLGroupBySpecificationItemProvider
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
	public SQLGroupBySpecificationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once; subclasses reuse the cached field through the same null check.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SQLGroupBySpecification icon.
	 */
	public Object getImage(Object object) {
		// The image name must match an icon shipped with the edit plug-in.
		return getResourceLocator().getImage(
				"full/obj16/SQLGroupBySpecification"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is always the fixed type string, with no per-object detail.
		return getString("_UI_SQLGroupBySpecification_type"); //$NON-NLS-1$
	}

	/**
	 * This passes model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// No feature of this type is handled here, so all notifications go to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// No new-child choices are added at this level, only the inherited ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Subclasses return the same singleton so resources resolve from one plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}

}
