package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * LocationOption sets the location of a Big SQL Hadoop table (its data files' directory).
 */
public class LocationOption extends AbstractGUIElement {

	/**
	 * Stays empty when the table has no location.
	 */
	private Text locationOptionText = null;
	/**
	 * Stays null until update receives a Hadoop table; onSelection writes nothing while it is null.
	 */
	private LUWBaseHadoopTable table = null;
	
    /** listener for selection events */
    private Listener locationOptionListener = null;
    /** label for the above field */
    private Label locationOptionLabel = null;
    
	/**
	 * Constructor.
	 * @param parent - The parent's composite
	 * @param widgetFactory - The widget factory for creating the widgets
	 * @param attachedControl - The control to attach to
	 */
	public LocationOption (Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		locationOptionText = widgetFactory.createText(parent, "");
		FormData optionData = new FormData();
		// The text starts 110 pixels from the left and reaches the right edge; the label takes the
		// space before it.
		optionData.left = new FormAttachment(0, 110);
		optionData.right = new FormAttachment(100, 0);
		// Top is placed at 10% of the parent's height, not at a fixed offset or another control.
		optionData.top = new FormAttachment(10, 0);
		locationOptionText.setLayoutData(optionData);
		// create label for the above field
		locationOptionLabel = widgetFactory.createLabel(parent, ResourceLoader.LOCATION_LABEL_TEXT, SWT.NONE);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment(locationOptionText, -5);
		labelData.top = new FormAttachment(locationOptionText, 0, SWT.CENTER);
		locationOptionLabel.setLayoutData(labelData);
		// Links the label to the text so assistive tools can announce it as the field's name.
		AccessibilityUtils.associateLabelAndText(locationOptionLabel, locationOptionText);		
		// listener to handle selection events
        locationOptionListener = new Listener() {
			public void handleEvent(Event event) {
				onSelection(event);
			}
		};
        // FocusOut also commits, so leaving the field saves the text without pressing Enter.
        locationOptionText.addListener(SWT.Selection, locationOptionListener);
        locationOptionText.addListener(SWT.DefaultSelection, locationOptionListener);
        locationOptionText.addListener(SWT.FocusOut, locationOptionListener);
        
		// This runs after the listeners are added; setText does not send Selection or FocusOut, so
		// nothing is written here.
		locationOptionText.setText("");
	}

	/**
	 * Performs necessary actions when selection is clicked.
	 * @param e - event that triggered selection action
	 */
	private void onSelection(Event e) {
		try {
			if (table != null) {
				// An empty field is stored as an empty location, not removed.
				String locationOption = locationOptionText.getText();
				EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWBaseHadoopTable_Location();
				// Every commit runs a set command, even when the text has not changed.
				ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LOCATION_CHANGE, table,  feature, locationOption);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
		}
        catch (InvalidOperationException invalidOperation) {
            MessageBox.show(Display.getCurrent().getActiveShell(), 
                    invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
            // After a failure the field shows the stored location again.
            String storedLocation = (table != null) ? table.getLocation() : null;
            locationOptionText.setText(storedLocation != null ? storedLocation : "");
        }
	}

	/**
	 * Updating Location option text field with a new selection, if needed.
	 */
	@Override
	public void update(SQLObject refObject, boolean readOnly) {
		super.update(refObject, readOnly);
		if (refObject instanceof LUWBaseHadoopTable) {
			table = (LUWBaseHadoopTable)refObject;
			String location = table.getLocation();
            // A null location shows as an empty field.
            if (location != null) {
                locationOptionText.setText(location);
            }
            else {
                locationOptionText.setText("");
            }
		}
		else {
			// Any other object clears the target so later edits write nothing.
			table = null;
			clearControls();
		}		
	}
	
	/**
	 * @return The attached control
	 */
    public Control getAttachedControl() {
    	return locationOptionText;
    }	   
}
