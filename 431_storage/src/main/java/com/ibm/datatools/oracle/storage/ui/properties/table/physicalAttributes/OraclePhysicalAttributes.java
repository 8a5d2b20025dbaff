/*
 * Shows and edits three integer storage attributes of an Oracle storage element (percent free,
 * percent used, initial transactions) as a property-sheet element with three text fields. update
 * copies values from the model into the fields and stores the element in m_storageElement. One
 * shared listener fires onAttributeChanged when a field loses focus or the user presses Enter.
 * That method parses the field, sends a set command through the plugin's command manager if the
 * value is valid and new, and then calls update again so the fields match the model. No edit
 * reaches the model until update has supplied a non-null element.
 */
package com.ibm.datatools.oracle.storage.ui.properties.table.physicalAttributes;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageElement;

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

public class OraclePhysicalAttributes extends AbstractGUIElement {
	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Replaced on each update call; while it is null, edits in the fields are ignored.
	 */
	private OracleStorageElement m_storageElement;
	private Text m_pctFreeText;
	private Text m_pctUsedText;
	private Text m_initTransText;

	/**
	 * One listener instance serves all three fields, so onAttributeChanged tells them apart by the
	 * event's widget.
	 */
	private Listener m_listener = 
			new TextChangeListener(){
				public void changeProperty (Event e) {
					onAttributeChanged(e);
				}
			};
	
	public OraclePhysicalAttributes(Composite composite, 
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		FormData data;
		CLabel attrLabel = null;
		
		m_pctFreeText = factory.createText(composite, "");
		data = new FormData();
		// Each field starts 113 pixels from the left edge and stretches to the right edge, which
		// leaves room for its label.
		data.left = new FormAttachment(0,113);
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(0,0);
		m_pctFreeText.setLayoutData(data);
		m_pctFreeText.addListener(SWT.FocusOut, m_listener);
		m_pctFreeText.addListener(SWT.DefaultSelection, m_listener);
		
		attrLabel = factory.createCLabel(composite, 
				resourceLoader.queryString("oracle.storage.ui.properties.physicalAttributes.pctFree"));
		data = new FormData();
		data.left = new FormAttachment(0,0);
		// Each label runs from the left edge to 5 pixels before its field and is centred
		// vertically on that field.
		data.right = new FormAttachment(m_pctFreeText,-5);
		data.top = new FormAttachment(m_pctFreeText,0, SWT.CENTER);
		attrLabel.setLayoutData(data);
		
		m_pctUsedText  = factory.createText(composite,"");
		data = new FormData();
		data.left = new FormAttachment(0,113);
		data.right = new FormAttachment(100,0);
		// Fields are stacked in order: percent free, then percent used 4 pixels below it, then
		// initial transactions 4 pixels below that.
		data.top = new FormAttachment(m_pctFreeText,4);
		m_pctUsedText.setLayoutData(data);
		m_pctUsedText.addListener(SWT.FocusOut, m_listener);
		m_pctUsedText.addListener(SWT.DefaultSelection, m_listener);
		
		attrLabel = factory.createCLabel(composite, 
							resourceLoader.queryString("oracle.storage.ui.properties.physicalAttributes.pctUsed"));
		data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(m_pctUsedText,-5);
		data.top = new FormAttachment(m_pctUsedText,0,SWT.CENTER);
		attrLabel.setLayoutData(data);

		m_initTransText  = factory.createText(composite,"");
		data = new FormData();
		data.left = new FormAttachment(0,113);
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(m_pctUsedText,4);
		m_initTransText.setLayoutData(data);
		m_initTransText.addListener(SWT.FocusOut, m_listener);
		m_initTransText.addListener(SWT.DefaultSelection, m_listener);

		attrLabel = factory.createCLabel(composite, 
							resourceLoader.queryString("oracle.storage.ui.properties.physicalAttributes.initTrans"));
		data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(m_initTransText,-5);
		data.top = new FormAttachment(m_initTransText,0,SWT.CENTER);
		attrLabel.setLayoutData(data);
		
		// Registers this element as the data object of the composite's parent widget.
		composite.getParent().setData(this);
	}
	
	/**
	 * <p>Update the control with the oracle storage element represented 
	 * by the SQLObject input parameter.</p>
	 *  
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		// Setting text on a disposed SWT widget throws, so update does nothing once the fields are
		// gone; the last field created serves as the test.
		if( m_initTransText.isDisposed() )
			return;
		
		super.update(obj, readOnly);
		// A null input passes the cast and leaves the fields and their editability as they were.
		m_storageElement = (OracleStorageElement)obj;
		int pctFree = -1;
		int pctUsed = -1;
		int initTrans = -1;
		if( m_storageElement != null ) {
			pctFree = m_storageElement.getPCTFree();
			pctUsed = m_storageElement.getPCTUsed();
			initTrans = m_storageElement.getInitTrans();
			
			// A negative model value is not written, so the field keeps its earlier text; for
			// example, an init trans of -1 does not replace a shown value.
			if( initTrans >= 0 )
				m_initTransText.setText(Integer.toString(initTrans));
			if( pctFree >= 0 )
				m_pctFreeText.setText(Integer.toString(pctFree));
			if( pctUsed >= 0 )
				m_pctUsedText.setText(Integer.toString(pctUsed));
			
			EnableControls(!readOnly);
		}
	}
	
	
	/**
	 * Handles focus-out and Enter on any of the three fields; each branch follows the same steps
	 * of parsing, comparing with the model and issuing a labelled set command.
	 */
	private void onAttributeChanged (Event e) {
		if( m_storageElement == null )
			return;
		
		Control ctl = (Control) e.widget;
		
		int newValue = -1;
		int oldValue = -1;
		String label = "";
		EStructuralFeature feature = null;
		
		if( ctl.equals(m_initTransText) ) {
			try {
				// Text that is empty or not a number fails to parse and leaves newValue at -1, so
				// the guard below sends no command.
				newValue = Integer.parseInt(m_initTransText.getText());
			}
			catch( Exception ex ) {}
			oldValue = m_storageElement.getInitTrans();
			label = resourceLoader.queryString("oracle.storage.ui.properties.initTrans_Changed");
			feature = OracleModelPackage.eINSTANCE.getOracleStorageElement_InitTrans();
			// A command is sent only for a non-negative value that differs from the model. For
			// example, a model value of 10 with the field showing "10" sends nothing, so leaving a
			// field without editing it changes nothing.
			if( newValue>=0 && newValue != oldValue && feature != null ) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand
				(label,m_storageElement,feature,new Integer(newValue));
				// The change goes through the command manager as a labelled command instead of
				// being set directly on the element.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
			}
		}
		else if( ctl.equals(m_pctFreeText) ) {
			try {
				newValue = Integer.parseInt(m_pctFreeText.getText());
			}
			catch( Exception ex ) {}
			oldValue = m_storageElement.getPCTFree();
			label = resourceLoader.queryString("oracle.storage.ui.properties.pctFree_Changed");
			feature = OracleModelPackage.eINSTANCE.getOracleStorageElement_PCTFree();
			if( newValue>=0 && newValue != oldValue && feature != null ) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand
				(label,m_storageElement,feature,new Integer(newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
			}
		}
		else if( ctl.equals(m_pctUsedText) ) {
			try {
				newValue = Integer.parseInt(m_pctUsedText.getText());
			}
			catch( Exception ex ) {}
			oldValue = m_storageElement.getPCTUsed();
			label = resourceLoader.queryString("oracle.storage.ui.properties.pctUsed_Changed");
			feature = OracleModelPackage.eINSTANCE.getOracleStorageElement_PCTUsed();
			if( newValue>=0 && newValue != oldValue && feature != null ) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand
				(label,m_storageElement,feature,new Integer(newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
			}
		}
		// Reloads all fields from the model, so rejected text such as "abc" is replaced by the
		// model's value when that value is non-negative.
		update(m_storageElement, m_readOnly);
	}
	
	/** Enable or disable all the controls */
	public void EnableControls(boolean enable) {
		// setEditable, unlike setEnabled, leaves read-only fields readable and selectable.
		m_initTransText.setEditable(enable);
		m_pctFreeText.setEditable(enable);	
		m_pctUsedText.setEditable(enable);
	}
}
