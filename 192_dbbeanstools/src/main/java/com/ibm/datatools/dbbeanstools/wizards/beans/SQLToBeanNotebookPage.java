package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardNBColumns;
import com.ibm.datatools.sqlwizard.SQLWizardNBTables;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.datatools.sqlwizard.utils.PageContainerFillLayout;
import org.eclipse.swt.widgets.TabFolder;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.swt.widgets.Composite;

public class SQLToBeanNotebookPage extends SQLWizardEmbeddedNotebookPage
{
  public SQLToBeanNotebookPage(String pageName)
  {
    super(pageName);
  }

  /** 
  * allow the page to respond when it becomes visible. 
  */
  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // Casts the wizard, so this page only works inside an SQLToBeanWizard.
      SQLWizardPagesAssist assist = ((SQLToBeanWizard)getWizard()).getAssist();
      // Pages are rebuilt only when the statement type has changed since the last time the page
      // was shown.
      if (statementType != assist.getStatementType())
      {
        // Rebuild the tables and columns pages for the new statement type
        statementType = assist.getStatementType();
        tablesPage    = (SQLWizardNBTables)new SQLWizardNBTables(workbook.getClientComposite(), this);
        columnsPage   = new SQLWizardNBColumns(workbook.getClientComposite(), this);
        workbook.addPage(tablesPage,Tables, tablesImage, TablesDesc);
        workbook.addPage(columnsPage,Columns, columnsImage, ColumnsDesc);
        // Starts a fresh statement of kind 1 for the assist's database, discarding any earlier
        // model.
        QueryStatement sql =
          SWCreateStatementHelper.createNewStatement(1, assist.getDatabase());
        setSQLModel(sql);
        ((SQLWizardNBTables)tablesPage).initialize();
        columnsPage.initialize();
      }
    }
    getControl().setVisible(visible);
    if (visible)
    {
      // Relayouts the tab folder each time the page is shown so the pages fill it, once the shown
      // folder has its size: laid out while the page was hidden, the pages got none.
      final TabFolder folder = workbook.getTabFolder();
      folder.getDisplay().asyncExec(new Runnable()
      {
        public void run()
        {
          if (!folder.isDisposed())
          {
            ((PageContainerFillLayout)(Object)folder.getLayout()).layout(folder, true);
          }
        }
      });
    }
  }

  @Override
  public void createControl(Composite parent)
  {
    // Title and description are set after the superclass builds the control, so they override its
    // values.
    super.createControl(parent);
    setTitle(DBbeanstoolsMessages.SQLToBean_Notebook_Title_UI_);
    setDescription(DBbeanstoolsMessages.SQLToBean_Notebook_Desc_UI_);
  }
}
