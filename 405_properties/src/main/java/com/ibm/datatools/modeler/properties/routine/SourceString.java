/*
 * Shows a routine's source body in an SQL source viewer that fills its parent and writes edits
 * back to the model as commands. update stores the routine and read-only flag, loads the body
 * (empty text when there is no Source or no body) and makes the text editable only when the
 * routine belongs to a resource in a resource set. On focus loss or default selection, onLeaveText
 * either sets the body of the existing Source or creates a new Source through the database's
 * element factory and sets it on the routine, then calls update to reload from the model.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewer;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SourceString extends AbstractGUIElement
{
	private StyledText m_sourceStr = null;	
	private Routine m_routine = null;
	private Listener m_sourceStrListener = null;
	
	protected SQLXAnnotationSourceViewer m_expressionsViewer = null;
	
	public SourceString(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
	{
		int style = 68363;
				
		m_expressionsViewer = new SQLXAnnotationSourceViewer(composite, style, PropertyUtility.getSourceViewerConfigurator());
		m_expressionsViewer.configureDocument();
		// The viewer's control is the composite that takes the layout and border hint; the text
		// widget inside it is what listens for edits.
		Composite composite2 = (Composite)m_expressionsViewer.getControl();
        composite2.setData("FormWidgetFactory.drawBorder", "treeBorder");
        
        FormData fd = new FormData();
        // Inset 5 pixels left and right and 4 from the top, flush with the bottom, so the viewer
        // fills the composite.
        fd.left = new FormAttachment(0, 5);
        fd.top = new FormAttachment(0, 4);
        fd.right = new FormAttachment(100, -5);
        fd.bottom = new FormAttachment(100, -0);
        composite2.setLayoutData(fd);
     
        m_sourceStr = m_expressionsViewer.getTextWidget();
        // The subclass only forwards to onLeaveText; TextChangeListener decides when
        // changeProperty is called.
        m_sourceStrListener = new TextChangeListener(){
			protected void changeProperty(Event e) {
				onLeaveText(e);
			}        	
        };    
        
        m_sourceStr.addListener(SWT.FocusOut, m_sourceStrListener);
        m_sourceStr.addListener(SWT.DefaultSelection, m_sourceStrListener);
	}

	
	private void onLeaveText(Event e){
		ICommand cmd = null;
		
		// The database definition comes from the routine's database so that a new Source is built
		// by that definition's factory; this needs m_routine set by update.
		DatabaseDefinition databaseDefnition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase((SQLObject)m_routine));
		DataModelElementFactory dmef = databaseDefnition.getDataModelElementFactory();
		
		Source source = m_routine.getSource();		

		if (null != source) {
			//
			// Check to see if we really have changed anything
			//
			String newDesc = m_sourceStr.getText();
			String oldDesc = source.getBody();
			// A null body with empty text returns without a command; a null body with any typed
			// text goes on to set the body.
			if (null == oldDesc) {
				if (newDesc.length() == 0 || newDesc.equals(""))
					return;
			}
			else if (oldDesc.compareTo(newDesc) == 0) {
				return;
			}


			//
			// Create the command to update the source body
			//
			EStructuralFeature feature = source.eClass().getEStructuralFeature(
								"body");
		
			cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.SOURCE_BODY_CHANGE, source, feature,
					newDesc);
		}
		else {
			// The body is filled in before the command runs, so one set command on the routine's
			// source feature both attaches the Source and its text.
			source = (Source)dmef.create(SQLRoutinesPackage.eINSTANCE.getSource());
			source.setBody(m_sourceStr.getText());
			
			EStructuralFeature feature = m_routine.eClass().getEStructuralFeature(
					"source");
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SOURCE_BODY_CHANGE, m_routine, feature, source );
			
		}
    	
    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	
		// Reloads text and editability from the model after the command has run.
		update(m_routine, m_readOnly);				
	}
		
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#
	 * update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject object, boolean readOnly)
	{
		// readOnly is kept for the reload in onLeaveText; editability below depends only on
		// resource membership, not on this flag.
		m_readOnly = readOnly;
		m_routine = (Routine)object;
		// A null object leaves the viewer's current text and editability unchanged.
		if(m_routine != null){
			Source src = m_routine.getSource();
			if(src != null){
				String text = src.getBody();
				if(text == null)
					m_expressionsViewer.setDocumentText("");
	     		else {
	     			m_expressionsViewer.setDocumentText(text);
	     		}				
			} else 
				m_expressionsViewer.setDocumentText("");
			if(EMFUtilities.hasResourceInResourceSet(m_routine))
				m_sourceStr.setEditable(true);
			else
				m_sourceStr.setEditable(false);
		} 
	}

	/**
	 * Returns the text widget as the control that other elements attach to.
	 */
	public Control getAttachedControl() {
		return m_sourceStr;
	}
}
