package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLResultColumn} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLResultColumnItemProvider
	extends SQLResultItemProvider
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
	 * @generated
	 */
	public SQLResultColumnItemProvider(AdapterFactory adapterFactory) {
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

			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(), getString("_UI_SQLResultColumn_name_feature"), //$NON-NLS-1$ 
				getString(
					"_UI_PropertyDescriptor_description", "_UI_SQLResultColumn_name_feature", "_UI_SQLResultColumn_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
				SQLQuery2Package.eINSTANCE.getSQLResultColumn_Name(), true,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLResultColumn_Expression());
		}
		return childrenReferences;
	}

	/**
	 * This returns SQLResultColumn.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLResultColumn"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String label = ((SQLResultColumn) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_SQLResultColumn_type") //$NON-NLS-1$
			: getString("_UI_SQLResultColumn_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by passing changes of the own features to
	 * {@link #fireNotifyChanged} and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLResultColumn.class)) {
			case 1 :
			case 2 :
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
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
					SQLQuery2Factory.eINSTANCE
						.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE.getSQLResultColumn_Expression(),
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

}
