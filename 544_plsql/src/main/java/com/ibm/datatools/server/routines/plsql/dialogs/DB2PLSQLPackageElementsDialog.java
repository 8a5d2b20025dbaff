/*
 * Dialog that lists the routines of a PL/SQL package so the user can pick one for a delete, run,
 * debug or other task. The task code given at construction sets the shell title, the label, the OK
 * caption and the layout. Run and debug get separate procedure and function tables; other tasks
 * get one mixed table. The selection listener keeps at most one row selected across the tables and
 * enables OK only while a row is selected. After the dialog closes, callers read getSelectedIndex
 * or getUDFSelectionIndex and map that index to a routine through getSP or getUDF.
 */
package com.ibm.datatools.server.routines.plsql.dialogs;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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
 * Shows stored procedures and UDFs in the same dialog for run and debug tasks.
 *
 */
public class DB2PLSQLPackageElementsDialog extends TrayDialog implements
		SelectionListener {

	/**
	 * Task codes; any value other than 1, 2 or 3 falls to the TASK_OTHER branch in every method
	 * that checks the task.
	 */
	public final static int TASK_OTHER = 0;
	public final static int TASK_DELETE = 1;
	public final static int TASK_RUN = 2;
	public final static int TASK_DEBUG = 3;

	protected int task;
	protected PLSQLPackage plsqlPackage;
	protected Collection<Routine> routineList;
	/**
	 * Main table: procedures for run and debug, all routines for other tasks.
	 */
	private Table table = null;
	/**
	 * Created only for run and debug; it stays null otherwise, which is how widgetSelected picks
	 * single-table handling.
	 */
	private Table udfTable = null;
	/**
	 * Selected row of the main table, or -1 when none is selected.
	 */
	private int selectedIndex = -1;
	/**
	 * Selected row of the function table, or -1 when none is selected.
	 */
	private int udfSelectedIndex = -1;
	/**
	 * Hold routines in the same order as the rows of table and udfTable, so a row index is also a
	 * list index; filled only in the run and debug path.
	 */
	private ArrayList<Routine> spList;
	private ArrayList<Routine> udfList;

	/**
	 * Only stores the inputs; no widgets exist until the dialog opens and createDialogArea runs.
	 */
	public DB2PLSQLPackageElementsDialog(Shell shell, int task,
			PLSQLPackage pkg, Collection<Routine> routines, boolean isRoutineList) {
		super(shell);
		this.task = task;
		this.plsqlPackage = pkg;
		this.routineList = routines;
		spList = new ArrayList<Routine>();
		udfList = new ArrayList<Routine>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.TrayDialog#isResizable()
	 */
	protected boolean isResizable() {
		return true;
	}

	/**
	 * Maps the task code to the OK caption used by createButtonsForButtonBar.
	 */
	protected String getOKText() {
		String buttonText = null;
		if (task == TASK_DELETE)
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DELETE;
		else if (task == TASK_RUN)
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_RUN;
		else if (task == TASK_DEBUG)
				buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DEBUG;
		else
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_OTHER;
		return buttonText;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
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
		String labelTextUDF = "";
		String labelText = "";
		// Run and debug also set a caption for the function table and attach a help context id;
		// delete and other tasks leave labelTextUDF empty.
		if (task == TASK_DELETE)
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DELETE;
		else if (task == TASK_RUN) {
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_SP;
			labelTextUDF = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN_UDF;
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(
							composite,
							"com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsRun"); //$NON-NLS-1$

		}
		else if (task == TASK_DEBUG) {
				labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_SP;
				labelTextUDF = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG_UDF;
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(
							composite,
							"com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsDebug"); //$NON-NLS-1$


		}
		else
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_OTHER;
		label.setText(labelText);

		// SWT.SINGLE allows one selected row per table, so getSelectionIndex returns one index or
		// -1.
		table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(false);
		data = new GridData(GridData.FILL, GridData.FILL, true, true);
		data.heightHint = 100;
		data.widthHint = 300;
		table.setLayoutData(data);
		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setWidth(300);
		table.addSelectionListener(this);
		// Procedures are filled before the function table exists; populateTableWithUDF then clears
		// this table's selection when any function exists, so a function starts selected.
		if (task == TASK_RUN || task == TASK_DEBUG ) {
			populateTableWithProcedure(table);
			
			//add another table for UDFs
			Label labelUDF = new Label(composite, SWT.NONE);
			labelUDF.setText(labelTextUDF);

			udfTable = new Table(composite, SWT.SINGLE | SWT.BORDER
					| SWT.FULL_SELECTION);
			udfTable.setHeaderVisible(false);
			data = new GridData(GridData.FILL, GridData.FILL, true, true);
			data.heightHint = 100;
			data.widthHint = 300;
			udfTable.setLayoutData(data);
			nameColumn = new TableColumn(udfTable, SWT.NONE);
			nameColumn.setWidth(300);
			udfTable.addSelectionListener(this);
			populateTableWithUDF(udfTable);
		} else
			populateTable(table);

		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		String titleTask = null;
		if (task == TASK_DELETE)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DELETE;
		else if (task == TASK_RUN)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_RUN;
		else if (task == TASK_DEBUG)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DEBUG;
		else
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_OTHER;

		// The title shows schema.package when the schema and its name are set, for example HR.PAY;
		// otherwise it shows only the package name.
		String name = plsqlPackage.getName();
		if (plsqlPackage.getSchema() != null
				&& plsqlPackage.getSchema().getName() != null)
			name = new StringBuilder(plsqlPackage.getSchema().getName()).append(
					'.').append(name).toString();
		newShell.setText(PLSQLMessages.bind(
				PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE, titleTask, name));
	}

	/**
	 * set the text on the buttons
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The buttons exist only after the superclass call, so their captions are replaced
		// afterwards.
		Button okButton = super.getButton(IDialogConstants.OK_ID);
		okButton.setText(getOKText());
		Button cancelButton = super.getButton(IDialogConstants.CANCEL_ID);
		cancelButton
				.setText(PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_CANCEL);
	}

	/**
	 * init the table selection
	 * 
	 * @param table
	 */
	private void populateTable(Table table) {
		// Selecting row 0 when rows exist makes OK usable at once; the column is then sized to the
		// widest label.
		populateTableWithRoutines(table);
		if (table.getItemCount() > 0) {
			table.select(0);
			selectedIndex = 0;
		}
		table.getColumn(0).pack();
	}

	/**
	 * populate table with routines
	 * 
	 * @param Table
	 *            table
	 */
	private void populateTableWithRoutines(Table table) {
		// A null routine collection leaves the table empty.
		if (routineList == null)
			return;
		Iterator<Routine> i = routineList.iterator();
		while (i.hasNext()) {
			Routine routine = i.next();
			// Sets the language on the routine objects held in routineList itself.
			routine.setLanguage("PL/SQL"); //$NON-NLS-1$
			// Any routine that is not a Procedure is listed as a function and cast to Function to
			// read its return type.
			boolean isProcedure = routine instanceof Procedure;
			TableItem row = new TableItem(table, SWT.NONE);
			row.setData(routine);
			row.setImage(this.getImage(isProcedure));
			// The label is the name, the parameter type names, and for functions the return type;
			// for example F (NUMBER, DATE) RETURN VARCHAR2.
			StringBuffer sb = new StringBuffer(routine.getName());
			sb.append(" ("); //$NON-NLS-1$
			for (Iterator<Parameter> it = routine.getParameters().iterator(); it
					.hasNext();) {
				Parameter param = it.next();
				sb.append(param.getDataType().getName());
				if (it.hasNext())
					sb.append(", "); //$NON-NLS-1$
			}
			sb.append(") "); //$NON-NLS-1$
			if (!isProcedure) {
				sb.append("RETURN").append(' '); //$NON-NLS-1$
				Parameter retype = ((Function) routine).getReturnScalar();
				sb.append(retype.getDataType().getName());
			}
			row.setText(sb.toString());
		}
	}

	/**
	 * get routine icon based on routine type
	 * 
	 * @param isProcedure
	 *            routine type
	 * @return routine icon
	 */
	private Image getImage(boolean isProcedure) {
		// Builds the registry path of the procedure or function icon and fetches the image through
		// RoutineResourceLoader.
		StringBuffer result = new StringBuffer(
				"com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
		if (isProcedure)
			result.append("pl_sql_sp.gif");
		else
			result.append("pl_sql_udf.gif");
		return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result
				.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		// Single-table tasks record the main selection and enable OK only when a row is selected.
		if (udfTable == null) {	//not SP and UDF
			selectedIndex = table.getSelectionIndex();
			getButton(IDialogConstants.OK_ID).setEnabled(
					selectedIndex > -1);
			return;
		}
		// Both current selections are compared with the remembered indexes to find which table the
		// user just clicked.
		int tmpSPSelected = table.getSelectionIndex();
		int tmpUDFSelected = udfTable.getSelectionIndex();

		//deselect selections in both tables except the latest selection.
		if ((tmpSPSelected == -1) || (tmpUDFSelected == -1)) {
			// At most one table has a selection here, so copying both indexes keeps them
			// exclusive.
			udfSelectedIndex = udfTable.getSelectionIndex();
			selectedIndex = table.getSelectionIndex();
		} else if (tmpSPSelected != selectedIndex) {
			// A different procedure row was clicked while a function row was still selected, so
			// the function selection is dropped.
			udfSelectedIndex = -1;
			udfTable.deselectAll();
			selectedIndex = table.getSelectionIndex();
		}
		else if (tmpUDFSelected != udfSelectedIndex) {
			// The procedure index is unchanged, so the function table changed. For example, with
			// procedure row 0 remembered, clicking function row 2 gives 0 and 2 and lands here:
			// udfSelectedIndex becomes 2, selectedIndex becomes -1, and the procedure table is
			// cleared.
			udfSelectedIndex = udfTable.getSelectionIndex();
			selectedIndex = -1;
			table.deselectAll();
		} 

		//change the button state if any selection exists
		if ((udfSelectedIndex == -1) && (selectedIndex == -1)) {
			getButton(IDialogConstants.OK_ID).setEnabled(
					false);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(
					true);
		}
	}

	/**
	 * @return the selectedIndex
	 */
	public int getSelectedIndex() {
		// In run and debug this is -1 whenever a function was chosen instead of a procedure.
		return selectedIndex;
	}

	/**
	 * Populate the table with routines passed into the dialog, removing the
	 * procedures from consideration
	 *
	 * @param Table
	 *            table
	 */
	private void populateTableWithUDF(Table table) {
		// Runs after populateTableWithProcedure and needs this.table to exist already. When any
		// function exists, the first function becomes the initial choice and the procedure
		// selection is cleared.
		populateTable(table, false);
		if (table.getItemCount() > 0) {
			table.select(0);
			udfSelectedIndex = 0;
			selectedIndex = -1;
			this.table.deselectAll();
		}
		table.getColumn(0).pack();
	}

	/**
	 * Populate the table with routines passed into the dialog, removing the
	 * functions from consideration
	 *
	 * @param Table
	 *            table
	 */
	private void populateTableWithProcedure(Table table) {
		// Starts with the first procedure selected; populateTableWithUDF may override this
		// straight afterwards.
		populateTable(table, true);
		if (table.getItemCount() > 0) {
			table.select(0);
			udfSelectedIndex = -1;
			selectedIndex = 0;
		}
		table.getColumn(0).pack();
	}

	/**
	 * populate table with either the procedures or the functions
	 * 
	 * @param procs
	 *            true for procedures, false for functions
	 */
	private void populateTable(Table table, boolean procs) {
		if (routineList == null)
			return;
		Iterator<Routine> i = routineList.iterator();
		while (i.hasNext()) {
			Routine routine = i.next();
			// Only the DB2 module procedure and Oracle package procedure types count as
			// procedures. Every other routine is listed as a function and cast to Function below.
			boolean isProcedure = routine instanceof LUWModuleProcedure
					|| routine instanceof OraclePackageProcedure;

			if ((procs && isProcedure) || (!procs && !isProcedure)) {
				// Each routine is appended to spList or udfList in the same order its row is
				// added, keeping row index equal to list index.
				if (procs && isProcedure)
					spList.add(routine);
				else
					udfList.add(routine);
				TableItem row = new TableItem(table, SWT.NONE);
				row.setData(routine);
				row.setImage(this.getImage(isProcedure));
				StringBuffer sb = new StringBuffer(routine.getName());
				sb.append(" ("); //$NON-NLS-1$
				for (Iterator<Parameter> it = routine.getParameters().iterator(); it
						.hasNext();) {
					Parameter param = it.next();
					sb.append(param.getDataType().getName());
					if (it.hasNext())
						sb.append(", "); //$NON-NLS-1$
				}
				sb.append(") "); //$NON-NLS-1$
				if (!isProcedure) {
					sb.append("RETURN").append(' '); //$NON-NLS-1$
					sb.append(((Function) routine).getReturnScalar()
							.getDataType().getName());
				}
				row.setText(sb.toString());
			}
		}
	}

	/**
	 * Returns -1 when no function row is selected.
	 */
	public int getUDFSelectionIndex() {
		return udfSelectedIndex;
	}

	/**
	 * Expects the value of getSelectedIndex from a run or debug dialog; ArrayList.get throws
	 * IndexOutOfBoundsException for -1.
	 */
	public Routine getSP(int num) {
		return spList.get(num);
	}

	public Routine getUDF(int num) {
		return udfList.get(num);
	}
}
