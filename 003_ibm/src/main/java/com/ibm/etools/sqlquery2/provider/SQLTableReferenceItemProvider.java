package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLTableReference;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLTableReference} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLTableReferenceItemProvider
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
    public SQLTableReferenceItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public List getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addNamePropertyDescriptor(object);
            addResultAllColumnsPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Name feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLTableReference_name_feature"),
				 getString("_UI_PropertyDescriptor_description",
    					"_UI_SQLTableReference_name_feature",
    					"_UI_SQLTableReference_type"),
				 SQLQuery2Package.eINSTANCE.getSQLTableReference_Name(),
				 true,
    	   ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This adds a property descriptor for the Result All Columns feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addResultAllColumnsPropertyDescriptor(Object object) {
        itemPropertyDescriptors
            .add(
                new ItemPropertyDescriptor(
                    ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                    getString("_UI_SQLTableReference_resultAllColumns_feature"), //$NON-NLS-1$
                    getString("_UI_PropertyDescriptor_description",  //$NON-NLS-1$
                              "_UI_SQLTableReference_resultAllColumns_feature",  //$NON-NLS-1$
                              "_UI_SQLTableReference_type"), //$NON-NLS-1$
                    SQLQuery2Package.eINSTANCE.getSQLTableReference_ResultAllColumns(),
                    true));
    }

    /**
     * This returns SQLTableReference.gif.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object getImage(Object object) {
        return getResourceLocator().getImage("full/obj16/SQLTableReference"); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getText(Object object) {
        String name = ((SQLTableReference)object).getName();
        return name == null || name.length() == 0 ?
            getString("_UI_SQLTableReference_type") : //$NON-NLS-1$
            new StringBuffer(String.valueOf(getString("_UI_SQLTableReference_type"))).append(" ").append(name).toString(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This handles model notifications by passing changes of feature 0 to
     * {@link #fireNotifyChanged} and all others to the superclass.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public void notifyChanged(Notification notification) {
        switch (notification.getFeatureID(SQLTableReference.class)) {
            
          case 0:
          		fireNotifyChanged(notification);
          		return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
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
