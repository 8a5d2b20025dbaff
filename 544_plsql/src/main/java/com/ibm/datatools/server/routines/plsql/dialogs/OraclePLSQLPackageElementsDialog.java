/*
 * Dialog that lists every routine of an Oracle package in one table so the user can pick one for a
 * delete, run, debug or other task. The task code given at construction sets the shell title, the
 * label, the OK caption and, for run and debug, a help context id. The first row starts selected.
 * The selection listener tracks the chosen row and enables OK only while one is selected, and
 * callers read the result through getSelectedIndex after the dialog closes.
 */
package com.ibm.datatools.server.routines.plsql.dialogs;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.models.oracle.OraclePackage;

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

public class OraclePLSQLPackageElementsDialog extends TrayDialog implements SelectionListener {

	/**
	 * Task codes; any other value falls to the TASK_OTHER branch in every method that checks the
	 * task.
	 */
	public final static int TASK_OTHER = 0;
	public final static int TASK_DELETE = 1;
	public final static int TASK_RUN = 2;
	public final static int TASK_DEBUG = 3;
	
	protected int task;
	protected OraclePackage plsqlPackage;
	/**
	 * Routines shown in the table in iteration order; null leaves the table empty.
	 */
	protected Collection<Routine> routineList;
	private Table table = null;
	/**
	 * Selected table row, or -1 before a selection exists or when none is selected.
	 */
	private int selectedIndex = -1;
	
	/**
	 * Only stores the inputs; widgets are created later, when the dialog opens.
	 */
	public OraclePLSQLPackageElementsDialog(Shell shell, int task, OraclePackage pkg, Collection<Routine> routines, boolean isRoutineList) {
		super(shell);	
		this.task = task;
		plsqlPackage = pkg;
		routineList = routines;
	}

	/* (non-Javadoc)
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
		if(task == TASK_DELETE)
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DELETE;
		else if(task == TASK_RUN)
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_RUN;
		else if(task == TASK_DEBUG)
			buttonText = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_DEBUG;
		else
			buttonText  = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_OTHER;
		return buttonText;
	}

	/* (non-Javadoc)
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
		String labelText = "";
		// Run and debug also attach a help context id to the dialog area.
		if(task == TASK_DELETE)
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DELETE;
		else if(task == TASK_RUN)	{
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_RUN;
			PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsRun"); //$NON-NLS-1$
		}
		else if(task == TASK_DEBUG){
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_DEBUG;
			PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.plsql.plsqlpackage.pkgElementsDebug"); //$NON-NLS-1$
			
		}
		else
			labelText = PLSQLMessages.PLSQL_ELEMENTS_TITLE_TASK_OTHER;
		label.setText(labelText);
		
		// SWT.SINGLE allows one selected row, so getSelectionIndex returns one index or -1.
		table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(false);
		data = new GridData(GridData.FILL, GridData.FILL, true, true);
		data.heightHint = 100;
		data.widthHint = 300;
		table.setLayoutData(data);
		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setWidth(300);
		table.addSelectionListener(this);
		populateTable(table);
		
		return composite;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);			
		String titleTask = null;
		if(task == TASK_DELETE)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DELETE;
		else if(task == TASK_RUN)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_RUN;
		else if(task == TASK_DEBUG)
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_DEBUG;
		else
			titleTask = PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE_TASK_OTHER;
		
		// The title shows schema.package when the schema and its name exist, for example HR.PAY;
		// otherwise it shows only the package name.
		String name = plsqlPackage.getName();
		if(plsqlPackage.getSchema() != null && plsqlPackage.getSchema().getName() != null)
			name = new StringBuilder(plsqlPackage.getSchema().getName()).append('.').append(name).toString();
		newShell.setText(PLSQLMessages.bind(PLSQLMessages.PLSQL_ELEMENTS_DIALOG_TITLE, titleTask, name));
	}	

	/**
	 * set the text on the buttons
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The buttons exist only after the superclass call, so their captions are set afterwards.
		Button okButton = super.getButton(IDialogConstants.OK_ID);
		okButton.setText(getOKText());
		Button cancelButton = super.getButton(IDialogConstants.CANCEL_ID);
		cancelButton.setText(PLSQLMessages.PLSQL_ELEMENTS_DIALOG_BUTTON_CANCEL);
	}
	
	/**
	 * init the table selection
	 * @param table
	 */
	private void populateTable(Table table) {
		// Selecting row 0 when rows exist makes OK usable at once; the column is then sized to the
		// widest label.
		populateTableWithRoutines(table);
		if(table.getItemCount() > 0) {
			table.select(0);
			selectedIndex = 0;
		}
		table.getColumn(0).pack();
	}	

	/**
	 * populate table with routines  
	 * @param Table table
	 */
	private void populateTableWithRoutines(Table table) {			
		if(routineList == null)
			return;
		Iterator<Routine> i = routineList.iterator();
		while(i.hasNext()) {
			Routine routine = i.next();
			// Sets the language on each routine object in routineList itself.
			routine.setLanguage("PL/SQL"); //$NON-NLS-1$
			// Any routine that is not a Procedure is treated as a function and cast to Function to
			// read its return type.
			boolean isProcedure = routine instanceof Procedure;
			TableItem row = new TableItem(table, SWT.NONE);
			row.setData(routine);		
			row.setImage(this.getImage(isProcedure));
			// The label is the name, the comma-separated parameter type names in parentheses, and
			// RETURN with the return type for functions; for example F (NUMBER, DATE) RETURN
			// VARCHAR2, or P () for a procedure with no parameters.
			StringBuffer sb = new StringBuffer(routine.getName());
			sb.append(" ("); //$NON-NLS-1$
			for(Iterator<Parameter> it = routine.getParameters().iterator(); it.hasNext();) {
				Parameter param = it.next();
				sb.append(param.getDataType().getName());
				if(it.hasNext())
					sb.append(", "); //$NON-NLS-1$
			}
			sb.append(") "); //$NON-NLS-1$
			if(!isProcedure) {
				sb.append("RETURN").append(' '); //$NON-NLS-1$				
				Parameter retype = ((Function) routine).getReturnScalar();	
				sb.append(retype.getDataType().getName());
			}
			row.setText(sb.toString());		
		}
	}

	/**
	 * get routine icon based on routine type
	 * @param isProcedure routine type
	 * @return routine icon
	 */
	private Image getImage(boolean isProcedure){
		// Builds the registry path of the procedure or function icon and fetches the image through
		// RoutineResourceLoader.
		StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
		if(isProcedure)
			result.append("pl_sql_sp.gif");
		else
			result.append("pl_sql_udf.gif");		
		return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Called on each selection change; OK stays enabled only while a row is selected.
		selectedIndex = table.getSelectionIndex();
		getButton(IDialogConstants.OK_ID).setEnabled(
				selectedIndex > -1);
	}		
	
	/**
	 * @return the selectedIndex
	 */
	public int getSelectedIndex() {
		// The row index equals the routine's position in routineList's iteration order, because
		// rows are added in that order.
		return selectedIndex;
	}		
}
