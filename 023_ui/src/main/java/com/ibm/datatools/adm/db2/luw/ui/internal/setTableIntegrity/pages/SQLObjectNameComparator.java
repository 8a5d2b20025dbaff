/*
 * Orders SQL objects by name with String.compareTo, so the order is case-sensitive, and a null
 * name throws NullPointerException.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.pages;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class SQLObjectNameComparator implements Comparator<SQLObject>
{
  @Override
  public int compare(SQLObject p_obj1, SQLObject p_obj2)
  {
    return p_obj1.getName().compareTo(p_obj2.getName());
  }
}
