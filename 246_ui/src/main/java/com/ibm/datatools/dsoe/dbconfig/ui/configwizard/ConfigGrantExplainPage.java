/*
 * Lets the user pick an SQLID and a qualifier for explain tables, and shows which auth IDs hold
 * SELECT, INSERT, UPDATE or DELETE on that qualifier's PLAN_TABLE, with controls to add rows,
 * toggle privileges and revoke them. Background SubsystemThread subclasses do the slow work:
 * ListAuthidThread runs the catalog query, and RevokeAccessThread and UpdateAccessThread run the
 * grant and revoke calls. Each hands its results back to the widgets through Display.syncExec. The
 * shared `list` of Auth rows is the viewer's input, and worker threads read the page fields sqlid,
 * qualifier and grantee. getAuthPrivileges and updateExplainPrivileges read the table rows later
 * to work out per auth ID what to grant and what to revoke.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.PackageManager;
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

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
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
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the widget state and the row model for the page. The sqlid and qualifier fields are kept
 * current by modify listeners on their text fields, so code reading them later sees the last typed
 * value in its normalized form. Privilege values in each Auth row mix three encodings: catalog
 * strings, "true"/"false" for rows added here, and Integer combo indices after an edit. Every
 * reader of Auth.map has to handle all three.
 */
@SuppressWarnings({"unused","unchecked","rawtypes"})
public class ConfigGrantExplainPage extends ConfigWizardPage {

  // Identifies this class in trace and exception-trace calls. UpdateAccessThread declares its own
  // className, which hides this one inside that thread.
  private final String className = ConfigGrantExplainPage.class.getName();
  protected Composite action;
  protected Composite grantActionPanel;
  protected Button insert;
  protected Button update;
  protected Button delete;
  protected Button grantAccessButton;
  protected Button createAliasButton;

  // Guards refresh() against starting a second listing. ListAuthidThread sets it to true as soon
  // as it runs, and RevokeAccessThread sets it back to false before calling refresh() so that the
  // rows are reloaded.
  protected Boolean refreshed = false;
  // Uppercased, trimmed SQLID from the SQLID field. When the field is blank it falls back to the
  // subsystem's explain SQLID. The worker threads and updateExplainPrivileges pass it to setSQLID
  // before any grant or revoke.
  protected String sqlid = "";
  // Schema of the explain tables being managed. It is bound as the first host variable of the
  // catalog query and passed as the qualifier to every grant and revoke call.
  protected String qualifier = "";
  protected Text qualifierText;
  private Text sqlidText;
  // SQLID and qualifier text fields, each tagged with an Integer in its widget data. changeAction
  // only acts on a field tagged 0, and setVisible fills every field in both lists on the first
  // show.
  private ArrayList<Text> sqlids = new ArrayList<Text>();
  private ArrayList<Text> qualifiers = new ArrayList<Text>();

  // Auth ID that RevokeAccessThread and UpdateAccessThread act on. revokeAccess copies it from the
  // selected row just before it starts a thread.
  protected String grantee = "";
  // When true, the threads repeat each grant or revoke on the statement cache tables as well, but
  // only if the subsystem version check passes.
  protected boolean includeCache = true;
  Button listAuthidButton;
  protected Button revokeAccessButton;
  private TableViewer viewer;
  private Table table;
  private Text granteeText;

  private Button select;
  protected ConfigWizardPage page;

  private Button clearAccessButton;
  protected Button selectAuthidButton;
  List authid4Grant;

  ToolItem addUser;
  ToolItem removeUser;
  // Rows backing the table viewer. The viewer is given an array copy of this list, so every change
  // to it has to be followed by viewer.setInput with a fresh array, or the table keeps showing the
  // old rows.
  final ArrayList<Auth> list = new ArrayList<Auth>();
  // Buffer reused by getAuthList on each call: it is created on the first call and cleared on
  // later ones.
  ArrayList<Auth> authList;

  // Column properties for the viewer, in the same order as the table columns. Entry 0 is the auth
  // ID column, and its text doubles as the placeholder name for a newly added row. Entries 1 to 4
  // are the keys of each Auth.map for select, insert, update and delete.
  public static String[] PROPS = {
      DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"),
      DBCResource.getText("EXPLAIN_PAGE_SELECT"), DBCResource.getText("EXPLAIN_PAGE_INSERT"),
      DBCResource.getText("EXPLAIN_PAGE_UPDATE"), DBCResource.getText("EXPLAIN_PAGE_DELETE")};


  // Set when a row is added from the toolbar. While it is set, the label provider shows Yes for a
  // select value of "true".
  public boolean isNew = false;

  // Sets the wizard title, the page title and image, and the description text shown at the top of
  // the page.
  protected ConfigGrantExplainPage() {
    super(DBCConstants.SUBSYSTEM_WIZARD_TITLE,
        DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
        ImageEntry.createImageDescriptor("grant_explain_64.gif"));
    setDescription(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_DESC"));
  }

  // Builds the page body: license label, progress steps, the action composite holding the grant
  // panel, and the progress area. It then syncs the fields through changeAction. The action
  // composite has to exist before createGrantActionPanel runs, because that panel is created as
  // its child.
  @Override
  protected void createContentPart(final Composite top) {
    PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_priv");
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

    action = new Composite(content, SWT.NONE);
    action.setLayout(new GridLayout());
    action.setLayoutData(new GridData(1808));
    action.layout();
    createGrantActionPanel();
    createProgress(content);
    changeAction();
    // The cast requires the wizard to be hosted in a WizardDialog. The listener registered below
    // calls setDefaultButton every time this page becomes the selected page.
    WizardDialog dialog = (WizardDialog) getContainer();
    final ConfigGrantExplainPage instance = this;
    page = this;
    dialog.addPageChangedListener(new IPageChangedListener() {
      public void pageChanged(PageChangedEvent event) {
        if (event.getSelectedPage() == instance)
          setDefaultButton();
      }
    });

  }


  // Moves values in two directions. The current sqlid is written into the first SQLID field tagged
  // 0, and qualifier is read back, trimmed and uppercased, from the first qualifier field tagged
  // 0. Fields with other tags or no tag are skipped. refreshContent runs afterwards in either
  // case.
  protected void changeAction() {
    action.layout();

    for (int i = 0; i < sqlids.size(); i++) {
      Text text = sqlids.get(i);
      Integer obj = (Integer) text.getData();
      if ((obj != null) && (obj.intValue() == 0)) {
        text.setText(sqlid);
        break;
      }
    }
    for (int i = 0; i < qualifiers.size(); i++) {
      Text text = qualifiers.get(i);
      Integer obj = (Integer) text.getData();
      if ((obj != null) && (obj.intValue() == 0)) {
        qualifier = text.getText().trim().toUpperCase();
        break;
      }
    }
    refreshContent();
  }


  // Enables or disables Back, Next and Finish together. The container must be a DBCWizardDialog,
  // and any button the dialog lacks is skipped.
  protected void setWizardButtonEnabled(boolean b) {
    DBCWizardDialog dialog = (DBCWizardDialog) (getWizard()).getContainer();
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


  // Applies the enabled state to a control and then, depth first, to every descendant of a
  // Composite. Null or disposed controls are ignored, so calls on torn-down widgets do nothing.
  protected void setEnabled(Control control, boolean enabled) {
    if ((control == null) || (control.isDisposed())) {
      return;
    }
    // the progress bar and its label always stay enabled on this page
    if (control == indicatorLabel || control == bar)
    {
      return;
    }
    control.setEnabled(enabled);
    if (control instanceof Composite) {
      Composite composite = (Composite) control;
      Control controls[] = composite.getChildren();
      for (int i = 0; i < controls.length; i++) {
        setEnabled(controls[i], enabled);
      }
    }
  }

  // Builds the filter row (operator combo, value field, Retrieve button) and a single-select list
  // of auth IDs, and returns the list. Selecting an entry copies it into qualifierText, whose
  // modify listener then updates qualifier. AuthIDDialog fills the list first with cached IDs, and
  // Retrieve replaces them with catalog results.
  private List createAuthidList(Composite parent) {

    Composite composite = new Composite(parent, SWT.NONE);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    composite.setLayoutData(data);

    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.numColumns = 3;
    composite.setLayout(layout);

    Label lb = new Label(composite, SWT.WRAP);
    lb.setText(
        DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_DESC_NEW"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    data.widthHint = 250;
    lb.setLayoutData(data);

    final Combo conditionCombo = new Combo(composite, SWT.READ_ONLY);
    // The operator defaults to "=" and is sent to the catalog lookup only when a filter value is
    // typed.
    conditionCombo.setItems(new String[] {"=", "IN", "NOT IN", "LIKE"});
    conditionCombo.select(0);

    final Text inputText = DBCUIUtil.createText(composite);
    data = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);
    data.horizontalAlignment = GridData.FILL;
    inputText.setLayoutData(data);
    inputText.setFocus();

    Button retrieveBTN = DBCUIUtil.createButton(composite,
        DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN"));
    retrieveBTN.setToolTipText(DBCResource
        .getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN_TIP"));

    final List authidList = new List(composite,
        SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    authidList.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);

    retrieveBTN.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {

        boolean isToRetrieve = false;
        String inputTextStr = inputText.getText();

        // A blank value means retrieving every auth ID, so the user confirms that first.
        // Cancelling leaves the list untouched.
        if (inputTextStr == null || inputTextStr.trim().length() == 0) {
          if (MessageDialog.openConfirm(DBCUIUtil.getShell(),
              DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE, DBCResource
                  .getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_CONFIRM"))) {
            isToRetrieve = true;
          } else {
            isToRetrieve = false;
          }
        } else {
          isToRetrieve = true;
        }

        if (isToRetrieve == true) {

          // The list is emptied before the lookup, so a lookup that finds nothing or fails leaves
          // it empty. Whitespace-only input counts as blank for the confirmation above, but its
          // length is non-zero here, so it is still sent as the filter value.
          authidList.removeAll();
          java.util.Properties filterConditions = new java.util.Properties();
          if (inputText.getText() != null && inputText.getText().length() > 0) {
            filterConditions.put("OPERATOR", conditionCombo.getText());
            filterConditions.put("VALUE",
                DSOECommonUtil.getProcessedValue(inputText.getText()));
          }

          try {
            // The result maps each auth ID to a flag, and only IDs whose flag prints as "1" are
            // kept. For example, {A=1, B=0, C=1} shows A and C, sorted by natural String order.
            HashMap availAuthIDs = ExplainTableManager
                .listAvailableAuthIDs(getSubsystem().getConnection(), filterConditions);
            if (availAuthIDs == null || availAuthIDs.size() == 0)
              return;
            java.util.ArrayList<String> result = new java.util.ArrayList<String>();
            for (Iterator<String> auIDIterator = availAuthIDs.keySet().iterator(); auIDIterator
                .hasNext();) {
              String auID = auIDIterator.next();
              if (availAuthIDs.get(auID).toString().equals("1")) {
                result.add(auID);
              }
            }
            java.util.Collections.sort(result);
            authidList.setItems(result.toArray(new String[result.size()]));
          } catch (TableManagerException e1) {
            if (DBCUIUtil.isTraceEnabled())
              DBCUIUtil.exceptionTraceOnly(e1, className, "retrieveclicked", ""); // $NON-NLS-1$
            MessageDialog.openError(DBCUIUtil.getShell(),
                DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE, e1.getMessage());
            return;
          }

        }
      }
    });

    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 3;
    data.grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace = true;
    // Keeps room for at least six entries even when the list is short.
    data.minimumHeight = authidList.getItemHeight() * 6;
    authidList.setLayoutData(data);

    authidList.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        String string = "";
        int[] selection = authidList.getSelectionIndices();
        String[] items = authidList.getSelection();
        for (int i = 0; i < selection.length; i++) {
          string += selection[i] + " ";
        }
        // The list is single-select, so the first selected item is copied into the qualifier
        // field; there is none when the entry was deselected.
        if (items.length > 0)
          qualifierText.setText(items[0]);
      }
    });

    authidList.addListener(SWT.DefaultSelection, new Listener() {
      public void handleEvent(Event e) {
        String string = "";
        int[] selection = authidList.getSelectionIndices();
        for (int i = 0; i < selection.length; i++) {
          string += selection[i] + " ";
        }
      }
    });
    return authidList;
  }


  // Lays out the SQLID field, the qualifier field with its select button, and the privilege table
  // with its Add and Remove toolbar. It also wires the cell editors and the modifier that turn
  // table edits into Auth.map values. Every widget field that later methods rely on (sqlidText,
  // qualifierText, viewer, table, addUser, removeUser) is created here.
  private void createGrantActionPanel() {
    grantActionPanel = new Composite(action, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 3;
    layout.horizontalSpacing = 10;
    layout.marginLeft = 23;
    grantActionPanel.setLayout(layout);
    Dialog.applyDialogFont(top);

    Label label = new Label(grantActionPanel, SWT.LEFT);
    label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
    sqlidText = new Text(grantActionPanel, SWT.BORDER);
    GridData data = new GridData();
    data.widthHint = 200;
    sqlidText.setLayoutData(data);
    // Example: typing " abc " stores "ABC". Clearing the field stores the subsystem's explain
    // SQLID instead, so sqlid is only blank when that value is blank too.
    sqlidText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        sqlid = sqlidText.getText().trim().toUpperCase();
        if (!"".equals(sqlid))
          sqlid = sqlidText.getText().trim().toUpperCase();
        else
          sqlid = getSubsystem().getExplainSQLID();
      }
    });
    sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
    // Tag 2 marks fields created on this panel. changeAction only writes to or reads from fields
    // tagged 0.
    sqlidText.setData(new Integer(2));
    sqlids.add(sqlidText);
    DBCUIUtil.createSpacer(grantActionPanel);

    label = new Label(grantActionPanel, SWT.LEFT);
    label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);
    final Composite gComp = new Composite(grantActionPanel, SWT.NONE);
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
    // Unlike the SQLID field, a blank qualifier has no fallback and is stored as "".
    qualifierText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        qualifier = qualifierText.getText().trim().toUpperCase();
      }
    });
    qualifierText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
    qualifierText.setData(new Integer(2));
    qualifiers.add(qualifierText);

    selectAuthidButton = DBCUIUtil.createButton(
        gComp, DBCResource.getText("CONFIG_WIZARD_EXPLAIN_PAGE_SELECT_AUTHID_BTN"));
    data = (GridData) selectAuthidButton.getLayoutData();
    data.horizontalAlignment = GridData.BEGINNING;

    // Cancel puts the subsystem's explain SQLID back into the qualifier field. OK keeps whatever
    // the dialog's list selection wrote there, taken as typed, without the trimming and
    // upper-casing the modify listener applies. Both paths then list the auth IDs again for the
    // resulting qualifier.
    selectAuthidButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        AuthIDDialog dialog = new AuthIDDialog(gComp,
            DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_AUTHID_DIALOG_TITLE"));
        if (dialog.open() == Dialog.CANCEL) {
          qualifierText.setText(getSubsystem().getExplainSQLID());
          listAuthids();
        } else {
          qualifier = qualifierText.getText();
          listAuthids();
        }
      }
    });

    selectAuthidButton.setToolTipText(
        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_OPEN_AUTHID_DIALOG_BTN_TOOLTIP"));


    DBCUIUtil.createSpacer(grantActionPanel);
    DBCUIUtil.createSpacer(grantActionPanel, 6); // horizontal space holder

    // add /remove authids
    Composite privComp = new Composite(grantActionPanel, SWT.NONE);
    GridLayout compLayout = new GridLayout();
    compLayout.numColumns = 1;
    privComp.setLayout(compLayout);
    privComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    gd = new GridData();
    gd.horizontalSpan = 3;
    privComp.setLayoutData(gd);

    label = new Label(privComp, SWT.LEFT);
    label.setText(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_PRIV_LABEL"));
    label = new Label(privComp, SWT.LEFT | SWT.WRAP);
    label.setText(
        DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_AUTHID_MANAGE_DESC"));


    // This local ToolBar hides the inherited progress bar field named bar inside this method only.
    // The other methods that show or hide bar use the inherited field.
    ToolBar bar = new ToolBar(privComp,
        SWT.FLAT | SWT.RIGHT | SWT.WRAP);
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
    data.grabExcessHorizontalSpace = true;
    bar.setLayoutData(data);
    bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));



    // add authids for revoke

    addUser = new ToolItem(bar, SWT.PUSH);
    addUser.setImage(ImageEntry.createImage("addUserAction.gif"));
    addUser.setToolTipText(
        DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_ADD_AUTHID"));
    // Allows at most one unnamed row. The scan stops at the first row whose name matches the
    // placeholder, ignoring case, and shows one of two messages: one when that row's four
    // privilege values are all "false", another otherwise. Only when no placeholder row exists is
    // a new one appended.
    addUser.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {

        boolean invalidUser = false;
        boolean noGrantedAuth = false;
        int i = 0;
        if (list != null && list.size() >= 1) {
          Auth userauth = null;
          while (!invalidUser && i < list.size()) {
            userauth = (Auth) list.get(i);
            if (userauth.getName().equalsIgnoreCase(
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
              invalidUser = true;
              HashMap userauthmap = userauth.map;
              if (userauthmap.get(PROPS[1]) != null && userauthmap.get(PROPS[1]).equals("false")
                  && userauthmap.get(PROPS[2]) != null
                  && userauthmap.get(PROPS[2]).equals("false")
                  && userauthmap.get(PROPS[3]) != null
                  && userauthmap.get(PROPS[3]).equals("false")
                  && userauthmap.get(PROPS[4]) != null
                  && userauthmap.get(PROPS[4]).equals("false")) {
                noGrantedAuth = true;
              }
            }
            i++;
          }
        }
        if (invalidUser) {
          if (noGrantedAuth) {
            MessageDialog.openInformation(DBCUIUtil.getShell(),
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getText("DB_AUTHID_DEFAULT_NAME_WITH_NO_AUTH"));
          } else {
            MessageDialog.openInformation(DBCUIUtil.getShell(),
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
          }
        } else {
          // A new row starts with the placeholder name, select "true" and the other three "false".
          // AuthCellModifier refuses edits to the select column, so its value stays "true".
          isNew = true;
          Auth authid = new Auth(
              DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"), "true",
              "false", "false", "false");
          list.add(authid);
          viewer.setInput(list.toArray(new Auth[list.size()]));
          DBCUIUtil.enableKeyboardEdit(viewer);
        }
      }
    });

    removeUser = new ToolItem(bar, SWT.PUSH);
    removeUser.setImage(ImageEntry.createImage("removeUserAction.gif"));
    removeUser.setToolTipText(
        DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);
    removeUser.setEnabled(false);
    // The table is single-select, so this loop runs at most once. revokeAccess reads the table
    // selection itself rather than the iterated element.
    removeUser.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        ISelection selection = viewer.getSelection();
        if (!(selection instanceof IStructuredSelection)) {
          return;
        }
        Iterator iterator = ((IStructuredSelection) selection).iterator();
        while (iterator.hasNext()) {
          Object elem = iterator.next();
          revokeAccess();
        }
      }
    });


    // SWT.SINGLE keeps one selected row at a time. revokeAccess, selectUser and editGranteeOrGrant
    // each read only the first selection index.
    viewer = new TableViewer(privComp,
        SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
    table = viewer.getTable();
    table.setLinesVisible(true);
    table.setHeaderVisible(true);
    data = new GridData(GridData.FILL_VERTICAL);
    data.heightHint = table.getItemHeight() * 15;
    data.widthHint = 470;
    table.setLayoutData(data);

    // Remove is usable only while a row is selected. It starts disabled because the table starts
    // with no selection.
    table.addSelectionListener(new SelectionListener() {

      public void widgetSelected(SelectionEvent event) {
        if (table.getSelectionCount() > 0) {
          removeUser.setEnabled(true);
        } else {
          removeUser.setEnabled(false);
        }
      }

      public void widgetDefaultSelected(SelectionEvent event) {}
    });

    // The header texts of the four privilege columns also serve as Auth.map keys in the label
    // provider, so they must equal PROPS entries 1 to 4 in the same order.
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

    viewer.setLabelProvider(new AuthLabelProvider());
    viewer.setContentProvider(new AuthContentProvider());

    // Column 0 gets a text editor and each privilege column a read-only Yes/No combo. The combo
    // reports its value as an Integer index, 0 for Yes and 1 for No, and AuthCellModifier stores
    // that index in Auth.map.
    CellEditor[] editors = new CellEditor[table.getColumnCount()];
    editors[0] = new TextCellEditor(table);

    for (int i = 1; i < table.getColumnCount(); i++) {
      editors[i] = new ComboBoxCellEditor(table, grantPrivileges.INSTANCES, SWT.READ_ONLY);
    }
    final CellEditor[] finaleditors = editors;
    (editors[0].getControl()).addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent arg0) {
        if (table != null) {
          TableItem[] tabItemsSelected = table.getSelection();
          if ((tabItemsSelected != null) && (tabItemsSelected.length > 0)) {
            for (TableItem tabItem : tabItemsSelected) {
              if ((tabItem.getData() != null) && (tabItem.getData() instanceof Auth)) {
                Auth idSelected = (Auth) tabItem.getData();
                if (idSelected.getName().endsWith(DBCResource
                    .getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
                  finaleditors[0].setValue("");
                }
              }
            }
            return;
          }
        }
      }

      public void focusLost(FocusEvent arg0) {
        if (table != null) {
          TableItem[] tabItemsSelected = table.getSelection();
          if ((tabItemsSelected != null) && (tabItemsSelected.length > 0)) {
            for (TableItem tabItem : tabItemsSelected) {
              if ((tabItem.getData() != null) && (tabItem.getData() instanceof Auth)) {
                Auth idSelected = (Auth) tabItem.getData();
                if (idSelected.getName().trim().length() == 0) {
                  String tips =
                      DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID");
                  finaleditors[0].setValue(tips);
                  idSelected.setName(tips);
                  tabItem.setText(tips);
                }
              }
            }
            return;
          }
        }
      }
    });
    // The properties tie each column's editor to the property string the cell modifier receives,
    // so they must follow the column order.
    viewer.setColumnProperties(PROPS);
    viewer.setCellModifier(new AuthCellModifier(viewer));
    viewer.setCellEditors(editors);
    DBCUIUtil.enableKeyboardEdit(viewer);

    Dialog.applyDialogFont(grantActionPanel);

    clear();
  }


  // Reads grantee from granteeText, when that field exists, trimmed and uppercased, and enables
  // the clear button only for a non-empty grantee. In mode 0 the grant button follows the same
  // rule.
  protected void editGranteeOrGrant() {

    if (granteeText != null)
      grantee = granteeText.getText().trim().toUpperCase();
    boolean b = !"".equals(grantee);
    if (clearAccessButton != null) {
      clearAccessButton.setEnabled(b);
    }

    if (mode == 0) {
      if (grantAccessButton != null) {
        grantAccessButton.setEnabled(b);
      }
    } else {
      Auth data = (Auth) table.getItem(table.getSelectionIndex()).getData();
    }
  }

  protected void clear() {}

  // 0 while no row is selected and the grant button reads as grant; 1 while a row is selected and
  // it reads as update. Only refreshMode changes it.
  int mode = 0;

  // Does nothing unless the grantee field, the grant button and the revoke button all exist.
  // Otherwise it switches between select mode, with the grantee locked and revoke enabled, and
  // new-entry mode.
  protected void refreshMode() {
    if ((granteeText == null) || (grantAccessButton == null) || (revokeAccessButton == null)) {
      return;
    }
    if (table.getSelectionCount() > 0) // select mode
    {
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

  // Updates the mode first, copies the selected row's name into the grantee field, then recomputes
  // the button states from that name.
  protected void selectUser() {
    refreshMode();
    int index = table.getSelectionIndex();
    Auth auth;
    if (index != -1) {
      auth = (Auth) table.getItem(index).getData();
      if (granteeText != null)
        granteeText.setText(auth.name);
    }
    editGranteeOrGrant();
  }

  private void refreshGrant() {}

  // Runs refreshGrant and then setDefaultButton. In this class both methods have empty bodies.
  private void refreshContent() {
    refreshGrant();
    setDefaultButton();
  }

  // Starts a listing on every call, unlike refresh(), which checks the refreshed flag first.
  protected void listAuthids() {
    ListAuthidThread t = new ListAuthidThread(getSubsystem(), this);
    t.start();
  }

  protected void grantAccess() {

  }

  // Revokes only the privileges the catalog reported as "Y". "G", Integer edits and "true" do not
  // count. Example: select "Y", insert "N", update "G", delete "Y" gives access [select, delete].
  // If there is anything to revoke, a RevokeAccessThread does the work; otherwise the row is only
  // dropped from the list and the viewer, and the progress display is reset.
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

    if (access.size() > 0) {
      Thread thread = new RevokeAccessThread(getSubsystem(), this, access);
      thread.start();
    } else {
      viewer.remove(selAuthID);
      list.remove(selAuthID);
      viewer.setInput(list.toArray(new Auth[list.size()]));
      bar.setVisible(false);
      indicatorLabel.setText("");
    }
  }

  protected void updateAccess() {

    bar.setVisible(true);
    indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);

    final ArrayList<String> grant = new ArrayList<String>();
    final ArrayList<String> revoke = new ArrayList<String>();
    Auth data = (Auth) table.getItem(table.getSelectionIndex()).getData();
    // The thread grants, then revokes, the privileges in these two lists for the page's grantee,
    // and then lists the auth IDs again.
    Thread thread = new UpdateAccessThread(getSubsystem(), this, grant, revoke);
    thread.start();
  }

  protected void setDefaultButton() {}



  // Focuses the SQLID field. If no listing has started yet, it disables the Add button and starts
  // ListAuthidThread, which re-enables Add in its finally block.
  protected void refresh() {
    page = this;
    sqlidText.setFocus();
    if (!refreshed) {
      updateWidget(false);
      ListAuthidThread t = new ListAuthidThread(getSubsystem(), this);
      t.start();
    }
  }


  // On the first show only, the SQLID fields get the subsystem's explain SQLID, or its plain SQLID
  // when the explain SQLID is empty. The qualifier fields get the explain SQLID. Setting the text
  // fires the modify listeners, so the sqlid and qualifier fields follow.
  public void setVisible(boolean visible) {
    if (visible && first) {
      first = false;
      for (int i = 0; i < sqlids.size(); i++) {
        sqlids.get(i).setText(
            "".equals(getSubsystem().getExplainSQLID()) ? getSubsystem().getSQLID() : getSubsystem()
                .getExplainSQLID());
      }
      for (int i = 0; i < qualifiers.size(); i++) {
        qualifiers.get(i).setText(getSubsystem().getExplainSQLID());
      }
    }
    super.setVisible(visible);
    setDefaultButton();
  }

  // One table row: an auth ID name plus a map from PROPS entries 1 to 4 to that privilege's
  // current value.
  private class Auth {
    String name;
    /**
     * Each value is the raw catalog string for a loaded row (for example "Y", "G", or null when
     * the column was null), "true" or "false" for a row added on the page, or an Integer combo
     * index (0 Yes, 1 No) once the cell has been edited.
     */
    HashMap map = new HashMap();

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
  }

  private class AuthLabelProvider extends LabelProvider implements ITableLabelProvider {

    /**
     * Shows an icon only for a catalog value of "Y". A "G" value gets no icon even though check()
     * counts it as granted.
     */
    public Image getColumnImage(Object element, int columnIndex) {
      if (columnIndex == 0)
        return null;
      if (element instanceof Auth) {
        Auth id = (Auth) element;
        // The map lookup uses the column header text as the key, so a privilege whose value is
        // null would fail at the equals call.
        if (id.map.get(table.getColumn(columnIndex).getText()).equals("Y"))
        {
          return ImageEntry.createImage("connected.gif");
        }
      }
      return null;
    }

    /**
     * Column 0 shows the name. Privilege columns show No for an Integer 1 and Yes for an Integer
     * 0, and the select column shows Yes for "true" once isNew is set. Catalog strings never equal
     * an Integer, so loaded rows show no text in their privilege columns, only the icon.
     */
    public String getColumnText(Object element, int columnIndex) {
      if (element instanceof Auth) {
        Auth auth = (Auth) element;
        if (columnIndex == 0) {
          return auth.getName();
        }
        else if (auth.map.get(table.getColumn(columnIndex).getText()).equals(1)) {
          return grantPrivileges.INSTANCES[1];
        } else if (auth.map.get(table.getColumn(columnIndex).getText()).equals(0)) {
          return grantPrivileges.INSTANCES[0];
        } else if ((columnIndex == 1) && isNew
            && auth.map.get(table.getColumn(columnIndex).getText()).equals("true")) {
          return grantPrivileges.INSTANCES[0];
        }
      }
      return "";
    }
  }

  // The order of INSTANCES sets the combo indices: 0 is Yes and 1 is No. Every place that reads 0
  // or 1 from Auth.map depends on this order.
  static class grantPrivileges {
    public static final String NONE = "";
    public static final String YES = DBCResource.getText("STATUS_TYPE_YES");
    public static final String NO = DBCResource.getText("STATUS_TYPE_NO");
    public static final String[] INSTANCES = {YES, NO};
  }

  class AuthCellModifier implements ICellModifier {

    private Viewer viewer;

    public AuthCellModifier(Viewer viewer) {
      this.viewer = viewer;
    }

    /**
     * The select column can never be edited, so a new row's select value stays "true" and is
     * counted as a grant later. Insert, update and delete can always be edited.
     */
    public boolean canModify(Object element, String property) {
      Auth p = (Auth) element;
      if (property.equals(PROPS[0])) {
        // only a newly added, still unnamed auth id can be renamed
        if (p.getName().equals(
            DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
          return true;
        else return false;
      } else if (property
          .equals((Object) PROPS[1]))
        return false;
      else return true;
    }

    /**
     * Returns the name for column 0. For a privilege it returns an index that picks the combo
     * entry to show. An unknown property gives null.
     */
    public Object getValue(Object element, String property) {

      Auth p = (Auth) element;
      if (property.equals(PROPS[0]))
        return p.name;
      for (int i = 1; i < PROPS.length; i++) {

        if (property.equals((Object) PROPS[i])) {
          Integer zero = 0;
          // For a privilege column the result is the combo index: 0 (Yes) for a catalog "Y" or
          // "G", for an Integer 0 and for "true"; every other value gives 1 (No).
          if ((p.map.get(PROPS[i]).equals("Y"))
              || (p.map.get(PROPS[i]).equals("G"))
              || (p.map.get(PROPS[i]).equals(zero))
              || (p.map.get(PROPS[i]).equals("true")))
            return 0;
          else return 1;
        }
      }
      return null;
    }

    /**
     * Acts only when the element is a table Item and unwraps it to its Auth. A privilege edit
     * stores the combo's Integer index. A rename is checked against every row with case-sensitive
     * equals: for example, with rows "ABC" and the placeholder row, entering "ABC" shows the
     * duplicate message and puts the placeholder name back. Entering the placeholder text itself
     * shows a message and leaves the name as it was.
     */
    public void modify(Object element, String property, Object value) {
      if (element instanceof Item) {
        element = ((Item) element).getData();
        Auth p = (Auth) element;
        if (!property.equals(PROPS[0])) {
          for (int i = 1; i < PROPS.length; i++) {
            if (property.equals((Object) PROPS[i])) {
              p.map.put(PROPS[i], value);
              viewer.refresh();
            }
          }
        } else {
          boolean duplicateAuthid = false;
          boolean invalidAuthid = false;

          if (list != null && list.size() > 0 && p != null) {
            for (int i = 0; i < list.size(); i++) {
              if (!duplicateAuthid
                  && !value.equals(
                      DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
                duplicateAuthid = (list.get(i).getName().equals(value));
              }
              if (!invalidAuthid && value.equals(
                  DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
              {
                invalidAuthid = true;
              }

            }
          }
          if (duplicateAuthid) {

            MessageDialog.openInformation(DBCUIUtil.getShell(),
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getMessage("DB_AUTHID_DUPLICATE_FOUND", new String[] {(String) value}));
            p.setName(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
            viewer.refresh();
          } else if (invalidAuthid) {
            MessageDialog.openInformation(DBCUIUtil.getShell(),
                DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
                DBCResource.getText("DB_AUTHID_ENTER_NON_DEFAULT_NAME"));
          } else {
            p.setName((String) value);
            viewer.refresh();
          }
        }
        // When tracing is on, every row name is written out after each edit.
        if (Tracer.isEnabled() && list != null) {
          for (int x = 0; x < list.size(); x++) {
            Tracer.trace(0, className, "modify",
                "auth ID list[" + x + "] = " + ((Auth) list.get(x)).getName());
          }
          return;
        }
      }
    }

  }


  // Modal dialog around createAuthidList. It opens filled with the subsystem's cached auth IDs,
  // and choosing an entry writes it straight into the page's qualifier field.
  class AuthIDDialog extends Dialog {

    private String title;
    private Composite parent;

    AuthIDDialog(Composite parent, String title) {
      super(parent.getShell());
      this.parent = parent;
      this.title = title;

    }



    /**
     * The title is set before the superclass configures the shell, and the fixed 300 by 300 size
     * is applied after it. The shell is then centered on its parent.
     */
    protected void configureShell(Shell shell) {
      shell.setText(title);
      super.configureShell(shell);
      shell.setSize(300, 300);
      DBCUIUtil.centerShell(shell, shell.getParent());
    }



    /**
     * FillLayout makes the single panel fill the whole dialog area.
     */
    protected Control createDialogArea(Composite parent) {
      Composite container = (Composite) super.createDialogArea(parent);
      container.setLayout(new FillLayout());
      return createComposite(container);
    }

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

  // Shows the progress indicator, fills the given list with the id of each cached Authid from the
  // subsystem, sorted, and hides the indicator again. Everything runs in the caller's thread. A
  // null list skips the filling but still resets the indicator.
  protected void getAuthIDs(List authid4Grant) {

    bar.setVisible(true);
    indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);

    if (authid4Grant != null) {
      java.util.List authids = getSubsystem().getAuthIDs();
      java.util.List temp = new java.util.ArrayList();
      for (int i = 0; i < authids.size(); i++) {
        temp.add(((Authid) authids.get(i)).id);
      }
      java.util.Collections.sort(temp);
      authid4Grant.setItems((String[]) temp.toArray(new String[temp.size()]));
    }
    bar.setVisible(false);
    indicatorLabel.setText("");
  }



  // Loads from the catalog which auth IDs hold privileges on PLAN_TABLE under the page's
  // qualifier, merges the rows per auth ID, and swaps them into the shared list on the UI thread.
  private class ListAuthidThread extends SubsystemThread {

    public ListAuthidThread(Subsystem subsystem, ConfigWizardPage wizardPage) {
      super();
      setName("List Table Authid Thread");
      this.subsystem = subsystem;
      this.page = wizardPage;
    }

    /**
     * Counts a privilege as held when the value is "G" or "Y", ignoring case and surrounding
     * blanks. A null value counts as not held.
     */
    private boolean check(String auth) {
      if (auth == null)
        return false;
      return ("G".equalsIgnoreCase(auth.trim()) || "Y".equalsIgnoreCase(auth.trim()));
    }

    public void run() {
      showProgressBar(DBCConstants.WORKLOADUSERTAB_PROGRESS_DESC);
      final ConfigGrantExplainPage p = (ConfigGrantExplainPage) page;
      // Set before the query runs, so a refresh() arriving meanwhile does not start a second
      // listing.
      refreshed = true;

      ParaType[] pType = {ParaType.VARCHAR, ParaType.VARCHAR};
      // The two VARCHAR host variables bind the qualifier first and the table name PLAN_TABLE
      // second. Result column 1 is the grantee, and columns 2 to 5 hold the select, insert, update
      // and delete values.
      Object[] hostVars = {p.qualifier, "PLAN_TABLE"};

      StaticSQLExecutor executor = null;
      ResultSet rs = null;
      try {
        Connection conn = subsystem.getConnection();

        executor = PackageManager.createStaticExecutor(conn);

        rs = executor.executeQuery(2, pType, hostVars);
        ArrayList<String> names = new ArrayList<String>();
        // The rows are collected in a local list and the shared list is replaced on the UI thread,
        // so rows from an earlier listing or unsaved added rows do not survive a reload.
        final ArrayList<Auth> loaded = new ArrayList<Auth>();
        while (rs.next()) {
          String name = rs.getString(1);
          // Rows whose grantee equals the qualifier itself are skipped, compared as returned by
          // the catalog against the uppercased qualifier.
          if (p.qualifier.equals(name)) {
            continue;
          }
          String select = rs.getString(2);
          String insert = rs.getString(3);
          String update = rs.getString(4);
          String delete = rs.getString(5);

          boolean b1 = check(select);
          boolean b2 = check(insert);
          boolean b3 = check(update);
          boolean b4 = check(delete);

          // A grantee appears only if at least one of its four values passes check(). Example of
          // merging two rows for one grantee: the first has select "Y", insert "N"; the second has
          // select "N", insert "G". The result keeps select "Y", because the second row's select
          // fails check and is not written, and takes insert "G".
          if (b1 || b2 || b3 || b4) {
            // The names list and loaded stay index-aligned, since each new Auth is added to both at
            // once. That lets the index of a name locate its Auth. Several catalog rows for one
            // grantee are merged this way, and a later row only overwrites the privileges it
            // actually holds.
            int index = names.indexOf(DSOECommonUtil.addQuotesIfLowerOrMixedCase(name));
            if (index == -1) {
              // The name is stored in its quoted form when it is lower or mixed case, and the
              // names lookup above uses the same form.
              loaded.add(new Auth(DSOECommonUtil.addQuotesIfLowerOrMixedCase(name), select, insert,
                  update, delete));
              names.add(DSOECommonUtil.addQuotesIfLowerOrMixedCase(name));
            } else {
              Auth auth = loaded.get(index);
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
        }
        // A cancelled listing leaves the shared list as it was. The finally block still closes the
        // result set and re-enables the Add button.
        if (isCanceled())
          return;

        // syncExec blocks this worker until the UI thread has swapped the rows. The list is
        // cleared and refilled in place, not replaced, because the field is final and inner
        // classes hold it.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {

            list.clear();
            list.addAll(loaded);
            viewer.setInput(list.toArray(new Auth[list.size()]));
            DBCUIUtil.enableKeyboardEdit(viewer);
          }
        });

        stopProgressBar();
      } catch (DSOEException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (SQLException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } finally {
        if (rs != null) {
          try {
            rs.close();
          } catch (SQLException e) {
            // nothing more can be done when closing fails
          }
        }
        // The executor is released on every path, including after an exception.
        SQLExecutorFactory.releaseSQLExecutor(executor);

        // Re-enables the Add button that refresh() disabled, whether the listing succeeded, failed
        // or was cancelled.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {
            updateWidget(true);
          }
        });

      }
    }
  }

  // Accepts only an Auth[] input. Any other input, including the list itself, gives no rows, which
  // is why callers always pass list.toArray.
  private class AuthContentProvider implements IStructuredContentProvider {


    public Object[] getElements(Object input) {

      if (input instanceof Auth[]) {
        return (Auth[]) input;
      } else {
        return new Object[0];
      }
    }

    public void dispose() {}


    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

  }


  // Applies the grant list and then the revoke list to the page's grantee under the page's
  // qualifier, with the page's sqlid set for the duration. Each step runs on the explain tables
  // and then, when allowed, on the statement cache tables. On success it lists the auth IDs again.
  // Any failure is reported through error().
  private class UpdateAccessThread extends SubsystemThread {

    private java.util.List grant;
    private java.util.List revoke;

    private final String className = UpdateAccessThread.class.getName();

    public UpdateAccessThread(Subsystem subsystem, ConfigWizardPage wizardPage,
        java.util.List<String> grant, java.util.List<String> revoke) {
      super();
      setName("Update Access Thread");
      this.subsystem = subsystem;
      this.page = wizardPage;
      this.grant = grant;
      this.revoke = revoke;
    }

    public void run() {
      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.simpleEntry(className, "run"); //$NON-NLS-1$
      }

      final ConfigGrantExplainPage p = (ConfigGrantExplainPage) page;
      try {
        if (DBCUIUtil.isTraceEnabled()) {
          DBCUIUtil.traceOnly(className, "run", //$NON-NLS-1$
              "Disable the grant access button and show progress bar"); //$NON-NLS-1$
        }

        this.setSQLID(p.sqlid);
        if (grant.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                "Begin to grant access to existing explain tables"); // $NON-NLS-1$
          }
          ExplainTableManager.grant(this.subsystem.getConnection(), p.qualifier, p.grantee, grant);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                "Succeeded to grant access to existing explain tables"); // $NON-NLS-1$
          }
          if (p.includeCache) {
            // The cache tables are handled for version 8 outside CM mode and for any version above
            // 8. For example, version 7 is skipped, version 8 in CM mode is skipped, version 8
            // outside CM mode is handled, and version 9 is handled.
            if (this.subsystem.getVersion() >= 8
                && (this.subsystem.getVersion() != 8
                    || !this.subsystem.isCmMode())) {
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                    "Begin to grant access to existing statement cache tables"); // $NON-NLS-1$
              }
              StatementCacheTableManager.grant(this.subsystem.getConnection(), p.qualifier,
                  p.grantee, grant);
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                    "Succeeded to grant access to existing statement cache tables"); // $NON-NLS-1$
              }
            }
          }
        }
        if (revoke.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                "Begin to revoke access from explain tables"); // $NON-NLS-1$
          }
          ExplainTableManager.revoke(this.subsystem.getConnection(), p.qualifier, p.grantee, revoke);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                "Succeeded to revoke access from explain tables"); // $NON-NLS-1$
          }
          if (p.includeCache) {
            if (this.subsystem.getVersion() >= 8
                && (this.subsystem.getVersion() != 8
                    || !this.subsystem.isCmMode())) {
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                    "Begin to revoke access from statement cache tables"); // $NON-NLS-1$
              }
              StatementCacheTableManager.revoke(this.subsystem.getConnection(), p.qualifier,
                  p.grantee, revoke);
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, "run", // $NON-NLS-1$
                    "Succeeded to revoke access from statement cache tables"); // $NON-NLS-1$
              }
            }
          }
        }
        resetSQLID();
        p.listAuthids();
      } catch (TableManagerException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (OSCSQLException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      } catch (ConnectionFailException e) {
        error(e, DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
      }

      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.simpleExit(className, "run"); //$NON-NLS-1$
      }
    }
  }



  /**
   * Collects the auth ids whose explain privileges will be granted or revoked.
   * 
   * @return a map with the keys "add" and "remove", each holding a comma separated list of auth ids.
   */
  public Map<String, String> getAuthPrivileges() {
    // Reads the rows on the UI thread through getAuthList. For each privilege, an Integer 1 marks
    // it for revoke, and an Integer 0 or "true" marks it for grant. Catalog strings fall in
    // neither group. Example: row A with insert 0, row B with delete 1, new row C with select
    // "true" gives add "A, C" and remove "B". A row with both kinds of change appears under both
    // keys. With no rows the map stays empty, otherwise both keys are present.
    ConfigGrantExplainPage.Auth[] ids = getAuthList();
    Map<String, String> map = new HashMap<String, String>();
    for (int j = 0; j < ids.length; j++) {

      ArrayList<String> grant = new ArrayList<String>();
      ArrayList<String> revoke = new ArrayList<String>();

      ConfigGrantExplainPage.Auth id = ids[j];
      for (int i = 1; i < PROPS.length; i++) {
        String name = PROPS[i];
        boolean b1 = id.map.get(name).equals(0) || id.map.get(name).equals("true");
        boolean b2 = id.map.get(name).equals(1);
        if (b2)
        {
          revoke.add(name);
        } else if (b1)
        {
          grant.add(name);
        }


      }


      // Starting from the values so far means a row with no changes leaves both accumulated
      // strings as they are when they are stored back below.
      String addedUsers = map.containsKey("add") ? map.get("add") : "";
      String removeUsers = map.containsKey("remove") ? map.get("remove") : "";


      if (grant.size() > 0) {
        if (map.isEmpty() || map.get("add") == null || map.get("add").equals("")) {
          addedUsers = id.name;
        } else {
          addedUsers = map.get("add") + ", " + id.name;
        }
      }
      if (revoke.size() > 0) {
        if (map.isEmpty() || map.get("remove") == null || map.get("remove").equals("")) {
          removeUsers = id.name;
        } else {
          removeUsers = map.get("remove") + ", " + id.name;
        }
      }
      map.put("add", addedUsers);
      map.put("remove", removeUsers);

    }
    return map;
  }

  /**
   * Update the explain authorities based on the given auth ids, whose privileges will be handled in
   * explain table manager.
   * 
   * @param subsystem The monitored subsystem
   * @param ids The auth ids which authorities will be handled.
   * 
   * @throws TableManagerException
   * @throws OSCSQLException
   * @throws ConnectionFailException
   */

  public void updateExplainPrivileges(Subsystem subsystem, ConfigGrantExplainPage.Auth[] ids,
      String sqlid, String qualifier)
          throws TableManagerException, OSCSQLException, ConnectionFailException {
    // Classifies each row's privileges the same way as getAuthPrivileges, but skips rows still
    // carrying the placeholder name and traces them instead. It then grants and revokes for that
    // row's own name under the given sqlid and qualifier. resetSQLID runs after every row and
    // before each rethrow, so the first failure stops the remaining rows without leaving the SQLID
    // set. The local includeCache is true, so the statement cache tables depend only on the
    // version check.
    String methodName = "updateExplainPrivileges"; //$NON-NLS-1$
    if (DBCUIUtil.isTraceEnabled()) {
      DBCUIUtil.simpleEntry(className, methodName); //$NON-NLS-1$
    }

    for (int j = 0; j < ids.length; j++) {
      ArrayList<String> grant = new ArrayList<String>();
      ArrayList<String> revoke = new ArrayList<String>();

      ConfigGrantExplainPage.Auth id = ids[j];
      if (!id.name.equalsIgnoreCase(
          DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
        for (int i = 1; i < PROPS.length; i++) {
          String name = PROPS[i];
          boolean b1 = id.map.get(name).equals(0) || id.map.get(name).equals("true");
          boolean b2 = id.map.get(name).equals(1);
          if (b2)
          {
            revoke.add(name);
          } else if (b1)
          {
            grant.add(name);
          }
        }
      } else {
        if (Tracer.isEnabled()) {
          Tracer.trace(0, className, methodName,
              DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
        }
      }

      try {
        if (DBCUIUtil.isTraceEnabled()) {
          DBCUIUtil.traceOnly(className, methodName, //$NON-NLS-1$
              "Disable the grant access button and show progress bar"); //$NON-NLS-1$
        }

        this.setSQLID(sqlid);
        Boolean includeCache = true;


        if (grant.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                "Begin to grant access to existing explain tables"); // $NON-NLS-1$
          }
          ExplainTableManager.grant(subsystem.getConnection(), qualifier, id.name, grant);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                "Succeeded to grant access to existing explain tables"); // $NON-NLS-1$
          }
          if (includeCache) {
            if (subsystem.getVersion() >= 8
                && (subsystem.getVersion() != 8
                    || !subsystem.isCmMode())) {
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                    "Begin to grant access to existing statement cache tables"); // $NON-NLS-1$
              }
              StatementCacheTableManager.grant(subsystem.getConnection(), qualifier, id.name,
                  grant);
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                    "Succeeded to grant access to existing statement cache tables"); // $NON-NLS-1$
              }
            }
          }
        }
        if (revoke.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                "Begin to revoke access from explain tables"); // $NON-NLS-1$
          }
          ExplainTableManager.revoke(subsystem.getConnection(), qualifier, id.name, revoke);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                "Succeeded to revoke access from explain tables"); // $NON-NLS-1$
          }
          if (includeCache) {
            if (subsystem.getVersion() >= 8
                && (subsystem.getVersion() != 8
                    || !subsystem.isCmMode())) {
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                    "Begin to revoke access from statement cache tables"); // $NON-NLS-1$
              }
              StatementCacheTableManager.revoke(subsystem.getConnection(), qualifier, id.name,
                  revoke);
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(className, methodName, // $NON-NLS-1$
                    "Succeeded to revoke access from statement cache tables"); // $NON-NLS-1$
              }
            }
          }
        }
        resetSQLID();
      }

      catch (TableManagerException e) {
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

    if (DBCUIUtil.isTraceEnabled()) {
      DBCUIUtil.simpleExit(className, methodName); // $NON-NLS-1$
    }
  }

  /**
   * return qualifier
   *
   */
  public String getQualifier() {
    return qualifier;
  }

  /**
   * return sqlid
   *
   */
  public String getSqlid() {
    return sqlid;
  }

  // Revokes the given privilege names from the page's grantee on the explain tables, and on the
  // statement cache tables when allowed. Then, on the UI thread, it clears refreshed and calls
  // refresh() so that the rows are reloaded from the catalog.
  public class RevokeAccessThread extends SubsystemThread {

    private final static String CLASSNAME = "RevokeAccessThread";
    private ConfigGrantExplainPage p;
    private ArrayList access;

    public RevokeAccessThread(Subsystem subsystem, ConfigGrantExplainPage wizardPage,
        ArrayList access) {
      super();
      setName("Revoke Table Access Thread");
      this.subsystem = subsystem;
      this.page = wizardPage;
      this.access = access;
      this.p = (ConfigGrantExplainPage) wizardPage;
    }

    public void run() {
      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.simpleEntry(ConfigGrantExplainPage.this.className, "run"); //$NON-NLS-1$
      }
      try {
        if (DBCUIUtil.isTraceEnabled()) {
          DBCUIUtil.traceOnly(ConfigGrantExplainPage.this.className, "run", //$NON-NLS-1$
              "Disable the revoke access button and show progress bar"); //$NON-NLS-1$
        }
        showProgressBar(DBCConstants.PROGRESS_REVOKE_EXPLAIN_ACCESS);

        this.setSQLID(p.sqlid);

        if (access.size() > 0) {
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(ConfigGrantExplainPage.this.className, "run", // $NON-NLS-1$
                "Begin to revoke access from explain tables"); // $NON-NLS-1$
          }
          ExplainTableManager.revoke(this.subsystem.getConnection(), p.qualifier, p.grantee, access);
          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.infoLogTrace(ConfigGrantExplainPage.this.className, "run", // $NON-NLS-1$
                "Succeeded to revoke access from explain tables"); // $NON-NLS-1$
          }
          if (p.includeCache) {
            if (this.subsystem.getVersion() >= 8
                && (this.subsystem.getVersion() != 8
                    || !this.subsystem.isCmMode())) {
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(ConfigGrantExplainPage.this.className, "run", // $NON-NLS-1$
                    "Begin to revoke access from statement cache tables"); // $NON-NLS-1$
              }
              StatementCacheTableManager.revoke(this.subsystem.getConnection(), p.qualifier,
                  p.grantee, access);
              if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(ConfigGrantExplainPage.this.className, "run", // $NON-NLS-1$
                    "Succeeded to revoke access from statement cache tables"); // $NON-NLS-1$
              }
            }
          }
        }
        this.resetSQLID();

        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
          public void run() {

            viewer.remove(p.grantee);
            list.remove(p.grantee);
            // With refreshed cleared, refresh() starts a new ListAuthidThread, which rebuilds
            // every row from the catalog after the revoke.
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
        // The progress display is hidden and refreshContent runs whether the revoke succeeded or
        // failed.
        stopProgressBar();
        refreshContent();
      }

      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.simpleExit(ConfigGrantExplainPage.this.className, "run"); //$NON-NLS-1$
      }
    }

    /**
     * Both progress helpers block through syncExec until the UI thread has applied the change, so
     * a later step of run() never overtakes the display update.
     */
    protected void showProgressBar(final String name) {
      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);
      }

      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {
          bar.setVisible(true);
          indicatorLabel.setText(name);
        }
      });
    }

    protected void stopProgressBar() {
      if (DBCUIUtil.isTraceEnabled()) {
        DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");
      }
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {

          indicatorLabel.setText("");
          bar.setVisible(false);
        }
      });
    }
  }


  // Accepts every column and text, returning true in all cases.
  public java.lang.Boolean validateTable(int column, String text) {
    Boolean val = true;
    return val;
  }

  // Snapshots the table rows, in display order, as Auth objects taken from each item's data. The
  // table is read inside syncExec so that worker threads can call this. The returned array is
  // fresh on each call even though the backing buffer is reused.
  public Auth[] getAuthList() {

    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
      public void run() {
        if (authList == null) {
          authList = new ArrayList();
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

  // Enables or disables only the Add toolbar item. refresh() turns it off before a listing starts,
  // and ListAuthidThread turns it back on when the listing ends.
  private void updateWidget(boolean enable) {
    addUser.setEnabled(enable);
  }
}
