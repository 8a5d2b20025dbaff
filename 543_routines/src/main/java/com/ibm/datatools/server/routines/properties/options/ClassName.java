/*
 * Shows and edits the Java class name of an external routine. For a DB2Procedure, both update and
 * onLeaveText go through its Java options object: update reads its className, and onLeaveText sets
 * it with an EMF set command run by the plugin's command manager. Any other routine only gets a
 * class name derived from its external name for display, and onLeaveText ignores edits to it.
 * update stores the routine that onLeaveText later reads.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A concrete Properties Attribute implementation for the class name
 * of an external Java routine
 */
public class ClassName extends PropertyTabTextElement 
{
public ClassName( Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
{
    super( parentComposite, factory, attachedControl);
}

protected void onLeaveText(Event e)
{
    if (!(m_routine instanceof DB2Procedure))
        return;
    DB2JavaOptions javasp 
    	= (DB2JavaOptions)(((DB2Procedure)m_routine).getJavaOptions());
    if (javasp == null)
        return;
    String className = javasp.getClassName();
    // A null stored name counts as equal to an empty field, so leaving an unset name blank records
    // nothing. Any other difference is stored as typed, including an empty string that replaces a
    // set name.
    if (className == null) {
		if((m_propertyNameText.getText().length() == 0) ||
		   (m_propertyNameText.getText().equals(""))) //$NON-NLS-1$
        	return;	
	} 
    else if(className.compareTo(m_propertyNameText.getText()) == 0)
        return;
    // The listeners are detached while the command runs so the handler does not fire again
    // mid-change; they are reattached right after.
    m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
    EStructuralFeature feature = 
    	javasp.eClass().getEStructuralFeature("className") ; //$NON-NLS-1$
    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    		ServerRoutinesMessages.CLASS_NAME_CHANGE, javasp, feature, m_propertyNameText.getText());
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
    m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
}

public void update(SQLObject obj, boolean isReadOnly) 
{
    m_routine = (Routine) obj;
    m_propertyNameLabel.setText(ServerRoutinesMessages.
    		CLASS_NAME_LABEL_TEXT);
    String className = ""; //$NON-NLS-1$
	if (m_routine != null)
	if (m_routine instanceof DB2Procedure) {
		DB2JavaOptions javasp = (DB2JavaOptions)(((DB2Procedure)m_routine).getJavaOptions());
        if (javasp != null && javasp.getClassName() != null)
			className = javasp.getClassName();
	}
    else {
		String externalName = m_routine.getExternalName();
		//Extract the Class Name from the method signature by taking everything 
		//between the last two "."s that appear in the method signature
    	if (externalName != null) {
		// For "pkg.MyClass.run", endName is the last dot and startName the dot before it, giving
		// "MyClass". "MyClass.run" has only one dot, so startName is -1 and the name stays empty.
		int endName = externalName.lastIndexOf('.');
		if (endName != -1) {
			int startName = externalName.lastIndexOf(".", endName - 1); //$NON-NLS-1$
			if (startName != -1)
				className = externalName.substring(startName +1, endName);
		}
    }
    }
	m_propertyNameText.setText(className);
	m_propertyNameText.setEditable(!isReadOnly);
}
}
