/*
 * Sizes the columns of a tree from a list of ColumnLayoutData entries kept in column order. Pixel
 * entries get their fixed width plus optional trim, and weight entries share whatever width is
 * left in proportion to their weights, never going below their minimum. The layout is applied only
 * while firstRun is set or when the three-argument layout is called with forced true. computeSize
 * reports a width of at least the pixel widths plus the weight minimums. Subclasses can redirect
 * the work to another composite by overriding the three protected hooks at the end.
 */
package com.ibm.datatools.cac.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Tree;

public class AutoResizeTreeLayout extends Layout {
   /**
    * Extra pixels added to a pixel column whose addTrim flag is set: 24 on the carbon platform, 3
    * elsewhere.
    */
   private static int COLUMN_TRIM = "carbon".intern().equals(SWT.getPlatform()) ? 24 : 3;
   private List columns;
   /**
    * Cleared at the end of a completed layout; while false, the two-argument layout does nothing.
    */
   private boolean firstRun;

   public AutoResizeTreeLayout()
   {
      firstRun = true;
      columns = new ArrayList();
   }


   public void addColumnData(ColumnLayoutData data)
   {
      columns.add(data);
   }

   public boolean isFirstRun() {
      return firstRun;
   }

   public void setFirstRun(boolean firstRun) {
      this.firstRun = firstRun;
   }

   public Point computeSize(Composite composite, int wHint, int hHint, boolean flush)
   {
      // -1 is SWT.DEFAULT; when both hints are given they are returned unchanged.
      if(wHint == -1 || hHint == -1)
      {
         // Removing the layout lets the composite measure its default size without calling back
         // into this method; it is restored at once.
         composite.setLayout(null);
         Point result = composite.computeSize(wHint, hHint, flush);
         composite.setLayout(this);
         int width = 0;
         int size = columns.size();
         for(int i = 0; i < size; i++)
         {
            ColumnLayoutData layoutData = (ColumnLayoutData)columns.get(i);
            if(layoutData instanceof ColumnPixelData)
            {
               ColumnPixelData col = (ColumnPixelData)layoutData;
               width += col.width;
               if(col.addTrim)
                  width += COLUMN_TRIM;
               continue;
            }
            if(layoutData instanceof ColumnWeightData)
            {
               ColumnWeightData col = (ColumnWeightData)layoutData;
               width += col.minimumWidth;
            } else
            {
               assert false : "Unknown column layout data.";
            }
         }

         // Example on a non-carbon platform: a 100-pixel column with trim counts 103, and a weight
         // column with minimum 50 adds 50, so x becomes at least 153.
         if(width > result.x)
            result.x = width;
         return result;
      } else
      {
         return new Point(wHint, hHint);
      }
   }

   public void layout(Composite composite, boolean flush)
   {
      layout(composite, flush, false);
   }

   public void layout(Composite composite, boolean flush, boolean forced) {
      if (!firstRun && !forced) {
         return;
      }

      Rectangle area = composite.getParent().getClientArea();
      // The width comes from the parent's client area, not from the tree itself, minus a 4-pixel
      // margin.
      int width = area.width - 4;

      // Nothing to lay out while the parent has no usable width yet
      if (width <= 1) {
         // Returning here leaves firstRun true, so a later layout retries once the parent has a
         // width.
         return;
      }

      // Only lay out columns that have both layout data and an actual tree column
      int columnCount = Math.min(columns.size(), getColumnCount(composite));
      int[] widths = new int[columnCount];

      int fixedWidth = 0;
      int numberOfWeightColumns = 0;
      int totalWeight = 0;

      for(int i = 0; i < columnCount; i++) {
         ColumnLayoutData column = (ColumnLayoutData) columns.get(i);
         if (column instanceof ColumnPixelData) {
            ColumnPixelData data = (ColumnPixelData) column;
            int pixels = data.width;
            if (data.addTrim) {
               pixels += COLUMN_TRIM;
            }

            widths[i] = pixels;
            fixedWidth += pixels;
         } else if (column instanceof ColumnWeightData) {
            ColumnWeightData data = (ColumnWeightData)column;
            numberOfWeightColumns++;
            if (isColumnResizable(composite, i)) {
               totalWeight += data.weight;
            }
         } else {
            assert false : "Unknown column layout data.";
         }
      }

      if (numberOfWeightColumns > 0) {
         // Example: width 500 and fixed 103 leave a rest of 397; weights 1 and 3 get 99 and 297 by
         // integer division, each raised to its minimum if smaller.
         int rest = width - fixedWidth;
         for(int i = 0; i < columnCount; i++) {
            ColumnLayoutData layoutData = (ColumnLayoutData) columns.get(i);
            if (layoutData instanceof ColumnWeightData) {
               ColumnWeightData data = (ColumnWeightData) layoutData;
               int pixels = 0;
               // A non-resizable weight column gets width 0, and its weight was also left out of
               // totalWeight.
               if (isColumnResizable(composite, i)) {
                  pixels = totalWeight == 0? 0 : data.weight * rest / totalWeight;
                  if (pixels < data.minimumWidth) {
                     pixels = data.minimumWidth;
                  }
               }
               widths[i] = pixels;
            }
         }
      }

      for(int i = 0; i < columnCount; i++) {
         setColumnWidth(composite, i, widths[i]);
      }

      firstRun = false;
   }

   /** The columns of the laid out tree; AutoResizeTableLayout answers them for a table. */
   protected int getColumnCount(Composite composite) {
      return ((Tree) composite).getColumnCount();
   }

   protected boolean isColumnResizable(Composite composite, int index) {
      return ((Tree) composite).getColumn(index).getResizable();
   }

   protected void setColumnWidth(Composite composite, int index, int width) {
      ((Tree) composite).getColumn(index).setWidth(width);
   }
}
