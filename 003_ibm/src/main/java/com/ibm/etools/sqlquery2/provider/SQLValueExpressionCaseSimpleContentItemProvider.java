/*
 * Adapts a simple-CASE content node of the SQL query model for EMF editing views, building
 * directly on the EMF base adapter rather than on another model provider. It names the
 * when-expression and result-expression containment references as the node's children, offers the
 * same thirteen value-expression kinds under each when new children are created, and gives a fixed
 * label and icon. The children and descriptor collections are built on first request and then kept
 * in the base adapter's fields. Changes to the two child features are forwarded to listeners, and
 * all strings and images come from the plug-in's resource locator.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;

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
 * This is the item provider adapter for a
 * {@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent} object.
 */
public class SQLValueExpressionCaseSimpleContentItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionCaseSimpleContentItemProvider(AdapterFactory adapterFactory) {
		// The base adapter keeps this factory and uses it to find providers for the contained when
		// and result expressions.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Only the base adapter fills this list and nothing is added here, so the node contributes
		// no property descriptors of its own; the list is cached after the first call.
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
		// The base call must run first because it creates the collection that the two adds below
		// write into; after the first call the same collection is returned unchanged.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);

			// The when reference is added before the result reference, so it comes first whenever
			// the children references are walked.
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression());
		}
		return childrenReferences;
	}

	/**
	 * Pure delegation; finding which of the two references holds a child is left to the base
	 * adapter, which works from getChildrenReferences.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLValueExpressionCaseSimpleContent image.
	 */
	public Object getImage(Object object) {
		// The key is resolved through getResourceLocator, so an icon must exist under exactly this
		// name in that plug-in.
		return getResourceLocator().getImage(
			"full/obj16/SQLValueExpressionCaseSimpleContent");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is the same for every instance; unlike the searched-CASE content label, it
		// adds no operator text or other detail from the object.
		return getString("_UI_SQLValueExpressionCaseSimpleContent_type");
	}

	/**
	 * This handles model notifications by passing those of this class's own
	 * features to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The IDs are taken relative to SQLValueExpressionCaseSimpleContent, so the cases depend
		// on that class's feature numbering.
		switch (notification.getFeatureID(SQLValueExpressionCaseSimpleContent.class)) {
			// feature IDs of the contained when and result expressions
			case 1 :
			case 2 :
				// Forwarding lets listeners such as viewers refresh this node, and the return
				// skips the base adapter's handling for these features.
				fireNotifyChanged(notification);
				return;
		}
		// Any other feature ID goes to the base adapter.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// Base descriptors come first; the adds below then append thirteen options for the when
		// expression followed by the same thirteen kinds, in the same order, for the result
		// expression.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The when-expression options include both CASE expression forms and a case-search
		// content, so CASE constructs can nest inside a when clause.
		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCast()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_WhenExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearchContent()));

		// The result-expression options mirror the when options one for one; changing one list
		// without the other would let the two references accept different kinds in the editor.
		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCast()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(
			SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression(),
			SQLQuery2Factory.eINSTANCE
				.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The same plug-in locator used by the other SQL query providers, so all labels,
		// create-child texts and icons resolve from one place.
		return SQLModelEditPlugin.INSTANCE;
	}

	public String getCreateChildText(Object object, Object child,
			Object selection, Collection selectedData) {
		// Both child features offered by this class select the alternate key; only a feature not
		// named here, such as one contributed by the base adapter, falls back to the default key.
		String key = child == SQLQuery2Package.eINSTANCE
			.getSQLValueExpressionCaseSimpleContent_WhenExpression()
			|| child == SQLQuery2Package.eINSTANCE
				.getSQLValueExpressionCaseSimpleContent_ResultExpression() ? "_UI_CreateChild_text2"
			: "_UI_CreateChild_text";
		// Arguments in order are the selection's type name, the feature's display name and the
		// owner's type name; the chosen resource string decides which of them it shows.
		Object[] args = new Object[]{getTypeText(selection),
			getFeatureText(child), getTypeText(object)};
		return getString(key, args);
	}

}
