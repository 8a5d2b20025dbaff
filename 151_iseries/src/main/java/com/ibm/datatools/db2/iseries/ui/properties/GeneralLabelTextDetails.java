/*
 * A tabbed property section that shows and edits the label text of a DB2 for i column.
 * createControls builds a flat form composite holding one LabelText element, whose update copies
 * the selected column's label text into a text box. When the box loses focus or the user presses
 * Enter, onLeaveText compares the box with the model and, only if they differ, runs a set command
 * through the plugin's command manager, then reloads the box from the model. The column kept by
 * the last update is the state these steps share.
 */
package com.ibm.datatools.db2.iseries.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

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
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
* Updatable properties for the General category, DB2 for i5/OS page
*
*/
public class GeneralLabelTextDetails extends AbstractDMDetailsSection{


	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage){
		// Passes the page's widget factory to the base section before the composite is built with
		// getWidgetFactory.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory() );
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// A null attached control selects the fixed-offset layout for the text box.
		addGUIElement(new LabelText(composite,
                tabbedPropertySheetPage.getWidgetFactory(),null));

	}
	
	/**
	 * Pairs a label with a text box bound to one column's label text.
	 */
	public class LabelText extends AbstractGUIElement{
		private Text m_labelText;
		private CLabel m_labelTextLabel;
		
		//helper
		private Listener m_labelTextListener;
		
		/**
		 * Set by update; null means there is nothing to edit, and onLeaveText then returns at
		 * once.
		 */
		private ISeriesColumn m_column;
		
		public LabelText(final Composite labelTextComposite,
                TabbedPropertySheetWidgetFactory factory,
                Control attachedControl){
			
			m_labelText = factory.createText(labelTextComposite, "");//$NON-NLS-1$
			
			  FormData labelTextLayoutData = new FormData();
		        // With an attached control the box lines up under it, VSPACE below; otherwise it
		        // starts 110 pixels from the composite's left edge and stretches to the right
		        // edge, leaving that strip for the label.
		        if (attachedControl != null) {
		            // populate the formdata structure
		        	labelTextLayoutData.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		        	labelTextLayoutData.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		        	labelTextLayoutData.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		        } else {
		        	labelTextLayoutData.left = new FormAttachment(0,110);
		        	labelTextLayoutData.right = new FormAttachment(100, 0);
		        	labelTextLayoutData.top = new FormAttachment(0, 0);
		        }
		        m_defaultColor = m_labelText.getBackground();
		        m_labelText.setLayoutData(labelTextLayoutData);
		        
		        m_labelTextLabel = factory.createCLabel(labelTextComposite,ResourceLoader.DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_LABEL);
		        labelTextLayoutData = new FormData();
		        labelTextLayoutData.left = new FormAttachment(0,0);
		        // The label ends HSPACE left of the text box and is centred vertically on it.
		        labelTextLayoutData.right = new FormAttachment(m_labelText,-ITabbedPropertyConstants.HSPACE);
		        labelTextLayoutData.top = new FormAttachment(m_labelText,0, SWT.CENTER);
		        m_labelTextLabel.setLayoutData(labelTextLayoutData);
		        
		        m_labelTextListener = new TextChangeListener(){
		        	protected void changeProperty(Event event) {
		        		onLeaveText();
		        	}
		        };
		    	// Focus loss and Enter share one handler, so a second trigger with unchanged text
		    	// hits the no-change check and issues no second command.
		    	m_labelText.addListener(SWT.FocusOut, m_labelTextListener);
		    	m_labelText.addListener(SWT.DefaultSelection, m_labelTextListener);
		    
			
		}
		
		public void update(SQLObject input, boolean readOnly) {
		        super.update(input, readOnly);
		        // Input must be an ISeriesColumn or null; any other type makes this cast throw.
		        m_column = (ISeriesColumn) input;
		        if (m_column != null) {
		        	String output = null;
		        	output = m_column.getLabelText();
		        	// A null label text is shown as an empty box.
		        	if (output != null) 
		        		m_labelText.setText(output);
		        	else 
		        		m_labelText.setText("");//$NON-NLS-1$
		        } else {
		        	m_labelText.setText("");//$NON-NLS-1$
		        }
			
		}
		
		/**
	     * Invoked when the value of the text box changes
	     *
	     */
	    private void onLeaveText() {
	    	if (m_column == null)
	    		return;
	    	EStructuralFeature notifyChangedFeature = null;
	    	ICommand cmd = null;
	    	String oldVal = m_column.getLabelText();
	    	String newVal = m_labelText.getText();
	    	
	    	// the label text feature of the column, found by its name
	    	if(oldVal == null){
	    		// Both tests mean the same thing: a null old value with an empty box is no change,
	    		// while null with "abc" sets "abc".
	    		if(!(newVal.length() == 0) && !(newVal.equals("")) )
	    			notifyChangedFeature = m_column.eClass().getEStructuralFeature("labelText");
	    		else //both old and new values are empty
	    			return;
	    	}
	    	//if old value for label text exists
	    	else{
	    	    	// For example, old "A" and new "A" return here, but old "A" and new "" set an
	    	    	// empty string, not null.
	    	    	if(oldVal.compareTo(newVal) != 0)
	    			notifyChangedFeature = m_column.eClass().getEStructuralFeature("labelText");
	    		else //no change in value
	    			return;
	    	}
	    	
	    	Object newObj = newVal;
	    	
			// The feature comes from the column's EClass, looked up by its name "labelText".
			cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.DATATOOLS_DB2_ISERIES_UI_LABEL_TEXT_CHANGE, m_column, notifyChangedFeature, newObj);
				
			// Execute the command
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
			//Update the section. Otherwise, there will be a inconsistency, the properties
			// view doesn't reflect the right information.
			update(m_column, m_readOnly);
	    }
		
		/**
		 * Only editability changes; the box stays enabled and its text can still be selected.
		 */
		public void EnableControls(boolean enable) {
			  this.m_labelText.setEditable(enable);
			
		}
		
		/**
		 * Other elements can attach their layout beneath this text box.
		 */
		public Control getAttachedControl() {
			return m_labelText;
		}
		
	}
}
