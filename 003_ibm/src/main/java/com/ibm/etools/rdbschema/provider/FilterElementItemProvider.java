package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.FilterElement;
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
 * Item provider for FilterElement. It extends ItemProviderAdapter directly, so every property and
 * notification of the model class is handled here rather than inherited.
 */
public class FilterElementItemProvider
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
	public FilterElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are created once, on the first call, and reused for every later call of this
		// adapter.
		if (itemPropertyDescriptors == null) {
			// The base adapter creates the empty list that the five add calls fill. The order of
			// the calls sets the order of the properties in the sheet.
			super.getPropertyDescriptors(object);

			// Enabled, target, text, predicate and operator are all editable, since each
			// descriptor is built with true for settable.
			addEnabledPropertyDescriptor(object);
			addTargetPropertyDescriptor(object);
			addTextPropertyDescriptor(object);
			addPredicatePropertyDescriptor(object);
			addOperatorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Enabled feature.
	 */
	protected void addEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_FilterElement_enabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilterElement_enabled_feature", "_UI_FilterElement_type"),
				 RDBSchemaPackage.eINSTANCE.getFilterElement_Enabled(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Target feature.
	 */
	protected void addTargetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_FilterElement_target_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilterElement_target_feature", "_UI_FilterElement_type"),
				 RDBSchemaPackage.eINSTANCE.getFilterElement_Target(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Text feature.
	 */
	protected void addTextPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_FilterElement_text_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilterElement_text_feature", "_UI_FilterElement_type"),
				 RDBSchemaPackage.eINSTANCE.getFilterElement_Text(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Predicate feature.
	 */
	protected void addPredicatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_FilterElement_predicate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilterElement_predicate_feature", "_UI_FilterElement_type"),
				 RDBSchemaPackage.eINSTANCE.getFilterElement_Predicate(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Operator feature.
	 */
	protected void addOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_FilterElement_operator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FilterElement_operator_feature", "_UI_FilterElement_type"),
				 RDBSchemaPackage.eINSTANCE.getFilterElement_Operator(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the image for FilterElement.
	 */
	public Object getImage(Object object) {
		// The icon is looked up in SQLModelEditPlugin's resources under this path.
		return getResourceLocator().getImage("full/obj16/FilterElement");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is built from the enabled flag rather than a name. For example, Boolean.TRUE
		// gives the type label followed by " true", and null gives the type label alone.
		Boolean labelValue = ((FilterElement)object).getEnabled();
		// The flag is a Boolean object, so an unset value can be null and is turned into a null
		// label instead of throwing.
		String label = labelValue == null ? null : labelValue.toString();
		// Boolean.toString never returns an empty string, so only a null flag reaches the bare
		// type label.
		return label == null || label.length() == 0 ?
			getString("_UI_FilterElement_type") :
			getString("_UI_FilterElement_type") + " " + label;
	}

	/**
	 * Static cache of the FilterElement class, shared by all instances and filled on first use.
	 */
	static Class cachedClass;
	/**
	 * This handles notifications by passing changes of this class's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		Class tempClass = cachedClass;
		if (tempClass == null) {
			try {
				// Resolved by name at run time, and a failure is rethrown as NoClassDefFoundError.
				tempClass = Class.forName("com.ibm.etools.rdbschema.FilterElement");
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = tempClass;
		}
		// FilterElement has no modeled supertype features here, so its own five features take IDs
		// 0 to 4. A change to any of them refreshes the label and properties. Unknown IDs fall
		// through to the base adapter.
		switch (notification.getFeatureID(tempClass)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the resource locator that will be used to fetch messages for this adapter.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}
}
