/*
 * Shows SQL or DDL statements in an editable text area, with a toolbar button that saves the text
 * to a file. The constructor stores the title, the statement list and a mode, and createComposite
 * builds the toolbar and text area, prefilling the text from the list in the three DDL modes. Each
 * edit re-splits the text into statements, rewrites the caller's list, and enables OK only while
 * the text is non-blank. In RUNDDL mode the buttons are Run and Cancel instead of a single OK.
 */
package com.ibm.datatools.dsoe.ui.common.widget;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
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

/**
 * The dialog which present DDL or SQL
 */
public class DDLDialog extends Dialog implements ModifyListener {
  protected Text stmt;
  private ToolItem save;

  /**
   * Mode values for the type argument; SHOWSQL does not prefill the text area from the list.
   */
  public static final int SHOWDDL = 0;
  public static final int SHOWSQL = 1;
  public static final int RUNDDL = 2;
  public static final int SHOWDDLLIST = 3;

  /**
   * Set once by the constructor and read when building the text area and the button bar.
   */
  private int type;
  private List<String> ddlList;
  private String title;

  protected Composite toolbarComp;

  public DDLDialog(Shell parentShell, String title, List<String> ddlList, int type) {
    super(parentShell);
    setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MIN | SWT.MAX | SWT.TITLE | SWT.CLOSE);
    this.title = title;
    this.ddlList = ddlList;
    this.type = type;

  }

  /**
   * Splits the current text at every semicolon, trims each piece and drops empty ones, so
   * "\nA;\n\nB;\n\n" yields ["A", "B"].
   */
  private ArrayList<String> getDDLs() {
    ArrayList<String> ret = new ArrayList<String>();
    String[] ss = stmt.getText().split(";");// FIXME should exclude chars in
                                            // string
    for (String sql : ss) {
      sql = sql.trim();
      if (!sql.isEmpty()) {
        ret.add(sql);
      }
    }
    return ret;
  }


  protected Control createDialogArea(Composite parent) {
    Composite container = (Composite) super.createDialogArea(parent);
    container.setLayout(new FillLayout());
    createComposite(container);
    return container;
  }

  protected void createComposite(Composite parent) {
    Composite top = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    top.setLayout(layout);

    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    this.toolbarComp = new Composite(top, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 2;
    toolbarComp.setLayout(layout);
    ToolBar tb = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
    tb.setLayoutData(data);
    tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));

    this.save = new ToolItem(tb, SWT.PUSH);
    save.setImage(ImageEntry.createImage("save.gif"));
    save.setText(OSCUIMessages.MENU_SAVE);
    save.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
    save.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
    save.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        save();
      }
    });

    stmt = new Text(top, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
    data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
    data.heightHint = 50;
    stmt.setLayoutData(data);

    switch (type) {
      case SHOWDDL:
      case RUNDDL:
      case SHOWDDLLIST:
        // Joins the list into a leading newline plus each statement followed by ";\n\n", so ["A",
        // "B"] becomes "\nA;\n\nB;\n\n"; an empty list leaves the text area empty.
        if (ddlList != null) {
          StringBuffer sb = new StringBuffer();
          if (ddlList.size() > 0)
            sb.append("\n");
          for (String ddl : ddlList)
            sb.append(ddl).append(";\n\n");
          stmt.setText(sb.toString());
        }
    }
    // Registered after the prefill, so the initial setText does not rewrite the list or toggle the
    // OK button.
    stmt.addModifyListener(this);

    applyDialogFont(parent);
  }

  /**
   * Saves the statement text to a .txt file chosen by the user.
   */
  protected void save() {
    FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
    dialog.setFilterNames(new String[] {"Text Files (*.txt)"});
    dialog.setFilterExtensions(new String[] {"*.txt"});
    String name = dialog.open();
    if (name != null) {
      // The case-insensitive check keeps "out.TXT" as given and turns "out" into "out.txt".
      if (!name.toLowerCase().endsWith(".txt"))
        name += ".txt";
      File file = new File(name);
      // If the file already exists and the user declines the confirmation, nothing is written.
      if (file.exists() && !MessageDialog.openConfirm(GUIUtil.getShell(),
          OSCUIMessages.SQL_DIALOG_WARNING, OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE))
        return;
      FileOutputStream fos;
      try {
        fos = new FileOutputStream(name);
        try {
          // Text is written as UTF-8, and the finally block closes the stream even when the write
          // throws.
          fos.write(this.stmt.getText().getBytes("UTF-8"));
        } finally {
          fos.close();
        }
      } catch (FileNotFoundException e) {
        // The handling is the same for both exceptions: a log or trace entry when either is
        // enabled, then an error dialog.
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
          GUIUtil.exceptionLogTrace(e, DDLDialog.class.getName(), "save", "");
        }
        OSCMessageDialog.showErrorDialog(e);
      } catch (IOException e) {
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
          GUIUtil.exceptionLogTrace(e, DDLDialog.class.getName(), "save", "");
        }
        OSCMessageDialog.showErrorDialog(e);
      }
    }
  }

  /**
   * Configures the given shell in preparation for opening this window in it.
   * <p>
   * The default implementation configures the shell to display the title for
   * this window. Subclasses may extend or reimplement.
   * </p>
   * 
   * @param shell
   *            the shell
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(title);
    // Uses a fixed 500x350 size and centres the shell with the same dimensions.
    shell.setSize(500, 350);
    WidgetHelper.setShellCenter(shell, 500, 350);
  }

  /*
   * (non-Javadoc) Method declared on Dialog.
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // Non-RUNDDL modes get a single default OK button; RUNDDL relabels OK as Run and adds Cancel.
    if (type != RUNDDL)
      createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    else {
      createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.DIALOG_WIARUN_RUNBUTTON, true);
      createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
      // Run starts disabled only for a non-null empty list; typing text later re-enables it
      // through modifyText.
      if (ddlList != null && ddlList.size() == 0)
        getButton(IDialogConstants.OK_ID).setEnabled(false);
    }
  }

  @Override
  public void modifyText(ModifyEvent e) {
    // Rewrites the caller's list in place, so after the dialog closes it holds the edited
    // statements. This needs a mutable list; a null list is left as it is.
    if (ddlList != null) {
      ddlList.clear();
      ddlList.addAll(getDDLs());
    }
    // The guard leaves the button state alone whenever no OK button exists.
    if (this.getButton(IDialogConstants.OK_ID) == null)
      return;
    // The OK or Run button is enabled exactly when the text has a non-whitespace character, in
    // every mode.
    if (this.stmt.getText().trim().equals(""))
      this.getButton(IDialogConstants.OK_ID).setEnabled(false);
    else
      this.getButton(IDialogConstants.OK_ID).setEnabled(true);

  }

}
