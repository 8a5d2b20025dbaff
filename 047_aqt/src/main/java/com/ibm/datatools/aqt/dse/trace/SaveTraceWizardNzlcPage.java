/*
 * Builds a wizard page for choosing what an NZLog Collector trace should contain. It turns the
 * choices into trace-content entries in the wizard's model. The page has two radio pairs: a time
 * range (a number of days, or a from/to interval) and a content filter (one symptom, or a set of
 * component checkboxes, some with a spec text). Every widget change, checkbox click and date
 * change runs validatePage, which checks all four parts and sets page completion. performFinish
 * must run after a successful validation, because it reads the day count stored by validateDays.
 * Each chosen option becomes a separate CGetTraceDataContent tagged NZLOGCOLLECTOR.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.ui.jface.HidableWizardPage;
import com.ibm.datatools.aqt.ui.widgets.DateTimeComposite;
import com.ibm.datatools.aqt.ui.widgets.DecoratedText;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.IObservable;
import com.ibm.datatools.aqt.utilities.IObserver;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The wizard page showing the content option for the "NZLog Collector" trace type
 * 
 */
public class SaveTraceWizardNzlcPage extends HidableWizardPage {

    /**
     * The kinds of content option for the "NZLog Collector" trace type
     * 
     */
    public static enum ContentType {
        /**
         * The page groups elements by hand through its two arrays, not by reading this type.
         * COMPONENT_TYPE matches the elements that need a spec text, and COMPONENT_ONLY matches
         * those with a checkbox only.
         */
        SYMPTOM_TYPE, COMPONENT_TYPE, COMPONENT_ONLY
    }

    /**
     * Enum that holds all the details about a content option element for the "NZLog Collector" trace type
     * 
     */
    public static enum ContentElement {
        /**
         * SYMPTOM has no component name, because its text goes into the symptom field rather than
         * a component. Each regex must match the whole field text, since the page checks it with
         * String.matches.
         */
        SYMPTOM(null, ContentType.SYMPTOM_TYPE, DSEMessages.SaveTraceWizardNzlcPage_Symptom_label, "\\w+", //$NON-NLS-1$
                DSEMessages.SaveTraceWizardNzlcPage_Symptom_error, DSEMessages.SaveTraceWizardNzlcPage_Symptom_tooltip),
        SPA("spa", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_Spa_label, "\\w[\\w ]*", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_Spa_error, DSEMessages.SaveTraceWizardNzlcPage_Spa_tooltip),
        SPU("spu", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_Spu_label, "\\w[\\w\\. ]*", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_Spu_error, DSEMessages.SaveTraceWizardNzlcPage_Spu_tooltip),
        DISK("disk", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_Disk_label, "\\w[\\w\\. ]*", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_disk_error, DSEMessages.SaveTraceWizardNzlcPage_disk_tooltip),
        HOST("host", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_host_label, "\\w[\\w\\. ]*", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_host_error, DSEMessages.SaveTraceWizardNzlcPage_host_tooltip),
        SASPHY("sasphy", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_sas_label, "\\w[\\w ]*", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_sas_error, DSEMessages.SaveTraceWizardNzlcPage_sas_tooltip),
        PLAN("plan", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_plan_label, "\\w[\\w\\- ]+", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_plan_error, DSEMessages.SaveTraceWizardNzlcPage_plan_tooltip),
        DATABASE("database", ContentType.COMPONENT_TYPE, DSEMessages.SaveTraceWizardNzlcPage_database_label, "\\w[\\w ]+", //$NON-NLS-1$ //$NON-NLS-2$
                DSEMessages.SaveTraceWizardNzlcPage_database_error, DSEMessages.SaveTraceWizardNzlcPage_database_tooltip),
        /**
         * These two entries have no regex or error message because they get no spec text field, so
         * validation never reads those values.
         */
        NETWORK("network", ContentType.COMPONENT_ONLY, DSEMessages.SaveTraceWizardNzlcPage_network_label, null, //$NON-NLS-1$
                null, DSEMessages.SaveTraceWizardNzlcPage_network_tooltip),
        CLUSTER("cluster", ContentType.COMPONENT_ONLY, DSEMessages.SaveTraceWizardNzlcPage_cluster_label, null, //$NON-NLS-1$
                null, DSEMessages.SaveTraceWizardNzlcPage_cluster_tooltip);

        /**
         * The fields are listed in a different order from the constructor parameters, which take
         * the component first and the type second.
         */
        private ContentType type;
        private String component;
        private String label;
        private String regex;
        private String errorMsg;
        private String tooltip;

        ContentElement(String component, ContentType type, String label, String regex, String errorMsg,
                String tooltip) {
            this.component = component;
            this.type = type;
            this.label = label;
            this.regex = regex;
            this.errorMsg = errorMsg;
            this.tooltip = tooltip;
        }

        public String getComponent() {
            return component;
        }

        public ContentType getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getRegex() {
            return regex;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getTooltip() {
            return tooltip;
        }
    }

    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" + "5697-DA7\n" + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n"
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with IBM Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    private Button mDaysRadio;
    private DecoratedText mDaysText;
    /**
     * Holds the day count parsed by the last validateDays call while the days radio was selected,
     * and performFinish sends it unchanged. It also keeps an out-of-range value such as 0 that
     * failed the range check.
     */
    private int daysInt;
    private Button mIntervalRadio;
    private DateTimeComposite mEventsToDateTimeComposite;
    private Label mEventsToLabel;
    private DateTimeComposite mEventsFromDateTimeComposite;
    /**
     * The order of this array fixes the index used in componentWithSpecCheckboxes and
     * mComponentsWithSpecText, so these three arrays must stay parallel.
     */
    private ContentElement[] componentsWithSpec = { ContentElement.SPA, ContentElement.SPU, ContentElement.DISK,
            ContentElement.HOST, ContentElement.SASPHY, ContentElement.PLAN, ContentElement.DATABASE };
    private ContentElement[] componentsWithoutSpec = { ContentElement.NETWORK, ContentElement.CLUSTER };
    private Button mSymptomsRadio;
    private Button mComponentsRadio;
    private DecoratedText mSymptomsText;
    private Text mSymptom;
    /**
     * Both checkbox arrays take their size from the element arrays at field initialisation, before
     * createControl fills them.
     */
    private Button[] componentWithSpecCheckboxes = new Button[componentsWithSpec.length];
    private Button[] componentWithoutSpecCheckboxes = new Button[componentsWithoutSpec.length];
    private DecoratedText[] mComponentsWithSpecText = new DecoratedText[componentsWithSpec.length];
    /**
     * Shared by every radio button and checkbox, so any selection change checks the whole page
     * again; default selection is ignored.
     */
    private SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            validatePage();
        }
    };
    private ModifyListener modifyListener = new ModifyListener() {
        @Override
        public void modifyText(ModifyEvent e) {
            validatePage();
        }
    };
    /**
     * May be null; createContentGroup then treats no collector option as supported and skips the
     * database prefill.
     */
    private Accelerator mAccelerator;

    /**
     * Basic constructor. It sets default value for title, description, and image associated with the page
     */
    public SaveTraceWizardNzlcPage(Accelerator accelerator) {
        // The title and image are passed to the parent constructor; the page name "Nzlc" is the
        // first argument.
        super("Nzlc", DSEMessages.SaveTraceWizardNzlcPage_title, ImageProvider.getImageDescriptor("wizard/SaveTrace")); //$NON-NLS-1$
        setMessage(DSEMessages.SaveTraceWizardNzlcPage_Instruction);
        // The page starts hidden and incomplete; it only becomes complete once validatePage
        // succeeds after a user change.
        setHidden(true);
        setPageComplete(false);
        mAccelerator = accelerator;
    }

    @Override
    public void createControl(Composite parent) {
        // The scrolled composite wraps the whole form so it stays usable when the wizard dialog is
        // smaller than the form.
        ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

        Composite mainComposite = new Composite(scrolledComposite, SWT.NONE);
        mainComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        GridLayout layout = new GridLayout();

        mainComposite.setLayout(layout);

        // /////////////////////////////////////////////////// TIME INTERVAL GROUP
        // the group for the duration of the data to collect
        createTimeIntervalGroup(mainComposite);

        // /////////////////////////////////////////////////// CONTENT GROUP
        createContentGroup(mainComposite);

        // contextual help
        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_save_trace"); //$NON-NLS-1$

        scrolledComposite.setContent(mainComposite);
        // Setting the minimum to the form's natural size makes scrollbars appear below that size,
        // while the two expand flags stretch the form to fill any larger area.
        scrolledComposite.setMinSize(mainComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, mainComposite.computeSize(
                SWT.DEFAULT, SWT.DEFAULT).y);
        scrolledComposite.setExpandHorizontal(true);
        scrolledComposite.setExpandVertical(true);

        setControl(scrolledComposite);

    }

    /**
     * Create and populate the time interval group in the given composite
     * 
     * @param mainComposite
     *            the nzlc page's main composite
     */
    private void createTimeIntervalGroup(Composite mainComposite) {
        // The four columns let one row hold the interval radio, the from date, the "to" label and
        // the to date; the days text spans three columns to match.
        Group timeIntervalGroup = new Group(mainComposite, SWT.NULL);
        timeIntervalGroup.setLayout(new GridLayout(4, false));
        timeIntervalGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        timeIntervalGroup.setText(DSEMessages.SaveTraceWizardNzlcPage_TimeGroup);

        // the radio button to define the number of days
        mDaysRadio = new Button(timeIntervalGroup, SWT.RADIO);

        GridData daysRadioData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        mDaysRadio.setLayoutData(daysRadioData);
        mDaysRadio.setText(DSEMessages.SaveTraceWizardNzlcPage_Dayslabel);
        // SWT radio buttons that share a parent are mutually exclusive, so selecting days here
        // also deselects the interval radio in the same group.
        mDaysRadio.setSelection(true);

        // The days field starts at "2", which agrees with the default from date two days before
        // now.
        mDaysText = new DecoratedText(timeIntervalGroup, SWT.RIGHT | SWT.BORDER);
        GridData daysTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        daysTextData.widthHint = 40;
        mDaysText.setLayoutData(daysTextData);

        ((Text) mDaysText.getControl()).setText("2"); //$NON-NLS-1$

        mDaysRadio.addSelectionListener(selectionListener);
        ((Text) mDaysText.getControl()).addModifyListener(modifyListener);

        // the radio button to set the time interval
        mIntervalRadio = new Button(timeIntervalGroup, SWT.RADIO);
        GridData intervalRadioData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        mIntervalRadio.setLayoutData(intervalRadioData);
        mIntervalRadio.setText(DSEMessages.SaveTraceWizardNzlcPage_FromLabel);

        // the dates
        mEventsFromDateTimeComposite = new DateTimeComposite(timeIntervalGroup);
        // Defaults give a 2-day interval ending now, which passes validateInterval if the user
        // switches to it.
        GregorianCalendar today = new GregorianCalendar();
        GregorianCalendar minus2Days = new GregorianCalendar();
        minus2Days.add(GregorianCalendar.DAY_OF_MONTH, -2);
        mEventsFromDateTimeComposite.setCalendar(minus2Days);
        GridData from = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        from.horizontalIndent = 8;
        mEventsFromDateTimeComposite.setLayoutData(from);

        // the "to date label"
        mEventsToLabel = new Label(timeIntervalGroup, SWT.NULL);

        GridData toLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        toLabel.horizontalIndent = 40;
        mEventsToLabel.setLayoutData(toLabel);

        mEventsToLabel.setText(DSEMessages.SaveTraceWizardNzlcPage_ToLabel);

        // The "to date"
        mEventsToDateTimeComposite = new DateTimeComposite(timeIntervalGroup);
        mEventsToDateTimeComposite.setCalendar(today);
        GridData to = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        to.horizontalIndent = 10;
        mEventsToDateTimeComposite.setLayoutData(to);

        // Date composites report changes through observers rather than SWT listeners, so each one
        // re-runs validation the same way.
        mEventsFromDateTimeComposite.addObserver(new IObserver() {
            @Override
            public void update(IObservable o, Object arg) {
                validatePage();
            }
        });
        mEventsToDateTimeComposite.addObserver(new IObserver() {
            @Override
            public void update(IObservable o, Object arg) {
                validatePage();
            }
        });
    }

    /**
     * Create and populate the content group in the given composite
     * 
     * @param mainComposite
     *            the nzlc page's main composite
     */
    private void createContentGroup(Composite mainComposite) {
        Group contentGroup = new Group(mainComposite, SWT.NULL);
        // Two columns let each spec component show its checkbox next to its text field; components
        // without a spec span both columns.
        contentGroup.setLayout(new GridLayout(2, false));
        GridData childData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        childData.verticalIndent = 20;
        contentGroup.setLayoutData(childData);
        contentGroup.setText(DSEMessages.SaveTraceWizardNzlcPage_ContentLabel);

        // ///////// the radio button to define the symptoms
        mSymptomsRadio = new Button(contentGroup, SWT.RADIO);
        GridData symptomsRadioData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        symptomsRadioData.verticalIndent = 10;
        mSymptomsRadio.setLayoutData(symptomsRadioData);
        mSymptomsRadio.setText(DSEMessages.SaveTraceWizardNzlcPage_BySymptomLabel);
        mSymptomsRadio.setSelection(false);
        Label symptomsLabel = new Label(contentGroup, SWT.NULL);
        symptomsLabel.setText(ContentElement.SYMPTOM.getLabel());
        symptomsLabel.setToolTipText(ContentElement.SYMPTOM.getTooltip());

        GridData symptomsLabelData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        symptomsLabelData.horizontalIndent = 40;
        symptomsLabel.setLayoutData(symptomsLabelData);

        mSymptomsText = new DecoratedText(contentGroup, SWT.BORDER);
        GridData name = new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1);
        mSymptomsText.setLayoutData(name);

        // listeners
        mSymptomsRadio.addSelectionListener(selectionListener);

        ((Text) mSymptomsText.getControl()).addModifyListener(modifyListener);
        ((Text) mSymptomsText.getControl()).setToolTipText(ContentElement.SYMPTOM.getTooltip());

        // ///////// the radio button to define the components, first line
        mComponentsRadio = new Button(contentGroup, SWT.RADIO);
        GridData componentsRadioData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        componentsRadioData.verticalIndent = 20;
        mComponentsRadio.setLayoutData(componentsRadioData);
        mComponentsRadio.setText(DSEMessages.SaveTraceWizardNzlcPage_ByComponentLabel);
        // Content defaults to filtering by component, and with no checkbox ticked, validation of
        // this part passes at once.
        mComponentsRadio.setSelection(true);
        // listener
        mComponentsRadio.addSelectionListener(selectionListener);

        // With no accelerator the list stays empty, so every component checkbox is disabled and
        // every spec text is read-only.
        List<ContentElement> supportedColl = new ArrayList<ContentElement>();

        if (mAccelerator != null) {
            supportedColl = Arrays.asList(mAccelerator.getSupportedNZLogCollectorOptions());
        }
        // create lines to set extra criteria
        for (int i = 0; i < componentsWithSpec.length; i++) {
            componentWithSpecCheckboxes[i] = new Button(contentGroup, SWT.CHECK);
            componentWithSpecCheckboxes[i].setText(componentsWithSpec[i].getLabel());
            componentWithSpecCheckboxes[i].setToolTipText(componentsWithSpec[i].getTooltip());
            GridData compData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            compData.horizontalIndent = 40;
            componentWithSpecCheckboxes[i].setLayoutData(compData);
            componentWithSpecCheckboxes[i].addSelectionListener(selectionListener);
            // A checkbox that is disabled cannot be ticked by the user, so validation and
            // performFinish in effect only see supported components.
            componentWithSpecCheckboxes[i].setEnabled(supportedColl.contains(componentsWithSpec[i]));

            mComponentsWithSpecText[i] = new DecoratedText(contentGroup, SWT.BORDER);
            GridData compTextData = new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1);
            mComponentsWithSpecText[i].setLayoutData(compTextData);
            ((Text) mComponentsWithSpecText[i].getControl()).addModifyListener(modifyListener);
            ((Text) mComponentsWithSpecText[i].getControl()).setToolTipText(componentsWithSpec[i].getTooltip());
            ((Text) mComponentsWithSpecText[i].getControl()).setEditable(supportedColl.contains(componentsWithSpec[i]));

            // System DSN case
            if (componentsWithSpec[i] == ContentElement.DATABASE && mAccelerator != null) {
                // The database spec is filled in from the connection profile and made read-only.
                // It uses the profile's databaseName property if set, or else the profile name;
                // for a profile named DB2A with no database name, the text becomes
                // "DWA_LOCATION_DB2A", which matches the DATABASE regex.
                String profileName = mAccelerator.getParent().getProfile().getName();
                String dbName = (String) mAccelerator.getParent().getProfile().getBaseProperties().get(
                        "org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

                ((Text) mComponentsWithSpecText[i].getControl()).setEditable(false);
                ((Text) mComponentsWithSpecText[i].getControl())
                        .setText("DWA_LOCATION_" + (dbName == null ? profileName : dbName)); //$NON-NLS-1$
            }
        }

        // create a lines to set criteria with no extra component
        for (int i = 0; i < componentsWithoutSpec.length; i++) {
            componentWithoutSpecCheckboxes[i] = new Button(contentGroup, SWT.CHECK);
            componentWithoutSpecCheckboxes[i].setText(componentsWithoutSpec[i].getLabel());
            componentWithoutSpecCheckboxes[i].setToolTipText(componentsWithoutSpec[i].getTooltip());
            // Spanning two columns keeps each checkbox on its own row, since these components have
            // no text field beside them.
            GridData compData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
            compData.horizontalIndent = 40;
            componentWithoutSpecCheckboxes[i].setLayoutData(compData);
            componentWithoutSpecCheckboxes[i].addSelectionListener(selectionListener);
            componentWithoutSpecCheckboxes[i].setEnabled(supportedColl.contains(componentsWithoutSpec[i]));
        }
    }

    /**
     * validate the number of days entered
     * 
     * @return true if the text is an integer between 1 and 365
     */
    protected boolean validateDays() {
        // The decoration is cleared first, so a stale error mark goes away even when the days
        // radio is not selected.
        mDaysText.refreshDeco(null);
        // if the radio button is not selected, means the days are not used => ok
        if (!mDaysRadio.getSelection()) {
            return true;
        }

        // The text is trimmed before parsing, so " 30 " is read as 30.
        String daysString = ((Text) mDaysText.getControl()).getText().trim();
        if (daysString != null) {
            try {
                // Non-numeric text and out-of-range numbers both end in the same catch block, so
                // the user sees one error message for either; "400" parses but is thrown out as
                // over 365.
                daysInt = Integer.parseInt(daysString);
                if (daysInt > 365 || daysInt < 1) {
                    throw new NumberFormatException();
                }
                return true;
            } catch (NumberFormatException e) {
                setErrorMessage(DSEMessages.SaveTraceWizardNzlcPage_ErrorDays);
                mDaysText.refreshDeco(DSEMessages.SaveTraceWizardNzlcPage_ErrorDays);
                return false;
            }
        }
        return false;
    }

    /**
     * Validate the time interval
     * 
     * @return <code>true</code> if the time interval is valid
     */
    private boolean validateInterval() {

        // if the radio button is not selected, interval is not used
        if (!mIntervalRadio.getSelection()) {
            return true;
        }

        // if the "to" date is not greater than the "from" date, not ok
        if (mEventsToDateTimeComposite.getCalendar().compareTo(mEventsFromDateTimeComposite.getCalendar()) <= 0) {
            // The to date must be strictly after the from date; equal instants are rejected too.
            setErrorMessage(DSEMessages.SaveTraceWizardNzlcPage_ErrorInterval);
            return false;
        }
        // if the duration is more 365 days, not ok
        if ((mEventsToDateTimeComposite.getCalendar().getTimeInMillis() - mEventsFromDateTimeComposite.getCalendar()
                .getTimeInMillis())
                / (24 * 60 * 60 * 1000L) > 365) {
            // The span is counted in whole days by integer division, so 365 days and 23 hours
            // counts as 365 and passes, while 366 days fails with the same message used for the
            // days field.
            setErrorMessage(DSEMessages.SaveTraceWizardNzlcPage_ErrorDays);
            return false;
        }
        return true;
    }

    protected void validatePage() {
        // The message is cleared first, and each failing validator then sets its own; because
        // every validator runs, the last one to fail sets the message shown, with days checked
        // last.
        setErrorMessage(null);
        try {
            // Each validator is called on its own line rather than in one && chain, so all of them
            // run and each one clears or sets its field decoration every time.
            boolean validSpecs = validateComponentSpec();
            boolean validSymp = validateSymptom();
            boolean validPeriod = validateInterval();
            boolean validDays = validateDays();
            boolean isPageComplete = validDays && validPeriod && validSymp && validSpecs;
            setPageComplete(isPageComplete);
        } catch (Exception e) {
            // Any unexpected exception during validation leaves the page incomplete and shows that
            // exception's localized message.
            setPageComplete(false);
            setErrorMessage(e.getLocalizedMessage());
        }
    }

    /**
     * Validate the component specification
     * 
     * @return <code>true</code> is the specification for each component is valid
     */
    private boolean validateComponentSpec() {

        // All spec decorations are cleared before the early return, so switching to the symptom
        // radio removes marks left from earlier checks.
        for (int i = 0; i < componentsWithSpec.length; i++) {
            mComponentsWithSpecText[i].refreshDeco(null);
        }

        // if the components radio is not selected
        if (!mComponentsRadio.getSelection()) {
            return true;
        }

        // test the text of each selected component
        for (int i = 0; i < componentsWithSpec.length; i++) {
            // The check stops at the first ticked component whose text fails its regex. For SPU,
            // "spu1.2" passes and ".x" fails because the first character must be a word character.
            // PLAN and DATABASE need at least two characters, so "a" fails.
            if (componentWithSpecCheckboxes[i].getSelection()
                    && (!((Text) mComponentsWithSpecText[i].getControl()).getText().matches(componentsWithSpec[i]
                            .getRegex()))) {
                setErrorMessage(componentsWithSpec[i].getErrorMsg());
                mComponentsWithSpecText[i].refreshDeco(componentsWithSpec[i].getErrorMsg());
                return false;
            }
        }

        return true;
    }

    /**
     * Validate the symptoms
     * 
     * @return <code>true</code> if the symptoms are valid
     */
    private boolean validateSymptom() {
        mSymptomsText.refreshDeco(null);
        // if the symptom radio button is not selected, symptom text is not used
        if (!mSymptomsRadio.getSelection()) {
            return true;
        }

        // Stores the symptom text control in a field; only the value read here is used in this
        // method.
        mSymptom = (Text) mSymptomsText.getControl();
        // only word characters are allowed
        if (mSymptom.getText().matches(ContentElement.SYMPTOM.getRegex())) {
            // The "\\w+" pattern must match the whole text, so an empty field, spaces or
            // punctuation all fail.
            return true;
        }
        // invalid symptom
        else {
            setErrorMessage(ContentElement.SYMPTOM.getErrorMsg());
            mSymptomsText.refreshDeco(ContentElement.SYMPTOM.getErrorMsg());
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#getWizard()
     */
    @Override
    public SaveTraceWizard getWizard() {
        // The cast assumes this page was added to a SaveTraceWizard; in any other wizard it would
        // throw ClassCastException.
        return (SaveTraceWizard) super.getWizard();
    }

    /**
     * Finish by using the information of this page to affect the data model
     */
    public void performFinish() {

        // Each selected option below gets its own content object, so the model may receive several
        // NZLOGCOLLECTOR entries from one finish.
        IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

        SaveTraceModel model = getWizard().getModel();
        // create the days
        if (mDaysRadio.getSelection()) {
            // add the days directly
            CGetTraceDataContent traceContent = factory.createCGetTraceDataContent();
            // Only one of the days or interval branches can run, because the two radios share a
            // parent group.
            traceContent.setValue(CGetTraceDataEnum.NZLOGCOLLECTOR);
            traceContent.setDays(BigInteger.valueOf(daysInt));
            model.addAdditionalContent(traceContent);
        }
        // create interval
        if (mIntervalRadio.getSelection()) {
            // create the content
            CGetTraceDataContent traceContent = factory.createCGetTraceDataContent();
            traceContent.setValue(CGetTraceDataEnum.NZLOGCOLLECTOR);
            try {
                DatatypeFactory dtf = DatatypeFactory.newInstance();
                // The instants are copied into a UTC calendar, so the XML dates carry UTC rather
                // than the local time zone while keeping the same moment.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
                cal.setTimeInMillis(mEventsFromDateTimeComposite.getCalendar().getTimeInMillis());
                traceContent.setFrom(dtf.newXMLGregorianCalendar((GregorianCalendar) cal));

                // Reusing cal is possible because the from value has already been turned into its
                // own XMLGregorianCalendar.
                cal.setTimeInMillis(mEventsToDateTimeComposite.getCalendar().getTimeInMillis());
                traceContent.setTo(dtf.newXMLGregorianCalendar((GregorianCalendar) cal));
            } catch (DatatypeConfigurationException ex) {
                // If the XML datatype factory is unavailable, the error is shown and logged, and
                // the entry is still added below without from and to dates.
                DwaStatus status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dbsupport", //$NON-NLS-1$
                        IStatus.OK, ex.getLocalizedMessage(), ex);
                StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.LOG);
            }
            model.addAdditionalContent(traceContent);
        }
        // generate the symptoms
        if (mSymptomsRadio.getSelection()) {
            // create the content
            CGetTraceDataContent traceContent = factory.createCGetTraceDataContent();
            traceContent.setValue(CGetTraceDataEnum.NZLOGCOLLECTOR);
            // The symptom is sent trimmed and in lower case, so "Crash " becomes "crash".
            traceContent.setSymptom(((Text) mSymptomsText.getControl()).getText().trim().toLowerCase());
            model.addAdditionalContent(traceContent);
        }

        // create the components with a spec

        for (int i = 0; i < componentsWithSpec.length; i++) {
            // A ticked checkbox counts only while the components radio is selected, so ticks left
            // in place after switching to symptoms are ignored.
            if (mComponentsRadio.getSelection() && componentWithSpecCheckboxes[i].getSelection()) {
                // add the component with spec
                CGetTraceDataContent traceContent = factory.createCGetTraceDataContent();
                traceContent.setValue(CGetTraceDataEnum.NZLOGCOLLECTOR);
                traceContent.setComponent(componentsWithSpec[i].getComponent());
                // Lowercasing would change "diskEncl" too, so that token is restored afterwards;
                // "DiskEncl1" becomes "diskencl1" and then "diskEncl1".
                traceContent.setSpec(((Text) mComponentsWithSpecText[i].getControl()).getText().trim().toLowerCase()
                        .replaceAll("diskencl", "diskEncl")); //$NON-NLS-1$ //$NON-NLS-2$
                model.addAdditionalContent(traceContent);
            }
        }
        // create the component without spec
        for (int i = 0; i < componentsWithoutSpec.length; i++) {
            if (mComponentsRadio.getSelection() && componentWithoutSpecCheckboxes[i].getSelection()) {
                // add the component without spec
                CGetTraceDataContent traceContent = factory.createCGetTraceDataContent();
                traceContent.setValue(CGetTraceDataEnum.NZLOGCOLLECTOR);
                // These entries carry only the component name and no spec.
                traceContent.setComponent(componentsWithoutSpec[i].getComponent());
                model.addAdditionalContent(traceContent);
            }
        }

    }
}
