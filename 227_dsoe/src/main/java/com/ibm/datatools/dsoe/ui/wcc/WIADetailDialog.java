/*
 * Shows SQL or DDL text in an editable, resizable dialog that can save the text to a file and, in
 * run mode, offers a Run button. The type chosen at construction sets the title, the buttons and
 * how the text area is filled. The text comes from a list of DDL statements or from the drop DDL
 * of index objects, or is left empty in SQL mode. The dialog listens to its own text area. Every
 * edit rebuilds the caller's DDL list from the text and enables OK only while the text has
 * non-blank content, so the list passed in ends up holding what the user finally typed.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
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

public class WIADetailDialog extends Dialog implements ModifyListener
{
	private Text stmt;
	private UIIndex[] houseCleanIndexes;
	
    private ToolItem save;
	

	/**
	 * These are the dialog modes passed as type. SHOWDDLLIST fills the text the same way as
	 * SHOWDDL and RUNDDL, and it falls back to the DDL title.
	 */
	public static final int SHOWDDL = 0;
	public static final int SHOWSQL = 1;
	public static final int RUNDDL = 2;
	public static final int SHOWDDLLIST = 3;
	
	private int type;
	
	/**
	 * Owned by the caller and rewritten in place by modifyText; null when the dialog was built
	 * from indexes.
	 */
	private List<String> ddlList;
	
	public WIADetailDialog(Shell parentShell, List<String> ddlList, int type)
	{
		super(parentShell);
		this.setShellStyle(SWT.RESIZE  | SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX);
		this.ddlList = ddlList;
		this.type = type;
	}
	
	public WIADetailDialog(Shell parentShell, UIIndex[] houseCleanIndexes, int type)
	{
		super(parentShell);
		this.setShellStyle(SWT.RESIZE  | SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX);
		this.houseCleanIndexes = houseCleanIndexes;
		this.type = type;
	}
	
	/**
	 * Splits the text at each semicolon, trims the pieces and drops empty ones; for example
	 * "CREATE A;\n ;DROP B" gives ["CREATE A", "DROP B"].
	 */
	private ArrayList<String> getDDLs()
	{
		ArrayList<String> ret = new ArrayList<String>();
		for( String sql : stmt.getText().split( ";"))
		{
			sql = sql.trim();
			if( sql.isEmpty() == false)
				ret.add( sql);
		}
		return ret;
	}


	@Override
	protected Control createDialogArea(Composite parent)
	{		
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());	// FillLayout is a single child layout
		return createComposite( container);

	}

	private Composite createComposite( Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);		
		ToolBar tb = new ToolBar(top, SWT.FLAT | SWT.RIGHT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));
		
		save = new ToolItem(tb, SWT.PUSH);
        save.setImage(ImageEntry.createImage("save.gif"));
        save.setText(OSCUIMessages.MENU_SAVE);
        save.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
        save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);

        save.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                save();
            }
        });
        
		
		stmt = new Text(top, SWT.MULTI | SWT.V_SCROLL | SWT.WRAP | SWT.BORDER);
		{
			data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			data.heightHint = 50;
			stmt.setLayoutData(data);
		}

		switch( type)
		{
			case SHOWSQL:
				break;
			case SHOWDDL:
			case RUNDDL:
			case SHOWDDLLIST:
				if( ddlList != null)
				{
					StringBuffer sb = new StringBuffer();
					// The leading newline is added only when there is at least one statement. Each
					// statement is then followed by a semicolon and a blank line.
					if(ddlList.size()>0){
		                sb.append("\n");
		            }
					for( String ddl : ddlList)
					{
						sb.append( ddl).append(";\n\n");
					}
					stmt.setText( StringUtils.wrapLineForJCL( sb.toString(), 72));
				}
				
				// Each constructor sets only one of ddlList and houseCleanIndexes, so at most one
				// of these two branches fills the text.
				if( houseCleanIndexes != null)
				{
					String stmtText = "";
					for( int i=0; i<houseCleanIndexes.length; i++)
					{
						stmtText += houseCleanIndexes[i].getDropDDL()+";\n\n";
					}
					
					stmt.setText( stmtText);
				}
				
				break;
		}

		// The listener is added after the initial text is set, so filling the area does not call
		// modifyText or rewrite ddlList.
		stmt.addModifyListener( this);

		applyDialogFont(parent);
		return top;
	}
	
	/**
	 * Asks for a target file and appends ".txt" unless the name already ends with it in any letter
	 * case, so "plan" becomes "plan.txt" and "PLAN.TXT" stays as it is. It asks before overwriting
	 * an existing file and writes the text as UTF-8. The stream is closed in a finally block. If
	 * opening or writing fails, the error is logged when logging or tracing is on and then shown
	 * in an error dialog.
	 */
	protected void save() 
	{
        FileDialog dialog = new FileDialog(this.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[]{"Text Files (*.txt)"});
        dialog.setFilterExtensions(new String[]{"*.txt"});
        String name = dialog.open();
        if(name != null){
            if(!name.toLowerCase().endsWith(".txt")){
                name = name + ".txt";
            }
            File file = new File(name);
            if(file.exists()){
                if(!MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.SQL_DIALOG_WARNING, OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE)){
                    return;
                }
            }
        
            try {
                FileOutputStream fos = new FileOutputStream(name);
                try {
                    fos.write(stmt.getText().getBytes("UTF-8"));
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                if ( GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled() )
                    GUIUtil.exceptionLogTrace(e, WIADetailDialog.class.getName(), "save", "");
                OSCMessageDialog.showErrorDialog(e);
            } catch (IOException e) {
                if ( GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled() )
                    GUIUtil.exceptionLogTrace(e, WIADetailDialog.class.getName(), "save", "");
                OSCMessageDialog.showErrorDialog(e);
            }
        }
    }

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);		
		switch( type)
		{
			case SHOWSQL:
				shell.setText(OSCUIMessages.DIALOG_WIASQL);
				break;
			case SHOWDDL:
				shell.setText(OSCUIMessages.DIALOG_WIADDL);
				break;
			case RUNDDL:
				shell.setText(OSCUIMessages.DIALOG_WIARUN);
				break;
			default:
				shell.setText(OSCUIMessages.DIALOG_WIADDL);				
		}
		shell.setSize(500, 350);
		WidgetHelper.setShellCenter(shell, 500, 350);
	}

	/**
	 * Adds buttons to this dialog's button bar.
	 * 
	 * <p>
	 * The <code>Dialog</code> implementation of this framework method adds standard ok and cancel buttons using the
	 * <code>createButton</code> framework method. Subclasses may override.
	 * </p>
	 * 
	 * @param parent
	 *            the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Only run mode gets a Cancel button. In that mode the Run button starts disabled when a
		// DDL list was given but is empty.
		if( type != RUNDDL)
		{
			createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		}
		else
		{
			createButton(parent, OK, OSCUIMessages.DIALOG_WIARUN_RUNBUTTON, true);
			createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, true);
			if( ddlList != null && ddlList.size() == 0)
				getButton(OK).setEnabled(false);
		}
	}

	public void modifyText(ModifyEvent e)
	{
		if( ddlList != null)
		{
			ddlList.clear();
			ddlList.addAll( getDDLs());
		}
		
		// getButton returns null until the button bar has been created, so the enable step is
		// skipped before then.
		if( getButton(OK) == null)
			return;
		
		// Text made only of whitespace counts as empty and disables OK.
		if( stmt.getText().trim().equals(""))
		{
			getButton(OK).setEnabled(false);
		}
		else
		{
			getButton(OK).setEnabled(true);
		}
		
	}
}
