/*
 * Orders ECatRemoteColumn objects by ascending column number; the columns loader passes it to
 * SQLObjectFinder.findColumn.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;

import java.util.Comparator;

public class ColumnNumberComparator implements Comparator {
  public ColumnNumberComparator() {
  }

  public int compare(Object o1, Object o2) {
    // Null or any non-column argument fails the instanceof check and throws.
    if (!(o1 instanceof ECatRemoteColumn) || !(o2 instanceof ECatRemoteColumn))
      throw new IllegalArgumentException("Illegal parameter type in ColumnNumberComparator");
    ECatRemoteColumn col1 = (ECatRemoteColumn) o1;
    ECatRemoteColumn col2 = (ECatRemoteColumn) o2;
    // Columns numbered 3 and 5 give -2, so column 3 sorts first.
    int result = col1.getNumber() - col2.getNumber();
    return result;

  }

}
