package com.ibm.datatools.dsoe.ui.category;

import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The UpdateSQLDialog is the dialog used for editing an existing statement in a
 * category.
 */
public class UpdateSQLDialog extends Dialog implements ModifyListener {

	/**
	 * <code>stmtName</code> name input text widget
	 */
	private Text stmtName;

	/**
	 * <code>stmt</code> statement text widget
	 */
	private Text stmt;

	/**
	 * <code>stmtcomment</code> comment text widget
	 */
	private Text stmtcomment;

	/**
	 * <code>title</code> dialog title
	 */
	private String title;

	/**
	 * The statement that is to be edited in the category
	 */
	private CategoryElement element;

	/**
	 * The constructor
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param title
	 *            the dialog title
	 * @param element
	 *            the statement that is to be edited in the category
	 * 
	 */
	public UpdateSQLDialog(Shell parentShell, String title, CategoryElement element) {
		super(parentShell);
		this.setShellStyle(67696);
		this.title = title;
		this.element = element;
	}

	/**
	 * This method is used to initialize the userinput area of the dialog
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	/**
	 * This method is used to create all the widgets of the userinput area of
	 * the dialog
	 * 
	 * @param parent
	 * @return Composite
	 */
	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		Label clabel = new Label(top, SWT.WRAP);
		clabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		clabel.setText(OSCUIMessages.CATEGORY_UPDATESQL_LABEL);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);

		Label label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTNAME);
		stmtName = new Text(top, SWT.BORDER);
		stmtName.setLayoutData(data);
		// A null statement name, text or comment is shown as "Default" rather than left empty.
		stmtName.setText(element.getStatementName() == null ? "Default" : element.getStatementName());

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMT);
		stmt = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		// The statement and comment widgets each get their own GridData instance with the same
		// fill and height hint.
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 50;
		stmt.setLayoutData(data);
		stmt.setText(element.getStatementText() == null ? "Default" : element.getStatementText());
		stmt.addModifyListener(this);

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTCOMMENT);

		stmtcomment = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 50;
		stmtcomment.setLayoutData(data);
		stmtcomment.setText(element.getComments() == null ? "Default" : element.getComments());

		// This listener is attached only after the initial setText calls, so filling the name does
		// not fire modifyText. The statement listener above is attached after its own setText for
		// the same reason.
		stmtName.addModifyListener(this);

		// the button bar is created after the dialog area, so the OK button may not exist yet
		if (this.getButton(0) != null && (this.element.getStatementName() == null
				|| this.element.getStatementName().equals("") || this.element.getStatementText() == null
				|| this.element.getStatementText().equals("")))
			this.getButton(0).setEnabled(false);

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", top);
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont", stmt);
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont", stmtcomment);

		return top;
	}

	/**
	 * This method is used to configure the shell of the dialog
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		int[] pixel = GUIUtil.getSystemResolution();
		shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
	}

	/**
	 * This method is used to create the OK/Cancel buttons
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, true);
		this.createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL, false);
		// Passing null is allowed because modifyText never reads the event. This sets the initial
		// OK state once the button exists, for example disabling OK when the loaded name is blank.
		modifyText(null);
	}

	/**
	 * This method is used to do the operation when the OK button is clicked
	 */
	@Override
	protected void okPressed() {
		// The passed-in element is changed in place only when OK is pressed. Cancel leaves it
		// untouched, and no save happens here.
		element.setStatementName(stmtName.getText());
		element.setStatementText(stmt.getText());
		element.setComments(stmtcomment.getText());
		super.okPressed();
	}

	/**
	 * This method is used to disable the OK button when the statement name or
	 * text is blank
	 */
	public void modifyText(ModifyEvent e) {
		String name = stmtName.getText().trim();
		String statement = stmt.getText().trim();
		// The button is null while the dialog area is still being built, before the button bar
		// exists.
		if (this.getButton(0) == null)
			return;
		// Both fields are trimmed, so whitespace-only input counts as blank. The comment field is
		// optional.
		if (name.equals("") || statement.equals("")) {
			this.getButton(0).setEnabled(false);
		} else {
			this.getButton(0).setEnabled(true);
		}
	}

	/**
	 * This method is used to return the statement that is to be edited by user
	 * 
	 * @return CategoryElement
	 */
	public CategoryElement getElement() {
		return element;
	}
}
