/*
 * Shows a federated procedure's remote unique id in a text field beside a label and writes edits
 * back to the model through an undoable set command. The constructor builds both widgets, lays
 * them out under the attached control and sends focus-out and Enter to the change handler. update
 * caches the procedure and its current id, refreshes the text and decides whether the field is
 * editable. The change handler compares the text with that cache, runs the command, then calls
 * update again so the cache matches the model.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.luw.FederatedProcedure;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class FSPFieldRemoteUniqueId extends AbstractGUIElement{

	private Text m_sEditRemoteUniqueId = null;
	/**
	 * Last id read from the model; the change handler compares the field against it so that no
	 * command is issued when nothing changed.
	 */
	private String sRemoteUniqueId = null;
	private Listener sRemoteUniqueIdListener;
	
    public FSPFieldRemoteUniqueId(Composite composite, TabbedPropertySheetWidgetFactory factory,
    	  Control attachedControl){
        super();
        Label sLabelRemoteUniqueId = factory.createLabel(composite,ResourceLoader.FSP_REMOTE_UNIQUE_ID);
        int labelWidth = sLabelRemoteUniqueId.computeSize(SWT.DEFAULT, SWT.DEFAULT).x ;
        m_sEditRemoteUniqueId = factory.createText(composite, ""); //$NON-NLS-1$
    	FormData data = new FormData();
    	// The text starts 15 pixels past a wide label, otherwise at a fixed 110: a 120-pixel label
    	// gives 135, an 80-pixel label gives 110.
    	if(labelWidth>105){
    		data.left = new FormAttachment(0, labelWidth+15);
    	}else{
    		data.left = new FormAttachment(0, 110);	
    	}
        // The right edge lines up with the attached control and the top sits 4 pixels below it,
        // placing this field under that control.
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        
    	m_sEditRemoteUniqueId.setLayoutData(data);
        
    	sRemoteUniqueIdListener = new TextChangeListener (){
    		
    		protected void changeProperty(Event e) {
    			onRemoteUniqueIdChanged();			
    		}
    	};
    	// Changes are committed only when focus leaves the field or Enter is pressed, not on every
    	// keystroke.
    	m_sEditRemoteUniqueId.addListener (SWT.FocusOut, sRemoteUniqueIdListener);
    	m_sEditRemoteUniqueId.addListener (SWT.DefaultSelection, sRemoteUniqueIdListener);
    	
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	// The label ends 5 pixels left of the text and is centred vertically on it.
    	data.right = new FormAttachment(m_sEditRemoteUniqueId, -5);
    	data.top = new FormAttachment(m_sEditRemoteUniqueId, 0,SWT.CENTER);
        sLabelRemoteUniqueId.setLayoutData(data);
    	
    	// The field stays read-only until update finds a procedure and the page is not read-only.
    	m_sEditRemoteUniqueId.setEditable(false);
    }
    
    private boolean m_readOnly;
    private FederatedProcedure m_fedProcedure = null;
    
    @Override
	public void update(SQLObject obj, boolean readOnly){
		m_readOnly = readOnly;
		populateRemoteUniqueId(obj);
		m_sEditRemoteUniqueId.setEditable(!m_readOnly && m_fedProcedure != null);
	}
    
    /**
     * populate Remote Unique Id
     *
     */
    private void populateRemoteUniqueId(SQLObject obj){
    	if(obj != null){
    		// A non-null object that is not a FederatedProcedure makes this cast throw
    		// ClassCastException.
    		m_fedProcedure = (FederatedProcedure) obj;
    		sRemoteUniqueId = m_fedProcedure.getRemoteUniqueId();
    	}
    	// When obj is null, the procedure and id cached by the previous update stay and are shown
    	// again; a null id shows as empty text.
    	if (sRemoteUniqueId==null)
    		m_sEditRemoteUniqueId.setText(""); //$NON-NLS-1$
    	else m_sEditRemoteUniqueId.setText(sRemoteUniqueId);
    }

    /**
     * Set Remote Unique Id 
     *
     */
    private void onRemoteUniqueIdChanged(){
    	// Nothing is written when a null id meets an empty field, or when the text equals the
    	// cached id, so a field left untouched adds no undo entry.
    	if (sRemoteUniqueId==null) {
    		if (((m_sEditRemoteUniqueId.getText().length()==0))||(m_sEditRemoteUniqueId.getText().equals("")))  //$NON-NLS-1$
    			return;
    	}
    	else {
    		if (sRemoteUniqueId.equals(m_sEditRemoteUniqueId.getText())) return;
    	}
    	
    	EStructuralFeature feature = m_fedProcedure.eClass().getEStructuralFeature(46);
    	// The command carries a caption for the undo history and sets the field's current text on
    	// the cached procedure; the plugin's command manager runs it.
    	ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FSP_REMOTE_UNIQUE_ID_CHANGE,m_fedProcedure,feature,m_sEditRemoteUniqueId.getText());
    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	// Re-reading the model refreshes the cached id; without it the next focus-out would
    	// compare against the old value and issue the same command again.
    	update(m_fedProcedure, m_readOnly);
    }
    
	@Override
	public Control getAttachedControl() { 
		return m_sEditRemoteUniqueId;
	}

}
