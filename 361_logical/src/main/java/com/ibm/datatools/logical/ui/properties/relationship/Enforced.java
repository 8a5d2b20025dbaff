/*
 * Provides one check box that shows and sets whether a relationship is enforced. update copies the
 * relationship's enforced flag into the box. Toggling the box sends a set command for the
 * Relationship enforced feature, and if building or running that command throws
 * InvalidOperationException, its localized message is shown in a message box.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Enforced extends AbstractGUIElement {
	
	private Button enforcedCheckBox = null; /* Enforced check box */
	private Relationship relationship = null; /* relationship instance shown in this propertyview*/

	/**
	 * @param parent
	 * @param widgetFactory
	 * @param previousControl
	 */
	public Enforced(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control previousControl){
		// The box sits 110 pixels from the left, directly below previousControl, which leaves room
		// for the label to its left.
		enforcedCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.top = new FormAttachment(previousControl, 0);
		enforcedCheckBox.setLayoutData(data);

		CLabel enforcedLabel = widgetFactory.createCLabel(parent, ResourceLoader.getResourceLoader().queryString("ENFORCED_LABEL_TEXT"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label stretches from the left edge to 5 pixels before the box and is vertically
		// centered on it.
		data.right = new FormAttachment(enforcedCheckBox, -5);
		data.top = new FormAttachment(enforcedCheckBox, 0, SWT.CENTER);
		enforcedLabel.setLayoutData(data);
		enforcedCheckBox.addListener(SWT.Selection, new Listener() 
		{
			public void handleEvent(Event event){
				// Passes the box itself as the event source.
				onEnforcedToggled(enforcedCheckBox, event);
			}			
		});
		
		
	}
	
	public void clearControls() {
		enforcedCheckBox.setSelection(false);
	}
	
	/**
	 * Stores the relationship for the toggle handler. A null object leaves the box showing its
	 * previous state.
	 */
	public void update(SQLObject db, boolean isReadOnly) {
		this.relationship = (Relationship)db;
		if(this.relationship != null){
			enforcedCheckBox.setSelection(relationship.isEnforced());
		}
	}
	
	private void onEnforcedToggled(Object source, Event event) {
			try{
				// Reads the state after the toggle. It is boxed into a Boolean because it is
				// passed as the new feature value.
				Boolean isEnforced = enforcedCheckBox.getSelection();
	            EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
	            .getRelationship_Enforced();
	
	            ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(ResourceLoader
	                    .getResourceLoader().queryString("RELATIONSHIP_ENFORCED_CHANGE"),
	                    relationship, feature, isEnforced);
	
		        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				}catch(InvalidOperationException invalidOperation){
			    	// The error appears on the active shell of the current display, with a
			    	// localized title.
			    	MessageBox.show(Display.getCurrent().getActiveShell(),
			    			invalidOperation.getLocalizedMessage(), ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE"));
				}
	}
	
	/**
	 * @return last control
	 */
	public Control getAttachedControl(){
		// The check box is returned as the last control, so the next element attaches below it.
		return enforcedCheckBox;
	}
}
