package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.TableContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * This class provides containment related support specific to CAC databases. Adds the classic privileges
 * and indexes as contained objects of a classic table.
 */
public class ClassicTableContainmentProvider extends TableContainmentProvider
{

  /**
   * This returns a collection of contained elements for the given table. The classes returned here will
   * be contained by the table in the Data Source Explorer. Also the collection returned should not be modifiable.
   * 
   * @param eObj the table
   * 
   * @return <code>Collection</code> the collection of contained elements for the table
   */
  public Collection getContainedElements(EObject eObj)
  {
    // A fresh list is built from the model contents, so adding indexes and privileges never
    // changes the table's own containment list.
    List children = new ArrayList(eObj.eContents());
    CACTable table = (CACTable)eObj;
    // Indexes come before privileges, after the ordinary contents such as columns.
    children.addAll(table.getIndex());
    children.addAll(table.getPrivileges());
    return children;
  }

}
