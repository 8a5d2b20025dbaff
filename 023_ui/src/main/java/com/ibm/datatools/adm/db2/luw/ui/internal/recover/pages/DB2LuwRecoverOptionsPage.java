/*
 * Builds the options step of the recover task as a form. A "History file" group holds two radio
 * buttons, for the default history or a history file location. It also holds a text field and a
 * browse button that are enabled only while the second radio is selected, and a partition group
 * appears when the input is partitioned. Selections and typing flow through widgetSelected and
 * modifyText into the shared RecoverTAInput. validateInput then re-checks the input, showing an
 * error decoration when the history-file option is on but the location is blank. The constructor
 * builds everything at once, and the page registers itself on the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.runtime.IStatus;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwRecoverOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	/**
	 * Shared task state that every event handler writes to; the constructor casts the incoming
	 * TaskAssistantInput, so any other input type fails there with a ClassCastException.
	 */
	private final RecoverTAInput m_input;
	/**
	 * Created in fillBody and disposed by the form's dispose listener, so its lifetime follows the
	 * form.
	 */
	private FormToolkit m_toolkit;
	private Form m_form;

	private Group m_historyFileGroup;

	private Button m_addButton;

	private Button m_useDefaultHistoryButton;

	private Button m_useHistoryFileButton;
	private Text m_historyFilesText = null;
	/**
	 * Holds the last result of the browse dialog; it is null after a cancelled dialog.
	 */
	private String m_filesName = ""; //$NON-NLS-1$

	private Group partitionGroup = null;
	private PartitionWidget partitionWidget = null;
	/**
	 * Error marker attached to the history-file radio; it starts hidden and only validateInput
	 * shows or hides it.
	 */
	private ControlDecoration m_logListDec;
	private boolean m_validatedOnce = false;

	/**
	 * Constructor
	 * @param p_composite Composite on to which the page is drawn
	 * @param p_factory Widget factory drawing this widget
	 * @param p_attachedControl Control attached to this widget
	 * @param p_sel Selected object
	 * @param input recover task assistant input
	 */
	public DB2LuwRecoverOptionsPage(Composite p_composite,
									TabbedPropertySheetWidgetFactory p_factory,
									Control p_attachedControl,
									SQLObject p_sel, TaskAssistantInput input) {

		// Keep the recover input
		m_input = (RecoverTAInput) input;
		// fillBody must run after m_input is set, because it reads isPartitioned and getEndOfLogs
		// and registers this page on the input.
		fillBody(p_composite);

	}

	public void fillBody(Composite p_composite) {
		// Create the Form and its body
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		// The toolkit holds widget resources, so it is disposed together with the form rather than
		// separately.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());

		// Create the controls
		m_form.setText(IAManager.DB_RECOVER_OPT_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		// add the label
		Label detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_RECOVER_OPT_DETAILS);
		// The heading label is pinned top-left; the history group hangs 10 pixels below it.
		FormData detail1Data = new FormData();
		detail1Data.top = new FormAttachment(0, 0);
		detail1Data.left = new FormAttachment(0, 0);
		detail1.setLayoutData(detail1Data);

		// create group
		m_historyFileGroup = new Group(m_form.getBody(), 64);
		FormData historyFileGroupData = new FormData();
		historyFileGroupData.top = new FormAttachment(detail1,10, SWT.BOTTOM);
		m_historyFileGroup.setLayoutData(historyFileGroupData);
		m_historyFileGroup.setText(IAManager.DB_RECOVER_OPT_HISTORYFILEGROUP);
		m_historyFileGroup.setLayout(new FormLayout());

		// use default history radio button
		m_useDefaultHistoryButton = m_toolkit.createButton(m_historyFileGroup,IAManager.DB_RECOVER_OPT_USE_DEFAULT, SWT.RADIO);
		FormData defaultBData = new FormData();
		defaultBData.top = new FormAttachment(0,5);
		defaultBData.left = new FormAttachment(0,5);
		m_useDefaultHistoryButton.setLayoutData(defaultBData);
		m_useDefaultHistoryButton.addSelectionListener(this);
		// A programmatic setSelection fires no selection event in SWT, so the input is not told
		// about this starting choice here.
		m_useDefaultHistoryButton.setSelection(true);

		// use history file radio button
		m_useHistoryFileButton = m_toolkit.createButton(m_historyFileGroup, IAManager.DB_RECOVER_OPT_USE_HISTORY_FILE, SWT.RADIO);
		FormData altBData = new FormData();
		// The second radio sits 5 pixels below the first and aligns to the same left margin.
		altBData.top = new FormAttachment(m_useDefaultHistoryButton,5);
		altBData.left = new FormAttachment(0,5);
		m_useHistoryFileButton.setLayoutData(altBData);
		m_useHistoryFileButton.addSelectionListener(this);


		// History files list
		m_historyFilesText = m_toolkit.createText(m_historyFileGroup, "", 2118); //$NON-NLS-1$
		FormData historyFilesTextData = new FormData();
		historyFilesTextData.top = new FormAttachment(m_useHistoryFileButton, 5);
		// The text field lines up with the left edge of the radio above it; the fixed width of 512
		// sets its size, not its content.
		historyFilesTextData.left = new FormAttachment(m_useHistoryFileButton, 0, SWT.LEFT);
		historyFilesTextData.width = 512; // some default width for filenames for a good height of the box
		m_historyFilesText.setLayoutData(historyFilesTextData);
		m_historyFilesText.addModifyListener(this);
		
		// The decoration goes to the left of the radio button, not the text field, so it marks the
		// choice that lacks a value.
		m_logListDec = new ControlDecoration(m_useHistoryFileButton, SWT.LEFT);
		Image m_logListDecImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
		m_logListDec.setImage(m_logListDecImage);
		m_logListDec.setDescriptionText(IAManager.DB_RECOVER_OPT_LOGLISTDEC);
		m_logListDec.hide();

		m_addButton = m_toolkit.createButton(m_historyFileGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		FormData addBData = new FormData();
		addBData.top = new FormAttachment(m_useHistoryFileButton, 5);
		// The browse button shares the text field's top offset and sits 5 pixels to its right.
		addBData.left = new FormAttachment(m_historyFilesText, 5);
		m_addButton.setLayoutData(addBData);
		m_addButton.addSelectionListener(this);
		m_addButton.setToolTipText(IAManager.DB_ADD_HISTORYFILES);

		m_toolkit.adapt(m_historyFileGroup);
		
		// Both start disabled to match the default radio being selected; widgetSelected enables
		// them when the history-file radio is chosen.
		m_historyFilesText.setEnabled(false);
		m_addButton.setEnabled(false);
		m_toolkit.createLabel(m_form.getBody(), ""); //$NON-NLS-1$

		//If partitioned, create the section for the partition list
		if (m_input.isPartitioned()) {
			
			partitionGroup = new Group (m_form.getBody(), 20);
			FormData partitionGroupData = new FormData();
			// Spans the full body width, 10 pixels below the history group.
			partitionGroupData.top = new FormAttachment(m_historyFileGroup,10, SWT.BOTTOM);
			partitionGroupData.right = new FormAttachment (100, 0);
			partitionGroupData.left = new FormAttachment(0, 0);
			
			String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
			String instructions = IAManager.DB_RECOVER_OPT_DBPARTITIONGROUP;

			FormLayout layout = new FormLayout();
			partitionGroup.setLayout (layout);
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText (title);
			partitionWidget = new PartitionWidget (partitionGroup, m_toolkit, m_input);
			partitionWidget.setDescription (instructions);
			partitionWidget.setSelectionInstructions(""); //$NON-NLS-1$
			// Selecting no partition is not reported as an error, and partitions cannot be
			// reordered.
			partitionWidget.setIsNoneSelectedAnError(false);
			partitionWidget.setAllowOrder(false);
			partitionWidget.constructWidget();
			
			m_toolkit.adapt (partitionGroup);
			
			//make the partition list visible only if user didn't choose to Recover to point in time
			if (!m_input.getEndOfLogs()) {
				partitionGroup.setVisible(false);
			}
		}
		
		// set the page in the TAInput for later use
		m_input.setRecoverOptionsPage(this);
	}


	/**
	 * Forwards only Database selections to the superclass, and always passes true as the read-only
	 * flag whatever p_readOnly holds.
	 */
	@Override
	public void update(SQLObject p_selected, boolean p_readOnly) {
		if (p_selected != null && p_selected instanceof Database) {
			super.update(p_selected, true);
		}

	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing 
	}

	/**
	 * Acts only on buttons whose parent is the history group. Events from other controls just lead
	 * to the validateInput call at the end.
	 */
	public void widgetSelected(SelectionEvent e) {
		// Get the selected control and its parent composite
		Control c = (Control) e.widget;
		Composite comp = c.getParent();

		Group currGroup = null;
		Button b = null;

		if (comp instanceof Group) {

			currGroup = (Group) comp;
		}

		if (c instanceof Button) {

			b = (Button) c;
		}

		// For any button in the group, both radios' current states are copied into the input.
		// Deselection events therefore keep it in step as well.
		if (currGroup != null && currGroup.equals(m_historyFileGroup) && b != null) {

			if (b.equals(m_useDefaultHistoryButton)) {

				m_input.setUseDefaultHistory(m_useDefaultHistoryButton.getSelection());
			}
			else {

				m_input.setUseDefaultHistory(m_useDefaultHistoryButton.getSelection());
			}
			
			if (b.equals(m_useHistoryFileButton)) {

				m_input.setUseHistoryFile(m_useHistoryFileButton.getSelection());
				m_historyFilesText.setEnabled(m_useHistoryFileButton.getSelection());
				m_addButton.setEnabled(m_useHistoryFileButton.getSelection());
			}
			else {

				m_input.setUseHistoryFile(m_useHistoryFileButton.getSelection());
				m_historyFilesText.setEnabled(m_useHistoryFileButton.getSelection());
				m_addButton.setEnabled(m_useHistoryFileButton.getSelection());
			}
			
			// For example, with "/db/hist" typed, the dialog opens preselected on that path;
			// choosing "/db/new" writes it to both the text and the input.
			if (b.equals(m_addButton)) {
				String currpath = m_historyFilesText.getText();
				try {
					DirectoryDialog browse = new DirectoryDialog(m_form.getShell(), m_input.getCp());
					browse.setPreSelection(currpath);
					m_filesName = browse.open();
				}
				catch(Exception ex) {
					// A dialog failure is only logged; no message is shown to the user.
					Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}

				// A cancelled dialog returns null; the text and the input are then left as
				// they were.
				if(m_filesName != null) {
					// In SWT, setText fires a Modify event, so modifyText also stores the value
					// and validates before the next line runs.
					m_historyFilesText.setText(m_filesName);
					m_input.setHistoryLogs(m_filesName);
				}
			}
		}
		this.validateInput();
	}

	/**
	 * Only edits to the history-files text update the input; every modify event still triggers
	 * validation.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// get the control & the corresponding text widget
		Text t = null;
		Control c = (Control) e.widget;

		if (c instanceof Text) {

			t = (Text) e.widget;
		}

		// If the modified text widget is the history files text widget
		// then update the input with the new value
		if (t != null && t.equals(m_historyFilesText)) {
			String newVal = t.getText();
			m_input.setHistoryLogs(newVal);
		}    

		this.validateInput();

	}
	
	/**
	 * Reads the history-file flag from the input, not from the radio. With the flag on, a value of
	 * "   " trims to empty, so the decoration shows with its hover text, while "/logs" hides it.
	 * With the flag off, the decoration is always hidden.
	 */
	public void validateInput() {
		
		if (m_input.getUseHistoryFile()) {
		
		// Input validation for alternate history on/off
		//check if the history files text box has some data, if not, display an error decorator
		String historyFilesText = m_historyFilesText.getText();
		boolean historyFilesTextValid = false;
		if ((historyFilesText != null) && !historyFilesText.trim().equals(""))  //$NON-NLS-1$
			historyFilesTextValid = true;
		if (!historyFilesTextValid)
		{
			m_logListDec.show();
			// Pops up the description at once instead of waiting for the user to hover.
			m_logListDec.showHoverText(m_logListDec.getDescriptionText());
		}
		else
			m_logListDec.hide();
		}
		else
			m_logListDec.hide();
		
		// Records that validation has run at least once.
		if (!m_validatedOnce)
			m_validatedOnce = true;
	}


	/**
	 * Get the partition group control.
	 * @return Group
	 */
	public Group getPartitionGroup() {
		// Returns null unless the input was partitioned when the page was built.
		return partitionGroup;
	}
}
