/*
 * Builds an Eclipse preference page whose SWT controls edit trace, node-naming, general tuning,
 * explain-migration and trace-destination settings held in the plugin's JFace preference store.
 * createContents lays out the groups and registers integer and directory validators with one
 * shared ValidationManager, whose listener drives the page's valid flag and error text. It then
 * calls initValues to fill the controls from the store. performOk writes the controls back,
 * mirrors two flags into static DSOEConstants fields, re-initializes the Tracer, saves the plugin
 * preferences, and reconfigures connection-validity checking and migration from PrefConfiguration.
 * The widget fields are only assigned in createContents, so initValues, performOk, performDefaults
 * and their interface wrappers need it to have run first.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DirectoryValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Also serves as a global and project preference page: apply, load, loadDefault, restoreGlobal and
 * saveAsGlobal route those interfaces onto the same store and the same controls.
 */
public class LogTracePage extends org.eclipse.jface.preference.PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage
{

    /**
     * Used as the class argument of the entry and exit trace calls in createContents and
     * performDefaults.
     */
    private static final String CLASS_NAME = LogTracePage.class.getName();

    private Button logButton;

    private Button traceButton;

    private Text traceFileLimit;

    private Button clearTraceButton;

    private Text logFileLimit;

    private Button clearLogButton;

    private Label traceFileLimitLabel;

    private Label logFileLimitLabel;

    private Text rowLimit;

    private Button checkAuthorized;

    /**
     * Filled by performOk from PrefConfiguration.getConnectionChkConfiguration and read right away
     * to switch connection-validity checking on or off.
     */
    private Properties connectProps;

    private Button GTF;

    private Button SMF;

    private Label stmtDelimiterLabel;

    private Text tStmtDelimiter;

    private Button quoteDelimiter;

    private Label decimalScaleLabel;

    private Text tDecimalScale;

    private Button expContButton;

    private Button expPrivButton;

    private Button statusPrompt;

    private Button estimateCost;

    /**
     * Parent of the trace controls, kept because DirectoryFieldEditor.setEnabled needs the
     * composite its widgets were created in.
     */
    private Composite traceComp;

    private Button enableSecAuthID;

    /**
     * Shared by every validated text field on the page; a single listener registered in
     * createTraceGroup turns its validation events into setValid and setErrorMessage calls.
     */
    private ValidationManager vm = new ValidationManager();

    /**
     * Bound to the store key "TRACE_PATH"; it loads its own value in createTraceGroup and is
     * stored again by path.store in performOk.
     */
    private DirectoryFieldEditor path;

    private Button btCon;

    private Label conLbl;

    private Text txtCon;

    private Button customNodeManagement;

    private Button defaultNodeManagement;

    private Text queryNameText;

    private Text resultNameText;

    /**
     * Hidden until checkNodeNames finds a forbidden character in an enabled node-name field.
     */
    private Label illegalCharLabel;

    private Button duplicateNodePrompt;

    private Button priorityButton;

    public LogTracePage()
    {
        // Registers the plugin store as this page's store, so PreferencePage's own store access
        // and the direct lookups in this class use the same store.
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        setPreferenceStore(store);
    }

    protected Control createContents(Composite parent)
    {
        // The entry trace is written only when tracing is turned on; the matching exit trace near
        // the end of the method uses the same guard.
        if (PrefUIUtil.isTraceEnabled())
            PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
                "Begin to create Log/Trace preference page.  And load preference value");

        Composite top = new Composite(parent, SWT.NONE);

        top.setLayout(new GridLayout());
        top.setLayoutData(PrefUIUtil.createGrabBoth());

        Label label = new Label(top, SWT.LEFT);
        label.setText(PrefResource.getText("GENERAL_PREFERENCE_HEADING"));

        // general trace group
        Group gentraceGroup = new Group(top, SWT.NONE);
        gentraceGroup.setText(PrefResource.getText("LOG_TRACE_GROUP_LABEL"));
        GridLayout layout = new GridLayout();
        gentraceGroup.setLayout(layout);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        gentraceGroup.setLayoutData(data);

        // Three columns so each trace row built by createTraceGroup (label, text, button) sits on
        // one line, and the enable checkbox can span all three.
        Composite traceComposite = new Composite(gentraceGroup, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        traceComposite.setLayoutData(data);
        layout = new GridLayout();
        layout.marginWidth = 0;
        layout.numColumns = 3;
        traceComposite.setLayout(layout);

        /* Node management options */
        Group nodeManagementGroup = new Group(top, SWT.NONE);
        nodeManagementGroup.setText(PrefConstants.NODE_MANAGE_GROUP);
        nodeManagementGroup.setLayout(new GridLayout());
        nodeManagementGroup.setLayoutData(PrefUIUtil.createGrabHorizon());

        Label nodeManagementDesc = new Label(nodeManagementGroup, SWT.WRAP);
        nodeManagementDesc.setText(PrefConstants.NODE_MANAGE_GROUP_DESC);

        defaultNodeManagement = new Button(nodeManagementGroup, SWT.RADIO);
        defaultNodeManagement.setText(PrefConstants.NODE_MANAGE_DEFAULT);
        defaultNodeManagement.setToolTipText(PrefConstants.NODE_MANAGE_DEFAULT_TOOLTIP);
        // SWT sends a selection event both to the radio button being turned off and to the one
        // being turned on, so the getSelection check makes only the newly chosen default mode
        // disable the custom name fields and the duplicate prompt.
        defaultNodeManagement.addSelectionListener(new SelectionAdapter()
        {
        	public void widgetSelected(SelectionEvent e)
        	{
        		if (defaultNodeManagement.getSelection())
        		{
        			customNodeManagement.setSelection(false);
        			queryNameText.setEnabled(false);
        			resultNameText.setEnabled(false);
        			duplicateNodePrompt.setEnabled(false);
        		}
        	}
        });

        customNodeManagement = new Button(nodeManagementGroup, SWT.RADIO);
        customNodeManagement.setText(PrefConstants.NODE_MANAGE_CUSTOM);
        customNodeManagement.addSelectionListener(new SelectionAdapter()
        {
        	// Mirror of the default-mode listener: choosing custom mode enables the query name,
        	// result name and duplicate-prompt controls.
        	public void widgetSelected(SelectionEvent e)
        	{
        		if (customNodeManagement.getSelection())
        		{
        			defaultNodeManagement.setSelection(false);
        			queryNameText.setEnabled(true);
        			resultNameText.setEnabled(true);
        			duplicateNodePrompt.setEnabled(true);
        		}
        	}
        });
        
        Group nodeDetailsGroup = new Group(nodeManagementGroup, SWT.NONE);
        // Indent node details group
        layout = new GridLayout();
        // The 10-pixel left margin indents the details under the two radio buttons to show that
        // they belong to custom mode.
        layout.marginLeft = 10;
        nodeDetailsGroup.setLayout(layout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        nodeDetailsGroup.setLayoutData(data);

        Composite nodeDetailsComp = new Composite(nodeDetailsGroup, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 2;
        nodeDetailsComp.setLayout(layout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        nodeDetailsComp.setLayoutData(data);
        
        Label queryNameLabel = new Label(nodeDetailsComp, SWT.NONE);
        queryNameLabel.setText(PrefConstants.NODE_MANAGE_QUERY_NAME);

        queryNameText = new Text(nodeDetailsComp, SWT.BORDER);
        queryNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Each keystroke re-runs checkNodeNames over both name fields, so the warning label
        // reflects the current text of both fields, not only the one just edited.
        queryNameText.addModifyListener(new ModifyListener()
        {
			@Override
			public void modifyText(ModifyEvent e)
			{
				checkNodeNames();
			}
        });

        Label resultNameLabel = new Label(nodeDetailsComp, SWT.NONE);
        resultNameLabel.setText(PrefConstants.NODE_MANAGE_RESULT);

        resultNameText = new Text(nodeDetailsComp, SWT.BORDER);
        resultNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        resultNameText.addModifyListener(new ModifyListener()
        {
			@Override
			public void modifyText(ModifyEvent e)
			{
				checkNodeNames();
			}
        });

        illegalCharLabel = new Label(nodeDetailsComp, SWT.NONE);
        illegalCharLabel.setText(PrefResource.getText("NODE_ILLEGAL_CHAR"));
        // Starts hidden; setText in initValues fires the modify listeners, and checkNodeNames then
        // shows the label only if an enabled field holds a forbidden character.
        illegalCharLabel.setVisible(false);
        
        // Created in the details group instead of the two-column composite, so it sits on its own
        // row below the name fields.
        duplicateNodePrompt = new Button(nodeDetailsGroup, SWT.CHECK);
        duplicateNodePrompt.setText(PrefConstants.NODE_MANAGE_DUPLICATE_PROMPT);

        // Called only now, after the node group exists, but it fills traceComposite inside the
        // earlier general trace group, so the trace controls still appear above the
        // node-management group.
        createTraceGroup(traceComposite);

        /*
         * Group containing all the miscellaneous controls
         */
        Group miscGroup = new Group(top, SWT.NONE);
        miscGroup.setText(PrefResource.getText("LOGTRACE_PAGE_GENERAL_MISC"));
        layout = new GridLayout();
        miscGroup.setLayout(layout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        miscGroup.setLayoutData(data);
        
        Composite generalOptions = new Composite(miscGroup, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        generalOptions.setLayoutData(data);
        layout = new GridLayout();
        generalOptions.setLayout(layout);
                
        // -------------------------------------------------------
        Composite firstGroup = new Composite(generalOptions, SWT.NONE);
        GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
        firstGroup.setLayoutData(data2);
        GridLayout layout2 = new GridLayout();
        layout2.numColumns = 2;
        firstGroup.setLayout(layout2);
        
        stmtDelimiterLabel = new Label(firstGroup, SWT.LEFT);
		stmtDelimiterLabel.setText(PrefConstants.LOGTRACE_PAGE_STMT_DELIMITER);
		data = new GridData();
		stmtDelimiterLabel.setLayoutData(data);

		tStmtDelimiter = new Text(firstGroup, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 20;
		tStmtDelimiter.setLayoutData(data);

		quoteDelimiter = new Button(firstGroup, SWT.CHECK);
		quoteDelimiter.setText(PrefConstants.LOGTRACE_PAGE_STMT_DELIMITER_DOUBLE);
		data = new GridData();
		data.horizontalSpan = 2;
		quoteDelimiter.setLayoutData(data);

		decimalScaleLabel = new Label(firstGroup, SWT.LEFT);
		decimalScaleLabel.setText(PrefConstants.LOGTRACE_PAGE_DECIMAL_SCALE);
		data = new GridData();
		decimalScaleLabel.setLayoutData(data);

		tDecimalScale = new Text(firstGroup, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 20;
		tDecimalScale.setLayoutData(data);

		// The decimal scale must parse as an integer; performOk later converts this text with new
		// Integer, and that throws NumberFormatException on non-numeric text.
		vm.addValidator(tDecimalScale, new IntegerValidator());

		// row limit
		label = new Label(firstGroup, SWT.LEFT);
		label.setText(PrefConstants.LOGTRACE_PAGE_MAX_ROW_NUMBER);
		data = new GridData();
		label.setLayoutData(data);

		rowLimit = new Text(firstGroup, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 50;
		rowLimit.setLayoutData(data);

		// Validated like the decimal scale; performOk stores the trimmed text as a string.
		vm.addValidator(rowLimit, new IntegerValidator());
		rowLimit.setToolTipText(PrefConstants.GENERAL_Maxrownumber_tooltip);

		checkAuthorized = PrefUIUtil.createButton(generalOptions,
				PrefConstants.WORKLOAD_PAGE_CHECK_AUTHORIZED, SWT.CHECK);

		checkAuthorized.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		((GridData) checkAuthorized.getLayoutData()).horizontalSpan = 2;
		
		estimateCost = PrefUIUtil.createButton(generalOptions,
				PrefResource.getText("GENERAL_ESTIMATE_LABEL"), SWT.CHECK);

		estimateCost.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		((GridData) estimateCost.getLayoutData()).horizontalSpan = 2;

		statusPrompt = PrefUIUtil.createButton(generalOptions,
				PrefResource.getText("GENERAL_DBSTATUS_PROMPT_DIALOG_LABEL"), SWT.CHECK);

		((GridData) statusPrompt.getLayoutData()).horizontalSpan = 2;
		statusPrompt.setVisible(true);
		
		enableSecAuthID = PrefUIUtil.createButton(generalOptions,
				PrefResource.getText("GENERAL_ENABLE_SECAUTHID"), SWT.CHECK);
		enableSecAuthID.setToolTipText(PrefResource.getText("GENERAL_ENABLE_SECAUTHID_TOOLTIP"));
		GridData gd = new GridData(SWT.FILL);
		gd.horizontalSpan = 2;
        enableSecAuthID.setLayoutData(gd);
		enableSecAuthID.setVisible(true);

		btCon = createCheckConnValid(
				generalOptions,
				PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN,
				PrefResource.getText("LOGTRACE_PAGE_CHCK_CONNECTION") + " "
						+ PrefResource.getText("GNERAL_DB2_SPECIFIC"));

		// connection interval
		Composite line3 = PrefUIUtil.createIdentedComposite(parent, generalOptions, 2, 2, 8); // 8 indent

		// connection interval label
		conLbl = new Label(line3, SWT.NONE);
		conLbl.setText(PrefResource.getText("LOGTRACE_PAGE_CONNECTION_INTERVAL"));

		// connection interval text
		txtCon = new Text(line3, SWT.BORDER);
		conLbl.setData(PrefConstants.LOGTRACE_PAGE_CHCK_CONNECTION);
		data = new GridData(GridData.BEGINNING);
		data.widthHint = 100;
		txtCon.setLayoutData(data);
		// Interval text is checked as an integer between 0 and 9999; performOk later reads it back
		// through PrefConfiguration and passes it to Integer.parseInt when checking is on.
		vm.addValidator(txtCon, new IntegerValidator(0, 9999));

		// Keeps the interval label and text usable only while connection checking is ticked.
		// Programmatic setSelection fires no selection event, so initValues and performDefaults
		// repeat this enabling by hand.
		btCon.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				conLbl.setEnabled(btCon.getSelection());
				txtCon.setEnabled(btCon.getSelection());
			}
		});
		
		priorityButton = PrefUIUtil.createButton(generalOptions,
				PrefResource.getText("LOGTRACE_PAGE_ENABLE_PRIORITY"), SWT.CHECK);
		GridData gd2 = new GridData(SWT.FILL);
		gd2.horizontalSpan = 2;
        priorityButton.setLayoutData(gd2);
        priorityButton.setVisible(true);
		
        PrefUIPlugin.getDefault().getPreferenceStore();

        Group expGroup = new Group(top, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        expGroup.setLayoutData(data);
        expGroup.setText(PrefConstants.LOGTRACE_MIGRATION_LABEL);
        layout = new GridLayout();
        expGroup.setLayout(layout);
        
        expContButton = PrefUIUtil.createButton(expGroup, PrefConstants.LOGTRACE_EXPLAIN_CONTENT_LABEL, SWT.CHECK);
        expContButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        expContButton.setToolTipText(PrefResource.getText("LOG_TRACE_PRESERVE_CONTENTS_TOOLTIP"));

        expPrivButton = PrefUIUtil.createButton(expGroup, PrefConstants.LOGTRACE_EXPLAIN_PRIVILEGE_LABEL, SWT.CHECK);
        expPrivButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        expPrivButton.setToolTipText(PrefResource.getText("LOG_TRACE_PRESERVE_PRIVILEGE_TOOLTIP"));

        Group traceDestGroup = new Group(top, SWT.NONE);
        traceDestGroup.setText(PrefConstants.ENABLE_CACHE_TRACE_OPTION_GROUP_TITLE);
        layout = new GridLayout();
        traceDestGroup.setLayout(layout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        traceDestGroup.setLayoutData(data);
        // GTF and SMF are radio buttons in the same group, so a click keeps at most one selected,
        // but each is stored and restored under its own boolean key.
        GTF = PrefUIUtil.createButton(traceDestGroup, PrefConstants.ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON, SWT.RADIO);
        GTF.setToolTipText(PrefConstants.ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON_TOOLTIP);
        GTF.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        SMF = PrefUIUtil.createButton(traceDestGroup, PrefConstants.ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON, SWT.RADIO);
        SMF.setToolTipText(PrefConstants.ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON_TOOLTIP);
        SMF.setLayoutData(new GridData(GridData.FILL));
        Group logGroup = new Group(top, SWT.NONE);
		logGroup.setText(PrefConstants.LOGTRACE_PAGE_LOGTRACE_GROUP);
		logGroup.setLayout(new GridLayout());
		logGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
		Composite composite1 = new Composite(logGroup, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		composite1.setLayout(layout1);
		createLogGroup(composite1);
		// The log group is built and then hidden; it is still created because initValues,
		// performDefaults and updateLogStatus read and set logButton, logFileLimit and
		// clearLogButton directly.
		logGroup.setVisible(false);

        // Runs only after every control above exists, because it sets all of them and calls
        // updateStatus.
        initValues();
        Dialog.applyDialogFont(top);
        // Attaches the page's help context to the parent so the workbench help key opens the
        // matching topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_qt");

        if (PrefUIUtil.isTraceEnabled())
            PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents",
                "Succeeded to create Log/Trace preference page,  and load preference value");

        return top;
    }

    private void createLogGroup(Composite composite)
    {
        // The log enable checkbox drives updateLogStatus, which greys out the limit field and
        // clear button when it is unticked.
        logButton = PrefUIUtil.createButton(composite, PrefConstants.LOGTRACE_PAGE_ENABLE_LOG, SWT.CHECK);
        logButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateLogStatus();
            }
        });
        GridData data = (GridData) logButton.getLayoutData();
        // Spans three columns so the checkbox takes a row of its own.
        data.horizontalSpan = 3;
        logButton.setToolTipText(PrefConstants.GENERAL_Enablelog_tooltip);

        // log file size
        logFileLimitLabel = new Label(composite, SWT.LEFT);
        logFileLimitLabel.setText(PrefConstants.LOGTRACE_PAGE_LOG_FILE_LIMIT);
        logFileLimitLabel.setVisible(false);

        logFileLimit = new Text(composite, SWT.SINGLE | SWT.BORDER);
        // The log limit is validated as an integer, though initValues and performDefaults always
        // put "4" in it rather than a store value.
        vm.addValidator(logFileLimit, new IntegerValidator());
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.widthHint = 100;
        logFileLimit.setLayoutData(data);
        logFileLimit.setToolTipText(PrefConstants.GENERAL_Logfilelimit_tooltip);

        clearLogButton = PrefUIUtil.createButton(composite, PrefConstants.LOGTRACE_PAGE_CLEAR_LOG);
        clearLogButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                clearLog();
            }
        });
        clearLogButton.setToolTipText(PrefConstants.GENERAL_Clearlog_tooltip);

    }

    /**
     * Parses the log limit, trace limit, row limit and decimal scale in that order, and before
     * each parse sets value to that field's text, so a NumberFormatException leaves value naming
     * the first field that failed. For example, with "4", "abc", "100" and "6" the parse of "abc"
     * throws while value holds "abc".
     */
    private void checkStatus()
    {
        String logText = logFileLimit.getText().trim();
        String traceText = traceFileLimit.getText().trim();
        String rowText = rowLimit.getText().trim();
        String decText = tDecimalScale.getText().trim();
        String value = "";
        try
        {
        	value = logText;
            int number1 = Integer.parseInt(logText);
            value = traceText;
            int number2 = Integer.parseInt(traceText);
            value = rowText;
            int number3 = Integer.parseInt(rowText);
            value = decText;
            int number4 = Integer.parseInt(decText);

            // All four must be strictly positive; 0 or a negative number counts as invalid, the
            // same as non-numeric text.
            if (number1 > 0 && number2 > 0 && number3 > 0 && number4 > 0)
            {
                this.setErrorMessage(null);
                setValid(true);
            }
            else
            {
            	// Picks the first non-positive field in the same order as the parses: for "4",
            	// "0", "100" and "6", number1 is positive and number2 is 0, so value becomes the
            	// trace limit text "0".
            	if(number1 <= 0)
            		value = logText;
            	else if(number2 <= 0 )
            		value = traceText;
            	else if (number3 <= 0)
            		value = rowText;
            	else
            		value = decText;
                showErrorMessage(value);
            }
        }
        catch (NumberFormatException e)
        {
            showErrorMessage(value);
        }
    }

	/**
	 * Only enabled fields are checked, so in default node mode, where initValues disables both
	 * names, the warning label stays hidden whatever the text holds. The result only toggles the
	 * label; it does not call setValid.
	 */
	private void checkNodeNames()
	{
		boolean invalidName = false;

		// The null checks allow the method to run even when a field or the label has not yet been
		// created.
		if (queryNameText != null && queryNameText.isEnabled())
		{
			if (!isNodeNameValid(queryNameText.getText()))
				invalidName = true;
		}

		if (resultNameText != null && resultNameText.isEnabled())
		{
			if (!isNodeNameValid(resultNameText.getText()))
				invalidName = true;
		}

		if (invalidName)
		{
			if (illegalCharLabel != null)
				illegalCharLabel.setVisible(true);
		}
		else if (illegalCharLabel != null)
			illegalCharLabel.setVisible(false);
	}

    /**
     * Marks the page invalid and clears any message text, so the OK button is disabled without an
     * explanation being shown.
     */
    private void showErrorMessage(String value)
    {
        this.setErrorMessage(null);
        setValid(false);
    }

    private void clearLog()
    {
        /**
         * Clearing the log is not supported here.
         */
    }

    private void createTraceGroup(Composite composite)
    {

        // Remembered for updateTraceStatus, which must pass this same parent to path.setEnabled.
        traceComp = composite;
        traceButton = PrefUIUtil.createButton(composite, PrefConstants.LOGTRACE_PAGE_ENABLE_TRACE, SWT.CHECK);
        traceButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateTraceStatus();
            }
        });
        GridData data = (GridData) traceButton.getLayoutData();
        // Spans three columns so the checkbox takes a full row above the path, size and clear
        // rows.
        data.horizontalSpan = 3;
        traceButton.setToolTipText(PrefConstants.GENERAL_Enabletrace_tooltip);

        path = new DirectoryFieldEditor("TRACE_PATH", PrefConstants.LOGTRACE_TRACE_LOCATION_LABEL, composite);
		path.getTextControl(composite).setToolTipText(PrefConstants.LOGTRACE_TRACE_LOCATION_LABEL);

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		path.setPreferenceStore(store);
		// Loads the trace directory as soon as the editor is built, so the path shows the stored
		// value before initValues runs.
		path.load();
		vm.addValidator(path.getTextControl(composite), new DirectoryValidator());
		// Every validator on vm reports through this one listener: a valid event clears the
		// message, an invalid one shows the manager's getVMRange text, and both update the page's
		// valid flag.
		vm.addValidationListner(new ValidationListner()
		{
			public void validateOccured(ValidationEvent vd)
			{
				setValid(vd.valid);
				if (vd.valid)
					setErrorMessage(null);
				else
					setErrorMessage(vm.getVMRange());
			}
		});

        // trace file size
        traceFileLimitLabel = new Label(composite, SWT.LEFT);
        traceFileLimitLabel.setText(PrefConstants.LOGTRACE_PAGE_TRACE_FILE_SIZE);

        traceFileLimit = new Text(composite, SWT.SINGLE | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        traceFileLimit.setLayoutData(data);

        // The trace size limit is checked as an integer here; performOk stores it as trimmed text
        // under "TRACE_FILE_LIMIT".
        vm.addValidator(traceFileLimit, new IntegerValidator());
        traceFileLimit.setToolTipText(PrefConstants.GENERAL_Tracefilelimit_tooltip);

        clearTraceButton = PrefUIUtil.createButton(composite, PrefConstants.LOGTRACE_PAGE_CLEAR_TRACE);
        clearTraceButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                clearTrace();
            }
        });
        clearTraceButton.setToolTipText(PrefConstants.GENERAL_Cleartrace_tooltip);
        clearTraceButton.setLayoutData(new GridData(GridData.FILL));
    }

    /**
     * Clears the trace output, then records the Tracer's current main trace file name under
     * "TRACE_CURRENT_FILE" and saves the plugin preferences, so the stored name matches the file
     * now in use. Only after that is the information box shown, parented on the first shell of the
     * current display.
     */
    private void clearTrace()
    {
        org.eclipse.swt.widgets.MessageBox messageBox;

        com.ibm.datatools.dsoe.common.trace.Tracer.clear();
        PrefUIPlugin.getDefault().getPreferenceStore().setValue("TRACE_CURRENT_FILE",
            com.ibm.datatools.dsoe.common.trace.Tracer.getMainTraceFilename());
        PrefUIPlugin.getDefault().savePluginPreferences();
        messageBox = new org.eclipse.swt.widgets.MessageBox(org.eclipse.swt.widgets.Display.getCurrent().getShells()[0],
            org.eclipse.swt.SWT.ICON_INFORMATION | org.eclipse.swt.SWT.OK);
        messageBox.setText("Query Tuner Preferences");
        messageBox.setMessage(PrefConstants.DIALOG_TRACE_CLEAR);
        messageBox.open();
    }

    /**
     * Refreshes the enabled state of both the log and the trace controls from their checkboxes;
     * call it after changing either checkbox from code, because setSelection fires no listener.
     */
    private void updateStatus()
    {
        updateLogStatus();
        updateTraceStatus();
    }

    private void updateTraceStatus()
    {
        boolean b = traceButton.getSelection();
        traceFileLimitLabel.setEnabled(b);
        traceFileLimit.setEnabled(b);
        clearTraceButton.setEnabled(b);
        // DirectoryFieldEditor enables its label, text and browse button through its parent, hence
        // the saved traceComp.
        path.setEnabled(b, traceComp);
    }

    private void updateLogStatus()
    {
        boolean b = logButton.getSelection();
        logFileLimitLabel.setEnabled(b);
        logFileLimit.setEnabled(b);
        clearLogButton.setEnabled(b);
    }

    /**
     * Required by IWorkbenchPreferencePage; the controls are filled in createContents through
     * initValues instead.
     */
    public void init(IWorkbench workbench)
    {}

    /**
     * Copies stored values into controls that already exist. Setting text here fires the modify
     * listeners, so the node-name check runs during this method.
     */
    private void initValues()
    {
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        // Log settings are fixed to enabled with a limit of "4" instead of being read from the
        // store.
        logButton.setSelection(true);
        logFileLimit.setText("4");
        traceButton.setSelection(store.getBoolean("TRACE_ENABLED"));
        traceFileLimit.setText(store.getString("TRACE_FILE_LIMIT"));
        rowLimit.setText(store.getString("MAXIMUM_ROW_NUMBER"));

        // Placed right after the trace checkbox is set, so the trace size field, clear button and
        // path enable state follow the stored TRACE_ENABLED value.
        updateStatus();

        btCon.setSelection(store.getBoolean(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN));
        txtCon.setText(store.getString(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE));
        // Repeats what the btCon listener does, since setSelection above does not fire it.
        txtCon.setEnabled(btCon.getSelection());
        conLbl.setEnabled(btCon.getSelection());

        enableSecAuthID.setSelection(store.getBoolean(PrefConstants.PKEY_GENERAL_ENABLE_SWTICH_SQLID));
        checkAuthorized.setSelection(store.getBoolean("TUNE_WORKLOAD_CHECK_AUTHORIZED"));
        priorityButton.setSelection(store.getBoolean("ENABLE_PRIORITY_FOR_TUNING_RESULT"));

        expContButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
        expPrivButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));
        statusPrompt.setSelection(store.getBoolean("DBSTATUS_PROMPT_DIALOG"));
        estimateCost.setSelection(store.getBoolean("ESTIMATE_COST_INFORMATION"));

        // init logtrace
        tStmtDelimiter.setTextLimit(2);
        tStmtDelimiter.setText(store.getString("STATEMENT_DELIMITER"));
        quoteDelimiter.setSelection(store
				.getBoolean("SWITCH_DOUBLESINGE_QUOTE"));
		// getInt returns 0 when the key has no value, which would show "0" here.
		tDecimalScale.setText(new Integer(store
				.getInt("6"))
				.toString());
		queryNameText.setText(store.getString("GENERAL_QUERY_NAME"));
		resultNameText.setText(store.getString("GENERAL_RESULT_NAME"));
		duplicateNodePrompt.setSelection(store.getBoolean("GENERAL_SHOW_DUPLICATE_PROMPT"));
		// The two radio buttons come from one boolean: false selects default mode and true selects
		// custom mode, so exactly one is selected.
		defaultNodeManagement.setSelection(!store.getBoolean("GENERAL_CUSTOM_NODE_MANAGEMENT"));
		customNodeManagement.setSelection(store.getBoolean("GENERAL_CUSTOM_NODE_MANAGEMENT"));

		// Only the default case changes enablement; in custom mode the name fields and prompt keep
		// the enabled state they were created with.
		if (defaultNodeManagement.getSelection())
		{
			queryNameText.setEnabled(false);
			resultNameText.setEnabled(false);
			duplicateNodePrompt.setEnabled(false);
		}

		GTF.setSelection(store.getBoolean("GTF"));
		SMF.setSelection(store.getBoolean("SMF"));

    }

    /**
     * Writes every control to the store, then applies side effects in a fixed order: static
     * DSOEConstants flags, path.store, Tracer.init, saving the plugin preferences, connection
     * checking, and migration setup. An exception thrown part-way leaves the later steps undone.
     */
    public boolean performOk()
    {
    	IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// trace
		boolean enableTrace = traceButton.getSelection();

		store.setValue("TRACE_ENABLED", enableTrace);
		store.setValue("TRACE_FILE_LIMIT", traceFileLimit.getText().trim());

		store.setValue(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN, btCon.getSelection());
		store.setValue(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE, txtCon.getText());

		store.setValue(PrefConstants.PKEY_GENERAL_ENABLE_SWTICH_SQLID, enableSecAuthID.getSelection());
		// Besides persisting it, the secondary-auth-ID switch is copied into a static field so
		// code reading DSOEConstants sees the change without rereading the store.
		DSOEConstants.ENABLE_SWTICH_SQLID = enableSecAuthID.getSelection();
		
		store.setValue("MAXIMUM_ROW_NUMBER", rowLimit.getText().trim());

		store.setValue("TUNE_WORKLOAD_CHECK_AUTHORIZED", checkAuthorized.getSelection());

		store.setValue("ENABLE_PRIORITY_FOR_TUNING_RESULT", priorityButton.getSelection());
		
		// logtrace
		store.setValue("6", new Integer(tDecimalScale.getText().trim()).intValue());
		store.setValue("STATEMENT_DELIMITER", tStmtDelimiter.getText());
		store.setValue("SWITCH_DOUBLESINGE_QUOTE", quoteDelimiter.getSelection());
		// Same pattern as the auth-ID switch: the quote option is persisted and also pushed into a
		// static field.
		DSOEConstants.SWITCH_DOUBLE_SINGE_QUOTE = quoteDelimiter.getSelection();
		
		store.setValue("TRACE_PATH", path.getStringValue());

		store.setValue("LOGTRACE_EXPLAIN_CONTENT", expContButton.getSelection());
		store.setValue("LOGTRACE_EXPLAIN_PRIVILEGE", expPrivButton.getSelection());
		
		store.setValue("DBSTATUS_PROMPT_DIALOG", statusPrompt.getSelection());
		store.setValue("ESTIMATE_COST_INFORMATION", estimateCost.getSelection());
		
		store.setValue("GENERAL_QUERY_NAME", queryNameText.getText());
		store.setValue("GENERAL_RESULT_NAME", resultNameText.getText());
		store.setValue("GENERAL_SHOW_DUPLICATE_PROMPT", duplicateNodePrompt.getSelection());
		store.setValue("GENERAL_CUSTOM_NODE_MANAGEMENT", customNodeManagement.getSelection());
		store.setValue("GTF", GTF.getSelection());
		store.setValue("SMF", SMF.getSelection());

		// store properties to file
		
		path.store();
		// The Tracer is re-initialized from PrefConfiguration only after the values above are in
		// the store, and the resulting main trace file name is then written back under
		// "TRACE_CURRENT_FILE".
		Tracer.init(PrefConfiguration.getLogTraceConfiguration());
		PrefUIPlugin.getDefault().getPreferenceStore().setValue("TRACE_CURRENT_FILE", Tracer.getMainTraceFilename());
		PrefUIPlugin.getDefault().savePluginPreferences();
		
		connectProps = PrefConfiguration.getConnectionChkConfiguration();

		if (connectProps != null)
		{
			// The button setting is matched against the string "true". For example, a button value
			// of "true" and an interval of "30" call enableCheckConnectionValidity(30); any other
			// button value disables checking.
			if (connectProps.getProperty(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN).equals("true"))
			{
				ConnectionFactory
						.enableCheckConnectionValidity(Integer.parseInt(connectProps
								.getProperty(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE)));
			}
			else
			{
				ConnectionFactory.disableCheckConnectionValidity();
			}
		}

		DSOECommon.initMigration(PrefConfiguration.getMigrationConfiguration());

        // PreferencePage.performOk returns true, so the page reports success once the steps above
        // finish without throwing.
        return super.performOk();
    }

    /**
     * Resets the controls to the store's default values without writing the store, so nothing is
     * persisted until performOk runs. It mirrors initValues except that the log settings stay
     * hard-coded.
     */
    protected void performDefaults()
    {
        if (PrefUIUtil.isTraceEnabled())
            PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore Log/Trace preference with default value");

        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        logButton.setSelection(true);
        logFileLimit.setText("4");
        traceButton.setSelection(store.getDefaultBoolean("TRACE_ENABLED"));
        traceFileLimit.setText(store.getDefaultString("TRACE_FILE_LIMIT"));
        rowLimit.setText(store.getDefaultString("MAXIMUM_ROW_NUMBER"));

        btCon.setSelection(store.getDefaultBoolean(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN));
        txtCon.setText(store.getDefaultString(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE));
        // Enablement is set by hand because setSelection does not fire the btCon listener.
        txtCon.setEnabled(btCon.getSelection());
        conLbl.setEnabled(btCon.getSelection());
        checkAuthorized.setSelection(store.getDefaultBoolean("TUNE_WORKLOAD_CHECK_AUTHORIZED"));
        priorityButton.setSelection(store.getDefaultBoolean("ENABLE_PRIORITY_FOR_TUNING_RESULT"));
        expContButton.setSelection(store.getDefaultBoolean("LOGTRACE_EXPLAIN_CONTENT"));
        expPrivButton.setSelection(store.getDefaultBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));
        statusPrompt.setSelection(store.getDefaultBoolean("DBSTATUS_PROMPT_DIALOG"));
        estimateCost.setSelection(store.getDefaultBoolean("ESTIMATE_COST_INFORMATION"));
        enableSecAuthID.setSelection(store.getDefaultBoolean(PrefConstants.PKEY_GENERAL_ENABLE_SWTICH_SQLID));

        tStmtDelimiter.setText(store.getDefaultString("STATEMENT_DELIMITER"));
        quoteDelimiter.setSelection(store
			.getDefaultBoolean("SWITCH_DOUBLESINGE_QUOTE"));
        tDecimalScale.setText(new Integer(store
				.getDefaultInt("6")).toString());
        
        queryNameText.setText(store.getDefaultString("GENERAL_QUERY_NAME"));
		resultNameText.setText(store.getDefaultString("GENERAL_RESULT_NAME"));
		duplicateNodePrompt.setSelection(store.getDefaultBoolean("GENERAL_SHOW_DUPLICATE_PROMPT"));
		defaultNodeManagement.setSelection(!store.getDefaultBoolean("GENERAL_CUSTOM_NODE_MANAGEMENT"));
		customNodeManagement.setSelection(store.getDefaultBoolean("GENERAL_CUSTOM_NODE_MANAGEMENT"));
		
		// As in initValues, only default mode disables the node fields; if the defaults select
		// custom mode, the fields keep their current enabled state.
		if (defaultNodeManagement.getSelection())
		{
			queryNameText.setEnabled(false);
			resultNameText.setEnabled(false);
			duplicateNodePrompt.setEnabled(false);
		}

		GTF.setSelection(store.getDefaultBoolean("GTF"));
		SMF.setSelection(store.getDefaultBoolean("SMF"));

        // The path editor resets from its own store default, separate from the store lookups
        // above.
        path.loadDefault();
        // Called last so the trace and log controls match the checkbox values just restored.
        updateStatus();
        if (PrefUIUtil.isTraceEnabled())
            PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults",
                "Restore Log/Trace preference with default value successfully");

        super.performDefaults();
    }

    // ----- begin: for Personal Options
    public boolean apply()
    {
        // Lets the personal-options caller save the page through the same code path as the
        // dialog's OK button.
        return performOk();
    }

    public void load()
    {
        // Delegates to init with the running workbench; init has an empty body here.
        init(PlatformUI.getWorkbench());
    }

    public void loadDefault()
    {
        // Restores defaults into the controls only; a later apply is needed to write them to the
        // store.
        performDefaults();
    }

    // ------end: for Personal Options

    // ------begin:implements IPreferenceGlobalPage

    public Properties restoreGlobal()
    {
        // Snapshots nine stored settings into a Properties object. Booleans and the integer go in
        // as Boolean and Integer objects rather than strings, so callers should read them with get
        // instead of getProperty.
        Properties props = new Properties();
        IPreferenceStore store = com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin.getDefault().getPreferenceStore();

        props.put("TRACE_ENABLED", store.getBoolean("TRACE_ENABLED"));
        props.put("TRACE_FILE_LIMIT", store.getString("TRACE_FILE_LIMIT"));
        props.put("MAXIMUM_ROW_NUMBER", store.getString("MAXIMUM_ROW_NUMBER"));
        props.put("TUNE_WORKLOAD_CHECK_AUTHORIZED", store.getBoolean("TUNE_WORKLOAD_CHECK_AUTHORIZED"));
        props.put("6", store.getInt("6"));
        props.put("STATEMENT_DELIMITER", store.getString("STATEMENT_DELIMITER"));
        props.put("SWITCH_DOUBLESINGE_QUOTE", store.getBoolean("SWITCH_DOUBLESINGE_QUOTE"));
        props.put("LOGTRACE_EXPLAIN_CONTENT", store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
        props.put("LOGTRACE_EXPLAIN_PRIVILEGE", store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));
        return props;
    }

    public boolean saveAsGlobal(Properties props)
    {
        // Null or empty input returns false and writes nothing.
        if (props == null || props.size() <= 0) return false;
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        // Only keys passing validateKey are written, so the explain-content, explain-privilege and
        // double-single-quote entries produced by restoreGlobal are skipped. Each value is turned
        // into text with String.valueOf, so Boolean.TRUE is stored as "true".
        Iterator keys = props.keySet().iterator();
        String key = null;
        while (keys.hasNext())
        {
            key = (String) keys.next();
            if (validateKey(key))
            {
                store.setValue(key, String.valueOf(props.get(key)));
            }
        }
        // Saves the plugin preferences even if no key was accepted, and then reports success.
        PrefUIPlugin.getDefault().savePluginPreferences();

        return true;
    }

    /**
     * Whitelist of the six keys saveAsGlobal may write; any other key, including an unknown one,
     * is rejected.
     */
    private boolean validateKey(String key)
    {
        boolean isFound = false;
        if (key.equals("TRACE_ENABLED")
				|| key.equals("TRACE_FILE_LIMIT")
				|| key.equals("MAXIMUM_ROW_NUMBER")
				|| key.equals("TUNE_WORKLOAD_CHECK_AUTHORIZED")
				|| key.equals("6")
				|| key.equals("STATEMENT_DELIMITER"))
            isFound = true;
        return isFound;
    }

    // ------end: implements IPreferenceGlobalPage

	/**
	 * @param newText
	 * @return true if the specified node name is valid (i.e. does not contain
	 *         any illegal characters) and false otherwise
	 */
	private boolean isNodeNameValid(String newText)
	{
		// A null name is treated as empty text, which contains no forbidden character and so
		// counts as valid.
		if (newText == null)
			newText = "";

		// Nine forbidden characters; the first match ends the scan, so "reports/q1" returns false
		// at '/', while "q1.result" passes.
		char[] chars = { '\\', '/', ':', '*', '?', '"', '<', '>', '|' };

		for (int i = 0; i < chars.length; i++)
		{
			if (newText.indexOf(chars[i]) != -1)
				return false;
		}

		return true;
	}

    /**
     * Builds a full-width checkbox and tags it through setData with the given preference key id.
     */
    private Button createCheckConnValid(Composite general, String id, String text)
    {
        Button button = new Button(general, SWT.CHECK);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        button.setLayoutData(data);
        button.setText(text);
        button.setData(id);
        return button;
    }

	public Button createButton(Composite parent, String label, int style)
	{
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL);
		// Width is the measured button width plus 10 pixels, so the label is not clipped; for
		// example, a measured width of 80 gives a hint of 90 before the indicator room below is
		// added.
		data
			.widthHint = PrefUIUtil.getButtonWidthHint(button) + 10;
		// check boxes and radio buttons also need room for the indicator
		if ((style & (SWT.CHECK | SWT.RADIO)) != 0)
			data.widthHint += PrefUIUtil.getCheckWidth();
		button.setLayoutData(data);
		return button;
	}
}
