package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.SQLTemporalType;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLTemporalType} object.
 */
public class SQLTemporalTypeItemProvider extends RDBPredefinedTypeItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLTemporalTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Only the inherited descriptors are used; the cached list comes from the superclass on
		// the first call and is reused afterwards.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SQLTemporalType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLTemporalType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLTemporalType)object).getName();
		// A null or empty name falls back to the bare class label, so the label is never empty as
		// long as the resource string exists.
		return label == null || label.length() == 0 ?
			getString("_UI_SQLTemporalType_type") :
			getString("_UI_SQLTemporalType_type") + " " + label;
	}

	/**
	 * Model notifications are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// With no features of its own to refresh, every notification goes to the superclass, which
		// lets the subclasses add their own feature ids above it.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a set of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * objects that describe all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Child descriptors are left to the superclass, which decides what can be created under
		// this type.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
