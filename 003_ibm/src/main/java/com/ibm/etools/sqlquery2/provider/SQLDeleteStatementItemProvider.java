/*
 * Supplies the editor-side view of an SQL delete statement: its icon, a label built from its name,
 * the child references a tree shows under it, the kinds of child a user may create, and which
 * model changes go straight to viewers. Every method either delegates to SQLStatementItemProvider
 * or extends its result, so the superclass runs first and this class appends to what it built.
 * childrenReferences and itemPropertyDescriptors are filled once on first request and then reused
 * for every later call. Icons and strings come from SQLModelEditPlugin.INSTANCE through
 * getResourceLocator.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLDeleteStatement} object.
 */
public class SQLDeleteStatementItemProvider
	extends SQLStatementItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLDeleteStatementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// No descriptors of its own are added, so the list is whatever the superclass builds; once
		// set, later calls skip the superclass and return the cached list.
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
		// Filled only on the first call; afterwards the same collection is returned, so references
		// added here appear once however often trees ask for children.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			// Adding straight after the super call relies on it leaving childrenReferences
			// non-null; the three references land after any the superclass supplied, which sets
			// their order in the tree.
			childrenReferences
					.add(SQLQuery2Package.eINSTANCE
							.getSQLDeleteStatement_WhereCurrentOfClause());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
					.getSQLDeleteStatement_WhereClause());
			childrenReferences.add(SQLQuery2Package.eINSTANCE
					.getSQLDeleteStatement_FromTable());
		}
		return childrenReferences;
	}

	/**
	 * Adds nothing to the inherited lookup; kept as the place to pick among the three child
	 * references if a child could fit more than one.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLDeleteStatement icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLDeleteStatement"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The cast means the adapted object must be an SQLDeleteStatement, or a ClassCastException
		// is thrown.
		String label = ((SQLDeleteStatement) object).getName();
		// A null or empty name gives the bare type string; a name such as "del1" gives the type
		// string, a space, then "del1".
		return label == null || label.length() == 0 ? getString("_UI_SQLDeleteStatement_type") : //$NON-NLS-1$
				getString("_UI_SQLDeleteStatement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This passes changes of the child features straight on to the viewers
	 * and lets the superclass handle all other notifications.
	 */
	public void notifyChanged(Notification notification) {
		// getFeatureID with the SQLDeleteStatement class numbers the changed feature relative to
		// that class, so the cases below are read against its features.
		switch (notification
				.getFeatureID(com.ibm.etools.sqlquery2.SQLDeleteStatement.class)) {
			case 2:
			case 3:
			case 4:
				// Feature IDs 2, 3 and 4 are handed to listeners as they are and return here, so
				// the superclass never sees them; any other ID falls through below.
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors, Object object) {
		// Inherited descriptors come first, then this statement's own, which keeps the menu order
		// stable.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The where-current-of slot takes only a cursor reference.
		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLDeleteStatement_WhereCurrentOfClause(),
						SQLQuery2Factory.eINSTANCE.createSQLCursorReference()));

		// The where clause accepts a combined search condition or any of the ten predicate kinds
		// that follow, eleven choices in all for this feature.
		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLDeleteStatement_WhereClause(),
						SQLQuery2Factory.eINSTANCE
								.createSQLSearchConditionCombined()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateBasic()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateBetween()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateExists()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateLike()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateNull()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLDeleteStatement_WhereClause(),
						SQLQuery2Factory.eINSTANCE
								.createSQLPredicateQuantifiedValueSelect()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLDeleteStatement_WhereClause(),
						SQLQuery2Factory.eINSTANCE
								.createSQLPredicateQuantifiedRowSelect()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueSelect()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_WhereClause(),
				SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueList()));

		newChildDescriptors
				.add(createChildParameter(
						SQLQuery2Package.eINSTANCE
								.getSQLDeleteStatement_WhereClause(),
						SQLQuery2Factory.eINSTANCE
								.createSQLPredicateInValueRowSelect()));

		// The from-table slot accepts seven kinds, starting here: query values, joined table,
		// with-table, combined query, select query, database table and function table.
		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLTableJoined()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLTableWithTable()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLTableRDBTable()));

		newChildDescriptors.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLDeleteStatement_FromTable(),
				SQLQuery2Factory.eINSTANCE.createSQLTableRLFunction()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Shared by getImage and getString, so the icon path and the type label both resolve
		// against this plugin's resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
