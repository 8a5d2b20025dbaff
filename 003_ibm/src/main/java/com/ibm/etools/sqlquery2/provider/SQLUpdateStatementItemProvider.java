/*
 * Supplies the EMF editing behaviour for an SQL UPDATE statement model object: its tree children,
 * label, icon, change notifications and the new-child choices an editor offers. It builds on the
 * statement provider it extends. The same four references (assignment clause, where current of
 * clause, where clause, update table) appear in three places: the child list, the notification
 * switch and the new-child descriptors. A new child feature therefore has to be added to all
 * three, or the tree shows it without refreshing, or refreshes it without offering a way to create
 * it. Lists are built once on first call and then cached in inherited fields.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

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

public class SQLUpdateStatementItemProvider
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
public SQLUpdateStatementItemProvider(AdapterFactory adapterFactory) {
	// Item providers are made and held by the adapter factory, which is also used later to find
	// the providers of child objects.
	super(adapterFactory);
}
/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	// The descriptor list is cached in the inherited field, so only the first call does any work
	// and later calls return the same list.
	if (itemPropertyDescriptors == null) {
		// Adds no properties of its own; the call is made only so the superclass fills the field
		// that is returned below.
		super.getPropertyDescriptors(object);

	}
	return itemPropertyDescriptors;
}
/**
 * This specifies the features that hold the children of this object.
 */
public Collection getChildrenReferences(Object object) {
	// Built only once; the superclass call must create the list, because the adds below would fail
	// on a null field.
	if (childrenReferences == null) {
		super.getChildrenReferences(object);
		// The superclass's child references come first, and these four are added after them, so
		// the tree order follows this sequence.
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_AssignmentClause());
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereCurrentOfClause());
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause());
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable());
	}
	// Later calls return the cached list unchanged, so changes to this method take effect only for
	// a new provider instance.
	return childrenReferences;
}
/**
 * This returns the reference that holds the given child.
 */
protected EReference getChildReference(Object object, Object child) {
	// Delegates unchanged and keeps the inherited way of matching a child to the reference that
	// holds it.
	return super.getChildReference(object, child);
}
/**
 * This returns the SQLUpdateStatement image.
 */
public Object getImage(Object object) {
	// The key is resolved by the plugin that getResourceLocator returns, so the icon must be in
	// that plugin's resources under this path.
	return getResourceLocator().getImage(
		"full/obj16/SQLUpdateStatement");
}
/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	// The cast assumes the provider only adapts update statements; any other object gives a
	// ClassCastException.
	String label = ((SQLUpdateStatement) object).getName();
	// A null or empty name gives only the localized type word; a name such as U1 gives that word,
	// a space and U1.
	return label == null || label.length() == 0
		? getString("_UI_SQLUpdateStatement_type")
		: getString("_UI_SQLUpdateStatement_type") + " " + label;
}
/**
 * This handles model notifications by creating a viewer notification
 * for changes of the child features, which it passes to fireNotifyChanged.
 */
public void notifyChanged(Notification notification) {
	// The feature IDs are those the package gives the update statement's features, so the case
	// values must change if the model's feature order changes.
	switch (notification.getFeatureID(SQLUpdateStatement.class)) {
		// assignment clause, where current of clause, where clause, update table
		case 2 :
		case 3 :
		case 4 :
		case 5 :
			// A change to any of these child features is passed to viewers, and the return keeps
			// it from also reaching the superclass handler.
			fireNotifyChanged(notification);
			return;
	}
	// Other features, such as the name shown in the label, are left to the superclass.
	super.notifyChanged(notification);
}
/**
 * This adds to the collection a description 
 * of the children that can be created under this
 * object.
 */
protected void collectNewChildDescriptors(
	Collection newChildDescriptors,
	Object object) {
	// The inherited descriptors come first, so the new-child menu lists the statement's own
	// choices after them.
	super.collectNewChildDescriptors(newChildDescriptors, object);
	// Each descriptor pairs a reference with a new instance from the factory, so every call
	// creates a fresh set of model objects.
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_AssignmentClause(),
			SQLQuery2Factory.eINSTANCE.createSQLAssignmentExpression()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereCurrentOfClause(),
			SQLQuery2Factory.eINSTANCE.createSQLCursorReference()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLSearchConditionCombined()));
	// The where clause is offered once for each search condition or predicate kind, which gives
	// one descriptor per kind under the same reference.
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateBasic()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateBetween()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateExists()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateLike()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateNull()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateQuantifiedValueSelect()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateQuantifiedRowSelect()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueSelect()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueList()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_WhereClause(),
			SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueRowSelect()));
	// The update table target can likewise be any of several table or query kinds, each as its own
	// descriptor.
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLTableJoined()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLTableWithTable()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLTableRDBTable()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLUpdateStatement_UpdateTable(),
			SQLQuery2Factory.eINSTANCE.createSQLTableRLFunction()));
}
/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	// Images and strings for this provider both come from this single plugin instance.
	return SQLModelEditPlugin.INSTANCE;
}
}
