/*
 * Builds a collapsible form section where the user picks a saved filter of one view type, then
 * creates, edits, removes, copies or runs it to list SQL statements. The constructor lays out the
 * toolbar, the filter step, a subclass hook and the capture step in that order, then computes
 * button states, because updateToolbarStatus touches the toolbar items and the run button. Filter
 * names come from ViewManager, and a placeholder message is shown when none exist. Each action
 * reloads the selected view by name through getView. Running schedules an OSCJobHandler around a
 * ListStatementsByFilterThread. Empty protected methods let subclasses add widgets and adjust
 * state.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Supplies the IViewChecker name check through checkExist, which the wizard it opens can call
 * back, since the widget passes itself to NewViewWizard.
 */
public class FilterWidget implements IViewChecker {
    private final static String CLASS_NAME = FilterWidget.class.getName();

    private Composite parent = null;

    protected Section section;

    protected Composite filterComp;

    protected FormToolkit toolkit;

    private ToolBar toolbar;

    private ToolItem editItem;

    private ToolItem removeItem;

    private ToolItem saveItem;

    protected Combo filterList;

    private Button run;

    protected Button newButton;

    /**
     * The kind of view being filtered; it picks which saved names are listed, the initial
     * conditions and columns of a new view, and the job title.
     */
    protected ViewType type;

    /**
     * Stays null until update is called; createView then leaves the new view's qualifier empty.
     */
    protected ConnectionWrapper connWrapper;

    protected ICaptureFromFilterView parentView = null;

    /**
     * Step counter used for the step labels; each step builder increments it before formatting its
     * label, so the filter step reads 1 and the capture step 2, unless a subclass's
     * createOtherWidget, which runs between them, changes it.
     */
    protected int stepNum = 0;

    /**
     * Upper bound on the run button: when a real filter is selected, run is enabled only if this
     * is true.
     */
    private boolean isCaptureButtonEnabled = true;

    /**
     * Passed to the listing thread only for the two event monitor table types; other types ignore
     * it.
     */
    private Properties props;

    public Properties getProps() {
        return props;
    }

    public void setProps(Properties props) {
        this.props = props;
    }

    /**
     * The section's client and layout data are set only after all child widgets exist, and
     * createCaptureButtons must run before updateToolbarStatus because that method reads the run
     * button.
     */
    public FilterWidget(ICaptureFromFilterView parentView, Composite parent, FormToolkit toolkit,
            ViewType viewType) {
        this.type = viewType;
        this.parentView = parentView;
        this.parent = parent;
        // A title bar with a twistie makes the section collapsible; it is expanded at the end of
        // the constructor.
        this.section = toolkit.createSection(parent, Section.TITLE_BAR | Section.TWISTIE | Section.TREE_NODE);
        this.section.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_TITLE);
        filterComp = toolkit.createComposite(section);
        filterComp.setLayout(new GridLayout(1, false));
        filterComp.setLayoutData(GUIUtil.createGrabHorizon());
        this.toolkit = toolkit;
        createToolbar();
        createFilterList();
        createOtherWidget();
        createCaptureButtons();
        updateToolbarStatus();
        HelpAction.addHelpIcon(section, parentView.getFilterWidgetHelpID());
        section.setClient(filterComp);
        section.setLayoutData(GUIUtil.createGrabHorizon());
        section.setExpanded(true);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(filterComp, parentView
                .getFilterWidgetHelpID());
    }

    /**
     * Hook between the filter step and the capture step; subclasses can add widgets to filterComp
     * here, so they appear in that position.
     */
    protected void createOtherWidget() {

    }

    /**
     * Creates the edit, remove and save-as items, each delegating to its do method; their enabled
     * state is set later by updateToolbarStatus, not here.
     */
    private void createToolbar() {
        toolbar = new ToolBar(filterComp, SWT.FLAT | SWT.RIGHT);
        toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        toolbar.setLayoutData(gd);

        editItem = new ToolItem(toolbar, SWT.PUSH);
        editItem.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));
        editItem.setToolTipText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_EDIT_FILTER_LABEL);
        editItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                doEdit();
            }

        });

        removeItem = new ToolItem(toolbar, SWT.PUSH);
        removeItem.setImage(ImageEntry.createImage("delete_view.gif"));
        removeItem.setToolTipText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_REMOVE_FILTER_LABEL);
        removeItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                doRemove();
            }

        });

        saveItem = new ToolItem(toolbar, SWT.PUSH);
        saveItem.setImage(ImageEntry.createImage("save.gif"));
        saveItem.setToolTipText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_SAVE_FILTER_AS_LABEL);
        saveItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                doSave();
            }

        });
        toolkit.adapt(toolbar);
    }

    private void createFilterList() {

        // Incremented first, so with the counter starting at 0 this label reads step 1.
        stepNum++;
        Label stepDescription = toolkit.createLabel(filterComp, MessageFormat.format(
                OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_FILTER, Integer
                        .valueOf(stepNum)));
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        stepDescription.setLayoutData(gd);

        Composite container = toolkit.createComposite(filterComp);
        GridData gd1 = GUIUtil.createGrabHorizon();
        container.setLayoutData(gd1);
        container.setLayout(new GridLayout(3, false));
        toolkit.createLabel(container, OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_NALE_LABEL);
        // Read-only, so getText always returns one of the items: a stored filter name or the
        // placeholder message.
        filterList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        GridData gd2 = new GridData();
        // In high-contrast mode the 250-pixel width is only a minimum, so the combo can widen for
        // larger fonts; otherwise 250 is its preferred width.
        if (parent.getDisplay().getHighContrast())
            gd2.minimumWidth = 250;
        else
            gd2.widthHint = 250;
        filterList.setLayoutData(gd2);
        toolkit.adapt(filterList);
        // Every selection change recomputes which toolbar items and the run button are enabled.
        filterList.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateToolbarStatus();
            }
        });

        initFilterList();
        newButton = new Button(container, SWT.PUSH);
        newButton.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_NEW_FILTER_LABEL);
        newButton.setToolTipText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_ADD_FILTER_LABEL);
        newButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                doAdd();
            }
        });
    }

    public Label captureStepDescription;

    /**
     * Builds the capture step: its numbered label and a two-column container holding the run
     * button, then hands both to the subclass hook.
     */
    private void createCaptureButtons() {
        stepNum++;
        captureStepDescription = toolkit.createLabel(filterComp, MessageFormat.format(
                OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_CAPTURE, Integer
                        .valueOf(stepNum)));
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        captureStepDescription.setLayoutData(gd);
        Composite container = toolkit.createComposite(filterComp);
        gd = GUIUtil.createGrabHorizon();
        container.setLayoutData(gd);
        container.setLayout(new GridLayout(2, false));
        run = new Button(container, SWT.PUSH);
        run.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_CAPTURE_BUTTON_TEXT);
        run.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // In a demo context the run button only shows an information box, parented to the
                // display's first shell, and returns without starting a job.
                if (parentView.getContext().isDemo()) {
                    MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                            SWT.ICON_INFORMATION);
                    box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
                    box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
                    box.open();
                    return;
                }

                doRun();
            }
        });
        // Subclasses receive the two-column container, the step label and the run button, so they
        // can place extra controls next to the button.
        createInternalFilterList(container, captureStepDescription, run);
    }

    protected void createInternalFilterList(Composite parent, Label stepDescription, Button run) {

    }

    /**
     * Refills the combo from the stored names of this view type; an empty or null list becomes the
     * single placeholder item, so the combo is never empty.
     */
    private void initFilterList() {
        String[] filterNames = ViewManager.listViewNames(type);
        if (filterNames == null || filterNames.length == 0) {
            filterNames = new String[] { OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_NO_FILTER_DEFINED_MESSAGE };
        }
        filterList.setItems(filterNames);
        // For the LUW package cache type the first entry is dropped, whether it is a stored name
        // or the placeholder.
        if (type.equals(ViewType.LUWPACKAGECACHE)) {
            filterList.remove(0);
        }
    }

    /**
     * Starts an asynchronous listing of statements for the selected filter.
     */
    protected void doRun() {
        if (this.parentView.getContext() != null) {
            // Drops the SQL_LIST session attribute before the new listing starts; this is skipped
            // when there is no context.
            this.parentView.getContext().getSession().removeAttribute("SQL_LIST");
        }

        ListStatementsByFilterThread thread = new ListStatementsByFilterThread(this.parentView);
        // Only the event monitor table types receive the widget's properties.
        if (this.type == ViewType.EVENTMONITORTABLE || this.type == ViewType.EVENTMONITORTABLEV95) {
            thread.setProps(this.props);
        }

        // The parent view is the only view handed to the job handler.
        List views = new ArrayList();
        views.add(parentView);

        OSCJobHandler job = new OSCJobHandler(views, getJobName(), thread);
        // A user job in the Eclipse jobs API is shown to the user with progress feedback rather
        // than running silently.
        job.setUser(true);
        job.schedule();
    }

    /**
     * Copies the selected filter under a new name; it does nothing when no filter is selected.
     */
    private void doSave() {

        View view = getView();
        if (view == null)
            return;
        InputDialog dialog = new InputDialog(GUIUtil.getShell(),
                OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_TITLE,
                OSCUIMessages.VIEWQUERY_VIEW_SAVEAS_DLG_MSG, null,
                new SaveFilterInputValidator(view.type));
        int result = dialog.open();
        if (result == Dialog.OK) {
            // Trimmed because the validator checked the trimmed text, so the saved name is the one
            // that passed validation.
            String name = dialog.getValue().trim();
            try {
                ViewManager.saveAsView(view, name);
            } catch (OSCIOException e) {
                if (Tracer.isEnabled())
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "private void doSave()",
                            "Failed to save filter" + view.name + " as " + name);
                // On a save failure the combo is left unchanged and the error is shown.
                OSCMessageDialog.showErrorDialog(e);
                return;
            }
            // The copy is appended at the end, not sorted, and then selected; for example, with
            // three items it goes to index 3, which is count minus 1.
            filterList.add(name, filterList.getItemCount());
            int index = filterList.getItemCount() - 1;
            filterList.select(index);
            updateToolbarStatus();
        }
    }

    /**
     * Disables all four controls when nothing is selected or the placeholder is shown. Otherwise
     * it loads the view and enables edit and save-as, allows removal only for views not marked
     * predefined, and enables run according to isCaptureButtonEnabled. If the view cannot be
     * loaded, the previous states stay as they were.
     */
    private void updateToolbarStatus() {

        int index = filterList.getSelectionIndex();
        if (index == -1
                || OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_NO_FILTER_DEFINED_MESSAGE
                        .equals(filterList.getText())) {
            editItem.setEnabled(false);
            removeItem.setEnabled(false);
            saveItem.setEnabled(false);
            run.setEnabled(false);
        } else {
            View filter = getView();
            if (filter != null) {
                editItem.setEnabled(true);
                removeItem.setEnabled(!filter.predefined);
                saveItem.setEnabled(true);
                run.setEnabled(isCaptureButtonEnabled);
            }

        }
        updateToolbarStatusInternal();
    }

    /**
     * Stores the flag and recomputes states at once, so the run button follows the new value
     * immediately.
     */
    public void setCaptureButtonStatus(boolean value) {
        this.isCaptureButtonEnabled = value;
        updateToolbarStatus();
    }

    /**
     * Hook called at the end of every updateToolbarStatus, so subclass controls can follow the
     * same state changes.
     */
    protected void updateToolbarStatusInternal() {

    }

    /**
     * After the user confirms, deletes the stored view and rebuilds the combo, which shows the
     * placeholder if it was the last one. It then selects the first item, refreshes the buttons
     * and asks the parent view to clear output kept under the deleted name.
     */
    private void doRemove() {

        String name = filterList.getText();
        if (MessageDialog.openConfirm(GUIUtil.getShell(),
                OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_CONFIRM_DELETE_DIALOG_TITLE,
                OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_CONFIRM_DELETE_MESSAGE + name + " ?")) {
            ViewManager.deleteView(type, name);
            initFilterList();
            filterList.select(0);
            updateToolbarStatus();
            parentView.clearOuput(name);
        }
    }

    /**
     * Opens the wizard on a freshly loaded copy of the selected view, starting at page 0.
     */
    private void doEdit() {
        showViewWizard(getView(), 0, true);
    }

    /**
     * Builds a new default view, fills in a stored SQLID for cache views, then opens the wizard;
     * the view is saved only if the wizard finishes.
     */
    private void doAdd() {
        View filter = createView();
        loadDefaultSQLID4Cache(filter);
        showViewWizard(filter, 0, false);
    }

    /**
     * Applies only to cache-type views. It looks up the key formed by the current database name
     * followed by the SQLID suffix text in the default SQLID properties. When a value is found it
     * replaces the qualifier set by createView. A read failure is only traced, and the earlier
     * qualifier is kept.
     */
    private void loadDefaultSQLID4Cache(View filter) {

        if (filter == null || !ViewType.CACHE.equals(filter.type))
            return;
        try {
            Properties sqlidvalues;
            sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
            if (sqlidvalues != null) {
                String sqlid = (String) sqlidvalues.get(this.parentView.getContext()
                        .getDBConfigCacheManager().getDbstatus().getDB_NAME()
                        + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
                if (sqlid != null)
                    filter.qualifier = sqlid;
            }

        } catch (IOException e1) {
            if (Tracer.isEnabled())
                GUIUtil.exceptionTraceOnly(e1, CLASS_NAME,
                        "private void loadDefaultSQLID4Cache()",
                        "Failed to load default sql id");
        }
    }

    /**
     * Hiding keeps the widget in the layout but zeroes its size hints. This depends on the
     * section's layout data being the GridData set in the constructor. Showing replaces that data
     * with new grab-horizontal data and re-enables every control.
     */
    public void setVisible(boolean visible) {
        if (!visible) {
            GridData gd = (GridData) section.getLayoutData();
            gd.widthHint = 0;
            gd.heightHint = 0;
            parent.layout();
        } else {
            section.setLayoutData(GUIUtil.createGrabHorizon());
            parent.layout();
            setEnable(true);
        }
    }

    /**
     * Only stores the connection; it is read the next time a new view is created.
     */
    public void update(ConnectionWrapper connWrapper) {
        this.connWrapper = connWrapper;
    }

    /**
     * Result 0 is OK. A name not yet in the combo means a new view: it is saved, the placeholder
     * is removed, and the name is appended, selected and the states refreshed. An existing name is
     * saved only when the wizard marked the view modified. A cancelled wizard discards a new view
     * entirely.
     */
    private void showViewWizard(View filter, int pageindex, boolean edit) {
        // the wizard of this version edits the view it is given, new or not (the edit flag is of
        // another version)
        NewViewWizard wizard = new NewViewWizard(filter, pageindex, this);
        wizard.db2Version = GUIUtil.getDB2Version(parentView.getContext());
        // Hook that lets subclasses configure the wizard before it opens.
        setExplainSPStatus(wizard);
        WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(), wizard);

        int result = 0;
        result = dlg.open();

        if (result == 0) {

            String name = filter.name;
            // Cleared before saving, so the stored view is no longer flagged as newly created.
            filter.newCreated = false;
            if (filterList.indexOf(name) == -1) {
                try {
                    ViewManager.saveView(filter);
                    // Must run before the add, so the placeholder does not stay next to the first
                    // real name.
                    clearNoFilterMessage();
                    int index = filterList.getItemCount();
                    filterList.add(name, index);
                    filterList.select(index);
                } catch (OSCIOException e) {
                    if (Tracer.isEnabled())
                        GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
                                "private void showViewWizard(View filter, int pageindex, boolean edit)",
                                "Failed to add filter");
                    OSCMessageDialog.showErrorDialog(e);
                    return;
                }
                updateToolbarStatus();
            } else if (filter.modified) {
                try {
                    ViewManager.saveView(filter);
                } catch (OSCIOException e) {
                    if (Tracer.isEnabled())
                        GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
                                "private void showViewWizard(View filter, int pageindex, boolean edit)",
                                "Failed to modify filter");
                    OSCMessageDialog.showErrorDialog(e);
                    return;
                }
            }
        }
    }

    protected void setExplainSPStatus(NewViewWizard wizard) {

    }

    /**
     * Removes the placeholder only when it is the sole item, so a real filter that happens to be
     * listed is never dropped.
     */
    private void clearNoFilterMessage() {
        if (filterList.getItemCount() == 1
                && filterList.getItem(0).equals(
                        OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_NO_FILTER_DEFINED_MESSAGE)) {
            filterList.remove(0);
        }
    }

    /**
     * Builds an unsaved view with defaults for this type. The qualifier is the connection's
     * default SQLID if one is stored, else the connection's own SQLID, and empty without a
     * connection. Plan, statement and function tables start with no filter elements and no sort.
     * The other types start from the type's initial conditions, and cache views also get the
     * qualifier.
     */
    private View createView() {
        String qualifier = "";
        int db2Version = GUIUtil.getDB2Version(parentView.getContext());
        if (connWrapper != null) {
            String schema = GUIUtil.loadDefaultSQLID(connWrapper.getName());
            if (schema != null)
                qualifier = schema;
            else
                qualifier = connWrapper.getSqlid();
        }
        View view = null;

        if (type == ViewType.PLANTABLE || type == ViewType.STMTTABLE || type == ViewType.FUNCTABLE) {
            view = new View(type, new PlanTableFilterElement[0], new SortColumn[0], type
                    .getDefaultViewColumns(db2Version));
            view.qualifier = qualifier;
        } else {
            Condition[] conditions = type.getInitCondtions(db2Version);
            if (ViewType.OPM_LUW.equals(type)) {
                // The sort direction is set to descending after construction, so the OPM LUW
                // default lists the longest statement execution times first; OPM z/OS does the
                // same with STAT_ELAP.
                SortColumn defaultSortCol = new SortColumn("STMT_EXEC_TIME", true);
                defaultSortCol.asc = false;
                SortColumn[] sortCols = { defaultSortCol };
                view = new View(type, conditions, sortCols, type.getDefaultViewColumns(db2Version));
            } else if (ViewType.OPM_ZOS.equals(type)) {
                SortColumn defaultSortCol = new SortColumn("STAT_ELAP", true);
                defaultSortCol.asc = false;
                SortColumn[] sortCols = { defaultSortCol };
                view = new View(type, conditions, sortCols, type.getDefaultViewColumns(db2Version));
                view.db2Version = db2Version;
            } else {
                // For LUW explain tables, the first condition whose left side matches
                // EXPLAIN_TABLE_SCHEMA, in any case, takes the database's default explain schema
                // as its right side; later matches are not changed.
                if (ViewType.LUWEXPLAINTABLE.equals(type)) {
                    String defaultExplainSchema = parentView.getContext().getDBConfigCacheManager()
                            .getDbinfo().getExplainTableSchema();
                    for (int i = 0; i < conditions.length; i++) {
                        if ("EXPLAIN_TABLE_SCHEMA".equalsIgnoreCase(conditions[i].getLhs())) {
                            conditions[i].setRhs(defaultExplainSchema);
                            break;
                        }
                    }
                }
                view = new View(type, conditions, new SortColumn[0], type
                        .getDefaultViewColumns(db2Version));
            }

            if (type == ViewType.CACHE) {
                view.qualifier = qualifier;

                view.db2Version = db2Version;
            }
            if (type == ViewType.APPLSRC) {
                view.db2Version = db2Version;
            }
        }
        // Picks the first free default name, compared without regard to case; for example, if
        // suffixes 1 and 2 exist, the loop tries 1, then 2, and settles on 3.
        int i = 1;
        String defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
        while (checkExist(type, defViewName)) {
            i++;
            defViewName = OSCUIMessages.VIEWQUERY_VIEW_DEFAULT_VIEWNAME + "_" + i;
        }
        view.name = defViewName;
        view.newCreated = true;
        // Set for every type here, so the earlier per-type assignments only matter within this
        // method.
        view.db2Version = db2Version;
        return view;
    }

    /**
     * Linear scan of the stored names of the given type, compared without regard to case, so "Abc"
     * counts as taken when "ABC" exists.
     */
    @Override
    public boolean checkExist(ViewType type, String viewname) {
        String[] names = ViewManager.listViewNames(type);
        boolean exist = false;
        for (String name : names) {
            if (viewname.equalsIgnoreCase(name)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Reloads the view from ViewManager on every call instead of caching it, then adapts it to the
     * current connection info. Returns null only when nothing is selected.
     */
    public View getView() {
        int index = filterList.getSelectionIndex();
        if (index != -1) {
            String name = filterList.getText();
            View view = ViewManager.loadView(type, name);
            return view.getTransformedView(parentView.getContext().getConnectionInfo());
        } else {
            return null;
        }
    }

    /**
     * Maps the selected view's type to a progress title; types not listed get the default title.
     */
    protected String getJobName() {
        String title = "";
        View view = getView();
        if (view.type == ViewType.CACHE) {
            title = OSCUIMessages.PROGRESS_RFSTMTCACHE_RETRIEVESQL;
        } else if (view.type == ViewType.QMF) {
            title = OSCUIMessages.PROGRESS_RFQMF_RETRIEVESQL;
        } else if (view.type == ViewType.QMFHPO) {
            title = OSCUIMessages.PROGRESS_RFQMFHPO_RETRIEVESQL;
        } else if (view.type == ViewType.CATALOG) {
            title = OSCUIMessages.PROGRESS_RFCATALOG_RETRIEVESQL;
        } else if (view.type == ViewType.PLANTABLE) {
            title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_PLAN_TABLE;
        } else if (view.type == ViewType.STMTTABLE) {
            title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_STATEMENT_TABLE;
        } else if (view.type == ViewType.FUNCTABLE) {
            title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_FUNCTION_TABLE;
        } else if (view.type == ViewType.QM) {
            title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_QUERY_MONITOR;
        } else if (view.type == ViewType.APPLSRC) {
            title = OSCUIMessages.VIEWQUERY_VIEW_PROGRESS_SHOW_APPLSRC;
        } else {
            title = OSCUIMessages.PROGRESS_RFDEFAULT;
        }
        return title;
    }

    /**
     * Validates save-as names for JFace's InputDialog, where any non-null return keeps OK disabled
     * and null accepts the name.
     */
    class SaveFilterInputValidator implements IInputValidator {
        private ViewType view = null;

        public SaveFilterInputValidator(ViewType view) {
            this.view = view;
        }

        public String isValid(String text) {
            // Blank input returns an empty message: OK stays disabled, but no error text is shown.
            if (text == null || "".equals(text.trim())) {
                String msg = "";
                return msg;
            }
            text = text.trim();
            // A name already used by this type, compared without regard to case, returns the
            // resource message 99010204 with the name as its argument; if that lookup fails, the
            // empty message still blocks OK.
            if (checkExist(view, text)) {
                String msg = "";
                OSCMessage message = new OSCMessage("99010204",
                        new String[] { text });
                try {
                    msg = ResourceReader.getResource(message);
                } catch (ResourceReaderException e) {
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionLogTrace(e, CLASS_NAME,
                                "public String isValid(String text)", "Failed to load message for 99010204");

                    }
                }
                return msg;
            }
            if (!checkViewNameValid(view, text)) {
                return OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_INVALID_FILTER_NAME_MSG;
            }

            return null;
        }
    }

    /**
     * Disabling turns off everything, including the toolbar items. Enabling turns on the combo,
     * new and run, then lets updateToolbarStatus narrow the toolbar and run states to the current
     * selection.
     */
    public void setEnable(boolean b) {
        filterList.setEnabled(b);
        newButton.setEnabled(b);
        run.setEnabled(b);
        if (b) {
            updateToolbarStatus();
        } else {
            editItem.setEnabled(false);
            removeItem.setEnabled(false);
            saveItem.setEnabled(false);
        }
    }

    /**
     * A name is valid if the path of its XML file, VIEW_PATH, then the type's directory, then the
     * name with ".xml", passes the file-name check.
     */
    public boolean checkViewNameValid(ViewType view, String text) {
        String fileName = ViewManager.VIEW_PATH + File.separator + view.toString() + File.separator
                + text + ".xml";
        return GUIUtil.isFileNameValid(fileName);
    }

    /**
     * Reselects a filter by name only while the section is enabled and the name is listed;
     * otherwise the current selection stays.
     */
    public void restoreFilterName(String currentFilterName) {
        if (section.isEnabled()) {
            if (filterList.indexOf(currentFilterName) == -1)
                return;
            filterList.setText(currentFilterName);
            updateToolbarStatus();
        }
    }

}
