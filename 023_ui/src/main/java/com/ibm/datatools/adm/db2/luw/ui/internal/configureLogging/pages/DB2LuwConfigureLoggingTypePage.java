/*
 * Builds the logging-type page of the configure-logging task assistant as an Eclipse form and
 * keeps it in step with a ConfigureLoggingTAInput in both directions. The constructor stores the
 * input and calls fillBody. fillBody creates a description label and three stacked groups: the
 * logging-type radios, the archive options with two path fields, and the backup location with a
 * compress check box. Every widget is seeded from the input. The page listens to its own buttons
 * and text fields; widgetSelected and modifyText copy each change back into the input and then
 * call validateInput, which shows or hides groups and error markers from the input's current
 * state.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.ConfigureLoggingTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own SelectionListener and ModifyListener, so every button and text field below
 * reports to widgetSelected or modifyText, which tell the sources apart by comparing the event
 * widget with the fields of this class.
 */
public class DB2LuwConfigureLoggingTypePage extends AbstractGUIElement implements SelectionListener, ModifyListener {
  
	public static String copyright(){return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";}  //$NON-NLS-1$
	
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Compared against trimmed text in validateInput, so a field holding only spaces counts as
	 * blank.
	 */
	public static final String empty = "";
	
	/**
	 * Base gap in pixels for FormAttachment offsets: groups are 15 pixels apart (spacing*3),
	 * labels 10 (spacing*2) and rows 5 (spacing).
	 */
	public static final int spacing = 5;
	
	/**
	 * Shared model for the page; read to seed the widgets and written back by the listeners.
	 */
	private ConfigureLoggingTAInput input;
	
	private SQLObject selection;
	
	private Database db;
	
	private Form l_Form;
	
	
	private Group loggingTypeGroup;
	
	private Button circularButton;
	private Button archiveButton;
	
	/**
	 * Created in fillBody and disposed together with the form through a dispose listener.
	 */
	private FormToolkit toolkit;
	
	private Group loggingOptionsGroup;
	
	private Button manualButton;
	private Button userButton;
	private Button autoButton;
	
	private Text primaryArchLocationText;
	private Text failureArchLocationText;
	
	private Group backupGroup;
	
	private Text backupLocText;
	
	private Button compressButton;
	
	private Label detailLabel;
	
	
	private Button browsePrimaryArchLoc;
	private Button browseFailArchLoc;
	private Button browseBackupLoc;
	
	/**
	 * Error markers beside the primary archive path and backup location fields; they start hidden
	 * and only validateInput shows them.
	 */
	private ControlDecoration primaryArchProblem;
	private ControlDecoration backupProblem;

	/**
	 * The input is cast to ConfigureLoggingTAInput, so callers must pass that subtype. It is
	 * assigned before fillBody because every setup method reads it to seed its widgets. db stays
	 * null unless the selection is a Database.
	 */
	public DB2LuwConfigureLoggingTypePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		super();
		this.input = (ConfigureLoggingTAInput) input;
		selection = p_sel;
		if (p_sel instanceof Database) db = (Database) p_sel;
		fillBody(p_composite);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update (SQLObject obj, boolean readOnly) {
		// Only a Database reaches the superclass, and it is always passed as read-only; null and
		// any other object are ignored.
		if (obj != null && obj instanceof Database) {
		  super.update (obj, true);
		}
	}
	
public void fillBody(Composite p_composite) {
    // The final local copy lets the anonymous listener dispose the toolkit when the form itself is
    // disposed.
    toolkit = new FormToolkit(p_composite.getDisplay());
	l_Form = toolkit.createForm (p_composite);
	final FormToolkit pageToolkit = toolkit;
	l_Form.addDisposeListener(new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			pageToolkit.dispose();
		}
	});
	Composite body = l_Form.getBody();
	// A FormLayout lets each child below be placed by FormAttachment, relative to the body edges
	// or to a sibling.
	body.setLayout(new FormLayout());
	
	l_Form.setText(IAManager.CONFIG_LOGGING_TYPE_TITLE);
	toolkit.decorateFormHeading(l_Form);
	
	
	//Detail Label
	detailLabel = toolkit.createLabel(body, IAManager.CONFIG_LOGGING_TYPE_DETAIL, SWT.WRAP);
	FormData detailLData = new FormData(); 
	// A fixed 400-pixel width makes the SWT.WRAP label wrap rather than stretch the form; its top
	// sits 15 pixels below the body top.
	detailLData.width = 400;
	detailLData.top = new FormAttachment(0, spacing*3);
	detailLData.left = new FormAttachment(0,0);
	detailLabel.setLayoutData(detailLData);
	
	//Type Group Setup
	setupLoggingTypeGroup();
	
	
	//Logging Options Group
	setupLoggingOptionsGroup();
	
	//Backup Group
	setupBackupGroup();
	// Runs last because it reads every group, text field and decoration; it sets the initial
	// visibility and error markers.
	validateInput();
		
	}

	
	
	private void setupLoggingTypeGroup () {
		loggingTypeGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData logGData = new FormData();
		// Sits 15 pixels below the detail label and spans the full body width.
		logGData.top = new FormAttachment(detailLabel, spacing*3, SWT.BOTTOM);
		logGData.left = new FormAttachment (0,0);
		logGData.right = new FormAttachment(100,0);
		loggingTypeGroup.setLayoutData(logGData);
		loggingTypeGroup.setLayout(new TableWrapLayout());
		loggingTypeGroup.setText(IAManager.CONFIG_LOGGING_TYPE_TYPE);
		
		
		
		circularButton = toolkit.createButton(loggingTypeGroup, IAManager.CONFIG_LOGGING_CIRCULAR, SWT.RADIO);

		// A radio starts selected when the input's logging type equals circular or archive; any
		// other value leaves both clear. getLoggingType must not return null here, since equals is
		// called on its result.
		circularButton.setSelection(input.getLoggingType().equals(ConfigureLoggingTAInput.circular));
		circularButton.addSelectionListener(this);  
		
		
		archiveButton = toolkit.createButton(loggingTypeGroup, IAManager.CONFIG_LOGGING_ARCHIVE, SWT.RADIO);
		archiveButton.setSelection(input.getLoggingType().equals(ConfigureLoggingTAInput.archive));
		archiveButton.addSelectionListener(this);
		
		
		
		
		
		// When the input disables circular logging, the circular radio is greyed out, but a
		// selection made above stays as it is.
		circularButton.setEnabled(input.getEnableCircularLogging());
		// adapt gives the plain SWT group the toolkit's form colours.
		toolkit.adapt(loggingTypeGroup);
		
	}
	
	private void setupLoggingOptionsGroup () {
		
		loggingOptionsGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData logOptGData = new FormData();
		logOptGData.top = new FormAttachment(loggingTypeGroup, spacing*3, SWT.BOTTOM);
		// The left edge is offset 15 pixels from the type group's left edge, so the options group
		// appears indented under it.
		logOptGData.left = new FormAttachment(loggingTypeGroup, spacing*3, SWT.LEFT);
		logOptGData.right = new FormAttachment(100,0);
		
		loggingOptionsGroup.setLayout(new FormLayout());
		
		loggingOptionsGroup.setLayoutData(logOptGData);
		
		
		loggingOptionsGroup.setText(IAManager.CONFIG_LOGGING_TYPE_ARCHIVE_TYPE);
		
		
		
		
		
		manualButton = toolkit.createButton(loggingOptionsGroup, IAManager.CONFIG_LOGGING_ARCHIVE_MANUAL, SWT.RADIO);
		
		// Follows the same seeding rule as the type radios, against the archive log type: at most
		// one of manual, user and auto starts selected.
		manualButton.setSelection(input.getArchiveLogType().equals(ConfigureLoggingTAInput.archiveManual));
		manualButton.addSelectionListener(this);
		
		FormData manBData = new FormData();
		// The three radios stack vertically: manual at the group's top-left, each later one 5
		// pixels below the one before and aligned to its left edge.
		manBData.top = new FormAttachment(0,0);
		manBData.left = new FormAttachment(0,0);
		manualButton.setLayoutData(manBData);
		
		userButton = toolkit.createButton(loggingOptionsGroup, IAManager.CONFIG_LOGGING_ARCHIVE_USER, SWT.RADIO);
		userButton.setSelection(input.getArchiveLogType().equals(ConfigureLoggingTAInput.archiveUser));
		userButton.addSelectionListener(this);
		
		FormData uBData = new FormData();
		uBData.top = new FormAttachment(manualButton, spacing, SWT.BOTTOM);
		uBData.left = new FormAttachment(manualButton, 0, SWT.LEFT);
		userButton.setLayoutData(uBData);
		
		
		autoButton = toolkit.createButton(loggingOptionsGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO, SWT.RADIO);
		
		autoButton.setSelection(input.getArchiveLogType().equals(ConfigureLoggingTAInput.archiveAuto));
		
		autoButton.addSelectionListener(this);
		
		FormData aBData = new FormData();
		aBData.top = new FormAttachment(userButton, spacing, SWT.BOTTOM);
		aBData.left = new FormAttachment(userButton, 0, SWT.LEFT);
		autoButton.setLayoutData(aBData);
		
		
		
		
		//primary archive location label
		Label primaryLabel = toolkit.createLabel(loggingOptionsGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY, SWT.WRAP);
		
		FormData primLData = new FormData();
		// The label sits 10 pixels below the auto radio, in the same column.
		primLData.top = new FormAttachment(autoButton, spacing*2, SWT.BOTTOM);
		primLData.left = new FormAttachment(autoButton, 0, SWT.LEFT);
		
		
		primaryLabel.setLayoutData(primLData);
		
		
		
		
		// Seeded from the input's primary path; the modify listener copies every edit back into
		// the input.
		primaryArchLocationText = toolkit.createText(loggingOptionsGroup, input.getPrimaryArchiveLogPath(), SWT.BORDER);
		primaryArchLocationText.addModifyListener(this);
		
		// Draws the error icon and description to the left of the field. It stays hidden until
		// validateInput finds this field blank while auto archiving is chosen.
		primaryArchProblem = new ControlDecoration(primaryArchLocationText, SWT.LEFT);
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		primaryArchProblem.setImage(image);
		primaryArchProblem.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
		
		
		primaryArchProblem.hide();
		
		
		browsePrimaryArchLoc = toolkit.createButton(loggingOptionsGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		browsePrimaryArchLoc.addSelectionListener(this);
		
		FormData browPrimData = new FormData();
		// The button and the text share the row under the label. The button is pinned to the
		// group's right edge, and the text runs from the label's left edge to 5 pixels short of
		// the button, so the text widens with the group.
		browPrimData.top = new FormAttachment(primaryLabel, spacing, SWT.BOTTOM);
		browPrimData.right = new FormAttachment(100,0);
		browsePrimaryArchLoc.setLayoutData(browPrimData);
		
		FormData primTData = new FormData();
		primTData.top = new FormAttachment(primaryLabel, spacing, SWT.BOTTOM);
		primTData.left = new FormAttachment(primaryLabel, 0, SWT.LEFT);
		primTData.right = new FormAttachment(browsePrimaryArchLoc, -spacing, SWT.LEFT);
		primaryArchLocationText.setLayoutData(primTData);
		
		
		
		//Failure Archive Label
		Label failLabel = toolkit.createLabel(loggingOptionsGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_FAILURE, SWT.WRAP);
		FormData failLData = new FormData();
		failLData.top = new FormAttachment(primaryArchLocationText, spacing, SWT.BOTTOM);
		failLData.left = new FormAttachment(primaryArchLocationText, 0, SWT.LEFT);
		failLabel.setLayoutData(failLData);
		
		
		//FailureArchiveText
		failureArchLocationText =  toolkit.createText(loggingOptionsGroup, input.getFailureArchiveLogPath(), SWT.BORDER);
		failureArchLocationText.addModifyListener(this);
		
		
		browseFailArchLoc = toolkit.createButton(loggingOptionsGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		browseFailArchLoc.addSelectionListener(this);
		
		FormData browFailData = new FormData();
		browFailData.top = new FormAttachment(failLabel, spacing, SWT.BOTTOM);
		browFailData.right = new FormAttachment(100,0);
		browseFailArchLoc.setLayoutData(browFailData);
		
		FormData failTData = new FormData();
		failTData.top = new FormAttachment(failLabel, spacing, SWT.BOTTOM);
		failTData.left = new FormAttachment(failLabel, 0, SWT.LEFT);
		failTData.right = new FormAttachment(browseFailArchLoc, -spacing, SWT.LEFT);
		failureArchLocationText.setLayoutData(failTData);
		
		
		
		toolkit.adapt(loggingOptionsGroup);
	    
	}
	
	
	
	private void setupBackupGroup () {
		
		backupGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData backGData = new FormData();
		// Aligned with the options group's indented left edge, 15 pixels below it.
		backGData.top = new FormAttachment(loggingOptionsGroup, spacing*3, SWT.BOTTOM);
		backGData.left = new FormAttachment(loggingOptionsGroup, 0, SWT.LEFT);
		backGData.right = new FormAttachment(100,0);
		backupGroup.setLayoutData(backGData);
		
		backupGroup.setLayout(new FormLayout());
		
		backupGroup.setText(IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP);
		
		
		Label backupLabel = toolkit.createLabel(backupGroup, IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_LOC, SWT.WRAP);
		
		
		
		
		FormData backLData = new FormData();
		backLData.top = new FormAttachment(0,0);
		backLData.left = new FormAttachment(0,0);
		backupLabel.setLayoutData(backLData);
		
	
		// Seeded from the input's backup image value; edits flow back through setBackupImage in
		// modifyText.
		backupLocText =  toolkit.createText(backupGroup, input.getBackupImage(), SWT.BORDER);
		backupLocText.addModifyListener(this);
		
		backupProblem = new ControlDecoration(backupLocText, SWT.LEFT);
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		backupProblem.setImage(image);
		backupProblem.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_PROBLEM);
		
		
		backupProblem.hide();
		
		browseBackupLoc = toolkit.createButton(backupGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		browseBackupLoc.addSelectionListener(this);
		
		FormData browseBackData = new FormData();
		browseBackData.top = new FormAttachment(backupLabel, spacing, SWT.BOTTOM);
		browseBackData.right = new FormAttachment(100,0);
		browseBackupLoc.setLayoutData(browseBackData);
		
		FormData backTData = new FormData();
		backTData.top = new FormAttachment(backupLabel, spacing, SWT.BOTTOM);
		backTData.left = new FormAttachment(backupLabel, 0, SWT.LEFT);
		backTData.right = new FormAttachment(browseBackupLoc, -spacing, SWT.LEFT);
		backupLocText.setLayoutData(backTData);
		
		
		
		
		
		
		compressButton = toolkit.createButton(backupGroup, IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_COMPRESS, SWT.CHECK);
		// Starts checked when the input says the backup is compressed; toggling it writes the new
		// state back in widgetSelected.
		compressButton.setSelection(input.isCompressBackup());
		compressButton.addSelectionListener(this);
		
		
		FormData compBData = new FormData();
		compBData.top = new FormAttachment(backupLocText, spacing, SWT.BOTTOM);
		compBData.left = new FormAttachment(backupLocText, 0, SWT.LEFT);
		compressButton.setLayoutData(compBData);
		
		
		toolkit.adapt(backupGroup);
	}

	private void validateInput () {
		
		// Visibility is recomputed from the input on every call. The backup group shows only when
		// a backup is requested, and the options group only when the logging type is archive.
		// Hidden groups keep their widgets and text.
		backupGroup.setVisible(input.isDoABackup());
		loggingOptionsGroup.setVisible(input.getLoggingType().equals(ConfigureLoggingTAInput.archive));
		
		// The marker and its hover text show only while the backup group is visible and the
		// location is blank after trimming. For example, a field of three spaces trims to empty
		// and shows the marker.
		if ((backupGroup.getVisible()) &&
				(backupLocText.getText() == null || backupLocText.getText().trim().equals(empty))){
			backupProblem.show();
			backupProblem.showHoverText(backupProblem.getDescriptionText());
		} else backupProblem.hide();
	
		
		// Needs all three conditions: archive logging (options group visible), the auto archive
		// type, and a blank primary path. With manual or user archiving, an empty path hides the
		// marker.
		if ((loggingOptionsGroup.getVisible()) &&
			input.getArchiveLogType().equals(ConfigureLoggingTAInput.archiveAuto) &&
				(primaryArchLocationText.getText() == null || primaryArchLocationText.getText().trim().equals(empty))) {
			primaryArchProblem.show();
			primaryArchProblem.showHoverText(primaryArchProblem.getDescriptionText());
		}
		else primaryArchProblem.hide();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Every registered source is a button, so only the Button branch does work here;
		// validateInput still runs at the end either way.
		Control c = (Control) e.widget;
		Button b = null;
		
		if (c instanceof Button) b = (Button) c;
		if (b != null) {
			// Reads the current state of both radios rather than the event source, so the stored
			// type is right whichever radio's event arrives. If neither is selected, the earlier
			// type is kept.
			if (b.equals(circularButton) || b.equals(archiveButton)) {
				String logType = input.getLoggingType();
				
				if (circularButton.getSelection()) logType = ConfigureLoggingTAInput.circular;
				else if (archiveButton.getSelection()) logType = ConfigureLoggingTAInput.archive;
				input.setLoggingType(logType);
				
			} else if (b.equals(manualButton) || b.equals(userButton) || b.equals(autoButton)){
				// Uses the same approach for the three archive radios; with none selected, the
				// input's existing archive type is written back unchanged.
				String archiveLogType = input.getArchiveLogType();
				if (manualButton.getSelection()) archiveLogType = ConfigureLoggingTAInput.archiveManual;
				else if (userButton.getSelection()) archiveLogType = ConfigureLoggingTAInput.archiveUser;
				else if (autoButton.getSelection()) archiveLogType = ConfigureLoggingTAInput.archiveAuto;
				input.setArchiveLogType(archiveLogType);
			
			} else if (b.equals(compressButton)) input.setCompressBackup(compressButton.getSelection());
			
			else if (b.equals(browsePrimaryArchLoc)) {
				// Opens the directory chooser preset to the current text. A non-null result is
				// trimmed and set into the field, which fires modifyText and so updates the input.
				// A null result leaves both the field and the input untouched.
				try {
					DirectoryDialog browse = new DirectoryDialog (c.getShell(), input.getCp());
					browse.setPreSelection(primaryArchLocationText.getText());
					String newLog = browse.open();
					if (newLog != null) {
						newLog = newLog.trim();
						primaryArchLocationText.setText(newLog);
					}
				}
				catch (Exception ex) {
					// Any failure while building or running the dialog is logged as an error, and
					// the page carries on with the old field value.
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0, ex.getMessage(), ex); 
				}
				
			}
			
			else if (b.equals(browseFailArchLoc)) {
				// Follows the same flow as the primary browse, feeding the failure path field.
				try {
					DirectoryDialog browse = new DirectoryDialog (c.getShell(), input.getCp());
					browse.setPreSelection(failureArchLocationText.getText());
					
					String newLog = browse.open();
					if (newLog != null) {
						newLog = newLog.trim();
						failureArchLocationText.setText(newLog);
					}
				}
				catch (Exception ex) {
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0, ex.getMessage(), ex); 
				}
			} else if (b.equals(browseBackupLoc)) {
				// Follows the same flow again, for the backup location; the resulting modifyText
				// updates setBackupImage and the backup marker.
				try {
					DirectoryDialog browse = new DirectoryDialog (c.getShell(), input.getCp());
					browse.setPreSelection(backupLocText.getText());
					String newLog = browse.open();
					if (newLog != null) {
						newLog = newLog.trim();
						backupLocText.setText(newLog);
					}
				}
				catch (Exception ex) {
					Activator.getDefault().writeLog(
							IStatus.ERROR, 0, ex.getMessage(), ex); 
				}
			}
				
				
		}
		// Refreshes visibility and markers after every selection, since type and archive changes
		// can hide or reveal groups and markers.
		validateInput();
	}

	/**
	 *  (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		Control c = (Control) e.widget;
		Text t = null;
		if (c instanceof Text) t = (Text) c;
		
		if (t != null) {
			// Stores the raw, untrimmed text; trimming happens only on browse results and in the
			// blank check. The failure path has no marker, so its edits only update the input.
			if (t.equals(primaryArchLocationText)) input.setPrimaryArchiveLogPath(primaryArchLocationText.getText());
			else if (t.equals(failureArchLocationText)) input.setFailureArchiveLogPath(failureArchLocationText.getText());
			else if (t.equals(backupLocText)) input.setBackupImage(backupLocText.getText());
			
		}
		
		
		// Runs after every keystroke, so a marker appears as soon as a watched field becomes blank
		// and disappears once it has text.
		validateInput();
		
	}
}
