/*
 * Shows one SQL statement's text in an editable, resizable dialog. A toolbar and a drop-down
 * Action menu both offer tune, categorize and save, and both call the same toTune, categorized and
 * save methods. Tuning needs the CaptureSQL page passed to the three-argument constructor: it
 * closes the dialog and then hands the SQL to that page. Saving writes the current contents of the
 * text widget, including any edits, while tuning and categorizing use the SQL object's own text.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.category.CategoryDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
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

public class SQLDialog extends Dialog implements ModifyListener
{

	/**
	 * Editable copy of the statement; edits made here reach only the saved file, never the sql
	 * field.
	 */
	private Text stmt;
	private SQL sql;
	private ToolItem category;
	private ToolItem save;
	private ToolItem toTune;
	private Menu menu;
	private MenuItem categoryMenuItem;
	private MenuItem saveMenuItem;
	private ToolItem actionToolItem;
	private MenuItem toTuneMenuItem;

	/**
	 * Null unless the three-argument constructor was used; toTune dereferences it, so both tune
	 * controls are enabled only when it is set.
	 */
	private CaptureSQL page;

	/**
	 * Leaves page null, so the tune tool item and menu item start disabled.
	 */
	public SQLDialog(Shell parentShell, SQL sql)
	{
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE | SWT.BORDER);
		this.sql = sql;

	}
	
	
	/**
	 * Only this constructor sets page, so tuning is enabled only in a dialog built this way.
	 */
	public SQLDialog(Shell parentShell, SQL sql, CaptureSQL page)
	{
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE | SWT.BORDER);
		this.sql = sql;
		this.page = page;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);

	}

	/**
	 * Builds a two-column grid: the icon toolbar in the first cell, the Action drop-down toolbar
	 * in the second, and the statement text spanning both columns below.
	 */
	private Composite createComposite(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ToolBar tb = new ToolBar(top, SWT.FLAT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));

		toTune = new ToolItem(tb, SWT.PUSH);
		toTune.setImage(ImageEntry.createImage("monitoring_start.gif")); //$NON-NLS-1$	
		toTune.setEnabled(page != null);
		toTune.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				toTune();
			}

		});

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
		save.setImage(ImageEntry.createImage("save.gif")); //$NON-NLS-1$
		save.setDisabledImage(ImageEntry.createImage("save_disabled.gif")); //$NON-NLS-1$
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

		// Drop-down tool item that opens the action menu
		this.actionToolItem = new ToolItem(tb2, SWT.DROP_DOWN);
		actionToolItem.setText(OSCUIMessages.SQLTAB_TOOLITEM_ACTION);

		actionToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doActionOperation(e);
			}
		});

		// The pop-up belongs to the shell; doActionOperation positions and shows it.
		menu = new Menu(tb.getShell(), SWT.POP_UP);

		toTuneMenuItem = new MenuItem(menu, SWT.PUSH);
		toTuneMenuItem.setText(OSCUIMessages.SQL_DIALOG_TUNE_QUERY_BUTTON);
		toTuneMenuItem.setImage(ImageEntry.createImage("monitoring_start.gif")); //$NON-NLS-1$
		toTuneMenuItem.setEnabled(page != null);
		toTuneMenuItem.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				toTune();
			}

		});

		categoryMenuItem = new MenuItem(menu, SWT.PUSH);
		categoryMenuItem.setText(OSCUIMessages.SQLTAB_TOOLITEM_CATEGORIZE);
		categoryMenuItem.setImage(ImageEntry.createImage("categorized.gif")); //$NON-NLS-1$
		categoryMenuItem.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				categorized();
			}

		});

		saveMenuItem = new MenuItem(menu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		saveMenuItem.setImage(ImageEntry.createImage("save.gif")); //$NON-NLS-1$
		saveMenuItem.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				save();
			}

		});

		stmt = new Text(top, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);

		stmt.setFont(JFaceResources.getFont(JFaceResources.TEXT_FONT));
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		// heightHint is only the preferred height; FILL_BOTH lets the text grow with the shell.
		data.heightHint = 50;
		stmt.setLayoutData(data);
		// Needs a non-null SQL from the constructor; its text seeds the widget once.
		stmt.setText(this.sql.getText());
		stmt.setFocus();

		applyDialogFont(parent);
		return top;
	}

	/**
	 * Calls the base okPressed so the dialog closes with OK before the statement is added to the
	 * page; the enabled state of the tune controls keeps page non-null here.
	 */
	protected void toTune()
	{
		//Close this dialog first
		super.okPressed();
		page.doAddAction(sql);

	}

	/**
	 * The event detail is not checked, so a click on the item body or on its arrow opens the menu.
	 * The item's top-left corner is converted to display coordinates and the menu is placed one
	 * item height lower. For example, an item at (10, 2) with height 22 in a toolbar whose origin
	 * is at display (300, 200) puts the menu at (310, 224).
	 */
	private void doActionOperation(SelectionEvent e)
	{
		if (e.getSource() == actionToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			menu.setLocation(pt.x, pt.y + rect.height);
			menu.setVisible(true);
		}
	}

	/**
	 * Opens the category chooser over the active shell with the statement's text. A result of 0,
	 * the JFace OK code, triggers CategoryRoot.categoryChanged; cancelling changes nothing.
	 */
	private void categorized()
	{
		CategoryDialog dialog = new CategoryDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_ADDTOCATE, CategoryRoot.getCategoryList(), sql.getText());
		if (dialog.open() == 0)
		{
			CategoryRoot.categoryChanged();
		}
	}

	/**
	 * A cancelled file dialog returns null, and then nothing is written.
	 */
	protected void save()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[]{"Text Files (*.txt)"}); //$NON-NLS-1$
		dialog.setFilterExtensions(new String[]{"*.txt"}); //$NON-NLS-1$		
		String name = dialog.open();

		if (name != null)
		{
			// The check is case-insensitive: "query" becomes "query.txt", while "Query.TXT" is
			// kept.
			if (!name.toLowerCase().endsWith(".txt")) //$NON-NLS-1$
			{
				name = name + ".txt"; //$NON-NLS-1$
			}

			File file = new File(name);

			if (file.exists())
			{
				boolean yes = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.SQL_DIALOG_WARNING, OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE);

				if (!yes)
					return;
			}

			try
			{
				FileOutputStream fos = new FileOutputStream(name);
				try
				{
					// Writes the widget text as UTF-8 with no line-ending conversion; finally
					// closes the stream even if the write fails.
					fos.write(stmt.getText().getBytes("UTF-8")); //$NON-NLS-1$
				}
				finally
				{
					fos.close();
				}
			}
			catch (FileNotFoundException e)
			{
				// Must be caught before IOException, its superclass.
				OSCMessageDialog.showErrorDialog(e);
			}
			catch (IOException e)
			{
				OSCMessageDialog.showErrorDialog(e);
			}
		}

	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_VIEWSQL);
		shell.setSize(500, 350);

	}

	/**
	 * Only an OK button is created, so there is no Cancel button.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	protected void okPressed()
	{
		super.okPressed();
	}

	public void modifyText(ModifyEvent e)
	{
		String text = ""; //$NON-NLS-1$

		text = text.trim();

		// getButton returns null before createButtonsForButtonBar has run.
		if (getButton(IDialogConstants.OK_ID) == null)
			return;

		if (text.equals("")) //$NON-NLS-1$
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(true);

	}
}
