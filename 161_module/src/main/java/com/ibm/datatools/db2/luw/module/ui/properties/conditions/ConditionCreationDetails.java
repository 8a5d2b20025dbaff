/*
 * Shows a DB2 module condition's schema and module names as read-only labels and its SQLSTATE as
 * an editable text field. The value controls form one column starting 110 pixels from the left
 * edge, each 4 pixels below the one above, and each caption is centred beside its value. update
 * must run with a condition before any edit is committed, because onLeaveText writes to
 * m_condition. A committed edit runs a set command on the "sqlstate" feature and then calls update
 * again, so the field is reloaded from the model.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ConditionCreationDetails extends AbstractGUIElement {
	
	private Text m_sqlStateValue;
	private CLabel m_Schema;
	private CLabel m_Module;
	private LUWModuleCondition m_condition;
	private Listener m_sqlStateTextListener = null;


	public ConditionCreationDetails(Composite inComposite, TabbedPropertySheetWidgetFactory factory , Control attachTo){ 

		PlatformUI.getWorkbench().getHelpSystem().setHelp(inComposite, "com.ibm.datatools.db2.luw.module.ui.condition_details"); //$NON-NLS-1$
		
		m_Schema = factory.createCLabel(inComposite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// With no control to attach to, the first row sits at the top of the parent; otherwise it
		// starts 4 pixels below attachTo.
		if(attachTo==null)data.top = new FormAttachment(0, 0);
		else data.top = new FormAttachment(attachTo, 4, SWT.BOTTOM);
		m_Schema.setLayoutData(data);
		
		CLabel schemaLabel = factory.createCLabel(inComposite,Messages.ConditionCreationDetails_SCHEMA, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0,0);
		// The caption ends 5 pixels left of its value label and is centred on it vertically; the
		// other two captions use the same pattern.
		data.right = new FormAttachment(m_Schema, -5);
		data.top = new FormAttachment(m_Schema, 0, SWT.CENTER);
		schemaLabel.setLayoutData(data);
		
		m_Module = factory.createCLabel(inComposite, ""); //$NON-NLS-1$
        data = new FormData();
        // The module label copies the schema label's left and right edges, so both value rows keep
        // the same width.
        data.left = new FormAttachment(m_Schema, 0, SWT.LEFT);
        data.right = new FormAttachment(m_Schema , 0 , SWT.RIGHT);
        data.top = new FormAttachment(m_Schema, 4, SWT.BOTTOM);
        m_Module.setLayoutData(data);
        
        CLabel moduleLabel = factory.createCLabel(inComposite,Messages.ConditionCreationDetails_MODULE, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0,0);
        data.right = new FormAttachment(m_Module, -5);
        data.top = new FormAttachment(m_Module, 0, SWT.CENTER);
        moduleLabel.setLayoutData(data);
        
        m_sqlStateValue = factory.createText(inComposite, ""); //$NON-NLS-1$
        data = new FormData();
        data.left = new FormAttachment(m_Module, 0, SWT.LEFT);
        data.right = new FormAttachment(m_Module, 0 , SWT.RIGHT);
        data.top = new FormAttachment(m_Module, 4, SWT.BOTTOM);
        m_sqlStateValue.setLayoutData(data);	

        // The anonymous subclass sends each changeProperty call to onLeaveText.
        m_sqlStateTextListener = new TextChangeListener() {
			protected void changeProperty(Event inEvent) {
				onLeaveText(inEvent);
			}
        };

        // The same listener is added for focus loss and for default selection (Enter in a
        // single-line field), so either one commits the SQLSTATE.
        m_sqlStateValue.addListener(SWT.FocusOut, m_sqlStateTextListener);
        m_sqlStateValue.addListener(SWT.DefaultSelection, m_sqlStateTextListener);
        
        CLabel sqlStateLabel = factory.createCLabel(inComposite, Messages.Condition_SQLSTATE, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0,0);
        data.right = new FormAttachment(m_sqlStateValue, -5);
        data.top = new FormAttachment(m_sqlStateValue, 0, SWT.CENTER);
        sqlStateLabel.setLayoutData(data);
	}

	@Override
	public void update(SQLObject inCondition, boolean readOnly) {
		
		 if(inCondition!=null){
			 m_condition = (LUWModuleCondition)inCondition;
			 clearControls();
			 // The chain assumes the condition has a module and the module has an owning schema; a
			 // null at either step throws NullPointerException.
			 m_Schema.setText(m_condition.getModule().getOwningSchema().getName());
			 m_Module.setText(m_condition.getModule().getName());

			 // SWT's Text.setText rejects null, so a condition without an SQLSTATE skips this
			 // call.
			 if (m_condition.getSqlstate() != null)
				 m_sqlStateValue.setText(m_condition.getSqlstate());

			 // The inherited update runs only in read-only mode; editable updates stop here.
			 if(readOnly) super.update(inCondition, readOnly);
	        }	
	}
	/**
	 * Only the SQLSTATE field is toggled, because the schema and module labels cannot be edited.
	 */
	public void EnableControls(boolean editmode)
	{
		m_sqlStateValue.setEnabled(editmode);		
	}


	private void onLeaveText(Event inEvent)
	{
		 // The feature is looked up by its name on the condition's EClass, so this string must
		 // match the model's attribute name.
		 EStructuralFeature feature = m_condition.eClass().getEStructuralFeature("sqlstate"); //$NON-NLS-1$
		 // The command carries the field's current text as-is, even if it is empty or unchanged.
		 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.SQLSTATE_CHANGE, m_condition, feature, m_sqlStateValue.getText());
		 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		 // Calling update after the command reloads the controls from the model, passing the
		 // inherited read-only flag.
		 update(m_condition, m_readOnly);		
	}
}
