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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLCursorReference} object.
 */
public class SQLCursorReferenceItemProvider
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
	public SQLCursorReferenceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached in itemPropertyDescriptors; the superclass
		// call fills the field as a side effect, so its return value is not needed here.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		// Every later call returns the same cached list, so any descriptor a subclass adds must be
		// added inside the null check.
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SQLCursorReference icon.
	 */
	public Object getImage(Object object) {
		// The icon path is resolved by the plug-in's resource locator, so the image must exist
		// under this name in the edit plug-in's icons.
		return getResourceLocator().getImage("full/obj16/SQLCursorReference"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is always the type name, because this object has no name attribute shown to
		// build a richer label from.
		return getString("_UI_SQLCursorReference_type"); //$NON-NLS-1$
	}

	/**
	 * This passes model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All strings and images come from the one edit plug-in singleton, which getString and
		// getImage rely on.
		return SQLModelEditPlugin.INSTANCE;
	}

}
