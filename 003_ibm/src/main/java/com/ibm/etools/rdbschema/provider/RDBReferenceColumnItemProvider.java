package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBReferenceColumn;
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
 * Item provider for RDBReferenceColumn objects; it adds target table and target column properties
 * to those of RDBColumnItemProvider.
 */
public class RDBReferenceColumnItemProvider extends RDBColumnItemProvider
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
	public RDBReferenceColumnItemProvider(AdapterFactory adapterFactory)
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
			// The superclass must create and fill the list before the two descriptors below are
			// added to it.
			super.getPropertyDescriptors(object);

			addTargetTablePropertyDescriptor(object);
			addTargetColumnPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Target Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetTablePropertyDescriptor(Object object)
	{
		// The root adapter factory lets the referenced table be labelled by whichever provider
		// handles its type; the cast requires a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceColumn_targetTable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceColumn_targetTable_feature", "_UI_RDBReferenceColumn_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceColumn_TargetTable(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Target Column feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetColumnPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBReferenceColumn_targetColumn_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBReferenceColumn_targetColumn_feature", "_UI_RDBReferenceColumn_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBReferenceColumn_TargetColumn(),
				 true));
	}

	/**
	 * This returns RDBReferenceColumn.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object)
	{
		return getResourceLocator().getImage("full/obj16/RDBReferenceColumn");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object)
	{
	    // A null or empty name gives just the type label; otherwise the type and the name are
	    // joined by one space.
	    String name = ((RDBReferenceColumn)object).getName();
	    return name == null || name.length() == 0 ?
		getString("_UI_RDBReferenceColumn_type") :
		new StringBuffer().append(getString("_UI_RDBReferenceColumn_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing them to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification)
	{
		// This class has no notification handling of its own; every change is handled by the
		// column provider.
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
