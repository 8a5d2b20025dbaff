package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredTypeImplementation;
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
 * This is the item provider adapter for a
 * {@link com.ibm.etools.rdbschema.RDBStructuredTypeImplementation} object. <!--
 * begin-user-doc --> <!-- end-user-doc  -->
 * 
 * 
 */
public class RDBStructuredTypeImplementationItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	public RDBStructuredTypeImplementationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 * 
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once and cached; changing which descriptors appear takes effect only
		// for a new provider instance, because the cache is never cleared here.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the empty list that the add methods below write into.
			super.getPropertyDescriptors(object);

			// The property sheet lists these properties in the order of these calls.
			addRepresentationPropertyDescriptor(object);
			addJarfilePropertyDescriptor(object);
			addLanguagePropertyDescriptor(object);
			addExternalNamePropertyDescriptor(object);
			addJarPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Representation feature. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addRepresentationPropertyDescriptor(Object object) {
		// The cast assumes the constructor received a ComposeableAdapterFactory; the root factory
		// supplies labels and images for values across the composed model.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBStructuredTypeImplementation_representation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBStructuredTypeImplementation_representation_feature", "_UI_RDBStructuredTypeImplementation_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBStructuredTypeImplementation_Representation(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Jarfile feature. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addJarfilePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBStructuredTypeImplementation_jarfile_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBStructuredTypeImplementation_jarfile_feature", "_UI_RDBStructuredTypeImplementation_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBStructuredTypeImplementation_Jarfile(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Language feature. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addLanguagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBStructuredTypeImplementation_language_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBStructuredTypeImplementation_language_feature", "_UI_RDBStructuredTypeImplementation_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBStructuredTypeImplementation_Language(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the External Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBStructuredTypeImplementation_externalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBStructuredTypeImplementation_externalName_feature", "_UI_RDBStructuredTypeImplementation_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBStructuredTypeImplementation_ExternalName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Jar feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc  -->
	 */
	protected void addJarPropertyDescriptor(Object object) {
		// Unlike the four attribute descriptors above, this one passes no image, so Jar values are
		// shown with the image of the object they refer to.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBStructuredTypeImplementation_jar_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBStructuredTypeImplementation_jar_feature", "_UI_RDBStructuredTypeImplementation_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBStructuredTypeImplementation_Jar(),
				 true));
	}

	/**
	 * This returns the RDBStructuredTypeImplementation image. <!-- begin-user-doc -->
	 * <!-- end-user-doc  -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBStructuredTypeImplementation");
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc  -->
	 */
	public String getText(Object object) {
		// The label uses the external name, not a name feature; a null or empty external name
		// gives only the type name.
		String label = ((RDBStructuredTypeImplementation)object).getExternalName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBStructuredTypeImplementation_type") :
			getString("_UI_RDBStructuredTypeImplementation_type") + " " + label;
	}

	/**
	 * This handles model notifications: for features 0 to 3 it passes the notification to
	 * {@link #fireNotifyChanged}, all others go to the superclass. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 0 to 3 are fired as plain changes to this object; any other ID goes to the
		// ItemProviderAdapter default handling.
		switch (notification.getFeatureID(RDBStructuredTypeImplementation.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
				// The return skips super.notifyChanged, so each handled notification is fired only
				// once.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing
	 * the children that can be created under this object. <!-- begin-user-doc
	 * --> <!-- end-user-doc  -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No child descriptors are added beyond the superclass ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc  -->
	 */
	public ResourceLocator getResourceLocator() {
		// Resource keys such as the _UI_ strings and the obj16 image path must exist in this
		// shared plugin.
		return SQLModelEditPlugin.INSTANCE;
	}

}
