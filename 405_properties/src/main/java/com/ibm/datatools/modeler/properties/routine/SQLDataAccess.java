/*
 * Shows a read-only combo box listing each DataAccess literal, with a label beside it, placed
 * under a given control, and writes the user's choice into the routine's sqlDataAccess feature as
 * a command. update must be called with the routine first: it stores the routine, refills the
 * combo and shows the current value, while a null object clears the combo and drops the routine so
 * selections are ignored. Selection events go to onDataAccessChanged, which issues a set command
 * only when the combo text differs from the model value, and on InvalidOperationException shows a
 * message and puts the combo back on the model's value.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SQLDataAccess extends AbstractGUIElement
{
	private CLabel m_dataAccessLabel = null;

	private Routine m_routine = null;

	private Listener m_dataAccessChangedHandler = null;

	private CCombo m_dataAccessComboBox;

	public SQLDataAccess(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
	{
		// Read-only, so the text can only be one of the added literal strings, which
		// DataAccess.get later turns back into an enum value.
		m_dataAccessComboBox = widgetFactory.createCCombo(composite,
				SWT.READ_ONLY);
		FormData formData = new FormData();

		// The combo spans the same width as the attached control and sits 4 pixels below it.
		formData.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		formData.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		formData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_dataAccessComboBox.setLayoutData(formData);

		m_dataAccessLabel = widgetFactory.createCLabel(composite, "");
		m_dataAccessLabel.setText(ResourceLoader.STORED_PROCEDURES_CHECKBOX_TEXT);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// The label runs from the left edge to 5 pixels before the combo and is vertically centred
		// on it.
		formData.right = new FormAttachment(m_dataAccessComboBox, -5);
		formData.top = new FormAttachment(m_dataAccessComboBox, 0, SWT.CENTER);
		m_dataAccessLabel.setLayoutData(formData);


		m_dataAccessChangedHandler = new Listener ()
        {
        	public void handleEvent (Event event)
        	{
        		onDataAccessChanged(m_dataAccessComboBox, event);
        	}		        	
        };									

        // Both events share one handler; because the handler returns early when the text already
        // matches the model, a second event for the same choice issues no second command.
        m_dataAccessComboBox.addListener(SWT.DefaultSelection, m_dataAccessChangedHandler);
        m_dataAccessComboBox.addListener(SWT.Selection, m_dataAccessChangedHandler);
	}

	public void clearControls()
	{
		m_dataAccessComboBox.removeAll();
	}

	public void update(SQLObject object, boolean readOnly)
	{
		if(object != null){
			m_routine = (Routine)object;
			// The items are rebuilt on every update, and clearing first keeps the literals from
			// being added twice.
			clearControls();

			Iterator iter = DataAccess.VALUES.iterator();
			while(iter.hasNext()){
				m_dataAccessComboBox.add(iter.next().toString());							
			}
			
			DataAccess value = m_routine.getSqlDataAccess();

			// With no model value the combo text stays empty after removeAll, so any choice counts
			// as a change in onDataAccessChanged.
			if (value != null) {
				m_dataAccessComboBox.setText(value.getName());

			}
		} else {
			m_routine = null;
			clearControls();
		}

	}

	public void setLabel(String label)
	{
		m_dataAccessLabel.setText(label);
	}

	private void onDataAccessChanged(Object source, Event event)
	{
		try
		{
			// The routine is null after update was given null, and then no command is built.
			if(m_routine == null) return;
			
			String displayVal = m_dataAccessComboBox.getText();
			DataAccess defaultVal = m_routine.getSqlDataAccess();

			// For example, if the model holds some literal and the user picks the same item again,
			// the names compare equal and nothing is executed; picking any other item issues one
			// set command.
			if ((null == defaultVal) ||
					(null != defaultVal) && (defaultVal.getName().compareTo(displayVal) != 0))
			{
				// The feature is looked up by name on the routine's own EClass.
				EStructuralFeature feature = m_routine.eClass().getEStructuralFeature(
						"sqlDataAccess");

				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DATAACCESS_CHANGE, m_routine,
						feature, org.eclipse.datatools.modelbase.sql.routines.DataAccess.get(displayVal));

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
			// Puts the combo back on the model's value after a refused change, or empties it when
			// the routine has no data access value.
			DataAccess current = m_routine.getSqlDataAccess();
			if (current != null) {
				m_dataAccessComboBox.select(m_dataAccessComboBox.indexOf(current.getName()));
			} else {
				m_dataAccessComboBox.setText("");
			}
		}
	}

	/**
	 * Exposes the combo so the next element can lay itself out beneath it.
	 */
	public Control getAttachedControl() {
		return m_dataAccessComboBox;
	}
}
