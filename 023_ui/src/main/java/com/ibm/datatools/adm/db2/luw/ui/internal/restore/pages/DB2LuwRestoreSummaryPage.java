/*
 * Builds a read-only summary of the options chosen for a restore task and keeps it in step with
 * the shared RestoreTAInput. The constructor stores the input, resolves the database from the
 * selection and calls fillBody. fillBody creates a forms-toolkit form with three wrapped detail
 * lines, then a two-column block of name and value labels. hideShowLabels shows or hides rows by
 * restore type and logging mode, and it rewrites every value label from the input. fillBody calls
 * it once at the end, and update calls it again so that options changed later appear in the
 * summary.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page showing the options selected for a database restore
 * @see AbstractGUIElement
 */

public class DB2LuwRestoreSummaryPage extends AbstractGUIElement {
	/**
	 * Shared task state; every value label is read from it, once in fillBody and again in each
	 * hideShowLabels call.
	 */
	private RestoreTAInput input;
	private SQLObject selection;
	/**
	 * Set directly from a Database selection, or as the root element of a selected table space; it
	 * stays null for any other selection.
	 */
	private Database db;
	/**
	 * Root form created in fillBody; when it is disposed, its listener also disposes the toolkit
	 * that built it.
	 */
	private Form l_Form;
    /**
     * Value labels are fields so that hideShowLabels can reset their text; the name labels it
     * toggles are fields for the same reason, while rows that are always shown keep their name
     * labels local.
     */
    private Label dbNameValue;
    private Label restTypeValue;
    private Label newDbLabel;
    private Label newDbValue;
    private Label newDbLocLabel;
    private Label newDbLocValue;
    private Label quiesceLabel;
    private Label quiesceValue;
    private Label replaceLabel;
    private Label replaceValue;
    private Label logLabel;
    private Label logValue;
    private Label redirectLabel;
    private Label redirectValue;
    private Label rollForwardLabel;
    private Label rollForwardValue;
    private Label finalStateLabel;
    private Label finalStateValue;
	private LUWTableSpace tbsp;
	
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	}
	/**
	 * Constructor
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 * @param input
	 */
	public DB2LuwRestoreSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input){
		// The cast throws ClassCastException for any other TaskAssistantInput subtype; the field
		// must be set before fillBody, which reads it at once.
		this.input = (RestoreTAInput)input;
		selection = p_sel;
		if (p_sel instanceof Database) {
			db = (Database)p_sel;
		} else if (p_sel instanceof LUWTableSpace) {
			tbsp = (LUWTableSpace)p_sel;
			// Walks the containment tree from the table space up to its root, which is cast to
			// Database.
			db = (Database)DB2LuwRestoreIntroPage.containmentService.getRootElement(tbsp);
		}
		// Every widget is built during construction, so p_composite must already exist to receive
		// the children.
		fillBody(p_composite);
	}

	/**
	 * Refreshes the labels from the input, then runs the superclass update only for a Database,
	 * always with readOnly true whatever was passed, then refreshes again after that update.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {	
		hideShowLabels();
		if ((obj!=null) && (obj instanceof Database))
			super.update(obj,true);
		hideShowLabels();
	}
	/**
	 * Method to create custom fields and their listeners.
	 * @param p_composite
	 */
	public void fillBody(Composite p_composite) {
		// Pixel gap between rows; the database name row uses three times this below the detail
		// text (15 pixels) and the new-database row uses twice it (10 pixels).
		final int spacing = 5;
		String dbName = input.getName();
		String restType =RestoreTypes.getRestoreTypeString(input.getRestoreType());
		String newDbName = input.getNewDbName();
		String newDbLoc = input.getNewDbLoc();

		// Each option flag is mapped to one of the localized Yes/No or Active/Pending strings;
		// hideShowLabels repeats this mapping, so a change here must also be made there.
		String quiesce = null;
		String restoreLog = null;
		String replace = null;
		String redirect = IAManager.DB_RESTORE_SUMMARY_NO;
		String rollforward = IAManager.DB_RESTORE_SUMMARY_YES;
		String finalstate = null;

		if (input.isQuiesce())
			quiesce = IAManager.DB_RESTORE_SUMMARY_YES;
		else quiesce = IAManager.DB_RESTORE_SUMMARY_NO;

		if (input.isReplaceHistory())
			replace = IAManager.DB_RESTORE_SUMMARY_YES;
		else replace = IAManager.DB_RESTORE_SUMMARY_NO;

		if (input.isRestoreLog())
			restoreLog = IAManager.DB_RESTORE_SUMMARY_YES;
		else restoreLog = IAManager.DB_RESTORE_SUMMARY_NO;

		// Rollforward starts as Yes and turns to No only when the input says rollforward is off.
		if (!input.isRollforward())
			rollforward = IAManager.DB_RESTORE_SUMMARY_NO;
		
		// Final state reads Active when the database is to be marked complete and Pending
		// otherwise.
		if (input.isMarkAsComplete())
			finalstate = IAManager.DB_RESTORE_SUMMARY_ACTIVE;
		else
			finalstate = IAManager.DB_RESTORE_SUMMARY_PENDING;

		// The dispose listener below ties the toolkit's lifetime to the form, so the toolkit and
		// its resources are released together with the page.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm( p_composite );
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// FormLayout places each label by attachments to its neighbours, which the rows below rely
		// on to chain downward.
		l_Form.getBody().setLayout( new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_SUMMARY_HEADING); 
		toolkit.decorateFormHeading(l_Form);

		// Create the form and layout. All the additional fields will be added below DB Name
		Composite body = l_Form.getBody();
		
		//Place static details labels
		Label detail1 = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_DETAILS1, SWT.WRAP);
		FormData detail1Data = new FormData();
		// The detail lines stack from the top, each one 5 pixels below the one before, with no
		// left or right attachment.
		detail1Data.top= new FormAttachment(0,spacing);
		detail1.setLayoutData(detail1Data);
		
		Label detail2 = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_DETAILS2, SWT.WRAP);
		FormData detail2Data = new FormData();
		detail2Data.top= new FormAttachment(detail1,spacing);
		detail2.setLayoutData(detail2Data);
		
		Label detail3 = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_DETAILS3, SWT.WRAP);
		FormData detail3Data = new FormData();
		detail3Data.top= new FormAttachment(detail2,spacing);
		detail3.setLayoutData(detail3Data);
		
		Label dbNameLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_DBNAME);
		FormData dbnameLabData =new FormData();
		// The first data row sits 15 pixels below the last detail line at the left edge; every
		// later name label copies this left edge and hangs off the bottom of the name label above
		// it.
		dbnameLabData.top = new FormAttachment(detail3,spacing*3,SWT.BOTTOM);
		dbnameLabData.left = new FormAttachment(0,0);
		dbNameLabel.setLayoutData(dbnameLabData);
		
		dbNameValue = toolkit.createLabel(body,dbName);
		FormData dbnameValData = new FormData();
		// The value column starts at half the body width; because it attaches to its label's top
		// with a spacing offset, this value sits 5 pixels lower than its label, unlike later rows.
		dbnameValData.top = new FormAttachment(dbNameLabel,spacing,SWT.TOP);
		dbnameValData.left= new FormAttachment(50,0);
		dbNameValue.setLayoutData(dbnameValData);
		
		Label restTypeLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_RESTORE_TYPE);
		FormData restTypeLabData =new FormData();
		restTypeLabData.top = new FormAttachment(dbNameLabel,spacing,SWT.BOTTOM);
		restTypeLabData.left = new FormAttachment(dbNameLabel,0,SWT.LEFT);
		restTypeLabel.setLayoutData(restTypeLabData);

		restTypeValue = toolkit.createLabel(body,restType);
		FormData restTypeValData = new FormData();
		// Aligns this value with its label; after this, each value chains off the value above and
		// each name off the name above, so rows stay level only while both columns keep equal
		// label heights.
		restTypeValData.top = new FormAttachment(restTypeLabel,0,SWT.TOP);
		restTypeValData.left = new FormAttachment(dbNameValue,0,SWT.LEFT);
		restTypeValue.setLayoutData(restTypeValData);

		newDbLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_NEWDB);
		FormData newDbLabData =new FormData();
		// The new-database row gets a 10-pixel gap, wider than the 5 pixels between the other
		// rows.
		newDbLabData.top = new FormAttachment(restTypeLabel,spacing*2,SWT.BOTTOM);
		newDbLabData.left = new FormAttachment(restTypeLabel,0,SWT.LEFT);
		newDbLabel.setLayoutData(newDbLabData);
		
		newDbValue = toolkit.createLabel(body,newDbName);
		FormData newDbValData = new FormData();
		newDbValData.top = new FormAttachment(restTypeValue,spacing*2,SWT.BOTTOM);
		newDbValData.left= new FormAttachment(restTypeValue,0,SWT.LEFT);
		newDbValue.setLayoutData(newDbValData);

		newDbLocLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_NEWDBLOC);
		FormData newDbLocLabData =new FormData();
		newDbLocLabData.top = new FormAttachment(newDbLabel,spacing,SWT.BOTTOM);
		newDbLocLabData.left = new FormAttachment(newDbLabel,0,SWT.LEFT);
		newDbLocLabel.setLayoutData(newDbLocLabData);

		newDbLocValue = toolkit.createLabel(body, newDbLoc);
		FormData newDbLocValData = new FormData();
		newDbLocValData.top = new FormAttachment(newDbValue,spacing,SWT.BOTTOM);
		newDbLocValData.left= new FormAttachment(newDbValue,0,SWT.LEFT);
		newDbLocValue.setLayoutData(newDbLocValData);

		// Both columns keep the same order from here on: redirect, replace history, log, quiesce,
		// rollforward, then final state.
		redirectLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_REDIRECT);
		FormData redirectLabData =new FormData();
		redirectLabData.top = new FormAttachment(newDbLocLabel,spacing,SWT.BOTTOM);
		redirectLabData.left = new FormAttachment(newDbLocLabel,0,SWT.LEFT);
		redirectLabel.setLayoutData(redirectLabData);

		redirectValue = toolkit.createLabel(body, redirect);
		FormData redirectValData = new FormData();
		redirectValData.top = new FormAttachment(newDbLocValue,spacing,SWT.BOTTOM);
		redirectValData.left= new FormAttachment(newDbLocValue,0,SWT.LEFT);
		redirectValue.setLayoutData(redirectValData);

		replaceLabel = toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_REPLACE_HISTORY);
		FormData replaceLabData =new FormData();
		replaceLabData.top = new FormAttachment(redirectLabel,spacing,SWT.BOTTOM);
		replaceLabData.left = new FormAttachment(redirectLabel,0,SWT.LEFT);
		replaceLabel.setLayoutData(replaceLabData);

		replaceValue = toolkit.createLabel(body, replace);
		FormData replaceValData = new FormData();
		replaceValData.top = new FormAttachment(redirectValue,spacing,SWT.BOTTOM);
		replaceValData.left= new FormAttachment(redirectValue,0,SWT.LEFT);
		replaceValue.setLayoutData(replaceValData);

		logLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_RESTOR_LOG);
		FormData logLabData =new FormData();
		logLabData.top = new FormAttachment(replaceLabel,spacing,SWT.BOTTOM);
		logLabData.left = new FormAttachment(replaceLabel,0,SWT.LEFT);
		logLabel.setLayoutData(logLabData);

		logValue = toolkit.createLabel(body, restoreLog);
		FormData logValData = new FormData();
		logValData.top = new FormAttachment(replaceValue,spacing,SWT.BOTTOM);
		logValData.left= new FormAttachment(replaceValue,0,SWT.LEFT);
		logValue.setLayoutData(logValData);

		quiesceLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_QUIESCE);
		FormData quiesceLabData =new FormData();
		quiesceLabData.top = new FormAttachment(logLabel,spacing,SWT.BOTTOM);
		quiesceLabData.left = new FormAttachment(logLabel,0,SWT.LEFT);
		quiesceLabel.setLayoutData(quiesceLabData);

		quiesceValue = toolkit.createLabel(body, quiesce);
		FormData quiesceValData = new FormData();
		quiesceValData.top = new FormAttachment(logValue,spacing,SWT.BOTTOM);
		quiesceValData.left= new FormAttachment(logValue,0,SWT.LEFT);
		quiesceValue.setLayoutData(quiesceValData);

		rollForwardLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_ROLLFORWARD);
		FormData rollLabData =new FormData();
		rollLabData.top = new FormAttachment(quiesceLabel,spacing,SWT.BOTTOM);
		rollLabData.left = new FormAttachment(quiesceLabel,0,SWT.LEFT);
		rollForwardLabel.setLayoutData(rollLabData);

		rollForwardValue = toolkit.createLabel(body, rollforward);
		FormData rollValData = new FormData();
		rollValData.top = new FormAttachment(quiesceValue,spacing,SWT.BOTTOM);
		rollValData.left= new FormAttachment(quiesceValue,0,SWT.LEFT);
		rollForwardValue.setLayoutData(rollValData);

		finalStateLabel= toolkit.createLabel(body, IAManager.DB_RESTORE_SUMMARY_FINALSTATE);
		FormData finalLabData =new FormData();
		finalLabData.top = new FormAttachment(rollForwardLabel,spacing,SWT.BOTTOM);
		finalLabData.left = new FormAttachment(rollForwardLabel,0,SWT.LEFT);
		finalStateLabel.setLayoutData(finalLabData);

		finalStateValue = toolkit.createLabel(body, finalstate);
		FormData finalValData = new FormData();
		finalValData.top = new FormAttachment(rollForwardValue,spacing,SWT.BOTTOM);
		finalValData.left= new FormAttachment(rollForwardValue,0,SWT.LEFT);
		finalStateValue.setLayoutData(finalValData);

		// Called last because it touches every row label and value; before they are created it
		// would throw NullPointerException.
		hideShowLabels();
	}

	/**
	 * Reads the restore type and logging mode from the input, sets visibility for each row, then
	 * recomputes and sets every value text. Hiding only changes visibility; the FormAttachments
	 * stay, so rows below a hidden row keep their positions.
	 */
	private void hideShowLabels(){
	int type = input.getRestoreType();
	
	// new database fields apply to restore type 2 only, quiesce to type 1 only
	newDbLabel.setVisible(type == 2);
	newDbValue.setVisible(type == 2);
	newDbLocLabel.setVisible(type == 2);
	newDbLocValue.setVisible(type == 2);
	
	quiesceLabel.setVisible(type == 1);
	quiesceValue.setVisible(type == 1);

	// Replace history, log and redirect rows show for type 1 or 2; for any other value, such as 0
	// or 3, these rows and the new-database and quiesce rows are all hidden.
	replaceLabel.setVisible(type == 1
			|| type == 2);
	replaceValue.setVisible(type == 1
			|| type == 2);

	logLabel.setVisible(type == 1
			|| type == 2);
	logValue.setVisible(type == 1
			|| type == 2);
	redirectLabel.setVisible(type == 1
			|| type == 2);
	redirectValue.setVisible(type == 1
			|| type == 2);

	// The rollforward and final state rows depend on archive logging, not on the restore type.
	rollForwardLabel.setVisible(input.isArchiveLogging());
	rollForwardValue.setVisible(input.isArchiveLogging());

	finalStateLabel.setVisible(input.isArchiveLogging());
	finalStateValue.setVisible(input.isArchiveLogging());

	// Recomputes each value from the input's current state, so edits made after construction show
	// up on the next call.
	String dbName = input.getName();
	String restType =RestoreTypes.getRestoreTypeString(input.getRestoreType());
	String newDbName = input.getNewDbName();
	String newDbLoc = input.getNewDbLoc();

	String quiesce = null;
	String restoreLog = null;
	String replace = null;
	String redirect = IAManager.DB_RESTORE_SUMMARY_NO;
	String rollforward = IAManager.DB_RESTORE_SUMMARY_YES;
	String finalstate = null;

	if (input.isQuiesce())
		quiesce = IAManager.DB_RESTORE_SUMMARY_YES;
	else quiesce = IAManager.DB_RESTORE_SUMMARY_NO;

	if (input.isReplaceHistory())
		replace = IAManager.DB_RESTORE_SUMMARY_YES;
	else replace = IAManager.DB_RESTORE_SUMMARY_NO;

	if (input.isRestoreLog())
		restoreLog = IAManager.DB_RESTORE_SUMMARY_YES;
	else restoreLog = IAManager.DB_RESTORE_SUMMARY_NO;

	if (!input.isRollforward())
		rollforward = IAManager.DB_RESTORE_SUMMARY_NO;

	if (input.isMarkAsComplete())
		finalstate = IAManager.DB_RESTORE_SUMMARY_ACTIVE;
	else
		finalstate = IAManager.DB_RESTORE_SUMMARY_PENDING;
	
	dbNameValue.setText(dbName);
	restTypeValue.setText(restType);
	
	// These are set even while hidden, so their text is already current if the type later becomes
	// 2.
	newDbValue.setText(newDbName);
	newDbLocValue.setText(newDbLoc);

	quiesceValue.setText(quiesce);
	replaceValue.setText(replace);
	logValue.setText(restoreLog);
	redirectValue.setText(redirect);
	rollForwardValue.setText(rollforward);
	finalStateValue.setText(finalstate);

	}
}
