package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
 * The item provider class for {@link com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect} object <!-- begin-user-doc --> End
 * of user doc
 * <p>
 * Provides the view for the <code>SQLPredicateQuantifiedValueSelect</code> model object.
 * </p>
 * auto-generated
 * <p>
 * Subclasses <code>SQLPredicateQuantifiedItemProvider</code>.
 * </p>
 * @see com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect
 * @generated
 */
public class SQLPredicateQuantifiedValueSelectItemProvider extends SQLPredicateQuantifiedItemProvider
    implements
            IEditingDomainItemProvider,
            IStructuredItemContentProvider,
            ITreeItemContentProvider,
            IItemLabelProvider,
            IItemPropertySource
{
    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> Constructor for
     * SQLPredicateQuantifiedValueSelectItemProvider. <!-- end-user-doc -->
     * 
     * @generated
     */
    public SQLPredicateQuantifiedValueSelectItemProvider(AdapterFactory adapterFactory)
    {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> Property descriptions base class
     * descriptors followed by the quantified type and comparison operator descriptors. <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public List getPropertyDescriptors(Object object)
    {
        if (itemPropertyDescriptors == null)
        {
            super.getPropertyDescriptors(object);

            addQuantifiedTypePropertyDescriptor(object);
            addComparisonOperatorPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Quantified Type feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addQuantifiedTypePropertyDescriptor(Object object)
    {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getString("_UI_SQLPredicateQuantifiedValueSelect_quantifiedType_feature"), //$NON-NLS-1$
                getString(
                        "_UI_PropertyDescriptor_description", "_UI_SQLPredicateQuantifiedValueSelect_quantifiedType_feature", "_UI_SQLPredicateQuantifiedValueSelect_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedValueSelect_QuantifiedType(),
                true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This adds a property descriptor for the Comparison Operator feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addComparisonOperatorPropertyDescriptor(Object object)
    {
        itemPropertyDescriptors.add(new ItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getString("_UI_SQLPredicateQuantifiedValueSelect_comparisonOperator_feature"), //$NON-NLS-1$
                getString(
                        "_UI_PropertyDescriptor_description", "_UI_SQLPredicateQuantifiedValueSelect_comparisonOperator_feature", "_UI_SQLPredicateQuantifiedValueSelect_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedValueSelect_ComparisonOperator(),
                true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
    }

    /**
     * This returns the references for the adapted class. <!-- begin-user-doc --> Returns the children for this item
     * provider. <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Collection getChildrenReferences(Object object)
    {
        if (childrenReferences == null)
        {
            super.getChildrenReferences(object);

            childrenReferences.add(SQLQuery2Package.eINSTANCE
                    .getSQLPredicateQuantifiedValueSelect_RightQuery());

            childrenReferences.add(SQLQuery2Package.eINSTANCE
                    .getSQLPredicateQuantifiedValueSelect_LeftExpression());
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
     * This returns SQLPredicateQuantifiedValueSelect.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object)
    {
        return getResourceLocator().getImage(
                "full/obj16/SQLPredicateQuantifiedValueSelect"); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object)
    {
        SQLPredicateQuantifiedValueSelect quantifiedValueSelect = (SQLPredicateQuantifiedValueSelect) object;
        return new StringBuffer(getString("_UI_SQLPredicateQuantifiedValueSelect_type")).append(" ") //$NON-NLS-1$ //$NON-NLS-2$
                .append(quantifiedValueSelect.isParen()).toString();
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

        switch (notification.getFeatureID(SQLPredicateQuantifiedValueSelect.class))
        {
            case 13:
            case 14:
            case 15:
            case 16:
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
                .getSQLPredicateQuantifiedValueSelect_RightQuery(),
                SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

        newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
                .getSQLPredicateQuantifiedValueSelect_LeftExpression(),
                SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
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
