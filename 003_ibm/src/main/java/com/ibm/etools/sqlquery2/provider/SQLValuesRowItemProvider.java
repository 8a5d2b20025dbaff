package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLValuesRow} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLValuesRowItemProvider
	extends ItemProviderAdapter
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLValuesRowItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies the relationship features for this model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLValuesRow image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValuesRow"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		return getString("_UI_SQLValuesRow_type"); //$NON-NLS-1$
	}

	
	static Class rowClass;

	/**
	 * This handles model notifications by passing changes of this object's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
	    Class valuesRowClass = rowClass; 
		if (rowClass == null)
        {
			try
            {
				rowClass = Class.forName("com.ibm.etools.sqlquery2.SQLValuesRow"); //$NON-NLS-1$
			}  
            catch( ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
			}
            valuesRowClass = rowClass;
		}
		switch (notification.getFeatureID(valuesRowClass)) {
			case 1:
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
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValuesRow_Expressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
