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

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLGroupingExpression} object.
 */
public class SQLGroupingExpressionItemProvider
	extends SQLGroupItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLGroupingExpressionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenReferences(Object object) {
		// The expression reference is added once, after the inherited references, so the lazily
		// built collection keeps the superclass entries.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
					.getSQLGroupingExpression_Expression());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLGroupingExpression icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator()
				.getImage("full/obj16/SQLGroupingExpression"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		return getString("_UI_SQLGroupingExpression_type"); //$NON-NLS-1$
	}

	/**
	 * This passes changes of the expression feature straight on to the viewers
	 * and lets the superclass handle all other notifications.
	 */
	public void notifyChanged(Notification notification) {
		// The feature ID is computed relative to SQLGroupingExpression, so case 2 tracks the
		// expression reference's position in that class.
		switch (notification
				.getFeatureID(com.ibm.etools.sqlquery2.SQLGroupingExpression.class)) {
			case 2:
				// A change to the expression only needs a viewer refresh, so the notification is
				// fired and handling stops here.
				fireNotifyChanged(notification);
				return;
		}
		// Any other feature is left to the superclass, which may react in its own way.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// Inherited choices come first, then one descriptor for each value-expression kind the
		// expression feature can hold.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Every descriptor targets the same expression feature, so each kind shows as its own
		// create-child menu entry in this order.
		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionSimple()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
						.getSQLGroupingExpression_Expression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
						.getSQLGroupingExpression_Expression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionNull()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
						.getSQLGroupingExpression_Expression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
						.getSQLGroupingExpression_Expression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
						.getSQLGroupingExpression_Expression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLGroupingExpression_Expression(),
						SQLQuery2Factory.eINSTANCE
								.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
