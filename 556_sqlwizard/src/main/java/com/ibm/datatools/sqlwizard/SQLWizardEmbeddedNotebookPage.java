/*
 * A wizard page that shows a tabbed notebook for building one SQL statement, with a set of tabs
 * that depends on the statement type kept by the SQLWizardPagesAssist singleton. createControl
 * builds an empty workbook and registers the page as an observer of that singleton. setVisible
 * rebuilds the tabs when the type, the connection or the reset flag has changed, and installs a
 * fresh statement model through setSQLModel. update passes each observed QueryStatement to
 * refresh, which reinitializes whichever tabs exist. The statement and domain models live only in
 * the singleton, so every page reads and writes the same model.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import com.ibm.datatools.sqlwizard.utils.PageContainerFillLayout;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.utils.SWWorkbook;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SQLWizardEmbeddedNotebookPage extends WizardPage implements Observer
{
  /**
   * This is a main Composite which contains all other, 
   * client composites which implements non trivial logic 
   * of the  Notebook page, like table and column selection, 
   * joins, groups, orders, where-clause, values, predicates, etc.
   */
  protected Composite workbookComposite = null;
  
  /**
   * This is an instance of SWWorkbook
   */
  protected SWWorkbook workbook = null;
  
  /**
   * The statement type the current tabs were built for. It starts at 0, so the first showing
   * builds tabs whenever the assist reports any other type.
   */
  protected int statementType;
  
  /**
   * Tab labels and descriptions for the notebook tabs
   */
  protected String Tables = 
        Messages.datatools_sqlwizard_NBTables_tabtitle;
  protected String TablesDesc= 
        Messages.datatools_sqlwizard_NBTables_tabletip;
  
  protected String Columns = 
    Messages.datatools_sqlwizard_NBColumns_tabtitle;
  protected String ColumnsDesc = 
    Messages.datatools_sqlwizard_NBColumns_columntip;

  protected String Joins = 
    Messages.datatools_sqlwizard_NBJoins_tabtitle;

  protected String JoinsDesc = 
    Messages.datatools_sqlwizard_NBJoins_jointip;

  protected String Conditions = 
    Messages.datatools_sqlwizard_NBConditions_tabtitle;
  protected String ConditionsSelectDesc = 
    Messages.datatools_sqlwizard_NBConditions_conditionSelecttip;
  protected String ConditionsUpdateDesc = 
    Messages.datatools_sqlwizard_NBConditions_updatedescription;
  protected String ConditionsDeleteDesc = 
    Messages.datatools_sqlwizard_NBConditions_deletedescription;

  protected String Groups = 
    Messages.datatools_sqlwizard_NBGroups_tabtitle;
  protected String GroupsDesc = 
    Messages.datatools_sqlwizard_NBGroups_groupstip;

  protected String Order = 
    Messages.datatools_sqlwizard_NBOrders_tabtitle;
  protected String OrderDesc = 
    Messages.datatools_sqlwizard_NBOrders_ordertip;

  protected String Insert = 
    Messages.datatools_sqlwizard_NBValues_insert_tabtitle;
  protected String InsertDesc = 
    Messages.datatools_sqlwizard_NBValues_insert_inserttip;

  protected String Update = 
    Messages.datatools_sqlwizard_NBValues_update_tabtitle;
  protected String UpdateDesc = 
    Messages.datatools_sqlwizard_NBValues_update_updatetip;
  
  protected Image  tablesImage = 
    SQLWizardPlugin.getPlugin().getImage("tables_tab"); //$NON-NLS-1$
  protected Image  columnsImage = 
    SQLWizardPlugin.getPlugin().getImage("columns_tab"); //$NON-NLS-1$
  protected Image  joinsImage = 
    SQLWizardPlugin.getPlugin().getImage("joins_tab"); //$NON-NLS-1$
  protected Image  conditionsImage = 
    SQLWizardPlugin.getPlugin().getImage("cond_tab"); //$NON-NLS-1$
  protected Image  groupsImage = 
    SQLWizardPlugin.getPlugin().getImage("groups_tab"); //$NON-NLS-1$
  protected Image  ordersImage = 
    SQLWizardPlugin.getPlugin().getImage("orders_tab"); //$NON-NLS-1$
  protected Image  valuesImage = 
    SQLWizardPlugin.getPlugin().getImage("values_tab"); //$NON-NLS-1$

  /**
   * Declared as Composite because it holds a SQLWizardNBTables for SELECT or a SQLWizardNBOneTable
   * for the other types, so every caller casts it to the class that matches the current type.
   */
  protected Composite tablesPage; 

  protected SQLWizardNBColumns  columnsPage = null;  

  protected SQLWizardNBJoins joinsPage = null;  

  protected SQLWizardNBConditions  conditionsPage = null;  

  protected SQLWizardNBGroups  groupsPage = null;  

  protected SQLWizardNBOrders  orderPage = null;  


  protected SQLWizardNBValues valuesPage;

  /**
   * When true, the next setVisible(true) rebuilds the tabs even if the type and connection are
   * unchanged, and the rebuild sets it back to false.
   */
  protected boolean resetNotebook = false;
  
  
  /*-------------------------------------------------------------------------------------------
   *  Construction section
   *-------------------------------------------------------------------------------------------
   */  
  public SQLWizardEmbeddedNotebookPage(final String pageName)
  {
    super(pageName);
    this.setTitle(Messages.datatools_sqlwizard_notebookPage_title);
  }

  public SQLWizardEmbeddedNotebookPage(final String pageName, final String title, final ImageDescriptor titleImage)
  {
    super(pageName);
    this.setTitle(title);
    this.setImageDescriptor(titleImage);
  } // end of constructor
  
  /*-------------------------------------------------------------------------------------------
   *  Composite creation section
   *-------------------------------------------------------------------------------------------
   */  
  @Override
  public void createControl(Composite parent)
  {
    this.setDescription(Messages.datatools_sqlwizard_notebookPage_description);

    this.workbookComposite = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.marginHeight = 5;
    layout.marginWidth = 5;
    this.workbookComposite.setLayout(layout);
    this.workbookComposite.setLayoutData(SWViewUtility.createFill());
    
    this.workbook = new SWWorkbook(this.workbookComposite);
    // The tab folder gets this fill layout, which setVisible casts back and runs again once tabs
    // have been added.
    PageContainerFillLayout playout = new PageContainerFillLayout(5, 5, 630, 350);
    this.workbook.getTabFolder().setLayout(playout);

    // No tabs or model exist yet, so the page starts incomplete.
    this.setPageComplete(false);
    // From here on, the assist's notifications reach update, which is how tab changes to the
    // shared model refresh the other tabs.
    SQLWizardPagesAssist.getInstance().addObserver(this);
    setControl(workbookComposite);
  } // end of createControl(
  
  public void setPageComplete(boolean flag)
  {
    super.setPageComplete(flag);
    } 
  
  public SQLDomainModel getSQLDomainModel()
  {
    // Read from the shared assist rather than stored here, so every wizard page sees the same
    // domain model.
    return SQLWizardPagesAssist.getInstance().getDomainModel();
  } // end of getSQLDomainModel

  public QueryStatement getSQLModel()
  {
    return SQLWizardPagesAssist.getInstance().getSQLModel();
  } // end of getSQLModel

  /**
   * Replaces the shared statement; each create*TabPanes method calls this, so any statement built
   * under an earlier type is dropped.
   */
  public void setSQLModel(QueryStatement sqlModel)
  { SQLWizardPagesAssist.getInstance().setSQLModel(sqlModel);
  } // end of setSQLModel method

  /**
   * Creates the tabs used for SELECT statements and installs a fresh select model.
   */
  private void createSelectTabPanes()
  {
    // Every tab is created on the workbook's client composite and is given this page, through
    // which it reaches the shared model.
    tablesPage = new SQLWizardNBTables(this.workbook.getClientComposite(), this);    
    columnsPage = new SQLWizardNBColumns(this.workbook.getClientComposite(), this);
    joinsPage = new SQLWizardNBJoins(this.workbook.getClientComposite(), this);
    conditionsPage = new SQLWizardNBConditions(this.workbook.getClientComposite(), this);
    groupsPage = new SQLWizardNBGroups(this.workbook.getClientComposite(), this);
    orderPage = new SQLWizardNBOrders(this.workbook.getClientComposite(), this);
    
    // The order of the addPage calls is the tab order: Tables, Columns, Joins, Conditions, Groups,
    // Order.
    this.workbook.addPage(tablesPage, Tables, tablesImage, TablesDesc);

    this.workbook.addPage(columnsPage, Columns, columnsImage, this.ColumnsDesc);

    this.workbook.addPage(joinsPage, Joins, joinsImage, this.JoinsDesc);

    this.workbook.addPage(conditionsPage, this.Conditions, conditionsImage, 
      this.ConditionsSelectDesc);

    this.workbook.addPage(groupsPage, this.Groups, groupsImage, this.GroupsDesc);

    this.workbook.addPage(orderPage, this.Order, ordersImage, this.OrderDesc);
    
    // The statement, then its expression root, then the QuerySelect are created in turn, so the
    // select object exists for the distinct flag and for the tabs.
    QuerySelectStatement selectModel = StatementHelper.createQuerySelectStatement("testSelect"); //$NON-NLS-1$
    StatementHelper.createQueryExpressionRoot(selectModel);
   
    QuerySelect select = StatementHelper.createQuerySelect(selectModel);
    
    // statement type 5 is SELECT DISTINCT
    if (SQLWizardPagesAssist.getInstance().getStatementType() == 5) {
      select.setDistinct(true);
    }
    
    // The model is installed after the tabs are built and before setVisible calls initialize on
    // them, so initialize sees the new select.
    this.setSQLModel(selectModel);
    
  }


  /**
   * Creates the tabs used for INSERT statements and installs a fresh insert model.
   */
  private void createInsertTabPanes()
  {
    tablesPage = new SQLWizardNBOneTable(this.workbook.getClientComposite(), this);
    valuesPage = new SQLWizardNBValues(this.workbook.getClientComposite(), this);

    this.workbook.addPage(tablesPage, Tables, tablesImage, TablesDesc);

    this.workbook.addPage(valuesPage, this.Insert, valuesImage, this.InsertDesc);

    // INSERT has only a single-table tab and a values tab; no conditions tab is created, so
    // conditionsPage stays null after a rebuild.
    QueryInsertStatement insertModel = StatementHelper.createInsertStatement("testInsert"); //$NON-NLS-1$
    this.setSQLModel(insertModel);
    
  }

  /**
   * Creates the tabs used for UPDATE statements and installs a fresh update model.
   */
  private void createUpdateTabPanes()
  {
    tablesPage = new SQLWizardNBOneTable(this.workbook.getClientComposite(), this);
    valuesPage = new SQLWizardNBValues(this.workbook.getClientComposite(), this);
    // UPDATE adds a conditions tab to the insert layout, labelled with the update-specific
    // description.
    conditionsPage = new SQLWizardNBConditions(this.workbook.getClientComposite(), this);

    this.workbook.addPage(tablesPage, Tables, tablesImage, TablesDesc);

    this.workbook.addPage(valuesPage, this.Update, valuesImage, this.UpdateDesc);

    this.workbook.addPage(conditionsPage, this.Conditions, conditionsImage, 
      this.ConditionsUpdateDesc);

    QueryUpdateStatement updateModel = StatementHelper.createUpdateStatement("testUpdate"); //$NON-NLS-1$
    this.setSQLModel(updateModel);
    
  }

  /**
   * Creates the tabs used for DELETE statements and installs a fresh delete model.
   */
  private void createDeleteTabPanes()
  {
    tablesPage = new SQLWizardNBOneTable(this.workbook.getClientComposite(), this);
    conditionsPage = new SQLWizardNBConditions(this.workbook.getClientComposite(), this);

    this.workbook.addPage(tablesPage, Tables, tablesImage, TablesDesc);

    this.workbook.addPage(conditionsPage, this.Conditions, conditionsImage, 
      this.ConditionsDeleteDesc);

    // DELETE has no values tab, so valuesPage stays null and refresh skips it.
    QueryDeleteStatement deleteModel = StatementHelper.createDeleteStatement("testDelete"); //$NON-NLS-1$
    this.setSQLModel(deleteModel);
   
  }

  /**
   * Reinitializes every tab that exists for the current type. Column, join, group and order tabs
   * only refresh for a SELECT model. Tab fields are cleared on each rebuild, so only tabs of the
   * current statement type are reinitialized.
   */
  public void refresh( QueryStatement queryStatement ) {
      if (this.tablesPage instanceof SQLWizardNBTables) { ((SQLWizardNBTables) this.tablesPage).initialize(); }
      else if (this.tablesPage instanceof SQLWizardNBOneTable) { ((SQLWizardNBOneTable) this.tablesPage).initialize(); }      
      // The SELECT-only tabs are skipped when the notified statement is not a select, even if such
      // a tab still exists; conditions and values refresh for any type as long as the tab exists.
      if ((this.columnsPage != null) && (queryStatement instanceof QuerySelectStatement)) { this.columnsPage.initialize(); }
      if (this.conditionsPage != null) { this.conditionsPage.initialize(); }
      if ((this.groupsPage != null) && (queryStatement instanceof QuerySelectStatement)) { this.groupsPage.initialize(); }
      if ((this.joinsPage != null) && (queryStatement instanceof QuerySelectStatement)) { this.joinsPage.initialize(); }
      if ((this.orderPage != null) && (queryStatement instanceof QuerySelectStatement)) { this.orderPage.initialize(); }
      if (this.valuesPage != null) { this.valuesPage.initialize(); }
  } // end refresh method
  
  public void setResetNotebook( boolean reset ) { this.resetNotebook = reset; }
  
  /**
   * Called by the assist's Observable; any argument that is not a QueryStatement is ignored.
   */
  public void update(Observable observable, Object arg1)
  {
    if (arg1 instanceof QueryStatement) { this.refresh( (QueryStatement) arg1 ); }
  } // end of update method

  public void setVisible(boolean visible) 
  {
    if (visible) 
    {
      SQLWizardPagesAssist assist =
                           SQLWizardPagesAssist.getInstance();
      // Called before the rebuild test rather than inside it, so it runs on every showing; inside
      // the || chain it would be skipped whenever the type has already changed.
      boolean changedConnections = assist.clearConnectionChanged();   
      // rebuild the tabs when the statement type, connection or reset flag changed
      if( this.statementType != assist.getStatementType()
          || changedConnections || this.resetNotebook ) {    

        // Tabs are removed and every tab field is nulled, so refresh never touches a tab left over
        // from the previous type, for example the columns tab after switching from SELECT to
        // DELETE.
        this.workbook.removeAllTabs();
        this.tablesPage = null; this.columnsPage = null; this.joinsPage = null; this.conditionsPage = null;
        this.groupsPage = null; this.orderPage = null; this.valuesPage = null;

        this.resetNotebook = false;
        // The new model is empty, so the page becomes incomplete again.
        this.setPageComplete(false);

      this.statementType = SQLWizardPagesAssist.getInstance().getStatementType();    
        
      // Cases 1 and 5 build SELECT tabs, 2 INSERT, 3 UPDATE and 4 DELETE; any other value leaves
      // the workbook with no tabs.
      switch (statementType) 
      {
        case 1:
        case 5:
        {
          // The tabs are initialized only after the create method has installed the new model, so
          // each one starts from the empty statement.
          createSelectTabPanes();
            ((SQLWizardNBTables) tablesPage).initialize();
          columnsPage.initialize();
          joinsPage.initialize();
          conditionsPage.initialize();
          groupsPage.initialize();
          orderPage.initialize();
          break;
        }    
        case 2:
        {
          this.createInsertTabPanes();
          ((SQLWizardNBOneTable) tablesPage).initialize();
          valuesPage.initialize();
          break;
        }    
        case 3:
        {
          createUpdateTabPanes();
          ((SQLWizardNBOneTable) tablesPage).initialize();
          valuesPage.initialize();
          conditionsPage.initialize();
          break;
        }    
        case 4:
        {
          createDeleteTabPanes();
          ((SQLWizardNBOneTable) tablesPage).initialize();
          conditionsPage.initialize();
          break;
        }    
        default:
        {
          break;
        }
      } // end of switch
      
      // The tab folder has its client area only once the page is shown, so the tabs are laid out then.
      final Composite folder = this.workbook.getTabFolder();
      // asyncExec defers the layout until after the current event, when the folder has its client
      // area; the disposed check covers a wizard closed before the runnable runs.
      folder.getDisplay().asyncExec(new Runnable() {
        public void run() {
          if (!folder.isDisposed()) ((PageContainerFillLayout) folder.getLayout()).layout(folder, true);
        }
      });
      
      }
    } // end of if visible
    
    // Reached for both true and false, and whether or not a rebuild happened.
    super.setVisible(visible);    
  } // end of setVisibleMethod

  public boolean updateCanFinish() {
	// Only valid while the type is UPDATE: the shared model must be a QueryUpdateStatement and
	// tablesPage a SQLWizardNBOneTable, or the casts throw ClassCastException.
	QueryUpdateStatement updateModel = (QueryUpdateStatement) SQLWizardPagesAssist.getInstance().getSQLModel();
    boolean noAssignments;
    noAssignments = updateModel.getAssignmentClause().isEmpty();
    // True only when a table is chosen and at least one assignment exists; for example, a table
    // with no SET assignment yet gives false.
    if (((SQLWizardNBOneTable) this.tablesPage).tableSelected() &&
        !noAssignments) {
	  return true;
    }
	return false;
  }

  public boolean insertCanFinish() {
	// Only valid while the type is INSERT, for the same casting reasons as updateCanFinish.
	QueryInsertStatement insertModel = (QueryInsertStatement) SQLWizardPagesAssist.getInstance().getSQLModel();
	boolean noColumns, noValues;
	noColumns = insertModel.getTargetColumnList().isEmpty();
	noValues  = insertModel.getSourceValuesRowList().isEmpty();
    // True only when a table is chosen and there is at least one target column and at least one
    // values row; a column list with no values row gives false.
    if (((SQLWizardNBOneTable) this.tablesPage).tableSelected() &&
        !noColumns && !noValues) {
      return true;
    }
    return false;
  }
  
} // end of SQLWizardEmbeddedNotebookPage
