package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ftp.FtpBrowseUtilities;
import com.ibm.datatools.db2.cac.ftp.InvalidFTPLoginException;
import com.ibm.datatools.db2.cac.ftp.SearchDatasetValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.dialogs.FTPLoginDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Dialog to initally get a data set.
 * 
 */
public class GetDataSetDialog extends ExtendedDialog {
  private static final String DIALOG_HELP_ID =
      "get_dataset_dialog_description";

  // Dialog sizing constants
  private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;
  private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;

  private static final String HISTORY_SECTION_NAME = "GetDataSetDialog";
  private static final String HISTORY_DS_ATTRIBUTE_NAME =
      HISTORY_SECTION_NAME + ".names";
  private static final String HISTORY_USERNAME_ATTRIBUTE_NAME =
      HISTORY_SECTION_NAME + ".user";

  private ArrayList<String> dataSetList = new ArrayList<String>();
  private Map<String, ArrayList<String>> membersRetrievedMap =
      new HashMap<String, ArrayList<String>>();
  private OperServer targetServer = null;
  private String userName = null;
  private String password = null;
  private String host = null;
  private String currentWorkingDirectory = null;
  private Combo workingDirectoryCombo = null;
  private Label searchStatusLabel = null;
  private TableViewer datasetsViewer = null;
  private TableViewer memberViewer = null;
  private ListContentProvider contentProvider = null;
  private Button searchButton = null;
  private IProgressMonitor monitor = null;

  /**
   * Constructs a new get data set dialog.
   * 
   * @param parentShell
   *          The parent shell.
   * @param targetServer
   *          The target server to get the dataset from.
   * 
   */
  public GetDataSetDialog(Shell parentShell, OperServer targetServer) {
    super(parentShell);
    this.targetServer = targetServer;
    this.userName = targetServer.getUserID();
    this.password = targetServer.getUserPassword();
    this.host = targetServer.getIpAddress();
    // The first listing starts from the user ID as the high-level qualifier.
    this.currentWorkingDirectory = userName;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.cac.common.ExtendedDialog#configureShell(
   * org.eclipse.swt.widgets.Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(Messages.GET_DATA_SET_DIALOG_TITLE);
  }

  /**
   * Create the dialog area.
   * 
   * @param parent
   *          the parent composite
   * @return the composite that represents the dialog area
   */
  public Control createDialogArea(Composite parent) {

    Composite composite = (Composite) super.createDialogArea(parent);

    Label label = new Label(composite, SWT.NONE);
    label.setText(Messages.GET_DATA_SET_DIALOG_MESSAGE);

    Composite dsComposite = new Composite(composite, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.makeColumnsEqualWidth = false;
    layout.numColumns = 6;
    dsComposite.setLayout(layout);
    dsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    // Data set search
    Label datasetPullDownLabel = new Label(dsComposite, SWT.NONE);
    GridData data = new GridData();
    data.horizontalSpan = 2;
    datasetPullDownLabel.setLayoutData(data);
    datasetPullDownLabel
        .setText(Messages.GET_DATA_SET_DIALOG_DATASET_LABEL);

    workingDirectoryCombo = new Combo(dsComposite, SWT.BORDER | SWT.DROP_DOWN);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    workingDirectoryCombo.setLayoutData(data);
    workingDirectoryCombo
        .addTraverseListener(new DatasetComboTraverseListener());

    // get the list of most recent names
    restoreWidgetValues();

    searchButton = new Button(dsComposite, SWT.PUSH);
    data = new GridData();
    data.horizontalSpan = 1;
    searchButton.setLayoutData(data);
    searchButton
        .setText(Messages.GET_DATA_SET_DIALOG_LOOKUP_BUTTON_LABEL);
    searchButton
        .addSelectionListener(new SearchButtonSelectionListener());

    ControlDecorationHandler datasetNameHandler =
        FieldHandler.createDecorator(getFieldHandler(), null,
            searchButton, new DatasetValidationRule());
    FieldHandler.adjustForRequiredIcon(searchButton);
    datasetNameHandler
        .addValidationSelectionListener(workingDirectoryCombo);

    searchStatusLabel = new Label(dsComposite, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 6;
    searchStatusLabel.setLayoutData(data);

    // Data Set List
    Label listViewerLabel = new Label(dsComposite, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    listViewerLabel.setLayoutData(data);
    listViewerLabel
        .setText(Messages.GET_DATA_SET_DIALOG_DATASETS_LABEL);

    // Member list
    Label memberViewerLabel = new Label(dsComposite, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    memberViewerLabel.setLayoutData(data);
    memberViewerLabel
        .setText(Messages.GET_DATA_SET_DIALOG_MEMBERS_LABEL);

    datasetsViewer =
        new TableViewer(dsComposite, SWT.H_SCROLL | SWT.V_SCROLL
            | SWT.BORDER);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 3;
    data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
    data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
    datasetsViewer.getTable().setLayoutData(data);
    datasetsViewer
        .addSelectionChangedListener(new DatasetViewerSelectionChangedListener());
    datasetsViewer.setLabelProvider(new ListLabelProvider());
    contentProvider = new ListContentProvider();
    datasetsViewer.setContentProvider(contentProvider);

    memberViewer =
        new TableViewer(dsComposite, SWT.BORDER | SWT.HIDE_SELECTION
            | SWT.H_SCROLL | SWT.V_SCROLL);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 3;
    data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
    data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
    memberViewer.getTable().setLayoutData(data);
    memberViewer.setLabelProvider(new ListLabelProvider());
    // Both viewers share one stateless content provider, which turns any ArrayList input into its
    // elements.
    memberViewer.setContentProvider(contentProvider);
    memberViewer
        .addSelectionChangedListener(new DisableSelectionListener());

    // Browsing happens while the dialog area is being built, so the FTP connection is made before
    // the dialog is first shown.
    initializeData();
    return composite;
  }

  /**
   * Initialize the initial dataset list.
   */
  private void initializeData() {
    browseWithProgressBar(currentWorkingDirectory);
    // Points the viewer at the list again, since getDataSets replaces the dataSetList reference
    // rather than filling the old one.
    datasetsViewer.setInput(dataSetList);
  }

  /**
   * Run the browser with a progress bar.
   * 
   * @param query
   *          the query to run
   */
  private void browseWithProgressBar(String query) {
    final String thisQuery = query;
    WorkspaceModifyOperation operation =
        new WorkspaceModifyOperation() {
          /*
           * @see WorkspaceModifyOperation#execute(IProgressMonitor)
           */
          protected void execute(IProgressMonitor progMon) {
            // The shared monitor field is replaced on every run; getDataSets and getMembers report
            // progress through it, so they must only be called inside such an operation.
            monitor = progMon;
            try {
              // Total of 50 units: 10 here, 10 more once results arrive in getDataSets; the FTP
              // utility is handed the same monitor and may report further work.
              monitor
                  .beginTask(
                      Messages.GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING,
                      50);
              monitor
                  .setTaskName(Messages.GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING);
              monitor.worked(10);
              getDataSets(thisQuery);
            } catch (Exception ex) {
              LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
            } finally {
              monitor.done();
            }
          }
        };

    try {
      ProgressMonitorDialog dialog =
          new ProgressMonitorDialog(getShell());
      // Runs on the UI thread (fork false) and cannot be cancelled, which is why getDataSets may
      // touch the status label and viewers directly from the operation.
      dialog.run(false, false, operation);
    } catch (Exception ex) {
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }
  }

  /**
   * Get a member list with a progress bar.
   * 
   * @param query
   *          the query to run.
   */
  private void getMembersWithProgressBar(String query) {
    final String thisQuery = query;

    // A cache hit, including a cached empty or null list, skips the progress dialog and FTP
    // connection entirely.
    if (getCachedMembers(query)) {
      return;
    }

    WorkspaceModifyOperation operation =
        new WorkspaceModifyOperation() {
          /*
           * @see WorkspaceModifyOperation#execute(IProgressMonitor)
           */
          protected void execute(IProgressMonitor progMon) {
            monitor = progMon;
            try {
              getMembers(thisQuery);
            } catch (Exception ex) {
              LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
            } finally {
              monitor.done();
            }
          }
        };

    try {
      ProgressMonitorDialog dialog =
          new ProgressMonitorDialog(getShell());
      // Same non-forked, non-cancellable run as the data set browse, so getMembers updates the
      // member viewer directly.
      dialog.run(false, false, operation);
    } catch (Exception ex) {
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }
  }

  /**
   * Get a dataset.
   * 
   * @param directory
   *          the directory to get the data set from
   */
  private void getDataSets(String directory) {
    searchStatusLabel.setText(""); //$NON-NLS-1$
    dataSetList.clear();

    try {
      dataSetList =
          FtpBrowseUtilities.retrieveDatasetList(host, userName,
              password, directory, monitor, true);
      if (dataSetList.size() > 0) {
        // Quotes are turned into spaces and trimmed, e.g. "'USER.DATA'" becomes "USER.DATA". The
        // working directory only moves when the search found something, so an empty result keeps
        // the previous location for ".." navigation and retries.
        currentWorkingDirectory = directory.replace('\'', ' ').trim();
      }

      monitor.setTaskName(Messages.GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_DATASETS);
      monitor.worked(10);
      updateResults(directory);
    } catch (InvalidFTPLoginException e) {
      // After new credentials are accepted the search is retried from the working directory, which
      // promptIDPW has just reset to the new user name, not from the directory that failed. Each
      // rejected login prompts again, and cancelling closes the dialog once it has been built.
      if (promptIDPW()) {
        getDataSets(currentWorkingDirectory);
      }
    } catch (Exception ex) {
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
      updateResults(directory);
    }
  }

  /**
   * Prompt for the user id and password.
   * 
   * @return if it was successful
   */
  private boolean promptIDPW() {
    FTPLoginDialog idDialog =
        new FTPLoginDialog(userName, null,
            Messages.GET_DATA_SET_DIALOG_LOGIN_TITLE);
    if (idDialog.open() == Window.OK) {
      userName = idDialog.getUserNameInformation().trim();
      currentWorkingDirectory = userName;
      password = idDialog.getPasswordInformation();
      targetServer.setUserID(userName);
      targetServer.setUserPassword(password);
      return true;
    } else {
      if (getButton(IDialogConstants.OK_ID) != null) {
        cancelPressed();
      }
      return false;
    }
  }

  /**
   * Update the UI with the results.
   * 
   * @param directory
   *          the directory to set the results in
   */
  private void updateResults(String directory) {
    if (dataSetList.size() == 0) {
      searchStatusLabel
          .setText(NLS
              .bind(
                  Messages.GET_DATA_SET_DIALOG_RESULT_WARNING,
                  new Object[] { directory }));
    } else if (dataSetList.size() == 1) {
      searchStatusLabel
          .setText(NLS
              .bind(
                  Messages.GET_DATA_SET_DIALOG_RESULT_FOUND_ONE,
                  new Object[] { directory }));
      // Only searches that found at least one entry are written to history, so failed queries do
      // not fill the combo.
      saveSearchQueryHistory(directory);
    } else {
      // Different message for many datasets
      int datasetsFound = dataSetList.size();
      // A leading ".." entry stands for the parent directory, not a data set, so it is left out of
      // the count: ["..", "A", "B"] reports 2.
      if (dataSetList.get(0).equals("..")) {
        datasetsFound--;
      }
      searchStatusLabel.setText(NLS.bind(
          Messages.GET_DATA_SET_DIALOG_RESULT_FOUND_MANY, new Object[] {
              datasetsFound, directory }));
      saveSearchQueryHistory(directory);
    }
    // setInput is needed because dataSetList is a new object after each search; clearing the
    // selection also disables OK through the selection listener.
    datasetsViewer.setInput(dataSetList);
    datasetsViewer.setSelection(null);
  }

  /**
   * Save the search query history.
   * 
   * @param query
   *          the query to save
   */
  protected void saveSearchQueryHistory(String query) {
    saveWidgetValues(query, null);
  }

  /**
   * Save the user name history.
   */
  protected void saveUsernameHistory() {
    saveWidgetValues(null, userName);
  }

  /**
   * Save the widget values to the history dialog settings.
   * 
   * @param directory
   *          the directory to save
   * @param userName
   *          the user name to save
   */
  protected void saveWidgetValues(String directory, String userName) {
    // get or create our own dialog settings...
    IDialogSettings settings =
        Activator.getDefault().getDialogSettings();

    IDialogSettings section = settings.getSection(HISTORY_SECTION_NAME);
    if (section == null) {
      section = settings.addNewSection(HISTORY_SECTION_NAME);
    }

    // Null or empty means "no directory to save", which lets saveUsernameHistory reuse this method
    // for the user name alone.
    if (directory != null && !directory.isEmpty()) {
      // get the current array values
      String[] vsamNames = section.getArray(HISTORY_DS_ATTRIBUTE_NAME);

      if (vsamNames == null) {
        vsamNames = new String[0];
      }

      // add the new values
      vsamNames = ClassicConstants.addToHistory(vsamNames, directory);

      // save it back
      section.put(HISTORY_DS_ATTRIBUTE_NAME, vsamNames);

      // Only the combo is checked for duplicates; ordering and de-duplication of the saved array
      // are left to addToHistory.
      if (!Arrays.asList(workingDirectoryCombo.getItems()).contains(
          directory)) {
        workingDirectoryCombo.add(directory);
      }
    }

    if (userName != null) {
      section.put(HISTORY_USERNAME_ATTRIBUTE_NAME, userName);
    }
  }

  /**
   * Provide the label provider for the list.
   */
  private class ListLabelProvider extends LabelProvider implements
      ILabelProvider {
    public String getText(Object element) {
      return (String) element;
    }
  }

  /**
   * Provide the content provider for the list.
   */
  private class ListContentProvider implements IStructuredContentProvider {
    public Object[] getElements(Object inputElement) {
      if (inputElement instanceof ArrayList<?>) {
        ArrayList<?> list = (ArrayList<?>) inputElement;
        return list.toArray();
      } else {
        // Null is returned for non-list input, such as a null cached member list.
        return null;
      }
    }

    public void dispose() {
      // do nothing for now.
    }

    public void inputChanged(Viewer viewer, Object oldInput,
        Object newInput) {
      // do nothing for now.
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(
   * org.eclipse.swt.widgets.Composite)
   */
  protected void createButtonsForButtonBar(Composite parent) {
    super.createButtonsForButtonBar(parent);

    // disable the OK button by default
    getButton(IDialogConstants.OK_ID).setEnabled(false);
  }

  /**
   * Get cached members list (may be null or empty).
   * 
   * @return true if there is a cache, false otherwise
   * 
   * @param dataset
   *          to get the members for
   */
  private boolean getCachedMembers(String dataset) {

    ArrayList<String> results = null;

    searchStatusLabel.setText("");

    // containsKey, not a null check on get, is what tells "never queried" apart from "queried, no
    // members", because null values are stored.
    if (membersRetrievedMap.containsKey(dataset)) {

      results = membersRetrievedMap.get(dataset);
      if ((results == null) || (results.size() == 0)) {
        searchStatusLabel
            .setText(Messages.GET_DATA_SET_DIALOG_RESULT_NO_MEMBERS);
      }

      // add the new values
      memberViewer.setInput(results);

      return true;
    }

    return false;
  }

  /**
   * Get members list.
   * 
   * @param dataset
   *          to get the members for
   */
  private void getMembers(String dataset) {

    ArrayList<String> results = null;

    searchStatusLabel.setText("");
    try {
      monitor
          .beginTask(Messages.GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING,
              50);
      monitor
          .setTaskName(Messages.GET_DATA_SET_DIALOG_PPOGRESS_CONNECTING);
      // Same 50-unit budget as the data set browse; 10 of 50 is the 20% noted.
      monitor.worked(10); // 20% of total get members elapsed
      results =
          FtpBrowseUtilities.retrieveMembersList(host, userName,
              password, dataset, monitor);
    } catch (InvalidFTPLoginException e) {
      if (promptIDPW()) {
        // A login failure while listing members re-lists data sets under the new user rather than
        // retrying the member query. Nothing is cached for this data set, so it is queried again
        // when next selected.
        getDataSets(currentWorkingDirectory);
      }
      return;
    } catch (Exception e) {
      searchStatusLabel.setText(Messages.GET_DATA_SET_DIALOG_RESULT_NO_MEMBERS);
    }

    if (results != null) {
      monitor
          .setTaskName(Messages.GET_DATA_SET_DIALOG_PPOGRESS_UPDATING_MEMBERS);
      monitor.worked(10); // 40% of total get members elapsed
      // add the new values
      memberViewer.setInput(results);
    }

    // save no members found result
    if ((results == null) || (results.isEmpty())) {
      searchStatusLabel.setText(Messages.GET_DATA_SET_DIALOG_RESULT_NO_MEMBERS);
    }
    // Null and empty results are cached as well, so getCachedMembers answers later selections of
    // this data set without another FTP call; the cache lives only as long as this dialog.
    membersRetrievedMap.put(dataset, results);
  }

  /**
   * Restore the widget values.
   */
  private void restoreWidgetValues() {
    IDialogSettings settings =
        Activator.getDefault().getDialogSettings();

    IDialogSettings section = settings.getSection(HISTORY_SECTION_NAME);
    if (section == null) {
      // no settings to restore
      return;
    }
    String[] vsamNames = section.getArray(HISTORY_DS_ATTRIBUTE_NAME);

    if (vsamNames != null) {
      for (int i = 0; i < vsamNames.length; i++) {
        workingDirectoryCombo.add(vsamNames[i]);
      }
    }

    // restore the last connection user name
    String savedUserName = section.get(HISTORY_USERNAME_ATTRIBUTE_NAME);

    // An empty saved name is ignored so the server's user ID is kept.
    if (savedUserName != null && !savedUserName.isEmpty()) {
      userName = savedUserName;
    }
  }

  /**
   * Get the dataset result.
   * 
   * @return the current working directory
   */
  public String getResult() {
    return currentWorkingDirectory;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  protected void okPressed() {
    // The selection's toString() is the bracketed list form, e.g. "[USER.DATA]"; stripping the
    // first and last character leaves "USER.DATA". This assumes a single selected item, since the
    // table is created without SWT.MULTI.
    currentWorkingDirectory = (datasetsViewer.getSelection()).toString();
    currentWorkingDirectory =
        currentWorkingDirectory.substring(1,
            currentWorkingDirectory.length() - 1);
    // The user name is stored only when the dialog is confirmed, so a login used in a cancelled
    // dialog is not remembered.
    saveUsernameHistory();
    super.okPressed();
  }

  public String getHelpId() {
    return DIALOG_HELP_ID;
  }

  // internal classes for the listeners...
  private class DatasetComboTraverseListener implements
      TraverseListener {
    public void keyTraversed(TraverseEvent e) {
      switch (e.detail) {
      case SWT.TRAVERSE_RETURN:
        // Stops Enter from reaching the default OK button, so Return in the combo always runs a
        // search and never closes the dialog.
        e.doit = false;
        // Blank text is ignored before validation so no empty query reaches the FTP browse.
        if (workingDirectoryCombo.getText() == null
            || workingDirectoryCombo.getText().trim().isEmpty())
          return;
        FieldHandler fhandler = getFieldHandler();
        if (!fhandler.validateInput(true))
          return;
        browseWithProgressBar(workingDirectoryCombo.getText());
      }
    }
  }

  private class DatasetViewerSelectionChangedListener implements
      ISelectionChangedListener {
    public void selectionChanged(SelectionChangedEvent event) {

      if (!datasetsViewer.getSelection().isEmpty()) {
        String remoteURL = (datasetsViewer.getSelection()).toString();
        // Same bracket stripping as in okPressed: "[..]" becomes "..", the parent-directory entry,
        // which cannot be returned as a result and so leaves OK disabled.
        remoteURL = remoteURL.substring(1, remoteURL.length() - 1);

        if (!remoteURL.equals("..")) {
          getButton(IDialogConstants.OK_ID).setEnabled(true);
          getMembersWithProgressBar(remoteURL);
        } else {
          getButton(IDialogConstants.OK_ID).setEnabled(false);
          remoteURL =
              FtpBrowseUtilities
                  .getParentDirectory(currentWorkingDirectory);
          if (remoteURL != null) {
            browseWithProgressBar(remoteURL);
            // Set after the browse, so while it runs getDataSets updates the working directory
            // only when the parent has data sets; this line then sets it regardless of the result.
            currentWorkingDirectory = remoteURL;
          }

        }
      } else {
        // The OK button can be null when selection changes before the button bar is created; the
        // member table is then left alone too.
        if (getButton(IDialogConstants.OK_ID) != null) {
          getButton(IDialogConstants.OK_ID).setEnabled(false);
          memberViewer.setInput(new ArrayList<String>());
        }
      }
    }
  }

  private class DisableSelectionListener implements
      ISelectionChangedListener {
    // function to not select members...
    public void selectionChanged(SelectionChangedEvent event) {
      if (event.getSelection() != null
          && !event.getSelection().isEmpty()) {
        // Detaching the listener while clearing avoids re-entering this handler from the selection
        // change it causes; the member list is view-only.
        memberViewer.removeSelectionChangedListener(this);
        memberViewer.setSelection(null);
        memberViewer.addSelectionChangedListener(this);
      }
    }
  }

  private class SearchButtonSelectionListener extends SelectionAdapter {
    public void widgetSelected(SelectionEvent e) {
      if (workingDirectoryCombo.getText() == null
          || workingDirectoryCombo.getText().trim().isEmpty())
        return;
      FieldHandler fhandler = getFieldHandler();
      if (!fhandler.validateInput(true))
        return;
      browseWithProgressBar(workingDirectoryCombo.getText());
    }
  }

  /**
   * Validation rule for the dataset name.
   */
  protected class DatasetValidationRule extends
      SearchDatasetValidationRule {
    /*
     * Validates the current text of the data set combo instead of the
     * passed text.
     */
    public ValidationMessage validateText(String text) {
      // Validates the combo's current text because the decorator is attached to the search button,
      // so the text passed in is not the data set name.
      return super
          .validateText(workingDirectoryCombo.getText());
    }
  }

}
