package com.ibm.datatools.bigsql.ui.properties.schema;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;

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
 * AuthorizationOption sets the Big SQL DB2Schema Hadoop Properties authorization (the owner the schema is created with).
 */
public class AuthorizationOption extends AbstractGUIElement {

	/**
	 * Stays empty when the schema has no Hadoop properties or no authorization.
	 */
	private Text authorizationOptionText = null;
	/**
	 * Stays null until update receives a DB2Schema; onSelection writes nothing while it is null.
	 */
	private DB2Schema schema = null;
	
    /** listener for selection events */
    private Listener authorizationOptionListener = null;
    /** label for the above field */
    private Label authorizationOptionLabel = null;
    
	/**
	 * Constructor.
	 * @param parent - The parent's composite
	 * @param widgetFactory - The widget factory for creating the widgets
	 * @param attachedControl - The control to attach to
	 */
	public AuthorizationOption (Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		authorizationOptionText = widgetFactory.createText(parent, "");
		FormData optionData = new FormData();
		// The text starts 110 pixels from the left and reaches the right edge; the label takes the
		// space before it.
		optionData.left = new FormAttachment(0, 110);
		optionData.right = new FormAttachment(100, 0);
		// Top is placed at 10% of the parent's height, not at a fixed offset or another control.
		optionData.top = new FormAttachment(10, 0);
		authorizationOptionText.setLayoutData(optionData);
		// create label for the above field
		authorizationOptionLabel = widgetFactory.createLabel(parent, ResourceLoader.AUTHORIZATION_LABEL_TEXT, SWT.NONE);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment(authorizationOptionText, -5);
		labelData.top = new FormAttachment(authorizationOptionText, 0, SWT.CENTER);
		authorizationOptionLabel.setLayoutData(labelData);
		// Links the label to the text so assistive tools can announce it as the field's name.
		AccessibilityUtils.associateLabelAndText(authorizationOptionLabel, authorizationOptionText);		
		// listener to handle selection events
        authorizationOptionListener = new Listener() {
			public void handleEvent(Event event) {
				onSelection(event);
			}
		};
        // FocusOut also commits, so leaving the field saves the text without pressing Enter.
        authorizationOptionText.addListener(SWT.Selection, authorizationOptionListener);
        authorizationOptionText.addListener(SWT.DefaultSelection, authorizationOptionListener);
        authorizationOptionText.addListener(SWT.FocusOut, authorizationOptionListener);
        
		// This runs after the listeners are added; setText does not send Selection or FocusOut, so
		// nothing is written here.
		authorizationOptionText.setText("");
	}

	/**
	 * Performs necessary actions when selection is clicked.
	 * @param e - event that triggered selection action
	 */
	private void onSelection(Event e) {
		try {
			if (schema != null) {
				// An empty field is stored as an empty authorization on existing Hadoop properties, not removed.
				String authorizationOption = authorizationOptionText.getText();
				DB2SchemaHadoopProperties db2SchemaHadoopProperties = schema.getHadoopProperties();
				if (db2SchemaHadoopProperties == null) {
					if (authorizationOption.length() == 0) {
						return;
					}
					// With no Hadoop properties yet, a new object carrying the authorization is set on
					// the schema in one undoable command.
					db2SchemaHadoopProperties = DB2ModelFactory.eINSTANCE.createDB2SchemaHadoopProperties();
					db2SchemaHadoopProperties.setAuthorization(authorizationOption);
					EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Schema_HadoopProperties();
					ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.AUTHORIZATION_CHANGE, schema, feature, db2SchemaHadoopProperties);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);					
				} else {
					EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2SchemaHadoopProperties_Authorization();
					// Every commit runs a set command, even when the text has not changed.
					ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.AUTHORIZATION_CHANGE, db2SchemaHadoopProperties,  feature, authorizationOption);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
		}
        catch (InvalidOperationException invalidOperation) {
            MessageBox.show(Display.getCurrent().getActiveShell(), 
                    invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
            // After a failure the field shows the stored authorization again.
            DB2SchemaHadoopProperties storedProperties = (schema != null) ? schema.getHadoopProperties() : null;
            String storedAuthorization = (storedProperties != null) ? storedProperties.getAuthorization() : null;
            authorizationOptionText.setText(storedAuthorization != null ? storedAuthorization : "");
        }
	}

	/**
	 * Updating Authorization option text field with a new selection, if needed.
	 */
	@Override
	public void update(SQLObject refObject, boolean readOnly) {
		super.update(refObject, readOnly);
		if (refObject != null && refObject instanceof DB2Schema) {
			schema = (DB2Schema)refObject;

		    String authorization = null;
		    DB2SchemaHadoopProperties db2SchemaHadoopProperties = schema.getHadoopProperties();
		    if (db2SchemaHadoopProperties != null) {
		    	authorization = db2SchemaHadoopProperties.getAuthorization();
		    }
            // A null authorization shows as an empty field.
            if (authorization != null) {
                authorizationOptionText.setText(authorization);
            }
            else {
                authorizationOptionText.setText("");
            }
		}
		else {
			// Any other object clears the target so later edits write nothing.
			schema = null;
			clearControls();
		}		
	}
	
	/**
	 * @return The attached control
	 */
    public Control getAttachedControl() {
    	return authorizationOptionText;
    }	   
}
