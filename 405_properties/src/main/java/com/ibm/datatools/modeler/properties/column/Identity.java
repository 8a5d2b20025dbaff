package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.sequence.SequenceProperties;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implementation of Identity CheckBox.
 * 
 */

public class Identity extends AbstractGUIElement  {

	// The check box
	//
	private Button m_identityCheckBox = null;

	// The column the checkbox is shown for.
	//
	private Column m_column = null;
	
	// The sequence properties that are shown, depending on the
	// identity checkbox state.
	//
	private SequenceProperties m_sps = null;
	
	/**
	 * Constructor initializes all elements for the section.
	 * 
	 * @param parent keeps reference to the parent composite
	 * @param widgetFactory keeps reference to widgets in this section
	 * @param attachedControl
	 */
	public Identity(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
	{
		// Layout the check box
		//
		m_identityCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK | SWT.FLAT); 
		// The checkbox starts disabled; update() enables it only for columns whose identity can
		// change.
		m_identityCheckBox.setSize(new Point(140,21));
		m_identityCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl,0,SWT.CENTER);
		m_identityCheckBox.setLayoutData(data);
		m_identityCheckBox.setText( ResourceLoader.IDENTITY_LABEL_TEXT );
		m_identityCheckBox.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event event) {
			 	onIdentityToggled(m_identityCheckBox,event);
			}
		});
	}
	
	/**
	 * Clear all controls.
	 */
    public void clearControls() {
    	m_identityCheckBox.setEnabled(false);
    }	

	/**
	 * Update the controls.
	 * 
	 * @param obj
	 * @param readOnly
	 */
	public void update(SQLObject obj, boolean readOnly) {
		m_column = (Column)obj;
        m_readOnly = readOnly;
		// clearControls only disables the checkbox; its selection is kept and compared below.
		clearControls();
		if ( m_column != null)	{
			IdentitySpecifier is = m_column.getIdentitySpecifier();
			boolean selected = is != null;
			// The sequence controls are shown or hidden only when the selection actually changes,
			// so repeated updates do not toggle them again.
			if (m_identityCheckBox.getSelection() != selected) {			
				m_identityCheckBox.setSelection(selected);
				if (m_sps != null)
					m_sps.showControls(selected);
			}
			
			// A column whose identity cannot change leaves the box disabled; otherwise it is
			// enabled only if the column may join an identity constraint.
			if (!PropertyUtil.queryIsIdentityChangeable(m_column)) {
				clearControls();
			}
			else {
				m_identityCheckBox.setEnabled(PropertyUtil.queryCanBeInIdentityConstraint(m_column));
			}
				
			
		}

		// The superclass update runs only in read-only mode.
		if (readOnly) {
			//Since the super's update is not called otherwise, call it
			//here for readonly only.
			super.update(obj, readOnly);
		}
	}

	/**
	 * Method referenced by listener.
	 * 
	 * @param source
	 * @param event
	 */
	private void onIdentityToggled(Object source, Event event){
		
		try {
			PropertyUtil.setIdentity(m_column,m_identityCheckBox.getSelection());
		}		
		catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), 
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.MESSAGE_TITLE);				
			// reset the value
			IdentitySpecifier is = m_column.getIdentitySpecifier();
			// On failure, the checkbox is reset to match the model: it is checked only if the
			// column still has an identity specifier.
			boolean enable = is != null;
			m_identityCheckBox.setSelection(enable);
		}	
	}

	/**
	 * Sets the sequence properties for this section.
	 * 
	 * @param sps
	 */
	public void setSequenceProperties(SequenceProperties sps){
		m_sps = sps;
	}
    
    /**
     * Returns the attached control.
     * 
     * @return attached control
     * 
     */
    public Control getAttachedControl()
    {
        return m_identityCheckBox;
    }
	
	/**
	 * Enables the UI components in this section.
	 */
	public void EnableControls(boolean bState)
	{
		m_identityCheckBox.setEnabled(bState);
	}
}
