package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBDocumentRoot;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Item provider for RDBDocumentRoot and the base class for the database provider. The properties
 * and notifications handled here therefore also apply to databases.
 */
public class RDBDocumentRootItemProvider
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
	public RDBDocumentRootItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The descriptor list is built once and cached. Subclasses call this first and then append
	 * their own descriptors, so these two always come first.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDirtyPropertyDescriptor(object);
			addRelativePathPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dirty feature.
	 */
	protected void addDirtyPropertyDescriptor(Object object) {
		// The cast requires a ComposeableAdapterFactory, otherwise this throws ClassCastException.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDocumentRoot_dirty_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDocumentRoot_dirty_feature",
						"_UI_RDBDocumentRoot_type"),
					RDBSchemaPackage.eINSTANCE.getRDBDocumentRoot_Dirty(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Relative Path feature.
	 */
	protected void addRelativePathPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBDocumentRoot_relativePath_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBDocumentRoot_relativePath_feature",
						"_UI_RDBDocumentRoot_type"),
					RDBSchemaPackage
						.eINSTANCE
						.getRDBDocumentRoot_RelativePath(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the RDBDocumentRoot icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBDocumentRoot");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label uses the Dirty flag as text, giving "true" or "false" after the type. A null
		// flag gives only the type string.
		Boolean dirty = ((RDBDocumentRoot) object).getDirty();
		String label = dirty == null ? null : dirty.toString();
		return label == null || label.length() == 0
			? getString("_UI_RDBDocumentRoot_type")
			: getString("_UI_RDBDocumentRoot_type") + " " + label;
	}

	/**
	 * This passes notifications about the feature IDs 0 and 1 straight to
	 * fireNotifyChanged; all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {


		// The feature ID is taken relative to RDBDocumentRoot, and IDs 0 and 1 are matched.
		// Because this is the base class, a subclass passes its unmatched IDs here. They are
		// resolved against RDBDocumentRoot, not the subclass.
		switch (
			notification.getFeatureID(
				com.ibm.etools.rdbschema.RDBDocumentRoot.class)) {
			case 0 :
			case 1 :
				// The change is forwarded to viewers unchanged, and the superclass is skipped.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This delegates collecting new child descriptors to the superclass.
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
