/*
 * Provides the editing-framework behaviour for a BETWEEN predicate, which holds three expression
 * references (left, right 1 and right 2) and a not-between property. The property descriptors and
 * children references are lazily built lists that start with the superclass's entries and gain
 * this type's own; after that, the same list is returned on every call. Tree children, the
 * create-child menu and the create-child labels all rely on the same three references, so they
 * must stay in step when the model changes. notifyChanged decides by feature ID whether a change
 * is forwarded directly to listeners or handed to the superclass.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateBetween;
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

public class SQLPredicateBetweenItemProvider extends SQLPredicateItemProvider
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
	 */
	public SQLPredicateBetweenItemProvider(AdapterFactory adapterFactory) {
		// The factory must implement ComposeableAdapterFactory, because
		// addNotBetweenPropertyDescriptor casts it; otherwise the first attempt to build
		// properties throws a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// A null list triggers one-time construction: the superclass allocates and fills it, and
		// then the not-between descriptor is appended last. Later calls skip this block and return
		// the cached list unchanged.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNotBetweenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Not Between feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNotBetweenPropertyDescriptor(Object object) {
		// The descriptor reads and writes the notBetween feature using the root of the composed
		// factory, so labels for values come from whichever provider that root selects. The true
		// argument makes the entry settable, and the description key is formatted with the feature
		// label and the type label.
		itemPropertyDescriptors
			.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(),
				getString("_UI_SQLPredicateBetween_notBetween_feature"), //$NON-NLS-1$
				getString(
					"_UI_PropertyDescriptor_description", "_UI_SQLPredicateBetween_notBetween_feature", "_UI_SQLPredicateBetween_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_NotBetween(),
				true,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// Three expression references are appended after the inherited ones, in the order left,
		// right 1, right 2, and the inherited tree and command code visit them in that order.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression());
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1());
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2());
		}
		return childrenReferences;
	}

	/**
	 * This only delegates, so the choice of containing reference for a child is entirely the
	 * superclass's; any custom rule for the three expression references would have to be written
	 * here.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLPredicateBetween icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The path is looked up through the plug-in returned by getResourceLocator, so renaming
		// the icon resource breaks this lookup.
		return getResourceLocator().getImage("full/obj16/SQLPredicateBetween"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// Any object that is not a SQLPredicateBetween makes this cast throw a ClassCastException.
		SQLPredicateBetween sqlPredicateBetween = (SQLPredicateBetween) object;
		// Only the type name and the paren flag make up the label; the not-between value is not
		// shown, so changing it leaves the text as it was. For example, with type string T and
		// isParen() true, the label is "T true".
		return new StringBuffer(String.valueOf(getString("_UI_SQLPredicateBetween_type"))).append(" ").append(sqlPredicateBetween.isParen()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications: changes of the features with IDs 13 to 16
	 * are passed directly to {@link #fireNotifyChanged}, all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// These IDs are counted within SQLPredicateBetween's own feature numbering, so they must
		// be updated whenever that class's feature list is reordered or extended.
		switch (notification.getFeatureID(SQLPredicateBetween.class)) {
		case 13 :
		case 14 :
		case 15 :
		case 16 :
			// Matching changes are sent to listeners as they are, and the early return keeps
			// super.notifyChanged from seeing them as well.
			fireNotifyChanged(notification);
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection that has been passed to {@link #collectNewChildDescriptors(Collection,Object)}
	 * new child descriptors that must be installed in the owner object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		// The superclass's descriptors go in first. Then thirteen expression kinds are offered for
		// each of three references, 39 entries in all, grouped by reference in the same order as
		// getChildrenReferences: left, right 1, right 2.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor gets a newly created, unattached expression object on every call, so the
		// menu never shares a child instance between entries or between calls.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));

		// The right-expression-1 block lists the same thirteen kinds in the same order as the left
		// block.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression1(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));

		// The right-expression-2 block closes the list. A new expression kind must be added to all
		// three blocks, or the menu will offer it for some references and not for others.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBetween_RightExpression2(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this class resolves against this plug-in instance.
		return SQLModelEditPlugin.INSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getCreateChildText(java.lang.Object, java.lang.Object,
	 *      java.lang.Object, java.util.Collection)
	 */
	public String getCreateChildText(
		Object owner,
		Object feature,
		Object child,
		Collection selection) {
		String typeText = getTypeText(child);
		String fullText = getFeatureText(feature);
		String ownerText = getTypeText(owner);
		// Identity checks are enough because the package singleton hands back the same feature
		// objects on every call. Each of the three expression references selects
		// _UI_CreateChild_text2; any other feature, such as one from the superclass, gets the
		// plain key.
		boolean qualified = feature == SQLQuery2Package.eINSTANCE
			.getSQLPredicateBetween_LeftExpression()
			|| feature == SQLQuery2Package.eINSTANCE
				.getSQLPredicateBetween_RightExpression1()
			|| feature == SQLQuery2Package.eINSTANCE
				.getSQLPredicateBetween_RightExpression2();
		// The substitution order is the same for both keys: child type, then feature name, then
		// owner type. Since one expression kind can be offered under three references, the feature
		// name is what can set those menu entries apart.
		return getString(
			qualified ? "_UI_CreateChild_text2" : "_UI_CreateChild_text", new Object[] { //$NON-NLS-1$ //$NON-NLS-2$
				typeText, fullText, ownerText });
	}
}
