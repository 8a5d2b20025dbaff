/*
 * A text field that shows and edits the remote package name of a federated stored procedure.
 * update copies the name from the model into the field and makes it editable only when not
 * read-only and a procedure is known. When focus leaves the field or a default selection fires, a
 * changed name is written with a set command, then update runs again so the field and the cached
 * name match the model.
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

public class FSPFieldRemotePackageName extends AbstractGUIElement{
	private Text m_sEditRemotePackageName = null;
	
	private Listener sEditRemotePackageNameListener;
	private String sRemotePackage = null;
	private FederatedProcedure m_fedProcedure = null;
	private boolean m_readOnly;

	public FSPFieldRemotePackageName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
        Label sLabelRemotePackageName = factory.createLabel(composite, ResourceLoader.FSP_REMOTE_PACKAGE_NAME);
        int labelWidth = sLabelRemotePackageName.computeSize(-1, -1).x;
		
		m_sEditRemotePackageName = factory.createText(composite, "");
        FormData data = new FormData();
        
        if(labelWidth > 105){
        	data.left = new FormAttachment(0, labelWidth + 15);
       	}else{
        	data.left = new FormAttachment(0, 110);
        }
		// The field's right edge lines up with attachedControl's right edge, and its top sits 4
		// pixels below that control's bottom.
		data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);;
		m_sEditRemotePackageName.setLayoutData(data);
		
		sEditRemotePackageNameListener = new TextChangeListener(){
			protected void changeProperty(Event e){
				onRemotePackageNameChanged();
			}
		};
		// Changes are committed on focus loss and on default selection, not on each keystroke.
		m_sEditRemotePackageName.addListener(SWT.FocusOut, sEditRemotePackageNameListener);
		m_sEditRemotePackageName.addListener(SWT.DefaultSelection, sEditRemotePackageNameListener);		

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_sEditRemotePackageName, -5);
		data.top = new FormAttachment(m_sEditRemotePackageName, 0, SWT.CENTER);
		sLabelRemotePackageName.setLayoutData(data);
	
		// Read-only until update() sets the editable state
		m_sEditRemotePackageName.setEditable(false);
		
   }

   /**
	* @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	*/
	public void update(SQLObject obj, boolean readOnly){
		m_readOnly = readOnly;
		populateRemotePackageName(obj);

		// The field stays non-editable until an update has supplied a procedure.
		m_sEditRemotePackageName.setEditable(!m_readOnly && m_fedProcedure != null);
	}

	 /**
	  * helper method
	  * @param obj the federated procedure
	  */	
    private void populateRemotePackageName(SQLObject obj) {
		// A null obj keeps the procedure and cached name from the previous update.
		if(obj != null){
			m_fedProcedure = (FederatedProcedure)obj;
			sRemotePackage = m_fedProcedure.getRemotePackage();
    	}

  		// A missing name is shown as an empty field.
  		if(sRemotePackage == null){
    		m_sEditRemotePackageName.setText("");
  		}else{
    		m_sEditRemotePackageName.setText(sRemotePackage);
  		}
    }

     /**
       * Listener function for the change of the remote package name
       */
	private void onRemotePackageNameChanged(){
		String newName = m_sEditRemotePackageName.getText();
		// Unchanged input ends here: with no stored name an empty field counts as unchanged,
		// otherwise the text must equal the stored name, so stored null with text "" or stored
		// "PKG1" with "PKG1" sends nothing, while stored null with "PKG1" sends a command.
		if(sRemotePackage == null){
			if(newName.length() == 0 || newName.equals("")){
				return;
			}
		}else if(sRemotePackage.equals(newName)){
			return;
		}

    	EStructuralFeature feature = m_fedProcedure.eClass().getEStructuralFeature("remotePackage");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FSP_REMOTE_PACKAGE_NAME, m_fedProcedure, feature, newName);
		// Once the command runs, the update call that follows re-reads the model, so
		// sRemotePackage holds the new name and a second focus loss with the same text sends
		// nothing.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		//this refreshes values in the property view
		update(m_fedProcedure, m_readOnly);
	}
	
   /**
	  * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl
	  */
	public Control getAttachedControl(){
		return m_sEditRemotePackageName;
	}
}
