package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Table layout that sizes table columns from ColumnPixelData and ColumnWeightData entries, matched
 * to table columns by index; by default it sizes them only once (the rules of AutoResizeTreeLayout).
 */
public class AutoResizeTableLayout extends AutoResizeTreeLayout {

   protected int getColumnCount(Composite composite) {
      return ((Table) composite).getColumnCount();
   }

   protected boolean isColumnResizable(Composite composite, int index) {
      return ((Table) composite).getColumn(index).getResizable();
   }

   protected void setColumnWidth(Composite composite, int index, int width) {
      ((Table) composite).getColumn(index).setWidth(width);
   }
}
