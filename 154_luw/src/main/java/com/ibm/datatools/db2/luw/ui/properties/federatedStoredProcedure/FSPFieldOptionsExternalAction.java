/*
 * A check box that shows and edits the external action flag of a federated stored procedure.
 * update copies the flag from the model into the box and sets its enabled state; clicking the box
 * sends a set command through the plugin's command manager only when the box and the model
 * disagree.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.FederatedProcedure;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class FSPFieldOptionsExternalAction extends AbstractGUIElement{
	private Button _btnExternalAction;
	
	/** the federated procedure being edited */
	private FederatedProcedure m_fedProcedure;
	

	/**
	 * Constructor
	 * @param parent
	 * @param factory
	 * @param attachedControl
	 */
	public FSPFieldOptionsExternalAction(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		_btnExternalAction=new Button(parent, SWT.CHECK);
		
		FormData data = new FormData();
		data.left=new FormAttachment(0,0);
		// The box sits at the left edge, 5 pixels below attachedControl.
		data.top=new FormAttachment(attachedControl,5);
		_btnExternalAction.setLayoutData(data);
		_btnExternalAction.setText(ResourceLoader.FSP_OPTIONS_EXTERNAL_ACTIONS);
		
		_btnExternalAction.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e){
				onExternalActionSelected(e);
			}
		
			// A default selection is handled exactly like a normal click.
			public void widgetDefaultSelected(SelectionEvent e){
				widgetSelected(e);
			}
		});
	}
	
   /**
	* @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	*/
	public void update(SQLObject obj,boolean isReadOnly){
		// An object that is not a FederatedProcedure leaves the box and the stored procedure
		// unchanged, but the enabled state is still set.
		if (obj != null && obj instanceof FederatedProcedure)
      		{
      			m_fedProcedure = (FederatedProcedure)obj;
        		_btnExternalAction.setSelection(m_fedProcedure.isExternalAction());
      		}
		_btnExternalAction.setEnabled(!isReadOnly);
	}
	
	public Control getAttachedControl(){
		return _btnExternalAction;
	}

	private void onExternalActionSelected(SelectionEvent e){
		boolean isExternalAction = _btnExternalAction.getSelection();
		// Only a real difference produces a command; a click that leaves the box equal to the
		// model's flag changes nothing.
		if (isExternalAction != m_fedProcedure.isExternalAction())
		{
			EStructuralFeature feature = m_fedProcedure.eClass().getEStructuralFeature("externalAction");
			// The flag is set by feature name as a boxed Boolean, with an empty command label.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand("", m_fedProcedure, feature, new Boolean(isExternalAction));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
}
