/*
 * A key list bound to an SQL object that supplies a column content provider, loads the columns,
 * gives its owner and mapped feature, and says whether a key may change.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;

public interface IKeyList {
	
	SQLObject getObject();
	void setObject(SQLObject table);
	IStructuredContentProvider getColumnContentProvider();
	boolean queryIsKeyListChangeable(SQLObject k);
	void loadColumns();
	EObject getOwner();
	EStructuralFeature getObjectFeature();

}
