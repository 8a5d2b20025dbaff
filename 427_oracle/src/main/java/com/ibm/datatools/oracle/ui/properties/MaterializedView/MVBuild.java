/*
 * Shows a materialized view's build setting in a read-only drop-down and writes a new choice back
 * to the model. When the object is editable, update lists every RefreshType value and selects the
 * one the model holds; when it is read-only, the combo holds only the current value and is
 * disabled. A new selection becomes a set command on the "build" feature, run through the plugin's
 * command manager, after which update refills the combo. Elements laid out below this one anchor
 * to the combo returned by getAttachedControl.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.RefreshType;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MVBuild extends AbstractGUIElement  {
	
	private Combo m_refreshTypeCombo = null;
	private Listener m_refreshTypeListener = null;
	private MaterializedView m_mqt = null;
	
	public MVBuild(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		// READ_ONLY limits the text to the listed entries, so a user choice is always a
		// RefreshType string that the change handler can look up.
		m_refreshTypeCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		
		FormData data = new FormData();
		// The 110-pixel left offset leaves room for the label, whose right edge is attached 5
		// pixels left of the combo.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Attaching the top to attachedControl stacks this combo directly below the previous
		// element.
		data.top  = new FormAttachment(attachedControl, 0);
		m_refreshTypeCombo.setLayoutData(data);
		m_refreshTypeListener = new Listener(){
			public void handleEvent(Event e) {
				onRefreshTypeChanged(m_refreshTypeCombo, e);
			}
		};
		// Selection and DefaultSelection share one handler; its equality check turns a repeated
		// event for the same value into a no-op.
		m_refreshTypeCombo.addListener(SWT.Selection, m_refreshTypeListener);
        m_refreshTypeCombo.addListener(SWT.DefaultSelection, m_refreshTypeListener);

        CLabel Label = factory.createCLabel(parent, ResourceLoader.MV_BUILD_LABEL_TEXT);
		data = new FormData();
		data.left =new FormAttachment(0);
		data.right = new  FormAttachment(m_refreshTypeCombo, -5);
		data.top = new FormAttachment(m_refreshTypeCombo, 0, SWT.CENTER);
		Label.setLayoutData(data);
				
	}

	@Override
	public void update(SQLObject obj, boolean isReadOnly) {
		if(obj != null){
			// Items must be removed first, since update adds entries on every call and would
			// otherwise duplicate them.
			clearControls();
			m_mqt = (MaterializedView)obj;
			// The read-only flag is kept so the change handler can call update again in the same
			// mode.
			m_readOnly = isReadOnly;
			if (m_mqt != null) {
				if (!isReadOnly)
				{
					Iterator itor = RefreshType.VALUES.iterator();
	        		while(itor.hasNext())
	        		{
	        			RefreshType type = (RefreshType)itor.next();
	        			m_refreshTypeCombo.add(type.toString());
	        		}
	        		// If the model's value is not among the items, indexOf gives -1, and SWT
	        		// ignores a select with an out-of-range index, leaving nothing selected.
	        		m_refreshTypeCombo.select(m_refreshTypeCombo.indexOf(m_mqt.getBuild().toString()));
	        		EnableControls(true);
				}
				else
				{
					// Read-only mode shows only the current value as the single entry at index 0.
					String refMode = m_mqt.getBuild().toString();
		             
	        		if (refMode != null) {
						m_refreshTypeCombo.add(refMode);
						m_refreshTypeCombo.select(0);
					} 
	        		EnableControls(false);
				}
	  
			
			}
		}

	}

	@Override
	public void clearControls() {
		m_refreshTypeCombo.removeAll();
	}

	@Override
	public void EnableControls(boolean enable) {
		m_refreshTypeCombo.setEnabled(enable);		
	}

	private void onRefreshTypeChanged(Object source, Event e){
		String refType = m_refreshTypeCombo.getText();
		// Reselecting the value the model already holds creates no command.
		if (refType.equals(m_mqt.getBuild().toString()))
			return;
		
		ICommand cmd = null;
		// RefreshType.get returns null for text it does not recognise, and then nothing is
		// written.
		RefreshType rt = RefreshType.get(refType);
		if (rt != null) 
		{
			EStructuralFeature feature =m_mqt.eClass().getEStructuralFeature("build");
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MV_BUILD_CHANGE, m_mqt, feature, rt );
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Refilling after the command makes the combo show the value the model now holds.
			update(m_mqt, m_readOnly);
		}
		
	}

	@Override
	public Control getAttachedControl() {
		
		return m_refreshTypeCombo;
	}

}
