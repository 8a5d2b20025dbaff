/*
 * Lists a collection of SQL statements in a read-only, two-column virtual table paged through a
 * PagePart. The user can open one statement or export the rows to a text file. createComposite
 * builds the viewer, configures it in createTable, and only then hands it to the PagePart and
 * loads the collection. Double-clicking a row opens the wcc package's SQLDialog for that
 * statement. Saving writes each row the table holds as tab-separated cell texts, one line per row.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wcc.PagePart;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class SQLListDialog extends Dialog implements ModifyListener
{
	String CLASSNAME = "SQLListDialog"; //$NON-NLS-1$
	private SQL sql;
	private ToolItem save;

	private SQLCollection sqls = null;
	private TableViewer tableViewer;
	private Table table;
	private CellEditor[] cellEditors;

	private PagePart pagePart;

	/**
	 * These names serve as column headers, viewer column properties and SQL attribute names. The
	 * label provider reads COLUMNS[columnIndex], so the array order must match the table's column
	 * order.
	 */
	private static String[] COLUMNS = new String[] { "INSTID", "STMT_TEXT" };

	public SQLListDialog(Shell parentShell, SQLCollection sqls)
	{
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE | SWT.BORDER);
		this.sqls = sqls;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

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

		// Create the label
		Label label = new Label(top, SWT.WRAP);
		GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
		data1.widthHint = 400;
		label.setLayoutData(data1);
		label.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_LABEL);
		GUIUtil.createSpacer(top);

		Composite tableComposite = new Composite(top, SWT.NONE);
		tableComposite.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		tableComposite.setLayoutData(data);

		// The viewer is fully set up by createTable before hookTable receives it and before
		// initData loads sqls.
		pagePart = new PagePart(tableComposite, null);
		tableViewer = new TableViewer(tableComposite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.VIRTUAL);
		createTable();
		pagePart.hookTable(tableViewer);
		pagePart.initData(sqls);

		applyDialogFont(parent);
		return top;
	}

	public void createTable()
	{
		if (GUIUtil.isTraceEnabled())
			GUIUtil.entryLogTrace(CLASSNAME, "createTable", "Begin of create table for SQLListDialog.");

		table = tableViewer.getTable();

		table.setToolTipText("");
		// Columns are added only when the table has none, so calling createTable again does not
		// duplicate them.
		if (table.getColumnCount() <= 0)
		{
			for (int i = 0; i < COLUMNS.length; i++)
			{
				TableColumn column = new TableColumn(table, SWT.NONE);
				column.setText(COLUMNS[i]);

				int colWidth = 150;
				// Measure the header text with the table font
				GC gc = new GC(Display.getDefault());
				Font oldFont = gc.getFont();
				gc.setFont(table.getFont());
				FontMetrics fm = gc.getFontMetrics();
				// Width is the average character width times the header length: with a 7-pixel
				// average, INSTID (6 chars) gives 42 and STMT_TEXT (9 chars) gives 63.
				colWidth = Dialog.convertWidthInCharsToPixels(fm, COLUMNS[i].length());
				gc.setFont(oldFont);
				gc.dispose();

				// Continuing that example, INSTID gets 42 + 50 = 92 pixels, and STMT_TEXT gets 63
				// + 80 = 143, which is raised to the 300-pixel minimum.
				if (i == 0)
					column.setWidth(Math.max(colWidth + 50, 0));
				else
					column.setWidth(Math.max(colWidth + 80, 300));
			}
		}

		GridData data = new GridData();
		data.heightHint = 80;
		table.setLayoutData(data);
		// Attaches the whole collection to the table under the key RESULT, for code that reads it
		// back from the widget.
		table.setData("RESULT", sqls);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Text editors are installed for both columns, but canModify returns false, so JFace never
		// opens them.
		cellEditors = new CellEditor[COLUMNS.length];
		cellEditors[0] = new TextCellEditor(table);
		cellEditors[1] = new TextCellEditor(table);

		tableViewer.setColumnProperties(COLUMNS);

		tableViewer.setCellEditors(cellEditors);

		tableViewer.setCellModifier(new ICellModifier()
		{
			public boolean canModify(Object element, String property)
			{
				// Cells are read-only
				return false;
			}

			// Maps the property to its index in COLUMNS, then reads the value under that column's
			// header text. An SQL element is read through SQLUtil; a HashMap row is read by map
			// lookup, with null shown as an empty string. The property is expected to be one of
			// COLUMNS.
			public Object getValue(Object element, String property)
			{

				int index = -1;
				for (int i = 0; i < COLUMNS.length; i++)
				{
					if (COLUMNS[i].equals(property))
					{
						index = i;
						break;
					}
				}
				if (element instanceof SQL)
				{

					SQL sql = (SQL) element;
					String name = table.getColumn(index).getText();
					return SQLUtil.getAttrInString(sql, name);
				}

				else if (element instanceof HashMap)
				{
					HashMap map = (HashMap) element;
					Object value = map.get(table.getColumn(index).getText());
					String text = ""; //$NON-NLS-1$
					if (value != null)
						text = value.toString();
					return text;
				}
				return ""; //$NON-NLS-1$

			}

			public void modify(Object element, String property, Object value)
			{

				// Find the index of the column
				int index = -1;
				for (int i = 0; i < COLUMNS.length; i++)
				{
					if (COLUMNS[i].equals(property))
					{
						index = i;
						break;
					}
				}

				// Here JFace passes the TableItem rather than the model, so the SQL is taken from
				// the item's data and the attribute is set under the column header name.
				if (element instanceof TableItem && value instanceof String)
				{

					TableItem item = (TableItem) element;
					SQL ti = (SQL) item.getData();
					String v = (String) value;
					String name = table.getColumn(index).getText();
					ti.setAttr(name, v);

				}
			}
		});

		tableViewer.setLabelProvider(new UnexplianedStatementLabelProvider());

		// A double-click anywhere in the table opens the selected statement; with no selection it
		// does nothing.
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				showSQL();
			}
		});

		if (GUIUtil.isTraceEnabled())
			GUIUtil.exitLogTrace(CLASSNAME, "createTable", "End of create table for SQLListDialog.");
	}

	/**
	 * The table is single-selection, so only the first selected item matters. Rows that are not
	 * SQL, or whose text is null or empty, open nothing. The fully qualified name picks the wcc
	 * package's SQLDialog, not the one in this package.
	 */
	private void showSQL()
	{
		if (table.getSelectionCount() > 0)
		{
			TableItem item = table.getSelection()[0];
			if (item.getData() instanceof SQL)
			{
				SQL sql = (SQL) item.getData();
				if ((sql != null) && (sql.getText() != null) && !sql.getText().equals(""))
				{
					com.ibm.datatools.dsoe.ui.wcc.SQLDialog dialog = new com.ibm.datatools.dsoe.ui.wcc.SQLDialog(getShell(), sql);
					dialog.open();
				}
			}
		}
	}

	/**
	 * Same .txt file choice and extension rule as a single-statement save. The write happens only
	 * when GUIUtil.overwriteExistConfirm returns true for the chosen file.
	 */
	protected void save()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[]{"Text Files (*.txt)"}); //$NON-NLS-1$
		dialog.setFilterExtensions(new String[]{"*.txt"}); //$NON-NLS-1$		
		String name = dialog.open();
		if ((name != null) && !name.toLowerCase().endsWith(".txt")) //$NON-NLS-1$
		{
			name = name + ".txt"; //$NON-NLS-1$
		}

		if ((name != null) && GUIUtil.overwriteExistConfirm(new File(name)))
		{

			try
			{
				FileOutputStream fos = new FileOutputStream(name);
				try
				{
				String string = "";
				TableItem item = null;

				// One line per row, cells separated by tabs
				for (int j = 0; j < table.getItems().length; j++)
				{
					item = table.getItem(j);
					for (int i = 0; i < table.getColumnCount(); i++)
					{
						// Each cell's displayed text is followed by a tab, the last cell included.
						// A row holding 12 and SELECT 1 becomes 12, tab, SELECT 1, tab, then CR
						// LF.
						String value = item.getText(i);
						string += value;
						string += "\t";
					}
					string += "\r\n";
				}
				System.out.println("Table contents ={" + string + "}");
				// The whole export is built in memory and written once as UTF-8; finally closes
				// the stream either way.
				fos.write(string.getBytes("UTF-8")); //$NON-NLS-1$
				}
				finally
				{
					fos.close();
				}
			}
			catch (FileNotFoundException e)
			{
				// Failures are traced only when logging or tracing is on, but the error dialog is
				// shown in every case.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "save", "");
				OSCMessageDialog.showErrorDialog(e);
			}
			catch (IOException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "save", "");
				OSCMessageDialog.showErrorDialog(e);
			}
		}

	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_TITLE);
		shell.setSize(500, 350);

	}

	/**
	 * Only an OK button is created.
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

		// getButton returns null until the button bar exists.
		if (getButton(IDialogConstants.OK_ID) == null)
			return;

		if (text.equals("")) //$NON-NLS-1$
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(true);

	}

	//********Labelprovider classes
	class UnexplianedStatementLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		/**
		 * SQL rows return the attribute named by COLUMNS at that index; any other element gets
		 * null as its text.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof SQL)
			{
				SQL sql = (SQL) element;
				return SQLUtil.getAttrInString(sql, COLUMNS[columnIndex]);
			}

			return null;
		}

		/**
		 * No column shows an image.
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}
	}

}
