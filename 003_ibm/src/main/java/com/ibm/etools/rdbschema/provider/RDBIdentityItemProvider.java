package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBIdentity;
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
 * Item provider for RDBIdentity objects. It adds the start value, increment value and generated
 * properties on top of those inherited from RDBColumnItemProvider.
 */
public class RDBIdentityItemProvider
	extends RDBColumnItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RDBIdentityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * This appends additional descriptors to those inherited from the abstract superclass.
	 * <!-- begin-user-doc -->
	 * The property descriptors provide information about the object and how the obtain and set them.
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached in itemPropertyDescriptors. Later calls
		// return the same list, whatever object is passed in.
		if (itemPropertyDescriptors == null) {
			// The superclass call must run first because it creates the list and fills in the
			// inherited column descriptors. The add methods below append to that list and would
			// fail on a null list if run before it.
			super.getPropertyDescriptors(object);

			addStartValuePropertyDescriptor(object);
			addIncrementValuePropertyDescriptor(object);
			addGeneratedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Start Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addStartValuePropertyDescriptor(Object object) {
		// Precondition is that itemPropertyDescriptors is already allocated and adapterFactory is
		// a ComposeableAdapterFactory, otherwise the cast throws. The root factory is passed so
		// that values of the feature are labelled through the whole composed factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBIdentity_startValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBIdentity_startValue_feature", "_UI_RDBIdentity_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBIdentity_StartValue(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}
	
	/**
	 * This adds a property descriptor for the Increment Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addIncrementValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBIdentity_incrementValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBIdentity_incrementValue_feature", "_UI_RDBIdentity_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBIdentity_IncrementValue(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}
	
	/**
	 * This adds a property descriptor for the Generated feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addGeneratedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBIdentity_generated_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBIdentity_generated_feature", "_UI_RDBIdentity_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBIdentity_Generated(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}	
	
	/**
	 * This returns RDBIdentity.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
    	return getResourceLocator().getImage("full/obj16/RDBIdentity");
	}

	/**
	 * This returns the type name, followed by the name if there is one.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name gives just the type string. Otherwise the type string and the name
		// are joined by one space.
		String label = ((RDBIdentity)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBIdentity_type") :
			new StringBuffer().append(getString("_UI_RDBIdentity_type")).append(" ").append(label).toString();
	}	

	/**
	 * This passes notifications for this class's own attributes to fireNotifyChanged
	 * and hands all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 15, 16 and 17 are handled here. They must stay in step with RDBIdentity's
		// own attributes in the package. If they were renumbered, changes would fall through to
		// the superclass instead.
		switch (notification.getFeatureID(RDBIdentity.class)) {
			case 15:
			case 16:
			case 17:
				// The return stops these notifications from also reaching the superclass, so each
				// one is fired only once.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// All labels, descriptions and images are looked up through this plugin. A key missing
		// from its resources fails at lookup time.
		return SQLModelEditPlugin.INSTANCE;
	}

}
