/*
 * Shows and edits a routine's parameter style as one text row placed below another control. update
 * binds the routine, settles the read-only state and fills the field. Leaving the field or
 * pressing Enter calls onLeaveText, which writes a changed value back through a set command on the
 * shared command manager and then refreshes through update. update must be called before the first
 * edit event.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ParameterStyle extends AbstractGUIElement 
{
	private Text m_styleText = null;
	private Routine m_routine = null;
	private Listener m_nameTextListener = null;
	private CLabel m_nameLabel = null;
	
	public ParameterStyle(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
	{
		m_styleText  = widgetFactory.createText(composite,"");
		FormData formData = new FormData();
		// The field takes the left and right edges of the given control and sits 4 pixels below
		// it, so rows stack in the order they are built.
		formData.left = new FormAttachment(attachedControl,0,SWT.LEFT);
		formData.right = new FormAttachment(attachedControl,0,SWT.RIGHT);
		formData.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
		m_styleText.setLayoutData(formData);
		
		m_nameLabel = widgetFactory.createCLabel(composite,"");
		formData = new FormData();
		formData.left = new FormAttachment(0,0);
		formData.right = new FormAttachment(m_styleText,-5);
		formData.top = new FormAttachment(m_styleText,0,SWT.CENTER);
		m_nameLabel.setLayoutData(formData);
		
		m_nameTextListener = new TextChangeListener()
		{
			protected void changeProperty(Event e)
			{
				onLeaveText(e);
			}
		};
		
	  	m_styleText.addListener(SWT.FocusOut, m_nameTextListener); 
	  	m_styleText.addListener(SWT.DefaultSelection, m_nameTextListener);
	  	
	  	// The field starts non-editable; each later update call sets editability from the
	  	// read-only flag instead.
	  	m_styleText.setEditable(false);
	}
	private void onLeaveText(Event e) 
	{
		// A null model value with an empty field, or equal strings, returns early so no command is
		// queued when nothing changed. For example, "GENERAL" left as "GENERAL" does nothing.
		String str = m_routine.getParameterStyle();
		
		if (str == null) {
			// if previous string is null, ignore empty string
			if ((m_styleText.getText().length() == 0) || (m_styleText.getText().equals(""))) {
			    return;
			}
		} else {
			//is same, no change
			if (str.compareTo(m_styleText.getText())== 0)
			{
				return;
			}
		}
		
		// The feature is looked up by name on the routine's own EClass and set to the raw text,
		// without trimming.
		EStructuralFeature sf = m_routine.eClass().getEStructuralFeature("parameterStyle");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PARAMETER_STYLE_CHANGE, 
													m_routine, sf, m_styleText.getText());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		update(m_routine,m_readOnly);
	}

	@Override
	public void update(SQLObject sqlObject, boolean readOnly) 
	{
		
		m_routine = (Routine)sqlObject;
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine))
		{
			readOnly = true;
		}	
		m_readOnly = readOnly;
		m_nameLabel.setText(ResourceLoader.PARAMETER_STYLE_LABEL_TEXT);
		if (m_routine != null)
		{
			String str = m_routine.getParameterStyle();
			// A null parameter style is shown as an empty field, which onLeaveText then treats as
			// unchanged.
			if (m_routine != null && str != null){
				m_styleText.setText(str);
			} else {
				m_styleText.setText("");
			}
		}
		m_styleText.setEditable(!readOnly);
	}
	
	@Override
	public Control getAttachedControl() {
		return m_styleText;
	}
}
