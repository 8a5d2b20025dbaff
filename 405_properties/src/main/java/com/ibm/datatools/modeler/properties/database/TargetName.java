/*
 * Lays out a read-only combo box with a target label to its left and hooks one listener to the
 * combo's Modify and DefaultSelection events, forwarding both to OnTargetChanged. update and
 * OnTargetChanged have empty bodies, and nothing in this class adds items to the combo.
 * clearControls empties the combo's item list.
 */
package com.ibm.datatools.modeler.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Target Name field: a read-only combo box with its label.
 */
public class TargetName extends AbstractGUIElement {

	private CCombo m_comboBox;
	private Listener m_TargetNameListener = null;
	/**
	 * Pixel offset of the combo's left edge from the parent's left side; the label spans from 0 to
	 * 5 pixels short of the combo.
	 */
	int labelWidth = 160;
	/**
	 * constructor
	 * @param parentComposite
	 */
	public TargetName(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control above) {
		m_comboBox = widgetFactory.createCCombo(parentComposite, SWT.READ_ONLY);
		FormData data = new FormData();
		data.left = new FormAttachment(0, labelWidth);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_comboBox.setLayoutData(data);
		
		CLabel Label = widgetFactory.createCLabel(parentComposite, ResourceLoader.TARGET_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_comboBox, -5);
		// Centers the label vertically on the combo instead of aligning their top edges.
		data.top   = new FormAttachment(m_comboBox, 0, SWT.CENTER);
		Label.setLayoutData(data);
		// One listener instance serves both event types, so text changes and default selection
		// reach the same handler.
		m_TargetNameListener = new Listener() {
		    public void handleEvent(Event event) {
		    	OnTargetChanged((CCombo)m_comboBox, event);
		    }
		};

		m_comboBox.addListener(SWT.Modify, m_TargetNameListener);
		m_comboBox.addListener(SWT.DefaultSelection, m_TargetNameListener);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update( SQLObject selectedObject, boolean isReadOnly){
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		m_comboBox.removeAll();
	}

    private void OnTargetChanged(Object widget, Event event) {
    }


}
