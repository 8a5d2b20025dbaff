/*
 * Supplies the editor's view of an SQL insert statement: a label built from the statement's name,
 * an icon, four references whose contents appear as tree children, and the new-child choices
 * offered for each. Property descriptors and child references are built on first request and
 * cached in fields inherited from the provider base, so later calls return the same lists. Change
 * notifications for this class's own feature IDs refresh the viewer here, and all others are
 * passed up to the superclass.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLInsertStatement;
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

public class SQLInsertStatementItemProvider extends SQLStatementItemProvider implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

/**
 * This constructs an instance from a factory.
 */
public SQLInsertStatementItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
}

/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	if (itemPropertyDescriptors == null) {
		// The superclass call creates the list and fills in the inherited descriptors. Nothing is
		// added at this level, so the result is exactly the inherited set.
		super.getPropertyDescriptors(object);

	}
	return itemPropertyDescriptors;
}

/**
 * This returns the collection of references that may be set as children of the object.
 */
public Collection getChildrenReferences(Object object) {
	if (childrenReferences == null) {
		// This call must run first because it creates the list when it is null and adds the
		// inherited references. Without it, the adds below would have no list to go into. The four
		// references are then appended in a fixed order.
		super.getChildrenReferences(object);
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_InsertQuery());
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_InsertRows());
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoColumns());
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable());
	}
	return childrenReferences;
}

protected EReference getChildReference(Object object, Object child) {
	// Passes the request straight through, so choosing which reference holds a given child is left
	// entirely to the superclass.
	return super.getChildReference(object, child);
}

/**
 * This returns the SQLInsertStatement image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage("full/obj16/SQLInsertStatement"); //$NON-NLS-1$
}

/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	String name = ((SQLInsertStatement)object).getName();
	// A null or empty name yields the type label alone. Otherwise the label and the name are
	// joined by one space, so the name INS1 gives the type label followed by " INS1".
	return (name == null || name.length() == 0) ?
		getString("_UI_SQLInsertStatement_type") :
		new StringBuffer(String.valueOf(getString("_UI_SQLInsertStatement_type"))).append(" ").append(name).toString(); //$NON-NLS-1$ //$NON-NLS-2$
}

/**
 * This passes notifications of this class's own features to fireNotifyChanged and all others to the superclass.
 */
public void notifyChanged(Notification notification) {
	// Feature IDs 2 through 5 are refreshed at this level. Every other ID, including those of
	// inherited features, goes to the superclass's handling.
	switch (notification.getFeatureID(SQLInsertStatement.class)) {
		case 2:
		case 3:
		case 4:
		case 5:
			fireNotifyChanged(notification);
			break;
		default :
			super.notifyChanged(notification);
			break;
	}
}

/**
 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the
 * children that can be created under this object.
 */
protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
	super.collectNewChildDescriptors(newChildDescriptors, object);

	// Each descriptor pairs a reference with a fresh object from the factory. Ten are appended
	// after the superclass's entries: one each for the query, rows and columns references, and
	// seven candidate types for the target table reference.
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_InsertQuery(), SQLQuery2Factory.eINSTANCE.createSQLQueryExtended()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_InsertRows(), SQLQuery2Factory.eINSTANCE.createSQLValuesRow()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoColumns(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLQueryValues()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLTableJoined()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLTableWithTable()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLQuerySelect()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLTableRDBTable()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLInsertStatement_IntoTable(), SQLQuery2Factory.eINSTANCE.createSQLTableRLFunction()));
}

/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	// getImage and getString resolve their keys through this plugin locator.
	return SQLModelEditPlugin.INSTANCE;
}

}
