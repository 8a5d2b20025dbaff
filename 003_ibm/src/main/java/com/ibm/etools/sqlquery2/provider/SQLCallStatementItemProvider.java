package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLCallStatement;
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

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLCallStatement} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLCallStatementItemProvider
	extends SQLStatementItemProvider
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
	public SQLCallStatementItemProvider(AdapterFactory adapterFactory) {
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
					.getSQLCallStatement_Parameters());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLCallStatement_Procedure());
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
	 * This returns the SQLCallStatement icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLCallStatement"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String label = ((SQLCallStatement) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_SQLCallStatement_type") : //$NON-NLS-1$ 
			getString("_UI_SQLCallStatement_type") + " " + label;
	}

	/**
	 * This handles model notifications by firing a viewer notification for changes
	 * to the child features and passing all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLCallStatement.class)) {
			// child features of SQLCallStatement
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
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Parameters(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLCallStatement_Procedure(),
				SQLQuery2Factory.eINSTANCE.createSQLRLStoredProcedure()));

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
