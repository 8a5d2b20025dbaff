/*
 * Builds a restore schedule form with three explanatory labels, a run-now and scheduler radio
 * pair, and a group holding a read-only catalog combo next to a push button. The constructor finds
 * the database from the selection and then builds the widgets in fillBody. The form starts with
 * run-now selected and the combo and button disabled. widgetSelected only toggles whether the
 * combo and button are enabled, depending on which radio sent the event.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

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

/**
 * Creates and maintains the Schedule Page of the Restore wizard.
 */
public class DB2LuwRestoreSchedulePage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	/**
	 * Restore settings cast from the constructor's TaskAssistantInput; any other input type fails
	 * with ClassCastException.
	 */
	private RestoreTAInput input;

	private SQLObject selection;

	private Database db;

	private Form l_Form;

	private Button nowButton;

	private Button schedButton;

	/**
	 * Holds the catalog combo and its button, which are enabled only after a schedButton event.
	 */
	private Group funcGroup;

	private Button newButton;

	private Combo catalogCombo;

	/**
	 * Set only when the selection is a table space.
	 */
	private LUWTableSpace tbsp;

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public DB2LuwRestoreSchedulePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel,
			TaskAssistantInput input) {
		this.input = (RestoreTAInput) input;
		selection = p_sel;

		// A table space maps to its database through the containment root; any other selection
		// type leaves db null.
		if (p_sel instanceof Database) // Database
		{
			db = (Database) p_sel;
		} else if (p_sel instanceof LUWTableSpace) {
			tbsp = (LUWTableSpace) p_sel;
			db = (Database) DB2LuwRestoreIntroPage.containmentService
					.getRootElement((LUWTableSpace) p_sel);
		}

		fillBody(p_composite);
	}

	/**
	 * Only a Database selection is passed to the superclass, and isActive is replaced by true.
	 */
	@Override
	public void update(SQLObject sel, boolean isActive) {
		if (sel != null) {
			if (sel instanceof Database) {
				super.update(sel, true);
			}
		}
	}

	public void fillBody(Composite p_composite) {
		int spacing = 5;
		// The toolkit is disposed together with the form through the dispose listener.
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
		// The three wrapped description labels are chained top to bottom, each 5 pixels below the
		// previous one.
		Label detail1 = toolkit.createLabel(l_Form.getBody(),
				IAManager.DB_RESTORE_SCHEDULE_DETAILS1, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.top = new FormAttachment(0, spacing);
		detail1.setLayoutData(detail1Data);

		Label detail2 = toolkit.createLabel(l_Form.getBody(),
				IAManager.DB_RESTORE_SCHEDULE_DETAILS2, SWT.WRAP);
		FormData detail2Data = new FormData();
		detail2Data.top = new FormAttachment(detail1, spacing);

		detail2.setLayoutData(detail2Data);

		Label detail3 = toolkit.createLabel(l_Form.getBody(),
				IAManager.DB_RESTORE_SCHEDULE_DETAILS3, SWT.WRAP);
		FormData detail3Data = new FormData();
		detail3Data.top = new FormAttachment(detail2, spacing);

		detail3.setLayoutData(detail3Data);

		Group scheduleGroup = new Group(body, SWT.NONE);
		scheduleGroup.setLayout(new FormLayout());
		FormData scheduleGroupData = new FormData();
		scheduleGroupData.top = new FormAttachment(detail3, spacing,
				SWT.BOTTOM);
		scheduleGroupData.left = new FormAttachment(0,0);
		scheduleGroup.setLayoutData(scheduleGroupData);

		
		nowButton = toolkit.createButton(scheduleGroup,
				IAManager.DB_RESTORE_SCHEDULE_RUNNOW, SWT.RADIO);
		FormData nowBData = new FormData();
		nowBData.top = new FormAttachment(scheduleGroup, spacing, SWT.TOP);
		nowBData.left = new FormAttachment(0, 0);
		nowButton.setLayoutData(nowBData);
		// Run-now is preselected, matching the combo and button that start disabled below.
		nowButton.setSelection(true);
		nowButton.addSelectionListener(this);

		schedButton = toolkit.createButton(scheduleGroup,
				IAManager.DB_RESTORE_SCHEDULE_ENABLESCHEDULER, SWT.RADIO);
		FormData schedBData = new FormData();
		schedBData.top = new FormAttachment(nowButton, spacing, SWT.BOTTOM);
		schedBData.left = new FormAttachment(nowButton, 0, SWT.LEFT);
		schedButton.setLayoutData(schedBData);
		schedButton.addSelectionListener(this);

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

		// Read-only, so the user can pick an item but not type a value.
		catalogCombo = new Combo(funcGroup, SWT.READ_ONLY);
		FormData catCData = new FormData();
		catCData.left = new FormAttachment(lab3, 0, SWT.LEFT);
		// Placed 20 pixels below the third label, with its right edge at the middle (50 percent)
		// of the group.
		catCData.top = new FormAttachment(lab3, spacing * 4, SWT.BOTTOM);
		catCData.right = new FormAttachment(50, 0);
		catalogCombo.setLayoutData(catCData);
		catalogCombo.setEnabled(false);
		catalogCombo.addSelectionListener(this);

		// Style 8 is the SWT.PUSH bit.
		newButton = toolkit.createButton(funcGroup,
				IAManager.DB_RESTORE_SCHEDULE_FUNC_BUTTON,
				8);
		FormData newBData = new FormData();
		newBData.top = new FormAttachment(catalogCombo, 0, SWT.TOP);
		newBData.left = new FormAttachment(catalogCombo, spacing, SWT.RIGHT);
		newButton.setLayoutData(newBData);
		newButton.addSelectionListener(this);

		toolkit.adapt(funcGroup);

		// Disabled after adapt so it matches the run-now default.
		newButton.setEnabled(false);
	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * No control on this page registers a modify listener, so this body is empty.
	 */
	public void modifyText(ModifyEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Events are handled by widget identity: an event from schedButton enables the combo and
		// the button, and an event from nowButton disables them; other sources change nothing.
		Control c = (Control) e.widget;
		Button b = null;
		Combo com1 = null;
		if (c instanceof Button) {
			b = (Button) c;
		} else if (c instanceof Combo) {
			com1 = (Combo) c;
		}

		if (b != null) {
			if (b.equals(schedButton)) {
				catalogCombo.setEnabled(true);
				newButton.setEnabled(true);
			} else if (b.equals(nowButton)) {
				catalogCombo.setEnabled(false);
				newButton.setEnabled(false);
			}
		}

	}
}
