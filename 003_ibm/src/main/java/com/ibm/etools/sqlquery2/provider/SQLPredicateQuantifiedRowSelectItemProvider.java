package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect} object.
 */
public class SQLPredicateQuantifiedRowSelectItemProvider
	extends SQLPredicateQuantifiedItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLPredicateQuantifiedRowSelectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The super call fills the cached list with the descriptors from
		// SQLPredicateQuantifiedItemProvider and its superclasses before Quantified Type is added,
		// and only on the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addQuantifiedTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Quantified Type feature.
	 */
	protected void addQuantifiedTypePropertyDescriptor(Object object) {
		// Quantified Type uses the generic value image, since it is not shown as a boolean the way
		// the Not Null property is.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLPredicateQuantifiedRowSelect_quantifiedType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLPredicateQuantifiedRowSelect_quantifiedType_feature", "_UI_SQLPredicateQuantifiedRowSelect_type"),
				 SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_QuantifiedType(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenReferences(Object object) {
		// Right Query is added before Left Expressions, after any inherited references; this order
		// fixes the order of children in the tree.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_RightQuery());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions());
		}
		return childrenReferences;
	}

	/**
	 * This returns the child reference for the given child.
	 */
	protected EReference getChildReference(Object object, Object child) {
		// Defers entirely to the superclass, which chooses among the references returned by
		// getChildrenReferences.
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLPredicateQuantifiedRowSelect icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLPredicateQuantifiedRowSelect"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		SQLPredicateQuantifiedRowSelect sqlPredicateQuantifiedRowSelect = (SQLPredicateQuantifiedRowSelect)object;
		return getString("_UI_SQLPredicateQuantifiedRowSelect_type") + " " + sqlPredicateQuantifiedRowSelect.isParen();  //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by passing changes of this class's own features
	 * directly to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {

		// Feature IDs 13, 14 and 15 belong to this class and are fired directly; they must match
		// the feature IDs of SQLPredicateQuantifiedRowSelect, and any other ID goes up the
		// hierarchy.
		switch (notification.getFeatureID(SQLPredicateQuantifiedRowSelect.class)) {
			case 13 :
			case 14 :
			case 15 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The only child offered for Right Query is a combined query; every value expression kind
		// below is offered for Left Expressions.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_RightQuery(),
				 SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateQuantifiedRowSelect_LeftExpressions(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
