/*
 * Shows one SQL statement's text read-only in a resizable dialog with a toolbar and a drop-down
 * Action menu. The toolbar buttons and the menu items lead to the same two operations: categorize
 * and save. Categorizing passes the statement text to a CategoryDialog and, on OK, calls
 * CategoryRoot.categoryChanged. Saving writes the displayed text as UTF-8 to a .txt file the user
 * picks. The SQL object given to the constructor is read when the widgets are built, so it must be
 * set and non-null before the dialog opens.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.category.CategoryDialog;
import com.ibm.datatools.dsoe.ui.util.CategoryRoot;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * 
 * The SQL dialog, shows the text of an SQL statement.
 * 
 */
public class SQLDialog extends Dialog implements ModifyListener
{
	/**
	 * Holds the statement text; save() writes the contents of this widget.
	 */
	private Text stmt;

	/**
	 * Set once by the constructor; its text fills stmt and is handed to the category dialog.
	 */
	private SQL sql;

	private ToolItem category;

	private ToolItem save;

	/**
	 * Pop-up menu that repeats the toolbar's categorize and save actions; doActionOperation shows
	 * it under the Action item.
	 */
	private org.eclipse.swt.widgets.Menu menu;

	private org.eclipse.swt.widgets.MenuItem categoryMenuItem;

	private org.eclipse.swt.widgets.MenuItem saveMenuItem;

	private ToolItem actionToolItem;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param sql
	 */
	public SQLDialog(Shell parentShell, SQL sql)
	{
		super(parentShell);
		// Replaces the default dialog style, so the shell gets a title bar, close, minimize and
		// maximize controls and can be resized.
		setShellStyle(SWT.SHELL_TRIM | SWT.BORDER);
		this.sql = sql;

	}

	/**
	 * Create the UI components
	 * 
	 * @param parent
	 * @return
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		// A FillLayout lets the single composite from createComposite take the whole dialog area
		// and follow resizing.
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns put the two toolbars side by side; the text area below spans both columns.
		layout.numColumns = 2;
		top.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ToolBar tb = new ToolBar(top, SWT.FLAT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));

		category = new ToolItem(tb, SWT.PUSH);
		category.setImage(ImageEntry.createImage("categorized.gif"));
		category.setDisabledImage(ImageEntry.createImage("categorized_disabled.gif"));
		category.setToolTipText(OSCUIMessages.SQLTAB_TEXT_HINT_CATEGORIZE);

		category.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				categorized();
			}
		});

		save = new ToolItem(tb, SWT.PUSH);
		save.setImage(ImageEntry.createImage("save.gif"));
		save.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
		save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);

		save.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				save();
			}
		});
		new ToolItem(tb, SWT.SEPARATOR);

		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ToolBar tb2 = new ToolBar(top, SWT.FLAT);
		tb2.setLayoutData(data);
		tb2.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb2));

		// A drop-down item; its listener opens the menu for any selection, whether on the item
		// body or on its arrow.
		actionToolItem = new ToolItem(tb2, SWT.DROP_DOWN);
		actionToolItem.setText(OSCUIMessages.SQLTAB_TOOLITEM_ACTION);

		actionToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doActionOperation(e);
			}
		});
		// The menu is parented to the shell so it can be placed anywhere on screen.
		menu = new Menu(tb.getShell(), SWT.POP_UP);

		categoryMenuItem = new MenuItem(menu, SWT.PUSH);
		categoryMenuItem.setText(OSCUIMessages.SQLTAB_TOOLITEM_CATEGORIZE);
		categoryMenuItem.setImage(ImageEntry.createImage("categorized.gif"));
		categoryMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				categorized();
			}
		});
		saveMenuItem = new MenuItem(menu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		saveMenuItem.setImage(ImageEntry.createImage("save.gif"));

		saveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				save();
			}
		});

		stmt = new Text(top, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);

		data.horizontalSpan = 2;

		// A small preferred height; FILL_BOTH lets the text grow to fill the 500x350 shell set in
		// configureShell.
		data.heightHint = 50;
		stmt.setLayoutData(data);
		stmt.setText(sql.getText());
		// Read-only, so the saved file always matches the text taken from the SQL object.
		stmt.setEditable(false);
		stmt.setFocus();
		applyDialogFont(parent);
		return top;
	}

	private void doActionOperation(SelectionEvent e)
	{
		// Item bounds are relative to the toolbar, so they are converted to display coordinates,
		// and the height is added to drop the menu below the item. Example: an item at (40,0), 22
		// high, in a toolbar whose origin is at screen (300,200), gives a menu at (340,222).
		if (e.getSource() == actionToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();

			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));

			menu.setLocation(pt.x, pt.y + rect.height);
			menu.setVisible(true);

		}
	}

	private void categorized()
	{
		// The category dialog receives the title, the current category list and the statement
		// text.
		CategoryDialog dialog = new com.ibm.datatools.dsoe.ui.category.CategoryDialog(Display
				.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_ADDTOCATE,
				CategoryRoot.getCategoryList(), sql.getText());
		if (dialog.open() == org.eclipse.jface.dialogs.Dialog.OK)
		{
			// Runs only when the user confirms; cancelling leaves the categories untouched.
			CategoryRoot.categoryChanged();
		}
	}

	/**
	 * Save the SQL statement into a .txt file.
	 */
	protected void save()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" });

		// Null means the user cancelled, and nothing is written.
		String name = dialog.open();

		if (name != null)
		{
			// The check ignores case: "query" becomes "query.txt", while "Q.TXT" is kept as it is.
			if (!name.toLowerCase().endsWith(".txt"))
			{
				name = name + ".txt";
			}
			File file = new File(name);
			// Checks the final name, after any appended extension, and stops without writing if
			// the user declines the overwrite.
			if (file.exists())
			{
				boolean b = MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.SQL_DIALOG_WARNING, OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE);
				if (!b)
				{
					return;
				}
			}
			try
			{
				// Opening the stream truncates an existing file.
				FileOutputStream fos = new FileOutputStream(name);
				try
				{
					// Encodes as UTF-8 whatever the platform default encoding is.
					fos.write(stmt.getText().getBytes("UTF-8"));
				}
				finally
				{
					// Closes the stream even if the write fails; a failure while closing is
					// reported by the IOException handler.
					fos.close();
				}
			}
			catch (FileNotFoundException e)
			{
				// Raised when the path cannot be opened for writing. The exception is logged only
				// when logging or tracing is on, but the error dialog is always shown.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, SQLDialog.class.getName(), "save", "");
				OSCMessageDialog.showErrorDialog(e);
			}
			catch (IOException e1)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e1, SQLDialog.class.getName(), "save", "");
				OSCMessageDialog.showErrorDialog(e1);
			}
		}
	}

	/**
	 * Set dialog's title and size
	 * 
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_VIEWSQL);
		// A fixed initial size replaces the size the layout would compute.
		shell.setSize(500, 350);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Only an OK button is created; there is no Cancel button.
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);

	}

	@Override
	protected void okPressed()
	{
		super.okPressed();
	}

	/**
	 * Updates the OK button state; the checked text is always empty, so the button gets disabled.
	 */
	public void modifyText(ModifyEvent e)
	{
		String text = "";
		text = text.trim();

		if (getButton(OK) == null)
			return;

		if (text.equals(""))
			getButton(OK).setEnabled(false);
		else
			getButton(OK).setEnabled(true);
	}
}
