/*
 * Shows a list of indexes as a two-level SWT tree. Each top row holds a schema-qualified index
 * name, and its children hold that index's key sequence, column and ordering. create must run
 * first to build the tree; until then clear and initialize return at once. Each call to initialize
 * rebuilds the three columns and all rows from a DataSet, then autoAdaptWidth sizes every column
 * to its widest text. clear and initialize share the same first step of removing all rows and
 * disposing every column.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class IndexesWidget
  implements IPodWidget
{
  /**
   * Created by create and read by every other method. While it is null, clear, initialize and
   * autoAdaptWidth do nothing.
   */
  private Tree tree = null;
  private TextLayout textLayout = null;
  private KeyListener keyListener = null;
  
  public void clear()
  {
    if (this.tree == null) {
      return;
    }
    // Columns are disposed as well as rows, so the tree has no columns until initialize adds them
    // again.
    this.tree.removeAll();
    TreeColumn[] columns;
    int columnCount = (columns = this.tree.getColumns()).length;
    for (int i = 0; i < columnCount; i++)
    {
      TreeColumn c = columns[i];
      c.dispose();
    }
  }
  
  /**
   * The tree gets a fixed style with headers hidden; controlStyle, toolkit and widgetInfo are not
   * read here. The key listener passed in is kept so dispose can detach it.
   */
  public Control create(Composite parent, FormToolkit toolkit, int controlStyle, BaseWidgetInfo widgetInfo, KeyListener _keyListener)
  {
    this.keyListener = _keyListener;
    this.tree = new Tree(parent, 8388608);
    this.tree.setHeaderVisible(false);
    this.textLayout = new TextLayout(parent.getDisplay());
    this.textLayout.setOrientation(0);
    this.tree.addKeyListener(this.keyListener);
    FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this.tree);
    
    return this.tree;
  }
  
  public Control getControl()
  {
    return this.tree;
  }
  
  public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
  {
    if (this.tree == null) {
      return;
    }
    this.tree.removeAll();
    TreeColumn[] columns;
    int columnCount = (columns = this.tree.getColumns()).length;
    for (int i = 0; i < columnCount; i++)
    {
      TreeColumn c = columns[i];
      c.dispose();
    }
    TreeColumn column1 = new TreeColumn(this.tree, 0);
    column1.setText(Messages.getString("COLUMN_SEQUENCE"));
    
    TreeColumn column2 = new TreeColumn(this.tree, 0);
    column2.setText(Messages.getString("COLUMN_NAME"));
    
    TreeColumn column3 = new TreeColumn(this.tree, 0);
    column3.setText(Messages.getString("COLUMN_ORDERING"));
    
    DataSet dset = null;
    // Anything that is not a DataSet, including null, leaves the tree with bare columns, which are
    // still sized before returning.
    if ((value == null) || (!(value instanceof DataSet))) {
      dset = null;
    } else {
      dset = (DataSet)value;
    }
    if (dset == null) {
      autoAdaptWidth();
      return;
    }
    List<Map<String, IData>> items = dset.getItems();
    for (Map<String, IData> item : items)
    {
      // Each item must supply SCHEMA and NAME properties and an INDEX_KEYS DataSet. The root row
      // puts the joined name in the first column, so S and IX1 give S.IX1, and leaves the other
      // two blank.
      Property schema = (Property)item.get("SCHEMA");
      Property iname = (Property)item.get("NAME");
      
      String name = schema.getValue() + "." + iname.getValue();
      TreeItem root = new TreeItem(this.tree, 0);
      root.setText(0, name);
      root.setText(1, "");
      root.setText(2, "");
      
      DataSet indexKeys = (DataSet)item.get("INDEX_KEYS");
      List<Map<String, IData>> indexKeyItems = indexKeys.getItems();
      for (Map<String, IData> indexKeyItem : indexKeyItems)
      {
        // Each key becomes a child row. A missing SEQUENCE, COLUMN or ORDERING property gives an
        // empty cell rather than failing.
        TreeItem t = new TreeItem(root, 0);
        Property p = (Property)indexKeyItem.get("SEQUENCE");
        t.setText(0, p == null ? "" : new StringBuilder().append(p.getValue()).toString());
        p = (Property)indexKeyItem.get("COLUMN");
        t.setText(1, p == null ? "" : new StringBuilder().append(p.getValue()).toString());
        p = (Property)indexKeyItem.get("ORDERING");
        t.setText(2, p == null ? "" : new StringBuilder().append(p.getValue()).toString());
      }
    }
    autoAdaptWidth();
  }
  
  private void autoAdaptWidth()
  {
    // Padding added to every measured text width, so a cell whose text measures 80 pixels asks for
    // a 130-pixel column.
    int SPACE = 50;
    if (this.tree == null) {
      return;
    }
    int w = this.tree.getBounds().width - this.tree.getBorderWidth() * 2;
    w = w < 0 ? 0 : w;
    
    TreeColumn[] columns = this.tree.getColumns();
    int[] widths = new int[columns.length];
    
    GC gc = new GC(this.tree.getDisplay());
    // Header titles count toward the width only when headers are shown, and create turns headers
    // off.
    if (this.tree.getHeaderVisible())
    {
      gc.setFont(this.tree.getFont());
      int count = columns.length;
      for (int i = 0; i < count; i++) {
        widths[i] = (gc.stringExtent(columns[i].getText()).x + SPACE);
      }
    }
    // Walk all tree items to find the widest text per column
    List<TreeItem> stack = new ArrayList();
    TreeItem[] rows;
    int rowCount = (rows = this.tree.getItems()).length;
    for (int i = 0; i < rowCount; i++)
    {
      TreeItem row = rows[i];
      stack.add(row);
    }
    // Rows are taken from the front and children are appended at the back, so rows are visited
    // breadth-first, roots before key rows. Every row at every level is measured in each column,
    // and each column keeps its largest width.
    while (!stack.isEmpty())
    {
      TreeItem row = (TreeItem)stack.get(0);
      stack.remove(0);
      
      int count = columns.length;
      for (int i = 0; i < count; i++)
      {
        int wi = gc.stringExtent(row.getText(i)).x + SPACE;
        widths[i] = Math.max(widths[i], wi);
      }
      TreeItem[] childRows;
      int childRowCount = (childRows = row.getItems()).length;
      for (int i = 0; i < childRowCount; i++)
      {
        TreeItem childRow = childRows[i];
        stack.add(childRow);
      }
    }
    // The GC holds a native resource, so it is released before the widths are applied.
    gc.dispose();
    
    int count = columns.length;
    for (int i = 0; i < count; i++)
    {
      TreeColumn c = columns[i];
      c.setWidth(widths[i]);
    }
  }
  
  public void dispose()
  {
    // Only the listener and the text layout are released here; this method does not dispose the
    // tree itself.
    if ((this.keyListener != null) && (this.tree != null)) {
      this.tree.removeKeyListener(this.keyListener);
    }
    if (this.textLayout != null) {
      this.textLayout.dispose();
      this.textLayout = null;
    }
  }
}
