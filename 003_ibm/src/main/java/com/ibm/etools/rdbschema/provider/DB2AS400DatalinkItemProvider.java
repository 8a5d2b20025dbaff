package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.DB2AS400Datalink;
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
 * {@link com.ibm.etools.rdbschema.DB2AS400Datalink} object.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.rdbschema.DB2AS400Datalink#getCcsid <em>Ccsid</em>}</li>
 * </ul>
 * </p>
 */
public class DB2AS400DatalinkItemProvider
extends SQLDatalinkItemProvider
implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DB2AS400DatalinkItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is filled only on the first call and then cached; the argument on later calls
		// is ignored.
		if (itemPropertyDescriptors == null) {
			// The superclass must run first, because it creates the list that the Ccsid descriptor
			// is appended to.
			super.getPropertyDescriptors(object);

			// Ccsid comes after all inherited Datalink properties.
			addCcsidPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Ccsid feature.
	 */
	protected void addCcsidPropertyDescriptor(Object object) {
		// Passing the root adapter factory lets the composed factory adapt the property's values.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_DB2AS400Datalink_ccsid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DB2AS400Datalink_ccsid_feature", "_UI_DB2AS400Datalink_type"),
				 RDBSchemaPackage.eINSTANCE.getDB2AS400Datalink_Ccsid(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the DB2AS400Datalink icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/DB2AS400Datalink");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((DB2AS400Datalink)object).getName();
		// A null or empty name falls back to the bare type label; otherwise a space and the name
		// are appended.
		return name == null || name.length() == 0 ?
			getString("_UI_DB2AS400Datalink_type") :
			new StringBuffer(getString("_UI_DB2AS400Datalink_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications for this class's own feature by passing them
	 * to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(DB2AS400Datalink.class)) {
			// Feature 25 is Ccsid as counted for DB2AS400Datalink; this constant must follow the
			// model's feature numbering.
			case 25:
				// This change is sent to listeners here and does not reach the superclass handler.
				fireNotifyChanged(notification);
				return;
		}
		// All other features are left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Creatable children are exactly those the superclass allows.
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
