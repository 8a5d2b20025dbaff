/*
 * Shows a federated procedure's remote procedure name in a text field with a label to its left,
 * placed below a given control. The constructor builds the widgets, update fills the field from
 * the selected object, and getAttachedControl hands the text field on so a following field can be
 * laid out beneath it.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class FSPFieldRemoteProcedureName extends AbstractGUIElement {

	private Text m_sEditRemoteProcedureName = null;
 
	public FSPFieldRemoteProcedureName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super();
        m_sEditRemoteProcedureName = factory.createText(composite,"");
        // The text field shares attachedControl's left and right edges and sits 4 pixels below it.
        FormData data = new FormData();	  
        data.left = new FormAttachment (attachedControl,0,SWT.LEFT);
        data.right = new FormAttachment (attachedControl,0,SWT.RIGHT);
        data.top = new FormAttachment (attachedControl,4,SWT.BOTTOM);
        m_sEditRemoteProcedureName.setLayoutData(data);                          
                                    
		// The label is created after the text field because its layout attaches to the text: it
		// spans from the left edge to 5 pixels before the field and is centred on it vertically.
		CLabel sLabelRemoteProcedureName = factory.createCLabel(composite, ResourceLoader.FSP_REMOTE_PROCEDURE_NAME);
		data = new FormData();		  
		data.left = new FormAttachment (0, 0);
		data.right = new FormAttachment (m_sEditRemoteProcedureName, -5);
		data.top = new FormAttachment (m_sEditRemoteProcedureName, 0, SWT.CENTER);
		sLabelRemoteProcedureName.setLayoutData (data);
		
		m_sEditRemoteProcedureName.setEditable(false);
	}
	
    public void update (SQLObject obj, boolean readOnly)
    {
    	String sRemoteProcedure = null;
    	
		// Null or any other object type leaves sRemoteProcedure null, so the field is cleared.
		if(obj != null && obj instanceof LUWCatalogFederatedProcedure)
    	{
			LUWCatalogFederatedProcedure fedProcedure = (LUWCatalogFederatedProcedure)obj;
			sRemoteProcedure = fedProcedure.getRemoteProcedureName();
    	}

		// Without a name the field is emptied and locked whatever readOnly says.
		if(sRemoteProcedure == null)
		{
			m_sEditRemoteProcedureName.setText("");
			m_sEditRemoteProcedureName.setEditable(false);
		}
		else
		{			
			m_sEditRemoteProcedureName.setText (sRemoteProcedure);
			// Editable only when a name exists and the page is not read-only.
			m_sEditRemoteProcedureName.setEditable(!readOnly);
		}
    }

    public Control getAttachedControl()
    {
    	return m_sEditRemoteProcedureName;
    }
	
}
