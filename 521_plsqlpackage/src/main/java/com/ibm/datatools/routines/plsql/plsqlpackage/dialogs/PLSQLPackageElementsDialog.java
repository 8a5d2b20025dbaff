/*
 * Shows a dialog that lists the routines of a package and lets the user pick one for a delete,
 * run, debug or other task. The task value chosen at construction drives the title, label, OK
 * button text and table layout. For run or debug, procedures and functions go into two separate
 * tables. For any other task, every routine goes into one table. Each table row is added together
 * with an entry in spList or udfList, so a row index is also an index into its list. selectedIndex
 * and udfSelectedIndex track the chosen row, and the getters expose them to callers after the
 * dialog closes.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.dialogs;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Presents the procedures and functions of a package and lets the user
 * select one of them
 * 
 *  
 */
public class PLSQLPackageElementsDialog extends TrayDialog implements SelectionListener {

    public static final int TASK_OTHER = 0;

    public static final int TASK_DELETE = 1;

    public static final int TASK_RUN = 2;

    public static final int TASK_DEBUG = 3;

    /**
     * One of the TASK_ constants. A value that matches none of them is handled like TASK_OTHER in
     * every branch.
     */
    protected int task;

    /**
     * Supplies the title name, qualified with its schema name when that is known.
     */
    protected Routine plsqlPackage;

    /**
     * May be null, in which case every table stays empty.
     */
    protected Collection<Routine> routineList;

    private Table table = null;

    /**
     * Created only for TASK_RUN and TASK_DEBUG. widgetSelected uses null here to tell the
     * one-table layout from the two-table layout.
     */
    private Table udfTable = null;

    /**
     * Row index in the main table, or -1 when no row is chosen there. In the two-table layout it
     * is -1 while a function row is chosen.
     */
    private int selectedIndex = -1;

    private int udfSelectedIndex = -1;

    /**
     * Routines in the same order as the rows of the main table, so getSP(getSelectedIndex())
     * returns the chosen routine.
     */
    private ArrayList<Routine> spList;

    /**
     * Functions in the same order as the rows of udfTable. It is filled only in the run and debug
     * layout.
     */
    private ArrayList<Routine> udfList;

    // task could be TASK_OTHER, TASK_DELETE, TASK_RUN,
    // TASK_DEBUG

    /**
     * Constructs a new PLSQLPackageElementsDialog.
     * 
     * @param shell
     * @param task
     * @param pkg
     * @param routines
     * @param isRoutineList not used
     */
    public PLSQLPackageElementsDialog(Shell shell, int task, OraclePackage pkg,
            Collection<Routine> routines, boolean isRoutineList) {
        this(shell, task, (Routine) pkg, routines, isRoutineList);
    }

    /**
     * Construct dialog.
     * 
     * @param shell
     * @param task
     * @param pkg
     * @param routines
     * @param isRoutineList not used
     */
    public PLSQLPackageElementsDialog(Shell shell, int task, Routine pkg,
            Collection<Routine> routines, boolean isRoutineList) {
        super(shell);

        this.task = task;
        this.plsqlPackage = pkg;
        this.routineList = routines;

        this.spList = new ArrayList<Routine>();
        this.udfList = new ArrayList<Routine>();

    }

    /**
     * @see Window#isResizable()
     */
    protected boolean isResizable() {
        return true;
    }

    /**
     * @return OK text
     */
    protected String getOKText() {

        String buttonText = null;

        // Any task other than delete, run or debug gets the OTHER text.
        if (task == TASK_DELETE) {
            buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DELETE;
        } else if (this.task == TASK_RUN) {
            buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_RUN;
        } else if (this.task == TASK_DEBUG) {
            buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DEBUG;
        } else {
            buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_OTHER;
        }

        return buttonText;
    }

    /**
     * @see Dialog#createDialogArea(Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        composite.setLayoutData(data);

        Label label = new Label(composite, SWT.NONE);
        
        // task could be TASK_OTHER, TASK_DELETE, TASK_RUN,
        // TASK_DEBUG
        String labelText = ""; //$NON-NLS-1$
        // Stays empty outside run and debug, where no second label is created.
        String labelTextUDF = ""; //$NON-NLS-1$

        if (this.task == TASK_DELETE) {
            labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DELETE;
        } else if (this.task == TASK_RUN || this.task == TASK_DEBUG) {
            if (this.task == TASK_RUN) {
                labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_SP;
                labelTextUDF = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_UDF;

                // Run and debug each attach their own help context to the dialog area. Delete and
                // other attach none.
                PlatformUI
                        .getWorkbench()
                        .getHelpSystem()
                        .setHelp(
                                composite,
                                "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsRun"); //$NON-NLS-1$

            } else {
                labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_SP;
                labelTextUDF = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_UDF;

                PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
                        "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsDebug"); //$NON-NLS-1$

            }

        } else {
            labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_OTHER;
        }

        label.setText(labelText);

        this.table = new Table(composite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
        table.setHeaderVisible(false);
        data = new GridData(GridData.FILL, GridData.FILL, true, true);
        data.heightHint = 100;
        data.widthHint = 300;
        this.table.setLayoutData(data);

        TableColumn nameColumn = new TableColumn(table, SWT.NULL);
        nameColumn.setWidth(300);

        table.addSelectionListener(this);

        // Run and debug split the routines across two tables: procedures above, functions below.
        // The procedure table must be filled first, because populateTableWithUDF then clears its
        // selection whenever functions exist.
        if (this.task == PLSQLPackageElementsDialog.TASK_RUN || this.task == PLSQLPackageElementsDialog.TASK_DEBUG )
        {
        	this.populateTableWithProcedure(table);
        	
        	Label labelUDF = new Label(composite, SWT.NONE);
        	labelUDF.setText(labelTextUDF);
        	
        	this.udfTable = new Table(composite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
            udfTable.setHeaderVisible(false);
            data = new GridData(GridData.FILL, GridData.FILL, true, true);
            data.heightHint = 100;
            data.widthHint = 300;
            this.udfTable.setLayoutData(data);
            
            nameColumn = new TableColumn(udfTable, SWT.NULL);
            nameColumn.setWidth(300);

            udfTable.addSelectionListener(this);
            this.populateTableWithUDF(udfTable);
            
        }
        else
        {
        	// Delete and other list procedures and functions together, in the collection's order.
        	this.populateTable(table);
        }

        return composite;
    }

    /**
     * @see Window#configureShell(Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        String titleTask = null;

        if (this.task == PLSQLPackageElementsDialog.TASK_DELETE) {
            titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DELETE;
        } else if (this.task == PLSQLPackageElementsDialog.TASK_RUN) {
            titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_RUN;
        } else if (this.task == PLSQLPackageElementsDialog.TASK_DEBUG) {
            titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DEBUG;
        } else {
            titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_OTHER;
        }
        
        String name = this.plsqlPackage.getName();
        
        // The name is qualified only when both the schema and its name are non-null. For example,
        // package P in schema S gives "S.P", and P with no schema gives "P".
        if ( this.plsqlPackage.getSchema() != null && this.plsqlPackage.getSchema().getName() != null)
        {
        	name = new StringBuilder(this.plsqlPackage.getSchema().getName()).append('.').append(name).toString();
        }

        newShell.setText(PLSQLMessages.bind(PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE, titleTask,
                name));
    }

    /**
     * @see Dialog#createButtonsForButtonBar(Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        Button okButton = super.getButton(OK);
        okButton.setText(this.getOKText());

        Button cancelButton = super.getButton(CANCEL);
        cancelButton.setText(PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_CANCEL);
    }

    /**
     * Populates the given table with the user defined functions contained in the package
     */
    private void populateTableWithUDF(Table table) {
    	
    	// If the package has at least one function, the first function row wins the initial
    	// selection. For example, with 2 procedures and 1 function, procedure row 0 is first
    	// selected, then this step sets udfSelectedIndex to 0 and selectedIndex to -1, and clears
    	// the procedure table.
    	this.populateTable(table, false);
    	
        if (table.getItemCount() > 0) {
            table.select(0);
            this.udfSelectedIndex = 0;
            this.selectedIndex = -1;
            this.table.deselectAll();
        }
        // Widens the single column to fit the longest signature text. This runs even when the
        // table is empty.
        table.getColumn(0).pack();
    }
    
    /**
     * Populates the table with all stored procedures and functions of the package
     */
    private void populateTable(Table table) {

    	// Every routine is added to spList, functions included, so getSP serves as the lookup for
    	// this one-table layout.
    	this.populateTableWithRoutines(table);       

        // Preselects the first row so that OK starts out with a valid choice.
        if (table.getItemCount() > 0) {
            table.select(0);
            this.selectedIndex = 0;
        }
        table.getColumn(0).pack();
    }

    /**
     * Populates the table with the stored procedures of the package
     */
    private void populateTableWithProcedure(Table table) {
    	// populate table with stored procedures
    	this.populateTable(table, true);       

        if (table.getItemCount() > 0) {
            table.select(0);
            // Forgets any function choice, since the procedure table now holds the selection.
            this.udfSelectedIndex = -1;
            this.selectedIndex = 0;
        }
        table.getColumn(0).pack();
    }
    
    /**
     * Populate a table with either stored procedures or functions or a combination of both.
     */
    private void populateTableWithRoutines(Table table) {
        if (this.routineList == null) {
            return;
        }
        Iterator<Routine> i = this.routineList.iterator();
        while (i.hasNext()) {
        	
        	Routine routine = i.next();
        	this.spList.add(routine);
        	
            // A routine counts as a function whenever it is not an OraclePackageProcedure. That
            // case is cast to Function below.
            boolean isProcedure = routine instanceof OraclePackageProcedure;
            TableItem row;
            row = new TableItem(table, SWT.NULL);
            row.setData(routine);
            row.setImage(getImage(isProcedure));
            // The row text is the name followed by the parameter type names in brackets. For
            // example, a procedure with two parameters shows "p (NUMBER, VARCHAR2) " and one with
            // none shows "p () ", each with a trailing space.
            StringBuffer sb = new StringBuffer(routine.getName());
            sb.append(" ("); //$NON-NLS-1$
            Iterator<Parameter> it = routine.getParameters().iterator();
            while (it.hasNext()) {
                Parameter param = it.next();
                sb.append(param.getDataType().getName());
                if (it.hasNext())
                    sb.append(", "); //$NON-NLS-1$
            }
            sb.append(") "); //$NON-NLS-1$

            // Functions get their return type appended,
            // e.g. addNumbers (INTEGER, INTEGER) RETURN INTEGER
            if (!isProcedure) {
                sb.append("RETURN").append(' '); //$NON-NLS-1$
                sb.append(((Function) routine).getReturnScalar().getDataType()
                        .getName());
            }

            row.setText(sb.toString());
        }
    }

    /**
     * @param isProcedure
     * @return image
     */
    private Image getImage(boolean isProcedure) {
        // Picks the procedure or function icon by file name and loads it through the shared image
        // registry.
        StringBuffer result = new StringBuffer(
                "com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
        if (isProcedure)
            result.append("pl_sql_sp.gif"); //$NON-NLS-1$
        else
            result.append("pl_sql_udf.gif"); //$NON-NLS-1$
        return RoutineResourceLoader.INSTANCE
                .queryImageFromRegistry(result.toString());
    }

    /**
     * @see SelectionListener#widgetSelected(SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {

    	// In the one-table layout, OK is enabled exactly when a row is selected.
    	if ( this.udfTable == null )
    	{
    		this.selectedIndex = this.table.getSelectionIndex();
    		super.getButton(OK).setEnabled(this.selectedIndex > -1);
            return;
    	}
    	
        // SWT keeps the selections of the two tables independent, so both may report a row at
        // once. The stored indices show which table the user just clicked.
        int tmpSPSelected = this.table.getSelectionIndex();
        int tmpUDFSelected = this.udfTable.getSelectionIndex();

        // Trace: with selectedIndex -1 and udfSelectedIndex 0, clicking procedure row 1 gives
        // tmpSPSelected 1 and tmpUDFSelected 0. Since 1 differs from -1, the function selection is
        // cleared and selectedIndex becomes 1. If neither index changed, both stored values stay
        // as they were.
        if (tmpSPSelected != -1 && tmpUDFSelected != -1) {
        	// we have a previous selected row and a new selected row
        	// check if they are in the same table
        	
        	if ( tmpSPSelected != this.selectedIndex )
        	{ // a new row is selected in the SP table 
        		this.udfSelectedIndex = -1;
        		this.udfTable.deselectAll();
        		
        		this.selectedIndex = this.table.getSelectionIndex();
        		
        	} else if ( tmpUDFSelected != this.udfSelectedIndex )
        	{ // a new row is selected in the UDF table
        		this.udfSelectedIndex = this.udfTable.getSelectionIndex();
        	
        		this.selectedIndex = -1;
        		this.table.deselectAll();
        	}
        	
        } else {
        	
        	// At most one table has a selection here, so copying both indices keeps the unselected
        	// side at -1.
        	this.udfSelectedIndex = this.udfTable.getSelectionIndex();
        	this.selectedIndex = this.table.getSelectionIndex();
        }
        
        // OK stays enabled while either table holds a chosen row.
        if ( this.udfSelectedIndex == -1 && this.selectedIndex == -1)
        {
        	// no row is selected
        	super.getButton(OK).setEnabled(false);
        } else {
        	// at least one row is selected
        	super.getButton(OK).setEnabled(true);
        }
    }

    /**
     * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }


    /**
     * @return selectedIndex
     */
    public int getSelectedIndex() {
        // Returns -1 when nothing is chosen in the main table, including when a function is chosen
        // in the run and debug layout.
        return selectedIndex;
    }
    
    /**
     * Adds only the routines whose kind matches procs, since procs true keeps procedures and false
     * keeps functions. Each added routine goes both into spList or udfList and into a new row,
     * keeping list and row indices aligned.
     */
    private void populateTable(Table table, boolean procs) {
    	if (this.routineList == null) {
            return;
        }
        Iterator<Routine> i = this.routineList.iterator();
        while (i.hasNext()) {
        	
        	Routine routine = i.next();
        	
            boolean isProcedure = routine instanceof OraclePackageProcedure;
            
            if (  procs && isProcedure || !procs && !isProcedure )
            {
            	
            	if ( procs && isProcedure )
            	{
            		this.spList.add(routine);
            		
            	} else {
            		this.udfList.add(routine);
            	}
            	
            	TableItem row;
                row = new TableItem(table, SWT.NULL);
                row.setData(routine);
                row.setImage(getImage(isProcedure));
                StringBuffer sb = new StringBuffer(routine.getName());
                sb.append(" ("); //$NON-NLS-1$
                Iterator<Parameter> it = routine.getParameters().iterator();
                while (it.hasNext()) {
                    Parameter param = it.next();
                    sb.append(param.getDataType().getName());
                    if (it.hasNext())
                        sb.append(", "); //$NON-NLS-1$
                }
                sb.append(") "); //$NON-NLS-1$

                // Functions get their return type appended,
                // e.g. addNumbers (INTEGER, INTEGER) RETURN INTEGER
                if (!isProcedure) {
                    sb.append("RETURN").append(' '); //$NON-NLS-1$
                    sb.append(((Function) routine).getReturnScalar().getDataType()
                            .getName());
                }

                row.setText(sb.toString());
            }
        }
    }
    
    public int getUDFSelectionIndex()
    {
    	// Returns -1 unless a function row is chosen in the run and debug layout.
    	return this.udfSelectedIndex;
    }

    public Routine getSP( int num )
    {
    	// num must be a valid index into spList, for example getSelectedIndex() when that is not
    	// -1. ArrayList.get throws IndexOutOfBoundsException for -1.
    	return this.spList.get(num);
    }
    
    public Routine getUDF( int num )
    {
    	// num must be a valid index into udfList, for example getUDFSelectionIndex() when that is
    	// not -1.
    	return this.udfList.get(num);
    }
}
