/*
 * Builds a wizard page holding a two-column table of setting names and values. The table is filled
 * afresh from the owning DeployWizard each time the page becomes visible. setContent reads the
 * options page, the project page and the like-server flag and adds one row per setting; some rows
 * appear only in certain modes. A resize listener keeps the two columns splitting the table width
 * in a fixed ratio.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Wizard page showing a summary table of the deployment settings:
 * target database and schema, selected routines, error and duplicate
 * handling, deployment way and, for unlike deployment, the target project.
 */
public class DeployWizardSummaryPage extends WizardPage 
{
	
	protected Table tblSummary;
	private DeployWizard dw;
	
	public DeployWizardSummaryPage(String name) 
	{
		super(name);
		setTitle (DeployUIPluginMessages.DEPLOY_SUMMARY_PAGE_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_SUMMARY_PAGE_DESC);
	}
	
	/**
	 * Layouts the page.
	 */
	public void createControl(Composite parent) 
	{		
		// The owning wizard must be a DeployWizard, not just an IDeployWizard, because setContent
		// reads its optionsPage, projectPage and isLikeServer fields directly.
		dw = (DeployWizard) getWizard();
		
		Composite comp = new Composite(parent, SWT.NONE); 
		GridLayout layout = new GridLayout ();
		comp.setLayout(layout);

		tblSummary = new Table (comp, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tblSummary.setLinesVisible(true);
		tblSummary.setHeaderVisible(true);
		GridData gdTable = new GridData ();
		gdTable.widthHint = 1;
		// One-pixel hints keep the table's preferred size from sizing the page; the table fills
		// the space granted by the grab flags instead.
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);

		TableLayout tblLayout = new TableLayout ();
		tblLayout.addColumnData (new ColumnWeightData (1, true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText (DeployUIPluginMessages.DEPLOY_SUMMARY_SETTING);	
		tblLayout.addColumnData (new ColumnWeightData (3, true));
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);	
		colValue.setText (DeployUIPluginMessages.DEPLOY_SUMMARY_VALUE);	
		tblSummary.setLayout(layout);

		// Resize the columns proportionally to the table width
		tblSummary.addListener (SWT.Resize, new Listener () 
		{
			public void handleEvent (Event e) 
			{
				// Column widths split the table width 1:4 with integer division. Example: a width
				// of 500 gives 100 and 400; a width of 503 gives 100 and 402, so a pixel or so can
				// be left unused.
				int[] weights = new int[]{1, 4};
				int weightsum = 0;
				for( int i=0; i<weights.length; i++){
					weightsum += weights[i];
				}
				TableColumn[] cols = tblSummary.getColumns();
				// Guards against the table having fewer columns than there are weights.
				int count = Math.min(weights.length, cols.length);
				int tablewidth = tblSummary.getSize().x;
				for( int i=0; i<count; i++){
					cols[i].setWidth((int)(tablewidth * weights[i] / weightsum));
				}
			}
		});		
		
		// Bind help context IDs
		IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
		help.setHelp(comp, "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_summary");
		setControl(comp);
	}
	

	/*
	 * @see org.eclipse.jface.wizard.WizardPage.setVisible(boolean)
	 */
	public void setVisible(boolean visible)
	{
	    if (visible == true)
	    {
	    	// The table is rebuilt on every show, so the summary reflects options changed on other
	    	// pages after going back.
	    	setContent(tblSummary);
	    }
	    super.setVisible(visible);		
	}

    /**
     * Set content of the deployment summary
     *
     */
    private void setContent(Table tbl)
    {
    	// Clears the previous visit's rows; without this, each showing would append another copy
    	// of every row.
    	tblSummary.removeAll();
    	
		ConnectionInfo conInfo = dw.getSourceConnectionInfo();
    	
    	// set target db name
    	createTableItem(tblSummary).setText(
    			new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_TARGET_DB,
    							dw.optionsPage.getSelectedDBName()} );
    	
    	// set target schema
    	createTableItem(tblSummary).setText(
    			new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_TARGET_SCHEMA,
    							dw.optionsPage.getSelectedSchemaName()} );

		// set target routines
		ReuseStringBuffer selectedRoutines = ReuseStringBuffer.getBuffer();		
		// A routine with an implicit schema shows just its name, any other shows schema.name, and
		// a routine with no schema that is not implicit is left out.
		Iterator itSelectedRoutines = dw.getSelectedRoutines().iterator();				
		while(itSelectedRoutines.hasNext()){
			Routine routine = (Routine)itSelectedRoutines.next();
			if(routine instanceof DB2Routine && ((DB2Routine)routine).isImplicitSchema()){
				selectedRoutines.append(SQLIdentifier.toSQLFormat(routine.getName(), conInfo)).append(", "); //$NON-NLS-1$
			}
			else{
				if(routine.getSchema() != null){
					selectedRoutines.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), conInfo)).
						append('.').append(
								SQLIdentifier.toSQLFormat(routine.getName(), conInfo)).append(", "); //$NON-NLS-1$
				}
			}			
		}		
		// Each entry ends with ", ", so a length above two means at least one routine was listed,
		// and the trailing separator is cut off. Example: entries S1.P1 and P2 build "S1.P1, P2, "
		// and show "S1.P1, P2". With no entries the row is omitted.
		if(selectedRoutines.length() > 2){		
			createTableItem(tblSummary).setText(new String[]{
					NLS.bind(DeployUIPluginMessages.DEPLOY_SUMMARY_OBJECT_LIST, getPluralObjectNameForStringSubstitution()),
					selectedRoutines.substring(0,selectedRoutines.length() - 2)
					} );
		}

		// The buffer is handed back only after substring has copied its text, and it must not be
		// used after this call.
		ReuseStringBuffer.freeBuffer(selectedRoutines);
    	
    	// set error handling
    	createTableItem(tblSummary).setText(
    			new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_ERRORHANDLING,
    			dw.optionsPage.getErrorHandlingSummaryString()} );

    	// set duplicate handling
    	createTableItem(tblSummary).setText(
    			new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_DUPLICATES,
    			dw.optionsPage.getDuplicateHandlingSummaryString()} );

    	// set deploy way
    	String deployWay = ""; //$NON-NLS-1$
    	if (dw.optionsPage.isDeployBinaries())
    	{
    		deployWay = DeployUIPluginMessages.DEPLOY_SUMMARY_BINARIES;
    	}
    	else
    	{
    		deployWay = DeployUIPluginMessages.DEPLOY_SUMMARY_FULL_DEPLOYMENT;
    	}
    	createTableItem(tblSummary).setText(
		new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_DEPLOY_WAY,
						deployWay} );

    	// if binary mode, set source to database
    	if (dw.optionsPage.isDeployBinaries())
    	{
    		// Only in binaries mode does this Yes/No row appear, built from the options page's
    		// isSourceToDB flag.
    		String deploySource = ""; //$NON-NLS-1$
    		if (dw.optionsPage.isSourceToDB){
    			deploySource = DeployUIPluginMessages.DEPLOY_SUMMARY_YES;
    		}
    		else
    		{
    			deploySource = DeployUIPluginMessages.DEPLOY_SUMMARY_NO;
    		}
        	createTableItem(tblSummary).setText(
			    		new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_SOURCE,
						deploySource} );    		    		
    	}

    	// if unlike deployment, set target project
    	if (!dw.isLikeServer)
    	{
			createTableItem(tblSummary).setText(
					new String[]{DeployUIPluginMessages.DEPLOY_SUMMARY_PROJECT,
									dw.projectPage.getSelectedProjectName()} );    		
    	}
	}    
    
    private TableItem createTableItem(Table parent)    
    {
        return new TableItem(parent, SWT.NONE);
    }    
    
    /**
     * Overridable hook giving the text that NLS.bind puts into the object-list row label; this
     * page uses the routines wording.
     */
    protected String getPluralObjectNameForStringSubstitution(){
    	return DeployUIPluginMessages.DEPLOY_SUMMARY_ROUTINES;
    }

}
