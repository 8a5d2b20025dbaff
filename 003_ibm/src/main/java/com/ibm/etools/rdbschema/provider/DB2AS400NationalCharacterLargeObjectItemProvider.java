package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2AS400NationalCharacterLargeObject;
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
 * This is the item provider adapter for a 
 * {@link com.ibm.etools.rdbschema.DB2AS400NationalCharacterLargeObject} object.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400NationalCharacterLargeObject#getCcsid <em>Ccsid</em>}</li>
 * </ul>
 * </p>
 */
public class DB2AS400NationalCharacterLargeObjectItemProvider
extends SQLNationalCharacterLargeObjectItemProvider
implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2AS400NationalCharacterLargeObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once, on the first call, and reused; the object passed on later calls
		// has no effect.
		if (itemPropertyDescriptors == null) {
			// The superclass creates and fills the list, so it must run before the Ccsid
			// descriptor is appended.
			super.getPropertyDescriptors(object);

			// Ccsid is added last, after the inherited properties.
			addCcsidPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Ccsid feature.
	 */
	protected void addCcsidPropertyDescriptor(Object object) {
		// The root adapter factory is passed so values are adapted through the full composed
		// factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400NationalCharacterLargeObject_ccsid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400NationalCharacterLargeObject_ccsid_feature", "_UI_DB2AS400NationalCharacterLargeObject_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400NationalCharacterLargeObject_Ccsid(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the DB2AS400NationalCharacterLargeObject icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2AS400NationalCharacterLargeObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((DB2AS400NationalCharacterLargeObject)object).getName();
		// A null or empty name gives just the type label; otherwise the label is the type text, a
		// space and the name.
		return name == null || name.length() == 0 ?
			getString("_UI_DB2AS400NationalCharacterLargeObject_type") :
			new StringBuffer(getString("_UI_DB2AS400NationalCharacterLargeObject_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications for this class's own feature by passing them
	 * to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(DB2AS400NationalCharacterLargeObject.class)) {
			// Feature 20 is Ccsid as counted for DB2AS400NationalCharacterLargeObject; this
			// constant must follow the model's feature numbering.
			case 20:
				// This change is sent to listeners here and does not reach the superclass handler.
				fireNotifyChanged(notification);
				return;
		}
		// Other features, including inherited ones, go to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children are added here beyond those the superclass allows.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The icon path and _UI_ keys must exist in this shared plugin's resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
