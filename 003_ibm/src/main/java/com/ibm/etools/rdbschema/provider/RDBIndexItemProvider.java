package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBIndex;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBIndex} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class RDBIndexItemProvider
	extends RDBNamedGroupItemProvider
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
	public RDBIndexItemProvider(AdapterFactory adapterFactory) {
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
		// The descriptor list is cached after the first call. Inherited named-group descriptors
		// come first, then contraint and table in that order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addContraintPropertyDescriptor(object);
			addTablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Contraint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addContraintPropertyDescriptor(Object object) {
		// This descriptor and the table descriptor below take no image argument, unlike the
		// value-image descriptors used for attributes elsewhere. The feature is shown as a
		// reference to another model object.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBIndex_contraint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBIndex_contraint_feature", "_UI_RDBIndex_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBIndex_Contraint(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBIndex_table_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBIndex_table_feature", "_UI_RDBIndex_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBIndex_Table(),
				 true));
	}

	/**
	 * This returns RDBIndex.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
    	return getResourceLocator().getImage("full/obj16/RDBIndex");
	}

	/**
	 * This returns the type name, followed by the name if there is one.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name gives just the type string. Otherwise it gives the type string, one
		// space and the name.
		String label = ((RDBIndex)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBIndex_type") :
			new StringBuffer().append(getString("_UI_RDBIndex_type")).append(" ").append(label).toString();
	}	

	/**
	 * This hands all model notifications to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// This class fires nothing itself. Every change, including to contraint or table, is left
		// to RDBNamedGroupItemProvider.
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
		return SQLModelEditPlugin.INSTANCE;
	}

}
