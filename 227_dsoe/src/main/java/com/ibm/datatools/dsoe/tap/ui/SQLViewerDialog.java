/*
 * Shows a list of named SQL statements in a modal window, one read-only tab per non-empty
 * statement, and lets the user save every statement to a text file. The constructor only stores
 * the parent shell and the list. open() builds the widgets, fills the tabs through initDialog, and
 * then blocks in an event loop until the window is disposed. The save link runs saveSQLStatement,
 * which asks for a target file through getSelectedFile and then writes each entry from the same
 * list.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The SQLViewerDialog is dialog to displays SQL statements.
 *  
 */
public class SQLViewerDialog extends Dialog
{
	/**
	 * One entry to show: name is the tab label and the header line in the saved file, and
	 * statement is the SQL text. Both start as the empty string.
	 */
	public static class StatementInfo
	{
		public String name = "";   
		public String statement = "";
	}
	
	/**
	 * The shell passed to the constructor, used as the owner of the file dialog, the replace
	 * confirmation and error messages. dialogShell is the separate window that open() creates.
	 */
	private Shell shell = null;
	private CTabFolder sqlFolder = null;
	private Link saveSQLLink = null;
	
	private Shell dialogShell;
	/**
	 * The list passed to the constructor, read by initDialog to build tabs and by saveSQLStatement
	 * to write the file.
	 */
	private List<StatementInfo> sqls = null;

	public SQLViewerDialog(Shell shell, List<StatementInfo> sqls) {
		super(shell);
		this.shell = shell; 
		this.sqls = sqls;
	}

	public void open() {
		Shell parent = getParent();
		Font font = parent.getFont();
		
		dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.RESIZE);
		dialogShell.setSize(660, 600);
		dialogShell.setText(Messages.SQLVIEW_DIALOG_TITLE); //$NON-NLS-1$
		dialogShell.setImage(GraphicUtils.getImage("view_sql.gif")); //$NON-NLS-1$
		dialogShell.setFont(font);
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 6;
		fillLayout.marginHeight = 6;
		dialogShell.setLayout(fillLayout);
		
		Composite composite = new Composite(dialogShell, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 5;
		layout.marginWidth = 2;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		
		// The GridLayout has one column, so the folder, link, separator and button stack
		// vertically. Only the folder fills both directions, so it takes the extra space and the
		// controls below it stay at the bottom.
		sqlFolder = new CTabFolder(composite, SWT.FLAT);
		sqlFolder.setSimple(true);
		sqlFolder.setBorderVisible(false);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 550;
		data.heightHint = 500;
		sqlFolder.setLayoutData(data);
		sqlFolder.setFont(font);
		
		saveSQLLink = new Link(composite, SWT.NONE);
		GridData td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 1;
		saveSQLLink.setLayoutData(td);
		saveSQLLink.setText(Messages.SQLVIEW_DIALOG_SAVE_SQL_STATEMENT_LINK);
		saveSQLLink.setToolTipText(Messages.SQLVIEW_DIALOG_SAVE_SQL_STATEMENT_LINK_TOOLTIP);
		saveSQLLink.setFont(font);
		saveSQLLink.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				saveSQLStatement();

			}
		});
		
		Label sep = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.FLAT);
		td = new GridData();
		td.horizontalAlignment = SWT.FILL;
		td.grabExcessHorizontalSpace = true;
		td.horizontalSpan = 1;
		sep.setLayoutData(td);
		
		// close button
		final Button closeButton = new Button(composite, SWT.FLAT);
		closeButton.setText(Messages.OK); //$NON-NLS-1$
		td = new GridData();
		td.horizontalAlignment = GridData.END;
		td.horizontalSpan = 1;
		td.widthHint = 80;
		closeButton.setLayoutData(td);
		closeButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				closeDialog();
			}

			public void widgetSelected(SelectionEvent e) {
				closeDialog();
			}
		});
		closeButton.setFont(font);
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, composite);
		
		// Must run after sqlFolder is created, because initDialog does nothing while sqlFolder is
		// null.
		initDialog();

		// open dialog 
		dialogShell.open(); 
		Display display = parent.getDisplay();
		// Blocks open() until the shell is disposed, either by closeDialog from the OK button or
		// by the window's close control.
		while (!dialogShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		dialogShell.dispose();
	}

	private void closeDialog() {
		dialogShell.dispose(); 
	}
	
	
	/**
	 * Get selected file
	 * @param title
	 * @param filePath
	 * @param filterName
	 * @param fileExt
	 */
	private File getSelectedFile(String title, String filePath, String filterName, String fileExt) {
		// Repeats the save dialog until the user cancels, which returns null, or picks a path that
		// does not exist yet, or confirms replacing one that does.
		File file = null; 
		while (file == null)
		{
			FileDialog fd = new FileDialog(shell, SWT.SAVE);
			fd.setText(title);
			fd.setFilterPath(filePath);
			String[] filterExt =  {filterName};
			fd.setFilterExtensions(filterExt);

			String selected = fd.open(); 
			if (selected == null)
			{
				return null; 
			}

			// The extension is added only when missing, and the check ignores case. For example,
			// "query" becomes "query.txt", while "Query.TXT" is kept as is.
			if (!selected.toLowerCase().trim().endsWith("." + fileExt))
			{
				selected = selected.trim() + "." + fileExt;
			}
			
			file = new File(selected);
			if (file.exists())
			{
				String message = Messages.getMessage(Messages.Save_Replace_Confirm_Dialog_Message, 
						new String[]{selected});
				int i = Utility.confirmAlert(Messages.Save_Replace__Confirm_Dialog_Title, message, shell);
				// A confirmAlert result of 0 is taken as consent to replace, and the existing file
				// is returned.
				if (i == 0)
				{
					// got file
					break;
				}
				else
				{
					// Clearing file keeps the loop going, so the save dialog opens again.
					file = null; 
				}
			}
		}
		return file; 
	}

	
	private void saveSQLStatement() {
		try {
			File file = getSelectedFile(Messages.SQLVIEW_DIALOG_SAVE, "C:/", "*.txt", "txt");
			if (file == null) {
				return;
			}
			// Each entry is written as its name, a dashed rule, the statement and a newline.
			// Entries with empty statements are written too, even though initDialog gives them no
			// tab.
			FileWriter writer = new FileWriter(file);
			try {
				for (StatementInfo info : sqls) {
					writer.write(info.name + "\n");
					writer.write("------------------------------------------------------------------\n");
					String sql = info.statement; 
					
					writer.write(new String(sql + ""));
					writer.write("\n");
				}
				writer.flush();
			} finally {
				// The writer is closed whether or not the writes succeed.
				writer.close();
			}
		} catch (Exception e) {
			// Any exception from choosing or writing the file is reported in an error dialog that
			// shows only the exception's message.
			MessageDialog.openError(shell, Messages.ERROR_MESSAGE, e.getMessage()); //$NON-NLS-1$
		}
	}

	
	/**
	 * This is the SQL viewer panel.
	 * 
	 */
	class SQLViewerPanel extends Composite {
		/**
		 * One tab's content: a single text field that fills the panel and holds one statement.
		 */
		private Text sqlTextField = null;

		
		/**
		 * Constructor.
		 * @param parent 
		 * @param style 
		 */
		public SQLViewerPanel(Composite parent, int style) {
			super(parent, style);
			createUI(parent.getFont());
		}
		
		private void createUI(Font font) {
			GridLayout layout = new GridLayout();
			layout.horizontalSpacing = 0;
			layout.verticalSpacing = 0;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			this.setLayout(layout);

			// The field is read-only and multi-line with both scroll bars. The fill alignment and
			// excess-space grabbing make it cover the whole panel.
			sqlTextField = new Text(this, SWT.V_SCROLL | SWT.H_SCROLL
					| SWT.MULTI | SWT.READ_ONLY | SWT.FLAT);
			GridData td = new GridData();
			td.grabExcessHorizontalSpace = true;
			td.grabExcessVerticalSpace = true;
			td.horizontalAlignment = SWT.FILL;
			td.verticalAlignment = SWT.FILL;
			sqlTextField.setLayoutData(td);
			sqlTextField.setFont(font);

			this.setBackground(Display.getDefault().getSystemColor(
					SWT.COLOR_WHITE));
		}

		/**
		 * Sets SQL statement.
		 * @param sql 
		 */
		public void setSQLStatement(String sql) {
			// A null statement is shown as an empty field.
			sqlTextField.setText((sql == null) ? "" : sql); //$NON-NLS-1$
		}

		/**
		 * @return SQL statement
		 */
		public String getSQLStatement() {
			return sqlTextField.getText();
		}
	}

	
	/**
	 * @return always true
	 */
	protected boolean initDialog() {
		if (sqlFolder != null) {
			CTabItem[] items = sqlFolder.getItems();
			// remove all items
			if (items != null) {
				// Disposing the existing tabs first lets initDialog run again without duplicating
				// them.
				final int count = items.length; 
				for (int i = 0; i < count; i++) {
					items[i].dispose(); 
				}
			}

			// add statement
			if (sqls != null) {
				for (StatementInfo info : sqls) {
					String sql = info.statement; 
					// Statements that Utility.isEmptyString rejects get no tab, so the tab count
					// can be smaller than the list size.
					if (Utility.isEmptyString(sql)) {
						continue;
					}
					CTabItem item = new CTabItem(sqlFolder, SWT.FLAT); 
					SQLViewerPanel panel = new SQLViewerPanel(
							sqlFolder, SWT.BORDER);
					item.setControl(panel); 
					item.setText(info.name + "");   //$NON-NLS-1$
					item.setImage(GraphicUtils.getImage("item.png")); //$NON-NLS-1$
					panel.setSQLStatement(sql);
				}

				// The first tab is selected only if at least one was added. If every statement was
				// empty, the folder stays without tabs.
				if (sqlFolder.getItemCount() > 0) {
					sqlFolder.setSelection(0);
				}
			}
		}
		// Every path through this method reaches this line, so the result is true whenever it
		// returns.
		return true;
	}
	
}
