/*
 * Lets the user build an ordered list of SQL statements, plus imported XQuery statements, for a
 * new stored procedure, and keeps that list in step with the wizard's statement vector and
 * parameter list. Statements live in parallel stores that share one index: vStmts, vIsParsed,
 * vStmtNames and the items of the list widget. Each add, remove, move or import updates all of
 * them together. parseStatement checks a statement against the connection's shared database, or
 * else against the profile's database definition, rewrites its text and creates routine
 * parameters. The statement count and the result-set choice are written as "nQuery" and
 * "nResultSet" details, which decide whether a hidden "whichQuery" integer parameter exists.
 * Hiding the page, validating it or finishing parses any pending statements and copies the list
 * back into the wizard.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.NamedStatementInfo;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.XQueryStatement;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.dialogs.SpDialogShowAll;
import com.ibm.datatools.routines.ui.wizard.dialogs.SpUdfDialogImportStmt;
import com.ibm.datatools.sqlwizard.SQLWizardEmbedded;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * SP wizard page for entering SQL statements.
 */
public class SpCreatePageSQLStatements
    extends  SpCreatePage
    implements                           // interfaces
    SelectionListener, ModifyListener, ICreatePageSqlStatements
{
    
    
    /**
     * Root composite built in createControl and handed to the wizard through setControl.
     */
    protected Composite           control;
    /**
     * Cast from getWizard() in createControl and in initSQLStatementSettings; nearly every method
     * dereferences it, so one of those two must run first.
     */
    protected SpCreateWizard      wizard;
    protected Procedure           costSP;
    /**
     * Used only inside parseStatement, and only while actualCost is true, for a second
     * createParamsForSQL pass.
     */
    protected RoutineParameterUtil myrpu;
    /**
     * Item i names the statement at vStmts index i; its selection index chooses which statement
     * most buttons and the details text act on.
     */
    protected List                lStmt;
    /**
     * Shows the selected statement's text; edits flow back into vStmts through modifyText.
     */
    protected Text                txtStmtdetails;
    protected Button              btnUp, btnDown;
    protected Button              btnAdd, btnRemove , btnImport, btnShowAll, 
    			  btnSQLAssist, btnParse, btnActualCost;
    /**
     * Read-only choice whose item order fixes the "nResultSet" values: index 0 stores 1, index 1
     * stores 0, index 2 stores 2.
     */
    protected Combo               cbResultset;
    /**
     * When true, parseStatement also runs createParamsForSQL through myrpu after the normal
     * parameter pass.
     */
    protected boolean             actualCost = false;
    
    /**
     * app=Vector[SQLStatement]
     */
    protected Vector<SQLStatement> vStmts; 
    /**
     * Parallel to vStmts. TRUE means parseAllStatements will not parse the entry again: it was
     * parsed, it matches the wizard's initial SQL ignoring case, or a button marked it.
     */
    protected Vector<Boolean>     vIsParsed; 
    /**
     * app=Vector[String[]]
     */
    protected Hashtable<SQLStatement, Vector<String[]>> hResults;               
    /**
     * Read and post-incremented by getCounter, so the first call returns 1.
     */
    protected int                counter         = 1;

    /* needed for dialog check sql */
    protected Connection con = null;
    /**
     * Holds whatever setSqlStmt stores; this class only hands it back through getSqlStmt.
     */
    protected String     sql_stmt = "";
    /**
     * Holds whatever setDbSchema stores; this class only hands it back through getDbSchema.
     */
    protected String     db_schema = "";
    /**
     * app=Vector[String]
     */
    protected Vector<String> vStmtNames;            
    /**
     * Set by initPage and cleared on the first setVisible(true), so connection details are copied
     * into the assist only on the first showing after an init.
     */
    protected boolean            firstTime       = true;
	/**
	 * Maps a statement object to the query model from its last successful parse or SQL Assist run.
	 */
	protected HashMap<SQLStatement,QueryStatement> queryStatements;
	/**
	 * Embedded SQL wizard from the most recent SQL Assist run; replaced on each click.
	 */
	protected SQLWizardEmbedded sqlWizard;

    /***************************************************************************
     * Constructor of the page.
     * 
     * @param name  Page name
     **************************************************************************/
    public SpCreatePageSQLStatements(String name)
    {
        // The collections are created here rather than in createControl, so addStmt and initPage
        // can fill them before any widget exists; addStmt skips the list widget while it is null.
        super(name);
        vStmts = new Vector<SQLStatement>();
        vIsParsed = new Vector<Boolean>();
        hResults = new Hashtable<SQLStatement, Vector<String[]>>();
        vStmtNames = new Vector<String>();
        queryStatements = new HashMap<SQLStatement,QueryStatement>();
    }    
    
    /***************************************************************************
     * Creates the control.
     * 
     * @param arg0 Parent component
     **************************************************************************/
    public void createControl(
        Composite arg0)
    {
        // Every widget below is a child of this composite or of nested composites inside it.
        control = new Composite(arg0, SWT.NONE);
        wizard = (SpCreateWizard)getWizard();
        
        // Links the page to its context-help entry.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_sqlstment");
        
        // set title and description
        setTitle(RoutinesMessages.SQLSTATEMENTPAGE_TITLE);
        setDescription(RoutinesMessages.SQLSTATEMENTPAGE_TITLE_DESC);
        
        // employ seven column grid layout
        GridLayout gridLayout = new GridLayout();
        // Every row below adds up to seven columns: 3+4 labels, then list 2 + button column 1 +
        // text 4, then buttons 2 + (button column) 1 + assist row 4, a full-width spacer, and
        // label 1 + combo 6.
        gridLayout.numColumns = 7;
        control.setLayout(gridLayout);        

        // Statement label        
        GridData gdlblStmt = new GridData();
        // Spans the list's two columns and the up/down column.
        gdlblStmt.horizontalSpan = 3;
        Label lblStmt = new Label(control, SWT.LEFT);
        lblStmt.setText(RoutinesMessages.SQLSTATEMENTPAGE_STMT);
        lblStmt.setLayoutData(gdlblStmt);
        
        // Statement detail label        
        GridData gdlblStmtdet = new GridData();
        // Spans the four columns used by the details text below it.
        gdlblStmtdet.horizontalSpan = 4;
        Label lblStmtdet = new Label(control, SWT.LEFT);
        lblStmtdet.setText(RoutinesMessages.SQLSTATEMENTPAGE_STMT_DETAILS);
        lblStmtdet.setLayoutData(gdlblStmtdet);
        
        // Statements list
        GridData gdlStmt = new GridData();
        // Fixed 170 by 170 hint so the list keeps its size whatever the statement count.
        gdlStmt.widthHint = 170;
        gdlStmt.heightHint   = 170;
        gdlStmt.horizontalSpan = 2;
        gdlStmt.verticalAlignment = GridData.BEGINNING;
        lStmt = new List(control, SWT.BORDER | SWT.V_SCROLL);
        lStmt.setLayoutData(gdlStmt);
        lStmt.addSelectionListener(this);    

        // Composite 2
        GridData gdComp2 = new GridData();
        // Spanning three rows keeps the up/down column beside the text row and both button rows
        // below it.
        gdComp2.verticalSpan = 3;
        gdComp2.verticalAlignment = GridData.BEGINNING;
        gdComp2.horizontalAlignment = GridData.FILL;
        Composite comp2 = new Composite(control, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 1;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        // Btn Up
        GridData gdUp = new GridData();
        gdUp.verticalAlignment = GridData.BEGINNING;
        gdUp.widthHint = 30;
        btnUp = new Button(comp2, SWT.PUSH);
        // The buttons show only an image, so an accessible listener is attached for assistive
        // tools.
        btnUp.getAccessible().addAccessibleListener( SmartAccessibleAdapter.getDefault() );
        btnUp.setLayoutData(gdUp);
        // Loads the plugin image under this key; setButtonImage also frees it when the button is
        // disposed.
        setButtonImage(btnUp, "moveup");
        btnUp.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_MVUP);
        btnUp.addSelectionListener(this);
        
        // Btn Down
        GridData gdDown = new GridData();
        gdDown.verticalAlignment = GridData.BEGINNING;
        gdDown.widthHint = 30;
        btnDown = new Button(comp2, SWT.PUSH);
        btnDown.getAccessible().addAccessibleListener( SmartAccessibleAdapter.getDefault() );
        btnDown.setLayoutData(gdDown);
        setButtonImage(btnDown, "movedown");
        btnDown.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_DOWN);
        btnDown.addSelectionListener(this);
        
        // text statement detail
        GridData gdtxtStmtdetails = new GridData();
        gdtxtStmtdetails.horizontalSpan = 4;
        gdtxtStmtdetails.grabExcessHorizontalSpace = true;
        gdtxtStmtdetails.heightHint = 170;
        gdtxtStmtdetails.horizontalAlignment = GridData.FILL;
        gdtxtStmtdetails.verticalAlignment = GridData.BEGINNING;
        
        // Wrapped, scrollable text; the modify listener is what keeps vStmts in step with typing.
        txtStmtdetails = new Text(control, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        txtStmtdetails.setLayoutData(gdtxtStmtdetails);        
        txtStmtdetails.addModifyListener(this);        
        
        // Composite 3
        GridData gdComp3 = new GridData();
        // Two-by-two block of equal-width buttons: Add/Remove on the first row, Import/Show all on
        // the second.
        gdComp3.horizontalSpan = 2;
        gdComp3.verticalSpan = 2;
        gdComp3.verticalAlignment = GridData.BEGINNING;
        gdComp3.horizontalAlignment = GridData.FILL;
        Composite comp3 = new Composite(control, SWT.NONE);
        comp3.setLayoutData(gdComp3);        
        GridLayout glComp3 = new GridLayout();
        glComp3.numColumns = 2;
        glComp3.makeColumnsEqualWidth = true;
        glComp3.marginHeight = 0;
        glComp3.marginWidth = 0;
        comp3.setLayout(glComp3);
                

        // button add
        GridData gdbtnAdd = new GridData();
        gdbtnAdd.horizontalAlignment = GridData.FILL;
        btnAdd = new Button(comp3, SWT.PUSH);
        btnAdd.setText(RoutinesMessages.MQ_COLUMN_PAGE_ADD);
        btnAdd.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_ADD);
        btnAdd.setLayoutData(gdbtnAdd);
        btnAdd.addSelectionListener(this);        

        // button remove
        GridData gdbtnRemove = new GridData();
        gdbtnRemove.horizontalAlignment = GridData.FILL;
        btnRemove = new Button(comp3, SWT.NONE);
        btnRemove.setText(RoutinesMessages.MQ_COLUMN_PAGE_REMOVE);
        btnRemove.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_REMOVE);
        btnRemove.setLayoutData(gdbtnRemove);
        btnRemove.addSelectionListener(this);        

        // button Import
        GridData gdbtnImport = new GridData();
        gdbtnImport.horizontalAlignment = GridData.FILL;
        btnImport = new Button(comp3, SWT.NONE);
        btnImport.setText(RoutinesMessages.SQLSTATEMENTPAGE_BTN_IMPORT);
        btnImport.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_IMPORT);
        btnImport.setLayoutData(gdbtnImport);
        btnImport.addSelectionListener(this);        
        
        // button Show all
        GridData gdbtnShowAll = new GridData();
        gdbtnShowAll.horizontalAlignment = GridData.FILL;
        btnShowAll = new Button(comp3, SWT.NONE);
        btnShowAll.setText(RoutinesMessages.SQLSTATEMENTPAGE_BTN_SHOWALL);
        btnShowAll.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_SHOWALL);
        btnShowAll.setLayoutData(gdbtnShowAll);
        btnShowAll.addSelectionListener(this);        
        
        //Assist and parse buttons
        // Composite 4
        GridData gdComp4 = new GridData();
        // Four-column row under the details text holding the Assist and Parse buttons.
        gdComp4.horizontalSpan = 4;
        gdComp4.verticalAlignment = GridData.BEGINNING;
        gdComp4.horizontalAlignment = GridData.FILL;
        Composite comp4 = new Composite(control, SWT.NONE);
        comp4.setLayoutData(gdComp4);
        GridLayout glComp4 = new GridLayout();
        glComp4.numColumns = 4;
        glComp4.marginHeight = 0;
        glComp4.marginWidth = 0;
        comp4.setLayout(glComp4);
        
        // button SQLAssist
        GridData gdbtnSQLAssist = new GridData();
        gdbtnSQLAssist.horizontalAlignment = GridData.FILL;
        btnSQLAssist = new Button(comp4, SWT.NONE);
        btnSQLAssist.setText(RoutinesMessages.SP_CREATE_SQLASSIST_BUTTON);
        btnSQLAssist.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_SQLA);       
        btnSQLAssist.setLayoutData(gdbtnSQLAssist);
        btnSQLAssist.addSelectionListener(this);        

        // button Parse
        GridData gdbtnParse = new GridData();
        gdbtnParse.horizontalAlignment = GridData.FILL;
        btnParse = new Button(comp4, SWT.NONE);
        btnParse.setText(RoutinesMessages.SQLSTATEMENTPAGE_PARSE);
        btnParse.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_PARSE);
        btnParse.setLayoutData(gdbtnParse);
        btnParse.addSelectionListener(this);        
        

        // spacer 2
        GridData gdlblSpacer2 = new GridData();
        // Empty label across all seven columns, used only as vertical space before the result-set
        // row.
        gdlblSpacer2.horizontalSpan = 7;
        Label lblSpacer2 = new Label(control, SWT.NONE);
        lblSpacer2.setLayoutData(gdlblSpacer2);

        // Resultset
        GridData gdlblResultset = new GridData();
        Label lblResultset = new Label(control, SWT.LEFT);
        lblResultset.setText(RoutinesMessages.SQLSTATEMENTPAGE_RESULTSET);
        lblResultset.setLayoutData(gdlblResultset);
        
        GridData gdcmbResultset = new GridData();
        gdcmbResultset.horizontalSpan = 6;
        gdcmbResultset.horizontalAlignment = GridData.FILL;
        gdcmbResultset.grabExcessHorizontalSpace = true;
        // Read-only, so only the three added items can be chosen; widgetSelected maps their
        // indexes to "nResultSet".
        cbResultset = new Combo(control, SWT.DROP_DOWN | SWT.READ_ONLY);
        cbResultset.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_ONE);
        cbResultset.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_NONE);
        cbResultset.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_MULTIPLE);
        // Starts on item 0, which matches the value 1 stored just below.
        cbResultset.setText(cbResultset.getItem(0));
        cbResultset.setLayoutData(gdcmbResultset);
        cbResultset.addSelectionListener(this);        
        
        // Stored before initPage because addStmt calls setNumberofQueries, which reads
        // "nResultSet" as soon as two statements exist.
        wizard.getAssist().putDetail("nResultSet", new Integer(1));        
        
        // initPage loads the wizard's statements; showStmt(0) then selects the first, or clears
        // the text when there is none.
        initPage();
                
        showStmt(0);
        setControl(control);        
        // validatePage runs refreshStatements, so building the page can already parse pending
        // statements and show a parse warning.
        setPageComplete(validatePage());        
        
    }
    
    /***************************************************************************
     * Initializes the page variables based on the values already populated in 
     * the wizard object.
     * 
     **************************************************************************/
    private void initPage() {
        
        // Re-arms the one-time connection copy done in setVisible.
        firstTime  = true;
        
        // All parallel stores are emptied together so their indexes stay aligned; the list is
        // guarded because it may not exist yet or may be disposed.
        vStmts.clear();
        vIsParsed.clear();
        vStmtNames.clear();        
        hResults.clear();
        if (lStmt!=null && !lStmt.isDisposed())lStmt.removeAll();
        
        // This is the wizard's own Vector; setStatements later writes the edited list back into
        // this same object.
        Vector<SQLStatement> v = wizard.getSqlStatements();    
        
        if (!v.isEmpty() && vStmts.isEmpty()) {            
            for (int i = 0; i < v.size(); i++) {
                // Passing i - 1 as the selection puts each entry at position i: i=0 gives -1,
                // which goes to slot 0 of the empty list; i=1 gives 0, which goes to slot 1; and
                // so on, keeping the wizard's order.
                addStmt(determineNextStmtName(),v.get(i).getDML(), i-1);
            }

            // The first entry counts as parsed when its text equals the wizard's initial SQL,
            // ignoring case.
            if (!v.isEmpty() && v.get(0).getDML().equalsIgnoreCase(wizard.getInitSQL())){
                vIsParsed.set(0, new Boolean(true));
            }
            return;
            
        }
    }

    /**
     * Refetches the wizard and reloads from its statement vector, which discards page edits not
     * yet copied back by setStatements.
     */
    public void initSQLStatementSettings(){
        wizard = (SpCreateWizard)getWizard();
        initPage();        
    }

    /***************************************************************************
     * Sets previous parsing status for all statements
     * 
     * @param  status parsing status
     **************************************************************************/
    public void updateParseStatus(boolean status){

        // XQuery entries keep their flag; an entry equal to the initial SQL is always set TRUE
        // whatever status is passed, and every other entry takes status.
        for (int i=0; i<vIsParsed.size(); i++){
            
        	if (vStmts.get(i) instanceof XQueryStatement){
            	continue;
            }
        	
            if (vStmts.get(i).getDML().equalsIgnoreCase(wizard.getInitSQL())){               
                vIsParsed.set(i, new Boolean(true));
            }else {                
                vIsParsed.set(i, new Boolean(status));
            }
        }
    }

    /***************************************************************************
     * SelectionListener.widgetSelected
     * 
     * @param arg0 SelectionEvent
     **************************************************************************/
    public void widgetSelected(
        SelectionEvent arg0)
         {
    	// Each click starts with no stale error or info message.
    	clearMessages();
        // All buttons, the list and the combo share this one listener, so the event source picks
        // the action.
        if (arg0.getSource().equals(lStmt))
        {
            // showStmt loads the chosen statement into the text and resets the button states.
            showStmt(lStmt.getSelectionIndex());
            lStmt.setFocus();
        }
        else if (arg0.getSource().equals(btnUp))
        {
            // The Up button is enabled only for a selection of at least 1 with two or more items,
            // so selectedIndex - 1 is always a valid slot here.
            int selectedIndex = lStmt.getSelectionIndex();
            // The selected statement is copied one slot above itself, then the original, now
            // shifted to selectedIndex + 1, is removed. The list widget is changed the same way so
            // both stay aligned. vIsParsed and vStmtNames are reordered the same way.
            vStmts.insertElementAt(vStmts.get(selectedIndex), selectedIndex-1);                    
            vStmts.remove(selectedIndex + 1);
            vIsParsed.insertElementAt(vIsParsed.get(selectedIndex), selectedIndex-1);
            vIsParsed.remove(selectedIndex + 1);
            vStmtNames.insertElementAt(vStmtNames.get(selectedIndex), selectedIndex-1);
            vStmtNames.remove(selectedIndex + 1);
            
            lStmt.add(lStmt.getItem(selectedIndex), selectedIndex - 1);
            lStmt.remove(selectedIndex + 1);
            // Reselects the moved entry at its new position.
            showStmt(selectedIndex - 1);
        }
        else if (arg0.getSource().equals(btnDown))
        {
            // Down is enabled only when the selection is not the last item, so selectedIndex + 2
            // is at most the size. With [A,B,C] and B selected, inserting at 3 gives [A,B,C,B] and
            // removing index 1 gives [A,C,B].
            int selectedIndex = lStmt.getSelectionIndex();
            vStmts.insertElementAt(vStmts.get(selectedIndex), selectedIndex+2);
            vStmts.remove(selectedIndex);
            vIsParsed.insertElementAt(vIsParsed.get(selectedIndex), selectedIndex+2);
            vIsParsed.remove(selectedIndex);
            vStmtNames.insertElementAt(vStmtNames.get(selectedIndex), selectedIndex+2);
            vStmtNames.remove(selectedIndex);

            // The list widget is changed the same way, keeping its items aligned with the vectors.
            lStmt.add(lStmt.getItem(selectedIndex), selectedIndex + 2);
            lStmt.remove(selectedIndex);
            // The moved entry now sits one slot lower.
            showStmt(selectedIndex + 1);
        }
        else if (arg0.getSource().equals(cbResultset))
        {
            // Combo item 0 stores 1, item 1 stores 0 and item 2 stores 2; the same Integer values
            // are read back in setNumberofQueries.
            if (cbResultset.getSelectionIndex() == 0)
            	wizard.getAssist().putDetail("nResultSet", new Integer(1));                
            if (cbResultset.getSelectionIndex() == 1)
            	wizard.getAssist().putDetail("nResultSet", new Integer(0));                
            if (cbResultset.getSelectionIndex() == 2)
            	wizard.getAssist().putDetail("nResultSet", new Integer(2));                

            // True only with two or more statements ("nQuery" 2) and a result-set choice other
            // than multiple; for example, three statements with item 0 give true, and the hidden
            // parameter is added.
            boolean createmsp = (((Integer)wizard.getAssist().getDetail("nQuery")).intValue() == 2) && 
            (((Integer)wizard.getAssist().getDetail("nResultSet")).intValue() != 2);  
            
            changeMultiStatementParameter(createmsp);
        }
        else if (arg0.getSource().equals(btnAdd))
        {      
        	int index;
            // The first statement starts as the wizard's initial SQL; later ones start empty, and
            // showStmt shows them with the insert-text prompt.
            if (vStmts.isEmpty()){
                index = addStmt(determineNextStmtName(),wizard.getInitSQL(), lStmt.getSelectionIndex());
            }else{
                index = addStmt(determineNextStmtName(),"", lStmt.getSelectionIndex());
            }

            showStmt(index);
            
            // A lone statement here is the one that got the initial SQL, so it is marked parsed.
            if (vStmts.size() == 1){
                vIsParsed.set(index, new Boolean(true));
            }
        }
        else if (arg0.getSource().equals(btnRemove))
        {
            removeStmt();
        }
        else if (arg0.getSource().equals(btnImport))
        {
            // After OK, the dialog's vSqlStmts and vXQueries lists hold the chosen statements.
            SpUdfDialogImportStmt dlgImport = new SpUdfDialogImportStmt(btnImport, wizard.getProject(), true);

            if (dlgImport.open() == Dialog.OK)
            {
                
            	int index = 0;
                int x;
                // Turns false when any imported SQL statement reports a parse error; sb gathers
                // "name\nerror\n" blocks for one combined warning.
                boolean result = true;
                StringBuffer sb = new StringBuffer();

                // Read once; when it is null, imported statements are added but left unparsed.
                IConnectionProfile profile = wizard.getAssist().getConnectionProfile();

                for (int i = 0; i < dlgImport.vSqlStmts.size(); i++){

                    NamedStatementInfo stmt = (NamedStatementInfo) dlgImport.vSqlStmts.get(i);
                    String stmtName = stmt.getName();

                    // Renames on clash with a growing suffix: if "Q" and "Q_1" are already listed,
                    // x=1 gives "Q_1", which is taken, then x=2 gives "Q_2", which is free, so
                    // "Q_2" is used.
                    x = 0;
                    StringBuffer nameSb = new StringBuffer();
                    while (lStmt.indexOf(stmtName) > -1){
                        nameSb.append(stmtName).append('_').append(++x);
                        if (lStmt.indexOf(nameSb.toString()) == -1){
                            stmtName = nameSb.toString();
                        }
                        nameSb.setLength(0);
                    }

                    // Imported SQL statements are parsed only when a connection profile exists.
                    index = addStmt(stmtName, stmt.getText(), lStmt.getSelectionIndex());
                    if (profile != null ){
                        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
                        // Output is false, so no dialog opens per statement; errors are collected
                        // for the single warning shown after the loop.
                        String strErrMsg = parseStatement(vStmts.get(index), dbDef, wizard.getParameters(), wizard.getAssist().getNewSP(), false);
                        if  (strErrMsg != null &&  strErrMsg.length()>0){
                            sb.append(stmtName).append('\n').append(strErrMsg).append('\n');
                            result = false;
                        }

                        showStmt(index);

                        // Flagged parsed even when the parse failed, so parseAllStatements does
                        // not report the same statement again.
                        vIsParsed.set(index, new Boolean(true));
                    }
                }
                // XQuery entries are added after the SQL ones; importXQuery skips any whose name
                // is already listed instead of renaming it.
                java.util.List<XQueryStatement> xList = dlgImport.vXQueries;
                int xIndex = importXQuery(xList);
                 if (xIndex > -1){
                     showStmt(xIndex);
                }
                if  (!result){
                    // One warning lists every failing statement by name.
                    RoutinesUtility.showParseWarning(sb.toString());
                }
            }
        }
        else if (arg0.getSource().equals(btnShowAll))
        {
            // Builds "[name]" headers followed by each statement's text; index walks the list
            // items in step with the iterator, which relies on the stores sharing one order.
            StringBuffer sb = new StringBuffer();
            int index = 0;
            Iterator<SQLStatement> it = vStmts.iterator();
            while(it.hasNext()){
                sb.append("[").append(lStmt.getItem(index)).append("]\n\n");
            	Object obj = it.next();
            	if ( obj instanceof XQueryStatement){
            		XQueryStatement xStmt = (XQueryStatement) obj;
                    sb.append(xStmt.getQueryText());
            		// XQuery text is followed by two platform line separators, SQL text by two
            		// "\n".
            		sb.append(System.getProperty("line.separator"));
            		sb.append(System.getProperty("line.separator"));
            	}else{
            		SQLStatement stmt = (SQLStatement)obj;
            		sb.append(stmt.getDML()).append("\n\n");
            	}            
                index++;
            }

            SpDialogShowAll dShowAll = new SpDialogShowAll(btnShowAll, sb.toString());
            dShowAll.open();
        }
        else if (arg0.getSource().equals(btnSQLAssist))
        {
            // get selected statement
            int index = lStmt.getSelectionIndex();
            SQLStatement stmt = vStmts.get(index);
            String sqlStatement = stmt.getDML();
			Procedure sp = wizard.getAssist().getNewSP();
           // invoke SQL assist with selected statement      
        	sqlWizard = new SQLWizardEmbedded(true, false, wizard.getProject());
            
        	// The assist is set to keep schema names and to disallow manual editing before the
        	// dialog opens.
        	SQLWizardPagesAssist sqlist = sqlWizard.getAssist();
        	WizardDialog dialog = new WizardDialog(getShell(), sqlWizard);
        	sqlist.setOmitSchema(false);
        	sqlist.setManualEdit(false);
        	// A JFace WizardDialog blocks in open(), so the cancel check below runs after the user
        	// closes it.
        	dialog.open();
            
        	if (!sqlWizard.isWizardCanceled()){
        		// take resultset and update statement      
        		QueryStatement sqlStatObj = sqlist.getSQLModel();
        		// The generated SQL replaces the selected statement's text, and its model is kept
        		// in queryStatements.
        		sqlStatement = sqlStatObj.getSQL();
        		SQLStatement refSQLStmt = null;
        		if (!vStmts.isEmpty()){
    				refSQLStmt = vStmts.get(lStmt.getSelectionIndex()); 	
        			
        		}
        		// Only reached when the list was empty: a blank statement is added to receive the
        		// generated SQL.
        		if (refSQLStmt==null){
        			index = addStmt(determineNextStmtName(),"", lStmt.getSelectionIndex());
    				refSQLStmt = vStmts.get(index); 		
        			showStmt(index);
        		}
        		
    			refSQLStmt.setDML(sqlStatement);
    			queryStatements.put(refSQLStmt, sqlStatObj);    			

    			RoutineParameterUtil rpu = wizard.getParameters();
    			// Parameters are derived from the generated query model for this statement and
    			// added to the wizard's parameter list.
    			rpu.createParamsForSQL(getConnection(), sqlStatObj, sp, refSQLStmt);
                
    			// The model's SQL is read again after createParamsForSQL and copied into the
    			// statement only when it differs.
    			String qstmt = sqlStatObj.getSQL();
    			if (!qstmt.equals(refSQLStmt.getDML())){
    				refSQLStmt.setDML(qstmt);
    		    }
    			showStmt(lStmt.getSelectionIndex());	
        	}
        }
        else if (arg0.getSource().equals(btnParse))
        {
            // get selected statement
            int index = lStmt.getSelectionIndex();
            SQLStatement stmt = vStmts.get(index);
            
            String strErrMsg = null;
            IConnectionProfile profile = wizard.getAssist().getConnectionProfile();

            // The initial SQL text and a missing profile both skip parsing, leaving strErrMsg
            // null, which counts as success below.
            if (profile != null && !vStmts.get(index).getDML().equalsIgnoreCase(wizard.getInitSQL())){
                DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);              
                strErrMsg = parseStatement(stmt, dbDef, wizard.getParameters(), wizard.getAssist().getNewSP(), true);
            }
            // Marked parsed whether or not an error came back, so a later refresh does not parse
            // it again.
            vIsParsed.set(index, Boolean.TRUE);
            showStmt(index);
            
            // On success the statement's name fills the message, both in an info dialog and in the
            // page message line.
            if  (strErrMsg == null || strErrMsg.length()==0){
            	Object[] subs = new Object[]
    		    {vStmtNames.get(index)};
            	MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
            		Messages.datatools_sqlwizard_statementPage_operationvalid,
            		RoutinesMessages.bind(RoutinesMessages.SQLSTATEMENTPAGE_PARSE_SUCCESS_NAMED, subs));
            	setMessage(RoutinesMessages.bind(RoutinesMessages.SQLSTATEMENTPAGE_PARSE_SUCCESS_NAMED, subs));
            }            
            // The page is set complete here even when parsing failed; the error text is only shown
            // as the page message.
            setPageComplete(true);
            if  (strErrMsg != null && strErrMsg.length()>0){
                setMessage(strErrMsg);
            }    
        }
    }
    
 
    /***************************************************************************
     * SelectionListener.widgetDefaultSelected
     * 
     * @param arg0 SelectionEvent
     **************************************************************************/
    public void widgetDefaultSelected(SelectionEvent arg0)
    {
    }

    /**
     * Creates a new image for each button and disposes it with the button, so its lifetime matches
     * the widget.
     */
    private void setButtonImage(Button button, String key)
    {
        final Image image = RoutinesPlugin.getDefault().getImageDescriptor(key).createImage();
        button.setImage(image);
        button.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                image.dispose();
            }
        });
    }
    
    /**************************************************************************
     * Adds a new XQuery statement to the list.
     * @param queryList - a list of XQuery statement
     * @return index of the last added statement, -1 if none was added
     *************************************************************************/
    protected int importXQuery(java.util.List<XQueryStatement> queryList){

    	// Returns the slot of the last inserted entry, or -1 for a null or empty list or when
    	// every name is already listed.
    	int index = -1;
    	
    	if (queryList==null || queryList.isEmpty())
    		return index;

		for (int i = 0; i < queryList.size(); i++) {
			XQueryStatement xStatement = queryList.get(i);

			// Entries whose name is already listed are skipped, not renamed.
			if (lStmt.indexOf(xStatement.getQueryName()) == -1) {
				// Same placement rule as addStmt: after the selection, or at the end with no
				// selection, or at 0 for an empty list.
				int selectedIndex = lStmt.getSelectionIndex();
				if (selectedIndex == -1) {
					if (vStmts.isEmpty()) {
						index = 0;
					} else {
						// With no selection, the new entry goes to the end of the list, and its
						// name to the same position.
						index = vStmts.size();

					}
				} else {
					index = selectedIndex + 1;
				}
				((Vector) vStmts).add(index, xStatement);			
				vStmtNames.add(index, xStatement.getQueryName());

				// The query text is compared with the initial SQL ignoring case to set the parsed
				// flag.
				if (xStatement.getQueryText().equalsIgnoreCase(
						wizard.getInitSQL())) {
					vIsParsed.add(index, Boolean.TRUE);
				} else {
					vIsParsed.add(index, Boolean.FALSE);
				}

				if (lStmt != null) {
					lStmt.add(xStatement.getQueryName(), index);
				}
				// Recomputes "nQuery" and the hidden parameter after each added entry.
				setNumberofQueries();
			}
		}

    	return index;
    }
    
    /***************************************************************************
     * ModifyListener.modifyText
     * 
     * @param e ModifyEvent
     **************************************************************************/    
    public void modifyText(ModifyEvent e)
    {
        // Only edits to the details text matter; the text is tied to whichever list item is
        // selected.
        if (e.widget == txtStmtdetails)
        {
        	clearMessages();
            int i = lStmt.getSelectionIndex();
            if (i > -1) {
            	
            	Object obj = vStmts.get(i);

            	// XQuery entries are shown but their text is never written back from the field.
            	if ( obj instanceof XQueryStatement){
            		return;
            	}            	
 
            	// The old text is kept so that setText with unchanged content, such as showStmt
            	// reloading it, does not clear the parsed flag.
            	String oldText = vStmts.get(i).getDML();
                vStmts.get(i).setDML(txtStmtdetails.getText());
                // Text equal to the initial SQL, ignoring case, counts as parsed; any other real
                // change marks it for parsing again.
                if (txtStmtdetails.getText().equalsIgnoreCase(wizard.getInitSQL())){
                    vIsParsed.set(i, Boolean.TRUE);
                }else{
                    if (!oldText.equals(txtStmtdetails.getText())){
                        vIsParsed.set(i, Boolean.FALSE);
                    }
                }
            }
        }
    }
    
    /***************************************************************************
     * Sets the visible status of the page.
     * 
     * @param x Visible status
     **************************************************************************/
    public void setVisible(boolean x)
    {
        if (x)
        {
            // On the first showing after initPage, a connected profile's connection info and the
            // profile itself are pushed into the assist.
            if (firstTime)
            {
                IConnectionProfile profile = wizard.getAssist().getConnectionProfile();

                if (ConnectionProfileUtility.isConnected(profile)){
                    ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
                    if (coninfo!=null){
                        wizard.getAssist().setDbConnection(coninfo);
                    }
                    wizard.getAssist().setConnectionProfile(profile);
                }
            }
            firstTime = false;
            
            // Button states follow the list's current selection and item count.
            setButtonStatus(lStmt.getSelectionIndex(), lStmt.getItemCount());
            // Rebuilds the list items from vStmtNames when the list is empty, then selects the
            // first statement if any exists.
            if (lStmt.getItemCount() == 0)
            {
                for (int i = 0; i < vStmtNames.size(); i++)
                    lStmt.add(vStmtNames.get(i), i);
                if (!vStmts.isEmpty())
                    showStmt(0);
            }
        }
        else  
        {
            // Leaving the page parses pending statements and copies them back; the result is not
            // checked, so the page still hides after a parse warning.
            refreshStatements();
        }
        super.setVisible(x);
    }

    /**************************************************************************
     * refresh all statements.
     *************************************************************************/
    protected boolean refreshStatements (){            
        // On any parse error the wizard's statement vector and the parameters table are left as
        // they were.
        if (!parseAllStatements())
            return false;

        /* Make sure the parameters page is updated.  This is necessary      */
        /* so when this page is changed, the parameter page shows the        */
        /* correct information.                                              */

        if (wizard.getParametersPage().isCurrent())
            wizard.getParametersPage().paramGUI.getTable().refresh();

        setStatements();   
        
        return true;
    }
    
    /***************************************************************************
     * Returns the next wizard page.
     * 
     * @return Next wizard page
     **************************************************************************/    
    public IWizardPage getNextPage()
    {
        return super.getNextPage();
    }
    
    /***************************************************************************
     * Returns the next sequenced number.
     * 
     * @return Sequence number
     **************************************************************************/    
    public int getCounter()
    {
        // Post-increment: returns the current value, then advances it.
        return counter++;
    }    
    
    /** No visual explain runs beside the stored procedure wizard: nothing to close. */
    public void closeVisualExplain() {
    }

    /***************************************************************************
     * Returns DB connection.
     * 
     * @return DBConnection
     **************************************************************************/   
    
    @Override
    public ConnectionInfo getConnection()
    {
    	// The connection comes from the wizard's assist; it can be null, which parseStatement
    	// handles by parsing against the definition.
    	return wizard.getAssist().getDbConnection();
    }
        
    /***************************************************************************
     * Retrieves all host variables.
     * 
     * @return Vector that contains all host variables
     **************************************************************************/  
    protected Vector<String> getHostVars(QueryStatement queryStatement)
    {
    	// Collects the name of each variable that getAllVariablesInQueryStatement returns for the
    	// upper-cased variable stem, in the order returned.
    	Vector<String> vHostVars = new Vector<String>();
    	String varStem = RoutineParameterUtil.getVarStem().toUpperCase();
    	java.util.List<ValueExpressionVariable> expVars = 
        	RoutineParameterUtil.getAllVariablesInQueryStatement(queryStatement, true, varStem);
		Iterator<ValueExpressionVariable> vi = expVars.iterator();
		while (vi.hasNext()) {
    		ValueExpressionVariable vev = vi.next();
    		vHostVars.add(vev.getName());
    	}

        return vHostVars;
    }
    
    /***************************************************************************
     * Called by the Wizard to ensure that the page complete status is met
     * before the wizard is finished.
     * @return True if all stmts correct
     **************************************************************************/
    public boolean finishSQLStatements()
    {
        // The wizard gets the statements only when every pending statement parses without error.
        if (parseAllStatements()){ 
            setStatements();
            return true;
        }else {
            return false;
        }
    }
    
    /***************************************************************************
     * Updates Statements in the Wizard.
     **************************************************************************/
    private void setStatements()
    {
        // Copies in place into the wizard's own Vector so holders of that reference see the new
        // list; skipped when Vector.equals already finds the same elements in the same order.
        Vector<SQLStatement> vec1 = null;
        
        if (wizard!=null) vec1 = wizard.getSqlStatements();
        
        if (vec1!=null && !vec1.equals(vStmts)){
            vec1.clear();
            Iterator<SQLStatement> it = vStmts.iterator();
            while(it.hasNext()){
            	vec1.add(it.next());
            }
        }

    }

    /**
     * Parses each pending SQL statement without dialogs and shows one combined warning; returns
     * false if any parse reported an error.
     */
    private boolean parseAllStatements(){
    	
        IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
    	boolean result = true;

        StringBuffer sb = new StringBuffer();
        for (int i=0; i < vIsParsed.size(); i++){
        	
        	// XQuery entries are never parsed here.
        	if (vStmts.get(i) instanceof XQueryStatement){
        		continue;
        	}
        	
            // The initial SQL is marked parsed so it never reaches the parser.
            if (vStmts.get(i).getDML().equalsIgnoreCase(wizard.getInitSQL())){               
                vIsParsed.set(i, Boolean.TRUE);
            }
            
            // Parsing needs a profile, a FALSE flag and non-empty text; with no profile the method
            // returns true without parsing anything.
            if (profile != null && !vIsParsed.get(i).booleanValue() && 
            	vStmts.get(i).getDML() != null && vStmts.get(i).getDML().length()>0){
            	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);              
                String strErrMsg = "";
            	strErrMsg = parseStatement(vStmts.get(i), dbDef, 
            			wizard.getParameters(), wizard.getAssist().getNewSP(), false);
                // Set TRUE even on error, so a later call skips it: the first refresh shows the
                // warning and returns false, and the next call returns true for that statement.
                vIsParsed.set(i, Boolean.TRUE);

                if  (strErrMsg != null &&  strErrMsg.length()>0){
                    // Each failure adds "name\nerror\n\n" to the warning text.
                    sb.append(vStmtNames.get(i)).append('\n').append(strErrMsg).append("\n\n");
                    result = false;
                }
            }
        }

        if  (!result){
            RoutinesUtility.showParseWarning(sb.toString());
        }
        return result;
    }
    
    
    /***************************************************************************
     * Adds a new statement to the list.
     * 
     * @param name         Statement name
     * @param stmt         Statement text
     * @param selectedIndex index to insert after in the list
     **************************************************************************/
    protected int addStmt(String name, String stmt, int selectedIndex)
    {
        // Returns the slot where the statement landed, which callers pass to showStmt.
        SQLStatement sqls = new SQLStatement(stmt);
        int index;

        // Insertion rule: with a selection, the new item goes right after it. With no selection it
        // goes to 0 for an empty list, otherwise to the end of the list.
        // The name is inserted at the same position.
        if (selectedIndex == -1){
            if (vStmts.isEmpty()){
                index = 0;
            }else{
                index = vStmts.size();
            }
        }else{
           index = selectedIndex + 1;
        }

        vStmts.add(index,sqls);
        vStmtNames.add(index, name);
      
        // Text equal to the initial SQL, ignoring case, starts as parsed; anything else starts
        // unparsed.
        if (stmt.equalsIgnoreCase(wizard.getInitSQL())){
            vIsParsed.add(index,new Boolean(true));            
        }else{
            vIsParsed.add(index,new Boolean(false));
        }

        // The list is skipped while it is null, so statements can be loaded before createControl.
        if (lStmt != null) lStmt.add(name, index);
        // Each statement gets an empty result vector keyed by its object.
        hResults.put(sqls, new Vector<String[]>());
        // Keeps "nQuery" and the hidden parameter in step with the new count.
        setNumberofQueries();

        return index;
    }
    
    /***************************************************************************
     * Creates a standard name for a new statement that is not yet in the list.
     * e.g. 'Statement 3'
     * @return Name
     **************************************************************************/
    private String determineNextStmtName()
    {
        // Returns the smallest positive suffix not yet used: with names prefix1 and prefix3, i=1
        // is taken, i=2 is free, so prefix2 is returned. Only vStmtNames is checked.
        int i = 1;
        
        while (vStmtNames.indexOf(RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM + i) != -1)
            i++;
        return RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM + i; 
    }

    /***************************************************************************
     * Removes the current statement.
     **************************************************************************/
    protected void removeStmt()
    {
        // Does nothing when nothing is selected.
        int index = lStmt.getSelectionIndex();

        if (index > -1)
        {
            hResults.remove(vStmts.get(index));
            
            // Only statements flagged parsed have their parameters removed from the wizard's list.
            if (vIsParsed.get(index).booleanValue())
                wizard.getParameters().deleteParamsForSQL(vStmts.get(index));

            vStmts.remove(index);
            vIsParsed.remove(index);
            vStmtNames.remove(index);
            lStmt.remove(index);
            
            // Every remaining statement flagged parsed is parsed again without dialogs so its
            // parameters are rebuilt; errors from these runs are discarded.
            IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);    
            for (int i=0; i < vIsParsed.size(); i++){
                
                if (profile != null && (vIsParsed.get(i)).booleanValue()){
                    parseStatement(vStmts.get(i), dbDef, wizard.getParameters(), wizard.getAssist().getNewSP(), false);
                }
            }
            // Updates "nQuery" and the hidden parameter for the smaller count.
            setNumberofQueries();

            // Selects the first remaining statement; with none left, showStmt clears the text and
            // disables the selection buttons whatever index it gets.
            if (!vStmts.isEmpty()){
                showStmt(0);
            }else{
                showStmt(index-1);
            }
        }
    }
    
    /***************************************************************************
     * Displays a statement in the text field.
     * 
     * @param index Index of the statement
     **************************************************************************/
    public void showStmt(int index)
    {
        // Does nothing until createControl has built the text widget.
        if (txtStmtdetails != null)
        {
            // Any index out of range, including -1, clears the text and leaves the list selection
            // as it was.
            if (index > -1 && index < vStmts.size())
            {
                lStmt.select(index);
                Object obj = vStmts.get(index);
            	if ( !(obj instanceof XQueryStatement)){ 
            		
            		// The check is an identity test against the empty literal; when it matches,
            		// the prompt is shown fully selected so typing replaces it.
            		if (vStmts.get(index).getDML()=="")
            		{	
            			txtStmtdetails.setText(RoutinesMessages.SQLSTATEMENTPAGE_INSERTTEXT);
            			txtStmtdetails.selectAll();
            		}
            		else
            		{
            			txtStmtdetails.setText(vStmts.get(index).getDML());
            		}
            	}else{
            		XQueryStatement xStmt = (XQueryStatement)obj;
            		// XQuery entries show their query text; modifyText ignores edits to it.
            		txtStmtdetails.setText(xStmt.getQueryText());
            	}
            }
            else
            {
                txtStmtdetails.setText("");
            }
            // Buttons are recomputed against the statement count after every display change.
            setButtonStatus(index, vStmts.size());
            txtStmtdetails.setFocus();
        }
    }
    
    /***************************************************************************
     * Sets button status of all buttons.
     * 
     * @param selectedIndex Index of the currently selected statement
     * @param count         Number of members in the queries list
     **************************************************************************/
    private void setButtonStatus(int selectedIndex, int count)
    {
        // With count 3, index 0 enables Down only, index 2 enables Up only, and index 1 enables
        // both; Remove needs a selection and Show all needs at least one item.
        if (selectedIndex >= 1 && count >= 2){
            btnUp.setEnabled(true);
        }else{
            btnUp.setEnabled(false);
        }
        if ((selectedIndex != count - 1)&& (selectedIndex != -1 ) && (count >= 2)){
            btnDown.setEnabled(true);
        }else{
            btnDown.setEnabled(false);
        }
        if ((selectedIndex >= 0) && (count != 0)){
            btnRemove.setEnabled(true);
        }else{
            btnRemove.setEnabled(false);
        }
        if (count == 0){
            btnShowAll.setEnabled(false);
        }else{
            btnShowAll.setEnabled(true);
        }       
        
        IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
        // SQL Assist needs both a selection and a connected or offline profile; Parse needs only a
        // selection.
        boolean connectedOrOffline = 
        	ConnectionProfileUtility.isConnected(profile) ||
        	ConnectionProfileUtility.isWorkingOffline(profile);
        
        btnSQLAssist.setEnabled(selectedIndex>-1 && connectedOrOffline);
        
        btnParse.setEnabled(selectedIndex>-1);
        
        // btnActualCost is touched only when non-null, and this method only ever disables it: when
        // offline with a selection, or when nothing is selected or the profile is not connected.
        if (selectedIndex>-1 && ConnectionProfileUtility.isWorkingOffline(profile)){
            if (btnActualCost !=null )btnActualCost.setEnabled(false);
        }else{
            if (selectedIndex<0 || !ConnectionProfileUtility.isConnected(profile)){
                if (btnActualCost !=null )btnActualCost.setEnabled(false);
            }

            
        }
    }
        
    /***************************************************************************
     * Placeholder parse for a plain statement text; always returns an empty
     * string.
     * 
     * @param stmt   Statement text
     * @param rpu    Parameter list
     * @param rl     Routine object
     * @param output True to show dialogs
     * 
     * @return         Empty string
     **************************************************************************/
    protected String parseStatement(String stmt, RoutineParameterUtil rpu, 
    		DB2Routine rl, boolean output)
    {
    	// This overload ignores every argument and returns the empty string.
    	return "";
    }
    
    
    /***************************************************************************
     * Parses a statement and fills the parameters list.
     * 
     * @param stmt   SQLStatement
     * @param dbDef  Database definition used when no shared database exists
     * @param rpu    Parameter list
     * @param rl     Routine object
     * @param output True to show error dialogs
     * 
     * @return         String with errormessage, null if no error occurs
     **************************************************************************/    
    protected String 
    parseStatement(SQLStatement stmt, DatabaseDefinition dbDef, 
    		RoutineParameterUtil rpu, Routine rl, boolean output)
    {
    	// A null definition returns the empty string, which every caller treats as no error.
    	if (dbDef==null)
    		return "";
    	
    	QueryStatement queryStatement = null;
    	
    	/* myError will be used to return a meaningful error message, and it*/
    	/* will be set to the first error message found in the list of      */
    	/* semantic errors.                                                 */
    	
    	String myError = null;
    	
        IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
    	
        try {

        	// The project's current schema is used, falling back to the profile's default schema
        	// when it is null or blank.
        	String curSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(wizard.getProject());
    		if (curSchema == null || curSchema.trim().length() == 0) {
    			curSchema = ModelUtil.getDefaultSchema(profile);
    		}
    		boolean generateSchema = ProjectHelper.isGenerateSchema(wizard
    				.getProject());
    		com.ibm.db.parsers.sql.query.SQLQueryParseResult parseResult;
    		
    		Database rdb = null;
    		// The connection's shared database model is preferred; the database definition is used
    		// only when there is no connection or no shared database.
    		ConnectionInfo conInfo = getConnection();
    		if (conInfo !=null){
    			rdb = conInfo.getSharedDatabase();
    		}                

    		if (rdb != null){
    			parseResult = ParameterUtil.getSQLParseResult(stmt.getDML(), rdb, 
					generateSchema, curSchema, true);
    		}else {
    			parseResult = ParameterUtil.getSQLParseResult(stmt.getDML(), dbDef, 
					generateSchema, curSchema, true);
    		}
    		if (parseResult != null) {
    			// The model is stored even when errors follow, so queryStatements may hold a model
    			// for a statement that failed.
    			queryStatement = parseResult.getQueryStatement();
    			if (queryStatement != null) {
					queryStatements.put(stmt, queryStatement);
				}
    			java.util.List<SQLParseErrorInfo> semanticErrors = parseResult.getErrorList();

    			if (semanticErrors!= null && !semanticErrors.isEmpty()){
    				String pluginId = SQLWizardPlugin.getPlugin().getBundle().getSymbolicName();

    				Iterator<SQLParseErrorInfo> errorIt = semanticErrors.iterator();
    				while (errorIt
    						.hasNext()) {
    					SQLParseErrorInfo errorInfo = (SQLParseErrorInfo) errorIt.next();
    					myError = errorInfo.getParserErrorMessage();
    					int severity;
    					// The pattern accepts digit-only codes with at least one non-zero digit:
    					// "42" or "0100" give INFO, while "000", "" or "ABC" give ERROR.
    					if (errorInfo.getErrorCode() != null && errorInfo.getErrorCode().matches("[0-9]*[1-9][0-9]*")) { //$NON-NLS-1$
    						severity = IStatus.INFO;
    					} else {
    						severity = IStatus.ERROR;
    					}
    					// When the list's first element is non-null the loop stops after one pass,
    					// leaving myError as that first message.
    					if (semanticErrors.get(0) != null) break;
    				}
    				
    				// Only the Parse button passes output true; other callers just receive the
    				// message.
    				if (output){
	    				Status status = new Status(IStatus.ERROR, 
	    							pluginId,
									0,
									myError, null);
	    				ErrorDialog.openError(Display.getCurrent().getActiveShell(),
	    						Messages.datatools_sqlwizard_statementPage_operationfailed,
	    						Messages.datatools_sqlwizard_statementPage_parseerror,
	    						status);
    				}
    				
    				// With errors, the method returns before the text is rewritten and before any
    				// parameters are created.
    				return myError;	
    			}
            }else{
            	// A null parse result sets the generic message and falls through; queryStatement
            	// stays null, so that message is returned at the end.
            	myError = RoutinesCoreMessages.PARSER_UNABLE_TO_PARSE;
            }          
            
    	} catch (Exception ex) {
    		/* Exceptions during parsing are reported with their detail.       */

    		String errMsg = RoutinesMessages._ERROR_PARSE;
    		// Exceptions are returned as their toString text, and the dialog opens only when
    		// output is true.
    		String pluginId = RoutinesPlugin.getUniqueIdentifier();
    		Status status = new Status(IStatus.ERROR, 
    				pluginId,
    				0,
    				ex.toString(), null);

    		if (output){
	    		ErrorDialog.openError(Display.getCurrent().getActiveShell(),
	                    RoutinesMessages._UI_OPERATIONFAILED,
						errMsg,
						status);
    		}
    		
    		return ex.toString();

    	}
    	
    	if (queryStatement!=null){
    		
			// On success the statement text becomes the model's SQL with comments stripped, before
			// parameters are derived from the model.
			stmt.setDML(StatementHelper.getSQLWithoutComments(queryStatement));
    		
    		rpu.createParamsForSQL(profile, queryStatement, rl, stmt);
    		
    		// The model's SQL is compared after parameter creation; when it differs it replaces
    		// the text and the selected statement is redrawn.
    		String qsql = queryStatement.getSQL();
    		if (!qsql.equals(stmt.getDML())){
    			stmt.setDML(qsql);
                showStmt(lStmt.getSelectionIndex());
            }

    		
            if (actualCost) {
            	//	check on actual cost
        			
            	myrpu.createParamsForSQL(profile, queryStatement, rl, stmt);

        		qsql = queryStatement.getSQL();
        		if (!qsql.equals(stmt.getDML())){

        			stmt.setDML(qsql);
                    showStmt(lStmt.getSelectionIndex());
                }
            }
    	}
    	// Null here means the parse produced a model and reported no errors.
    	return myError;
    }
    
    /***************************************************************************
     * Sets the number of queries.
     **************************************************************************/
    private void setNumberofQueries()
    {
        // Counts collapse to 0, 1 or 2, where 2 means two or more: five statements store 2.
        if (vStmts.isEmpty()){
        	wizard.getAssist().putDetail("nQuery", new Integer(0));
        }else{
            if (vStmts.size() == 1){
            	wizard.getAssist().putDetail("nQuery", new Integer(1));
            }else{
            	wizard.getAssist().putDetail("nQuery", new Integer(2));
            }
        }

        // Same rule as the combo handler, so the hidden parameter follows both the count and the
        // result-set choice.
        boolean createmsp = (((Integer)wizard.getAssist().getDetail("nQuery")).intValue() == 2) && 
        (((Integer)wizard.getAssist().getDetail("nResultSet")).intValue() != 2);
          
        changeMultiStatementParameter(createmsp);
    }
    
    /***************************************************************************
     * Validates the page.
     * 
     * @return True if page valid.
     **************************************************************************/
    public boolean validatePage()
    {
    	// Validation parses pending statements and copies them to the wizard, so it can show a
    	// warning dialog.
    	return refreshStatements();
    }
    
    /***************************************************************************
     * Return true if page is complete.
     * 
     * @return True if page is complete
     **************************************************************************/
    public boolean isPageComplete(){
    	// Each call can parse pending statements and show the warning; only after that succeeds
    	// does the superclass flag decide.
    	if (refreshStatements()){
    		if ( super.isPageComplete()){
    			return true;
    		}else{
    			return false;
    		}
    	}else
    		return false;
    }
    
    /******************************************************************
     * Is current page  ?
     * 
     * @return boolean   True if current page
     ******************************************************************/    
    public boolean isCurrent(){
        return isCurrentPage();
    }
    
    /* called when #queries or #resultsets changes */
    protected void changeMultiStatementParameter(boolean create) {

    	// Removes every parameter named "whichQuery", then re-adds it when create is true, so at
    	// most one set of these hidden parameters is present.
    	RoutineParameterUtil paramUtil = wizard.getParameters();
        Iterator<RoutineParameter> iter = paramUtil.iterator();
        /* Remove first, then add below. This is to make sure no junk,        */
        /* such as multiple "whichQuery" parameters, get set into the        */
        /* parameters list. Nor should the specially named parameters get    */
        /* left in, even though they are hidden from the user.               */
        
        /* After each removal the iteration is restarted with a fresh        */
        /* iterator.                                                         */
        
        while(iter.hasNext()) {
        	RoutineParameter param = (RoutineParameter)iter.next();
        	// The names are compared with ==, an identity test; parameters created below get their
        	// name from the same string literal.
        	if(param.getSqlName() == getWhichQueryParamName()) {
        		paramUtil.remove(param);
                // A fresh iterator after each removal avoids iterating over a list that has just
                // changed.
                iter = paramUtil.iterator();
        	}
        }         
            

        // One hidden parameter is added for each valid type whose JDBC type is INTEGER and whose
        // SQL name is "integer", ignoring case.
        if (create && paramUtil.getValidParmTypes() != null) {
            Iterator<ParameterType> iter1 = paramUtil.getValidParmTypes().iterator();               
        	while (iter1.hasNext())
            {
                ParameterType pt = iter1.next();
                if (pt.getJdbcType() == Types.INTEGER &&
                    pt.getSqlTypeName().compareToIgnoreCase("integer")==0 ) {
                     
                	IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
                	DatabaseDefinition dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile); 
                	RoutineParameter rp = new RoutineParameter(dbDefinition);
                    // The user can neither edit nor remove it, and it takes mode 0.
                    rp.setChangable(false);
                    rp.setRemoveable(false);
                    rp.setDatatype(pt);
                    rp.setSqlName(getWhichQueryParamName());
                    rp.setMode(0);
                    paramUtil.addElement(rp);
                }
            }
        }

    }
    
    /**
     * Name shared by the removal test and the parameter creation above.
     */
    protected String getWhichQueryParamName() {
    	String result = "";
    	result = "whichQuery";
    	return result;
    }
    
    /**
     * Empties all parallel stores and the list only when statements exist; "nQuery" and the
     * wizard's vector are not updated here.
     */
    public void cleanStmts(){
        if(!vStmts.isEmpty()){
            vStmts.removeAllElements();
            vIsParsed.removeAllElements();
            hResults.clear();
            vStmtNames.removeAllElements();

            if (lStmt != null) lStmt.removeAll();
        }
    }
    
    /**************************************************************************
     * clears all messages
     *************************************************************************/
    protected void clearMessages(){
        // Each message is cleared only when it is set.
        if (  getErrorMessage()!= null){
            setErrorMessage(null);
        }
        if (getMessage()!= null){
            setMessage(null);
        }
    }
    
    /* Getters for SQL Assist */
    
    public ConnectionInfo getConnectionInfo(){
        // Connection info is read fresh from the assist's profile on every call rather than
        // cached.
        IConnectionProfile profile = wizard.getAssist().getConnectionProfile();    	
    	ConnectionInfo myCon = ConnectionProfileUtility.getConnectionInfo(profile, false);
    	return myCon;    	
    }

    
    public IConnectionProfile getConnectionProfile() {
        // Returns the profile currently held by the wizard's assist, which may be null.
        IConnectionProfile profile = wizard.getAssist().getConnectionProfile();
        return profile;
    }
	
	/**
	 * Returns the project associated with this instantiation of SQL Assist
	 * @return the wizard's project
	 */
	public IProject getProject(){
		// Returns the wizard's project, which parseStatement also uses for the schema settings.
		return wizard.getProject();
	}
	
	/** returns if database is a 390 or at least zOS platform */
    public boolean is390()
    {
    	// Delegates to the wizard's assist.
    	return wizard.getAssist().is390();
    }
    
    /**
     * SQL Assist calls this method to set the actual connection
     */
    public void setDbConnection(ConnectionInfo info){
		// Stores the connection in the assist, where getConnection and parseStatement read it.
		wizard.getAssist().setDbConnection(info);
    }
    
    /* methods for the SQL Parsing button */
    public void setDbSchema(String name)
    {
        // Only stores the name for getDbSchema; nothing else here reads it.
        db_schema = name;
    }
    
    public void setSqlStmt(String stmt)
    {
        sql_stmt = stmt;
    }
    public void setCon(Connection sharedConnection) {
		// Only stores the connection for getCon; parsing here uses the assist's ConnectionInfo
		// instead.
		con = sharedConnection;
		}
    
    public Connection getCon() {
		return con;
	}

    public String getDbSchema()
    {
        return db_schema;
    }
    
    public String getSqlStmt()
    {
        return sql_stmt;
    }
    
}
