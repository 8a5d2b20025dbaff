/*
 * Shows logging and compress check boxes for an Oracle tablespace, partitionable table or index in
 * a tabbed property sheet and keeps them in step with the model. update reads both values by
 * reflection and sets the boxes. A click goes through the shared listener to onSelectionChanged,
 * which picks the model feature by the object's type, runs a set command through the plugin's
 * command manager, and then calls update again. m_object stays null until the first update, so
 * clicks before then change nothing.
 */
package com.ibm.datatools.oracle.storage.ui.properties.segment;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablespace;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class OracleSegmentAttributes extends AbstractGUIElement {

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	private SQLObject m_object;
	// Controls
	private Button 		m_loggingButton;
	private Button 		m_compressButton;
		
	// Listeners
	private SelectionListener m_selectionListener;

	public OracleSegmentAttributes(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		// Logging
		m_loggingButton = factory.createButton(composite, resourceLoader.queryString("oracle.storage.ui.properties.segment.logging.label"), SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		m_loggingButton.setLayoutData(data);
	
		// Compress
		m_compressButton = factory.createButton(composite, resourceLoader.queryString("oracle.storage.ui.properties.segment.compress.label"), SWT.CHECK);
		m_compressButton.setEnabled(true);
		data = new FormData();
		// The compress box sits 110 pixels from the left edge, on the same top row as the logging
		// box at offset 0.
		data.left = new FormAttachment(0, 110);
		data.top = new FormAttachment(0, 0);
		m_compressButton.setLayoutData(data);
		
		
		// Create common listener
		m_selectionListener = new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
			
			public void widgetSelected(SelectionEvent e)
			{
				onSelectionChanged(e);
			}
		};
		
		m_loggingButton.addSelectionListener(m_selectionListener);
		m_compressButton.addSelectionListener(m_selectionListener);
		
		composite.getParent().setData(this);
	}


	/**
	 * Reads isLogging and isCompress from the object and sets the boxes to match. Only the logging
	 * button is checked for disposal, since both buttons are created together.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		// first check if widget disposed
		if (m_loggingButton.isDisposed())
			return;
		
		super.update(obj, readOnly);
		m_object = obj;
		
		Method isLoggingMethod = null;
		Method isCompressMethod = null;
		
		// Both lookups share one try block, so if isLogging is missing, isCompress is never looked
		// up and neither box is refreshed.
		try {
			isLoggingMethod = m_object.getClass().getMethod("isLogging", null); //$NON-NLS-1$			
			isCompressMethod = m_object.getClass().getMethod("isCompress", null); //$NON-NLS-1$
		}
		catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Update object states
		if(isLoggingMethod != null){
			try{
				// The Boolean is unboxed by setSelection, so a null result throws
				// NullPointerException; it is caught and printed, and the box keeps its old state.
				Boolean isLogging = (Boolean)isLoggingMethod.invoke(m_object, null);
				m_loggingButton.setSelection(isLogging);
			}catch(Exception e){e.printStackTrace();}
		}
		
		if(isCompressMethod != null){
			try {
				Boolean isCompress = (Boolean)isCompressMethod.invoke(m_object, null);
				m_compressButton.setSelection(isCompress);
			} catch (Exception e) {e.printStackTrace();}
		}
		
		// The boxes are enabled only when the object is not read-only.
		EnableControls(!readOnly);
	}
	
	private void onSelectionChanged (SelectionEvent e)
    {
    	// Ignores clicks until update has supplied an object.
    	if (m_object == null)
    		return;
	   
    	Control  ctl = (Control)e.widget;

    	String label = "";
    	EStructuralFeature feature = null;
    	
	    // Logging is clicked.
    	if (ctl.equals(m_loggingButton)) {
    		
    		 boolean isLogging = m_loggingButton.getSelection();
    		 label = resourceLoader.queryString("oracle.storage.ui.properties.logging_Changed");
    		 feature = getLoggingFeature ();
    		 
    		 // The feature is null when the object is none of the three supported types. In that
    		 // case no command runs, and the update below resets the box to the model's value.
    		 if(feature != null){
    			 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(label, m_object, feature, new Boolean(isLogging));
    			 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	    			 
    		 }
    	}

    	// Compress is clicked.
    	else if (ctl.equals(m_compressButton)){
    		boolean isCompress = m_compressButton.getSelection();
    		label = resourceLoader.queryString("oracle.storage.ui.properties.compress_Changed");
    		feature = getCompressFeature ();
    		
    		if(feature != null){
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(label, m_object, feature, new Boolean(isCompress));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	    			
    		}
    	}
    		
    	// Re-reads the model after the command, using the inherited read-only flag, so the boxes
    	// show what was actually stored.
    	update(m_object, m_readOnly);
    }

	/**
	 * Maps the object's model type to its Logging attribute and returns null for any other type.
	 */
	private EStructuralFeature getLoggingFeature (){
		if(m_object instanceof OracleTablespace)
			return OracleModelPackage.eINSTANCE.getOracleTablespace_Logging();
		else if (m_object instanceof OraclePartitionableTable)
			return OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Logging();
		else if (m_object instanceof OracleIndex)
			return OracleModelPackage.eINSTANCE.getOracleIndex_Logging();
		return null;
	}
	
	/**
	 * Same mapping as getLoggingFeature, but for the Compress attribute.
	 */
	private EStructuralFeature getCompressFeature (){
		if(m_object instanceof OracleTablespace)
			return OracleModelPackage.eINSTANCE.getOracleTablespace_Compress();
		else if (m_object instanceof OraclePartitionableTable)
			return OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Compress();
		else if (m_object instanceof OracleIndex)
			return OracleModelPackage.eINSTANCE.getOracleIndex_Compress();
		return null;
	}
	
	public void EnableControls(boolean enable)
	{
		m_loggingButton.setEnabled(enable);
		m_compressButton.setEnabled(enable);
	}
	
	/**
	 * Returns the compress box, the control placed right of the logging box.
	 */
	public Control getAttachedControl()
	{
		return m_compressButton;
	}
}
