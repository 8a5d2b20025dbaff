/*
 * Lets the user pick which stored procedures go into a profiling report, then builds that report
 * in the results view. The constructor stops the event monitor over an exclusive connection, and
 * it also hands that connection to the shared DbAccess. createDialogArea loads the discovery rows,
 * and updateDisplay fills the schema combo and procedure list from them. Pressing OK records the
 * selection and starts genReport on a background thread, which prepares helper database objects,
 * shreds profile data for each chosen procedure, queries the report and appends it to the parent
 * command. The exclusive connection is released by close on cancel, or by genReport once the
 * report has been read.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.profiling.db.DbAccess;
import com.ibm.datatools.routines.dbservices.profiling.util.SqlScript;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Acts as its own selection listener for the schema combo and the select and clear buttons, and
 * dispatches on the event source.
 */
public class RunProfilingFilterDialog extends TrayDialog implements SelectionListener {
    
    protected final static String OV_PROFILING_TAB_ID = "com.ibm.datatools.outputview.profiling"; //$NON-NLS-1$

    /**
     * Routine being profiled. Its name titles the dialog, and its schema, name and parameter count
     * identify the top-level row. It also resolves the connection info used to hold and release
     * the exclusive connection.
     */
    protected DB2Routine routine;
    
    protected Button btnSelectAllProcs;
    protected Button btnClearAllProcs;
    protected Button btnSelectAllCols;
    protected Button btnClearAllCols;
    protected Button btnOK;
    protected Button btnCancel;
    protected Combo cmbSchema;
    protected List listProcs;
    protected List listCols;
    /**
     * Runs every SQL statement of the dialog over exclusiveGenReportConnection. It is given that
     * connection in the constructor and detached from it before the connection is released.
     */
    protected DbAccess dbAccess;
    /**
     * Passed unchanged into the report query script in genReport.
     */
    protected String evtData;
    /**
     * Snapshot of the list selection taken when OK is pressed, while the list widget still exists.
     * genReport does nothing while this is null.
     */
    protected String[] selectedProcs;
	/**
	 * Rows whose column 0 is a schema name and whose column 1 is a qualified signature such as
	 * S1.P(2), as parsed below. moveTopLevelProcedureToFirstRow reorders the array in place.
	 */
	protected Object[][] discoveryData;
	// Top level procedure name
	protected String topLevelProcedureName;
	
    /**
     * Held from the constructor until releaseExclusiveConnection or the end of genReport releases
     * it. It is set to null once released, so it is not released twice.
     */
    protected Connection exclusiveGenReportConnection;
	/**
	 * Results view item whose status genReport updates and to which the report result set is
	 * appended.
	 */
	protected OperationCommand parentCommand;
	
    /**
     * Starts true, so closing the window any way other than OK counts as a cancel and releases the
     * connection in close.
     */
    private boolean cancelDialog = true;
    
    /**
     * Passes null discovery data, so the rows are queried from the database when the dialog area
     * is built.
     */
    public RunProfilingFilterDialog(Shell shell, DB2Routine routine, String evtData, OperationCommand parentCommand) {
        this(shell, routine, evtData, null, parentCommand);
    }
    
    public RunProfilingFilterDialog(Shell shell, DB2Routine routine, String evtData, Object[][] discoveryData, OperationCommand parentCommand) {
        super(shell);
        this.routine = routine;
        this.evtData = evtData;
        this.discoveryData = discoveryData;
    	this.parentCommand = parentCommand;
        
        // Stop the event monitor.
        SqlScript sqlScript = new SqlScript();
        // The stop statement runs at construction time, before the dialog area exists. Any failure
        // in this block is only logged, so the dialog still opens.
        String sql = sqlScript.getSqlScriptToStopEvtMon(1);
        try {
            if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
                RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "createDialogArea()", //$NON-NLS-1$
                                                            "sql before execute = {0}", sql); //$NON-NLS-1$
            }
            ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(routine);
            dbAccess = new DbAccess();
        	// The connection is kept after the statement runs. It is released in close on cancel,
        	// or in genReport after the report is read.
        	exclusiveGenReportConnection = ConService.holdExclusiveConnection(dbCon);
        	dbAccess.setI_dbConn(exclusiveGenReportConnection);
            dbAccess.doSql(sql);
            if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
                RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "createDialogArea()", //$NON-NLS-1$
                                                            "sql after execute success= {0}", sql); //$NON-NLS-1$
            }    
        } catch (SQLException sqe) {
            RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqe.getMessage(), sqe);        
        } catch(Exception e) {
            RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);        
        }
    }
    
    protected Control createDialogArea(Composite parent) {
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().entering(this.getClass().getName(), "createDialogArea()"); //$NON-NLS-1$
        }

        // The routine name is bound into the title message.
        Object[] subs = {routine.getName()};
        getShell().setText(NLS.bind(RoutinesCoreUIMessages.RP_TITLE, subs));
        
        Composite composite = parent;
        GridLayout glComposite = new GridLayout();
        glComposite.makeColumnsEqualWidth = true;
        composite.setLayout(glComposite);

       
        // Description label
        Label lDescription = new Label(composite, SWT.LEFT);
        lDescription.setText(NLS.bind(RoutinesCoreUIMessages.RP_FILTER_DESCRIPTION, null));
        GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gdLabel.horizontalSpan = 2;
        lDescription.setLayoutData(gdLabel);

        // Composite to hold all the procedure selection related stuff
        Composite procSelectionComp = new Composite(composite, SWT.NONE);
        GridLayout glProcSelection = new GridLayout();
        glProcSelection.makeColumnsEqualWidth = true;
        procSelectionComp.setLayout(glProcSelection);
        GridData gdProcSel = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        procSelectionComp.setLayoutData(gdProcSel);


        // Schema selection combo
        Label lblSchema = new Label(procSelectionComp, SWT.LEFT);
        lblSchema.setText(NLS.bind(RoutinesCoreUIMessages.RP_FILTER_SCHEMA, null));
        GridData gdSchemaLbl = new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
        lblSchema.setLayoutData(gdSchemaLbl);
        
        // Selecting a schema re-runs updateDisplay through widgetSelected.
        cmbSchema = new Combo (procSelectionComp, SWT.CENTER);
        GridData gdSchemaCmb = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        cmbSchema.setLayoutData(gdSchemaCmb);
        cmbSchema.addSelectionListener(this);
       
        
        // List of procedures
        Label lblProcs = new Label(procSelectionComp, SWT.LEFT);
        lblProcs.setText(NLS.bind(RoutinesCoreUIMessages.RP_FILTER_PROCS, null));
        GridData gdProcsLbl = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        lblProcs.setLayoutData(gdProcsLbl);
                
        // Multi-selection list of qualified procedure signatures; its selection at OK time becomes
        // selectedProcs.
        listProcs = new List(procSelectionComp, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        GridData gdListProcs = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gdListProcs.grabExcessVerticalSpace = true;
        listProcs.setLayoutData(gdListProcs);

        // Buttons to select or clear all procedures
        Composite btnProcComposite = new Composite(procSelectionComp, SWT.NONE);
        GridLayout glButtons1 = new GridLayout();
        glButtons1.numColumns = 2;
        btnProcComposite.setLayout(glButtons1);
        
        // These buttons carry the select-all and deselect-all ids, which buttonPressed ignores.
        // Their effect comes from the listener added on the next line.
        btnSelectAllProcs =  createButton(btnProcComposite, IDialogConstants.SELECT_ALL_ID, NLS.bind(RoutinesCoreUIMessages.RP_SELECT_ALL, null), true);
        btnSelectAllProcs.addSelectionListener(this);
        
        btnClearAllProcs = createButton(btnProcComposite, IDialogConstants.DESELECT_ALL_ID, NLS.bind(RoutinesCoreUIMessages.RP_CLEAR_ALL, null), true);
        btnClearAllProcs.addSelectionListener(this);

        
        
        // Rows given to the constructor are reused as they are; otherwise they are read through
        // dbAccess with isRemote set to false.
        if (discoveryData == null) {
            boolean isRemote = false;
            discoveryData = dbAccess.getDiscoveryData(isRemote);
        } 
        updateDisplay();



        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().exiting(this.getClass().getName(), "createDialogArea()"); //$NON-NLS-1$
        }
        // Attaches the context help id for this dialog to the dialog area.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.core.ui.infopop.prof_procedure_dialog");  //$NON-NLS-1$
        return composite;
    }

    
    /**
     * Rebuilds the procedure list from discoveryData for the schema shown in the combo, then sets
     * the default selection. It runs once when the dialog area is built and again on each combo
     * selection.
     */
    private void updateDisplay() {
    	// Update the combo box with distinct schema names.
    	if (cmbSchema.getItemCount() == 0) {
    		HashSet schemas = new HashSet(discoveryData.length);
    		for (int i  = 0; i < discoveryData.length; i++) {
    			schemas.add(discoveryData[i][0]);
    		}
    		cmbSchema.add(NLS.bind(RoutinesCoreUIMessages.RP_FILTER_ALL_SCHEMAS, null));
    		Iterator itrSchema = schemas.iterator();
    		while (itrSchema.hasNext()) {
    			cmbSchema.add((String)itrSchema.next());
    		}
    		cmbSchema.select(0);
    	}
    	
    	String selectedSchema = cmbSchema.getText();

    	// Move top level procedure to the first row, if it isn't already the first row
    	moveTopLevelProcedureToFirstRow(discoveryData);

    	
    	// Update the procedure listbox.
        listProcs.removeAll();
        // The list is always refilled from every row and only then filtered by schema.
        for (int i = 0; i < discoveryData.length; i++) {
            listProcs.add((String)discoveryData[i][1]);
        }
        
		// For a specific schema, each item is split on dots and dropped when its first token
		// differs. With S1 selected, S2.P(1) is removed and S1.Q(0) is kept. Looping over a copy
		// of the items keeps the indexes valid while the list shrinks.
		if (!selectedSchema.equals(RoutinesCoreUIMessages.RP_FILTER_ALL_SCHEMAS)) {
	        String[] tempObj = listProcs.getItems();
	        for (int i = 0; i < tempObj.length; i++) {  
	            StringTokenizer st = new StringTokenizer(tempObj[i].toString(), "."); //$NON-NLS-1$
	            if (!selectedSchema.equals(st.nextToken())) {
	                listProcs.remove(tempObj[i]);
	            }
	        }
        } else {
            if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
                RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "updateDisplay()", //$NON-NLS-1$
                                                            "all schemas selected"); //$NON-NLS-1$
            }
        }
      
        // If the listProcs has top level procedure name as the first item, select it, otherwise select all
        if (topLevelProcedureName != null && listProcs.getItems()[0].equals(topLevelProcedureName)) {
        	listProcs.select(0);
        } else {
        	listProcs.selectAll();	        	
        }
    }
    
    /**
     * Finds the row for the dialog's routine by matching schema, name and parameter count against
     * column 1, records its signature in topLevelProcedureName and swaps it into row 0 in place.
     * Once the name is recorded, later calls return true at once without scanning and rely on the
     * earlier in-place swap. Returns false when no row matches or the data is null or empty.
     */
    protected boolean moveTopLevelProcedureToFirstRow(Object[][] discoveryData) {
    	
    	boolean topLevelProcedureFound = false;
    	if (topLevelProcedureName != null) {
    		topLevelProcedureFound = true;
    	}
    	else if (discoveryData != null && discoveryData.length > 0) {
    		// The parameter count is compared as text with the digits the pattern captures.
    		String schemaName = routine.getSchema().getName();
        	String numOfParameters = Integer.toString(routine.getParameters().size());
        
        	// Group 1 is the text before the first dot, group 2 the name up to the parenthesis and
        	// group 3 the digits inside it. For S1.P(2) the groups are S1, P and 2, which match a
        	// routine P in schema S1 with two parameters.
        	Pattern p = Pattern.compile("([^\\.]+)\\.([^\\)]+)\\(([\\d]+)\\)"); //$NON-NLS-1$
        	String tempSchemaName = ""; //$NON-NLS-1$
        	String tempRoutineSig = ""; //$NON-NLS-1$
        	
        	int topLevelProcedureIndex = -1;
	        for (int i = 0; i < discoveryData.length; i++) {
	            Matcher m = p.matcher((String)discoveryData[i][1]);
	            // The first matching row wins: the break leaves the match loop, and the index
	            // check below leaves the row loop.
	            while(m.find()) {
	                if (m.group(1).equals(schemaName) && m.group(2).equals(routine.getName()) && m.group(3).equals(numOfParameters)) {
	                	topLevelProcedureIndex = i;
	                	topLevelProcedureFound = true;
	                	topLevelProcedureName = (String)discoveryData[i][1];
	                	break;
	                }
	            }
	            if (topLevelProcedureIndex != -1) break;
	        }
	        
	        // Swap top level procedure information to the first row, if the given name was found 
	        // and the given name wasn't at the top row in the first place
	        if (topLevelProcedureIndex != -1 && topLevelProcedureIndex != 0) {
	        	tempSchemaName = (String) discoveryData[0][0];
	        	tempRoutineSig = (String) discoveryData[0][1];
	        	discoveryData[0][0] = discoveryData[topLevelProcedureIndex][0];
	        	discoveryData[0][1] = discoveryData[topLevelProcedureIndex][1];
	        	discoveryData[topLevelProcedureIndex][0] = tempSchemaName;
	        	discoveryData[topLevelProcedureIndex][1] = tempRoutineSig;
	        }
	        return topLevelProcedureFound;
    	}
        return topLevelProcedureFound;
    }
    
    /**
     * Runs the report on a new thread, which takes over selectedProcs, dbAccess and the exclusive
     * connection and is responsible for releasing that connection. okPressed calls this after the
     * dialog has closed.
     */
    public void genReport() {
        
        Thread thread = new Thread() {
            public void run() {
                if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
                    RoutinesCoreUIPlugin.getTraceManager().entering(this.getClass().getName(), "genReport()"); //$NON-NLS-1$
                }

                
                // When no selection was recorded, nothing runs here and the connection is not
                // touched.
                if (selectedProcs != null) {
                    ResultsViewAPI outputView = ResultsViewAPI.getInstance();
                    ConnectionInfo conn = DatabaseResolver.determineConnectionInfo(routine);
                    OutputViewUtil.getUniqueId(routine, conn);
                    
                    OperationCommand outItem = parentCommand;

                    // Status codes are passed to the results view as they stand: 2 before work
                    // starts, 3 after the report is appended and 6 on an SQL failure.
                    outputView.updateStatus(outItem, 2);
                    
                    Object[][] data = null;
                    
                    SqlScript sqlScript = new SqlScript();
                    // Helper objects are prepared before the shred statement is built. Their
                    // failures are only logged, so a shred call may still fail below.
                    ensureShredProcExists(dbAccess, sqlScript);

                    String sql = sqlScript.getSqlScriptToCreate(9);
                    
                    
                    int[] index = new int[selectedProcs.length];
                    Object[] schemas = new Object[selectedProcs.length];
                    Object[] procedures = new Object[selectedProcs.length];
                    
                    for (int i = 0; i < index.length; i++) {
                        index[i] = i;
                        // Each selection is split on dots into schema and procedure text, so
                        // S1.P(2) gives S1 and P(2).
                        StringTokenizer st = new StringTokenizer(selectedProcs[i].toString(), "."); //$NON-NLS-1$
                        while (st.hasMoreTokens()) {
                            schemas[i] = st.nextToken();
                            procedures[i] = st.nextToken();
                            
                            if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
                                RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "genReport()", //$NON-NLS-1$
                                                                            "schema.procedure{0}.{1}", new Object[] {schemas[i], procedures[i]}); //$NON-NLS-1$
                            }
                        }
                        boolean isRemote = false;
                        // The procedure text is replaced by the specific name looked up by name
                        // and schema; that name is what callShredProc receives.
                        procedures[i] = dbAccess.getSpecificName(isRemote, procedures[i].toString(), schemas[i].toString());

                        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
                            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "genReport()", //$NON-NLS-1$
                                                                        "specific name{0}.{1}", new Object[] {schemas[i], procedures[i]}); //$NON-NLS-1$
                        }
                        
                    }

                    try {
                        // Calls run in selection order with the same statement text. The first SQL
                        // failure skips the remaining calls and the report query.
                        for (int i = 0; i < procedures.length; i++) {
                            dbAccess.callShredProc(sql, schemas[i].toString(), procedures[i].toString(), 0);
                        }
                    } catch (SQLException sqe) {
                        // no report without the profile data of every procedure
                        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqe.getMessage(), sqe);
                        outputView.updateStatus(outItem, 6);
                        // The release must happen here because the return skips the normal release
                        // further down.
                        releaseExclusiveConnection();
                        return;
                    }
                    // Report rows are read before the connection is detached and committed. Row 0
                    // holds the column names that createResultsViewResultSetObject expects.
                    data = dbAccess.getAccessRepData(sqlScript.getSqlScriptForRep(evtData, false));

                    try {
                        // dbAccess is detached first so no later call reuses the released
                        // connection. The release sits in finally, so a failed commit still
                        // returns the connection. The field is cleared afterwards, so
                        // releaseExclusiveConnection then does nothing.
                        dbAccess.setI_dbConn(null);
                        try {
                            exclusiveGenReportConnection.commit();
                        } finally {
                            ConService.releaseConnection(DatabaseResolver.determineConnectionInfo(routine), exclusiveGenReportConnection);
                            exclusiveGenReportConnection = null;
                        }
                        
                    	// The result set is built only after the connection is released; a failed
                    	// commit skips it and sets status 6 instead.
                    	IResultSetObject rs = createResultsViewResultSetObject(data);
                    	outputView.appendResultSet(outItem, rs);

                        outputView.updateStatus(outItem, 3);
                    } catch (SQLException sqe) {
                        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqe.getMessage(), sqe);
                        outputView.updateStatus(outItem, 6);
                    }
                    
                }
                if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
                    RoutinesCoreUIPlugin.getTraceManager().exiting(this.getClass().getName(), "genReport()"); //$NON-NLS-1$
                }
            }
        };

        thread.start();
    }

    
    /**
     * Treats data[0] as the header names, which must be a String[] for the cast, and every later
     * row as values. Every column is typed CHAR with display size 256. With only the header row,
     * no types or rows are set. For example, {{A,B},{1,null}} gives columns A and B and one row
     * holding 1 and an empty string.
     */
    protected IResultSetObject createResultsViewResultSetObject(Object[][] data) {
        ArrayList<IResultSetRow> rows = new ArrayList<IResultSetRow>();
        int[] columnTypes = null;
        int[] columnDisplaySizes = null;
        String[] columnTypeNames = null;
        
        if (data.length > 1) {
            columnTypes = new int[data[0].length];
            columnTypeNames = new String[data[0].length];
            columnDisplaySizes = new int[data[0].length];
            for (int i = 0; i < data[0].length; i++) {
                columnTypes[i] = Types.CHAR;
                columnTypeNames[i] = "CHAR";
                columnDisplaySizes[i] = 256;
            }
            for (int i = 1; i < data.length; i++) {
                rows.add(new ResultSetRow(convertToStringRow(data[i])));
            }
        }
        IResultSetObject rs = new ResultSetObject(rows, (String[])data[0], columnTypes, columnDisplaySizes, columnTypeNames, 0);
        return rs;
    }
    
    /**
     * Builds an array of the same length from each cell's toString value, so {1, X} becomes the
     * strings 1 and X.
     */
    protected String[] convertToStringRow(Object[] objectRow) {
        String[] stringRow = new String[objectRow.length];
        for (int i = 0; i < objectRow.length; i++) {
            if (objectRow[i] != null)
                stringRow[i] = objectRow[i].toString();
            else
                // Replace null with empty string
                stringRow[i] = "";
        }
        return stringRow;
    }
    
	/**
	 * Rebuilds the helper database objects in a fixed order: drop, create, three indexes, another
	 * drop, remote routine creation, then a second drop and create. Each statement runs on its
	 * own, so one failure does not stop the rest. Failed drops are ignored silently and failed
	 * creates are logged.
	 */
	private void ensureShredProcExists(DbAccess dbAccess, SqlScript sqlScript) {
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
			RoutinesCoreUIPlugin.getTraceManager().entering(this.getClass().getName(), "ensureShredProcExists()"); //$NON-NLS-1$
		}
    
    
    // drop shred.proc
    String sql = sqlScript.getSqlScriptToDrop(1);
    
    // A failing drop is swallowed so the create below still runs.
    try{
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
        }
        dbAccess.doSql(sql);
    } catch (SQLException e) {
        // do nothing here...
    }
    
    //create shred.proc
    sql = sqlScript.getSqlScriptToCreate(1);
    
    try{
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
        }
        dbAccess.doSql(sql);
    } catch (SQLException e) {
        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);        
    }
     
    //create index        
    for (int i = 1; i < 4; i++){
	    // Index scripts 1, 2 and 3 run in turn; each failure is logged and the next index is still
	    // tried.
	    sql = sqlScript.getSqlScriptToCreateIndx(i);
	    
	    try{
	        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
	            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
	                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
	        }
	        dbAccess.doSql(sql);
	    } catch (SQLException e) {
	        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	        
	    }
    }
    
    // This drop also ignores failure, and it runs before the remote routines are created.
    sql = sqlScript.getSqlScriptImportToDrop(3);
    
    try{
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
        }
        dbAccess.doSql(sql);
    } catch (SQLException e) {
        // do nothing here...
    } 
    
    sql = sqlScript.getForCreateRemoteRoutines();
    
    try{
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
        }                            
        dbAccess.doSql(sql);
    } catch (SQLException e) {
        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    }
    // The second drop and create pair follows the same pattern as the first: the drop fails
    // silently, the create logs.
    sql = sqlScript.getSqlScriptToDrop(2);
    
    try{
        if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                        "sql before execute = {0}", sql); //$NON-NLS-1$
        }
        dbAccess.doSql(sql);
    } catch (SQLException e) {
        // do nothing here...
    }
    
    sql = sqlScript.getSqlScriptToCreate(2);
    
     try{
         if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
             RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "ensureShredProcExists()", //$NON-NLS-1$
                                                         "sql before execute = {0}", sql); //$NON-NLS-1$
         }
         dbAccess.doSql(sql);
     } catch (SQLException e) {
         RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
     }


	    if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
	        RoutinesCoreUIPlugin.getTraceManager().exiting(this.getClass().getName(), "ensureShredProcExists()"); //$NON-NLS-1$
	    }
	}

    
    
    /**
     * OK is the default button, and both ids are routed through buttonPressed.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);        
        btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }
    
    /**
     * True only after OK was pressed, because cancelDialog starts true.
     */
    public boolean isOK() {
        return !cancelDialog;
    }

    /**
     * cancelDialog and selectedProcs are set before super.buttonPressed, which closes the dialog.
     * close reads cancelDialog to decide whether to release the connection, and getSelection must
     * run while the list widget is still alive.
     */
    protected void buttonPressed(int buttonId) {
        if (buttonId == IDialogConstants.OK_ID) {
            cancelDialog = false;
            selectedProcs = listProcs.getSelection();
            super.buttonPressed(buttonId);
        } else if (buttonId == IDialogConstants.CANCEL_ID) {   
            cancelDialog = true;
            super.buttonPressed(buttonId);
        }
    }
    
  
    /**
     * A combo selection rebuilds the list, which also resets the procedure selection to its
     * default.
     */
    public void widgetSelected(SelectionEvent e) {
        if (e.getSource().equals(btnSelectAllProcs)) {
            listProcs.selectAll();
        } else if (e.getSource().equals(btnClearAllProcs)) {
            listProcs.deselectAll();
        } else if (e.getSource().equals(btnSelectAllCols)) {
            listCols.selectAll();
        } else if (e.getSource().equals(btnClearAllCols)) {
            listCols.deselectAll();
        } else if (e.getSource().equals(cmbSchema)) {
            updateDisplay();
        }
    }

    /**
     * Default selection events, such as pressing Enter, cause no action.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * The dialog closes first, with cancelDialog already false so the connection is kept; then the
     * report thread starts.
     */
    protected void okPressed() {
        super.okPressed();
        genReport();
    }

    /**
     * On OK the connection stays open for genReport to release. On cancel or window close it is
     * released here.
     */
    public boolean close() {
        if (cancelDialog) {
            releaseExclusiveConnection();
        }
        return super.close();
    }

    /**
     * Detaches dbAccess, commits and releases the connection. The release sits in finally, so it
     * happens even when the commit fails. The field is cleared, so a second call does nothing, and
     * commit failures are only logged.
     */
    private void releaseExclusiveConnection() {
        if (dbAccess != null) {
            dbAccess.setI_dbConn(null);
        }
        if (exclusiveGenReportConnection != null) {
            try {
                try {
                    exclusiveGenReportConnection.commit();
                } finally {
                    ConService.releaseConnection(DatabaseResolver.determineConnectionInfo(routine), exclusiveGenReportConnection);
                    exclusiveGenReportConnection = null;
                }
            } catch (SQLException sqe) {
                RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqe.getMessage(), sqe);
            }
        }
    }
    
    
    /**
     * Adds SWT.RESIZE to the shell style before opening, so the user can resize the dialog.
     */
    public int open() {
        setShellStyle(getShellStyle() | SWT.RESIZE);
        return super.open();
    }

}
