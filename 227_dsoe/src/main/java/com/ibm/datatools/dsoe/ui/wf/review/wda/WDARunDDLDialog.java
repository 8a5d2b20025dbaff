/*
 * Joins a list of SQL strings into one text box, lets the user save that text to a .txt file, and,
 * when running is supported, splits the edited text at semicolons into DDL statements and RUNSTATS
 * commands once OK is pressed. isReadOnly decides whether the text can be edited, and supportRun
 * decides the title and which buttons appear. modifyText keeps the Run button disabled while the
 * text is blank. Callers read the split results through getDDLs and getCMDs after the dialog
 * closes. Before OK is pressed, both lists are empty.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wda;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class WDARunDDLDialog extends Dialog implements ModifyListener
{

	private Text stmt;
	private ToolItem save;

	/**
	 * Each element becomes one statement followed by ";" and two line separators, so ["A", "B"]
	 * shows as "A;", blank line, "B;", blank line.
	 */
	private List<String> ddlList;
	/**
	 * Holds the current text; okPressed uses it as a cursor and cuts it down while splitting.
	 */
	private String sqlText;

	private boolean isReadOnly = false;

	private boolean supportRun = true;

	/**
	 * Empty until okPressed replaces both with new lists, so a dialog closed any other way reports
	 * no statements.
	 */
	private List<String> ddls = new ArrayList<String>();
	private List<String> cmds = new ArrayList<String>();

	/**
	 * This constructor leaves the text editable and running enabled.
	 */
	protected WDARunDDLDialog(Shell parentShell, List<String> ddlArrayList)
	{
		super(parentShell);
		this.ddlList = ddlArrayList;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected WDARunDDLDialog(Shell parentShell, List<String> ddlArrayList, boolean isReadOnly, boolean supportRun)
	{
		super(parentShell);
		this.ddlList = ddlArrayList;
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.isReadOnly = isReadOnly;
		this.supportRun = supportRun;
	}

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
		// Two columns, with the toolbar in the first cell and the text box spanning both columns
		// below it.
		layout.numColumns = 2;
		top.setLayout(layout);
		
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ToolBar tb = new ToolBar(top, SWT.FLAT | SWT.RIGHT);
		tb.setLayoutData(data);
		AccessibleListener al = GUIUtil.getAccessibleListener(tb);
		tb.getAccessible().addAccessibleListener(al);
		
		save = new ToolItem(tb, SWT.PUSH);
		save.setImage(ImageEntry.createImage("save.gif"));
		save.setText(OSCUIMessages.MENU_SAVE);
		save.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
		save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		save.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				save();
			}			
		});
		
		stmt = new Text(top, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		// FILL_BOTH lets the text box take the remaining space; the height hint only sets its
		// preferred height.
		data.heightHint = 50;
		stmt.setLayoutData(data);
		
		if (this.isReadOnly)
		{
			stmt.setEditable(false);
		}
		else
		{
			stmt.setEditable(true);
		}

		int size = this.ddlList.size();
		String stmts = "";

		String crlf = System.getProperty("line.separator");
		for (int i = 0; i < size; i++)
		{
			// Concatenation builds the whole text before it is set once on the widget.
			stmts += this.ddlList.get(i).toString() + ";" + crlf + crlf;
		}

		stmt.setText(stmts);
		sqlText = stmt.getText();
		// The listener is added after the initial setText, so filling the box does not call
		// modifyText.
		stmt.addModifyListener(this);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

		return top;

	}

	/**
	 * Appends ".txt" unless the chosen name already ends with it in any case, so "plan" becomes
	 * "plan.txt" and "plan.TXT" stays as is. Declining the overwrite prompt returns with the
	 * dialog still open. On success, the current text, edits included, is written as UTF-8, and
	 * cancelPressed closes the dialog with the cancel code, so getDDLs and getCMDs stay empty.
	 * Failures are logged when logging or tracing is on, shown in an error dialog, and leave the
	 * dialog open.
	 */
	protected void save()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(
		                      new String[] {
		                                    "Text Files (*.txt)"
		        });
		dialog.setFilterExtensions(new String[]
		{ "*.txt"
		});
		String name = dialog.open();
		if (name != null)
		{
			if (!name.toLowerCase().endsWith(".txt"))
			{
				name = name + ".txt";
			}
			File file = new File(name);
			if (file.exists())
			{
				if (!MessageDialog.openConfirm(GUIUtil.getShell(),
				                               OSCUIMessages.SQL_DIALOG_WARNING,
				                               OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE)) return;
			}
			try
			{
				FileOutputStream fos = new FileOutputStream(name);
				try
				{
					fos.write(stmt.getText().getBytes("UTF-8"));
				}
				finally
				{
					fos.close();
				}
				cancelPressed();
			}
			catch (FileNotFoundException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e, WDARunDDLDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
			catch (IOException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e, WDARunDDLDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// The title depends only on supportRun, not on isReadOnly.
		if (supportRun)
		{
			shell.setText(OSCUIMessages.WDA_LUW_RUN_DDL_TITLE_RUN_DDL);
		}
		else
		{
			shell.setText(OSCUIMessages.WDA_LUW_RUN_DDL_TITLE_VIEW_SQL);
		}
		shell.setSize(500, 350);
		WidgetHelper.setShellCenter(shell, 500, 350);
	}

	  
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// In view-only mode, the single button is labeled OK but uses CANCEL_ID, so closing
		// through it skips okPressed and its parsing.
		if (supportRun)
		{
			this.createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.WDA_LUW_RUN_DDL_BTN_RUN, true);
			this.createButton(parent, IDialogConstants.CANCEL_ID, OSCUIMessages.WDA_LUW_RUN_DDL_BTN_CANCEL, true);
		}
		else
		{
			this.createButton(parent, IDialogConstants.CANCEL_ID, OSCUIMessages.WDA_LUW_RUN_DDL_BTN_OK, true);
		}
	}
	
	
	public List<String> getDDLs()
	{
		return ddls;
	}

	
	public List<String> getCMDs()
	{
		return cmds;
	}

	
	/**
	 * Takes each piece before a semicolon, skips empty pieces such as the gap in ";;", and puts a
	 * piece in cmds if it starts with RUNSTATS after trimming and uppercasing, otherwise in ddls.
	 * Pieces are stored untrimmed, so a piece keeps the line breaks that followed the previous
	 * semicolon. Any text after the last semicolon is dropped. Example: "CREATE INDEX
	 * X;\n\nrunstats on t;" gives ddls ["CREATE INDEX X"] and cmds ["\n\nrunstats on t"].
	 */
	protected void okPressed()
	{
		String temp;
		sqlText = stmt.getText().trim();
		ddls = new ArrayList<String>();
		cmds = new ArrayList<String>();
		for (int i = sqlText.indexOf(";"); i > -1; i = sqlText.indexOf(";"))
		{
			temp = sqlText.substring(0, i);
			if (!(temp == null || temp.isEmpty()))
			{
				if (temp.trim().toUpperCase().indexOf("RUNSTATS") == 0)
					cmds.add(temp);
				else
					ddls.add(temp);
			}
			sqlText = sqlText.substring(i + 1);
		}

		super.okPressed();
	}

	/**
	 * With supportRun false there is no OK_ID button, so getButton returns null and only sqlText
	 * is updated. Otherwise, Run is enabled exactly when the trimmed text is not empty.
	 */
	public void modifyText(ModifyEvent e)
	{
		String text = "";
		text = stmt.getText().trim();
		sqlText = text.trim();
		if (this.getButton(IDialogConstants.OK_ID) == null)
			return;		
		else if (text.equals(""))
			this.getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			this.getButton(IDialogConstants.OK_ID).setEnabled(true);				
	}

}
