/*
 * Shows one choice of the roll forward task assistant as a pair of radio buttons on a form: the
 * database or table spaces either stay roll forward pending or return to the active state. The
 * constructor keeps the task's input and builds the form at once, so the buttons start from the
 * input's return-to-active flag. Every selection on either button writes both of the input's flags
 * from the buttons' current state, which keeps leave-pending and return-to-active opposite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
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
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The final state of a roll forward: the database (or table space) stays roll forward pending,
 * or returns to the active state (the command completes with AND STOP, the default).
 */
public class DB2LuwRollforwardFinalStatePage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/**
	 * The roll forward task's input, read when the form is built and written on each selection;
	 * the constructor casts whatever input it gets, so another kind of input fails there with a
	 * ClassCastException.
	 */
	private RollforwardTAInput input;
	private Form l_Form;
	private Group stateGroup;
	private Button pendingStateButton;
	private Button activeStateButton;

	public DB2LuwRollforwardFinalStatePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		this.input = (RollforwardTAInput) input;
		fillBody(p_composite);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// Only a database is passed on to the base class, and always as read only whatever
		// readOnly says; any other object is ignored.
		if (obj instanceof Database) {
			super.update(obj, true);
		}
	}

	public void fillBody(Composite p_composite) {
		int spacing = 5;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// The toolkit made here holds colors and other resources for the form's controls, so it is
		// disposed together with the form.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_FINALSTATE_TITLE);
		toolkit.decorateFormHeading(l_Form);

		Label heading = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_FINALSTATE_DETAIL1, SWT.WRAP);
		FormData headingData = new FormData();
		headingData.width = 400;
		headingData.top = new FormAttachment(0, 0);
		headingData.left = new FormAttachment(0, 0);
		heading.setLayoutData(headingData);

		// The group is made with plain SWT rather than through the toolkit, which is why it is
		// adapted at the end to take the form's look.
		stateGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData groupData = new FormData();
		groupData.top = new FormAttachment(heading, spacing, SWT.BOTTOM);
		groupData.left = new FormAttachment(0, 0);
		stateGroup.setLayoutData(groupData);
		stateGroup.setLayout(new FormLayout());

		pendingStateButton = toolkit.createButton(stateGroup, IAManager.DB_RESTORE_FINALSTATE_PENDING, SWT.RADIO);
		FormData pendingData = new FormData();
		pendingData.top = new FormAttachment(0, spacing);
		pendingData.left = new FormAttachment(0, 0);
		pendingStateButton.setLayoutData(pendingData);
		pendingStateButton.addSelectionListener(this);

		activeStateButton = toolkit.createButton(stateGroup, IAManager.DB_RESTORE_FINALSTATE_ACTIVE, SWT.RADIO);
		FormData activeData = new FormData();
		activeData.top = new FormAttachment(pendingStateButton, spacing, SWT.BOTTOM);
		// Left-aligned with the pending button so both options line up in one column inside the
		// group.
		activeData.left = new FormAttachment(pendingStateButton, 0, SWT.LEFT);
		activeStateButton.setLayoutData(activeData);
		activeStateButton.addSelectionListener(this);
		// Both buttons start from the one flag, so exactly one of them is selected; the input's
		// leave-pending flag is not read here.
		activeStateButton.setSelection(input.getReturnToActiveState());
		pendingStateButton.setSelection(!input.getReturnToActiveState());

		toolkit.adapt(stateGroup);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * SWT radio buttons in one parent send a selection event for the button turned off as well as
	 * for the one turned on, so this runs twice per click; reading both buttons each time leaves
	 * the input matching the final state either way.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == pendingStateButton || e.widget == activeStateButton) {
			input.setLeaveInRollforwardPendingState(pendingStateButton.getSelection());
			input.setReturnToActiveState(activeStateButton.getSelection());
		}
	}

	public void modifyText(ModifyEvent e) {
	}
}
