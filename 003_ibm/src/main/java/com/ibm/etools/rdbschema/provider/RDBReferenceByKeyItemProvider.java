package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBReferenceByKey;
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
 * Item provider for RDBReferenceByKey objects; it extends the named-group provider with the key
 * reference's own delete, update, target and constraint properties.
 */
public class RDBReferenceByKeyItemProvider extends RDBNamedGroupItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource
{
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RDBReferenceByKeyItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object)
	{
		// Descriptors are built once and cached in itemPropertyDescriptors, so later calls return
		// the same list whatever object is passed.
		if (itemPropertyDescriptors == null)
		{
			// The superclass call must run first: it creates the list and fills in the inherited
			// descriptors, and the add methods below write into that list.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties appear in the property sheet.
			addDeleteTargetPropertyDescriptor(object);
			addTargetRequiredPropertyDescriptor(object);
			addOnDeletePropertyDescriptor(object);
			addOnUpdatePropertyDescriptor(object);
			// Target and Constraint pass no image argument, unlike the four above that show
			// GENERIC_VALUE_IMAGE.
			addTargetPropertyDescriptor(object);
			addConstraintPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Delete Target feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDeleteTargetPropertyDescriptor(Object object)
	{
		// The root adapter factory is used so that values of other model types shown in this
		// property get labels from the whole composed factory; this cast requires the factory to
		// be a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_deleteTarget_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_deleteTarget_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_DeleteTarget(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Target Required feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetRequiredPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_targetRequired_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_targetRequired_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_TargetRequired(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the On Delete feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addOnDeletePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_onDelete_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_onDelete_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_OnDelete(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the On Update feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addOnUpdatePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_onUpdate_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_onUpdate_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_OnUpdate(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Target feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_target_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_target_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_Target(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Constraint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addConstraintPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceByKey_constraint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceByKey_constraint_feature", "_UI_RDBReferenceByKey_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceByKey_Constraint(),
				 true));
	}

	/**
	 * This returns RDBReferenceByKey.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object)
	{
		return getResourceLocator().getImage("full/obj16/RDBReferenceByKey");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object)
	{
	    // The cast fails with ClassCastException if the object is not an RDBReferenceByKey.
	    String name = ((RDBReferenceByKey)object).getName();
	    // A null or empty name gives just the type label; otherwise the label is the type and the
	    // name joined by one space.
	    return name == null || name.length() == 0 ?
		getString("_UI_RDBReferenceByKey_type") :
		new StringBuffer().append(getString("_UI_RDBReferenceByKey_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing those for this class's own features
	 * to fireNotifyChanged and the rest to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification)
	{
		// Feature IDs 3 to 6 are refreshed here without going to the superclass; every other ID,
		// including inherited features, is passed up.
		switch (notification.getFeatureID(RDBReferenceByKey.class))
		{
			case 3:
			case 4:
			case 5:
			case 6:
				// Returning here keeps the superclass from firing the same notification a second
				// time.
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
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator()
	{
		return SQLModelEditPlugin.INSTANCE;
	}

}
