/*
 * Adapts a searched-CASE content node of the SQL query model for EMF editing views: it supplies
 * the node's label and icon, names the two containment references under which its children appear,
 * and lists the concrete objects that may be created under each. It builds on the searched-CASE
 * provider, whose methods run first through super calls, so the cached reference and descriptor
 * collections hold the inherited entries followed by this class's own. Changes to the two
 * contained features are forwarded to listeners here, and all other changes go up the superclass
 * chain. Labels, icon and create-child texts all come from the plug-in's resource locator.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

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
 * This is the item provider adapter for a
 * {@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent} object.
 */
public class SQLValueExpressionCaseSearchContentItemProvider
	extends SQLValueExpressionCaseSearchItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionCaseSearchContentItemProvider(AdapterFactory adapterFactory) {
		// The factory is handed up the superclass chain to the base adapter, which uses it to find
		// providers for contained children.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// No descriptors of its own are added, so the list is exactly what the superclass chain
		// builds on the first call, and later calls return that same cached list.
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
		// Built once: the superclass chain first creates the collection and adds its references,
		// the direct superclass adding the case-search contents reference. The expression and
		// condition references are then appended after the inherited ones. Adding before the super
		// call would write into a collection that is still null.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition());
		}
		return childrenReferences;
	}

	/**
	 * Pure delegation; choosing which child reference holds a given child is left to the inherited
	 * logic working over the collection from getChildrenReferences.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLValueExpressionCaseSearchContent image.
	 */
	public Object getImage(Object object) {
		// The key is resolved through getResourceLocator, so an icon must exist under exactly this
		// name in that plug-in.
		return getResourceLocator().getImage(
			"full/obj16/SQLValueExpressionCaseSearchContent");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The cast requires the adapted object to be an SQLValueExpressionCaseSearchContent; any
		// other type passed here throws ClassCastException.
		SQLValueExpressionUnaryOperator unaryOperator = ((SQLValueExpressionCaseSearchContent) object)
			.getUnaryOperator();
		String unaryOperatorString = unaryOperator == null ? null : unaryOperator
			.toString();
		// A null operator and an operator whose text is empty both give the bare type label;
		// otherwise the label is the type string, one space, then the operator text, so type label
		// T and operator text X give "T X".
		return unaryOperatorString == null
			|| unaryOperatorString.length() == 0 ? getString("_UI_SQLValueExpressionCaseSearchContent_type") : new StringBuffer(
			String.valueOf(getString("_UI_SQLValueExpressionCaseSearchContent_type"))).append(
			" ").append(unaryOperatorString).toString();
	}

	/**
	 * This handles model notifications by passing those of this class's own
	 * features to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The IDs are taken relative to SQLValueExpressionCaseSearchContent, so the cases depend
		// on that class's feature numbering.
		switch (notification.getFeatureID(SQLValueExpressionCaseSearchContent.class)) {
			// feature IDs of the contained expression and condition
			case 35 :
			case 36 :
				// Forwarding lets listeners such as viewers refresh this node, and the return
				// skips the superclass handling for these two features.
				fireNotifyChanged(notification);
				return;
		}
		// Every other feature ID, including those of inherited features, is handled by the
		// superclass chain.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// Inherited options come first, including the case-search content child added by the
		// direct superclass; the adds below append in order, so all expression options precede all
		// condition options.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Thirteen value-expression kinds may fill the expression reference, among them another
		// case-search content and both CASE forms, so these nodes can nest.
		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCast()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearchContent()));

		// Eleven kinds may fill the condition reference: one combined search condition followed by
		// ten predicate forms.
		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLSearchConditionCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateBasic()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateBetween()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateExists()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateLike()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateNull()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateQuantifiedValueSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateQuantifiedRowSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueList()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Condition(),
			SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueRowSelect()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Same locator as the superclass, so strings and images for both providers come from one
		// plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}

	public String getCreateChildText(Object object, Object child,
			Object selection, Collection selectedData) {
		// The alternate key is chosen when the child feature is the inherited case-search contents
		// reference or this class's expression reference; every other feature, the condition
		// reference included, uses the default key.
		String key = child == SQLQuery2Package.eINSTANCE
			.getSQLValueExpressionCaseSearch_Contents()
			|| child == SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSearchContent_Expression() ? "_UI_CreateChild_text2"
			: "_UI_CreateChild_text";
		// Arguments in order are the selection's type name, the feature's display name and the
		// owner's type name; the chosen resource string decides which of them it shows.
		Object[] args = new Object[]{getTypeText(selection),
			getFeatureText(child), getTypeText(object)};
		return getString(key, args);
	}

}
