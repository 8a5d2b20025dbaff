/*
 * Provides the Nullable checkbox for a SQL Server distinct user-defined type and keeps it in step
 * with the model. update binds the type and copies its nullable flag into the checkbox. Toggling
 * the box builds a set command on the Nullable feature and runs it through the plugin's command
 * manager. The constructor leaves the box checked until the first update replaces that with the
 * model's value.
 */
package com.ibm.datatools.sqlserver.ui.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;
import com.ibm.db.models.sqlserver.SQLServerDistinctUserDefinedType;
import com.ibm.db.models.sqlserver.SQLServerModelPackage;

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

public class Nullable extends AbstractGUIElement {
	private Button isNullCheckBox = null;
	private SQLServerDistinctUserDefinedType distinctUDT = null;

	public Nullable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		isNullCheckBox = factory.createButton(parent, "", SWT.CHECK | SWT.READ_ONLY);
		
		FormData data ;
		
		
		data = new FormData();
		data.left = new FormAttachment(top, 110, SWT.RIGHT);
		data.top= new FormAttachment(top, 0, SWT.CENTER);
		// This top attachment replaces the centered one just above, so the box sits 4 pixels below
		// top's bottom edge and 110 pixels right of its right edge.
		data.top= new FormAttachment(top, 4, SWT.BOTTOM);
		isNullCheckBox.setLayoutData(data);
		isNullCheckBox.setText(ResourceLoader.DATATOOLS_SQLSERVER_UI_PROPERTIES_DISTINCT_UDT_NULLABLE);
		isNullCheckBox.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				onNullableChanged(isNullCheckBox, event);
			}
		});
		isNullCheckBox.setSelection(true);
	}

	private void onNullableChanged(Object objectValue, Event event){
		
		try{
			// The current checked state is boxed into a Boolean and written to the Nullable
			// feature of the bound type as a command labelled Change Nullable.
			Boolean stringValue = isNullCheckBox.getSelection();
			
		     EStructuralFeature targetFeature = SQLServerModelPackage.eINSTANCE.getSQLServerDistinctUserDefinedType_Nullable();
		     ICommand command = CommandFactory.INSTANCE.createSetCommand("Change Nullable", distinctUDT, targetFeature, stringValue);
		     DataToolsPlugin.getDefault().getCommandManager().execute(command);
		     
			
		}catch (InvalidOperationException ex){
		}
	}
	
	/**
	 * Only disables the box; its checked state is left as it was.
	 */
	public void clearControls() {
		isNullCheckBox.setEnabled(false);
	}

	public void update(SQLObject obj, boolean readonly) {
		distinctUDT = (SQLServerDistinctUserDefinedType) obj;
		// A null object yields an unchecked, disabled box; otherwise the box shows the model's
		// flag and is editable unless readonly.
		if(distinctUDT != null){
			isNullCheckBox.setSelection(distinctUDT.getNullable());
			isNullCheckBox.setEnabled(!readonly);
		}else{
			isNullCheckBox.setSelection(false);
			isNullCheckBox.setEnabled(false);		
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return isNullCheckBox;
	}

}
