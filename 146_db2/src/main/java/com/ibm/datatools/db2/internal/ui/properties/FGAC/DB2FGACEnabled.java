package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Class DB2FGACEnabled is the UI handler for the enabled check box of DB2 masks and permissions.
 */
public class DB2FGACEnabled extends AbstractGUIElement {

	/** The enabled button. */
	protected Button enabledButton;
		
	/** The enabled changed handler. */
	protected Listener enabledChangedHandler;
	
	/** The m_ FGAC object. */
	protected SQLObject m_FGACObject = null;
	
	/** Contains whether the current (input) SQLObject is a DB2Mask or a DB2Permission. */
	protected boolean m_isDB2Mask;
	
	/** Contains whether the current (input) SQLObject is enabled. */
	protected boolean m_isEnabled;		
	
	/**
	 * Instantiates a new DB2FGACEnabled widget.
	 *
	 * @param composite the composite
	 * @param factory the factory
	 * @param attachedControl the attached control
	 */
	public DB2FGACEnabled(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		enabledButton = factory.createButton(composite, ResourceLoader.FGAC_ENABLED_COLUMN_LABEL, SWT.CHECK);
		FormData data = new FormData();		
		if (attachedControl == null)
		{
			data.left = new FormAttachment(0,0);	
			data.top = new FormAttachment(0, 4);
		}
		else
		{
			data.left = new FormAttachment(attachedControl,0, SWT.LEFT);
			data.top =  new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}	
		enabledButton.setLayoutData(data);
		
		
		//create the enabled changed handler
		enabledChangedHandler = new Listener()
		{

			public void handleEvent(Event e) 
			{
				onEnabledChanged(e);
			}
		};		
		enabledButton.addListener(SWT.Selection, enabledChangedHandler);
	}	
	
	/**
	 * Updates the widget.
	 *
	 * @param obj the obj
	 * @param isReadOnly the is read only
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly)
	{
		m_readOnly = isReadOnly;
		if ((obj == null) || !(obj instanceof DB2Mask || obj instanceof DB2Permission) || enabledButton == null)
		{
			return; //input error
		}
		resolveObject(obj);	
		updateEnabledButton();
	}
	
	/**
	 * On changed handler for the enabled status.
	 *
	 * @param event the event
	 */
	public void onEnabledChanged(Event event) 
	{
		boolean newVal = enabledButton.getSelection();
		// Events that do not change the state, including those caused by setSelection during
		// update, are ignored.
		if(newVal == m_isEnabled) return;		
		// The listener is detached while the command runs so a selection event raised during
		// execution cannot issue a second command.
		enabledButton.removeListener(SWT.Selection, enabledChangedHandler);		
		
		EStructuralFeature feature = null; 
		if(m_isDB2Mask)
		{
			feature = DB2ModelPackage.eINSTANCE.getDB2Mask_Enable();
		}
		else
		{
			feature = DB2ModelPackage.eINSTANCE.getDB2Permission_Enable();			
		}
		// The flag is boxed because the set command takes the new value as an object.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_ENABLED, m_FGACObject, feature, Boolean.valueOf(newVal));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		enabledButton.addListener(SWT.Selection, enabledChangedHandler);		
		// Re-reading the object syncs m_isEnabled with the model so the comparison at the top of
		// the handler stays correct.
		update(m_FGACObject, m_readOnly);
	}	

	/**
	 * Disposes this panel.
	 */
	public void dispose()
	{
		// With enabledButton null, later update calls return early.
		enabledButton = null;
		enabledChangedHandler = null;
		m_FGACObject = null;
	}
	
	/**
	 * Resolve various FGAC SQLObjects
	 *
	 * @param obj the obj (DB2Mask or DB2Permission)
	 */
	private void resolveObject(SQLObject obj)
	{
		// Callers must pass only a DB2Mask or DB2Permission; anything else reaches the
		// DB2Permission cast and fails.
		m_FGACObject = obj;
		
		if(obj instanceof DB2Mask)
		{
			m_isDB2Mask = true;
			m_isEnabled = ((DB2Mask)obj).isEnable();
		}
		else
		{
			m_isDB2Mask = false;
			m_isEnabled = ((DB2Permission)obj).isEnable();
		}
	}
	
	/**
	 * Updates the enabled button.
	 */
	private void updateEnabledButton()
	{
		enabledButton.setSelection(m_isEnabled);
		// Read-only disables the check box, so the handler cannot fire from user clicks.
		enabledButton.setEnabled(!m_readOnly);
	}
}
