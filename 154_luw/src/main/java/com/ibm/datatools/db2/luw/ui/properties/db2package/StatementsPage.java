/*
 * Shows the statements of a DB2 LUW database package as a table of statement number, section
 * number and query text. The constructor builds the table, its columns and a viewer whose label
 * provider reads this page's column constants. Each update with a different package clears the
 * rows and inserts one immutable PackageStatement per model statement under a busy cursor. The
 * second update overload passes per-property refreshes straight to the viewer.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class StatementsPage extends AbstractGUIElement
{
  private Table m_table;
  private TableViewer m_tableViewer;
  private LUWDatabasePackage m_package;
  private LUWDatabasePackage m_previouslyLoadedPackage;
  
  /**
   * Column indexes read by StatementsLabelProvider through its page reference; they must match the
   * order of COLUMN_LABELS and of the layout data added in addColumns.
   */
  public final int STATEMENT_NUMBER_COLUMN = 0;
  public final int SECTION_NUMBER_COLUMN = 1;
  public final int QUERY_TEXT_COLUMN = 2;
  private int m_selectedCol = 0; 

  /**
   * Header texts in column order; they also serve as the viewer's column property names, which the
   * update(Object, String[]) overload takes.
   */
  public static String[] COLUMN_LABELS = { 
      ResourceLoader.STATEMENT_NUMBER_COLUMN_TEXT, 
      ResourceLoader.SECTION_NUMBER_COLUMN_TEXT,
      ResourceLoader.QUERY_TEXT_COLUMN_TEXT
  };
  
  public StatementsPage(Composite parent_, TabbedPropertySheetWidgetFactory factory_)
  {

    GridLayout compositeLayout = new GridLayout(1, false);
    parent_.setLayout(compositeLayout);
    
    m_selectedCol = STATEMENT_NUMBER_COLUMN;
    m_previouslyLoadedPackage = null;
        
    m_table = new Table(parent_,  SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);

    m_table.setHeaderVisible(true);
    m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
    // This layout data replaces the one set just above; the 50-pixel hints keep the preferred size
    // small while FILL_BOTH still stretches the table.
    GridData gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 50;
    gd.widthHint = 50;
    m_table.setLayoutData(gd);

    m_tableViewer = new TableViewer(m_table);
    // With hash lookup the viewer maps elements to items through a hash table; PackageStatement
    // keeps Object identity for equals and hashCode, so each instance is its own row.
    m_tableViewer.setUseHashlookup(true);
    m_tableViewer.setColumnProperties(COLUMN_LABELS);
        
    addColumns();
        
    m_tableViewer.setLabelProvider(new StatementsLabelProvider(this));

    EnableControls(false);
  }
    
  private void addColumns()
  {
    TableColumn tc = null;
    ColumnLayoutData c1Layout = null;
    ColumnLayoutData c2Layout = null;
    ColumnLayoutData c3Layout = null;

    TableColumn[] columns = m_table.getColumns();
    
    // Existing columns are reused by position and the rest are created, one per non-null label.
    for (int i = 0; i < COLUMN_LABELS.length; i++)
    {
      String str = COLUMN_LABELS[i];
      if (str != null)
      {
        if (i < columns.length)
        {
          tc = columns[i];
        }
        else
        {
          tc = new TableColumn(m_table, SWT.NONE);
        }

        tc.setText(str);
      }
    }
    // Weights 20, 20 and 80 out of 120 give the query text about two thirds of the width; the user
    // cannot resize the first column.
    c1Layout = new ColumnWeightData(20, false);
    c2Layout = new ColumnWeightData(20, true);
    c3Layout = new ColumnWeightData(80, true);

    TableLayout layout = new TableLayout();
    layout.addColumnData(c1Layout);
    layout.addColumnData(c2Layout);
    layout.addColumnData(c3Layout);
    m_table.setLayout(layout);
  }
  
  public void update(SQLObject obj_, boolean isReadOnly)
  {
    m_package = (LUWDatabasePackage)obj_; 
    
    // Identity check: the same package object again keeps the current rows instead of reloading
    // them.
    if(m_previouslyLoadedPackage != null && m_previouslyLoadedPackage == m_package)
    {
      return;
    }
    
    if(m_package != null)
    {
      BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
          public void run() {
            loadStatements(m_package);
          }
      });
    }
    
    m_previouslyLoadedPackage = m_package;
  }
  
  public void update(Object obj, String[] properties)
  {
    m_tableViewer.update(obj, properties);
  }
  
  
  private void loadStatements(LUWDatabasePackage dbpackage_)
  {
    // Both the viewer and the widget are emptied: the viewer first drops the elements held by the
    // current items, then the table removes any items left.
    TableItem[] oldItems = m_table.getItems();
    Object[] oldElements = new Object[oldItems.length];
    for (int i = 0; i < oldItems.length; i++)
    {
      oldElements[i] = oldItems[i].getData();
    }
    m_tableViewer.remove(oldElements);
    m_table.removeAll();
    PackageStatement pkgstmt;
    
    EList<DB2PackageStatement> statements = dbpackage_.getStatements();

    DB2PackageStatement sqlState;
    
    for(int i = 0; i < statements.size(); i++)
    {
      sqlState = (DB2PackageStatement)statements.get(i);
      // A null SQL statement becomes an empty string, and each row is inserted at its model
      // position i.
      pkgstmt = new PackageStatement(sqlState.getStatementNumber(), 
          sqlState.getSectionNumber(), 
          sqlState.getSqlStatement() != null ? sqlState.getSqlStatement() : "");
      
        m_tableViewer.insert(pkgstmt, i);
    }
    // m_selectedCol is 0 here, so this selects the first row.
    m_table.select(m_selectedCol);
  }
  
  protected class PackageStatement
  {
    private final int statementNumber;
    private final int sectionNumber;
    private final String queryText;
    
    public PackageStatement(int statementNumber_, int sectionNumber_, String queryText_)
    {
      statementNumber = statementNumber_;
      sectionNumber = sectionNumber_;
      queryText = queryText_;
    }
    
    public int getStatementNumber()
    {
      return statementNumber;
    }
    
    public int getSectionNumber()
    {
      return sectionNumber;
    }
    
    public String getQueryText()
    {
      return queryText;
    }
  }
}
