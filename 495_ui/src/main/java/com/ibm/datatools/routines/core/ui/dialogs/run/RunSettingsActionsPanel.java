/*
 * An SWT panel that lets the user edit the SQL statements run before or after a DB2 routine
 * executes. The constructor reads the stored pre- or post-execution statement from the routine's
 * run settings, sets up a two-column grid and calls buildObjects with description text chosen by
 * routine kind and phase. The text box and the actions field are kept in step: edits update
 * actions through a modify listener, and setActions and reset write both. Button clicks go through
 * widgetSelected, which opens the embedded query builder, imports a file into the text or exports
 * the text to a file.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.sqlwizard.SQLWizardEmbedded;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The panel registers itself as the selection listener of all three buttons, so widgetSelected
 * tells them apart by event source.
 */
public class RunSettingsActionsPanel extends Composite implements SelectionListener
{
	private Routine routine;

	//original set of pre/post execution statements
	private String orgSqlStatements;
	
	private Label tabDesc;
	private Text tStmts;
	private Button bAssist;
	private Button bImport;
	private Button bExport;

	//file dialog used by import and export
	private FileDialog fileDialog;
	
	private GridLayout gl;
	private GridData gdDescr;

	/**
	 * Holds orgSqlStatements until the user edits the text, then tracks the text box; callers read
	 * it through getActions.
	 */
	private String actions; //pre / post execution actions

	public RunSettingsActionsPanel(Composite partner, int style, DB2Routine routine, boolean preExecution)
	{
		super(partner,style);

		this.routine = (Routine)routine;

		//display original set of pre/post execution statements
		final DB2RoutineRun aRun = ModelUtil.getDB2RoutineRun( routine );
		// The flag picks which of the run's statement objects supplies the initial text; that text
		// is kept so reset can restore it later.
		if( preExecution )
			orgSqlStatements = RunUtility.getPreExecution( aRun ).getStatement();
		else
			orgSqlStatements = RunUtility.getPostExecution( aRun ).getStatement();
		

		//setup grid layout of this panel
		gl = new GridLayout();
		// The description label spans both columns of the first row, the text box fills the first
		// column below it, and the three buttons stack in the second column.
		gl.numColumns = 2;

		setLayout(gl);

		if(preExecution)
		{
			// A Procedure gets the stored-procedure description; any other routine gets the
			// function description.
			if(routine instanceof Procedure)
				buildObjects(

						RoutinesCoreUIMessages.RS_BEXPLAIN_SP, "SP_PRESQL_EDITOR", //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_ASSISTBUTN, "PRESQLASST_BUTTON", //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_IMPORTBUTN, "PREIMPORT_BUTTON",  //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_EXPORTBUTN, "PREEXPORT_BUTTON" );//$NON-NLS-1$

			else
				buildObjects(

						RoutinesCoreUIMessages.RS_BEXPLAIN_UDF, "UDF_PRESQL_EDITOR", //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_ASSISTBUTN, "PRESQLASST_BUTTON",   //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_IMPORTBUTN, "PREIMPORT_BUTTON",    //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_EXPORTBUTN, "PREEXPORT_BUTTON" );  //$NON-NLS-1$
		}
		else
		{
			if(routine instanceof Procedure)
				buildObjects(

						RoutinesCoreUIMessages.RS_AEXPLAIN_SP, "SP_POSTSQL_EDITOR",  //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_ASSISTBUTN, "POSTSQLASST_BUTTON",   //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_IMPORTBUTN, "POSTIMPORT_BUTTON",    //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_EXPORTBUTN, "POSTEXPORT_BUTTON" );  //$NON-NLS-1$
			else
				buildObjects(

						RoutinesCoreUIMessages.RS_AEXPLAIN_UDF, "UDF_POSTSQL_EDITOR", //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_ASSISTBUTN, "POSTSQLASST_BUTTON",    //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_IMPORTBUTN, "POSTIMPORT_BUTTON",     //$NON-NLS-1$
						RoutinesCoreUIMessages.RS_EXPORTBUTN, "POSTEXPORT_BUTTON" );   //$NON-NLS-1$
		}
	}

	/**
	 * Perform the initial placing of the control on the control's "skeleton"
	 */
	private void buildObjects(
	
		String sInitialDesc, String sDescrHelpID,
		String sAssist, String sAssistHelpID,
		String sImport, String sImportHelpID,
		String sExport, String sExportHelpID
	)
	{
		//description label
		gdDescr = new GridData();
		gdDescr.horizontalAlignment = GridData.FILL;
		gdDescr.verticalAlignment = GridData.BEGINNING;
		gdDescr.horizontalSpan = 2;
		gdDescr.grabExcessHorizontalSpace = true;

		tabDesc = new Label(this, SWT.WRAP);
		tabDesc.setText(sInitialDesc);
		tabDesc.setLayoutData(gdDescr);

		//displays text to enter SQL statements
		GridData gdStmts = new GridData();
		gdStmts.horizontalAlignment = GridData.FILL;
		gdStmts.verticalAlignment = GridData.FILL;

		gdStmts.grabExcessHorizontalSpace = true;
		gdStmts.grabExcessVerticalSpace = true;

		// Tiny size hints stop the text's preferred size from growing with its content, so it
		// takes its size from the excess space it grabs and scrolls when statements are long.
		gdStmts.heightHint = 1;
		gdStmts.widthHint = 1;
		gdStmts.horizontalSpan = 1;
		// Spanning three rows lets the text sit beside all three buttons.
		gdStmts.verticalSpan = 3;

		tStmts = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		tStmts.setLayoutData(gdStmts);

		tStmts.addModifyListener(
			new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					// SWT raises this event for programmatic setText calls too, so actions follows
					// every change to the text.
					actions = (tStmts.getText());
				}
			}
		);

		//display original set of pre/post execution statements
		tStmts.setText( orgSqlStatements );
		actions = orgSqlStatements;


		//assist button
		GridData gdAssist = new GridData();
		gdAssist.horizontalAlignment = GridData.FILL;
		gdAssist.verticalAlignment = GridData.BEGINNING;
		gdAssist.grabExcessVerticalSpace = false;

		bAssist = new Button(this, SWT.PUSH);
		bAssist.setText(sAssist);
		bAssist.setLayoutData(gdAssist);
		bAssist.addSelectionListener(this);

		//import button

		GridData gdImport = new GridData();
		gdImport.horizontalAlignment = GridData.FILL;
		gdImport.verticalAlignment = GridData.BEGINNING;
		bImport = new Button(this, SWT.PUSH);
		bImport.setText(sImport);
		bImport.setLayoutData(gdImport);
		bImport.addSelectionListener(this);

		//export button

		GridData gdExport = new GridData();

		gdExport.horizontalAlignment = GridData.FILL;
		gdExport.verticalAlignment = GridData.BEGINNING;

		// Only the last button grabs vertical space, so the buttons stay packed at the top while
		// the last row stretches with the text.
		gdExport.grabExcessVerticalSpace = true;

		bExport = new Button(this, SWT.PUSH);
		bExport.setText(sExport);
		bExport.setLayoutData(gdExport);
		bExport.addSelectionListener(this);
	}

	//helper function to return the pre/post execution actions
	public String getActions()
	{
		return actions;
	}

	public void setActions(String s)
	{
		// Replaces the whole text; the modify listener also sets actions.
		tStmts.setText(s);
		actions = s;
	}

	public void reset()
	{
		// Discards all edits and restores the statements read when the panel was built.
		tStmts.setText(orgSqlStatements);
		actions = orgSqlStatements;
	}

	/**
	 * Default selection, such as pressing Enter on a button, does nothing here.
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	public void widgetSelected(SelectionEvent e)
	{

		if(e.getSource().equals(bAssist))
		{
			//query builder is invoked in embedded mode
			ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(routine);

	            	// If the connection cannot be reestablished, the builder is not opened and the
	            	// text is left as it is.
	            	if(!Utility.reestablishConnection(connectionInfo, false, true))
	            	    return;
            	
            		SQLWizardEmbedded wizard = null;
            		IProject aProject = ProjectHelper.getProject(routine);
            		// The wizard is bound to the routine's project when one is found; otherwise it
            		// works directly from the connection info.
            		if (aProject !=null)
            		{
            		     wizard =  new SQLWizardEmbedded(true, false, aProject);
            		}
            		else
            		{
            		    wizard =  new SQLWizardEmbedded(true, connectionInfo);
            		}              				
									
			// Cancelling or closing the dialog returns without touching the text.
			if (new WizardDialog(getShell(), wizard).open() != Window.OK)
			    return;
			// The SQL model is read only when the dialog was finished. A null model leaves the
			// text unchanged.
			QueryStatement queryStatement = wizard.getMethodPage().getSQLModel();
			if (queryStatement != null)
			{
			    String statement = queryStatement.getSQL();
	                    // The generated SQL replaces the whole text rather than being inserted at
	                    // the caret.
	                    tStmts.setText(statement);
			}
		}
		else if(e.getSource().equals(bImport))
		{
			//query for filename
			fileDialog = new FileDialog(this.getShell(), SWT.OPEN);

			fileDialog.setText(RoutinesCoreUIMessages.SELECT_FILE_TITLE);
			// The dialog shows only files with these three extensions.
			String []filterName = {"*.clp", "*.db2", "*.ddl"};
			fileDialog.setFilterExtensions(filterName);
			// The dialog starts in the plugin's current directory when one is known.
			String currentDirDo =  RoutinesCorePlugin.getCurDir();
			if (currentDirDo != null)
			{
				fileDialog.setFilterPath(currentDirDo);
			}
			String filename = fileDialog.open();
			// A null filename means the user cancelled the dialog.
			if(filename != null)
			{
				//open file and parse content in tStmts
				try
				{
					BufferedReader in = new BufferedReader(new FileReader(filename));

					try
					{
						// Each line read is inserted at the caret with a newline appended, so
						// imported content goes at the caret position instead of replacing the
						// text; a file with lines A and B inserts "A\nB\n".
						while(in.ready())
						{
							String tmp = in.readLine();
							tStmts.insert(tmp + "\n"); //$NON-NLS-1$
						}
					}
					finally
					{
						in.close();
					}
				}
				catch(Exception ex)
				{
					// Any failure to open or read the file is only logged; lines inserted before
					// the failure stay in the text.
					RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
			
		}
		else if(e.getSource().equals(bExport))
		{
			//query for filename
			fileDialog = new FileDialog(this.getShell(), SWT.SAVE);
			fileDialog.setText(RoutinesCoreUIMessages.SELECT_FILE_TITLE);
			String []filterName = {"*.clp", "*.db2", "*.ddl"};
			fileDialog.setFilterExtensions(filterName);
			String currentDirUrl =  RoutinesCorePlugin.getCurDir();
			if (currentDirUrl != null)
			{
				fileDialog.setFilterPath(currentDirUrl);
			}
			String filename = fileDialog.open();

			if(filename != null)
			{
				//write content of tStmts to the file
				try
				{

					// FileWriter truncates an existing file, so the export replaces its contents.
					PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(filename)));

					// The tokenizer splits on newlines and skips empty tokens, so blank lines are
					// dropped: text "A\n\nB" writes just two lines, A and B, each ended by
					// println's line separator.
					StringTokenizer st = new StringTokenizer(tStmts.getText(), "\n"); //$NON-NLS-1$

					while(st.hasMoreTokens())
					out.println(st.nextToken());
					// Closing flushes the buffered output; lines not yet flushed are written only
					// here.
					out.close();
				}
				catch(Exception ex)
				{
					// Failures are written to the plugin log only; the user sees no message.
					RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
			
		}

	}
}
