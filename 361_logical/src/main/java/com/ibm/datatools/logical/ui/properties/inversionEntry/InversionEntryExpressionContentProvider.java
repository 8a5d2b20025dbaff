/*
 * Takes a List of strings as input and returns the non-null ones as an array in their original
 * order; for example a list holding "a", null, "b" yields "a" and "b". No state is kept, so
 * dispose and inputChanged do nothing.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InversionEntryExpressionContentProvider implements
        IStructuredContentProvider {

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public Object[] getElements(Object inputElement) {
        List notNullExpSqlList = new ArrayList();
        List fullSqlList = (List) inputElement;
        Iterator sqlItor = fullSqlList.iterator();
        while (sqlItor.hasNext()) {
            String exprSql = (String) sqlItor.next();
            if (exprSql != null) {
                notNullExpSqlList.add(exprSql);
            }
        }

        return notNullExpSqlList.toArray();
    }
}
