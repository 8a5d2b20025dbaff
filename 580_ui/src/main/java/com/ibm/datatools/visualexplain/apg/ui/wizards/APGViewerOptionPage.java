/*
 * A wizard page that gathers general explain options: keeping explain records, the SQL statement
 * delimiter, viewer and stored-procedure trace switches, a trace directory picked with a directory
 * dialog, and a save-options checkbox. On DB2 for z/OS connections it also offers explain-table
 * auto-creation with database and storage group fields. createControl builds the widgets, and the
 * first setVisible fills them from APGPreferencePage.PREFERENCE_STORE. Widget listeners pass
 * events to dialogChanged and selectionChanged, which copy the current values into the "old"
 * fields. Callers read those fields, and the live widget values, through the public getters.
 */
package com.ibm.datatools.visualexplain.apg.ui.wizards;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class APGViewerOptionPage extends WizardPage
{
	private Composite APGParent;
	private Button bRetainExplainRecords, bTraceSP, bTraceViewer, bBrowse, 
		bAPGOptions;
	private Text tQueryDelimiter, tTracePath;
	private Label lTracePath;
	/**
	 * Set only when a trace checkbox is clicked, and both are copied together. Initialize sets the
	 * checkboxes with setSelection, which fires no SWT selection event, so these stay false until
	 * the user clicks.
	 */
	private boolean oldTraceSP=false, oldTraceViewer=false;
	/**
	 * Updated by dialogChanged on every text change. Initialize calls setText, which fires modify
	 * events, so after the first display they already hold the shown values.
	 */
	private String oldTracepath=null, oldQueryDelimiter=null;
	/**
	 * Makes setVisible run Initialize only once, so showing the page again keeps the user's edits
	 * instead of reloading preferences.
	 */
	private boolean firsttime = true;
	/**
	 * Stays null when the constructor is given no connection, and the first constructor never sets
	 * it.
	 */
	private ConnectionInfo coninfo = null;
	/**
	 * Fixed at construction and read by createControl. When false, bCreateExplainTables, lDBname,
	 * tDBname, lStogroup and tStogroup are never created and stay null, which is why the getters
	 * at the end check for null.
	 */
	private boolean isDB2zOS=false;
	private Button bCreateExplainTables=null;
	protected Label lDBname;
	protected Text   tDBname;
	protected Label lStogroup;
	protected Text   tStogroup;
	/**
	 * Delimiter supplied by the caller. When non-null it takes precedence over the stored
	 * preference in Initialize and selects the label's tooltip.
	 */
	private String defaultQueryDelim = null;


	/**
	 * Constructor for APGViewerOptionPage.
	 */
	public APGViewerOptionPage( String 						pageName, 
								String 						title,
							            ImageDescriptor  			titleImage)
	{
		// This constructor leaves coninfo null and isDB2zOS false, so the z/OS explain-table
		// section is never built.
		super(pageName, title, titleImage);
		setTitle(UIResource.getText("VE_WIZARD_GENERAL_OPTION_TITLE"));
		setDescription(UIResource.getText("VE_WIZARD_GENERAL_OPTION_DESC"));
	}

	public APGViewerOptionPage(String pageName, 
		 ISelection selection, String stmtDelim, ConnectionInfo coninfo)
	{
		super(pageName);
		setTitle(UIResource.getText("VE_WIZARD_GENERAL_OPTION_TITLE"));
		setDescription(UIResource.getText("VE_WIZARD_GENERAL_OPTION_DESC"));

		if (coninfo != null) {
			this.coninfo = coninfo;
	      }
		// Evaluated here, with this.coninfo possibly null, before createControl needs it.
		isDB2zOS = APGUtil.isDBZOS(this.coninfo);

		if (stmtDelim != null)
			defaultQueryDelim = stmtDelim;
	}

	/**
	 * Uses a three-column grid in which empty labels spanning the row serve as vertical spacers.
	 * Every widget field is created here, so setVisible, the getters and setters that touch
	 * widgets, and initExplainParms depend on it having run.
	 */
	public void createControl(Composite parent)
	{
		APGParent = parent;
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		int ncols = 3;

		layout.numColumns = ncols;
		container.setLayout(layout);
		container.setLayoutData(
			new GridData(
				GridData.FILL_HORIZONTAL
					| GridData.GRAB_HORIZONTAL));

		Label label;
		GridData gd;

		gd = new GridData();
		gd.horizontalSpan = ncols;
		label = new Label(container, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);

		gd =
			new GridData(
				GridData.FILL_HORIZONTAL
					| GridData.GRAB_HORIZONTAL);
		gd.horizontalSpan = ncols;

		bRetainExplainRecords = new Button(container, SWT.CHECK);
		bRetainExplainRecords.setText(UIResource.getText("VE_PREF_RETAIN_EXPLAIN_RECORD"));
		bRetainExplainRecords.setLayoutData(gd);
		bRetainExplainRecords.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectionChanged(e);
			}
		});

		gd = new GridData();
		gd.horizontalSpan = ncols;
		label = new Label(container, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);
		
		label = new Label(container, SWT.NULL);
		label.setText(UIResource.getText("VE_PREF_QUERY_DELIMITER"));

		// The tooltip tells the user where the delimiter comes from, using the same null test on
		// defaultQueryDelim that Initialize applies.
		if (defaultQueryDelim != null)
			label.setToolTipText(UIResource.getText("VE_WIZARD_DELIMITER_EDITOR_TOOLTIP"));
		else
			label.setToolTipText(UIResource.getText("VE_WIZARD_DELIMITER_PREFSTORE_TOOLTIP"));

		gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		tQueryDelimiter = new Text(container, SWT.BORDER);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 1;
		gd.widthHint = 30;

		tQueryDelimiter.setLayoutData(gd);
		tQueryDelimiter.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(e);
			}
		});

		// An empty label for whitespace
		gd = new GridData();
		gd.horizontalSpan = 2;
		label = new Label(container, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);

		Group traceGroup = new Group(container, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 2;
		traceGroup.setLayout(layout);
		traceGroup.setText(UIResource.getText("VE_PREF_TRACE"));
		gd =
			new GridData(
				GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		traceGroup.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalSpan = 3;
		label = new Label(traceGroup, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);


		gd = new GridData();
		gd.horizontalSpan = 2;
		bTraceViewer = new Button(traceGroup, SWT.CHECK);
		bTraceViewer.setText(UIResource.getText("VE_PREF_TRACE_VIEWER"));
		bTraceViewer.setLayoutData(gd);
		bTraceViewer.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectionChanged(e);
			}
		});

		gd = new GridData();
		gd.horizontalSpan = 2;
		bTraceSP = new Button(traceGroup, SWT.CHECK);
		bTraceSP.setText(UIResource.getText("VE_PREF_TRACE_SP"));
		bTraceSP.setLayoutData(gd);
		bTraceSP.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectionChanged(e);
			}
		});

		// An empty label for whitespace
		gd = new GridData();
		gd.horizontalSpan = 3;
		label = new Label(container, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);

		// create explain table options in VE for ZOS - START

		if (isDB2zOS)
		{
			Group explainTablesGroup = new Group(container, SWT.NULL);
			layout = new GridLayout();
			layout.numColumns = 2;
			explainTablesGroup.setLayout(layout);
			explainTablesGroup.setText(UIResource.getText("VE_EXPLAIN_AUTO_CREATE"));

			gd =	new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			explainTablesGroup.setLayoutData(gd);

			// A space to separate from the group text 
			label =new Label(explainTablesGroup,SWT.NULL);
			label.setText("");
			gd = new GridData();
			gd.horizontalSpan =2;
			label.setLayoutData(gd);

			bCreateExplainTables= new Button(explainTablesGroup, SWT.CHECK); 
			gd = new GridData();
			gd.grabExcessHorizontalSpace = false;
			gd.horizontalAlignment = GridData.END;
			bCreateExplainTables.setText(UIResource.getText("VE_CREATE_EXPLAIN_TABLES"));
			bCreateExplainTables.setToolTipText(UIResource.getText("VE_CREATE_EXPLAIN_TABLES_TOOLTIP"));

			bCreateExplainTables.setLayoutData(gd);

			bCreateExplainTables.setVisible(true);
			// The checkbox starts from the "zosVECreateExplainTable" preference, and the database
			// and storage group widgets below take their enabled state from it.
			bCreateExplainTables.setSelection(
				APGPreferencePage.PREFERENCE_STORE.getBoolean(
					"zosVECreateExplainTable"));
			bCreateExplainTables.addSelectionListener(new SelectionAdapter()
            		{
		              	public void widgetSelected(SelectionEvent e)
		              	{
		                  	refreshCreateExplainTableParms();
		              	}
		      });

			// indented composite inside the explain tables group
			Composite explainComp = APGUtil.createIndentedComposite(container, explainTablesGroup,2, 2, 5, 20);
		
			Group explainDbGroup = new Group( explainComp, SWT.NULL);
			layout = new GridLayout();
			layout.numColumns = 2;
			explainDbGroup.setLayout(layout);
			explainDbGroup.setText(UIResource.getText("VE_EXPLAIN_DB_VALUE"));
			gd =	new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			explainDbGroup.setLayoutData(gd);

			lDBname = new Label(explainDbGroup, SWT.NULL);
			lDBname.setText(UIResource.getText("VE_DBNAME"));
			lDBname.setLayoutData(new GridData());
			tDBname = new Text(explainDbGroup, SWT.BORDER);
			tDBname.setLayoutData(
				new GridData(	GridData.FILL_HORIZONTAL	| GridData.GRAB_HORIZONTAL));
			lDBname.setEnabled(bCreateExplainTables.getSelection());
			tDBname.setEnabled(bCreateExplainTables.getSelection());

			lStogroup = new Label(explainDbGroup, SWT.NULL);
			lStogroup.setText(UIResource.getText("VE_STOGROUP"));
			lStogroup.setLayoutData(new GridData());
			tStogroup = new Text(explainDbGroup, SWT.BORDER);
			tStogroup.setLayoutData(
				new GridData(	GridData.FILL_HORIZONTAL	| GridData.GRAB_HORIZONTAL));
			lStogroup.setEnabled(bCreateExplainTables.getSelection());
			tStogroup.setEnabled(bCreateExplainTables.getSelection());

			// Passing the z/OS type string makes initExplainParms fill tDBname and tStogroup. The
			// refresh call then re-syncs their enablement with the checkbox.
			initExplainParms("DB2 UDB zSeries"); // we initialize the parms to the dbname
			refreshCreateExplainTableParms();
		}
		// create explain table options in VE for ZOS - STOP


		// An empty label for whitespace
		gd = new GridData();
		gd.horizontalSpan = 3;
		label = new Label(container, SWT.NULL);
		label.setText(""); 
		label.setLayoutData(gd);

		lTracePath = new Label(container, SWT.NULL);
		lTracePath.setText(UIResource.getText("VE_WIZARD_SP_TRACE_PATH"));


		gd = new GridData();
		lTracePath.setLayoutData(gd);
		tTracePath = new Text(container, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		tTracePath.setLayoutData(gd);
		// Read-only, so the path changes only through Browse, setTTracePath or Initialize. Each of
		// those calls setText, which fires the modify listener and updates oldTracepath.
		tTracePath.setEditable(false);
		tTracePath.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged(e);
			}
		});


		bBrowse = new Button(container, SWT.NULL);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalAlignment = GridData.END;
		bBrowse.setText(UIResource.getText("VE_BROWSE") );
		bBrowse.setLayoutData(gd);

		bBrowse.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectionChanged(e);
			}
		});

		// Add write option button
		int i;
		// Three full-row spacers separate the save checkbox from the fields above.
		for (i =0; i <3; i++) {
		// An empty label for whitespace
			label = new Label(container, SWT.NULL);
			label.setText(""); 
			gd = new GridData();
			gd.horizontalSpan = ncols;
			label.setLayoutData(gd);
		}
		gd = new GridData();
		gd.horizontalSpan = ncols;
		bAPGOptions = new Button(container, SWT.CHECK);
		bAPGOptions.setText(UIResource.getText("VE_PREF_SAVE"));
		bAPGOptions.setLayoutData(gd);
		bAPGOptions.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectionChanged(e);
			}
		});

		// Attaches the context help ID to the container so the workbench help system can find it.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, 
                    "com.ibm.datatools.visualexplain.apg.ui.general_settings_wizard_page");
		setControl(container);
	} //end createControl(Composite)
	/**
	 * Initialize runs before super.setVisible so the controls are filled before the page first
	 * appears. It also runs on a hide call if that comes first.
	 */
	public void setVisible(boolean visible){
		if (firsttime) {
			Initialize();
			firsttime = false;
		}
		super.setVisible(visible);
	}
	 /**
	  * Overrides the WizardPage default, which also needs a next page to exist, so Next depends
	  * only on page completion.
	  */
	 public boolean canFlipToNextPage() {
		return isPageComplete();
	   } 
	
	/**
	 * Loads preference values into the controls. bAPGOptions is always unchecked here, so an
	 * earlier enableAPGOptions call is overwritten on first display.
	 */
	private void Initialize() { 
		bRetainExplainRecords.setSelection(
			APGPreferencePage.PREFERENCE_STORE.getBoolean("retainExpainRecordPreference")); 

		if (defaultQueryDelim != null)
			tQueryDelimiter.setText(defaultQueryDelim);
		else
			tQueryDelimiter.setText(
				APGPreferencePage.PREFERENCE_STORE.getString("sqlStmtDelimiterPreference"));

		bTraceViewer.setSelection(APGPreferencePage.PREFERENCE_STORE.getBoolean("bTraceViewerPreference"));
		bTraceSP.setSelection(APGPreferencePage.PREFERENCE_STORE.getBoolean("bTraceSPPreference"));

		tTracePath.setText(APGPreferencePage.PREFERENCE_STORE.getString("workpathPreference"));

		bAPGOptions.setSelection(false);
	}

 
	/**
	 * Remembers the latest text of the trace path or query delimiter field.
	 */

	private void dialogChanged(ModifyEvent evt)
	{
		// Compares against the widget fields to tell the two text fields apart, and ignores events
		// from any other source.
		if (evt.getSource().equals(tTracePath))
			oldTracepath = tTracePath.getText();
		else if (evt.getSource().equals(tQueryDelimiter))
			oldQueryDelimiter = tQueryDelimiter.getText();
	}

	private void selectionChanged(SelectionEvent evt)
	{
		// open returns null when the dialog is cancelled, and then the current path is kept. The
		// dialog is parented to the shell of the composite stored in createControl.
		if (evt.getSource().equals(bBrowse))
		{
			DirectoryDialog pathDialog = new DirectoryDialog(APGParent.getShell(), SWT.OPEN);
			pathDialog.setText( UIResource.getText("VE_FILE_SELECTION_TITLE") );		      
			String tmpPath = pathDialog.open();
			if (tmpPath != null){
				setTTracePath(tmpPath);
			}
		}
		else if (evt.getSource().equals(bTraceSP) || evt.getSource().equals(bTraceViewer))
		{
			oldTraceSP = bTraceSP.getSelection();
			oldTraceViewer = bTraceViewer.getSelection();
		}
		else if (evt.getSource().equals(bCreateExplainTables))
		{
			refreshCreateExplainTableParms();
		}
	}


	/**
	 * Acts only for the exact string "DB2 UDB zSeries" and leaves the fields unchanged for any
	 * other value. It dereferences tDBname and tStogroup, so the z/OS controls must already exist.
	 */
	public void initExplainParms(String dbtype)
	{
		// Right now, we only handle zOS. so if the selected data base
		// is not zOS, we just leave the current values intact
		if (dbtype.equals("DB2 UDB zSeries"))
		{
			// A stored value that is blank after trimming, for example "  " becoming "", is
			// replaced by the preference default. A non-blank value is used untrimmed.
			tDBname.setText(((APGPreferencePage.PREFERENCE_STORE.getString("zosVEDatabaseName")).trim()).equals("") ?
				APGPreferencePage.PREFERENCE_STORE.getDefaultString("zosVEDatabaseName"):
				APGPreferencePage.PREFERENCE_STORE.getString("zosVEDatabaseName"));

			tStogroup.setText(((APGPreferencePage.PREFERENCE_STORE.getString("zosVEStorageGroup")).trim()).equals("") ?
				APGPreferencePage.PREFERENCE_STORE.getDefaultString("zosVEStorageGroup"):
				APGPreferencePage.PREFERENCE_STORE.getString("zosVEStorageGroup"));
		}
	}

	/**
	 * Keeps each label and its text field enabled together with the create-tables checkbox. It is
	 * only called once the z/OS controls exist.
	 */
	private void refreshCreateExplainTableParms()
	{
		boolean createTables=bCreateExplainTables.getSelection();
		lDBname.setEnabled(createTables);
		tDBname.setEnabled(createTables);
		lStogroup.setEnabled(createTables);
		tStogroup.setEnabled(createTables);
	}

	/**
	 * These read live widget state, so they need createControl to have run.
	 */
	public boolean         getBTraceSP()           { if (bTraceSP.getSelection())     return true; return false; }
	public boolean         getBTraceViewer()       { if (bTraceViewer.getSelection()) return true; return false; }
	public boolean         getBAPGOptions()        { if (bAPGOptions.getSelection())  return true; return false; }


	public Composite       getAPGParent()           { return APGParent; }
	public String          getTTracePath()            { return tTracePath.getText(); }
	protected void setTTracePath(String file)
	{
		tTracePath.setText(file);
	}
	public boolean         getBBrowse()            { return bBrowse.getSelection(); }
	public boolean         getBRetainExplainRecords() { return bRetainExplainRecords.getSelection(); }

	/**
	 * Holds the last value recorded by dialogChanged, or whatever a caller set, and starts null
	 * until the first text change.
	 */
	public String getOldTracepath()
	{
		return oldTracepath;
	}

	public void setOldTracepath(String oldTracepath)
	{
		this.oldTracepath = oldTracepath;
	}

	/**
	 * Stays false until a trace checkbox is clicked or the setter is called.
	 */
	public boolean isOldTraceSP()
	{
		return oldTraceSP;
	}

	public void setOldTraceSP(boolean oldTraceSP)
	{
		this.oldTraceSP = oldTraceSP;
	}

	public boolean isOldTraceViewer()
	{
		return oldTraceViewer;
	}

	public void setOldTraceViewer(boolean oldTraceViewer)
	{
		this.oldTraceViewer = oldTraceViewer;
	}

	public String getOldQueryDelimiter()
	{
		return oldQueryDelimiter;
	}

	public void setOldQueryDelimiter(String oldQueryDelimiter)
	{
		this.oldQueryDelimiter = oldQueryDelimiter;
	}

	public String getTQueryDelimiter() {
		return tQueryDelimiter.getText();
	}

	/**
	 * Calls setText, which fires the modify listener, so oldQueryDelimiter follows the new value.
	 */
	public void setTQueryDelimiter(String queryDelimiter) {
		tQueryDelimiter.setText(queryDelimiter);
	}
	
	/**
	 * Does nothing if createControl has not run yet.
	 */
	public void disablebRetainExplainRecords() {
		if(bRetainExplainRecords != null)
			bRetainExplainRecords.setEnabled(false);
	}

	/**
	 * Checks the save box rather than enabling it. Before the first setVisible the check is undone
	 * by Initialize.
	 */
	public void enableAPGOptions() {
		if(bAPGOptions != null)
		bAPGOptions.setSelection(true);
	}

	/**
	 * False on non-z/OS pages, where the checkbox was never created.
	 */
	public boolean getBCreateExplainTables() {
		return         bCreateExplainTables !=null && bCreateExplainTables.getSelection();
	}

	/**
	 * Returns "" when the z/OS fields were never created.
	 */
	public String getTDBname() { return tDBname != null? tDBname.getText(): "";}
	public String getTStogroup() {return tStogroup !=null? tStogroup.getText(): "";}
}
