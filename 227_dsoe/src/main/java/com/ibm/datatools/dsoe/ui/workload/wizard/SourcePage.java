/*
 * Builds the source step of a workload capture wizard. The user picks a new source (typed name) or
 * an existing one (chosen from a read-only combo), a source type, a description and, for some
 * types, a saved filter. Each choice is written straight into shared fields of the WorkloadWizard:
 * type, existing, sourceName and the capture-SQL filter fields. sourceTypeChanged rebuilds the
 * wizard's parallel visiblePages and steps lists so the filter pages for the chosen type follow
 * this page. For the cache type, two buttons run progress tasks that read or switch the trace
 * state through CacheTraceThread and then update the buttons on the UI thread.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.CacheTraceThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ICacheTracePanel;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * capture source page
 * 
 */
public class SourcePage extends WorkloadWizardPage implements ICacheTracePanel
{
    /**
     * Class name passed to the logging and tracing helpers so their entries identify where a
     * failure came from.
     */
    private static final String CLASS_NAME = SourcePage.class.getName();

    /**
     * Trace state written on a worker thread by RetrieveCacheStatusProgress and read later in a
     * UI-thread runnable; the runnable treats 0 as disabled, 1 as enabled and any other value as
     * unknown.
     */
    private int isDBTraceEnabled;

    IStatus status;

    Button existingButton;// use existing source
    Button newButton;// use new source

    /**
     * The selected index of this read-only combo doubles as the index into both types and
     * SOURCETYPE, so all three must stay in the same order; -1 means no type is selected.
     */
    Combo sourceType;// source type combobox

    Button existingFilterButton;
    Button newFilterButton;
    Group filterGroup;
    List existingfilter;
    /**
     * Set by the two filter radio buttons. selectExistingFilter applies a list selection to the
     * wizard only while this is true.
     */
    boolean useExistingFilter = false;

    Text description;// description textbox

    public final static String DEFAULT_SOURCE_PREFIX = "Source_";
    public final static String HELP_ID = "capwrkldwiz_src";

    /**
     * Parallel to SOURCETYPE: combo index i maps to types[i]. For example, picking the second
     * label sets wizard.type to CATALOG. updateSourceType and initSourceName also rely on this
     * order, since updateSourceType selects fixed indexes 0 to 6.
     */
    public final ViewType[] types = new ViewType[] { ViewType.CACHE, ViewType.CATALOG,
        ViewType.QMF, ViewType.QMFHPO, ViewType.FILE, ViewType.CATEGORY, ViewType.WORKLOAD };

    /**
     * Combo labels, listed in the same order as the types array above.
     */
    private final String[] SOURCETYPE = new String[] { OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_STMT,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_CATALOG,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_QMF,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_QMFHPO,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_FILE,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_CATEGORY,
        OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_WORKLOAD };

    WorkloadWizard wizard;

    /**
     * constructor
     */
    protected SourcePage()
    {
        // Page name and title share one message, and the page shows connect_page.gif as its image.
        super(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TITLE,
            OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TITLE,
            ImageEntry.createImageDescriptor("connect_page.gif"));

        setDescription(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESC);
    }

    /**
     * The StackLayout composite shows only one of its children. The text box is on top in
     * new-source mode and the combo in existing-source mode, and getSourceName reads whichever is
     * on top.
     */
    private Composite sourceNameComposite;
    private Text sourceNameText;
    private Combo sourceNameCombo;

    /**
     * Values typed for a new source, kept so that switching to existing mode and back restores
     * them in changeType. Listeners update them only while the new-source radio is selected.
     */
    private String nameCache = "";
    private String typeCache = "";
    private String descCache = "";

    /**
     * Holds the enable and disable cache trace buttons. Their visibility is driven by
     * sourceTypeChanged, updateSourceType and initValue, and their enabled state by the retrieve
     * step and the trace threads.
     */
    private Composite cacheComposite;
    private Button enableCache;
    private Button disableCache;

    /**
     * Root container of the page controls. It is either a direct child of the parent or the
     * content of a ScrolledComposite.
     */
    private Composite composite;

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizardPage#createFilterPart(org.eclipse
     * .swt.widgets.Composite)
     */
    protected void createFilterPart(Composite parent)
    {
        // When the display reports high contrast, the controls are placed inside a scrolling
        // container. Its minimum size is set near the end of this method, once the content size is
        // known.
        ScrolledComposite scrolledComposite = null;
        if (Display.getCurrent().getHighContrast())
        {
            scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
            scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
            scrolledComposite.setLayout(new GridLayout());

            this.composite = new Composite(scrolledComposite, SWT.NONE);
            scrolledComposite.setContent(composite);
        }
        else
        {
            this.composite = new Composite(parent, SWT.NONE);
        }
        // Two-column grid with labels on the left and inputs on the right. Full-width rows such as
        // the radios, the separator and the filter group use horizontalSpan 2.
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.numColumns = 2;
        composite.setLayout(layout);
        GridData gdata = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH);
        composite.setLayoutData(gdata);

        // use existing source
        existingButton = new Button(composite, SWT.RADIO);
        existingButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_EXISTING);
        existingButton.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_EXISTING_TOOLTIP);
        gdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        gdata.horizontalSpan = 2;
        existingButton.setLayoutData(gdata);
        // Only this radio has a listener. SWT also sends a selection event to a radio that is
        // being deselected, so changeType runs when either radio is chosen and reads
        // existingButton.getSelection() to tell which one is now active.
        existingButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                changeType();
            }
        });

        // use new source
        newButton = new Button(composite, SWT.RADIO);
        newButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NEW);
        newButton.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NEW_TOOLTIP);
        gdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        gdata.horizontalSpan = 2;
        newButton.setLayoutData(gdata);

        // separator line
        Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        gdata = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL);
        gdata.horizontalSpan = 2;
        label.setLayoutData(gdata);

        // source name Label
        label = new Label(composite, SWT.NONE);
        label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NAME);// source name

        // Places the stacked text box and combo in the right-hand column next to the name label.
        createSourceName(composite);

        // source type Label
        label = new Label(composite, SWT.NONE);
        label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE);// source
        // type

        // source type Combo
        sourceType = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
        sourceType.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_TOOLTIP1);
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        sourceType.setLayoutData(gdata);
        sourceType.setItems(SOURCETYPE);
        sourceType.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Only new-source mode records the type into typeCache, so a type copied in from
                // an existing source does not overwrite the user's own new-source choice.
                if (newButton.getSelection())
                    typeCache = sourceType.getText();
                // Order matters: sourceTypeChanged sets wizard.type and rebuilds the page list
                // first, so that the validation, step refresh and filter list below all see the
                // new type.
                sourceTypeChanged();
                checkPageComplete();
                updateSteps();
                initExistingFilter();
            }

        });

        // empty label
        label = new Label(composite, SWT.NONE);
        label.setText("");

        // cache trace
        cacheComposite = new Composite(composite, SWT.NONE);
        cacheComposite.setLayoutData(GUIUtil.createGrabHorizon());
        layout = new GridLayout(2, false);
        cacheComposite.setLayout(layout);
        // Enable Cache Button
        enableCache = GUIUtil.createButton(cacheComposite, OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE,
            OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);
        // Opens a progress dialog that switches the cache trace on; cacheTrace does nothing when
        // the subsystem reports isV8CM.
        enableCache.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                cacheTrace(true);
            }
        });
        // Disable Cache Button
        disableCache = GUIUtil.createButton(cacheComposite, OSCUIMessages.VIEWQUERY_VIEW_DISABLE_CACHE_TRACE,
            OSCUIMessages.VIEWQUERIESTAB_Disablecachetrace_tooltip);
        disableCache.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                cacheTrace(false);
            }
        });

        // description label
        label = new Label(composite, SWT.NONE);
        label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION);// description
        gdata = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_BEGINNING);
        label.setLayoutData(gdata);

        // description Text
        description = new Text(composite, SWT.BORDER | SWT.MULTI);
        // Multi-line description box, 100 pixels high. It is made read-only in existing-source
        // mode, where its text comes from the chosen source's filter.
        description.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP1);
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        gdata.heightHint = 100;
        description.setLayoutData(gdata);
        description.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e)
            {
                // Like typeCache, the description is cached only while creating a new source, so
                // text loaded from an existing source is not remembered.
                if (newButton.getSelection())
                    descCache = description.getText();
            }

        });

        // filter group, for capture SQL
        this.filterGroup = new Group(composite, SWT.NONE);
        filterGroup.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_TITLE);
        filterGroup.setLayout(new GridLayout());
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        gdata.verticalIndent = 15;
        gdata.horizontalSpan = 2;
        filterGroup.setLayoutData(gdata);
        // buttons
        newFilterButton = new Button(filterGroup, SWT.RADIO);
        newFilterButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_CREATE_NEW_FILTER);
        existingFilterButton = new Button(filterGroup, SWT.RADIO);
        existingFilterButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_USE_EXISTING_FILTER);

        // existing filters
        existingfilter = new List(filterGroup, SWT.SINGLE | SWT.READ_ONLY | SWT.V_SCROLL
            | SWT.BORDER);
        existingfilter.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TOOLTIP_CLICK_TO_SELECT_EXISTING_FILTER);
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        gdata.horizontalIndent = 20;
        // Sizes the list to about eight rows, whatever the item height is for the current font.
        gdata.heightHint = existingfilter.getItemHeight() * 8;
        existingfilter.setLayoutData(gdata);
        existingfilter.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                selectExistingFilter();
            }
        });
        // Switching to a new filter clears the saved filter the wizard would otherwise apply. It
        // refreshes the wizard and clears the list selection so that no stale choice stays
        // highlighted.
        newFilterButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                useExistingFilter = false;
                existingfilter.setEnabled(false);

                WorkloadWizard wizard = (WorkloadWizard) getWizard();
                wizard.useCaptureSQLExistingFilter = false;
                wizard.exsitingCaptureSQLFilterToUse = null;
                wizard.refresh();

                existingfilter.deselectAll();
            }
        });
        // Choosing an existing filter only unlocks the list. The filter reaches the wizard once an
        // item is clicked, through selectExistingFilter.
        existingFilterButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                useExistingFilter = true;
                existingfilter.setEnabled(true);
            }
        });
        
        // Attaches the page's context help ID to the parent composite.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.capwrkldwiz_src");
        
        // The filter list is filled before initValue. initValue can preselect a type through
        // initSourceName, and that path may call retrieve for the cache type.
        initExistingFilter();
        initValue();

        // Content size is computed once all controls and values exist, so the scrolling
        // container's minimum size below matches the real content.
        composite.setSize(composite.computeSize(-1, -1));
        composite.layout();
        
        if(scrolledComposite != null){
            scrolledComposite.setMinSize(composite.computeSize(-1, -1));
            scrolledComposite.setExpandVertical(true);
        }
        
        // First validation pass, so the completion state and the error message are correct before
        // the user edits anything.
        checkPageComplete();

        // set focus
        StackLayout stackLayout = (StackLayout) sourceNameComposite.getLayout();
        // initValue has just put sourceNameText on top of the stack, so keyboard focus starts in
        // the name box.
        stackLayout.topControl.setFocus();
        
        // Registers this page's parent with FontPropertyChangeListener under the dialog font key.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
    }

    /**
     * select existing filter
     */
    protected void selectExistingFilter()
    {
        WorkloadWizard wizard = (WorkloadWizard) getWizard();

    	// With a SINGLE-selection list, index -1 means nothing is selected.
    	int index = existingfilter.getSelectionIndex();

        if (index != -1 && useExistingFilter)
        {
            // A SINGLE-selection list with a valid index has exactly one selected item, so the
            // first entry is that item.
            String name = existingfilter.getSelection()[0];

            // create filter
            View view = ViewManager.loadView(wizard.type, name);

            // The saved view is loaded by the current wizard type and name, then transformed
            // against the subsystem's connection info. Only its conditions are handed to the
            // wizard as the filter to reuse.
            view = view.getTransformedView(wizard.subsystem.getConnectionInfo());// transform	
            wizard.useCaptureSQLExistingFilter = true;
            wizard.exsitingCaptureSQLFilterToUse = view.conditions;
            wizard.refresh();
        }
        else
        {
            // With no selection, or while new-filter mode is active, the wizard is told not to
            // reuse any saved filter.
            wizard.useCaptureSQLExistingFilter = false;
            wizard.exsitingCaptureSQLFilterToUse = null;
        }
    }

    /**
     * initiate existing filter
     */
    protected void initExistingFilter()
    {
        // Resets the saved-filter section for the current wizard.type. It runs on creation and
        // after every type change, so any earlier filter choice in the list is reset to new-filter
        // mode.
        WorkloadWizard wizard = (WorkloadWizard) getWizard();

        if (wizard.type == ViewType.CACHE || wizard.type == ViewType.CATALOG
            || wizard.type == ViewType.QMF || wizard.type == ViewType.QMFHPO)
        {
            // Saved views are listed by the current type, so the list shows only filters created
            // for that source type.
            String[] filterNames = ViewManager.listViewNames(wizard.type);

            // With no saved views, existing-filter mode cannot be chosen and the page is forced
            // into new-filter mode.
            if (filterNames == null || filterNames.length == 0)
            {
                existingfilter.setEnabled(false);
                existingFilterButton.setEnabled(false);
                newFilterButton.setSelection(true);
            }
            else
            {
                // With saved views available, existing-filter mode is offered, but the page still
                // starts in new-filter mode with the list locked.
                existingFilterButton.setEnabled(true);
                existingFilterButton.setSelection(false);
                newFilterButton.setSelection(true);
                existingfilter.setEnabled(false);
            }
            existingfilter.setItems(filterNames);
            filterGroup.setVisible(true);
        }
        else
        {
            filterGroup.setVisible(false);
        }
    }

    /**
     * initiate for only statement cache
     */
    public void initForStatementCacheOnly()
    {
        // initiate the stuff in SourcePage
        WorkloadWizard wizard = (WorkloadWizard) getWizard();

        // Runs only when the wizard was opened with an existingView. It locks the page into a new
        // statement-cache source that uses that view as its fixed filter, and disables every
        // choice the user could change.
        if (wizard.existingView != null)
        {
            newButton.setSelection(true);
            newButton.setEnabled(false);
            existingButton.setEnabled(false);
            sourceType.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_STMT);
            sourceType.setEnabled(false);
            cacheComposite.setVisible(false);

            // The filter section is forced visible and set to existing-filter mode, with the list
            // preselected to the given view's name and then locked.
            filterGroup.setVisible(true);
            newFilterButton.setSelection(false);
            newFilterButton.setEnabled(false);
            existingFilterButton.setSelection(true);
            existingFilterButton.setEnabled(false);
            existingfilter.setSelection(new String[] { wizard.existingView.name });
            existingfilter.setEnabled(false);

            description.setEnabled(false);

            // Sets the wizard fields directly, without going through sourceTypeChanged. Because of
            // that, visiblePages and steps are not rebuilt here.
            wizard.type = ViewType.CACHE;
            wizard.existing = false;

            // The given view's conditions become the capture filter, so selectExistingFilter is
            // not needed for this path.
            wizard.useCaptureSQLExistingFilter = true;
            wizard.exsitingCaptureSQLFilterToUse = wizard.existingView.conditions;

            wizard.refresh();

            // The cache filter page is made read-only so that the fixed filter cannot be edited
            // later in the wizard.
            wizard.cacheFilterPage.setEditable(false);
        }
    }
    
    
    protected void cacheTrace(boolean enable)
    {
        // Trace switching runs only when the subsystem does not report isV8CM; otherwise nothing
        // happens.
        WorkloadSubsystem sub = ((WorkloadWizard) this.getWizard()).subsystem;
        if (!sub.isV8CM())
        {
            CacheTraceProgress progress = new CacheTraceProgress(enable);
            ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());
            try
            {
                // fork=true runs the task off the UI thread, and cancelable=true lets the user
                // press Cancel, which CacheTraceProgress checks on each polling pass.
                dialog.run(true, true, progress);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * create source name
     * 
     * @param parent
     */
    private void createSourceName(Composite parent)
    {
        // Both name controls are created here, but neither is put on top. initValue and changeType
        // choose which one is shown.
        sourceNameComposite = new Composite(parent, SWT.NONE);
        StackLayout layout = new StackLayout();
        sourceNameComposite.setLayout(layout);
        sourceNameComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // source name textbox
        sourceNameText = new Text(sourceNameComposite, SWT.BORDER);
        sourceNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NAME_TOOLTIP1); // tooltiptext
        sourceNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e)
            {
                // Every edit of the name trims it into nameCache and revalidates, so
                // duplicate-name and '@' errors appear while the user types.
                nameCache = sourceNameText.getText().trim();
                checkPageComplete();
            }

        });
        // source name combobox
        sourceNameCombo = new Combo(sourceNameComposite, SWT.BORDER | SWT.READ_ONLY);
        // Picking an existing name copies that source's type and description into the page, then
        // revalidates.
        sourceNameCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                updateSourceType();
                checkPageComplete();
            }

        });
    }

    /**
     * Source type changed
     */
    protected void sourceTypeChanged()
    {
        // Maps the combo index to a ViewType through the parallel types array. With no selection,
        // wizard.type becomes null.
        int index = sourceType.getSelectionIndex();
        WorkloadWizard wizard = (WorkloadWizard) getWizard();
        if (index != -1)
            wizard.type = types[index];
        else
            wizard.type = null;

        // reset filterPage
        for (int i = 0; i < wizard.filterPages.size(); i++)
        {
            // Removes every known filter page from visiblePages, and the entry at the same index
            // from steps. The two lists are kept index-aligned, so removing from one without the
            // other would misalign all later steps.
            Object page = wizard.filterPages.get(i);
            index = wizard.visiblePages.indexOf(page);
            if (index != -1)
            {
                wizard.visiblePages.remove(index);
                wizard.steps.remove(index);
            }
        }

        // insert filter page according to type
        index = wizard.visiblePages.indexOf(this);
        // New filter pages go right after this page. If this page is not in visiblePages, nothing
        // is inserted and the step display is not refilled.
        if (index != -1)
        {
            index++;
            // Cache trace buttons are hidden by default and shown again only in the CACHE branch.
            enableCache.setVisible(false);
            disableCache.setVisible(false);
            if (wizard.type == null)
            {
                // A null type still inserts the generic filter page, so the page list always has a
                // filter step after the source step.
                wizard.visiblePages.add(index, wizard.filterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else if (wizard.type == ViewType.CACHE)
            {
                wizard.visiblePages.add(index, wizard.cacheFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
                enableCache.setVisible(true);
                disableCache.setVisible(true);
                // For the cache type, the current trace state is fetched at once, so the enable
                // and disable buttons start in the right state.
                retrieve();
            }
            else if (wizard.type == ViewType.QMF)
            {
                wizard.visiblePages.add(index, wizard.qmfFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else if (wizard.type == ViewType.QMFHPO)
            {
                wizard.visiblePages.add(index, wizard.qmfhpoFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else if (wizard.type == ViewType.CATALOG)
            {
                // An existing catalog source gets only the catalog filter page. A new one also
                // gets plan, package, cost object and access path pages.
                if (wizard.existing)
                {
                    wizard.visiblePages.add(index, wizard.cataFilterPage);
                    wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
                    wizard.refresh();
                }
                else
                {
                    wizard.visiblePages.add(index, wizard.cataFilterPage);
                    // index++ advances after each insert, so the pages chain in order. For
                    // example, with this page at 0, the five pages land at indexes 1 through 5 and
                    // their steps at the same indexes.
                    wizard.steps.add(index++, WorkloadWizard.FILTER_PAGE);
                    wizard.visiblePages.add(index, wizard.planPage);
                    wizard.steps.add(index++, WorkloadWizard.PLAN_FILTER_PAGE);

                    wizard.visiblePages.add(index, wizard.packagePage);
                    wizard.steps.add(index++, WorkloadWizard.PACKAGE_FILTER_PAGE);
                    
                    wizard.visiblePages.add(index, wizard.costObjectPage);
                    wizard.steps.add(index++, WorkloadWizard.COST_OBJECT_FILTER_PAGE);
                    
                    wizard.visiblePages.add(index, wizard.accessPathPage);
                    wizard.steps.add(index, WorkloadWizard.ACCESS_PATH_FILTER_PAGE);
                    
                }
            }
            else if (wizard.type == ViewType.FILE)
            {
                wizard.visiblePages.add(index, wizard.fileFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else if (wizard.type == ViewType.CATEGORY)
            {
                wizard.visiblePages.add(index, wizard.categoryFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else if (wizard.type == ViewType.WORKLOAD)
            {
                wizard.visiblePages.add(index, wizard.workloadFilterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }
            else
            {
                wizard.visiblePages.add(index, wizard.filterPage);
                wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
            }

            doFillInStep();
        }

        // if source is statement cache, lets remind the user that cache trace is disabled
        // on v8 CM
        WorkloadSubsystem sub = this.getSubsystem();
        // Cache capture on a subsystem that reports isV8CM gets a warning dialog and locked trace
        // buttons. checkPageComplete also keeps the page incomplete in this case.
        if (wizard.type == ViewType.CACHE && sub != null && sub.isV8CM())
        {
            // disable the enable / disable buttons
            OSCThreadMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING,
                OSCUIMessages.STMT_CACHE_NOT_SUPPORTED_ON_V8CM);
            this.enableCache.setEnabled(false);
            this.disableCache.setEnabled(false);

        }
    }

    private void retrieve()
    {
        // On a subsystem that reports isV8CM, no status query runs and both trace buttons are
        // disabled instead.
        WorkloadSubsystem sub = ((WorkloadWizard) this.getWizard()).subsystem;
        if (!sub.isV8CM())
        {
            RetrieveCacheStatusProgress progress = new RetrieveCacheStatusProgress();

            // The status query is forked but cannot be cancelled (run(true, false, ...)).
            // RetrieveCacheStatusProgress sets the button states once it finishes.
            ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());
            try
            {
                // start the connection thread and show the progress monitor
                connDialog.run(true, false, progress);
            }
            catch (Exception e1)
            {
            }
        }
        else
        {
            // disable the enable / disable buttons
            this.enableCache.setEnabled(false);
            this.disableCache.setEnabled(false);

        }

    }

    /**
     * update source type
     */
    protected void updateSourceType()
    {
        // Has an effect only in existing-source mode, where the combo holds names of saved
        // sources.
        if (existingButton.getSelection())
        {
            String name = sourceNameCombo.getText();
            // One name can map to several saved sources. Each is visited in turn, so the type and
            // description of the last one in the list win.
            java.util.List list = CatalogUtil.getSources(this.getSources(), name);
            for (int i = 0; i < list.size(); i++)
            {
                Source source = (Source) list.get(i);
                SourceType type = source.getType();
                // The indexes chosen below match the types array. Plan and package sources both
                // map to the catalog entry at index 1, and an unknown type clears the combo.
                if (type == SourceType.CACHE)
                {
                    sourceType.select(0);
                    enableCache.setVisible(true);
                    disableCache.setVisible(true);
                }
                else if (type == SourceType.PLAN || type == SourceType.PACKAGE)
                    sourceType.select(1);
                else if (type == SourceType.QMF)
                    sourceType.select(2);
                else if (type == SourceType.QMFHPO)
                    sourceType.select(3);
                else if (type == SourceType.FILEDIR)
                    sourceType.select(4);
                else if (type == SourceType.CATEGORY)
                    sourceType.select(5);
                else if (type == SourceType.WORKLOAD)
                    sourceType.select(6);
                else
                    sourceType.deselectAll();

                // The description shown is the one stored with the source's filter.
                description.setText(source.getFilter().getDescription());
            }
            // Runs once after the loop, so wizard.type and the filter pages follow whichever type
            // the loop left selected.
            sourceTypeChanged();
        }
    }

    /**
     * Puts the page into new-source mode with a fresh default name, and fills the combo with the
     * names of existing sources. Called once while the page is being built.
     */
    private void initValue()
    {
        WorkloadWizard wizard = (WorkloadWizard) getWizard();

        // Cache trace buttons start hidden. The initSourceName call below can show them again if
        // the wizard already has the cache type.
        enableCache.setVisible(false);
        disableCache.setVisible(false);
        existingButton.setSelection(false);
        newButton.setSelection(true);

        ((WorkloadWizard) getWizard()).existing = false;

        // source name
        StackLayout stackLayout = (StackLayout) sourceNameComposite.getLayout();
        stackLayout.topControl = sourceNameText;
        sourceNameComposite.layout();
        sourceNameText.setEditable(true);
        sourceType.setEnabled(true);
        initSourceName();

        sourceNameCombo.removeAll();
        // Combined name list of all saved sources, used both for the combo and, in initSourceName,
        // to keep the default name unique.
        java.util.List list = CatalogUtil.getCombinedNameSet(this.getSources());
        
        // add a filter if this is for scheduling task creation
        if(((WorkloadWizard)this.getWizard()).schedule){
        	// For scheduled task creation, only names that resolve to exactly one source, and that
        	// source of CACHE type, are offered. Ambiguous or non-cache names are left out.
        	java.util.List temp = new ArrayList();
        	for(int i=0; i<list.size(); i++){
        		java.util.List result = CatalogUtil.getSources(this.getSources(), (String)list.get(i));
        		if(result.size()==1 && ((Source)result.get(0)).getType() == SourceType.CACHE){
        			temp.add(list.get(i));
        		}
        	}
        	sourceNameCombo.setItems((String[]) temp.toArray(new String[temp.size()]));
        }else{
        	sourceNameCombo.setItems((String[]) list.toArray(new String[list.size()]));
        }
        
        
        // Existing-source mode can be chosen only when at least one name is available.
        existingButton.setEnabled(sourceNameCombo.getItemCount() > 0);

        description.setEditable(true);
        description.setText("");

        // Snapshots the starting name, type and description, so that switching back from existing
        // mode restores these values until the user edits them.
        nameCache = sourceNameText.getText().trim();
        typeCache = sourceType.getText();
        descCache = description.getText();

    }

    private void initSourceName()
    {
        // Picks the lowest free default name. For example, if Source_0 and Source_1 exist, the
        // loop stops at index 2 and the box shows Source_2.
        java.util.List set = CatalogUtil.getCombinedNameSet(this.getSources());

        int index = 0;
        while (set.contains(DEFAULT_SOURCE_PREFIX + index))
            index++;
        sourceNameText.setText(DEFAULT_SOURCE_PREFIX + index);

        index = -1;
        // If the wizard already has a type, the matching combo entry is selected and the page list
        // rebuilt for it.
        for (int i = 0; i < types.length; i++)
        {
            if (((WorkloadWizard) getWizard()).type == types[i])
            {
                index = i;
                break;
            }
        }
        if (index != -1)
        {
            sourceType.select(index);
            sourceTypeChanged();
        }
        
        // if this is for creating schedule task, disable the selection
        WorkloadWizard ww = ((WorkloadWizard)this.getWizard());
        // The type is fixed, and the combo locked, when the wizard is creating a scheduled task or
        // was given a specific type.
        sourceType.setEnabled(!ww.schedule && !ww.specifyType);
        
    }

    /**
     * change source type
     */
    private void changeType()
    {
        // The type is cleared first, so neither mode starts with the type left over from the other
        // mode.
        sourceType.deselectAll();
        sourceType.setText("");
        ((WorkloadWizard) getWizard()).existing = existingButton.getSelection();
        // wizard.existing was set just above from the radio state, because the sourceTypeChanged
        // path reads it to pick the catalog filter pages.
        StackLayout stackLayout = (StackLayout) sourceNameComposite.getLayout();
        // Existing mode shows the name combo and locks the type, since the type then comes from
        // the chosen source.
        if (existingButton.getSelection())
        {
            stackLayout.topControl = sourceNameCombo;
            sourceType.setEnabled(false);

            // The first saved name is chosen automatically, and its type and description are
            // loaded. With no names, the combo is just cleared.
            if (sourceNameCombo.getItemCount() > 0)
            {
                sourceNameCombo.select(0);
                updateSourceType();
                checkPageComplete();
            }
            else
                sourceNameCombo.setText("");
            description.setEditable(false);
        }
        else
        {
            // New mode brings back the name text box and restores the cached name, type and
            // description. It then reruns sourceTypeChanged so the filter pages match the restored
            // type.
            stackLayout.topControl = sourceNameText;
            WorkloadWizard ww = ((WorkloadWizard)this.getWizard());
            sourceType.setEnabled(!ww.schedule && !ww.specifyType);

            sourceNameText.setText(nameCache);
            sourceType.setText(typeCache);
            sourceTypeChanged();
            description.setText(descCache);
            description.setEditable(true);
            checkPageComplete();
        }
        // Relayout is needed for the StackLayout to show the new topControl.
        sourceNameComposite.layout();

        // The capture page depends on the source mode and type, so it is reinitialised after every
        // mode switch.
        updateSteps();
    }

    /**
     * update steps
     */
    private void updateSteps()
    {
        WorkloadWizard wizard = (WorkloadWizard) getWizard();

        // capturePage can still be null while the wizard is being assembled; then the step refresh
        // is skipped.
        if (wizard != null && wizard.capturePage != null)
        {
            wizard.capturePage.initValue();
            doFillInStep();
        }
    }

    /**
     * get source name
     * 
     * @return String
     */
    public String getSourceName()
    {
        // Reads from whichever name control is on top, trimmed. The result is the text box value
        // in new mode and the combo value in existing mode.
        StackLayout stackLayout = (StackLayout) sourceNameComposite.getLayout();

        if (stackLayout.topControl == sourceNameText)
            return sourceNameText.getText().trim();
        else
            return sourceNameCombo.getText().trim();
    }

    /**
     * check page complete
     */
    private void checkPageComplete()
    {
        // Every check also publishes the current name to wizard.sourceName, so later pages read
        // the name the user sees.
        String name = this.getSourceName();
        ((WorkloadWizard) this.getWizard()).sourceName = name;

        boolean nameEmpty = "".equals(name);
        // "@" is not allowed in source names
        boolean nameHasAt = name.indexOf('@') != -1;
        // A new source must not reuse a saved name. Existing mode skips this test because its
        // names come from that same set.
        boolean nameExists = CatalogUtil.getCombinedNameSet(this.getSources()).contains(name);
        boolean noTypeSelected = sourceType.getSelectionIndex() == -1;
        
        WorkloadSubsystem sub = this.getSubsystem();
        boolean isV8 = sub != null && sub.isV8CM();
        // noTypeSelected is tested first, so the types array is never indexed with -1.
        boolean isCacheOnV8 = isV8 && !noTypeSelected && this.types[sourceType.getSelectionIndex()] == ViewType.CACHE; 

        // Existing mode requires a non-empty name without '@', a type, and not the cache type on a
        // subsystem that reports isV8CM. New mode also requires the name to be unused. For
        // example, Source_0 when Source_0 already exists leaves a new-mode page incomplete.
        if (existingButton.getSelection())
            this.setPageComplete(!nameEmpty && !nameHasAt && !noTypeSelected && !isCacheOnV8);
        else
            this.setPageComplete(!nameEmpty && !nameHasAt && !nameExists && !noTypeSelected && !isCacheOnV8);

        OSCMessage message = null;
        String msg = "";

        // Only two cases produce an error text: a duplicate name in new mode is reported first,
        // then a name containing '@'. An empty name or a missing type only blocks completion.
        if (nameExists && newButton.getSelection())
        {
            // The message text is looked up from a resource ID with the name as its parameter. If
            // the lookup fails, the failure is logged when logging or tracing is on.
            message = new OSCMessage("99010302", new String[] { name });
            try
            {
                msg = ResourceReader.getResource(message);
            }
            catch (ResourceReaderException ex)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete", "Failed to load message for 99010302");
                }
            }
            this.setErrorMessage(msg);
        }
        else if (nameHasAt)
        {
            // The offending character '@' is passed as the message parameter.
            message = new OSCMessage("99010305", new String[] { String.valueOf('@') });

            try
            {
                msg = ResourceReader.getResource(message);
            }
            catch (ResourceReaderException ex)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete", "Failed to load message for 99010305");
                }
            }
            this.setErrorMessage(msg);
        }
        else
            this.setErrorMessage(null);
    }

    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        // Revalidates each time the page is shown or hidden, so the completion state and error
        // reflect the wizard's current state.
        checkPageComplete();
    }

	@Override
	public Connection getConnection() 
	{		  
		  // Gives the trace threads the subsystem's connection, or null when the wizard has no
		  // subsystem.
		  if(((WorkloadWizard) this.getWizard()).subsystem != null)
			  return ((WorkloadWizard) this.getWizard()).subsystem.getConnection();
		  else 
			  return null;
	}

	@Override
	/**
	 * Hides the cache trace buttons when neither enabling nor disabling applies (only other
	 * traces are active).
	 */
	public void hideCacheTraceOptions()
	{
		// Part of the ICacheTracePanel contract, called through that interface rather than from
		// this class.
		this.enableCache.setVisible(false);
		this.disableCache.setVisible(false);
	}

	/**
	 * Exposes the trace buttons so that code holding this page as an ICacheTracePanel can change
	 * their state.
	 */
	public Control getDisableButton() 
	{
		return this.disableCache;
	}

	@Override
	public Control getEnableButton() 
	{
		return this.enableCache;
	}
	
	
    /**
     * Runs in the progress dialog's worker thread. It blocks on CacheTraceThread to read the trace
     * state, then posts the button updates to the UI thread with asyncExec, because SWT widgets
     * may only be touched there.
     */
    class RetrieveCacheStatusProgress implements IRunnableWithProgress
    {
        public void run(IProgressMonitor monitor) throws InvocationTargetException,
            InterruptedException
        {
            monitor.beginTask(
                OSCUIMessages.CAPTURE_SQL_JOB_GET_TRACE_INFORMATION, IProgressMonitor.UNKNOWN);
            // The total amount of work is unknown, so one unit is reported only to show activity.
            monitor.worked(1);

            // The worker thread stores the result in the outer field, which the posted runnable
            // reads later.
            SourcePage.this.isDBTraceEnabled = new CacheTraceThread(SourcePage.this, CacheTraceThread.DISPLAY_TRACE).displayCacheTrace();

            Display.getDefault().asyncExec(new Runnable() {

                public void run()
                {
                    if (SourcePage.this.isDBTraceEnabled == 0)// is disabled
                    {
                        SourcePage.this.enableCache.setEnabled(true);
                        SourcePage.this.disableCache.setEnabled(false);
                    }
                    else if (SourcePage.this.isDBTraceEnabled == 1)// is enabled
                    {
                        SourcePage.this.enableCache.setEnabled(false);
                        SourcePage.this.disableCache.setEnabled(true);
                    }
                    else
                    // unknown
                    {
                        // An unknown state is handled like a disabled one: only Enable is offered.
                        SourcePage.this.enableCache.setEnabled(true);
                        SourcePage.this.disableCache.setEnabled(false);
                    }
                }

            });

            monitor.done();

        }

    }

    /**
     * Runs one enable or disable request. It starts a CacheTraceThread that reports back through
     * notify, polls once a second until a notification arrives, and shows any error returned in a
     * dialog on the UI thread.
     */
    class CacheTraceProgress implements IRunnableWithProgress, Notifiable
    {
        /**
         * True to switch the trace on, false to switch it off. Set once in the constructor and
         * used to pick both the thread mode and the progress label.
         */
        private boolean enable;
        private volatile Notification notification;

        public CacheTraceProgress(boolean enable)
        {
            this.enable = enable;
        }

        public void run(IProgressMonitor monitor) throws InvocationTargetException,
            InterruptedException
        {
            // The thread mode comes from enable, and setCaller registers this object so the
            // thread's result reaches notify.
            OSCUserThread thread = new CacheTraceThread(SourcePage.this, this.enable ? CacheTraceThread.ENABLE_TRACE : CacheTraceThread.DISABLE_TRACE);
            thread.setCaller(this);
            String name = OSCUIMessages.PROGRESS_DISABLE_CACHE_TRACE;
            if (enable)
                name = OSCUIMessages.PROGRESS_ENABLE_CACHE_TRACE;

            monitor.beginTask(name, IProgressMonitor.UNKNOWN);

            thread.start();

            while (thread != null && notification == null)
            {
                // Cancel only asks the thread to stop. The loop still waits for the thread to send
                // a notification before run returns.
                if (monitor.isCanceled())
                    thread.cancelThread();

                // Polling interval of one second, so the dialog can stay up to about a second
                // after the work ends. An interrupt while sleeping propagates out of run as
                // InterruptedException.
                Thread.sleep(1000);
            }

            if (notification != null)
            {
                // A DSOEException is shown with its message mapped through MessageMapping. If that
                // mapping throws ResourceReaderException, the dialog falls back to the exception's
                // own message.
                if (notification.data instanceof DSOEException)
                {
                    monitor.done();

                    final DSOEException ex = (DSOEException) notification.data;
                    // Dialogs must open on the UI thread, while run is on the worker thread, so
                    // the dialog is posted with asyncExec.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        public void run()
                        {
                            try
                            {
                                ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, MessageMapping.mapping(ex), ex);
                                dialog.open();
                            }
                            catch (ResourceReaderException e)
                            {
                                if (GUIUtil.isTraceEnabled())
                                {
                                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to load message for " + ex.getOSCMessage().getResourceID());
                                }
                                ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
                                dialog.open();
                            }
                        }
                    });
                }
                else if (notification.data instanceof Throwable)
                {
                    // Any other Throwable is shown with its localized message. Non-Throwable data
                    // ends the task without a dialog.
                    monitor.done();

                    final Throwable t = (Throwable) notification.data;
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        public void run()
                        {
                            ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, t.getLocalizedMessage(), t);
                            dialog.open();
                        }
                    });
                }
            }
        }

        /*
         * (non-Javadoc)
         * @see com.ibm.datatools.dsoe.common.input.Notifiable#notify(com.ibm.datatools.dsoe.common.input.Notification)
         */
        public void notify(Notification notification)
        {
            // This is called from the worker thread and read by the polling loop in run. The field
            // is volatile, so the loop sees the new value.
            this.notification = notification;
        }

    }

}
