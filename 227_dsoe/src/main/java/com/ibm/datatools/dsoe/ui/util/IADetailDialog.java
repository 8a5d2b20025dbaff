/*
 * Shows index-advisor text in a resizable dialog with an editable text box and a Save button, and
 * lets the caller get the edited text back as a list of DDL statements. The constructor picks the
 * source (one recommendation, a collection of them, or a list of DDL strings) and a type constant.
 * The type decides the text filled in by createComposite, the title set in configureShell and the
 * buttons. After each edit, modifyText copies the trimmed text into string and turns OK on or off.
 * getDDLs then splits string on semicolons.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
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

public class IADetailDialog extends Dialog implements ModifyListener
{
	private Text stmt;

	private WIARecommendedIndex recommendation;

	private Collection<WIARecommendedIndex> recommendations;

	private ToolItem save;

	/**
	 * Values for type: they choose the text shown, the window title and the buttons; SHOWDDLLIST
	 * fills like RUNDDL but is titled like SHOWDDL.
	 */
	public static final int SHOWDDL = 0;

	public static final int SHOWSQL = 1;

	public static final int RUNDDL = 2;
	
	public static final int SHOWDDLLIST = 3;

	private int type;

	private List<String> ddlList;

	/**
	 * Working copy of the editor text that getDDLs splits. It is null until createComposite runs,
	 * so getDDLs needs the dialog area built first. Each edit replaces it with the trimmed text,
	 * as does OK in RUNDDL mode.
	 */
	private String string;

	/**
	 * 
	 * Constructor used for showing ddl for a recommedation
	 */
	public IADetailDialog(final Shell parentShell, final WIARecommendedIndex recommendation,
			final int type)
	{
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MIN | SWT.MAX);
		this.recommendation = recommendation;
		this.type = type;
	}

	/**
	 * Lists the DDL of each recommendation in the collection under SHOWDDL; SHOWSQL reads only the
	 * single recommendation field, which the first constructor sets.
	 */
	public IADetailDialog(final Shell parentShell,
			final Collection<WIARecommendedIndex> recommendations, final int type)
	{
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MIN | SWT.MAX);
		this.recommendations = recommendations;
		this.type = type;
	}

	/**
	 * Constructor used for showing a list of ddls
	 */
	public IADetailDialog(final Shell parentShell, final List<String> ddlList,
			final int type)
	{
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MIN | SWT.MAX);
		this.ddlList = ddlList;
		this.type = type;
	}

	/**
	 * Text with no semicolon and not blank comes back as one element. Otherwise each piece before
	 * a semicolon is cut off the front of string, untrimmed. For example "A;\n\nB;" gives ["A",
	 * "\n\nB"], and text after the last semicolon is left in string and not returned. Blank text
	 * gives an empty list.
	 */
	public List<String> getDDLs()
	{
		int i = string.indexOf(";");

		if (isOnlyOneDDL())
		{
			List<String> l = new ArrayList<String>();
			l.add(string);
			return l;
		}

		ArrayList<String> list = new ArrayList<String>();
		while (i > -1)
		{
			String ddl = string.substring(0, i);
			list.add(ddl);
			string = string.substring(i + 1);
			i = string.indexOf(";");
		}
		return list;
	}

	/**
	 * True only for non-blank text with no semicolon; blank text falls through to the split loop,
	 * which finds nothing.
	 */
	private boolean isOnlyOneDDL()
	{
		if (!string.contains(";") && string.trim().length() > 0)
			return true;
		return false;
	}

	@Override
	protected Control createDialogArea(final Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(final Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		final ToolBar tb = new ToolBar(top, SWT.FLAT | SWT.RIGHT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));
		save = new ToolItem(tb, SWT.PUSH);
		save.setImage(ImageEntry.createImage("save.gif")); //$NON-NLS-1$
		save.setText(OSCUIMessages.MENU_SAVE);
		save.setDisabledImage(ImageEntry.createImage("save_disabled.gif")); //$NON-NLS-1$
		save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		save.addSelectionListener(new SelectionAdapter() {
		  public void widgetSelected(SelectionEvent e) {
		    save();
		  }
		});
		// The text box spans both grid columns, so it sits below the toolbar and fills the rest of
		// the dialog.
		stmt = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = 50;
		stmt.setLayoutData(data);

		switch (type)
		{
			case SHOWDDL:
				if (recommendation != null)
				{
					stmt.setText(recommendation.getDDL());
				}
				else if (recommendations != null)
				{
					Iterator<WIARecommendedIndex> it = recommendations.iterator();
					if (it != null && it.hasNext())
					{
						// Each DDL is followed by a blank line; an empty collection leaves the box
						// empty.
						String stmtText = "";
						while (it.hasNext())
						{
							stmtText = stmtText + it.next().getDDL() + "\n\n";
						}
						stmt.setText(stmtText);
					}
				}
				break;
			case SHOWSQL:
				Collection<WIAStatement> wias = recommendation.getRelevantSQLStatements();
				if (wias != null && wias.size() > 0)
				{
					Iterator<WIAStatement> it = wias.iterator();

					String stmts = "";
					while (it.hasNext())
						stmts += (it.next()).getText() + ";\n\n";
					stmt.setText(stmts);
				}
				else
				{
					stmt.setText("");
				}
				break;
			case RUNDDL:
			// The leading newline is added only for a non-empty list. For ["A","B"] the text is
			// "\nA;\n\nB;\n\n" before StringUtils.wrapLineForJCL is given it with width 72.
			case SHOWDDLLIST:
				StringBuffer sb = new StringBuffer();
				if (ddlList.size() > 0)
					sb.append("\n");
				for (String ddl : ddlList)
				{
					sb.append(ddl).append(";\n\n");
				}
				stmt.setText(StringUtils.wrapLineForJCL(sb.toString(), 72));
				break;

			default:
				break;
		}

		// The listener is added after the text is filled in, so the initial setText does not run
		// modifyText; string gets the untrimmed text here.
		string = stmt.getText();
		stmt.addModifyListener(this);
		applyDialogFont(parent);

		return top;
	}

	/**
	 * Saves the current editor text, edits included, as UTF-8. The name gets ".txt" unless it
	 * already ends in it in any case, so "out.TXT" is kept. Cancelling the file dialog or refusing
	 * to overwrite writes nothing.
	 */
	protected void save()
	{
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" }); //$NON-NLS-1$
		dialog.setFilterExtensions(new String[] { "*.txt" }); //$NON-NLS-1$
		String name = dialog.open();
		if (name != null)
		{
			if (!name.toLowerCase().endsWith(".txt"))  //$NON-NLS-1$
			{
				name += ".txt";  //$NON-NLS-1$
			}
			File file = new File(name);
			if (file.exists())
			{				
				if (!MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.SQL_DIALOG_WARNING, OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE))
				{
					return;
				}			
			}

			// The inner finally closes the stream even when write fails; either failure is logged
			// when logging or tracing is on, then shown in an error dialog.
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
			}
			catch (FileNotFoundException e)
			{	
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, IADetailDialog.class.getName(), "save", "");      //$NON-NLS-1$        
                }             
				OSCMessageDialog.showErrorDialog(e);
			}
			catch (IOException e)
			{	
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, IADetailDialog.class.getName(), "save", "");      //$NON-NLS-1$        
                } 
				OSCMessageDialog.showErrorDialog(e);
			}			
		}
	}

	@Override
	protected void configureShell(final Shell shell)
	{
		super.configureShell(shell);
		switch (type)
		{
			case SHOWDDL:
				shell.setText(OSCUIMessages.DIALOG_WIADDL);
				break;
			case SHOWSQL:
				shell.setText(OSCUIMessages.DIALOG_WIASQL);
				break;
			case RUNDDL:
				shell.setText(OSCUIMessages.DIALOG_WIARUN);
				break;
			// SHOWDDLLIST lands here and gets the same title as SHOWDDL.
			default:
				shell.setText(OSCUIMessages.DIALOG_WIADDL);
				break;
		}
		// The fixed 500 by 350 size is applied after super.configureShell.
		shell.setSize(500, 350);
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent)
	{
		if (type != RUNDDL)
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		else
		{
			createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.DIALOG_WIARUN_RUNBUTTON,
					true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
			// With an empty DDL list there is nothing to run, so Run starts disabled; a null list,
			// from the other constructors, skips this.
			if (ddlList != null && ddlList.size() == 0)
				getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	@Override
	protected void okPressed()
	{
		// Only RUNDDL re-reads the text on OK, so string matches what is in the box even if no
		// edit event came.
		if (type == RUNDDL)
			string = stmt.getText().trim();
		super.okPressed();
	}

	public void modifyText(final ModifyEvent e)
	{
		String text = "";
		text = stmt.getText().trim();
		string = text.trim();
		// The OK button may not exist yet when text changes, so this returns after string is
		// updated. Blank text disables OK.
		if (getButton(IDialogConstants.OK_ID) == null)
			return;
		if (text.equals(""))
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(true);
	}
}
