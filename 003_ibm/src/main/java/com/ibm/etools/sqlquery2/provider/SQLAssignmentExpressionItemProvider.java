package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLAssignmentExpression} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLAssignmentExpressionItemProvider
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
	public SQLAssignmentExpressionItemProvider(AdapterFactory adapterFactory) {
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
	 * This returns the children references for the adapted class.
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Columns());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLAssignmentExpression_Query());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLAssignmentExpression_Expressions());
		}
		return childrenReferences;
	}

	/**
	 * @generated
	 */
	protected EReference getChildReference(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLAssignmentExpression icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLAssignmentExpression"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
	    
	    return getString("_UI_SQLAssignmentExpression_type");
	}

	/**
	 * This handles model notifications by firing a viewer notification for changes
	 * to the child features and passing all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLAssignmentExpression.class)) {
			// child features of SQLAssignmentExpression
			case 1 :
			case 2 :
			case 3 :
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
	 * @generated NOT
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLAssignmentExpression_Columns(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Query(),
				SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLAssignmentExpression_Query(),
			SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLAssignmentExpression_Query(),
			SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLAssignmentExpression_Expressions(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLAssignmentExpression_Expressions(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLAssignmentExpression_Expressions(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLAssignmentExpression_Expressions(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearchContent()));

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

	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection selection) {
		boolean qualify = ((feature == SQLQuery2Package.eINSTANCE
			.getSQLAssignmentExpression_Columns()) || (feature == SQLQuery2Package.eINSTANCE
			.getSQLAssignmentExpression_Expressions()));
		return getString(qualify ? "_UI_CreateChild_text2" : "_UI_CreateChild_text", new Object[]{getTypeText(child), getFeatureText(feature), getTypeText(owner)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
