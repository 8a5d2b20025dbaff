/*
 * Shows one check box bound to a table's row movement flag in a tabbed property section. update
 * stores the selected object and reads the flag by reflection to set the box. A user click calls
 * onRowMovementChecked, which builds a set command only when the object is an OracleTable and the
 * value actually changes. The stored object is shared state: until update has supplied one,
 * setEnableRowMovement returns at once and clicks change nothing.
 */
package com.ibm.datatools.oracle.ui.properties.rowmovement;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleTable;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RowMovement extends AbstractGUIElement{
	private Button m_rowMovementCheckBox;
	/**
	 * Used as the label of both the composite command and the set command placed inside it.
	 */
	private static final String LABEL = ResourceLoader.ENABLE_ROW_MOVEMENT_STATUS_CHANGE;
	private SQLObject m_sqlObj;

	public RowMovement(Composite parent, TabbedPropertySheetWidgetFactory factory, Control anchor)
	{
		m_rowMovementCheckBox = factory.createButton(parent, ResourceLoader.ENABLE_ROW_MOVEMENT_LABEL_TEXT, SWT.CHECK);
		m_rowMovementCheckBox.setSize(new Point(140,21));
		
		//Layout
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With an anchor the box sits 4 pixels below it; otherwise it sits 5 pixels from the top
		// of the parent.
		if(anchor != null)
			data.top = new FormAttachment( anchor, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 5);
		
		m_rowMovementCheckBox.setLayoutData(data);	
		
		m_rowMovementCheckBox.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e){}

			public void widgetSelected(SelectionEvent e){
				onRowMovementChecked();
			}
		});
	}
	
	@Override
	public void update(SQLObject input, boolean readOnly){
		super.update(input, readOnly);		
		// Once the page is torn down the widget is disposed and must not be touched.
		if(m_rowMovementCheckBox.isDisposed()) return;
				
		m_sqlObj = input;
		// With null input the box keeps whatever selection it showed before.
		if(null !=m_sqlObj){
			boolean isEnableRowMovement = isEnableRowMovement();
			m_rowMovementCheckBox.setSelection(isEnableRowMovement);
		}
	}
	
	private void onRowMovementChecked(){
		boolean isEnableRowMovement = m_rowMovementCheckBox.getSelection();
		setEnableRowMovement(isEnableRowMovement);
	}
	
	private void setEnableRowMovement(boolean isEnableRowMovement){
		if(m_sqlObj == null ) return;
		ICommand cmd;

		// Example: the stored flag is false and the box is now checked, so the target is true;
		// false XOR true is true and a command is built, while an equal pair returns with nothing
		// run.
		try{
			//Don't do seting, if the target value and the original value are the same.
			if(!(isEnableRowMovement()^isEnableRowMovement)) return;
			     
			EStructuralFeature eFeature = null;
			cmd = new DataToolsCompositeCommand(LABEL);
			
			// For any other object the composite stays empty, and canExecute decides whether it is
			// run.
			if(m_sqlObj instanceof OracleTable){
				// the table's enableRowMovement attribute
				eFeature = ((OracleTable)m_sqlObj).eClass().getEStructuralFeature("enableRowMovement");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, eFeature, Boolean.valueOf(isEnableRowMovement)));
			}

			if(cmd.canExecute())
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}catch (Exception e) {
			
			//do nothing, if can not do enableRowMovement
		}
	}
	
	private boolean isEnableRowMovement(){
		boolean isEnableRowMovement = false;
		try{		
			// Reflection lets any object with a public no-argument isEnableRowMovement method be
			// read; a missing method, a failed call or a null result all leave the answer false.
			Method mth = m_sqlObj.getClass().getMethod("isEnableRowMovement", new Class[0]); //$NON-NLS-1$
			if(mth != null){
				Object obj = mth.invoke(m_sqlObj, new Object[0]);
				isEnableRowMovement = ((Boolean)obj).booleanValue();
			}
		}catch (Exception e){
			//do nothing, if can not do enableRowMovement
		}
		return isEnableRowMovement;
	}

	/**
	 * Only enables or disables the box; its selection and the model are left as they are.
	 */
	public void EnableControls(boolean bEnable){
		m_rowMovementCheckBox.setEnabled(bEnable);
	}
}
