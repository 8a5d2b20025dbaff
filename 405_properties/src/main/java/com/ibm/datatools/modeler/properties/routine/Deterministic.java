package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Deterministic extends AbstractGUIElement {

	private Button m_deterministicButton;
	private Routine m_routine;
	private SelectionListener m_deterministicListener;
	
	/**
	 * Constructs the Deterministic GUI with all its widgets  
	 * 
	 * @param composite
	 * @param guiFact
	 * @param attachedControl
	 */
	public Deterministic(Composite composite, TabbedPropertySheetWidgetFactory guiFact, Control attachedControl)
	{
		// Create the GUI controls
		
		m_deterministicButton = guiFact.createButton(composite, ResourceLoader.DTERMINISTIC_LABEL_TEXT, SWT.CHECK | SWT.FLAT );
		FormData deterministicdata = new FormData();
		deterministicdata.left = new FormAttachment(0, 5);
		deterministicdata.top = new FormAttachment(attachedControl, 5);
		m_deterministicButton.setLayoutData(deterministicdata);	
		// Screen readers get the same text as the visible check box label.
		m_deterministicButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = ResourceLoader.DTERMINISTIC_LABEL_TEXT;
			}
		});
		
		// Create listeners to take action when the controls change
		m_deterministicListener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onSelectionChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};
		m_deterministicButton.addSelectionListener(m_deterministicListener);
		}

	/**
	 * Update the user interface. This is called when the model elements are selected/changed.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// The cast throws if a non-routine object is passed; null is allowed and leaves the button
		// state unchanged.
		m_routine = (Routine) obj;
		
		//Disable the UI if the property appears twice or if a model reconcile was
        // triggered
        if (PropertyUtility.shouldDisableRoutineProperty(m_routine)){
        	readOnly = true;
        }
		// Kept so the refresh after a command can reuse the same read-only state.
		m_readOnly = readOnly;
		
		if (m_routine != null)
		{
			boolean determinism;
			determinism= m_routine.isDeterministic();
			m_deterministicButton.setSelection(determinism);
		}		
		
		// Setting read only fields				
		
		m_deterministicButton.setEnabled(!readOnly);
		
	}

	/**
	 * When the selection in this widget changes, update the appropriate values
	 * 
	 * @param e
	 */
	private void onSelectionChanged(SelectionEvent e) {
		//if determinism was not changed - no need to do anything more
		if (m_routine.isDeterministic() == m_deterministicButton.getSelection()){
			return;
		}
		
		//if determinism was changed we need to create and execute the command
		EStructuralFeature feat = m_routine.eClass().getEStructuralFeature("deterministic");
		// The change goes through the command manager so it can be undone; the feature is looked
		// up by name, so it must match the model attribute "deterministic".
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DETERMINISTIC_CHANGE, m_routine, feat, new Boolean(m_deterministicButton.getSelection()));
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Re-reads the model so the button shows what the command actually stored.
		update(m_routine, m_readOnly);
}

	/**
	 * Under all controls created should attach.
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return m_deterministicButton;
	}
}
