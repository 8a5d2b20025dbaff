package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rlogic.RLogicFactory;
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
 * Item provider for RDBUserDefinedType: it adds the user-defined-type properties and the method
 * list as children on top of what RDBMemberTypeItemProvider supplies.
 */
public class RDBUserDefinedTypeItemProvider
	extends RDBMemberTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBUserDefinedTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached, so later calls return the same list and
		// ignore which object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the shared list and fills in the inherited descriptors first,
			// so the add calls below must come after it or they would find the list null.
			super.getPropertyDescriptors(object);

			// The Dirty and RelativePath descriptors use the RDBDocumentRoot features and labels,
			// not RDBUserDefinedType ones.
			addDirtyPropertyDescriptor(object);
			addRelativePathPropertyDescriptor(object);
			addInstantiablePropertyDescriptor(object);
			addOrderingFormPropertyDescriptor(object);
			addOrderingCategoryPropertyDescriptor(object);
			addIsFinalPropertyDescriptor(object);
			addDefinerPropertyDescriptor(object);
			addSchemaPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dirty feature.
	 */
	protected void addDirtyPropertyDescriptor(Object object) {
		// The cast assumes the factory given to the constructor is a ComposeableAdapterFactory;
		// any other factory causes a ClassCastException here.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBDocumentRoot_dirty_feature"), //$NON-NLS-1$
					getString("_UI_PropertyDescriptor_description", "_UI_RDBDocumentRoot_dirty_feature", "_UI_RDBDocumentRoot_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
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
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBDocumentRoot_relativePath_feature"), //$NON-NLS-1$
					getString("_UI_PropertyDescriptor_description", "_UI_RDBDocumentRoot_relativePath_feature", "_UI_RDBDocumentRoot_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBDocumentRoot_RelativePath(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Instantiable feature.
	 */
	protected void addInstantiablePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_instantiable_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_instantiable_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_Instantiable(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Ordering Form feature.
	 */
	protected void addOrderingFormPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_orderingForm_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_orderingForm_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_OrderingForm(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Ordering Category feature.
	 */
	protected void addOrderingCategoryPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_orderingCategory_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_orderingCategory_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_OrderingCategory(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Is Final feature.
	 */
	protected void addIsFinalPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_isFinal_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_isFinal_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_IsFinal(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Definer feature.
	 */
	protected void addDefinerPropertyDescriptor(Object object) {
		// No image argument is passed, so this descriptor shows no generic value icon, unlike the
		// attribute descriptors above.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_definer_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_definer_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_Definer(),
					true));
	}

	/**
	 * This adds a property descriptor for the Schema feature.
	 */
	protected void addSchemaPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBUserDefinedType_schema_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBUserDefinedType_schema_feature",
						"_UI_RDBUserDefinedType_type"), //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_Schema(),
					true));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenReferences(Object object) {
		// Cached like the property descriptors; the MethodList reference is appended after the
		// inherited ones only on the first call.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_MethodList());
		}
		return childrenReferences;
	}

	/**
	 * This returns the RDBUserDefinedType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBUserDefinedType"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// Throws ClassCastException if the object is not an RDBUserDefinedType.
		String label = ((RDBUserDefinedType) object).getName();
		// A null or empty name gives just the type label; otherwise a name such as "ADDR" is shown
		// after the type label and one space.
		return label == null || label.length() == 0
			? getString("_UI_RDBUserDefinedType_type") //$NON-NLS-1$
			: getString("_UI_RDBUserDefinedType_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Caches the Class found by name on first notification, so the lookup is not repeated.
	 */
	static Class rdbUserDefinedTypeClass;

	/**
	 * This handles model notifications by passing changes of this class's own attributes
	 * to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Two threads may both do the lookup, but they store the same Class, so the race does no
		// harm.
		Class theClass = rdbUserDefinedTypeClass;
		if (theClass == null) {
			try {
				theClass = Class.forName("com.ibm.etools.rdbschema.RDBUserDefinedType");
			} catch (ClassNotFoundException e) {
				// A missing model class is turned into an Error, not a checked exception, because
				// notifyChanged cannot throw checked exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			rdbUserDefinedTypeClass = theClass;
		}
		// The feature IDs are taken relative to RDBUserDefinedType. The listed IDs only refresh
		// this item and return without calling the superclass; all others go to the superclass.
		// The numbers must match the model's feature IDs.
		switch (notification.getFeatureID(theClass)) {
			case 10 :
			case 11 :
			case 12 :
			case 13 :
			case 14 :
			case 15 :
			case 18 :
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
		// The inherited child descriptors come first, then the RLMethod entry for the method list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBUserDefinedType_MethodList(),
					RLogicFactory.eINSTANCE.createRLMethod()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
