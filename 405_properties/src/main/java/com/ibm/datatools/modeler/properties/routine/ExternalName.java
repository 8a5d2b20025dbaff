package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ExternalName extends AbstractGUIElement {
	
	/**
	 *  The external name text widget.
	 */	
	private Text m_externalNameText = null;
	private Routine m_routine = null;
	
	private Listener m_externalNameListener = null;
	
	/**
	 * The external name label.
	 */		
	private CLabel m_externalNameLabel = null;	
	
	/**
	 * Constructs the external name section of the UI.
	 * 
	 * @param composite
	 * @param guiFact
	 * @param attachedControl
	 */
	public ExternalName(Composite composite,
			TabbedPropertySheetWidgetFactory guiFact,
			Control attachedControl) {

		m_externalNameText = guiFact.createText(composite, "");
		FormData everythingFormData = new FormData();
		// The text starts 110 pixels in, leaving room for the label to its left.
		everythingFormData.left = new FormAttachment(0, 110);
		everythingFormData.right = new FormAttachment(100, 0);
		everythingFormData.top = new FormAttachment(attachedControl, 5);
		m_externalNameText.setLayoutData(everythingFormData);

		m_externalNameLabel = guiFact.createCLabel(composite, "");
		everythingFormData = new FormData();
		everythingFormData.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the text and is vertically centred on it.
		everythingFormData.right = new FormAttachment(m_externalNameText, -5);
		everythingFormData.top = new FormAttachment(m_externalNameText, 0,
				SWT.CENTER);
		m_externalNameLabel.setLayoutData(everythingFormData);

		AccessibilityUtils.associateLabelAndText(m_externalNameLabel, m_externalNameText);
		m_externalNameListener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onLeaveText(e);
			}
		};
		// The value is committed when focus leaves or Enter is pressed, not on every keystroke.
		m_externalNameText.addListener(SWT.FocusOut, m_externalNameListener);
		m_externalNameText.addListener(SWT.DefaultSelection, m_externalNameListener);
		
	}
	/**
	 * Update the user interface. This is called when the model elements are selected/changed.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		m_routine = (Routine) obj;
		
      // Disable the UI if the property appears twice or if a model reconcile
      // was triggered
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine)) {
			readOnly = true;
		}
		
		// The label text is set on each update rather than in the constructor.
		m_externalNameLabel.setText(ResourceLoader.EXTERNALNAME_LABEL_TEXT);
		
		// With no routine the previous text is left in place, though editability is still
		// refreshed.
		if (m_routine != null) {
			String name = m_routine.getExternalName();
			if (m_routine != null && name != null) {
				m_externalNameText.setText(name);
			} else {
				m_externalNameText.setText("");
			}
		} 
		
		m_externalNameText.setEditable(!readOnly);
	}
	
	/**
	 * When the text in this widget changes, update the appropriate value
	 * 
	 * @param e
	 */
	private void onLeaveText(Event e) {
		//without a routine there is nothing to update
		if (m_routine == null) {
			return;
		}
		
		String name = m_routine.getExternalName();

        // A null model name and an empty field count as unchanged, so no command is issued.
        if (name == null) {
            if (m_externalNameText.getText().length() == 0 || m_externalNameText.getText().equals("")) {
                return; // no need for command if name has not changed
            }
        } else if (name.compareTo(m_externalNameText.getText()) == 0) {
			return; // no need for command if name has not changed
			}
        
		EStructuralFeature feature = m_routine.eClass().getEStructuralFeature(
				"externalName");
		// Set through an undoable command; an empty field stores an empty string, not null.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.EXTERNALNAME_CHANGE, m_routine, feature,
				m_externalNameText.getText());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Refresh so the field reflects the stored value.
		update(m_routine, m_readOnly);
	}

	/**
	 * The only control created by this class should attach to.
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return m_externalNameText;
	}
}
