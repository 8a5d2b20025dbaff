/*
 * Builds a resizable dialog in which the user picks what trace content to collect (accelerator
 * trace items, stored-procedure trace, the Eclipse error log), the folder to write it to, and
 * optional FTP upload details. The constructor fixes the version-dependent detail items and opens
 * the dialog-settings section. The two create methods build the widgets and fill them from the
 * settings saved by an earlier OK. Every checkbox click or text edit goes through handleEvent,
 * which keeps the parent accelerator checkbox in sync with its detail boxes and then revalidates
 * to enable or disable OK. okPressed copies the widgets into a fresh SaveTraceModel and writes the
 * choices back to the settings for the next opening.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog is itself the Listener for checkboxes and text fields, so every such event ends in
 * checkState, which revalidates the form.
 */
public class SaveTraceDlg extends TitleAreaDialog implements Listener
{


    /**
     * Handles only the FTP checkbox and the Browse button, matched by widget identity; Browse has
     * only this listener, so its own click never runs checkState directly.
     */
    class MyListener implements Listener
    {
        @Override
        public void handleEvent(final Event event)
        {
            if (event.widget == SaveTraceDlg.this.mFtpCheckBox) {
                if (event.type == SWT.Selection) {
                    // Keeps the four FTP inputs enabled exactly while the FTP checkbox is ticked.
                    SaveTraceDlg.this.enableFtpFields(SaveTraceDlg.this.mFtpCheckBox.getSelection());
                }
            } else if ((event.widget == SaveTraceDlg.this.mBrowseButton) && (event.type == SWT.Selection)) {
                SaveTraceDlg.this.openDirectoryDialog();
            }
        }
    }

    /**
     * When false, the accelerator parent, its detail boxes and the restore checkbox are disabled,
     * and their saved settings are neither restored nor (for the restore box) written.
     */
    private final boolean mAcceleratorLevel;
    /**
     * When true, the stored-procedure checkbox is unticked and disabled, and its setting is
     * neither read nor written, so the last real choice survives.
     */
    private final boolean mNoStoredProcs;
    /**
     * May be null; null is treated like a version older than V4_ESP in both places it is compared.
     */
    private final StoredProcVersion mSpVer;
    /**
     * Null until setModel or okPressed; okPressed always replaces it with a new model, so a model
     * passed in through setModel only seeds the password field.
     */
    private SaveTraceModel mModel;
    /**
     * Read once while the Save To group is built, so it has to be set before the dialog contents
     * are created; null shows as an empty server name.
     */
    private String mFtpServer;

    /**
     * The "Accelerator Trace Information" checkbox.
     */
    private Button mAccelTraceCheckBox;

    /**
     * Maps each detail checkbox to its trace item; it is a HashMap, so loops over it visit the
     * boxes in no fixed order.
     */
    private Map<Button, CGetTraceDataEnum> mAccelTraceCheckBoxMap;

    /**
     * Detail items left out of the parent checkbox's tri-state: LOGHISTORY always, plus
     * NZDIAGNOSTICSDETAILS from V4_ESP on. With V4_ESP there are 7 detail boxes, and 7 - 2 = 5 of
     * them decide the parent's state.
     */
    private final CGetTraceDataEnum[] mExtendedAccelTraceItems;

    private Button mSpTraceCheckBox;
    private Button mEclipseLogCheckBox;
    /**
     * Ticked means the trace configuration is reset, which updateModelFromGui stores as
     * keepTraceCfgChosen = false.
     */
    private Button mRestoreTraceCfg;

    private Text mFolderField;
    Button mBrowseButton;

    Button mFtpCheckBox;
    private Text mPmrField;
    private Text mBranchField;
    private Text mCountryCodeField;
    private Text mPasswordField;
    private Text traceInformation;
    private Text passwordHint;

    //Accessibility
    private GenericAccessibleAdapter accessibleAdapter = new GenericAccessibleAdapter();


    private final MyListener mListener = new MyListener();

    /**
     * Per-class section of the plugin's dialog settings; keys are field names, except that detail
     * boxes are keyed by their label text.
     */
    private IDialogSettings settings;

    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5697-DAB\n" //$NON-NLS-1$
            + "(C) Copyright Example Corp. 2010, 2014.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with Example Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

	public SaveTraceDlg(final Shell parentShell, final boolean acceleratorLevel, final boolean noStoredProcs, final StoredProcVersion spVer)
	{
		super(parentShell);
		mNoStoredProcs = noStoredProcs;
		mSpVer = spVer;
		// Same version test as the one that picks the detail list, so the extended set always
		// matches the boxes that are created.
		if (mSpVer != null && mSpVer.VER_NO >= StoredProcVersion.V4_ESP.VER_NO) {
			mExtendedAccelTraceItems = new CGetTraceDataEnum[] { CGetTraceDataEnum.LOGHISTORY,
					CGetTraceDataEnum.NZDIAGNOSTICSDETAILS };
		} else {
			mExtendedAccelTraceItems = new CGetTraceDataEnum[] { CGetTraceDataEnum.LOGHISTORY };
		}
		// Gets the section, or creates it on first use, so later get and put calls never run
		// against null.
		this.settings = Activator.getDefault().getDialogSettings().getSection(SaveTraceDlg.class.getName());
        if (this.settings == null) {
            this.settings = Activator.getDefault().getDialogSettings().addNewSection(SaveTraceDlg.class.getName());
        }
		mAcceleratorLevel = acceleratorLevel;
		// A failure to load the image is swallowed; the dialog then opens without a title image.
		try {
			setTitleImage(ImageProvider.getImage("wizard/SaveTrace")); //$NON-NLS-1$
		} catch (final RuntimeException e) {
			// ignore
		}
	}

	@Override
    protected void configureShell(final Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(DSEMessages.SAVE_TRACE);
	}

	@Override
    protected Control createDialogArea(final Composite parent)
	{
	    // Gives the dialog area an accessible description; with a screen reader active, focus is
	    // forced there so the description is what gets read first.
	    parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.SaveTraceDlg_DefaultMessage));
	    if(AccessibilityUtility.IS_SCREEN_READER_USED){
	        parent.forceFocus();
	    }
	    final Composite dialogArea = (Composite) super.createDialogArea(parent);

	    // create the ScrolledComposite, GeneralSettings group, and add some controls
        final ScrolledComposite parentSc = new ScrolledComposite(dialogArea, SWT.H_SCROLL | SWT.V_SCROLL);
        parentSc.setLayoutData(new GridData(GridData.FILL_BOTH));

	    final Label sep = new Label(dialogArea, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        final Composite composite = new Composite(parentSc, SWT.NULL);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final GridLayout gl = new GridLayout();
        // Margins are added to the GridLayout defaults and the vertical spacing doubled, rather
        // than set to fixed values.
        gl.marginHeight += 7;
        gl.marginWidth += 7;
        gl.verticalSpacing *=2;
        composite.setLayout(gl);

        Group group;

        group = createContentToSaveGroup(composite);
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

        group = createSaveToGroup(composite);
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

        final Button restoreCheckBox = createRestoreTraceCfgCheckbox(composite);
        restoreCheckBox.setLayoutData(new GridData());
        // Restore Defaults only resets the widgets; nothing reaches the settings until OK is
        // pressed.
        final Button restoreDefaultsButton = new Button(composite, SWT.PUSH);
        restoreDefaultsButton.setText(DSEMessages.SaveTraceDlg_Restore_Defaults);
        restoreDefaultsButton.setLayoutData(new GridData(SWT.END, SWT.END, true, true));
        restoreDefaultsButton.addSelectionListener(new SelectionAdapter() {
          @Override
        public void widgetSelected(final SelectionEvent e) {
              restoreDefaults();
          }
        });

        // set the Help keyword for this Dialog
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_save_trace"); //$NON-NLS-1$

        parentSc.setContent(composite);
        // The minimum size is the form's preferred size, so scrolling starts below it; expanding
        // both ways lets the form fill a larger window.
        parentSc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        parentSc.setExpandHorizontal(true);
        parentSc.setExpandVertical(true);

		return dialogArea;
	}

	/**
	 * Builds the accelerator parent checkbox and its indented detail boxes, then the
	 * stored-procedure and error-log checkboxes, and finally applies the saved selections.
	 */
	private Group createContentToSaveGroup(final Composite parent)
	{
		//		define the group
		// ========================================================
		final Group group = new Group(parent, SWT.NULL);
		group.setText(DSEMessages.CONTENT_TO_SAVE);
		GridLayout gl = new GridLayout();
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		gl.verticalSpacing = 5;
		group.setLayout(gl);
		GridData gd = null;

		//		define the four checkboxes
		// ========================================================

		//		1) Accelerator Trace Information
		this.mAccelTraceCheckBox = new Button(group, SWT.CHECK);
		this.mAccelTraceCheckBox.setText( DSEMessages.ACCELERATOR_TRACE_INFORMATION);
		// At accelerator level the parent starts ticked and enabled; below it, unticked and
		// disabled.
		this.mAccelTraceCheckBox.setSelection(this.mAcceleratorLevel);
		this.mAccelTraceCheckBox.setEnabled(this.mAcceleratorLevel);
		this.mAccelTraceCheckBox.addListener(SWT.Selection, this);
		this.mAccelTraceCheckBox.setLayoutData(new GridData());
		this.mAccelTraceCheckBox.setToolTipText(DSEMessages.SaveTraceDlg_AccelTraceToolTip);
		this.mAccelTraceCheckBox.getAccessible().addAccessibleListener(this.accessibleAdapter);

		//		2) Accelerator Trace Information details
		this.mAccelTraceCheckBoxMap = new HashMap<>();

		CGetTraceDataEnum[] helper = null;
		// NZDIAGNOSTICSDETAILS is offered only from V4_ESP on; both lists end with the extended
		// items, starting at LOGHISTORY.
		if (this.mSpVer != null && this.mSpVer.VER_NO >= StoredProcVersion.V4_ESP.VER_NO) {
			helper = new CGetTraceDataEnum[] { CGetTraceDataEnum.TRACE, CGetTraceDataEnum.COREDUMPS,
					CGetTraceDataEnum.NZCOREDUMPS, CGetTraceDataEnum.CATALOG, CGetTraceDataEnum.PLANS,
					CGetTraceDataEnum.LOGHISTORY, CGetTraceDataEnum.NZDIAGNOSTICSDETAILS };
		} else {
			helper = new CGetTraceDataEnum[] { CGetTraceDataEnum.TRACE, CGetTraceDataEnum.COREDUMPS,
					CGetTraceDataEnum.NZCOREDUMPS, CGetTraceDataEnum.CATALOG, CGetTraceDataEnum.PLANS,
					CGetTraceDataEnum.LOGHISTORY };
		}

		Label sep = null;
		int maxWidth = 0;
		for (final CGetTraceDataEnum item : helper) {
			// A separator is added just before LOGHISTORY, splitting the boxes that drive the
			// parent from the extended ones; both lists contain LOGHISTORY, so sep is set by the
			// time the loop ends.
			if (CGetTraceDataEnum.LOGHISTORY == item) {
				sep = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
			}
			final Button b = new Button(group, SWT.CHECK);
			b.setText(item.getLabel());
			// A detail box starts ticked only at accelerator level and only if its item is flagged
			// as a default.
			b.setSelection(this.mAcceleratorLevel && item.isDefault());
			b.setEnabled(this.mAcceleratorLevel);
			b.addListener(SWT.Selection, this);
			this.mAccelTraceCheckBoxMap.put(b, item);
			gd = new GridData();
			gd.horizontalIndent = 16;
			b.setLayoutData(gd);
			b.setToolTipText(DSEMessages.SaveTraceDlg_TraceInfoToolTip);
			//			Accessibility
			String helpKey;
			// Picks an OS-specific help key and binds it into the accessible description that is
			// read for each detail box.
			if (OperatingSystemUtility.isWindows()) {
				helpKey = DSEMessages.SaveTraceDlg_TraceInfoToolTipAccessible_HelpKeyWindows;		//Windows key
			}
			else if (OperatingSystemUtility.isLinux()) {
				helpKey = DSEMessages.SaveTraceDlg_TraceInfoToolTipAccessible_HelpKeyLinux;			//Linux key
			}
			else{
				helpKey = DSEMessages.SaveTraceDlg_TraceInfoToolTipAccessible_HelpKeyOther;			//other systems key
			}
			b.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(new String[]{b.getText(), NLS.bind(DSEMessages.SaveTraceDlg_TraceInfoToolTipAccessible, helpKey)}));

			// Records the widest detail checkbox so the separator can be drawn exactly that wide.
			final int width = b.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		assert sep != null;
		// gd is replaced with a new object here, so the last checkbox keeps its own layout data
		// and the separator gets the same 16-pixel indent plus the width found above.
		sep.setLayoutData(gd = new GridData());
		gd.horizontalIndent = 16;
		gd.widthHint = maxWidth;

		//		3) Stored Procedure Trace Information
		this.mSpTraceCheckBox = new Button(group, SWT.CHECK);
		this.mSpTraceCheckBox.setText(DSEMessages.STORED_PROCEDUE_TRACE_INFORMATION);
		this.mSpTraceCheckBox.setSelection(!this.mNoStoredProcs);
		this.mSpTraceCheckBox.setEnabled(!this.mNoStoredProcs);
		this.mSpTraceCheckBox.addListener(SWT.Selection, this);
		this.mSpTraceCheckBox.setToolTipText(DSEMessages.SaveTraceDlg_SpToolTip);
		this.mSpTraceCheckBox.getAccessible().addAccessibleListener(this.accessibleAdapter);
		this.mSpTraceCheckBox.setLayoutData(gd = new GridData());
        gd.verticalIndent = 7;

		//		4) Eclipse Error Log
		this.mEclipseLogCheckBox = new Button(group, SWT.CHECK);
		this.mEclipseLogCheckBox.setText(DSEMessages.ECLIPSE_ERROR_LOG);
		this.mEclipseLogCheckBox.setSelection(true);
		this.mEclipseLogCheckBox.addListener(SWT.Selection, this);
		this.mEclipseLogCheckBox.setToolTipText(DSEMessages.SaveTraceDlg_EclipseToolTip);
		this.mEclipseLogCheckBox.getAccessible().addAccessibleListener(this.accessibleAdapter);
        this.mEclipseLogCheckBox.setLayoutData(gd = new GridData());
        gd.verticalIndent = 7;

        //        restore from the settings
        if(this.mAcceleratorLevel){
            if(this.settings.get("mAccelTraceCheckBox") != null) {
                this.mAccelTraceCheckBox.setSelection(this.settings.getBoolean("mAccelTraceCheckBox"));
            }
            if(this.settings.get("mAccelTraceCheckBoxGrayed") != null) {
                // createContents later recomputes the parent from the detail boxes, so the
                // selection and grayed state restored here are replaced by that result.
                this.mAccelTraceCheckBox.setGrayed(this.settings.getBoolean("mAccelTraceCheckBoxGrayed"));
            }
            for(final Button b: this.mAccelTraceCheckBoxMap.keySet()) {
                // Detail settings are keyed by the visible label, so a changed label text starts
                // again from the defaults.
                if(this.settings.get(b.getText()) != null) {
                    b.setSelection(this.settings.getBoolean(b.getText()));
                }
            }
        }
        // Restored only when stored procedures are available; otherwise the checkbox stays
        // unticked and disabled.
        if(!this.mNoStoredProcs && (this.settings.get("mSpTraceCheckBox")) != null) {
            this.mSpTraceCheckBox.setSelection(this.settings.getBoolean("mSpTraceCheckBox"));
        }
		return group;
	}

	/**
	 * Builds the folder row with Browse, the FTP checkbox, the PMR/branch/country fields, the FTP
	 * server note, and the password row with its hint.
	 */
	private Group createSaveToGroup(final Composite parent)
	{
		//		define the group
		// ========================================================
		final Group group = new Group(parent, SWT.NULL);
		group.setText(DSEMessages.SAVE_TO);
		final GridLayout gl = new GridLayout();
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		gl.horizontalSpacing = 3;
		gl.verticalSpacing = 3;
		group.setLayout(gl);

		GridData gd;
		Text saveToLocalFS;
		Composite cmp;
		Label label;
		RowData rd;
		RowLayout rl;

		//		1) the local file system area
		// ========================================================
		saveToLocalFS = WidgetFactory.createLabelText(group, 0, DSEMessages.SAVE_TO_LOCAL_FILE_SYSTEM);
		gd = new GridData();
		saveToLocalFS.setLayoutData(gd);

		cmp = new Composite(group, SWT.NULL);
		rl = new RowLayout(SWT.HORIZONTAL);
		rl.center = true;
		rl.marginLeft = 16;
        rl.marginBottom = 10;
		cmp.setLayout(rl);
		gd = new GridData();
		cmp.setLayoutData(gd);

		label = null;
		label = new Label(cmp, SWT.NULL);
		label.setText(DSEMessages.FOLDER_C);
		rd = new RowData();
		label.setLayoutData(rd);
		this.mFolderField = new Text(cmp, SWT.BORDER);
		Point size = this.mFolderField.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// The folder field is made twice its default preferred width.
		size.x *= 2;
		rd = new RowData(size.x, SWT.DEFAULT);
		this.mFolderField.setLayoutData(rd);
		if(this.settings.get("mFolderField") != null){
		    this.mFolderField.setText(this.settings.get("mFolderField"));
		}
		// The listener is added only after the saved text is set, so restoring the text raises no
		// Modify event while the rest of the form and the OK button do not exist yet.
		this.mFolderField.addListener(SWT.Modify, this);
		this.mBrowseButton = new Button(cmp, SWT.PUSH);
		this.mBrowseButton.setText(DSEMessages.BROWSE_PPP);
		// Browse goes to MyListener only; the chosen path reaches checkState through the folder
		// field's Modify event.
		this.mBrowseButton.addListener(SWT.Selection, this.mListener);
		rd = new RowData();
		this.mBrowseButton.setLayoutData(rd);

		//		2) the "add to FTP server" checkbox
		// ========================================================
		this.mFtpCheckBox = new Button(group, SWT.CHECK);
		this.mFtpCheckBox.setText(DSEMessages.ADD_TRACE_INFORMATION_TO_IBM);
		// Registered with both listeners: MyListener toggles the FTP inputs and the dialog
		// revalidates the form.
		this.mFtpCheckBox.addListener(SWT.Selection, this.mListener);
		this.mFtpCheckBox.addListener(SWT.Selection, this);
		gd = new GridData();
		this.mFtpCheckBox.setLayoutData(gd);
		this.mFtpCheckBox.setToolTipText(DSEMessages.SaveTraceDlg_AppendToolTip );
		this.mFtpCheckBox.getAccessible().addAccessibleListener(this.accessibleAdapter);
		// Only the checkbox state is restored here; createContents then enables or disables the
		// FTP inputs to match it.
		if(this.settings.get("mFtpCheckBox") != null) {
		    this.mFtpCheckBox.setSelection(this.settings.getBoolean("mFtpCheckBox"));
		}

		//		3) the PMR, etc., area
		// ========================================================
		cmp = new Composite(group, SWT.NULL);
		rl = new RowLayout(SWT.HORIZONTAL);
		rl.center = true;
		rl.marginLeft = 16;
		cmp.setLayout(rl);
		gd = new GridData();
		cmp.setLayoutData(gd);

		label = new Label(cmp, SWT.NULL);
		label.setText(DSEMessages.PMR_NUMBER_C);
		rd = new RowData();
		label.setLayoutData(rd);
		this.mPmrField = new Text(cmp, SWT.BORDER);
		if(this.settings.get("mPmrField") != null) {
		this.mPmrField.setText(this.settings.get("mPmrField"));
		}
		// The text limits cap the lengths that checkState demands exactly: 5 for PMR, 3 for
		// branch, 3 for country code; shorter input is rejected there.
		this.mPmrField.setTextLimit(5);
		rd = new RowData();
		this.mPmrField.setLayoutData(rd);
		// As with the folder field, the saved value is set before the Modify listener is attached.
		this.mPmrField.addListener(SWT.Modify, this);

		label = new Label(cmp, SWT.NULL);
		label.setText(","); //$NON-NLS-1$
		rd = new RowData();
		label.setLayoutData(rd);
		this.mBranchField = new Text(cmp, SWT.BORDER);
		if(this.settings.get("mBranchField") != null) {
		    this.mBranchField.setText(this.settings.get("mBranchField"));
		}
		this.mBranchField.setTextLimit(3);
		rd = new RowData();
		this.mBranchField.setLayoutData(rd);
		this.mBranchField.addListener(SWT.Modify, this);

		label = new Label(cmp, SWT.NULL);
		label.setText(","); //$NON-NLS-1$
		rd = new RowData();
		label.setLayoutData(rd);
		this.mCountryCodeField = new Text(cmp, SWT.BORDER);
		if(this.settings.get("mCountryCodeField") != null) {
		    this.mCountryCodeField.setText(this.settings.get("mCountryCodeField"));
		}
		this.mCountryCodeField.setTextLimit(3);
		rd = new RowData();
		this.mCountryCodeField.setLayoutData(rd);
		this.mCountryCodeField.addListener(SWT.Modify, this);

		//		4) the "Trace information will be sent to FTP server" area
		// ========================================================
		this.traceInformation = WidgetFactory.createLabelText(group, 0, null);
		// The server name is bound into the message once; a later setFtpServer does not change
		// this text.
		final String traceText = NLS.bind(DSEMessages.TRACE_INFORMATION_WILL_BE_SENT_TO_FTP_SERVER, this.mFtpServer == null ? "" : this.mFtpServer); //$NON-NLS-1$
		this.traceInformation.setText(traceText);
		this.traceInformation.setToolTipText(DSEMessages.SaveTraceDlg_ConfigureFTPServer);
		gd = new GridData();
		gd.horizontalIndent += 13; // hack
		this.traceInformation.setLayoutData(gd);
		//		Accessibility
		this.traceInformation.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(new String[]{traceText, DSEMessages.SaveTraceDlg_ConfigureFTPServer}));
		// The note is dimmed to dark gray only outside high-contrast mode and only if it still has
		// the standard foreground color.
		if(!Display.getDefault().getHighContrast()){
		    if(AccessibilityUtility.IS_STANDARD_FOREGROUND_COLOR(this.traceInformation)){
                this.traceInformation.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
            }
		}


		//		5) the "FTP Password" area
		// ========================================================
		cmp = new Composite(group, SWT.NULL);
		rl = new RowLayout(SWT.HORIZONTAL);
		rl.center = true;
		rl.marginLeft = 16;
		cmp.setLayout(rl);
		gd = new GridData();
		cmp.setLayoutData(gd);

		label = new Label(cmp, SWT.NULL);
		label.setText(DSEMessages.FTP_PASSWORD_C);
		rd = new RowData();
		label.setLayoutData(rd);
		// Masked input; okPressed does not write it to the settings, so only the model carries the
		// password.
		this.mPasswordField = new Text(cmp, SWT.BORDER | SWT.PASSWORD);
		size = this.mPasswordField.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Integer scaling to 1.5 times the default width, e.g. 101 becomes 151.
		size.x = size.x * 3 / 2;
		rd = new RowData(size.x, SWT.DEFAULT);
		this.mPasswordField.setLayoutData(rd);

		//		6) the "FTP password hint" area
		// ========================================================
		this.passwordHint = WidgetFactory.createLabelText(group, 0, DSEMessages.SaveTraceDlg_PASSWORD_HINT);
		gd = new GridData();
		gd.horizontalIndent += 13; // hack
		this.passwordHint.setLayoutData(gd);
		if(!Display.getDefault().getHighContrast()){
		    if(AccessibilityUtility.IS_STANDARD_FOREGROUND_COLOR(this.passwordHint)){
		        this.passwordHint.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
	        }
		}

		return group;
	}

	/**
	 * Toggles only the FTP inputs; the folder field and Browse stay usable either way.
	 */
	void enableFtpFields(final boolean enable)
	{
		this.mPmrField.setEnabled(enable);
		this.mBranchField.setEnabled(enable);
		this.mCountryCodeField.setEnabled(enable);
		this.mPasswordField.setEnabled(enable);
	}

	/**
	 * Starts the directory chooser at the current folder text; Cancel returns null and leaves the
	 * field unchanged.
	 */
	void openDirectoryDialog()
	{
		final DirectoryDialog dlg = new DirectoryDialog(getShell());
		dlg.setFilterPath(this.mFolderField.getText());
		final String path = dlg.open();
		if (path != null) {
			// Setting the text raises the field's Modify event, which revalidates the form.
			this.mFolderField.setText(path);
		}
	}

	/**
	 * Validates in order: at least one content box, then an existing folder, then the FTP field
	 * lengths if FTP is ticked. The first failure sets the message and disables OK.
	 */
	private void checkState()
	{
		boolean enableOKButton = true;
		setErrorMessage(null);
		// With neither the stored-procedure nor the error-log box ticked, any ticked detail box
		// (extended ones included) still counts as a selection; the parent box itself is not
		// looked at.
		boolean noSel = !this.mSpTraceCheckBox.getSelection() && !this.mEclipseLogCheckBox.getSelection();
		if (noSel) {
		    //if all the specific accel trace check boxes are not ticked
		    search:
            {
		        for(final Button b: this.mAccelTraceCheckBoxMap.keySet()){
		            if(b.getSelection()){
		                noSel = false;
		                break search;
		            }
		        }
            }
		}
		if (noSel) {
			setErrorMessage(DSEMessages.SELECT_AT_LEAST_ONE_CHECK_BOX_P);
			enableOKButton = false;
		}
		else{//enableOKButton == true
		    //User must select a folder
		    final File dir = new File(this.mFolderField.getText());
		    // An empty field gives new File(""), which is not a directory, so a missing folder
		    // also keeps OK disabled; it is shown as information rather than as an error.
		    if(!dir.isDirectory()){
		        setMessage(DSEMessages.SaveTraceDlg_SpecifyFolder, IMessageProvider.INFORMATION);
		        enableOKButton = false;
		    }
		    else{ //enableOKButton == true && dir IS valid folder
		      //last validity check concerns the values in the parameter text boxes
		        if (enableOKButton && this.mFtpCheckBox.getSelection()) {
		            if (this.mPmrField.getText().length() != 5) {
		                setErrorMessage(DSEMessages.THE_PMR_NUMBER_IS_NOT_VALID_P);
		                enableOKButton = false;
		            } else if (this.mBranchField.getText().length() != 3) {
		                setErrorMessage(DSEMessages.THE_BRANCH_NUMBER_IS_NOT_VALID_P);
		                enableOKButton = false;
		            } else if (this.mCountryCodeField.getText().length() != 3) {
		                setErrorMessage(DSEMessages.THE_COUNTRY_CODE_IS_NOT_VALID_P);
		                enableOKButton = false;
		            }
		        }
		    }
		}

		if (enableOKButton) {
			// Replaces any earlier information text; errors were already cleared by
			// setErrorMessage(null) at the top.
			setMessage(DSEMessages.CLICK_OK_TO_CONTINUE_P);
		}
		// The OK button exists only after the button bar is built, so this must not run before
		// createContents has called super.
		getButton(IDialogConstants.OK_ID).setEnabled(enableOKButton);
	}

	@Override
    protected Control createContents(final Composite parent)
	{
		// super.createContents builds the dialog area and the buttons, which the steps below need.
		final Control ret = super.createContents(parent);
		setTitle(DSEMessages.SAVE_TRACE);
		if(this.mModel != null) {
			updateGuiFromModel(this.mModel);
		}
		enableFtpFields(this.mFtpCheckBox.getSelection());
        // Passing null makes handleCheckboxEvent recompute the parent checkbox from the restored
        // detail boxes.
        handleCheckboxEvent(null);
        // When no folder has been saved but the field already holds text, only the default message
        // is shown and validation is skipped; otherwise checkState sets the message and the OK
        // state.
        if(this.settings.get("mFolderField") == null && this.mFolderField.getText().length() != 0){
            this.setMessage(DSEMessages.SaveTraceDlg_DefaultMessage);
        }
        else{
            checkState();
        }
		return ret;
	}

	/**
	 * After OK this is the model built from the widgets; before that it is null or whatever
	 * setModel supplied.
	 */
	public SaveTraceModel getModel()
	{
		return this.mModel;
	}

	public void setModel(final SaveTraceModel model)
	{
		this.mModel = model;
	}

	/**
	 * Only the password is copied from a supplied model into the widgets.
	 */
	private void updateGuiFromModel(final SaveTraceModel model)
	{
		this.mPasswordField.setText(model.getPassword());
	}

	/**
	 * Fills the model from the widgets; the FTP values are copied only when FTP is ticked, and
	 * they are upper-cased with a fixed locale so the result does not depend on the default
	 * locale, e.g. "ab1" becomes "AB1".
	 */
	private void updateModelFromGui(final SaveTraceModel model)
	{
        // Each ticked detail box, extended ones included, adds its item; the parent checkbox is
        // not consulted.
        for(final Button b: this.mAccelTraceCheckBoxMap.keySet()){
            if(b.getSelection()){
                model.addAccelConfidentiality(this.mAccelTraceCheckBoxMap.get(b));
            }
        }

		model.setKeepTraceCfgChosen(!this.mRestoreTraceCfg.getSelection());
		model.setSpTraceChosen(this.mSpTraceCheckBox.getSelection());
		model.setEclipseLogChosen(this.mEclipseLogCheckBox.getSelection());
		model.setDirectoryPath(this.mFolderField.getText());

		model.setFtpChoosen(this.mFtpCheckBox.getSelection());
		if (model.isFtpChoosen()) {
			try {
				model.setPmrNo(this.mPmrField.getText().toUpperCase(Locale.ENGLISH));
			} catch (final RuntimeException e) {
				// If the model rejects the value with a RuntimeException, a zero-filled value of
				// the expected length is stored instead; the same holds for branch and country
				// code below.
				model.setPmrNo("00000"); //$NON-NLS-1$
			}
			try {
				model.setBranchNo(this.mBranchField.getText().toUpperCase(Locale.ENGLISH));
			} catch (final RuntimeException e) {
				model.setBranchNo("000"); //$NON-NLS-1$
			}
			try {
				model.setCountryCode(this.mCountryCodeField.getText().toUpperCase(Locale.ENGLISH));
			} catch (final RuntimeException e) {
				model.setCountryCode("000"); //$NON-NLS-1$
			}
			model.setPassword(this.mPasswordField.getText());
		}
	}

	@Override
    protected void okPressed()
	{
		// A new model is built on every OK, so nothing carries over from a model passed to
		// setModel except through the widgets.
		this.mModel = new SaveTraceModel();
		updateModelFromGui(this.mModel);

		//save the changes to the dialog settings object
		this.settings.put("mAccelTraceCheckBox", this.mAccelTraceCheckBox.getSelection());
		this.settings.put("mAccelTraceCheckBoxGrayed", this.mAccelTraceCheckBox.getGrayed());
		for(final Button b: this.mAccelTraceCheckBoxMap.keySet()){
		    this.settings.put(b.getText(), b.getSelection());
		}
		// Skipped when the checkbox was forced off, so the user's earlier choice is kept for a
		// later opening with stored procedures.
		if(!this.mNoStoredProcs) {
            this.settings.put("mSpTraceCheckBox", this.mSpTraceCheckBox.getSelection());
        }
		this.settings.put("mEclipseLogCheckBox", this.mEclipseLogCheckBox.getSelection());
		if(this.mAcceleratorLevel) {
		    this.settings.put("mRestoreTraceCfg", this.mRestoreTraceCfg.getSelection());
		}
		// The folder and FTP identifiers are saved; the password is not.
		this.settings.put("mFolderField", this.mFolderField.getText());
		this.settings.put("mFtpCheckBox", this.mFtpCheckBox.getSelection());
		this.settings.put("mPmrField", this.mPmrField.getText());
		this.settings.put("mBranchField", this.mBranchField.getText());
		this.settings.put("mCountryCodeField", this.mCountryCodeField.getText());

		// Only after the model and settings are written does the superclass set the OK return code
		// and close the dialog.
		super.okPressed();
	}

	/**
	 * Must be called before the dialog is opened, since the server text is built only once.
	 */
	public void setFtpServer(final String ftpServer)
	{
		this.mFtpServer = ftpServer;
	}


    /**
     * Any Button event, including the stored-procedure, error-log and FTP boxes, goes through
     * handleCheckboxEvent; those boxes simply match no branch there. Text Modify events go
     * straight to revalidation.
     */
    @Override
    public void handleEvent(final Event event)
    {
        if (event.widget instanceof Button) {
            final Button b = (Button) event.widget;
            handleCheckboxEvent(b);
        }
        checkState();
    }

    /**
     * Keeps the parent accelerator box and the non-extended detail boxes consistent in both
     * directions: clicking the parent pushes its state down, while a detail change (or null)
     * recomputes the parent.
     */
    private void handleCheckboxEvent(final Button b)
    {
        CGetTraceDataEnum helper = null;
        //when accelerator trace is dealt with, check to see if all or none of the specific checkboxes are ticked
        if(b == this.mAccelTraceCheckBox){
            b.setGrayed(false);
            final boolean sel = b.getSelection();

            for(final Map.Entry<Button, CGetTraceDataEnum> e: this.mAccelTraceCheckBoxMap.entrySet()){
                // Extended items keep their own state when the parent is toggled.
                if(!e.getValue().isIn(this.mExtendedAccelTraceItems)) {
                    e.getKey().setSelection(sel);
                }
            }
            return;
        }
        //when any other checkbox is dealt with
        if(b == null ||
                (!((helper = this.mAccelTraceCheckBoxMap.get(b)) == null) &&
                    !helper.isIn(this.mExtendedAccelTraceItems))){
            int count = 0;
            for(final Map.Entry<Button, CGetTraceDataEnum> e: this.mAccelTraceCheckBoxMap.entrySet()){
                if(e.getKey().getSelection() && !e.getValue().isIn(this.mExtendedAccelTraceItems)){
                    ++count;
                }
            }
            if(count == 0){
                this.mAccelTraceCheckBox.setGrayed(false);
                this.mAccelTraceCheckBox.setSelection(false);
                return;
            }
            // With V4_ESP there are 7 boxes and 2 extended ones, so 5 of 5 ticked gives a plain
            // tick, 0 gives no tick, and 3 gives grayed.
            if(count == (this.mAccelTraceCheckBoxMap.size()  - this.mExtendedAccelTraceItems.length)){
                this.mAccelTraceCheckBox.setGrayed(false);
                this.mAccelTraceCheckBox.setSelection(true);
                return;
            }
            // A partial selection is shown as grayed and selected together, which is how SWT draws
            // a check as indeterminate.
            this.mAccelTraceCheckBox.setGrayed(true);
            this.mAccelTraceCheckBox.setSelection(true);
            return;
        }
    }

    /**
     *
     * {@inheritDoc}
     * @see org.eclipse.jface.window.Window#setShellStyle(int)
     */
    @Override
    protected void setShellStyle(final int newShellStyle) {
        // Adds resize and maximize to whatever style the superclass requests.
        super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
    }

    /**
     * Created with no selection unless an accelerator-level dialog finds a saved value; below
     * accelerator level it is disabled and its setting is ignored.
     */
    private Button createRestoreTraceCfgCheckbox(final Composite parent) {
        this.mRestoreTraceCfg = new Button(parent, SWT.CHECK);
        this.mRestoreTraceCfg.setText(DSEMessages.SaveTraceDlg_ResetConfiguration);
        this.mRestoreTraceCfg.setEnabled(this.mAcceleratorLevel);
        this.mRestoreTraceCfg.setToolTipText(DSEMessages.SaveTraceDlg_RestoreTraceToolTip);
        this.mRestoreTraceCfg.getAccessible().addAccessibleListener(this.accessibleAdapter);
        if(this.mAcceleratorLevel && this.settings.get("mRestoreTraceCfg") != null) {
            this.mRestoreTraceCfg.setSelection(this.settings.getBoolean("mRestoreTraceCfg"));
        }
        return this.mRestoreTraceCfg;
    }

    /**
     * Checkbox setSelection raises no Selection event in SWT, so the FTP inputs are disabled here
     * directly; the cleared text fields do raise Modify events, which revalidate the form.
     */
    private void restoreDefaults(){
        // Detail boxes go back to their default flags at accelerator level and stay unticked
        // below it. The resync that follows then recomputes the parent's state.
        for(final Map.Entry<Button, CGetTraceDataEnum> e: this.mAccelTraceCheckBoxMap.entrySet()){
            e.getKey().setSelection(this.mAcceleratorLevel && e.getValue().isDefault());
        }
        handleCheckboxEvent(null);
        this.mSpTraceCheckBox.setSelection(!this.mNoStoredProcs);
        this.mEclipseLogCheckBox.setSelection(true);
        // With the folder emptied, checkState will report the missing folder and disable OK.
        this.mFolderField.setText(""); //$NON-NLS-1$
        this.mFtpCheckBox.setSelection(false);
        this.mPmrField.setText(""); //$NON-NLS-1$
        this.mBranchField.setText(""); //$NON-NLS-1$
        this.mCountryCodeField.setText(""); //$NON-NLS-1$
        this.mPasswordField.setText(""); //$NON-NLS-1$
        enableFtpFields(false);
        this.mRestoreTraceCfg.setSelection(false);
    }

}
