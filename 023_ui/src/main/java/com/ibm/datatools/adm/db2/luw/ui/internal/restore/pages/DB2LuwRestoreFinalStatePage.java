/*
 * Shows the final-state choice of the restore task assistant as two radio buttons, pending and
 * active, in a group under a form heading. The choice is written into the RestoreTAInput through
 * setMarkAsComplete, which is true only when the active button is selected. This happens once when
 * fillBody builds the controls, with pending preselected so the first value is false. It happens
 * again on each selection event from either button. The constructor sets the fields before calling
 * fillBody, because fillBody writes to input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

/**
 * UI page for the final state options of the restore wizard.
 *
 */
public class DB2LuwRestoreFinalStatePage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "+ //$NON-NLS-1$
		"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Receives the mark-as-complete flag; the constructor casts the given TaskAssistantInput to
	 * this type, so the input passed in must be a RestoreTAInput.
	 */
	private RestoreTAInput input;
	private SQLObject selection;
	/**
	 * Set only when the selection is a Database; it stays null for a table space or any other
	 * object.
	 */
	private Database db;
	private Form l_Form;
	private Group stateGroup;
	private Button pendingStateButton;
	private Button activeStateButton;
	
	/**
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 * @param input
	 */
	public DB2LuwRestoreFinalStatePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		
		this.input = (RestoreTAInput)input;
		selection = p_sel;
		if (p_sel instanceof Database) {
			db = (Database)p_sel;
		}
		fillBody(p_composite);
	}
	
	/**
	 * Passes only Database objects to the base update, and always as read-only whatever readOnly
	 * says; null and other objects are ignored.
	 */
	@Override	
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			if (obj instanceof Database) {
				super.update(obj, true);
			}
		}
	}

	/**
	 * Fills the UI for the final state page
	 * @param p_composite
	 */
	public void fillBody(Composite p_composite){
		int spacing = 5;
		// This form gets a toolkit of its own, and the dispose listener below releases it when the
		// form is disposed, so the toolkit lives exactly as long as the form.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_FINALSTATE_TITLE);
		toolkit.decorateFormHeading(l_Form);
		Composite body = l_Form.getBody();
		toolkit.decorateFormHeading(l_Form);
		
		Label heading = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_FINALSTATE_DETAIL1, 65);
		FormData headingData = new FormData();
		headingData.width = 400;
		headingData.top = new FormAttachment(0,0);
		headingData.left= new FormAttachment(0,0);
		heading.setLayoutData(headingData);
		
		// final state option group
		stateGroup = new Group (body, SWT.NONE);
		// The group sits spacing pixels (5) below the heading and lines up with the left edge of
		// the body.
		FormData rollforwardGData = new FormData();
		rollforwardGData.top = new FormAttachment(heading, spacing, SWT.BOTTOM);
		rollforwardGData.left= new FormAttachment(0,0);
	   
	    stateGroup.setLayoutData(rollforwardGData);
		FormLayout rollforwardGroupLayout = new FormLayout();
		stateGroup.setLayout(rollforwardGroupLayout);
		
		// Pending state button
		pendingStateButton = toolkit.createButton(stateGroup,
				IAManager.DB_RESTORE_FINALSTATE_PENDING, SWT.RADIO);
		FormData restoreOnlyBData = new FormData();
		restoreOnlyBData.top = new FormAttachment(0, spacing);
		restoreOnlyBData.left= new FormAttachment(0,0);
		pendingStateButton.setLayoutData(restoreOnlyBData);
		pendingStateButton.addSelectionListener(this);
		// Pending is the default choice, so the flag written at the end of fillBody starts out
		// false.
		pendingStateButton.setSelection(true);

		// Active state button
		activeStateButton = toolkit.createButton(stateGroup,
				IAManager.DB_RESTORE_FINALSTATE_ACTIVE, SWT.RADIO);
		FormData rollBData = new FormData();
		rollBData.top = new FormAttachment(pendingStateButton, spacing, SWT.BOTTOM);
		// Stacked below the pending button and left-aligned with it; both radios share stateGroup
		// as parent, so SWT keeps only one of them selected.
		rollBData.left= new FormAttachment(pendingStateButton, 0, SWT.LEFT);
		activeStateButton.setLayoutData(rollBData);
		activeStateButton.addSelectionListener(this);

		toolkit.adapt(stateGroup);
		
		// Records the initial choice so the input holds a value before any user event arrives.
		input.setMarkAsComplete(activeStateButton.getSelection());
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {}
	
	/*
	 * Called when one of the final state radio buttons is selected; marks the
	 * input as complete when the active state is chosen.
	 * */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control)e.widget;
		Button b=null;
		if (c instanceof Button)
			b = (Button)c;
		if (b != null)
		{
			// Switching radios fires an event for both the deselected and the newly selected
			// button, so the flag is always read from the active button rather than from b.
			if (	b.equals(pendingStateButton) ||
					b.equals(activeStateButton)){	
				
				input.setMarkAsComplete(activeStateButton.getSelection());
			}
		}
	}
	
	//called when values in the text boxes are changed
	public void modifyText(ModifyEvent e) {
		Text t = null;
		Control c = (Control)e.widget;
		if (c instanceof Text)
			t = (Text)e.widget;
	}
}
