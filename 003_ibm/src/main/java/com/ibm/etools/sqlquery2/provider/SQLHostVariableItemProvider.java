package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLHostVariable} object.
 */
public class SQLHostVariableItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Root of its own hierarchy: it extends ItemProviderAdapter directly and contributes one
	 * property and no child references.
	 */
	public SQLHostVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Runs only on the first call, after the superclass has created the list, so the Name
			// descriptor is added exactly once.
			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast requires the adapter factory to be a ComposeableAdapterFactory; the root
		// factory is used so property values are adapted by the whole composed factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLHostVariable_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLHostVariable_name_feature", "_UI_SQLHostVariable_type"),
				 SQLQuery2Package.eINSTANCE.getSQLHostVariable_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SQLHostVariable image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLHostVariable"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((SQLHostVariable)object).getName();
		// A null or empty name shows only the type label; otherwise the label is the type, a space
		// and the name, for example the type label followed by " hv1".
		return (name == null || name.length() == 0) ?
			getString("_UI_SQLHostVariable_type") :
			new StringBuffer(String.valueOf(getString("_UI_SQLHostVariable_type"))).append(" ").append(name).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This passes notifications of this class's own features to {@link #fireNotifyChanged}
	 * and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 0 is the Name feature, so a rename refreshes the label.
		switch (notification.getFeatureID(SQLHostVariable.class)) {
			case 0:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the
	 * children that can be created under this object.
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
