package com.ibm.datatools.dsoe.ui.category;

import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.CategoryRoot;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The CategoryDialog is the dialog used to add a statement to a category, or
 * create a new category and add the statement to it.
 */
public class CategoryDialog extends Dialog
{

	/**
	 * <code>categoryList</code> name list of categories
	 */
	private Combo categoryList;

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
	 * <code>sql</code> statement text to be added to category
	 */
	private String sql;

	/**
	 * <code>title</code> dialog title
	 */
	private String title;

	/**
	 * <code>categorylist</code> current category list
	 */
	private Category[] categorylist;

	/**
	 * <code>nameList</code> names of current category list
	 */
	private String[] nameList;

	/**
	 * <code>selection</code> current selection in category list
	 */
	private int selection = 0;

	/**
	 * The <code>Category</code> user selected on the category dialog
	 */
	private Category category;

	/**
	 * The constructor
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param title
	 *            the dialog title
	 * @param catlist
	 *            the existed category list
	 * @param sql
	 *            the selected statement text
	 */
	public CategoryDialog(Shell parentShell, String title, Category[] catlist, String sql) {
		super(parentShell);
		this.setShellStyle(67696);
		this.title = title;
		this.categorylist = catlist;
		this.sql = sql;
		int size = 0;
		if (this.categorylist != null)
			size = this.categorylist.length;
		// The name list holds one more entry than the category array. The last slot is always the
		// "create new" item, so index i in the combo matches categorylist[i] for every i below the
		// last. Example: 3 categories give a name list of 4, with the create item at index 3.
		this.nameList = new String[++size];
		this.nameList[--size] = OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CREATENEWITEM;
		// This fills the names from the end back to index 0. The loop does not run when catlist is
		// null or empty, which leaves the create item as the only entry.
		while (size-- > 0)
			this.nameList[size] = this.categorylist[size].getCategoryName();
	}

	/**
	 * This method is used to initialize the userinput area of the dialog
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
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
		top.setLayout(new GridLayout(2, false));
		top.setLayoutData(GUIUtil.createGrabBoth());

		Label clabel = new Label(top, SWT.WRAP);
		GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.horizontalSpan = 2;
		clabel.setLayoutData(gdata);
		clabel.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_DESC);

		Label label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CATE);
		gdata = new GridData();
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);

		categoryList = new Combo(top, SWT.BORDER | SWT.READ_ONLY);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		categoryList.setLayoutData(data);
		categoryList.setItems(this.nameList);
		categoryList.select(0);
		// The button bar is built after the dialog area, so getButton(0) is still null on first
		// open. The same check is repeated in createButtonsForButtonBar.
		if (this.nameList.length == 1 && this.getButton(0) != null) {
			this.getButton(0).setEnabled(false);
		}
		categoryList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Choosing the last entry, the create item, opens the create dialog instead of
				// selecting a category. The checkBlank call below then disables OK while the
				// create item is still shown.
				if (categoryList.getSelectionIndex() == nameList.length - 1)
					doAddCat();
				else
					CategoryDialog.this.getButton(0).setEnabled(categoryList.getSelectionIndex() > -1);
				// This runs after doAddCat, so a newly added category at index 0 is checked
				// against the name and statement fields before OK is re-enabled.
				CategoryDialog.this.checkBlank();
			}
		});

		Button newCategory = new Button(top, SWT.NONE);
		newCategory.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW + "...");
		newCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				CategoryDialog.this.doAddCat();
				CategoryDialog.this.checkBlank();
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTNAME);
		gdata = new GridData();
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);
		this.stmtName = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		stmtName.setLayoutData(data);
		stmtName.setText("Default");
		stmtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				CategoryDialog.this.checkBlank();
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMT);
		gdata = new GridData();
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);

		stmt = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.minimumHeight = 80;
		data.grabExcessVerticalSpace = true;
		data.horizontalSpan = 2;
		stmt.setLayoutData(data);
		stmt.setText(sql);
		stmt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				CategoryDialog.this.checkBlank();
			}
		});

		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTCOMMENT);
		gdata = new GridData();
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);
		stmtcomment = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.minimumHeight = 80;
		data.grabExcessVerticalSpace = true;
		data.horizontalSpan = 2;
		stmtcomment.setLayoutData(data);

		if (parent.getShell().getDisplay().getHighContrast()) {
			GUIUtil.createSpacer(top, 2);
			GUIUtil.createSpacer(top, 2);
			GUIUtil.createSpacer(top, 2);
			GUIUtil.createSpacer(top, 2);
		}

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", top);
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont", stmt);
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont", stmtcomment);

		return top;
	}

	/**
	 * This method is used to disable the OK button when the statement name or
	 * text is blank or no category is selected
	 */
	private void checkBlank() {
		// OK stays disabled while the combo text equals the create item, so okPressed never
		// receives that entry through a normal click.
		if (stmtName.getText().trim().equals("") || stmt.getText().trim().equals("")
				|| categoryList.getText().equals(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CREATENEWITEM)) {
			this.getButton(0).setEnabled(false);
		} else
			this.getButton(0).setEnabled(true);
	}

	/**
	 * This method is used to configure the shell of the dialog
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		int[] pixel = GUIUtil.getSystemResolution();
		// The shell is placed relative to half the screen resolution, minus its current bounds
		// origin.
		shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
	}

	/**
	 * This method is used to create the OK/Cancel buttons
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, true);
		this.createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL, false);
		// With no existing categories, only the create item is listed and there is nothing to add
		// to. The checkBlank call below reaches the same result through the combo text.
		if (nameList.length == 1 && this.getButton(0) != null)
			this.getButton(0).setEnabled(false);
		CategoryDialog.this.checkBlank();
	}

	/**
	 * This method is used to do the operation when the OK button is clicked
	 */
	@Override
	protected void okPressed() {
		// This guards against the create item in case OK is reached while it is selected, since
		// that index has no matching categorylist entry.
		if (categoryList.getSelectionIndex() == nameList.length - 1)
			return;
		selection = categoryList.getSelectionIndex();
		CategoryElement newelement = new CategoryElement(stmtName.getText(), stmt.getText(), stmtcomment.getText());
		// The statement is added in memory before save. If save fails, the element stays added,
		// category stays null, and the dialog still closes.
		categorylist[selection].addStatement(newelement);
		try {
			categorylist[selection].save();
			category = categorylist[selection];
		} catch (OSCIOException e) {
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(), "okPressed", e);
			// Together with the call after the try block, this closes the dialog on both success
			// and failure. On failure getCategory returns null.
			super.okPressed();
		}
		super.okPressed();
	}

	/**
	 * This method is used to disable the OK button when the statement name is
	 * blank
	 */
	public void modifyText(ModifyEvent e) {
		// This handler is not registered on any widget here. It checks only the statement name,
		// not the statement text or the category.
		String text = stmtName.getText();
		text = text.trim();
		if (this.getButton(0) == null)
			return;
		if (text.equals("")) {
			this.getButton(0).setEnabled(false);
		} else {
			this.getButton(0).setEnabled(true);
		}
	}

	/**
	 * This method is used to open the create category dialog and add the new
	 * category to the list
	 */
	private void doAddCat() {
		// OK stays disabled while the create dialog is open. It is re-enabled only when a category
		// with a non-empty name comes back.
		if (this.getButton(0) != null)
			this.getButton(0).setEnabled(false);
		Category newCategory = createCat();
		if (newCategory == null) {
			return;
		}
		CategoryRoot.categoryChanged();
		if (!newCategory.getCategoryName().equals("")) {
			if (this.getButton(0) != null)
				this.getButton(0).setEnabled(true);
			// New categories go to the front of both the combo and categorylist. This keeps combo
			// index i aligned with categorylist[i], and the create item stays last.
			categoryList.add(newCategory.getCategoryName(), 0);
			categoryList.select(0);
			int i = 0;
			if (this.categorylist != null)
				i = this.categorylist.length;
			Category[] temp = new Category[i + 1];
			temp[0] = newCategory;
			// Existing categories shift up by one. Example: [A, B] plus new C gives [C, A, B].
			for (; i > 0; i--)
				temp[i] = categorylist[i - 1];
			this.categorylist = null;
			this.categorylist = (Category[]) temp.clone();
			i = categorylist.length;
			// nameList is rebuilt so that nameList.length - 1 still points at the create item,
			// which the selection listener and okPressed rely on.
			this.nameList = new String[++i];
			this.nameList[--i] = OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CREATENEWITEM;
			while (i-- > 0)
				this.nameList[i] = categorylist[i].getCategoryName();
		}
	}

	/**
	 * This method is used to create the category on the dialog
	 * 
	 * @return Category
	 */
	private Category createCat() {
		InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_CREATECA,
				OSCUIMessages.SQLTAB_CATE_CREATECA, "", new CategoryNameValidator());
		if (dlg.open() == InputDialog.OK) {
			try {
				// Each failure below shows an error and returns null. doAddCat then returns early,
				// leaving the combo and list unchanged.
				return CategoryManager.createCategory(dlg.getValue());
			} catch (CategoryNameDuplicateException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e);
				return null;
			} catch (CategoryDirectoryMissingException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e);
				return null;
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e);
				return null;
			}
		}
		return null;
	}

	/**
	 * An InputDialog validator for the new category creation. It detects the
	 * category name duplicates
	 */
	private class CategoryNameValidator implements IInputValidator {
		public String isValid(String newText) {
			String[] name = null;
			// Empty or whitespace-only names are rejected before the category directory is read.
			if ((newText == null) || (newText.trim().equals(""))) {
				return OSCUIMessages.SQLTAB_CATE_EMPTY;
			}

			try {
				name = CategoryManager.listCategories();
				// Duplicates are matched ignoring case, so "Abc" is rejected when "ABC" exists.
				// Only the raw input is compared, not its trimmed form.
				for (int i = name.length; i-- > 0;)
					if (name[i].equalsIgnoreCase(newText)) {
						return OSCUIMessages.SQLTAB_CATE_EXISTED;
					}
			} catch (CategoryDirectoryMissingException e) {
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog.CategoryNameValidator", "isValid", e);
				return e.getMessages();
			}

			return null;
		}

	}

	/**
	 * This method is used to return the category user selected on the dialog
	 * 
	 * @return Category
	 */
	public Category getCategory() {
		return category;
	}

}
