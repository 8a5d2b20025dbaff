/*
 * Runs a wizard page that shows, for each authorization ID, its SELECT, INSERT, UPDATE and DELETE
 * privileges on the explain tables under a qualifier, and lets the user add IDs and edit those
 * privileges. ListAuthidThread loads rows off the UI thread and swaps them into the shared list
 * and the TableViewer through syncExec. AuthCellModifier writes each edit back into the row's Auth
 * map as a combo index. getAuthPrivileges and updateExplainPrivileges read the table through
 * getAuthList and turn those indices into grant and revoke lists for ExplainTableManager and
 * StatementCacheTableManager. The sqlid and qualifier fields feed every database call and are kept
 * in step by modify listeners.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.PackageManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Worker threads read the qualifier, sqlid and grantee fields directly and change the viewer, the
 * list and the progress widgets through Display.syncExec.
 */
public class ConfigGrantExplainPage extends ConfigWizardPage {
  /**
   * Trace source name for this page's methods, and also for ListAuthidThread and
   * RevokeAccessThread, which read it from the outer instance; UpdateAccessThread declares its
   * own.
   */
  private final String className = ConfigGrantExplainPage.class.getName();

  protected Composite action;

  protected Composite grantActionPanel;

  protected Button insert;

  protected Button update;

  protected Button delete;

  protected Button grantAccessButton;

  protected Button createAliasButton;

  /**
   * Set to true by ListAuthidThread as soon as it runs and back to false by RevokeAccessThread, so
   * refresh() starts a reload only when no load has started since the last revoke.
   */
  protected Boolean refreshed = false;

  /**
   * Trimmed, upper-cased SQLID from sqlidText, or the subsystem's explain SQLID when the text is
   * empty; passed to setSQLID before grants and revokes.
   */
  protected String sqlid = "";

  /**
   * Owner of the explain tables. It is sent as the first host variable of the load query and to
   * every table-manager call, and rows whose authid equals it are left out of the table.
   */
  protected String qualifier = "";

  protected Text qualifierText;

  private Text sqlidText;

  /**
   * Text fields that hold a SQLID, each tagged through setData with an Integer; changeAction and
   * setVisible walk this list.
   */
  private ArrayList<Text> sqlids = new ArrayList<Text>();

  private ArrayList<Text> qualifiers = new ArrayList<Text>();

  /**
   * Authid that RevokeAccessThread and UpdateAccessThread act on; revokeAccess sets it from the
   * selected row.
   */
  protected String grantee = "";

  /**
   * When true, the worker threads also change the statement cache tables, subject to the version
   * check.
   */
  protected boolean includeCache = true;

  Button listAuthidButton;

  protected Button revokeAccessButton;

  /**
   * Created in createGrantActionPanel; ListAuthidThread and addUser replace its input.
   */
  private TableViewer viewer;

  private Table table;

  private Text granteeText;

  private Button select;

  protected ConfigWizardPage page;

  private Button clearAccessButton;

  protected Button selectAuthidButton;

  List authid4Grant;
  ToolItem addUser, removeUser;
  /**
   * Backing rows of the viewer. ListAuthidThread replaces its contents and addUser appends a
   * placeholder. The viewer always gets an array copy made by toArray, because AuthContentProvider
   * accepts only Auth[].
   */
  final ArrayList<Auth> list = new ArrayList<Auth>();

  /**
   * Buffer reused by getAuthList, which clears and refills it from the table items on each call.
   */
  ArrayList<Auth> authList;

  /**
   * Column properties of the viewer in column order. Entry 0 is a resource text that serves both
   * as the authid column's property and as the name of a placeholder row; entries 1 to 4 are the
   * keys of each Auth map.
   */
  public static String[] PROPS = {DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"), "SELECT", "INSERT",
      "UPDATE", "DELETE"};

  /**
   * Set once the user adds a row; from then on AuthLabelProvider shows a SELECT value of "true" as
   * YES.
   */
  public boolean isNew = false;

  protected ConfigGrantExplainPage() {
    super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
        ImageEntry.createImageDescriptor("grant_explain_64.gif"));
    setDescription(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_DESC"));
  }

  /**
   * Builds the page from top to bottom: license label, progress steps, the action composite
   * holding the grant panel, then the progress area, and finally syncs the text fields through
   * changeAction. The grant panel must exist before changeAction runs and before anything reads
   * viewer or table.
   */
  protected void createContentPart(Composite top) {
    PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_priv");

    Composite content = new Composite(top, SWT.NONE);
    content.setLayoutData(new GridData(GridData.FILL_BOTH));

    GridLayout layout = new GridLayout();
    layout.marginLeft = 5;

    content.setLayout(layout);

    createLicenseLabel(content);
    createProgressSteps(content);

    Composite temp = new Composite(content, SWT.NONE);
    temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    layout = new GridLayout();
    layout.numColumns = 2;
    temp.setLayout(layout);

    // create a composite to hold grant table access related widgets

    action = new Composite(content, SWT.NONE);
    action.setLayout(new GridLayout());
    action.setLayoutData(new GridData(GridData.FILL_BOTH));

    action.layout();
    createGrantActionPanel();
    // --- Progress bar ---
    createProgress(content);
    changeAction();

    // The cast requires the page's container to be a WizardDialog. The listener reapplies the
    // default button each time this page becomes the one shown.
    WizardDialog dialog = (WizardDialog) getContainer();
    final ConfigGrantExplainPage instance = this;
    page = this;
    dialog.addPageChangedListener(new IPageChangedListener() {
      public void pageChanged(PageChangedEvent event) {
        if (event.getSelectedPage() == instance) {
          setDefaultButton();
        }
      }
    });
  }

  /**
   * Pushes sqlid into the first SQLID field tagged with Integer 0 and pulls qualifier from the
   * first qualifier field tagged the same way. Fields with no data, or tagged 2 as
   * createGrantActionPanel tags them, are passed over.
   */
  protected void changeAction() {
    action.layout();

    for (int i = 0; i < sqlids.size(); i++) {
      Text text = sqlids.get(i);
      Integer obj = (Integer) text.getData();
      if (obj != null && obj.intValue() == 0) {
        text.setText(sqlid);
        break;
      }
    }

    for (int i = 0; i < qualifiers.size(); i++) {
      Text text = qualifiers.get(i);
      Integer obj = (Integer) text.getData();
      if (obj != null && obj.intValue() == 0) {
        qualifier = text.getText().trim().toUpperCase();
        break;
      }
    }
    refreshContent();
  }

  /**
   * Requires the container to be a DBCWizardDialog. Back, Next and Finish are each toggled only
   * when the dialog returns a button for them.
   */
  protected void setWizardButtonEnabled(boolean b) {
    DBCWizardDialog dialog = (DBCWizardDialog) this.getWizard().getContainer();
    Button button = dialog.getButton(IDialogConstants.BACK_ID);
    if (button != null) {
      button.setEnabled(b);
    }
    button = dialog.getButton(IDialogConstants.NEXT_ID);
    if (button != null) {
      button.setEnabled(b);
    }
    button = dialog.getButton(IDialogConstants.FINISH_ID);
    if (button != null) {
      button.setEnabled(b);
    }
  }

  /**
   * Walks the control tree depth first and applies enabled to each control. The progress label and
   * bar, along with anything under them, are left alone so progress stays visible while the rest
   * is disabled. A null or disposed control ends the walk for that branch.
   */
  protected void setEnabled(Control control, boolean enabled) {
    if (control == null || control.isDisposed()) {
      return;
    }
    if (control != indicatorLabel && control != bar) {
      control.setEnabled(enabled);
      if (control instanceof Composite) {
        Composite composite = (Composite) control;
        Control[] children = composite.getChildren();
        for (int i = 0; i < children.length; i++) {
          setEnabled(children[i], enabled);
        }
      }
    }
  }

  /**
   * Builds the single-choice authid list shown inside AuthIDDialog, spanning three grid columns.
   * Choosing an entry writes it straight into qualifierText, whose modify listener updates
   * qualifier; the dialog's OK or Cancel then decides whether the choice stays.
   */
  private List createAuthidList(Composite parent) {
    Composite composite = new Composite(parent, SWT.NONE);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    composite.setLayoutData(data);
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    composite.setLayout(layout);

    Label label = new Label(composite, SWT.LEFT);
    label.setText(DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_DESC"));
    label.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false));

    final List authidList = new List(composite,
        SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
    authidList.setBackground(getShell().getBackground());
    authidList.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);
    data = new GridData();
    data.widthHint = 150;
    data.horizontalAlignment = SWT.BEGINNING;
    data.verticalAlignment = SWT.BEGINNING;
    // Two items tall; the vertical scroll bar covers longer lists.
    data.heightHint = authidList.getItemHeight() * 2;
    authidList.setLayoutData(data);

    authidList.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        String string = ""; //$NON-NLS-1$
        int[] selection = authidList.getSelectionIndices();
        String[] items = authidList.getSelection();
        for (int i = 0; i < selection.length; i++) {
          string += selection[i] + " "; //$NON-NLS-1$
        }

        // The list is SWT.SINGLE, so a Selection event carries at most one item and the first
        // entry is the one chosen; none when the entry was deselected.
        if (items.length > 0)
          qualifierText.setText(items[0]);
      }
    });
    authidList.addListener(SWT.DefaultSelection, new Listener() {
      public void handleEvent(Event e) {
        String string = ""; //$NON-NLS-1$

        int[] selection = authidList.getSelectionIndices();
        for (int i = 0; i < selection.length; i++) {
          string += selection[i] + " "; //$NON-NLS-1$
        }
      }
    });

    return authidList;
  }

  /**
   * Lays out a three-column grid: the SQLID row, the qualifier row with its chooser button, then
   * the privilege toolbar and table. It ends by installing the label provider, content provider,
   * cell editors and cell modifier, so the viewer is only usable after this runs.
   */
  private void createGrantActionPanel() {
    grantActionPanel = new Composite(action, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.horizontalSpacing = 10;
    layout.marginLeft = 23;
    grantActionPanel.setLayout(layout);
    Dialog.applyDialogFont(top);

    // sqlid
    Label label = new Label(grantActionPanel, SWT.LEFT);
    label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);

    sqlidText = new Text(grantActionPanel, SWT.BORDER);
    GridData data = new GridData();
    data.widthHint = 200;
    sqlidText.setLayoutData(data);

    sqlidText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent event) {
        // Example: typing " abc " stores ABC. Clearing the field falls back to the subsystem's
        // explain SQLID, so an empty field still yields the subsystem's value.
        sqlid = sqlidText.getText().trim().toUpperCase();
        if (!"".equals(sqlid)) {
          sqlid = sqlidText.getText().trim().toUpperCase();
        } else {
          sqlid = getSubsystem().getExplainSQLID();
        }
      }
    });

    sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
    // Tag 2 keeps this field out of changeAction's search for tag 0, while setVisible still fills
    // it.
    sqlidText.setData(new Integer(2));
    sqlids.add(sqlidText);

    DBCUIUtil.createSpacer(grantActionPanel);

    // qualifer

    label = new Label(grantActionPanel, SWT.LEFT);
    label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);

    Composite gComp = new Composite(grantActionPanel, SWT.NONE);
    GridLayout gLayout = new GridLayout();
    gLayout.numColumns = 2;
    gLayout.marginWidth = 0;
    gComp.setLayout(gLayout);
    GridData gd = new GridData();
    gd.horizontalSpan = 2;
    gComp.setLayoutData(gd);

    qualifierText = new Text(gComp, SWT.BORDER);
    data = new GridData();
    data.widthHint = 200;
    qualifierText.setLayoutData(data);
    qualifierText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent event) {
        // Mirrors the text as trimmed upper case. There is no fallback here, so an empty field
        // leaves qualifier empty.
        qualifier = qualifierText.getText().trim().toUpperCase();
      }
    });

    qualifierText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
    qualifierText.setData(new Integer(2));
    qualifiers.add(qualifierText);

    selectAuthidButton = DBCUIUtil.createButton(gComp,
        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_OPEN_AUTHID_DIALOG_BTN"));
    data = (GridData) selectAuthidButton.getLayoutData();
    data.horizontalAlignment = SWT.BEGINNING;

    selectAuthidButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // On Cancel the field is reset to the explain SQLID, undoing any pick the list wrote. On
        // OK the chosen text is stored as is, without trimming or upper-casing, both in qualifier
        // and on the subsystem. Both paths reload the table for the new qualifier.
        AuthIDDialog dialog = new AuthIDDialog(gComp,
            DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_AUTHID_DIALOG_TITLE"));
        if (dialog.open() == Window.CANCEL) {
          ConfigGrantExplainPage.this.qualifierText.setText(getSubsystem().getExplainSQLID());
          listAuthids();
        } else {
          qualifier = qualifierText.getText();
          getSubsystem().setQualifier(qualifierText.getText());
          listAuthids();
        }
      }
    });

    selectAuthidButton.setToolTipText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_OPEN_AUTHID_DIALOG_BTN_TOOLTIP"));

    DBCUIUtil.createSpacer(grantActionPanel);

    // create table authorities

    DBCUIUtil.createSpacer(grantActionPanel, 6);

    Composite privComp = new Composite(grantActionPanel, SWT.NONE);
    GridLayout compLayout = new GridLayout();
    compLayout.numColumns = 1;
    privComp.setLayout(compLayout);
    GridData gdLayout = new GridData(GridData.FILL_HORIZONTAL);
    privComp.setLayoutData(gdLayout);
    // This GridData replaces the FILL_HORIZONTAL one set just above, so the composite spans all
    // three columns at its preferred width.
    gd = new GridData();
    gd.horizontalSpan = 3;
    privComp.setLayoutData(gd);

    label = new Label(privComp, SWT.LEFT);
    label.setText(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_PRIV_LABEL"));

    // add title for the table
    label = new Label(privComp, SWT.LEFT | SWT.WRAP);
    label.setText(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_AUTHID_MANAGE_DESC"));

    ToolBar bar = new ToolBar(privComp, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
    data.grabExcessHorizontalSpace = true;
    bar.setLayoutData(data);

    bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));

    addUser = new ToolItem(bar, SWT.PUSH);
    addUser.setImage(ImageEntry.createImage("addUserAction.gif")); //$NON-NLS-1$
    addUser.setToolTipText(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_ADD_AUTHID")); //$NON-NLS-1$
    // Only one placeholder row (named by the REVOKE_AUTHID text) may exist at a time. If one is
    // already in the table, the user is told to name it or give it a privilege, and no row is
    // added. The search runs whenever the list holds at least one row.
    addUser.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        boolean invalidUser = false;
        boolean noGrantedAuth = false;
        int i = 0;
        if (list != null && list.size() > 0) {

          Auth userauth = null;

          while (!invalidUser && i < list.size()) {
            userauth = list.get(i);
            if (userauth.getName()
                .equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
              invalidUser = true;
              HashMap userauthmap = userauth.map;

              if (userauthmap.get(PROPS[1]) != null && userauthmap.get(PROPS[1]).equals("false")
                  && userauthmap.get(PROPS[2]) != null && userauthmap.get(PROPS[2]).equals("false")
                  && userauthmap.get(PROPS[3]) != null && userauthmap.get(PROPS[3]).equals("false")
                  && userauthmap.get(PROPS[4]) != null && userauthmap.get(PROPS[4]).equals("false")) {
                noGrantedAuth = true;
              }
            }
            i++;
          }
        }

        if (invalidUser) {
          if (noGrantedAuth) {
            MessageDialog.openInformation(Display.getCurrent().getShells()[0],
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getText("DB_AUTHID_DEFAULT_NAME_WITH_NO_AUTH"));
          } else {
            MessageDialog.openInformation(Display.getCurrent().getShells()[0],
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
          }

        } else {
          isNew = true;
          // A new placeholder starts with SELECT "true" and the rest "false". SELECT cannot be
          // edited in the table, and updateExplainPrivileges counts "true" as a grant, so each
          // added ID gets SELECT once it has been renamed.
          Auth authid = new Auth(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"), "true", "false",
              "false", "false");
          list.add(authid);
          // The viewer gets a fresh array copy of list, so later changes to list show only after
          // another setInput.
          viewer.setInput(list.toArray(new Auth[list.size()]));
        }
      }
    });
    removeUser = new ToolItem(bar, SWT.PUSH);
    removeUser.setImage(ImageEntry.createImage("removeUserAction.gif")); //$NON-NLS-1$
    removeUser.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);
    // The table is single-select, so a click starts at most one revokeAccess. revokeAccess works
    // from the table's own selection rather than from the iterated element.
    removeUser.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        ISelection selection = viewer.getSelection();
        Iterator iterator;
        if (selection instanceof IStructuredSelection) {
          iterator = ((IStructuredSelection) selection).iterator();
          while (iterator.hasNext()) {
            iterator.next();
            revokeAccess();
          }
        }
      }
    });

    viewer = new TableViewer(privComp, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    table = viewer.getTable();

    table.setLinesVisible(true);
    table.setHeaderVisible(true);

    data = new GridData(GridData.FILL_VERTICAL);
    // Fifteen rows tall.
    data.heightHint = table.getItemHeight() * 15;
    data.widthHint = 470;
    table.setLayoutData(data);

    // create columns
    TableColumn column = new TableColumn(table, SWT.NONE);
    column.setText(DBCConstants.EXPLAIN_PAGE_AUTHID_COLUMN);
    column.setWidth(200);
    column = new TableColumn(table, SWT.NONE);
    column.setText(DBCConstants.EXPLAIN_PAGE_SELECT);
    column.setWidth(70);

    column = new TableColumn(table, SWT.NONE);
    column.setText(DBCConstants.EXPLAIN_PAGE_INSERT);
    column.setWidth(70);

    column = new TableColumn(table, SWT.NONE);
    column.setText(DBCConstants.EXPLAIN_PAGE_UPDATE);
    column.setWidth(70);

    column = new TableColumn(table, SWT.NONE);
    column.setText(DBCConstants.EXPLAIN_PAGE_DELETE);
    column.setWidth(70);

    // AuthLabelProvider looks up each Auth map by the column's header text, so the headers set
    // above must equal the PROPS keys for the cells to resolve.
    viewer.setLabelProvider(new AuthLabelProvider());
    viewer.setContentProvider(new AuthContentProvider());

    // Set the editors, cell modifier, and column properties
    CellEditor[] editors = new CellEditor[table.getColumnCount()];

    editors[0] = new TextCellEditor(table);

    for (int i = 1; i < table.getColumnCount(); i++) {
      editors[i] = new ComboBoxCellEditor(table, grantPrivileges.INSTANCES, SWT.READ_ONLY);
    }

    // These strings must stay in column order, since AuthCellModifier matches the property it
    // receives against PROPS.
    viewer.setColumnProperties(PROPS);
    viewer.setCellModifier(new AuthCellModifier(viewer));

    viewer.setCellEditors(editors);

    DBCUIUtil.enableKeyboardEdit(viewer);

    Dialog.applyDialogFont(grantActionPanel);

    clear();
  }

  /**
   * Reads the grantee text as trimmed upper case. The clear button, and in mode 0 the grant
   * button, are enabled only when that text is non-empty. Each widget is null-checked, so this
   * does nothing harmful before the widgets exist.
   */
  protected void editGranteeOrGrant() {
    if (granteeText != null)
      grantee = granteeText.getText().trim().toUpperCase();

    boolean b = !"".equals(grantee);
    if (clearAccessButton != null)
      clearAccessButton.setEnabled(b);

    if (mode == 0) {
      if (grantAccessButton != null)
        grantAccessButton.setEnabled(b);
    } else {
      Auth data = (Auth) table.getItem(table.getSelectionIndex()).getData();
    }
  }

  protected void clear() {
  }

  /**
   * 0 when no row is selected and 1 when one is; set by refreshMode and read by
   * editGranteeOrGrant.
   */
  int mode = 0;

  /**
   * Switches between mode 0 and mode 1. In mode 0 no row is selected, the grantee is editable, the
   * button shows the grant caption and revoke is off. In mode 1 a row is selected, the grantee is
   * fixed, the button shows the update caption and revoke is on. Does nothing unless all three
   * widgets exist.
   */
  protected void refreshMode() {
    if (granteeText == null || grantAccessButton == null || revokeAccessButton == null)
      return;

    if (table.getSelectionCount() > 0) {
      granteeText.setEditable(false);
      grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_UPDATE_ACCESS);
      revokeAccessButton.setEnabled(true);
      mode = 1;
    } else {
      granteeText.setEditable(true);
      grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_GRANT_ACCESS);
      revokeAccessButton.setEnabled(false);
      mode = 0;
    }
  }

  /**
   * Sets the mode first so that editGranteeOrGrant sees the current one, then copies the selected
   * row's authid into the grantee field.
   */
  protected void selectUser() {
    refreshMode();
    int index = table.getSelectionIndex();
    if (index != -1) {
      Auth auth = (Auth) table.getItem(index).getData();

      if (granteeText != null)
        granteeText.setText(auth.name);
    }
    editGranteeOrGrant();
  }

  private void refreshGrant() {
  }

  private void refreshContent() {
    refreshGrant();
    setDefaultButton();

  }

  /**
   * Starts a new loader thread on each call; the table is repopulated when the thread finishes.
   */
  protected void listAuthids() {
    ListAuthidThread t = new ListAuthidThread(getSubsystem(), this);
    t.start();
  }

  protected void grantAccess() {
  }

  /**
   * Makes the selected row's authid the grantee and collects the privileges whose stored value is
   * exactly "Y". Example: SELECT=Y, INSERT=G, UPDATE=Y, DELETE=N gives [SELECT, UPDATE]. Edited
   * cells hold Integer indices, so they are not collected. With no selection, access is empty and
   * grantee keeps its last value.
   */
  protected void revokeAccess() {
    bar.setVisible(true);
    indicatorLabel.setText(DBCConstants.PROGRESS_REVOKE_EXPLAIN_ACCESS);

    Auth selAuthID = null;
    ArrayList access = new ArrayList();
    if (table.getSelectionCount() > 0) {

      int index = table.getSelectionIndex();
      selAuthID = (Auth) table.getItem(index).getData();
      grantee = selAuthID.name;
      for (int i = 1; i < PROPS.length; i++) {
        if (selAuthID.map.get(PROPS[i]).equals("Y")) {
          access.add(PROPS[i]);
        }
      }
    }

    Thread thread = new RevokeAccessThread(getSubsystem(), this, access);
    thread.start();
  }

  protected void updateAccess() {
    bar.setVisible(true);
    indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);

    ArrayList<String> grant = new ArrayList<String>();
    ArrayList<String> revoke = new ArrayList<String>();
    Auth data = (Auth) table.getItem(table.getSelectionIndex()).getData();

    Thread thread = new UpdateAccessThread(getSubsystem(), this, grant, revoke);
    thread.start();
  }

  @Override
  protected void setDefaultButton() {
  }

  /**
   * Reloads the table only when refreshed is false. The add and remove items are disabled until
   * ListAuthidThread re-enables them in its finally block.
   */
  protected void refresh() {
    page = this;
    sqlidText.setFocus();
    if (!refreshed) {
      updateWidget(false);
      ListAuthidThread t = new ListAuthidThread(getSubsystem(), this);
      t.start();
    }
  }

  /**
   * On the first showing, fills every SQLID field with the explain SQLID, or with the connection
   * SQLID when that is empty, and fills every qualifier field with the explain SQLID. first is
   * cleared here, so later showings keep the user's edits. Example: an empty explain SQLID and a
   * SQLID of ADMIN put ADMIN in the SQLID fields and leave the qualifier empty.
   */
  public void setVisible(boolean visible) {
    if (visible && first) {
      first = false;
      for (int i = 0; i < sqlids.size(); i++) {
        sqlids.get(i).setText("".equals(getSubsystem().getExplainSQLID()) ? getSubsystem().getSQLID()
            : getSubsystem().getExplainSQLID());
      }
      for (int i = 0; i < qualifiers.size(); i++) {
        qualifiers.get(i).setText(getSubsystem().getExplainSQLID());
      }
    }
    super.setVisible(visible);
    setDefaultButton();
  }

  private class AuthLabelProvider extends LabelProvider implements ITableLabelProvider {

    /**
     * Shows the connected image where the stored value is the String "Y"; the authid column has no
     * image.
     */
    public Image getColumnImage(Object element, int columnIndex) {
      if (columnIndex == 0) {
        return null;
      }
      if (element instanceof Auth) {
        Auth id = (Auth) element;
        if (id.map.get(table.getColumn(columnIndex).getText()).equals("Y")) {
          return ImageEntry.createImage("connected.gif");
        }
      }
      return null;
    }

    /**
     * Integer values come from the combo editor: 0 shows YES and 1 shows NO. Values still as
     * loaded show no text, so a loaded "Y" shows only its image. The exception is a SELECT of
     * "true" once a row has been added, which shows YES.
     */
    public String getColumnText(Object element, int columnIndex) {
      if (element instanceof Auth) {
        Auth auth = (Auth) element;
        if (columnIndex == 0)
          return auth.getName();

        if (auth.map.get(table.getColumn(columnIndex).getText()).equals(1))
          return "NO";
        if (auth.map.get(table.getColumn(columnIndex).getText()).equals(0))
          return "YES";
        if (columnIndex == 1 && isNew && auth.map.get(table.getColumn(columnIndex).getText()).equals("true"))
          return "YES";

        return "";
      }
      return ""; //$NON-NLS-1$
    }
  }

  /**
   * Accepts only an Auth[] input; any other input yields no rows.
   */
  private class AuthContentProvider implements IStructuredContentProvider {

    public Object[] getElements(Object inputElement) {
      if (inputElement instanceof Auth[]) {
        return (Auth[]) inputElement;
      }
      return new Object[0];
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
  }

  /**
   * One table row: an authid and a raw map from PROPS[1] to PROPS[4] to its privilege values. A
   * value is a String as loaded or created, such as "Y", "G", "true" or "false", until an edit
   * stores the combo's Integer index.
   */
  private class Auth {
    public Auth(String name, String select, String insert, String update, String delete) {
      super();
      this.name = name;
      map.put(PROPS[1], select);
      map.put(PROPS[2], insert);
      map.put(PROPS[3], update);
      map.put(PROPS[4], delete);
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    String name;

    HashMap map = new HashMap();

  }

  private class ListAuthidThread extends SubsystemThread {

    public ListAuthidThread(Subsystem subsystem, ConfigWizardPage page) {
      super();
      setName("List Table Authid Thread"); //$NON-NLS-1$
      this.subsystem = subsystem;
      this.page = page;
    }

    /**
     * True for Y or G in any case, ignoring surrounding spaces; null and every other value count
     * as not held.
     */
    private boolean check(String auth) {
      if (auth == null)
        return false;
      if ("G".equalsIgnoreCase(auth.trim()) || "Y".equalsIgnoreCase(auth.trim()))
        return true;
      return false;
    }

    /**
     * Marks the page refreshed and runs static query 2 with the qualifier and PLAN_TABLE as
     * VARCHAR host variables, building one Auth per distinct authid. The new rows replace list and
     * the viewer input on the UI thread, and the add and remove items are re-enabled in every
     * case.
     */
    public void run() {
      showProgressBar(DBCConstants.WORKLOADUSERTAB_PROGRESS_DESC);
      final ConfigGrantExplainPage p = (ConfigGrantExplainPage) page;
      refreshed = true;
      ParaType[] pType = new ParaType[2];
      pType[0] = ParaType.VARCHAR;
      pType[1] = ParaType.VARCHAR;
      Object[] hostVars = new Object[2];
      hostVars[0] = p.qualifier;
      hostVars[1] = "PLAN_TABLE";
      StaticSQLExecutor executor = null;
      ResultSet rs = null;
      try {
        executor = SQLExecutorFactory.newStaticSQLExecutor(subsystem.getConnection(),
            PackageManagerStaticSQLExecutorImpl.class.getName());
        rs = executor.executeQuery(2, pType, hostVars);
        ArrayList<String> names = new ArrayList<String>();
        final ArrayList<Auth> loaded = new ArrayList<Auth>();
        // names stays index-aligned with loaded, since both start empty here and are appended
        // together. The indexOf result below can therefore index loaded directly.
        while (rs.next()) {
          String name = rs.getString(1);
          if (p.qualifier.equals(name))
            continue;
          String select = rs.getString(2);
          String insert = rs.getString(3);
          String update = rs.getString(4);
          String delete = rs.getString(5);
          boolean b1 = check(select);
          boolean b2 = check(insert);
          boolean b3 = check(update);
          boolean b4 = check(delete);
          if (!b1 && !b2 && !b3 && !b4)
            continue;
          int index = names.indexOf(name);
          if (index == -1) {
            loaded.add(new Auth(name, select, insert, update, delete));
            names.add(name);
          } else {
            Auth auth = (Auth) loaded.get(index);
            if (b1)
              auth.map.put(PROPS[1], select);
            if (b2)
              auth.map.put(PROPS[2], insert);
            if (b3)
              auth.map.put(PROPS[3], update);
            if (b4)
              auth.map.put(PROPS[4], delete);
          }
        }

        // A cancelled load leaves the table as it was; the finally block still runs.
        if (isCanceled()) {
          return; // should not update
        }

        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {
            list.clear();
            list.addAll(loaded);
            p.viewer.setInput(list.toArray(new Auth[list.size()]));
          }
        });

        stopProgressBar();

      } catch (DSOEException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (SQLException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } finally {
        // Closes the result set, releases the executor and re-enables the toolbar whether the load
        // succeeded, failed or was cancelled.
        if (rs != null) {
          try {
            rs.close();
          } catch (SQLException ex) {
            if (Tracer.isEnabled())
              Tracer.trace(0, className, "run", ex.getMessage());
          }
        }
        SQLExecutorFactory.releaseSQLExecutor(executor);
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {
            updateWidget(true);
          }
        });
      }
    }
  }

  /**
   * Applies one grantee's grant list and then its revoke list to the explain tables, and to the
   * statement cache tables when enabled, then reloads the table. An empty list skips its half.
   */
  private class UpdateAccessThread extends SubsystemThread {
    private final String className = UpdateAccessThread.class.getName();

    private java.util.List grant;

    private java.util.List revoke;

    public UpdateAccessThread(Subsystem subsystem, ConfigWizardPage page, java.util.List<String> grant,
        java.util.List<String> revoke) {
      super();
      setName("Update Access Thread"); //$NON-NLS-1$
      this.subsystem = subsystem;
      this.page = page;
      this.grant = grant;
      this.revoke = revoke;
    }

    public void run() {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.simpleEntry(className, "run");

      final ConfigGrantExplainPage p = (ConfigGrantExplainPage) page;

      try {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.traceOnly(className, "run", "Disable the grant access button and show progress bar");

        setSQLID(p.sqlid);

        if (grant.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Begin to grant access to existing explain tables");

          ExplainTableManager.grant(subsystem.getConnection(), p.qualifier, p.grantee, grant);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant access to existing explain tables");

          // Cache tables are changed only for version 8 and above, except version 8 in CM mode.
          // Example: version 9 qualifies, while version 8 in CM mode and version 7 do not.
          if (p.includeCache && subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Begin to grant access to existing statement cache tables");

            StatementCacheTableManager.grant(subsystem.getConnection(), p.qualifier, p.grantee, grant);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant access to existing statement cache tables");
          }
        }
        if (revoke.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from explain tables");

          ExplainTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, revoke);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from explain tables");

          if (p.includeCache && subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from statement cache tables");

            StatementCacheTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, revoke);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from statement cache tables");
          }
        }
        // The SQLID reset and the reload happen only when every call above succeeded; a failure
        // goes to the error handler.
        resetSQLID();
        p.listAuthids();
      } catch (TableManagerException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (OSCSQLException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (ConnectionFailException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      }

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.simpleExit(className, "run");

    }
  }

  /**
   * Sorts each row's edited privileges into grant (combo index 0) or revoke (index 1). The map's
   * "add"/"remove" entries hold the comma-joined names of every row with grants or revokes.
   */
  public Map<String, String> getAuthPrivileges() {

    // getAuthList reads the table on the display thread, so this can be called from a worker
    // thread.
    Auth[] ids = getAuthList();
    Map<String, String> map = new HashMap<String, String>();
    String addedUsers = "";
    String removeUsers = "";
    for (int j = 0; j < ids.length; j++) {

      ArrayList<String> grant = new ArrayList<String>();
      ArrayList<String> revoke = new ArrayList<String>();
      Auth id = ids[j];
      for (int i = 1; i < PROPS.length; i++) {
        String name = PROPS[i];
        // Only Integer values count here: 0 (YES) grants and 1 (NO) revokes. Loaded Strings,
        // including "Y" and "true", leave the privilege out of both lists.
        boolean b1 = id.map.get(name).equals(0);
        boolean b2 = id.map.get(name).equals(1);

        if (b2) {
          revoke.add(name);
        } else if (b1) {
          grant.add(name);
        }
      }
      // Example: row A with INSERT 0 and row B with DELETE 1 give add = "A" and remove = "B". A
      // row with both grants and revokes appears in both strings.
      if (grant.size() > 0) {
        if (addedUsers.equals("")) {
          addedUsers = id.name;
        } else {
          addedUsers = addedUsers + "," + id.name;
        }
      }

      if (revoke.size() > 0) {
        if (removeUsers.equals("")) {
          removeUsers = id.name;
        } else {
          removeUsers = removeUsers + "," + id.name;
        }
      }
      // Written after every row, so the map ends with the totals after the last row. With no rows
      // the map stays empty and has neither key.
      map.put("add", addedUsers);
      map.put("remove", removeUsers);

    }
    return map;
  }

  /**
   * Applies each row's edited privileges to the explain tables, and to the statement cache tables
   * where the version allows. The placeholder row is only traced, so its grant and revoke lists
   * stay empty. The first failure resets the SQLID and is rethrown, which stops the remaining
   * rows.
   */
  public void updateExplainPrivileges(Subsystem subsystem, Auth[] ids, String sqlid, String qualifier)
      throws TableManagerException, OSCSQLException, ConnectionFailException {

    String methodName = "updateExplainPrivileges";
    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleEntry(className, methodName);

    for (int j = 0; j < ids.length; j++) {

      ArrayList<String> grant = new ArrayList<String>();
      ArrayList<String> revoke = new ArrayList<String>();
      Auth id = ids[j];

      // Case-insensitive match, like addUser's search.
      if (!id.name.equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
        for (int i = 1; i < PROPS.length; i++) {
          String name = PROPS[i];
          // Unlike getAuthPrivileges, the String "true" also grants here, which covers the SELECT
          // value every added row starts with. Example: a renamed row with SELECT "true", INSERT 0
          // and DELETE 1 grants SELECT and INSERT and revokes DELETE.
          boolean b1 = id.map.get(name).equals(0) || id.map.get(name).equals("true");
          boolean b2 = id.map.get(name).equals(1);

          if (b2) {
            revoke.add(name);
          } else if (b1) {
            grant.add(name);
          }
        }
      } else {
        if (Tracer.isEnabled())
          Tracer.trace(0, className, methodName, DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
      }

      try {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.traceOnly(className, methodName, "Disable the grant access button and show progress bar");

        // Called for every row, including a skipped placeholder whose lists are empty, and paired
        // with resetSQLID both on success and in each failure handler.
        setSQLID(sqlid);

        // Always true here, so only the version check gates the statement cache tables.
        Boolean includeCache = true;

        if (grant.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, methodName, "Begin to grant access to existing explain tables");

          ExplainTableManager.grant(subsystem.getConnection(), qualifier, id.name, grant);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, methodName, "Succeeded to grant access to existing explain tables");

          if (includeCache && subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, methodName,
                  "Begin to grant access to existing statement cache tables");

            StatementCacheTableManager.grant(subsystem.getConnection(), qualifier, id.name, grant);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, methodName,
                  "Succeeded to grant access to existing statement cache tables");
          }
        }
        if (revoke.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, methodName, "Begin to revoke access from explain tables");

          ExplainTableManager.revoke(subsystem.getConnection(), qualifier, id.name, revoke);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, methodName, "Succeeded to revoke access from explain tables");

          if (includeCache && subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, methodName, "Begin to revoke access from statement cache tables");

            StatementCacheTableManager.revoke(subsystem.getConnection(), qualifier, id.name, revoke);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, methodName, "Succeeded to revoke access from statement cache tables");
          }
        }

        resetSQLID();
      } catch (TableManagerException e) {
        resetSQLID();
        throw e;
      } catch (OSCSQLException e) {
        resetSQLID();
        throw e;
      } catch (ConnectionFailException e) {
        resetSQLID();
        throw e;
      }
    }

    if (DBCUIUtil.isTraceEnabled())
      DBCUIUtil.simpleExit(className, methodName);

  }

  public String getQualifier() {
    return this.qualifier;
  }

  public String getSqlid() {
    return this.sqlid;
  }

  public Boolean validateTable(int column, String text) {
    Boolean val = true;
    return val;
  }

  /**
   * Reads the table on the display thread through syncExec, which blocks the caller until the read
   * is done, and returns the rows in table order. authList is a shared buffer, so callers should
   * keep only the returned array.
   */
  public Auth[] getAuthList() {
    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
      public void run() {

        if (authList == null) {
          authList = new ArrayList<Auth>();
        } else {
          authList.clear();
        }
        for (int i = 0; i < table.getItemCount(); i++) {
          Auth id = (Auth) table.getItem(i).getData();
          authList.add(id);
        }
      }
    });
    return authList.toArray(new Auth[authList.size()]);
  }

  /**
   * Combo choices. Their order sets the indices that getValue, modify and getAuthPrivileges rely
   * on: YES at 0 and NO at 1.
   */
  static class grantPrivileges {
    public static final String NONE = ""; //$NON-NLS-1$

    public static final String YES = "YES";

    public static final String NO = "NO";

    public static final String INSTANCES[] = {YES, NO};

  }

  class AuthCellModifier implements ICellModifier {
    private Viewer viewer;

    public AuthCellModifier(Viewer viewer) {
      super();
      this.viewer = viewer;
    }

    /**
     * Only a placeholder row's authid can be edited, and SELECT is never editable; INSERT, UPDATE
     * and DELETE are editable on every row.
     */
    public boolean canModify(Object element, String property) {
      Auth p = (Auth) element;
      if (property.equals(PROPS[0])) {

        if (p.getName().equals(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
          return true;
        } else {
          return false;
        }

      }
      if (property.equals(PROPS[1])) {

        return false;
      }
      return true;
    }

    /**
     * Turns the stored value into the combo index. An Integer is returned unchanged; Y or G in any
     * case, or "true", gives 0 (YES); anything else, including null, gives 1 (NO). Example: a
     * loaded "N" opens as NO.
     */
    public Object getValue(Object element, String property) {
      Auth p = (Auth) element;
      if (property.equals(PROPS[0])) {
        return p.name;
      }
      for (int i = 1; i < PROPS.length; i++) {
        if (property.equals(PROPS[i])) {
          Object value = p.map.get(PROPS[i]);
          if (value instanceof Integer) {
            return value;
          }
          String s = value == null ? "" : value.toString().trim();
          return ("Y".equalsIgnoreCase(s) || "G".equalsIgnoreCase(s) || "true".equals(s)) ? 0 : 1;
        }
      }
      return null;
    }

    /**
     * The viewer passes the table Item, whose data is the Auth. A privilege edit stores the
     * Integer index and refreshes the viewer; an authid edit is first checked against every row.
     */
    public void modify(Object element, String property, Object value) {
      if (element instanceof Item) {
        element = ((Item) element).getData();

        Auth p = (Auth) element;
        if (!property.equals(PROPS[0])) {
          for (int i = 1; i < PROPS.length; i++) {
            if (property.equals(PROPS[i])) {
              p.map.put(PROPS[i], value);
              viewer.refresh();
            }
          }
        } else {

          boolean duplicateAuthid = false;
          boolean invalidAuthid = false;

          if (list != null && list.size() > 0 && p != null) {
            // duplicateAuthid becomes true at the first row whose name exactly equals the new
            // value, and then stays true. invalidAuthid is set when the value is the placeholder
            // name itself. Both comparisons are case-sensitive.
            for (int i = 0; i < list.size(); i++) {

              if (!duplicateAuthid
                  && !value.equals(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {

                duplicateAuthid = list.get(i).getName().equals(value);

              }

              if (!invalidAuthid && value.equals(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
                invalidAuthid = true;
              }

            }
          }

          if (!duplicateAuthid) {
            // A rename to the placeholder name is refused with a warning.
            if (invalidAuthid) {

              MessageDialog.openInformation(Display.getCurrent().getShells()[0],
                  DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                  DBCResource.getText("DB_AUTHID_ENTER_NON_DEFAULT_NAME"));
            } else {
              p.setName((String) value);
              viewer.refresh();
            }
          } else {
            // A duplicate is reported and the row's name goes back to the placeholder, so the user
            // can enter another.
            MessageDialog.openInformation(Display.getCurrent().getShells()[0],
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getMessage("DB_AUTHID_DUPLICATE_FOUND", new String[] {(String) value}));

            p.setName(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
            viewer.refresh();

          }

        }

        // Writes every row's name to the trace after each edit.
        if (Tracer.isEnabled() && list != null) {
          for (int x = 0; x < list.size(); x++) {
            Tracer.trace(0, className, "modify", "auth ID list[" + x + "] = " + list.get(x).getName());
          }
        }

      }

    }

  }

  /**
   * Chooser opened by the qualifier button, built on the parent's shell and positioned against the
   * given composite.
   */
  class AuthIDDialog extends Dialog {
    private String title;

    private Composite parent;

    AuthIDDialog(Composite parent, String title) {
      super(parent.getShell());
      this.parent = parent;
      this.title = title;

    }

    /**
     * Positioning runs after super.configureShell, so it is the last placement step.
     */
    protected void configureShell(Shell shell) {
      shell.setText(title);
      super.configureShell(shell);
      // positioning shell regarding to parent shell.
      DBCUIUtil.positionShell(shell, parent);
    }

    protected Control createDialogArea(Composite parent) {
      Composite container = (Composite) super.createDialogArea(parent);
      container.setLayout(new FillLayout());
      return createComposite(container);
    }

    /**
     * Fills the list from getSubsystem().getAuthIDs() before the dialog is shown, and keeps the
     * list in authid4Grant.
     */
    protected Control createComposite(Composite parent) {
      Composite panel = new Composite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.marginTop = 5;
      layout.marginBottom = 5;
      layout.marginLeft = 5;
      layout.numColumns = 1;
      panel.setLayout(layout);

      authid4Grant = createAuthidList(panel);
      getAuthIDs(authid4Grant);
      applyDialogFont(panel);

      return panel;
    }

  }

  /**
   * Takes the id of each Authid from the subsystem, sorts the ids in natural order and puts them
   * into the list. Runs on the calling thread, with the progress bar shown around the work. A null
   * list skips the fill but still hides the bar.
   */
  protected void getAuthIDs(List authid4Grant) {
    bar.setVisible(true);
    indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);

    if (authid4Grant != null) {
      java.util.List authids = getSubsystem().getAuthIDs();
      java.util.List temp = new ArrayList();
      for (int i = 0; i < authids.size(); i++) {
        temp.add(((Authid) authids.get(i)).id);
      }
      Collections.sort(temp);
      authid4Grant.setItems((String[]) temp.toArray(new String[temp.size()]));

    }
    bar.setVisible(false);
    indicatorLabel.setText("");

  }

  /**
   * Revokes the given privileges from the page's grantee, then drops the row and reloads the table
   * on the UI thread. An empty access list skips the database calls but still reloads the table.
   */
  public class RevokeAccessThread extends SubsystemThread {
    private static final String CLASSNAME = "RevokeAccessThread";

    private ConfigGrantExplainPage p;

    private ArrayList access;

    public RevokeAccessThread(Subsystem subsystem, ConfigGrantExplainPage page, ArrayList access) {
      super();
      setName("Revoke Table Access Thread"); //$NON-NLS-1$
      this.subsystem = subsystem;
      this.page = page;
      this.access = access;
      this.p = page;
    }

    public void run() {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.simpleEntry(className, "run");

      try {
        if (DBCUIUtil.isTraceEnabled())
          DBCUIUtil.traceOnly(className, "run", "Disable the revoke access button and show progress bar");

        showProgressBar(DBCConstants.PROGRESS_REVOKE_EXPLAIN_ACCESS);
        setSQLID(p.sqlid);

        if (access.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from explain tables");

          ExplainTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, access);

          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from explain tables");

          // Same version rule as in UpdateAccessThread.
          if (p.includeCache && subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from statement cache tables");

            StatementCacheTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, access);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from statement cache tables");
          }
        }
        resetSQLID();

        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {
            viewer.remove(p.grantee);
            list.remove(p.grantee);
            // refreshed is cleared before refresh() so that refresh starts a new load.
            refreshed = false;
            refresh();
          }
        });
      } catch (TableManagerException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (OSCSQLException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (ConnectionFailException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } finally {
        // Progress is stopped whether the revoke succeeded or failed.
        stopProgressBar();
        refreshContent();
      }

      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.simpleExit(className, "run");
    }

    /**
     * Overrides the base progress helpers to drive this page's bar and label on the display
     * thread.
     */
    protected void showProgressBar(final String name) {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);

      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {
          bar.setVisible(true);
          indicatorLabel.setText(name);
        }
      });
    }

    protected void stopProgressBar() {
      if (DBCUIUtil.isTraceEnabled())
        DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {
          indicatorLabel.setText(""); //$NON-NLS-1$
          bar.setVisible(false);
        }
      });
    }
  }

  /**
   * Toggles the toolbar's add and remove items. refresh disables them before a load, and
   * ListAuthidThread re-enables them when it ends.
   */
  private void updateWidget(boolean enable) {
    addUser.setEnabled(enable);
    removeUser.setEnabled(enable);

  }
}
