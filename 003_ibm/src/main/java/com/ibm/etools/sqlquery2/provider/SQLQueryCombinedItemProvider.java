package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The item provider class for {@link com.ibm.etools.sqlquery2.SQLQueryCombined} object <!-- begin-user-doc
 * --> extended to customize children creation. <!-- end-user-doc -->
 * <p>
 * Provides views for the <code>SQLQueryCombined</code> model object.
 * </p>
 * auto-generated
 * <p>
 * Subclasses <code>SQLQueryItemProvider</code>.
 * </p>
 * @see com.ibm.etools.sqlquery2.SQLQueryCombined
 * @generated
 */
public class SQLQueryCombinedItemProvider extends SQLQueryItemProvider
    implements
            IEditingDomainItemProvider,
            IStructuredItemContentProvider,
            ITreeItemContentProvider,
            IItemLabelProvider,
            IItemPropertySource
{
    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> Constructor for
     * SQLQueryCombinedItemProvider. <!-- end-user-doc -->
     * 
     * @generated
     */
    public SQLQueryCombinedItemProvider(AdapterFactory adapterFactory)
    {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> Property Descriptors
     * filled by the base class and the combined operator descriptor of this object. <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public List getPropertyDescriptors(Object object)
    {
        if (itemPropertyDescriptors == null)
        {
            super.getPropertyDescriptors(object);

            addCombinedOperatorPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Combined Operator feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addCombinedOperatorPropertyDescriptor(Object object)
    {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getString("_UI_SQLQueryCombined_combinedOperator_feature"), //$NON-NLS-1$
                getString(
                        "_UI_PropertyDescriptor_description", "_UI_SQLQueryCombined_combinedOperator_feature", "_UI_SQLQueryCombined_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                SQLQuery2Package.eINSTANCE.getSQLQueryCombined_CombinedOperator(), true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the references for the adapted class. <!-- begin-user-doc --> Returns the reference
     * descriptors for this class and its base classes. <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Collection getChildrenReferences(Object object)
    {
        if (childrenReferences == null)
        {
            super.getChildrenReferences(object);

            childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLQueryCombined_LeftQuery());

            childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLQueryCombined_RightQuery());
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
     * This returns the label image for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Object getImage(Object object)
    {
        return getResourceLocator().getImage("full/obj16/SQLQueryCombined"); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object)
    {
        String name = ((SQLQueryCombined) object).getName();

        return null == name || 0 == name.length() ? getString("_UI_SQLQueryCombined_type") : new StringBuffer(getString("_UI_SQLQueryCombined_type")).append(" ").append(name).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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

        switch (notification.getFeatureID(SQLQueryCombined.class))
        {
            case 18:
            case 23:
            case 24:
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
                .getSQLQueryCombined_LeftQuery(), SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryCombined_LeftQuery(),
                SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryCombined_LeftQuery(), SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryCombined_RightQuery(), SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryCombined_RightQuery(),
                SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLQueryCombined_RightQuery(), SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));
    }

    /**
     * Return the string for the "create new child of type" menu item for the "feature" <!-- begin-user-doc --> Uses
     * the _UI_CreateChild_text2 key for the left and right query features and _UI_CreateChild_text otherwise.
     * <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child,
            Collection selection)
    {
        boolean left = false
                || feature == SQLQuery2Package.eINSTANCE.getSQLQueryCombined_LeftQuery()
                || feature == SQLQuery2Package.eINSTANCE.getSQLQueryCombined_RightQuery();
        String key = left ? "_UI_CreateChild_text2" : "_UI_CreateChild_text"; //$NON-NLS-1$ //$NON-NLS-2$
        Object[] args = new Object[] {
                getTypeText(child), getFeatureText(feature), getTypeText(owner)
        };
        return getString(key, args);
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
