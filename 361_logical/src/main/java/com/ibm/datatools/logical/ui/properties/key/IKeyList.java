/*
 * Contract for a widget that holds a key-like SQL object, reports whether its attribute list may
 * change, refills that list, and names the owner object and feature that hold the list.
 */
package com.ibm.datatools.logical.ui.properties.key;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;

public interface IKeyList
{
    SQLObject getObject();
    void setObject(SQLObject obj);
    
    IStructuredContentProvider getColumnContentProvider();
    
    boolean queryIsKeyListChangeable(SQLObject obj);
    void loadKeyAttributes();
    
    EObject getOwner();
    EStructuralFeature getObjectFeature();
}
