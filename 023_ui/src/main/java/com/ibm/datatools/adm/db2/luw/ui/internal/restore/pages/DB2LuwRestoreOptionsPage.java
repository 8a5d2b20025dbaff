/*
 * Builds a restore options form with four stacked groups (quiesce, history replacement, log
 * restore with a directory field, and an offline/online choice) and copies each control's state
 * into the shared RestoreTAInput. The constructor finds the database from the selection, directly
 * or through a table space's containment root, and then builds the widgets in fillBody, which also
 * seeds input with the initial quiesce and online values. widgetSelected and modifyText push user
 * changes into input and then call validateInput, which shows or hides an error marker on the log
 * directory field. update re-applies group visibility from the input's restore type and
 * entire-database flag whenever the page is refreshed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Creates and maintains the Options Page of the Restore wizard.
 */
public class DB2LuwRestoreOptionsPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	/**
	 * Shared restore settings; the constructor casts the given TaskAssistantInput to this type, so
	 * an input of any other type fails with ClassCastException.
	 */
	private RestoreTAInput input;

	private SQLObject selection;

	private Database db;

	private Form l_Form;

	private Group quiesceGroup;

	private Button quiesceButton;

	private Group historyGroup;

	private Button historyButton;

	private Group logGroup;

	private Button logButton;

	private Text logText;

	private Button logBrowseButton;

	private Group onlineGroup;

	private Button onlineButton;

	private Button offlineButton;

	/**
	 * Set only when the selection is a table space; otherwise it stays null.
	 */
	private LUWTableSpace tbsp;

	/**
	 * Error marker on logText, shown by validateInput when log restore is checked but the
	 * directory is blank.
	 */
	private ControlDecoration logDec;

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public DB2LuwRestoreOptionsPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel,
			TaskAssistantInput input) {

		this.input = (RestoreTAInput) input;
		selection = p_sel;

		// A selection that is neither a Database nor an LUWTableSpace leaves db and tbsp null, and
		// fillBody still runs.
		if (p_sel instanceof Database) // Database
		{
			db = (Database) p_sel;
		} else if (p_sel instanceof LUWTableSpace) {
			tbsp = (LUWTableSpace) p_sel;
			db = (Database) DB2LuwRestoreIntroPage.containmentService
					.getRootElement((LUWTableSpace) p_sel);
		}
		// Widgets are built last, and fillBody reads the input's restore type, availability type
		// and entire-database flag, so input must already be set.
		fillBody(p_composite);
	}

	/**
	 * Visibility is recomputed here as well as in fillBody because the restore type and
	 * entire-database flag can change after the page is built.
	 */
	@Override
	public void update(SQLObject sel, boolean isActive) {
		// the quiesce option is hidden for restore type 2
		quiesceGroup.setVisible(input.getRestoreType() != 2);
		onlineGroup.setVisible(!input.isRestoreEntireDb());
		if (sel != null) {
			if (sel instanceof Database) {
				super.update(sel, true);
			}
		}
	}

	public void fillBody(Composite p_composite) {
		int spacing = 5;
		// The toolkit lives as long as the form; the dispose listener below releases it when the
		// form is disposed.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_OPTIONS_TITLE);
		toolkit.decorateFormHeading(l_Form);
		Composite body = l_Form.getBody();
		quiesceGroup = new Group(body, SWT.NONE);
		quiesceGroup
				.setText(IAManager.DB_RESTORE_OPTIONS_QUIESCE_TITLE);

		FormData quiesceGroupData = new FormData();
		// Groups are stacked with FormLayout: each later group's top attaches 5 pixels below the
		// previous group's bottom, and the history and log groups take the quiesce group's left
		// and right edges.
		quiesceGroupData.top = new FormAttachment(0, spacing);
		quiesceGroupData.left = new FormAttachment(0, 0);
		quiesceGroup.setLayoutData(quiesceGroupData);

		FormLayout quiesceGroupLayout = new FormLayout();
		quiesceGroup.setLayout(quiesceGroupLayout);

		quiesceButton = toolkit.createButton(quiesceGroup,
				IAManager.DB_RESTORE_OPTIONS_QUIESCE, SWT.CHECK);

		FormData quiesceBData = new FormData();
		quiesceBData.top = new FormAttachment(0, spacing);
		quiesceBData.left = new FormAttachment(0, 0);
		quiesceButton.setLayoutData(quiesceBData);

		quiesceButton.addSelectionListener(this);

		// availability type 4 forces quiesce on
		if (input.getAvailabilityType() == 4) {
			quiesceButton.setEnabled(false);
			quiesceButton.setSelection(true);
			// The forced value is also written to input, since a programmatic setSelection fires
			// no selection event that would reach widgetSelected.
			input.setQuiesce(true);
		} else {
			quiesceButton.setEnabled(true);
		}
		toolkit.adapt(quiesceGroup);
		// Same visibility rule as update, applied once at build time.
		quiesceGroup.setVisible(input.getRestoreType() != 2);
		historyGroup = new Group(body, SWT.NONE);
		historyGroup.setText(IAManager.DB_RESTORE_OPTIONS_HISTORY_TITLE);

		FormData historyGroupData = new FormData();
		historyGroupData.top = new FormAttachment(quiesceGroup, spacing,
				SWT.BOTTOM);
		historyGroupData.left = new FormAttachment(quiesceGroup, 0, SWT.LEFT);
		historyGroupData.right = new FormAttachment(quiesceGroup, 0, SWT.RIGHT);
		historyGroup.setLayoutData(historyGroupData);

		historyGroup.setLayout(new FormLayout());

		historyButton = toolkit.createButton(historyGroup,
				IAManager.DB_RESTORE_OPTIONS_HISTORY, SWT.CHECK);

		FormData historyBData = new FormData();
		historyBData.top = new FormAttachment(0, spacing);
		historyBData.left = new FormAttachment(0, 0);
		historyButton.setLayoutData(historyBData);

		historyButton.addSelectionListener(this);

		toolkit.adapt(historyGroup);

		logGroup = new Group(body, SWT.NONE);
		logGroup.setText(IAManager.DB_RESTORE_OPTIONS_LOG_TITLE);

		logGroup.setLayout(new FormLayout());

		FormData logGData = new FormData();
		logGData.top = new FormAttachment(historyGroup, spacing, SWT.BOTTOM);
		logGData.left = new FormAttachment(historyGroup, 0, SWT.LEFT);
		logGData.right = new FormAttachment(historyGroup, 0, SWT.RIGHT);
		logGroup.setLayoutData(logGData);

		logButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_OPTIONS_LOG, SWT.CHECK);

		FormData logBData = new FormData();
		logBData.top = new FormAttachment(0, spacing);
		logBData.left = new FormAttachment(0, 0);
		logButton.setLayoutData(logBData);

		logButton.addSelectionListener(this);

		Label logLabel = toolkit.createLabel(logGroup,
				IAManager.DB_RESTORE_OPTIONS_LOG_DIR, SWT.NONE);

		FormData logLData = new FormData();
		logLData.top = new FormAttachment(logButton, spacing, SWT.BOTTOM);
		logLData.left = new FormAttachment(logButton, 0, SWT.LEFT);
		logLabel.setLayoutData(logLData);

		// Style 8 is the SWT.PUSH bit; the browse button starts disabled, like logText, until the
		// log checkbox is checked.
		logBrowseButton = toolkit.createButton(logGroup, "...", 8);

		FormData logBBData = new FormData();
		logBBData.right = new FormAttachment(100, 0);
		logBBData.top = new FormAttachment(logLabel, 0, SWT.TOP);
		logBrowseButton.setLayoutData(logBBData);
		logBrowseButton.setEnabled(false);
		logBrowseButton.addSelectionListener(this);

		logText = toolkit.createText(logGroup, "", SWT.BORDER);

		FormData logTData = new FormData();
		logTData.left = new FormAttachment(logLabel, 2 * spacing, SWT.RIGHT);
		logTData.top = new FormAttachment(logLabel, 0, SWT.TOP);
		// The text stretches from 10 pixels right of the label to 5 pixels left of the browse
		// button.
		logTData.right = new FormAttachment(logBrowseButton, -spacing, SWT.LEFT);
		logText.setLayoutData(logTData);
		logText.setEnabled(false);
		logText.addModifyListener(this);
		// Caps the directory path at 255 characters.
		logText.setTextLimit(255);
		toolkit.adapt(logGroup);

		logDec = new ControlDecoration(logText, SWT.LEFT);
		Image image = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		logDec.setImage(image);
		logDec.setDescriptionText(IAManager.DB_RESTORE_OPTIONS_LOG_ERROR);
		// Starts hidden; validateInput is the only place that shows it.
		logDec.hide();

		onlineGroup = new Group(body, SWT.NONE);
		onlineGroup.setText(IAManager.DB_RESTORE_OPTIONS_ONLINE_TITLE);

		FormData onlineGData = new FormData();
		onlineGData.top = new FormAttachment(logGroup, spacing, SWT.BOTTOM);
		onlineGData.left = new FormAttachment(0, 0);
		onlineGroup.setLayoutData(onlineGData);
		onlineGroup.setLayout(new GridLayout());
		toolkit
				.createLabel(onlineGroup,
						IAManager.DB_RESTORE_OPTIONS_ONLINE_DETAIL1);
		toolkit
				.createLabel(onlineGroup,
						IAManager.DB_RESTORE_OPTIONS_ONLINE_DETAIL2);
		offlineButton = toolkit
				.createButton(
						onlineGroup,
						IAManager.DB_RESTORE_OPTIONS_ONLINE_OFFLINE,
						SWT.RADIO);
		onlineButton = toolkit
				.createButton(
						onlineGroup,
						IAManager.DB_RESTORE_OPTIONS_ONLINE_ONLINE,
						SWT.RADIO);
		// Offline is the default, and the online flag is written to input at once so input agrees
		// with the radios before any click.
		offlineButton.setSelection(true);
		offlineButton.addSelectionListener(this);
		onlineButton.addSelectionListener(this);
		input.setOnLineRestore(onlineButton.getSelection());
		toolkit.adapt(onlineGroup);
		onlineGroup.setVisible(!input.isRestoreEntireDb());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Only Button sources are dispatched below; any other widget goes straight to
		// validateInput.
		Control c = (Control) e.widget;
		Button b = null;
		if (c instanceof Button) {
			b = (Button) c;
		}

		if (b != null) {
			if (b.equals(quiesceButton)) {
				input.setQuiesce(b.getSelection());
			} else if (b.equals(historyButton)) {
				input.setReplaceHistory(b.getSelection());
			} else if (b.equals(logButton)) {
				// The log checkbox records the choice and enables or disables the directory field
				// and the browse button together.
				input.setRestoreLog(b.getSelection());
				logText.setEnabled(b.getSelection());
				logBrowseButton.setEnabled(b.getSelection());
			} else if (b.equals(logBrowseButton)) {
				String currpath = logText.getText();
				try {
					// The dialog opens at the current text; a null result leaves the text
					// unchanged, while a chosen path is set into logText, which fires modifyText
					// and so stores it in input.
					DirectoryDialog dir = new DirectoryDialog(l_Form.getShell()
							, input.getCp());
					dir.setPreSelection(currpath);
					String path = dir.open();
					if (path!=null) {
						logText.setText(path);
					}
				}
				catch(Exception ex) {
					// Failures are written to the plug-in log and not rethrown.
					Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
				}
			} else if (b.equals(onlineButton) || b.equals(offlineButton)) {
				// Both radios fire on a change, including the one being deselected; reading
				// onlineButton each time keeps input correct whichever event arrives.
				input.setOnLineRestore(onlineButton.getSelection());
			}
		}
		// Validation runs after every selection so the error marker follows the log checkbox
		// state.
		validateInput();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {

		Text t = null;
		Control c = (Control) e.widget;
		if (c instanceof Text)
			t = (Text) e.widget;
		// Only logText registers this listener, so its text is copied to input as the log location
		// on every edit.
		if (t.equals(logText))
			input.setDbLogLoc(t.getText());

		validateInput();
	}

	/**
	 * Example: with log checked and the text "   ", the trimmed value is empty, so the marker and
	 * its hover text appear; unchecking the box hides the marker whatever the text holds.
	 */
	public void validateInput() {

		if (logButton.getSelection()) {
			String log = logText.getText();
			if (log == null || log.trim().equals(""))
			{
				logDec.show();
				logDec.showHoverText(logDec.getDescriptionText());
			} else {
				logDec.hide();
			}
		} else {
			logDec.hide();
		}

	}

}
