/*
 * Supplies a JFace structured viewer with the columns of a Table input, one element per column,
 * keeping no state of its own.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class GenericColumnContentProvider
  implements IStructuredContentProvider
{
  public void dispose() {}
  
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
  
  public Object[] getElements(Object element)
  {
    // The input must be a Table: any other type fails the cast, and a null input fails on
    // getColumns.
    return  ((Table) element).getColumns().toArray();
              
  }
}
