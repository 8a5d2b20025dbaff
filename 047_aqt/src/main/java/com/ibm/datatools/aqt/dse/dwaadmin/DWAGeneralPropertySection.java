/*
 * Shows one accelerator's general state in a tabbed property page: a row of action buttons above a
 * two-column grid with name, shared memory and trace profile, followed by two collapsible sections
 * with cluster and request statistics. createControls builds every widget once. setInput takes the
 * first selected element, stores it when it is an accelerator, registers this section as a model
 * listener and passes the selection to the actions. refresh then copies the accelerator's info
 * into the widgets, and modelChanged calls refresh when an update event names the displayed
 * accelerator. Negative numbers in the info are treated as unknown and shown as a dash or a
 * no-information message.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.actions.ChangeTokenAction;
import com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction;
import com.ibm.datatools.aqt.dse.trace.ConfigureTraceAction;
import com.ibm.datatools.aqt.dse.trace.SaveTraceAction;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property section showing general information about an accelerator, with a
 * row of action buttons above the values.
 * 
 */
public class DWAGeneralPropertySection extends AbstractPropertySection implements IAcceleratorModelListener {

    /**
     * number format for displaying percentages with 2 fractional digits after
     * decimal point
     */
    private static final DecimalFormat _PERCENTAGE_FORMAT = new DecimalFormat("0.## '%'"); //$NON-NLS-1$

    /**
     * number format for displaying the shared memory amount with 1 fractional
     * digit
     */
    private static final DecimalFormat _GIGABYTE_FORMAT = new DecimalFormat("0.# 'GB'"); //$NON-NLS-1$

    /**
     * the property section composite
     */
    Composite valueComposite;

    /**
     * the property section "name" label
     */
    private Label mNameLabell;

    /**
     * the property section "name" edit field
     */
    private Text mNameText;

    /**
     * the edit field to show the shared memory buffer
     */
    private Text mSharedMemoryAvailable;

    /**
     * the edit field to show the active trace profile
     */
    private Text mTraceProfile;

    /**
     * the section constituting the cluster overview panel
     */
    private Section mClusterStatusSection;

    /**
     * the number of active coordinators
     */
    private Text mNumberActiveCoordinatorNodes;

    /**
     * the number of active worker nodes
     */
    private Text mNumberActiveWorkerNodes;

    /**
     * the coordinator overall CPU utilization
     */
    private Text mCoordinatorsAvarageCpuUtilization;

    /**
     * the worker overall CPU utilization
     */
    private Text mWorkersAvarageCpuUtilization;

    /**
     * the coordinator IP addresses list
     */
    private Composite mCoordinatorIpList;

    /**
     * the section presenting request statistics
     */
    private Section mRequestsStatusSection;

    /**
     * the number of total request sent to the cluster
     */
    private Text mTotalRequests;

    /**
     * the number of failed requests
     */
    private Text mRequestsFailed;

    /**
     * the number of queued requests
     */
    private Text mRequestsQueued;

    /**
     * the maximum number of requests in queue
     */
    private Text mMaxNumberInQueue;

    /**
     * the average time spent by requests in queue
     */
    private Text mAverageTimeInQueue;

    /**
     * the maximum time spent by requests in queue
     */
    private Text mMaximumTimeInQueue;

    /**
     * The actions offered as buttons at the top of the section.
     */
    private final SelectionListenerAction[] mActionArray = new SelectionListenerAction[] {new StartAcceleratorAction(),
            new StopAcceleratorAction(), new ConfigureTraceAction(), new SaveTraceAction(), new ChangeTokenAction()};

    /**
     * the accelerator action buttons
     */
    private Button[] mButtonArray;

    /**
     * the current accelerator for this section
     */
    private AbstractAccelerator mAccelerator;

    /**
     * Hides (or shows again) all value controls except the name, together with
     * the trace and token buttons.
     * 
     * @param hide true to hide the controls
     */
    private void setVisibleForObjectsIfEnabled(boolean hide) {
        // Every child of the value grid except the name label and name text is toggled. That
        // covers the memory and trace rows, the blank row and both collapsible sections, while the
        // name row stays visible in either case.
        for (Control control : valueComposite.getChildren()) {
            if (control != mNameLabell && control != mNameText) {
                control.setVisible(!hide);
            }
        }
        // Buttons are found by index, so this relies on mButtonArray holding one button per action
        // in the same order as mActionArray. The start and stop buttons are not touched here.
        for (int i = 0; i < mActionArray.length; i++) {
            SelectionListenerAction action = mActionArray[i];
            if (action instanceof ConfigureTraceAction || action instanceof SaveTraceAction
                    || action instanceof ChangeTokenAction) {
                mButtonArray[i].setVisible(!hide);
            }
        }
    }

    /**
     * Sets up the layout and set the (Eclipse-) controls from the
     * AbstractPropertySection class
     * 
     * @param parent parent - the parent composite
     */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

        // The superclass call must come first because getWidgetFactory returns the factory that
        // the superclass takes from the page.
        super.createControls(parent, aTabbedPropertySheetPage);

        TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

        // The outer composite uses a form layout. comp1 holds the button row and valueComposite
        // the values, each placed by the FormData set further down.
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        Composite comp1 = factory.createComposite(composite);
        comp1.setLayout(new RowLayout());

        {
            valueComposite = factory.createComposite(composite);
            // Two columns, label then value; the collapsible sections later span both.
            GridLayout layout = new GridLayout(2, false);
            valueComposite.setLayout(layout);

            int i = 0;
            // Buttons are stored with a running index in action order, so button k belongs to
            // action k, which setVisibleForObjectsIfEnabled depends on.
            mButtonArray = new Button[mActionArray.length];
            for (SelectionListenerAction selAction : mActionArray) {
                // the button array keeps the same order as the action array;
                // the trace and token buttons are preceded by a small spacer
                Object linkedButton = null;
                // A blank 12-pixel label goes before the configure-trace and change-token buttons.
                // This splits the row into three groups: start and stop, configure and save trace,
                // and change token.
                if ((selAction instanceof ConfigureTraceAction) || (selAction instanceof ChangeTokenAction)) {
                    Label label = getWidgetFactory().createLabel(comp1, null);
                    RowData rowData = new RowData();
                    rowData.width = 12;
                    label.setLayoutData(rowData);
                }
                Button button = ActionButtonFactory.createButton(comp1, selAction, factory);
                RowData rowData = new RowData();
                // Each button is at least 61 pixels wide, or its preferred width when that is
                // larger; computeSize(-1, -1) asks for the unconstrained size.
                rowData.width = Math.max(61, button.computeSize(-1, -1).x);
                button.setLayoutData(rowData);
                mButtonArray[i++] = button;
                if (selAction instanceof ConfigureTraceAction) {
                    button.setToolTipText(DSEMessages.DWAGeneralPropertySection_ConfigureTraceToolTip);
                }
                if (selAction instanceof SaveTraceAction) {
                    button.setToolTipText(DSEMessages.DWAGeneralPropertySection_SaveTraceToolTip);
                }

            }

            mNameLabell = factory.createLabel(valueComposite, DSEMessages.PROPERTYPAGES_SHARED_NAME_LABEL);
            // Value fields are read-only Text widgets given the composite's background, so they
            // look like labels while their text can still be selected.
            mNameText = new Text(valueComposite, SWT.READ_ONLY);
            mNameText.setBackground(valueComposite.getBackground());

            factory.createLabel(valueComposite, DSEMessages.DWAGeneralPropertySection_sharedMemAvailable);
            mSharedMemoryAvailable = new Text(valueComposite, SWT.READ_ONLY);
            mSharedMemoryAvailable.setBackground(valueComposite.getBackground());

            factory.createLabel(valueComposite, DSEMessages.DWAGeneralPropertySection_traceProfile);
            mTraceProfile = new Text(valueComposite, SWT.READ_ONLY);
            mTraceProfile.setBackground(valueComposite.getBackground());

            // Two empty labels fill both grid columns, leaving a blank row between the plain
            // values and the collapsible sections.
            factory.createLabel(valueComposite, ""); //$NON-NLS-1$
            factory.createLabel(valueComposite, ""); //$NON-NLS-1$

            mClusterStatusSection = createClusterStatusSection(factory);
            // Section titles use the label font, and the twistie's active color is set to the
            // normal foreground, so it keeps its color when active.
            mClusterStatusSection.setFont(mNameLabell.getFont());
            mClusterStatusSection.setActiveToggleColor(mClusterStatusSection.getForeground());

            mRequestsStatusSection = createRequestStatusSection(factory);
            mRequestsStatusSection.setFont(mNameLabell.getFont());
            mRequestsStatusSection.setActiveToggleColor(mRequestsStatusSection.getForeground());

            // One listener serves both sections: expanding or collapsing changes the preferred
            // height, so the enclosing scrolled area has to be resized.
            IExpansionListener listener = new IExpansionListener() {

                public void expansionStateChanged(ExpansionEvent e) {
                    Composite composite = null;
                    Composite scrolled = valueComposite;
                    // Walks up from valueComposite until a ScrolledComposite is found; composite
                    // ends as the last ancestor below it, which is the scrolled area's content.
                    while (scrolled != null && !(scrolled instanceof ScrolledComposite)) {
                        composite = scrolled;
                        scrolled = scrolled.getParent();
                    }

                    // Nothing happens when there is no ScrolledComposite ancestor or when
                    // valueComposite is itself one. Otherwise the minimum size is reset to the
                    // content's preferred size, so the scroll bars match the new height, and the
                    // content is laid out again.
                    if ((scrolled != null) && (composite != null)) {
                        ((ScrolledComposite) scrolled).setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                        composite.layout();
                    }
                }

                // Only the state after the change matters, so this stays empty.
                public void expansionStateChanging(ExpansionEvent e) {
                }
            };
            mClusterStatusSection.addExpansionListener(listener);
            mRequestsStatusSection.addExpansionListener(listener);

            // place the button row at the top
            FormData data = new FormData();
            // Button row: 5 pixels in from each side and 4 pixels below the top edge.
            data.left = new FormAttachment(0, 5);
            data.right = new FormAttachment(100, -5);
            data.top = new FormAttachment(0, 4);
            comp1.setLayoutData(data);

            // now below those buttons...
            FormData formData = new FormData();
            // Values start right under the button row, indented 10 pixels, and stretch to 4 pixels
            // above the bottom.
            formData.left = new FormAttachment(0, 10);
            formData.right = new FormAttachment(100, -5);
            formData.top = new FormAttachment(comp1, 0, SWT.BOTTOM);
            formData.bottom = new FormAttachment(100, -4);
            valueComposite.setLayoutData(formData);
        }

        // Attaches context help to the outer composite under this help identifier.
        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_accelerator_general_props"); //$NON-NLS-1$
    }

    /**
     * Create the cluster status section
     * 
     * @param factory the TabbedPropertySheetWidgetFactory
     * @return the section
     */
    private Section createClusterStatusSection(TabbedPropertySheetWidgetFactory factory) {
        // Collapsible section with a twistie and an indented client, spanning both columns of the
        // value grid.
        Section section = factory.createSection(valueComposite, Section.TWISTIE | Section.CLIENT_INDENT);
        section.setText(DSEMessages.DWAGeneralPropertySection_sectionClusterStatus);
        section.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));

        Composite mainComposite = factory.createComposite(section);
        // setClient makes this composite the part that is shown or hidden when the section
        // toggles.
        section.setClient(mainComposite);
        {
            RowLayout rowLayout = new RowLayout();
            // Two columns side by side, coordinators on the left and workers on the right, with a
            // 50-pixel gap.
            rowLayout.spacing = 50;
            mainComposite.setLayout(rowLayout);

            Composite leftColumn = factory.createComposite(mainComposite);
            // Three grid columns: each label spans two and its value takes the third. The second
            // row has a 10-pixel spacer in the first column and the address list across the other
            // two, so the addresses sit indented under the coordinator count.
            leftColumn.setLayout(new GridLayout(3, false));
            {
                Label labell = factory.createLabel(leftColumn, DSEMessages.DWAGeneralPropertySection_numActiveCoordinatorNodes,
                        SWT.NONE);
                labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));
                mNumberActiveCoordinatorNodes = new Text(leftColumn, SWT.NONE | SWT.READ_ONLY);
                mNumberActiveCoordinatorNodes.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
                mNumberActiveCoordinatorNodes.setBackground(leftColumn.getBackground());

                Label spacer = factory.createLabel(leftColumn, "", SWT.NONE); //$NON-NLS-1$
                GridData gridData = new GridData(10, -1);
                gridData.verticalSpan = 1;
                spacer.setLayoutData(gridData);

                // Starts empty; refresh disposes and re-creates one Text per coordinator address
                // in this one-column grid.
                mCoordinatorIpList = factory.createComposite(leftColumn);
                mCoordinatorIpList.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false, 2, 1));
                mCoordinatorIpList.setLayout(new GridLayout(1, false));

                labell = factory.createLabel(leftColumn, DSEMessages.DWAGeneralPropertySection_avgCpuUtilCoordinator);
                labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false, 2, 1));
                mCoordinatorsAvarageCpuUtilization = new Text(leftColumn, SWT.NONE | SWT.READ_ONLY);
                mCoordinatorsAvarageCpuUtilization.setBackground(leftColumn.getBackground());
                mCoordinatorsAvarageCpuUtilization.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false, 1, 1));
            }
            Composite rightColumn = factory.createComposite(mainComposite);
            // Two columns, label and value, for the worker count and the worker CPU average.
            rightColumn.setLayout(new GridLayout(2, false));
            {
                Label labell = factory.createLabel(rightColumn, DSEMessages.DWAGeneralPropertySection_numActiveWorkerNodes,
                        SWT.NONE);
                labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
                mNumberActiveWorkerNodes = new Text(rightColumn, SWT.NONE | SWT.READ_ONLY);
                mNumberActiveWorkerNodes.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
                mNumberActiveWorkerNodes.setBackground(rightColumn.getBackground());

                labell = factory.createLabel(rightColumn, DSEMessages.DWAGeneralPropertySection_avgCpuUtilWorker, SWT.NONE);
                labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));

                mWorkersAvarageCpuUtilization = new Text(rightColumn, SWT.NONE | SWT.READ_ONLY);
                mWorkersAvarageCpuUtilization.setBackground(rightColumn.getBackground());
                mWorkersAvarageCpuUtilization.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            }
        }
        return section;
    }

    /**
     * Creates the request status section
     * 
     * @param factory the TabbedPropertySheetWidgetFactory
     * @return the section
     */
    private Section createRequestStatusSection(TabbedPropertySheetWidgetFactory factory) {
        Section section = factory.createSection(valueComposite, Section.TWISTIE | Section.CLIENT_INDENT);
        section.setText(DSEMessages.DWAGeneralPropertySection_sectionRequestStatus);
        section.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));

        Composite mainComposite = factory.createComposite(section);
        section.setClient(mainComposite);
        {
            // Four columns which, together with the two spacers below, produce a stepped
            // indentation.
            mainComposite.setLayout(new GridLayout(4, false));

            Label labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_numRequests, SWT.NONE);
            // The total row uses all four columns: the label spans three and the value takes the
            // fourth.
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 3, 1));
            mTotalRequests = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mTotalRequests.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mTotalRequests.setBackground(mainComposite.getBackground());

            // create an invisible spacer column...
            Label spacer = factory.createLabel(mainComposite, "", SWT.NONE); //$NON-NLS-1$
            // This 20-pixel spacer takes column 1 and spans the next five rows, so every other
            // request statistic is indented under the total.
            GridData gridData = new GridData(20, -1);
            gridData.verticalSpan = 5;
            spacer.setLayoutData(gridData);

            labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_failedRequests, SWT.NONE);
            // Failed and queued rows: label across columns 2 and 3, value in column 4.
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));
            mRequestsFailed = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mRequestsFailed.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mRequestsFailed.setBackground(mainComposite.getBackground());

            labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_requestsQueued, SWT.NONE);
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, 1));
            mRequestsQueued = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mRequestsQueued.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mRequestsQueued.setBackground(mainComposite.getBackground());

            // create an invisible spacer column...
            spacer = factory.createLabel(mainComposite, "", SWT.NONE); //$NON-NLS-1$
            // Column 1 is still held by the first spacer, so this one lands in column 2 and spans
            // the last three rows, indenting the queue statistics one more step.
            gridData = new GridData(20, -1);
            gridData.verticalSpan = 3;
            spacer.setLayoutData(gridData);

            labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_maxNumInQueue, SWT.NONE);
            // Queue rows: label in column 3, value in column 4.
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mMaxNumberInQueue = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mMaxNumberInQueue.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mMaxNumberInQueue.setBackground(mainComposite.getBackground());

            labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_avgTimeInQueue, SWT.NONE);
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mAverageTimeInQueue = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mAverageTimeInQueue.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mAverageTimeInQueue.setBackground(mainComposite.getBackground());

            labell = factory.createLabel(mainComposite, DSEMessages.DWAGeneralPropertySection_maxTimeInQueue, SWT.NONE);
            labell.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mMaximumTimeInQueue = new Text(mainComposite, SWT.NONE | SWT.READ_ONLY);
            mMaximumTimeInQueue.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 1, 1));
            mMaximumTimeInQueue.setBackground(mainComposite.getBackground());
        }
        return section;
    }

    /**
     * @param part the IWorkbenchPart
     * @param selection the ISelection
     */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
        // Lets the superclass record the part and selection before this section reads them.
        super.setInput(part, selection);

        // Set our selected object
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            // Only the first element is used; any further selected elements are ignored here.
            Object element = structuredSelection.getFirstElement();

            // When the element is not an accelerator, mAccelerator keeps its previous value and
            // visibility is left as it was.
            if (element instanceof AbstractAccelerator) {
                mAccelerator = (AbstractAccelerator) element;
                // Registering makes modelChanged run on model events so the page can refresh
                // itself; dispose removes the registration.
                AcceleratorRoot.getInstance().addModelListener(this);

                // most controls are hidden for virtual accelerators
                setVisibleForObjectsIfEnabled(mAccelerator instanceof VirtualAccelerator);
            }

            // Each action recomputes its enablement from the new selection, also when the element
            // is not an accelerator.
            for (SelectionListenerAction acceleratorAction : mActionArray) {
                acceleratorAction.selectionChanged(structuredSelection);
            }
            // Lays out again because the visibility of the value controls may have changed.
            valueComposite.layout();
        }
    }

    /**
     * if we are visible, make sure the displayed information is up-to-date
     * then.
     * 
     */
    @Override
    public void refresh() {
        // Reads the accelerator stored by setInput, so setInput must have run with an accelerator
        // element before this.
        CTraceConfig traceConfig = mAccelerator.getTraceConfig();
        if (traceConfig == null) {
            mTraceProfile.setText("N/P"); //$NON-NLS-1$ // TODO - NLS
        } else {
            // With a trace configuration present, the name of its active trace profile is shown.
            mTraceProfile.setText(traceConfig.getActiveTraceProfile().getName());
        }

        DWAInfoUtility.AccelInfo accelInfo = mAccelerator.getAccelInfo();
        // Missing info is replaced by the DUMMY instance, so the code below can read fields
        // without null checks; those fields then go through the same unknown-value checks as real
        // data.
        if (accelInfo == null) {
            accelInfo = DWAInfoUtility.AccelInfo.DUMMY;
        }

        // Name and status share one field: a name X with status string S is shown as X (S).
        mNameText.setText(mAccelerator.getName() + " (" + mAccelerator.getStatusString() + ")"); //$NON-NLS-1$ //$NON-NLS-2$

        // A negative total means memory data is unknown, so the no-information text is used.
        // Otherwise both available and total go through getGB.
        if (accelInfo.getSharedMemoryTotal() >= 0) {
            mSharedMemoryAvailable.setText(NLS.bind(DSEMessages.DWAGeneralPropertySection_sharedMemLabel, new Object[] {
                    getGB(accelInfo.getSharedMemoryAvailable()), getGB(accelInfo.getSharedMemoryTotal())}));
        } else {
            mSharedMemoryAvailable.setText(DSEMessages.DWAGeneralPropertySection_sharedMemLabel_noInfo);
        }

        // The cluster heading is built only when the total coordinator count is known. The three
        // counts still go through getInt, so a single negative count still shows as a dash inside
        // the heading.
        if (accelInfo.totalCoordNodes >= 0) {
            mClusterStatusSection.setText(NLS.bind(DSEMessages.DWAGeneralPropertySection_clusterStatusSectionHead,
                    new Object[] {getInt(accelInfo.activeCoordNodes), getInt(accelInfo.totalCoordNodes),
                            getInt(accelInfo.activeWorkerNodes)}));
        } else {
            mClusterStatusSection.setText(DSEMessages.DWAGeneralPropertySection_clusterStatusSectionHead_noInfo);
        }

        // Same rule for the request heading, keyed on the total request count.
        if (accelInfo.numRequests >= 0) {
            mRequestsStatusSection.setText(NLS.bind(DSEMessages.DWAGeneralPropertySection_requestsStatusSectionHead,
                    new Object[] {getInt(accelInfo.numRequests), getInt(accelInfo.failingRequests),
                            getInt(accelInfo.queuedRequests)}));
        } else {
            mRequestsStatusSection.setText(DSEMessages.DWAGeneralPropertySection_requestsStatusSectionHead_noInfo);
        }

        // update cluster status details...
        if (accelInfo.activeCoordNodes >= 0) {
            // Shows active against total coordinators, both as getInt strings; a negative active
            // count shows just a dash.
            mNumberActiveCoordinatorNodes.setText(NLS.bind(DSEMessages.DWAGeneralPropertySection_coordinatorNodesValue,
                    new Object[] {getInt(accelInfo.activeCoordNodes), getInt(accelInfo.totalCoordNodes)}));
        } else {
            mNumberActiveCoordinatorNodes.setText("-"); //$NON-NLS-1$
        }
        // No branch is needed here because getInt and getPercentage already return a dash for
        // negative input.
        mNumberActiveWorkerNodes.setText(getInt(accelInfo.activeWorkerNodes));
        mCoordinatorsAvarageCpuUtilization.setText(getPercentage(accelInfo.avgCpuUtilOnCoordNodes));
        mWorkersAvarageCpuUtilization.setText(getPercentage(accelInfo.avgCpuUtilOnWorkerNodes));

        // update coordinator IP address table...
        for (Control oldChild : mCoordinatorIpList.getChildren()) {
            // this should provoke the list cleaning...
            oldChild.dispose();
        }
        // The old address widgets were disposed just above, so each refresh shows only the
        // addresses of the current info; an empty list leaves the area blank.
        for (String ipAddress : accelInfo.coordNodesList) {
            // one read-only text per coordinator address
            Text text = new Text(mCoordinatorIpList, SWT.NONE | SWT.READ_ONLY);
            text.setText(ipAddress);
            text.setBackground(mCoordinatorIpList.getBackground());
            // A default GridData puts each address on its own row of the one-column grid.
            text.setLayoutData(new GridData());
        }

        // update request status details...
        mTotalRequests.setText(getInt(accelInfo.numRequests));
        mRequestsFailed.setText(getInt(accelInfo.failingRequests));
        mRequestsQueued.setText(getInt(accelInfo.queuedRequests));
        mMaxNumberInQueue.setText(getInt(accelInfo.maximumQueuedRequests));
        // Queue times use the milliseconds message; a negative value is put into that message as a
        // dash.
        mAverageTimeInQueue.setText(getMilliseconds(accelInfo.avgQueueWait));
        mMaximumTimeInQueue.setText(getMilliseconds(accelInfo.maxQueueWait));

        // Inform the actions to update their enablement states
        for (SelectionListenerAction action : mActionArray) {
            // Each action gets its own current selection again, so its enablement follows the
            // accelerator's new status without a new selection.
            action.selectionChanged(action.getStructuredSelection());
        }

        // With changed and all both true, every descendant recomputes its size, including the
        // newly created address widgets and the re-titled sections.
        valueComposite.layout(true, true);
    }

    /**
     * Negative counts mean unknown and show as a dash; 0 shows as 0.
     */
    private String getInt(int value) {
        return value < 0 ? "-" : Integer.toString(value); //$NON-NLS-1$
    }

    /**
     * The number, or a dash for negative input, is put into the unit message; for example, 250
     * fills that message with 250.
     */
    private String getMilliseconds(int value) {
        return NLS.bind(DSEMessages.DWAGeneralPropertySection_unitMilliseconds,
                value < 0 ? "-" : Integer.toString(value));
    }

    /**
     * Negative input returns the given placeholder. The quoted percent sign in the pattern is a
     * literal, so the value is not multiplied by 100: 37.5 gives 37.5 % and 40 gives 40 %, since #
     * drops a zero fraction.
     */
    private String getPercentage(double value, String unknownValueOutput) {
        return value < 0 ? unknownValueOutput : _PERCENTAGE_FORMAT.format(value);
    }

    private String getPercentage(double value) {
        return getPercentage(value, "-"); //$NON-NLS-1$
    }

    /**
     * Treats the value as bytes and divides it by 1024 three times: 1610612736 gives 1.5 GB, and
     * 2147483648 gives 2 GB because # drops a zero fraction. Negative input returns the
     * unknown-value message.
     */
    private String getGB(double value) {
        return value < 0 ? DSEMessages.DWAGeneralPropertySection_unknownValueMB : _GIGABYTE_FORMAT.format((value / (1024.0 * 1024.0)) / 1024.0);
    }

    /**
     * @param type the {@link EventType}
     * @param nodes the nodes affected by the event
     * @param parent the common parent of all affected nodes
     */
    @Override
    public void modelChanged(EventType type, IAqtDseNode[] nodes, IAqtDseNode parent) {
        // if a modification event has occurred under current accelerator then
        // refresh the property page
        if (type == EventType.UPDATED) {
            // Only update events are considered, and only when nodes is not null.
            if (nodes != null) {
                // Nodes count only when their reported parent is the same instance as the
                // displayed accelerator's parent.
                if (parent == mAccelerator.getParent()) {
                    for (IAqtDseNode node : nodes) {
                        // The node must be the exact accelerator instance shown; the first match
                        // refreshes and stops the loop.
                        if ((node instanceof AbstractAccelerator) && (node == mAccelerator)) {
                            refresh();
                            return;
                        }
                    }
                    // No matching node under this parent, so there is nothing to refresh.
                    return;
                }
            }
        }

    }

    /**
     * Override dispose() to make sure to remove the accelerator root listener
     * 
     */
    @Override
    public void dispose() {
        // The listener is removed after the superclass dispose; this is needed because setInput
        // registered this section with the shared AcceleratorRoot instance.
        super.dispose();
        AcceleratorRoot.getInstance().removeModelListener(this);
    }
}
