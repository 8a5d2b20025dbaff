/*
 * Builds a form that lets the user choose between running a task now and enabling a scheduler, and
 * switches the scheduler controls on or off to match. The constructor stores the input and
 * selection, keeps the selection as db when it is a Database, and builds the widgets at once
 * through fillBody. fillBody stacks three wrapped description labels, a group holding two radio
 * buttons, and a function group with three labels, a read-only combo and a push button, all placed
 * with FormLayout attachments. The page listens to its own buttons and combo, and widgetSelected
 * enables the combo and push button for the scheduler choice and disables them for run now.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwHPUSchedulePage extends AbstractGUIElement implements SelectionListener, ModifyListener{

	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
	
	private HPUTAInput input;
	private SQLObject selection;
	private Database db;
	private Form l_Form;
	private Button nowButton, schedButton;
	private Group funcGroup;
	private Button newButton;
	private Combo catalogCombo;

	public DB2LuwHPUSchedulePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input1) {
		// Throws ClassCastException if input1 is a non-null TaskAssistantInput that is not an
		// HPUTAInput.
		input = (HPUTAInput)input1;
		selection = p_sel;
		// db is set only for Database selections and stays null otherwise.
		if(p_sel instanceof Database)
			db = (Database)p_sel;
		fillBody(p_composite);
	}
	/**
	 * Passes only Database objects on to the superclass, always as read-only whatever readOnly
	 * says; null and other types are ignored.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			if (obj instanceof Database) {
				super.update(obj, true);
			}
		} // end if (obj != null)
	}	// end public void update(SQLObject obj, boolean readOnly)


	public void fillBody(Composite p_composite) {
		int spacing = 5;

		// The toolkit is created here rather than taken from the factory, so the form's dispose
		// listener below disposes it together with the form.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_SCHEDULE_TITLE);
		toolkit.decorateFormHeading(l_Form);
		Composite body = l_Form.getBody();

		Label detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_SCHEDULE_DETAILS1, SWT.WRAP);
		FormData detail1Data = new FormData();
		// Each description label is attached 5 pixels below the previous one, and the first sits 5
		// pixels below the top of the body.
		detail1Data.top = new FormAttachment(0,spacing);
		detail1.setLayoutData(detail1Data);

		Label detail2 = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_SCHEDULE_DETAILS2, SWT.WRAP);
		FormData detail2Data = new FormData();
		detail2Data.top = new FormAttachment(detail1, spacing);
		detail2.setLayoutData(detail2Data);

		Label detail3 = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_SCHEDULE_DETAILS3, SWT.WRAP);
		FormData detail3Data = new FormData();
		detail3Data.top = new FormAttachment(detail2, spacing);;
		detail3.setLayoutData(detail3Data);

		Group scheduleGroup = new Group(body, SWT.NONE);
		scheduleGroup.setLayout(new FormLayout());
		FormData scheduleGroupData = new FormData();

		// The group's top follows the bottom of the third label and its left is the body edge,
		// which the function group below aligns to.
		scheduleGroupData.top = new FormAttachment(detail3, spacing, SWT.BOTTOM);
		scheduleGroupData.left = new FormAttachment(0, 0);
		scheduleGroup.setLayoutData(scheduleGroupData);

		nowButton = toolkit.createButton(scheduleGroup, IAManager.DB_RESTORE_SCHEDULE_RUNNOW, SWT.RADIO);
		FormData nowBData = new FormData();
		nowBData.top = new FormAttachment(scheduleGroup, spacing, SWT.TOP);
		nowBData.left = new FormAttachment(0, 0);
		nowButton.setLayoutData(nowBData);
		// Run now starts selected, which matches the disabled state given to the combo and push
		// button at the end of fillBody.
		nowButton.setSelection(true);
		nowButton.addSelectionListener(this);

		schedButton = toolkit.createButton(scheduleGroup, IAManager.DB_RESTORE_SCHEDULE_ENABLESCHEDULER, SWT.RADIO);
		FormData schedBData = new FormData();
		schedBData.top = new FormAttachment(nowButton, spacing, SWT.BOTTOM);
		schedBData.left = new FormAttachment(nowButton, 0, SWT.LEFT);
		schedButton.setLayoutData(schedBData);
		schedButton.addSelectionListener(this);

		// Gives the plain SWT Group the toolkit's look, like the widgets the toolkit created
		// itself.
		toolkit.adapt(scheduleGroup);

		funcGroup = new Group(body, SWT.NONE);
		funcGroup.setText(IAManager.DB_RESTORE_SCHEDULE_FUNC_TITLE);
		funcGroup.setLayout(new FormLayout());
		FormData funcGData = new FormData();
		funcGData.top = new FormAttachment(scheduleGroup, spacing, SWT.BOTTOM);
		funcGData.left = new FormAttachment(scheduleGroup, 0, SWT.LEFT);
		funcGroup.setLayoutData(funcGData);

		Label lab1 = toolkit.createLabel(funcGroup, IAManager.DB_RESTORE_SCHEDULE_FUNC_LABEL1);
		Label lab2 = toolkit.createLabel(funcGroup, IAManager.DB_RESTORE_SCHEDULE_FUNC_LABEL2);
		Label lab3 = toolkit.createLabel(funcGroup, IAManager.DB_RESTORE_SCHEDULE_FUNC_LABEL3);

		FormData lab1Data = new FormData();
		lab1Data.top = new FormAttachment(funcGroup, 0);
		lab1Data.left = new FormAttachment(0, 0);
		lab1.setLayoutData(lab1Data);

		FormData lab2Data = new FormData();
		lab2Data.top = new FormAttachment(lab1, spacing, SWT.BOTTOM);
		lab2Data.left = new FormAttachment(lab1, 0, SWT.LEFT);
		lab2.setLayoutData(lab2Data);

		FormData lab3Data = new FormData();
		lab3Data.top = new FormAttachment(lab2, spacing, SWT.BOTTOM);
		lab3Data.left = new FormAttachment(lab2, 0, SWT.LEFT);
		lab3.setLayoutData(lab3Data);

		catalogCombo = new Combo(funcGroup, SWT.READ_ONLY);
		FormData catCData = new FormData();
		catCData.left = new FormAttachment(lab3, 0, SWT.LEFT);
		// The combo sits 20 pixels (spacing times 4) below the third label, and its right edge
		// stops at 50% of the group's width.
		catCData.top = new FormAttachment(lab3, spacing*4, SWT.BOTTOM);
		catCData.right = new FormAttachment(50, 0);
		catalogCombo.setLayoutData(catCData);
		catalogCombo.setEnabled(false);
		catalogCombo.addSelectionListener(this);

		newButton = toolkit.createButton(funcGroup, IAManager.DB_RESTORE_SCHEDULE_FUNC_BUTTON, SWT.PUSH);
		FormData newBData = new FormData();
		newBData.top = new FormAttachment(catalogCombo, 0, SWT.TOP);
		// The push button shares the combo's top and starts 5 pixels to its right.
		newBData.left = new FormAttachment(catalogCombo, spacing, SWT.RIGHT);
		newButton.setLayoutData(newBData);
		newButton.addSelectionListener(this);
		toolkit.adapt(funcGroup);
		// Disabled at creation, like the combo, until the scheduler radio is picked.
		newButton.setEnabled(false);
		
	}

	/**
	 * Default selection causes no action; modifyText below is also empty and is not registered on
	 * any widget in this class.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}
	public void modifyText(ModifyEvent e) {

	}
	/**
	 * Sorts the event source by type: only a Button changes any state, and a combo selection is
	 * stored in com1 but goes no further.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;
		Button b = null;

		Combo com1 = null;

		if (c instanceof Button)
			b = (Button) c;
		else
			if (c instanceof Combo)
				com1 = (Combo) c;

		// For example, picking the scheduler radio enables catalogCombo and newButton, and picking
		// run now disables both again. newButton matches neither branch, so pressing it changes
		// nothing here.
		if (b != null)
			if (b.equals(schedButton)){
				catalogCombo.setEnabled(true);
				newButton.setEnabled(true);
			}
			else if (b.equals(nowButton)){
				catalogCombo.setEnabled(false);
				newButton.setEnabled(false);
			}
	}


}
