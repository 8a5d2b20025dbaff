/*
 * Adapts a SQLPredicateLike model object for EMF editors: it supplies its icon, label, a Not Like
 * property, three expression children and the new-child options for them. It builds on
 * SQLPredicateItemProvider, and each override runs the superclass logic first and then appends.
 * Descriptor and child-reference lists are cached in inherited fields on first use. A change
 * notification is handled here for its own feature IDs, and any other ID falls back through the
 * superclass chain. The same thirteen expression kinds can be created under all three expression
 * features, so getCreateChildText adds the feature name to those labels to tell the actions apart.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateLike;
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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLPredicateLike} object.
 */
public class SQLPredicateLikeItemProvider extends
		SQLPredicateItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLPredicateLikeItemProvider(AdapterFactory adapterFactory) {
		// The factory passed in must be a ComposeableAdapterFactory, because the property
		// descriptors cast it to reach the root factory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// On first call the superclass adds Not Pred, Has Selectivity and Selectivity Value
		// through SQLPredicateItemProvider, and Not Like then becomes the last entry. Later calls
		// return the cached list without adding anything.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNotLikePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Not Like feature.
	 */
	protected void addNotLikePropertyDescriptor(Object object) {
		// The description text is formatted from the generic description key, with this feature's
		// key and type key substituted. The true argument makes the property settable, and the
		// boolean image marks it as a true/false value.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLPredicateLike_notLike_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLPredicateLike_notLike_feature", "_UI_SQLPredicateLike_type"),
				 SQLQuery2Package.eINSTANCE.getSQLPredicateLike_NotLike(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This returns the references whose values are shown as children.
	 */
	public Collection getChildrenReferences(Object object) {
		// The superclass call must come first, because it creates the list. The pattern, matching
		// and escape expressions are then appended in that order, so they appear after the
		// inherited children.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression());
		}
		return childrenReferences;
	}

	/**
	 * Plain delegation, so the superclass decides which reference a dropped or pasted child
	 * belongs to.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLPredicateLike icon.
	 */
	public Object getImage(Object object) {
		// Resolved through SQLModelEditPlugin, which is returned by getResourceLocator.
		return getResourceLocator().getImage("full/obj16/SQLPredicateLike");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// Any non-SQLPredicateLike argument throws ClassCastException. The Like-specific fields
		// are not shown in the label; only the type name and the paren flag appear, as in "<type>
		// false".
		SQLPredicateLike sqlPredicateLike = (SQLPredicateLike)object;
		return new StringBuffer().append(getString("_UI_SQLPredicateLike_type")).append(" ").append(sqlPredicateLike.isParen()).toString();
	}

	/**
	 * This passes notifications for this class's features to fireNotifyChanged
	 * and hands all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// IDs 13 to 16 relative to SQLPredicateLike are fired here. For example, ID 11 reaches the
		// default branch, then SQLPredicateItemProvider's own switch fires it there, and IDs it
		// does not match continue further up the chain.
		switch (notification.getFeatureID(SQLPredicateLike.class)) {
			case 13:
			case 14:
			case 15:
			case 16:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited options come first, then thirteen options for each of the three features, 39
		// in all. A new prototype object is created on every call.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Pattern expression options start here, and the same kinds are repeated below for the
		// matching expression and then for the escape expression.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));

		// The matching expression gets the same thirteen kinds in the same order as the pattern
		// expression.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));

		// The escape expression gets the same list once more. Without getCreateChildText below,
		// these actions would read the same as the other two groups.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * This returns the label for a create-child action; the three expression
	 * features share child types, so their labels also name the feature.
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// Features are compared by identity with the singleton package's EReference objects. Any
		// other feature, such as one added by a superclass, keeps the plain label.
		boolean qualify =
			feature == SQLQuery2Package.eINSTANCE.getSQLPredicateLike_PatternExpression() ||
			feature == SQLQuery2Package.eINSTANCE.getSQLPredicateLike_MatchingExpression() ||
			feature == SQLQuery2Package.eINSTANCE.getSQLPredicateLike_EscapeExpression();
		// Both keys receive the child type, feature name and owner type as substitution arguments.
		// Only the qualified key is chosen for these three features, so a "Column" action under
		// the pattern and under the escape expression gets different text.
		return getString
			(qualify ? "_UI_CreateChild_text2" : "_UI_CreateChild_text",
			 new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Shared with the icon and label lookups above, so moving resources requires changing only
		// this one place.
		return SQLModelEditPlugin.INSTANCE;
	}

}
