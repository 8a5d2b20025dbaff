package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.CloudscapeJavaObject;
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
 * {@link com.ibm.etools.rdbschema.CloudscapeJavaObject} object.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.rdbschema.CloudscapeJavaObject#getJavaClassName <em>Java Class Name</em>}</li>
 * </ul>
 * </p>
 */
public class CloudscapeJavaObjectItemProvider
extends RDBPredefinedTypeItemProvider
implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public CloudscapeJavaObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built only once per provider, on the first call; later calls
		// return the cached list, so the object passed then is ignored.
		if (itemPropertyDescriptors == null) {
			// The superclass call runs first, because it creates the list and fills in the
			// inherited descriptors; adding to the list before this call would fail on a null
			// list.
			super.getPropertyDescriptors(object);

			// This is appended after the inherited descriptors, so the Java Class Name property
			// comes last in the list.
			addJavaClassNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Java Class Name feature.
	 */
	protected void addJavaClassNamePropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory, so values shown for this property are
		// adapted by the whole composed factory, not only this one.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_CloudscapeJavaObject_javaClassName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CloudscapeJavaObject_javaClassName_feature", "_UI_CloudscapeJavaObject_type"),
				 RDBSchemaPackage.eINSTANCE.getCloudscapeJavaObject_JavaClassName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the CloudscapeJavaObject icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/CloudscapeJavaObject");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((CloudscapeJavaObject)object).getName();
		// A null or empty name gives only the type label; otherwise the label is the type text,
		// one space, then the name.
		return name == null || name.length() == 0 ?
			getString("_UI_CloudscapeJavaObject_type") :
			new StringBuffer(getString("_UI_CloudscapeJavaObject_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications for this class's own feature by passing them
	 * to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(CloudscapeJavaObject.class)) {
			// Feature 18 is the Java Class Name feature as counted for CloudscapeJavaObject; if
			// the model's feature numbering changes, this constant must change with it.
			case 18:
				// Changes to this class's own feature are passed to listeners here and do not
				// reach the superclass handler.
				fireNotifyChanged(notification);
				return;
		}
		// All other features, including inherited ones, are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// This class adds no child descriptors of its own, so the children that can be created are
		// those the superclass allows.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Images and strings come from the shared edit plugin, so the icon path and the _UI_ keys
		// must exist in its resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
