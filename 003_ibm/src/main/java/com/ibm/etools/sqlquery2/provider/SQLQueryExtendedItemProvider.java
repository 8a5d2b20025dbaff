package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryExtended;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The item provider class for {@link com.ibm.etools.sqlquery2.SQLQueryExtended} object <!-- begin-user-doc
 * --> End of user doc
 * <p>
 * Provides the view for the <code>SQLQueryExtended</code> model object.
 * </p>
 * auto-generated
 * @see com.ibm.etools.sqlquery2.SQLQueryExtended
 * @generated
 */
public class SQLQueryExtendedItemProvider extends ItemProviderAdapter
    implements
            IEditingDomainItemProvider,
            IStructuredItemContentProvider,
            ITreeItemContentProvider,
            IItemLabelProvider,
            IItemPropertySource
{
    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @generated
     */
    public SQLQueryExtendedItemProvider(AdapterFactory adapterFactory)
    {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> Property descriptors
     * contributed by the base class. <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public List getPropertyDescriptors(Object object)
    {
        if (itemPropertyDescriptors == null)
        {
            super.getPropertyDescriptors(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns the references for the adapted class. <!-- begin-user-doc --> Returns the reference descriptors
     * for the adapted class. <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Collection getChildrenReferences(Object object)
    {
        if (childrenReferences == null)
        {
            super.getChildrenReferences(object);

            childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLQueryExtended_WithClause());
            childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLQueryExtended_Query());
        }
        return this.childrenReferences;
    }

    /**
     * This returns the child reference for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    protected EReference getChildReference(Object object, Object child)
    {
        return super.getChildReference(object, child);
    }

    /**
     * This returns SQLQueryExtended.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object)
    {
        return getResourceLocator().getImage("full/obj16/SQLQueryExtended"); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object)
    {

        return getString("_UI_SQLQueryExtended_type"); //$NON-NLS-1$
    }

    /**
     * This handles model notifications by creating a viewer notification, which it passes to
     * {@link #fireNotifyChanged}, for this class's features and by delegating to the base class otherwise.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public void notifyChanged(Notification notification)
    {

        switch (notification.getFeatureID(SQLQueryExtended.class))
        {
            case 2:
            case 3:
                fireNotifyChanged(notification);
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the
     * children that can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
    {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryExtended_WithClause(), SQLQuery2Factory.eINSTANCE
                .createSQLTableWithTable()));
        
        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryExtended_Query(), SQLQuery2Factory.eINSTANCE
                .createSQLQueryValues()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryExtended_Query(), SQLQuery2Factory.eINSTANCE
                .createSQLQueryCombined()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryExtended_Query(), SQLQuery2Factory.eINSTANCE
                .createSQLQuerySelect()));

    }

    /**
     * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator()
    {
        return SQLModelEditPlugin.INSTANCE;
    }
}
