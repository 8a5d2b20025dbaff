/*
 * Builds the first page of a refine-workload wizard for DB2 LUW. The page offers an editable
 * workload name, a read-only owner and a free-text description. It also offers a choice between
 * reusing a saved statement filter view and starting a new one. createControl lays out the
 * widgets, fills them through initValue and validates once. After that, the name field's modify
 * listener and the filter radios, list and remove buttons drive checkWhole, checkFilterView and
 * updateBtnStatus, which set the page's error message and completeness, while changeView and
 * loadView push the chosen View into the owning RefineWLWizard4DB2LUW.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 *Step 1 on refine workload wizard
 */
public class WLInfoPage4DB2LUW extends WizardPage {
    public static final String WL_INFO_PAGE_NAME = "wlInfoPage";

    /**
     * Help context suffix; createControl and performHelp prepend the plug-in id and a dot to form
     * the full context id.
     */
    public static final String HELP_ID = "subset_db2luw_crtfilter";
    
    /**
     * class name used for logging and tracing
     */
    private static final String CLASS_NAME = WLInfoPage4DB2LUW.class.getName();
    /**
     * current workload name
     */
    private Text workloadNameText;
    /**
     * current workload owner ID
     */
    private Text ownerText;
    /**
     * current workload description
     */
    private Text commentText;
    
    /**
     * Copy of the description text, kept current by the modify listener on commentText and
     * returned by getWorkloadDescription; empty until the user types.
     */
    private String newWorkloadDesc = "";
    /**
     * list to display existing filters
     */
    private List existingfilter;

    /**
     * buttons used to choose whether to use existing filter or create new filter
     */
    private Button newFilterButton, existingFilterButton, removeBtn, removeAllBtn;

    /**
     * default view
     */
    private static final String DEFAULT_VIEW = "DEFAULT_VIEW";

    /**
     * filter name that user chooses to reuse
     */
    public String reuseFilter;

    /**
     * flag to see whether using existing filter
     */
    public boolean useExistingFilter = true;

    /**
     * Supplies the owner SQLID shown in ownerText and the connection info used to transform a
     * reused filter view.
     */
    private WorkloadSubsystem subsystem = null;

    /**
     * Names already taken; the constructor replaces this initial empty list with the caller's
     * list, which drives the duplicate-name check and the choice of default name.
     */
    private java.util.List<String> existingWorkloadNames = new ArrayList<String>();

    /**
     * Trimmed name from the latest checkWorkloadName run or the default set in initValue; it is
     * stored even when it fails validation, so page completeness tells whether it is usable.
     */
    private String newWorkloadName;

    /**
     * Only stores its arguments; no widgets exist until createControl runs.
     */
    public WLInfoPage4DB2LUW(WorkloadSubsystem subsystem, java.util.List<String> existingWorkloadNames) {
        super(WL_INFO_PAGE_NAME, OSCUIMessages.REFINE_WIZARD_STEP1_TITLE, ImageEntry
                .createImageDescriptor("connect_page.gif"));

        this.setDescription(OSCUIMessages.REFINE_WIZARD_STEP1_DESCRIPTION);
        this.subsystem = subsystem;
        this.existingWorkloadNames = existingWorkloadNames;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        ScrolledComposite scrolledComposite = null;
        Composite settingComposite = null;

        // The scrolled composite becomes the page control; settingComposite is its content and
        // holds every other widget.
        scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
        scrolledComposite.setLayout(new GridLayout());
        settingComposite = new Composite(scrolledComposite, SWT.NONE);
        scrolledComposite.setContent(settingComposite);

        GridData data = new GridData(GridData.FILL_BOTH);
        settingComposite.setLayoutData(data);

        GridLayout layout = new GridLayout();
        settingComposite.setLayout(layout);

        // Two-column grid pairing each label with its field for the name and owner rows.
        Composite composite = new Composite(settingComposite, SWT.NONE);

        layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.numColumns = 2;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.LEFT);
        label.setText(OSCUIMessages.REFINE_WIZARD_WORKLOAD_NAME);
        workloadNameText = new Text(composite, SWT.BORDER);
        workloadNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalAlignment = SWT.FILL;
        workloadNameText.setLayoutData(data);
        workloadNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                checkWhole();
            }
        });

        label = new Label(composite, SWT.LEFT);
        label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_OWNER);
        ownerText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        ownerText.setLayoutData(data);

        // Empty label used as spacing between the name and owner block and the description label.
        label = new Label(settingComposite, SWT.LEFT);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.verticalSpan = 2;
        data.verticalAlignment = SWT.FILL;
        label.setLayoutData(data);
        label = new Label(settingComposite, SWT.LEFT);
        label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        label.setLayoutData(data);
        commentText = new Text(settingComposite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        commentText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);
        // The description is capped at 99 characters while typing.
        commentText.setTextLimit(99);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.heightHint = 80;
        data.widthHint = 450;
        commentText.setLayoutData(data);
        commentText.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent event) {
				// Mirrors the text on every edit so getWorkloadDescription always returns the
				// latest value.
				newWorkloadDesc = commentText.getText();	
			}
        	
        });

        Group filterGroup = new Group(settingComposite, SWT.NONE);
        filterGroup.setText(OSCUIMessages.REFINE_WIZARD_FILTER_SECTION_TITLE);
        filterGroup.setLayout(new GridLayout());
        GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
        gdata.verticalIndent = 15;
        gdata.horizontalSpan = 2;
        gdata.widthHint = 450;
        filterGroup.setLayoutData(gdata);

        existingFilterButton = new Button(filterGroup, SWT.RADIO);
        existingFilterButton.setSelection(false);
        existingFilterButton
                .setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_USE_EXISTING_FILTER);
        // Enables the list and loads the selected filter, if any; with no selection changeView
        // loads nothing and checkFilterView reports that no filter is chosen.
        existingFilterButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                existingfilter.setEnabled(true);
                changeView();
                checkFilterView();
            }
        });

        Composite comp = new Composite(filterGroup, SWT.NONE);
        gdata = new GridData(GridData.FILL_HORIZONTAL);
        comp.setLayoutData(gdata);
        // Three columns: the list spans two and the remove buttons take the third, placing them
        // beside the list.
        comp.setLayout(new GridLayout(3, false));

        existingfilter = new List(comp, SWT.SINGLE | SWT.READ_ONLY | SWT.V_SCROLL | SWT.BORDER);
        existingfilter
                .setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TOOLTIP_CLICK_TO_SELECT_EXISTING_FILTER);
        GridData gdata1 = new GridData();
        gdata1.widthHint = 300;
        gdata1.heightHint = 150;
        gdata1.horizontalSpan = 2;
        existingfilter.setLayoutData(gdata1);
        // Choosing an entry refreshes the remove buttons, loads that view into the wizard and
        // marks the page complete if the name also passes.
        existingfilter.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateBtnStatus();
                changeView();
                checkFilterView();
            }
        });

        Composite btnComp = new Composite(comp, SWT.NONE);
        gdata1 = new GridData();
        gdata1.horizontalSpan = 1;
        btnComp.setLayoutData(gdata1);
        btnComp.setLayout(new GridLayout(1, true));

        btnComp.setVisible(true);

        removeBtn = new Button(btnComp, SWT.NONE);
        removeBtn.setEnabled(false);

        removeBtn.setText(OSCUIMessages.WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVE_FILTER);
        removeBtn.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // Nothing is removed while the list is disabled, which is the case whenever the
                // new-filter radio is chosen.
                if (!existingfilter.getEnabled()) {
                    return;
                }

                // Each selected view is deleted from the ViewManager store before its list entry
                // is removed, keeping the list and the stored views in step.
                String[] selectedFilters = existingfilter.getSelection();
                for (int i = 0; i < selectedFilters.length; i++) {
                    ViewManager.deleteView(ViewType.LUWWORKLOADSTMT,
                            selectedFilters[i]);
                }
                existingfilter.remove(existingfilter.getSelectionIndices());
                // Selects the first remaining entry so changeView loads it; if the list is now
                // empty nothing is selected and checkFilterView shows the invalid-filter error.
                existingfilter.setSelection(0);

                updateBtnStatus();
                changeView();
                checkFilterView();
            }

        });
        removeAllBtn = new Button(btnComp, SWT.NONE);
        removeAllBtn.setText(OSCUIMessages.WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVEALL_FILTER);
        removeAllBtn.setEnabled(false);
        removeAllBtn.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (!existingfilter.getEnabled()) {
                    return;
                }
                // Deletes every listed view from the store, then empties the list item by item.
                String[] allFilters = existingfilter.getItems();
                for (int i = 0; i < allFilters.length; i++) {
                    ViewManager.deleteView(ViewType.LUWWORKLOADSTMT, allFilters[i]);
                }
                for (String item : existingfilter.getItems()) {
                    existingfilter.remove(item);
                }
                // The list is empty here, so selecting index 0 selects nothing; updateBtnStatus
                // then disables both remove buttons, and checkFilterView reports the missing
                // filter while the wizard keeps its current view.
                existingfilter.setSelection(0);

                updateBtnStatus();

                checkFilterView();

            }

        });

        newFilterButton = new Button(filterGroup, SWT.RADIO);
        newFilterButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_CREATE_NEW_FILTER);
        // The new-filter radio starts selected; SWT radios sharing filterGroup are mutually
        // exclusive, so choosing one clears the other.
        newFilterButton.setSelection(true);
        newFilterButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Disables the list and remove buttons, then gives the wizard a new view unless it
                // already holds a newly created one.
                updateBtnStatus();
                changeView();
                checkFilterView();
            }

        });

        // Content size is computed before setMinSize so scroll bars appear once the page is
        // smaller than its widgets, while the expand flags stretch the content when there is room.
        settingComposite.setSize(settingComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        settingComposite.layout();

        scrolledComposite.setMinSize(settingComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolledComposite.setExpandVertical(true);
        scrolledComposite.setExpandHorizontal(true);

        setControl(scrolledComposite);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(scrolledComposite, "com.ibm.datatools.dsoe.ui" + "." + HELP_ID);
        // initValue sets the name text, which fires the modify listener and so checkWhole; the
        // call afterwards validates again once every default is in place.
        initValue();
        checkWhole();
    }
    
    
    public void performHelp() {
        PlatformUI.getWorkbench().getHelpSystem()
                .displayHelp("com.ibm.datatools.dsoe.ui" + "." + HELP_ID);
    }

    public String getWorkloadName() {
        return this.newWorkloadName;
    }
    
    
    public String getWorkloadDescription() {
    	return newWorkloadDesc;
    }

    /**
     * Loads a view only when the choice is complete: the existing-filter radio with a selected
     * entry, or the new-filter radio. For example, the existing-filter radio with an empty list
     * leaves the wizard's view unchanged.
     */
    private void changeView() {

        if (existingFilterButton.getSelection() && existingfilter.getSelection().length > 0
                || newFilterButton.getSelection()) {
            loadView();
        }

    }

    /**
     * Requires the page to belong to a RefineWLWizard4DB2LUW, otherwise the cast fails.
     */
    private void loadView() {
        RefineWLWizard4DB2LUW wizard = (RefineWLWizard4DB2LUW) getWizard();
        if (existingFilterButton.getSelection()) {
            // changeView reaches this branch only with a selection, and the list is single-select,
            // so the first entry is the chosen filter.
            String name = existingfilter.getSelection()[0];

            View view = ViewManager.loadView(ViewType.LUWWORKLOADSTMT, name);

            // The stored view is flagged as not new, and the wizard receives its transformed form
            // for the subsystem's connection.
            view.newCreated = false;
            wizard.setView(view.getTransformedView(subsystem.getConnectionInfo()));
        } else {

            // Expects the wizard to hold a view already. A view flagged as new is kept; once an
            // existing filter has been loaded its flag is false, so choosing a new filter again
            // creates a fresh view.
            if (!wizard.getView().newCreated) {
                View view = ViewManager.createView(ViewType.LUWWORKLOADSTMT, 9);
                view.newCreated = true;
                wizard.setView(view);
            }

        }
    }

    /**
     * Filter checks run only when the name passed, so checkFilterView never clears a name error.
     */
    public void checkWhole() {
        checkWorkloadName();
        if (this.getErrorMessage() == null) {
            checkFilterView();
        }
    }

    /**
     * Checks the workload name.
     */
    private void checkWorkloadName() {
        // Stores the trimmed name before validating it. The first failing rule sets the error:
        // empty, over 128 characters, invalid characters according to GUIUtil, then duplicate of
        // an existing name.
        String name = workloadNameText.getText().trim();
        newWorkloadName = name;
        if ("".equals(name)) {
            setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_REQUIREDNAME);
            setPageComplete(false);

        } else if (name.length() > 128) {
            setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_LONGNAME);
            setPageComplete(false);
        } else if (GUIUtil.checkInvalidateCharacter(name)) {
            setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
            setPageComplete(false);
        } else if (existingWorkloadNames.contains(name)) {
            OSCMessage message = new OSCMessage("99010301",
                    new String[] { name });

            // If the message resource cannot be read, the error text stays empty but the page is
            // still marked incomplete.
            String msg = "";
            try {
                msg = ResourceReader.getResource(message);
            } catch (ResourceReaderException ex) {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkWorkloadName",
                            "Failed to load message for 99010301");
            }
            setErrorMessage(msg);
            setPageComplete(false);
        } else {
            setErrorMessage(null);
            setPageComplete(true);
        }
    }

    /**
     * Records the filter choice in useExistingFilter and reuseFilter, which is null for a new
     * filter. The success branches clear the error and then rerun checkWorkloadName so a bad name
     * still wins: an empty name with a selected filter ends with the required-name error.
     */
    private void checkFilterView() {
        if (newFilterButton.getSelection()) {
            useExistingFilter = false;
            reuseFilter = null;
            setErrorMessage(null);
            setPageComplete(true);
            checkWorkloadName();
        } else if (existingFilterButton.getSelection()) {
            useExistingFilter = true;
            if (existingfilter.getSelection().length > 0) {
                reuseFilter = existingfilter.getSelection()[0];
                setErrorMessage(null);
                setPageComplete(true);
                checkWorkloadName();
            } else {
                // The name is not rechecked here, so with no filter selected this error shows even
                // when the name is also invalid.
                setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDFILTER);
                setPageComplete(false);
            }

        }
    }

    /**
     * For a new filter the list and both remove buttons are disabled; otherwise Remove needs a
     * selection and Remove All needs at least one entry.
     */
    private void updateBtnStatus() {
        if (newFilterButton.getSelection()) {
            existingfilter.setEnabled(false);
            removeBtn.setEnabled(false);
            removeAllBtn.setEnabled(false);
        } else {
            existingfilter.setEnabled(true);
            String[] selection = existingfilter.getSelection();
            String[] allFilters;
            if (selection.length < 1) {
                removeBtn.setEnabled(false);
            } else {
                removeBtn.setEnabled(true);
            }

            allFilters = existingfilter.getItems();
            if (allFilters.length > 0) {
                removeAllBtn.setEnabled(true);
            } else {
                removeAllBtn.setEnabled(false);
            }
        }
    }

    /**
     * Sets the defaults: the owner from the subsystem's SQLID, the next free workload name, and
     * new-filter mode with the list disabled.
     */
    private void initValue() {
        ownerText.setText(subsystem.getSQLID());
        String defaultName = GUIUtil.getNextWorkloadName(existingWorkloadNames);
        workloadNameText.setText(defaultName);
        this.newWorkloadName = defaultName;

        existingFilterButton.setSelection(false);
        existingfilter.setEnabled(false);
        newFilterButton.setSelection(true);

        // The list is filled only when saved views exist; a null or empty result leaves it empty,
        // so choosing an existing filter then shows the invalid-filter error.
        String[] filterNames = ViewManager.listViewNames(ViewType.LUWWORKLOADSTMT);
        java.util.List<String> arrayList = new ArrayList<String>();

        if (filterNames == null || filterNames.length == 0) {
        } else {
            for (String item : filterNames) {
                arrayList.add(item);
            }
        }
        if (arrayList.size() > 0) {
            String[] views = new String[arrayList.size()];
            arrayList.toArray(views);
            existingfilter.setItems(views);
        }
    }
}
