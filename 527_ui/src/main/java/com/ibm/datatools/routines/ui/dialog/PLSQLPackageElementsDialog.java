/*
 * Lists the procedures and functions of a PL/SQL package so the user can pick one for a task such
 * as delete, run or debug. For run and debug it builds two tables, procedures above and functions
 * below; for delete and other tasks it builds a single table of all routines. Each populate method
 * adds rows in the order of the routine collection and appends the same routines to spList or
 * udfList, so a row index is also an index into that list. The selection listener keeps at most
 * one table selected and enables OK only while a row is selected. After the dialog closes, callers
 * read getSelectedIndex or getUDFSelectionIndex and pass the value to getSP or getUDF.
 */
package com.ibm.datatools.routines.ui.dialog;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.IDialogConstants;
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
 * This dialog displays all of the stored procedures and user-defined functions
 * in an Oracle PL/SQL Package.
 * 
 * <p>
 * It is used to pick a package element for a task such as run, debug or delete. 
 *
 */
public class PLSQLPackageElementsDialog extends TrayDialog implements SelectionListener {
	/**
	 * Task codes pick the labels, titles, help context and table layout; any other value is
	 * treated like TASK_OTHER.
	 */
	public static final int TASK_OTHER = 0;
	public static final int TASK_DELETE = 1;
	public static final int TASK_RUN = 2;
	public static final int TASK_DEBUG = 3;
	
	protected int task;
	
	protected Routine plsqlPackage;
	
	protected Collection<Routine> routineList;
	
	private Table table = null;
	
	private Table udfTable = null;
	
	/**
	 * The selected row of the procedure table, or of the one table in single-table mode; -1 means
	 * none.
	 */
	private int selectedIndex = -1;
	
	/**
	 * The selected row of the function table; it stays -1 in single-table mode.
	 */
	private int udfSelectedIndex = -1;
	
	/**
	 * In single-table mode this holds every routine, functions included, in row order; in
	 * two-table mode it holds only procedures.
	 */
	private ArrayList<Routine> spList;
	
	private ArrayList<Routine> udfList;
	
	/**
	 * Constructor.
	 * 
	 * @param shell the SWT shell.
	 * @param task the task being done.
	 * @param pkg the Oracle PL/SQL package.
	 * @see #TASK_OTHER
	 * @see #TASK_DELETE
	 * @see #TASK_RUN
	 * @see #TASK_DEBUG
	 */
	public PLSQLPackageElementsDialog(Shell shell, int task, OraclePackage pkg, Collection<Routine> routines, boolean isRoutineList) {
		this(shell, task, (Routine) pkg, routines, isRoutineList);
	}
	
	public PLSQLPackageElementsDialog(Shell shell, int task, Routine pkg, Collection<Routine> routines, boolean isRoutineList) {
		super(shell);
		this.task = task;
		this.plsqlPackage = pkg;
		this.routineList = routines;
		// Both lists start empty and are filled only as the tables are populated.
		spList = new ArrayList<Routine>();
		udfList = new ArrayList<Routine>();
	}

	protected boolean isResizable() {
		return true;
	}

	/**
	 * Returns the phrase to use for the "ok" button.
	 * 
	 * @return the phrase to use for the "ok" button.
	 */
	protected String getOKText(){
		String buttonText = null;
		// Any task other than delete, run or debug gets the generic OK text.
		if (task == TASK_DELETE){
			buttonText = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DELETE;
		}
		else if (task == TASK_RUN){
			buttonText = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_RUN;
		}
		else if (task == TASK_DEBUG){
			buttonText = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DEBUG;
		}
		else{
			buttonText = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_OTHER;
		}
		
		return buttonText;
	}

	/**
	 * Create the content of the dialog.
	 * 
	 * @param parent the <code>Composite</code>
	 * @return the <code>Control</code>
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			
			GridLayout layout = new GridLayout();
			composite.setLayout(layout);
			GridData data = new GridData();
			data.grabExcessHorizontalSpace = true;
			data.grabExcessVerticalSpace = true;
			data.horizontalAlignment = GridData.FILL;
			data.verticalAlignment = GridData.FILL;
			composite.setLayoutData(data);
			
			Label label = new Label(composite, SWT.NONE);
			String labelText = "";
			// Set only for run and debug, the only tasks that show the function table.
			String labelTextUDF = ""; //$NON-NLS-1$
			if (task == TASK_DELETE){
				labelText = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_DELETE;
			}
			else if (task == TASK_RUN){
				labelText = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_SP;
				labelTextUDF = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_UDF;				
				// Attaches a help context id for this task to the dialog area.
				PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsRun"); //$NON-NLS-1$
			}
			else if (task == TASK_DEBUG){
				labelText = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_SP;
				labelTextUDF = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_UDF;
				PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsDebug"); //$NON-NLS-1$
			}
			else {
				labelText = RoutinesMessages.PLSQL_ELEMENTS_TITLE_TASK_OTHER;
			}
			label.setText(labelText);
			
			table = new Table(composite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
			table.setHeaderVisible(false);
			data = new GridData(SWT.FILL, SWT.FILL, true, true);
			data.heightHint = 100;
			data.widthHint = 300;
			table.setLayoutData(data);
			TableColumn nameColumn = new TableColumn(table, SWT.NONE);
			nameColumn.setWidth(300);
			
			table.addSelectionListener(this);
			
			// Procedures are populated before functions. populateTableWithUDF then moves the first
			// selection to the function table when that table has rows.
			if (task == TASK_RUN || task == TASK_DEBUG){
				populateTableWithProcedure(table);
				Label labelUDF = new Label(composite, SWT.NONE);
				labelUDF.setText(labelTextUDF);
				udfTable = new Table(composite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
				udfTable.setHeaderVisible(false);
				data = new GridData(SWT.FILL, SWT.FILL, true, true);
				data.heightHint = 100;
				data.widthHint = 300;
				udfTable.setLayoutData(data);
				nameColumn = new TableColumn(udfTable, SWT.NONE);
				nameColumn.setWidth(300);
				
				udfTable.addSelectionListener(this);
				populateTableWithUDF(udfTable);
			}
			else{
				// Single-table mode lists every routine, whether procedure or function.
				populateTable(table);
			}
			
			
			return composite;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		String titleTask = null;
		if (task == TASK_DELETE){
			titleTask = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DELETE;
		}
		else if (task == TASK_RUN){
			titleTask = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_RUN;
		}
		else if (task == TASK_DEBUG){
			titleTask = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DEBUG;
		}
		else {
			titleTask = RoutinesMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_OTHER;
		}
		
		// Qualifies the package name with its schema when one is known; for example, schema HR and
		// package PAY give "HR.PAY".
		String name = plsqlPackage.getName();
		if (plsqlPackage.getSchema() != null && plsqlPackage.getSchema().getName() != null)
			name = plsqlPackage.getSchema().getName() + '.' + name;
			
		newShell.setText(RoutinesMessages.bind(RoutinesMessages.PLSQL_ELEMENTS_DIALOG_TITLE, titleTask, name));
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent){
		// The superclass creates the OK and Cancel buttons, which are then relabelled for the
		// task.
		super.createButtonsForButtonBar(parent);
		
		Button okButton = super.getButton(IDialogConstants.OK_ID);
		okButton.setText(getOKText());
		
		Button cancelButton = super.getButton(IDialogConstants.CANCEL_ID);
		cancelButton.setText(RoutinesMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_CANCEL);
	}
	
	private void populateTableWithUDF(Table table){
		populateTable(table, false);
		if (table.getItemCount() > 0){
			table.select(0);
			udfSelectedIndex = 0;
			// Clears the procedure selection made just before. With both kinds present, the first
			// function starts selected and the procedure table has none; with no functions, the
			// first procedure stays selected.
			this.selectedIndex = -1;
			this.table.deselectAll();
		}
		// Sizes the single column to fit its widest row.
		table.getColumn(0).pack();
	}
	
	private void populateTable(Table table){
		populateTableWithRoutines(table);
		
		if (table.getItemCount() > 0){
			table.select(0);
			selectedIndex = 0;
		}
		
		table.getColumn(0).pack();
	}
	
	private void populateTableWithProcedure(Table table){
		populateTable(table, true);
		if (table.getItemCount() > 0){
			table.select(0);
			udfSelectedIndex = -1;
			selectedIndex = 0;
		}
		table.getColumn(0).pack();
	}
	
	/**
	 * Every routine goes into spList, so in single-table mode getSP maps any row, function or not,
	 * to its routine.
	 */
	private void populateTableWithRoutines(Table table){	
		if (routineList == null) return;
		
		Iterator<Routine> i = routineList.iterator();
		while (i.hasNext()){
			Routine routine = i.next();
			spList.add(routine);
			boolean isProcedure = (routine instanceof OraclePackageProcedure);
			TableItem row = new TableItem(table, SWT.NONE);
			row.setData(routine);		
			row.setImage(getImage(isProcedure));
			
			// Builds the row text from the name, the parameter types and, for functions, the
			// return type. A function GET_RATE taking NUMBER and DATE and returning NUMBER shows
			// "GET_RATE (NUMBER, DATE) RETURN NUMBER".
			StringBuffer sb = new StringBuffer(routine.getName());
			sb.append(" ("); //$NON-NLS-1$
			Iterator<Parameter> it = routine.getParameters().iterator();
			while (it.hasNext()){
				Parameter param = it.next();
				sb.append(param.getDataType().getName());
				if (it.hasNext())
					sb.append(", "); //$NON-NLS-1$
			}
			sb.append(") "); //$NON-NLS-1$

			if (!isProcedure) {
				sb.append("RETURN").append(' '); //$NON-NLS-1$
				// Any routine that is not an OraclePackageProcedure must be a Function here, or
				// this cast fails.
				sb.append(((Function)routine).getReturnScalar().getDataType().getName());
			}
			
			row.setText(sb.toString());
		}
	}
	
	private Image getImage(boolean isProcedure) {
		StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
		
		if (isProcedure){
			result.append("pl_sql_sp.gif"); //$NON-NLS-1$
		}
		else{
			result.append("pl_sql_udf.gif"); //$NON-NLS-1$
		}

		// Looks up the procedure or function icon by its path in the resource loader's image
		// registry.
		return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// udfTable is null only in single-table mode, where OK is enabled only while a row is
		// selected.
		if (udfTable == null){				
			selectedIndex = this.table.getSelectionIndex();
			
			getButton(IDialogConstants.OK_ID).setEnabled(selectedIndex > -1);
			return;
		}
		
		int tmpSPSelected = this.table.getSelectionIndex();
		int tmpUDFSelected = this.udfTable.getSelectionIndex();
		
		// only one of the two tables may keep a selection
		if (tmpSPSelected != -1 && tmpUDFSelected != -1){
			// Both tables report a selection when the user clicks a row while the other table
			// still has one, so the stored indices show which table changed. Example: function row
			// 0 is stored as selected and no procedure is; a click on procedure row 2 gives 2
			// against the stored -1, so the function selection is cleared and 2 is kept.
			if (tmpSPSelected != selectedIndex){
				udfSelectedIndex = -1;
				udfTable.deselectAll();
				selectedIndex = this.table.getSelectionIndex();
			}
			else if (tmpUDFSelected != udfSelectedIndex){
				udfSelectedIndex = this.udfTable.getSelectionIndex();
				selectedIndex = -1;
				table.deselectAll();
			}
		}
		else{
			// At most one table has a selection here, so both indices are copied as they are.
			udfSelectedIndex = this.udfTable.getSelectionIndex();
			selectedIndex = this.table.getSelectionIndex();
		}
		
		if (udfSelectedIndex == -1 && selectedIndex == -1){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else{
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	private void populateTable(Table table, boolean procs){	
		if (routineList == null) return;
		
		Iterator<Routine> i = routineList.iterator();
		while (i.hasNext()){
			Routine routine = i.next();			
			boolean isProcedure = (routine instanceof OraclePackageProcedure);
			// True when the routine's kind matches procs: procedures when procs is true, functions
			// when it is false.
			if (procs && isProcedure || (!procs && !isProcedure)) {
				if(procs && isProcedure){
					spList.add(routine);
				}
				else{
					udfList.add(routine);
				}
				TableItem row = new TableItem(table, SWT.NONE);
				row.setData(routine);		
				row.setImage(getImage(isProcedure));
				
				StringBuffer sb = new StringBuffer(routine.getName());
				sb.append(" ("); //$NON-NLS-1$
				Iterator<Parameter> it = routine.getParameters().iterator();
				while (it.hasNext()){
					Parameter param = it.next();
					sb.append(param.getDataType().getName());
					if (it.hasNext()){
						sb.append(", "); //$NON-NLS-1$
					}
				}
				sb.append(") "); //$NON-NLS-1$
	
				if (!isProcedure) {
					sb.append("RETURN").append(' '); //$NON-NLS-1$
					sb.append(((Function)routine).getReturnScalar().getDataType().getName());
				}
				
				row.setText(sb.toString());
			}
		}
	}
	
	public int getUDFSelectionIndex(){
		return this.udfSelectedIndex;
	}
	
	/**
	 * num must be a valid row index; passing -1, which means no selection, throws an
	 * IndexOutOfBoundsException.
	 */
	public Routine getSP(int num){
		return spList.get(num);
	}
	
	/**
	 * Indexes udfList, which follows the function table's row order.
	 */
	public Routine getUDF(int num){
		return udfList.get(num);
	}

}
