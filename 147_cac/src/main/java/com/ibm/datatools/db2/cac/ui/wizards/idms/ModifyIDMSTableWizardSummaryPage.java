/*
 * Builds a read-only summary table of the IDMS columns collected from the registered copybook
 * column pages, and on finish replaces a table's columns with them. Copybook pages are registered
 * through addCopybookPage. Each time this page is shown while complete, initTableViewerInput
 * rebuilds every page's columns, gives duplicate RRNUM-labelled columns unique names, and gathers
 * them into vColumns, which is the viewer's input. performFinish then composes a remove of all
 * existing columns, followed by an add of each gathered column, onto the caller's command.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.providers.ModifyIDMSSummaryPageLabelProvider;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ModifyIDMSTableWizardSummaryPage extends WizardPage
{
	/**
	 * Index 0 is an empty heading for the narrow 22-pixel first column; indices 1 to 7 title the
	 * remaining columns in the order they are created.
	 */
	private String[] STD_HEADINGS =
		{
			"",
			Messages.ModifyIDMSTableWizardSummaryPage_1, 
			Messages.ModifyIDMSTableWizardSummaryPage_2, 
			Messages.ModifyIDMSTableWizardSummaryPage_3, 
			Messages.ModifyIDMSTableWizardSummaryPage_4,
			Messages.ModifyIDMSTableWizardSummaryPage_5,
			Messages.ModifyIDMSTableWizardSummaryPage_6,
			Messages.ModifyIDMSTableWizardSummaryPage_7};     
	
	private TableViewer tableViewer = null;
	private Table table = null;
	/**
	 * Created lazily by the first addCopybookPage; while it is null, initTableViewerInput does
	 * nothing and vColumns stays as it was.
	 */
	private Vector vCopybookPages = null;
	/**
	 * The same Vector object is handed to the viewer as input, so clearing and refilling it and
	 * then refreshing updates the table without calling setInput again; performFinish reads it as
	 * the final column list.
	 */
	private Vector vColumns = new Vector();

  public ModifyIDMSTableWizardSummaryPage(String pageName) 
  {
    super(pageName);
    setDescription(Messages.ModifyIDMSTableWizardSummaryPage_8);
    setPageComplete(true);
  }

  public ModifyIDMSTableWizardSummaryPage(String pageName, String title, ImageDescriptor titleImage) 
  {
    super(pageName, title, titleImage);
  }

  public void createControl(Composite parent)
  {
  	Composite container = new Composite(parent, SWT.NULL);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    container.setLayout(layout);
    
    table = new Table(container, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL |
                                 SWT.FULL_SELECTION | SWT.BORDER);
    table.setLinesVisible(true);
    table.setHeaderVisible(true);

    //Set the table background color as gray
    table.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GRAY));
    
    GridData gd = new GridData(GridData.FILL_BOTH);
    gd.heightHint = 80;
    table.setLayoutData(gd);
    
    TableColumn tc0 = new TableColumn(table, SWT.NONE);
    tc0.setText(STD_HEADINGS[0]);
    tc0.setAlignment(SWT.LEFT);
    tc0.setResizable(true);
    tc0.setWidth(22);

    TableColumn tc1 = new TableColumn(table, SWT.NONE);
    tc1.setText(STD_HEADINGS[1]);
    tc1.setAlignment(SWT.LEFT);
    tc1.setResizable(true);
    tc1.setWidth(100);

    TableColumn tc2 = new TableColumn(table, SWT.NONE);
    tc2.setText(STD_HEADINGS[2]);
    tc2.setAlignment(SWT.LEFT);
    tc2.setResizable(true);
    tc2.setWidth(90);

    TableColumn tc3 = new TableColumn(table, SWT.NONE);
    tc3.setText(STD_HEADINGS[3]);
    tc3.setAlignment(SWT.LEFT);
    tc3.setResizable(true);
    tc3.setWidth(90);

    TableColumn tc4 = new TableColumn(table, SWT.NONE);
    tc4.setText(STD_HEADINGS[4]);
    tc4.setAlignment(SWT.LEFT);
    tc4.setResizable(true);
    tc4.setWidth(90);

    TableColumn tc5 = new TableColumn(table, SWT.NONE);
    tc5.setText(STD_HEADINGS[5]);
    tc5.setAlignment(SWT.LEFT);
    tc5.setResizable(true);
    tc5.setWidth(90);

    TableColumn tc6 = new TableColumn(table, SWT.NONE);
    tc6.setText(STD_HEADINGS[6]);
    tc6.setAlignment(SWT.LEFT);
    tc6.setResizable(true);
    tc6.setWidth(90);

    TableColumn tc7 = new TableColumn(table, SWT.NONE);
    tc7.setText(STD_HEADINGS[7]);
    tc7.setAlignment(SWT.LEFT);
    tc7.setResizable(true);
    tc7.setWidth(40);
    
    tableViewer = new TableViewer(table);
    tableViewer.setContentProvider(new SegmentContentProvider());
	// The page must belong to a ModifyIDMSTableWizard or this cast throws; the label provider
	// receives the wizard itself.
	ModifyIDMSTableWizard wizard = (ModifyIDMSTableWizard)getWizard();
    tableViewer.setLabelProvider(new ModifyIDMSSummaryPageLabelProvider(wizard));
    tableViewer.setUseHashlookup(true);
    tableViewer.setInput(vColumns);

    setControl(container);
  }

  public void setVisible(boolean visible)
  {
  	if (visible)
  	{
  	  ModifyIDMSTableWizard wizard = (ModifyIDMSTableWizard)getWizard();
      // Joins the schema chosen on the first page and the table name from the third page with a
      // dot, for example SCHEMA1 and EMP giving SCHEMA1.EMP, and binds it into the title message.
      String sTitle = NLS.bind(Messages.ModifyIDMSTableWizard_7, new Object[] {wizard.getFirstPage().getSelectedSchemaName()+"."+wizard.getThirdPage().getTableName()});
  	  setTitle(sTitle);
      if (isPageComplete())
      {
      	// Rebuilding on every display picks up changes made on earlier pages since the last visit.
      	initTableViewerInput();
      }
  	}
	super.setVisible(visible);
  }
  
  public void addCopybookPage(ModifyIDMSTableCopybookColumnPage copybookPage)
  {
  	if (vCopybookPages == null)
  		vCopybookPages = new Vector();
  	vCopybookPages.add(copybookPage);
  }

  public void initTableViewerInput()
  {
  	if (vCopybookPages != null)
	{
  		// Emptied first so that repeated visits do not append the same columns twice.
  		vColumns.clear();
		Vector vNewColumns = null;

		// Used for filtering out duplicate column labels
		Hashtable hColumns = new Hashtable();
		
		// hColumns is shared by every page's filterColumns call and by validateColumnName, so a
		// name recorded while handling one page is seen as taken by the next.
		Enumeration eNum = vCopybookPages.elements();
		while (eNum.hasMoreElements())
		{
			ModifyIDMSTableCopybookColumnPage copybookPage = (ModifyIDMSTableCopybookColumnPage)eNum.nextElement();
		    copybookPage.initColumnsInfo();
			
			// Rename RRNUM duplicate if need
			copybookPage.filterColumns(hColumns);
			
		    vNewColumns = copybookPage.getColumns();
					
			for (int i=0; i<vNewColumns.size(); i++)
			{			    
				  // Each column is checked, and renamed if needed, before being appended; the
				  // order of vColumns follows page registration order and then each page's own
				  // column order.
				  validateColumnName((CACIDMSColumn)vNewColumns.get(i), hColumns);
					vColumns.addElement(vNewColumns.get(i));
			}
		}
		try
		{
		  	// Any exception from the refresh is ignored, so the rebuilt vColumns stays in place
		  	// even if the display update fails.
		  	tableViewer.refresh();
		}
		catch(Exception e)
		{
		}
	}
  }
  
  /**
   * Only columns whose trimmed label is RRNUM are handled. Candidates are built from the original
   * name each time. For example, if RRNUM and RRNUM_1 are already keys, the tries go RRNUM,
   * RRNUM_1, then RRNUM_2, which is kept. The final name is then recorded as a key so later
   * duplicates avoid it.
   */
  private void validateColumnName(CACIDMSColumn column, Hashtable columns)
  {     
	 		if (column.getLabel() != null && column.getLabel().trim().equals("RRNUM")) 
  	 {	  	 	
	  		int i = 0;
	  		String origName = null;
	  		String colName = column.getName();
	  		origName = colName;
	
	  		// Append _1, _2, ... until the name is unique
	  		boolean columnExist; 
	  		do
	  		{
        if (columns.get(colName) == null)
        {
          columnExist = false;
        }	
        else
        { 
          columnExist = true;      
          colName = column.getName()+"_"+new Integer(++i).toString();
        }	    
      } while (columnExist);
	
	    // Reference comparison works here because colName is only reassigned when a collision
	    // occurs. The rename runs at once through the command manager, apart from the command
	    // built in performFinish.
	    if (origName != colName)
	    {      
        final EStructuralFeature feature = column.eClass().getEStructuralFeature(
		        							"name");
        IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
		        						"Rename", column, feature, colName); //$NON-NLS-N$	    	
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    }
      columns.put(colName, column);
	  }
  } 
    

  /**
   * Only composes commands and does not execute them. On any exception it shows the error on the
   * page, logs it, and returns null instead of the command, so callers must handle a null result.
   * The monitor advances by 100 for each column added.
   */
  public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd,
  															  CACTable idmsTable, 
  															  IProgressMonitor monitor)
  {
  	try
  	{
		CACIDMSColumn cacColumn = null;
	  	
	  	// Every current column is removed before the collected ones are added, so columns that
	  	// carry over are not listed twice.
	  	cmd.compose(new RemoveCommand("", idmsTable, 
	  								  SQLTablesPackage.eINSTANCE.getTable_Columns(), 
	  								  idmsTable.getColumns()));
	
  		for (int i=0; i<vColumns.size(); i++)
		{
			cacColumn = (CACIDMSColumn)vColumns.get(i);
			
			cmd.compose(new AddCommand("", idmsTable, 
									   SQLTablesPackage.eINSTANCE.getTable_Columns(), 
									   cacColumn));
			monitor.worked(100);
		}
	}
 	catch(Exception ex)
 	{
	 	updateError(ex.toString());
		LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		cmd = null;
  	}
	return cmd;
  }
  	  	
  /**
   * Shows the text as an error and clears any normal message, so only one of the two is displayed.
   */
  private void updateError(String message) 
  {
    setErrorMessage(message);  
    setMessage(null);
  }	

  private void updateMessage(String message) 
  {	  
    setMessage(message);
	  setErrorMessage(null);
   }	
  
}
