/*
 * Shows and edits a routine's language in a tabbed property sheet. update binds the routine,
 * settles the read-only state and copies the model value into the text field. Leaving the field or
 * pressing Enter calls onLeaveText, which writes a changed value back through a set command on the
 * shared command manager and then refreshes through update. update must run before the first edit
 * event, because the handler reads the bound routine.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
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

public class Language extends AbstractGUIElement 
{
	private Text m_languageText = null;
	private Routine m_routine = null;
	private Listener m_langTextListener = null;
	private CLabel m_languageLabel = null;
	
	public Language(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl){

		  m_languageText  = widgetFactory.createText(composite,"");
		  FormData formData = new FormData();
		  // The text field starts at a fixed 110-pixel offset from the left edge and stretches to
		  // the right edge, which leaves room for the label.
		  formData.left = new FormAttachment(0,110);
		  formData.right = new FormAttachment(100,0);
		  formData.top = new FormAttachment(0,0);
		  
		  m_languageText.setLayoutData(formData);

		  m_languageLabel = widgetFactory.createCLabel(composite,"");
		  formData = new FormData();
		  formData.left = new FormAttachment(0,0);
		  // The label fills the space from the left edge to 5 pixels before the text field and is
		  // centred vertically on it.
		  formData.right = new FormAttachment(m_languageText,-5);
		  formData.top = new FormAttachment(m_languageText,0,SWT.CENTER);
		  m_languageLabel.setLayoutData(formData);
		  
		    	m_langTextListener = new TextChangeListener()
		  	{
			  	protected void changeProperty(Event e)
			  	{
			  		onLeaveText(e);
			  	}
		  	};
		  	
		  	// Losing focus and pressing Enter both commit the edit through the same listener.
		  	m_languageText.addListener(SWT.FocusOut, m_langTextListener); 
		  	m_languageText.addListener(SWT.DefaultSelection, m_langTextListener);
	}
	
	private void onLeaveText(Event e) 
	{
	  // Comparing the model value with the text means an unchanged field creates no command; a
	  // null value with an empty field also counts as unchanged.
	  String str = m_routine.getLanguage();
	  if (str == null) {
	  	  // if previous string is null, ignore empty string
	  	  if ((m_languageText.getText().length() == 0) ||
	  	  		 (m_languageText.getText().equals(""))) {
	    	  	return;
	  	  }
	  } else {
	  	  //is same, no change
	  	  if (str.compareTo(m_languageText.getText())== 0)
	  	  {
	  		  return;
	  	  }
	  }	
	  
	  // A value of SQL, in any letter case and with surrounding blanks, is written only when the
	  // routine belongs to a resource set. For example, typing " sql " for a routine outside one
	  // skips the command, and the update below puts the stored value back into the field.
	  if (!m_languageText.getText().trim().equalsIgnoreCase("SQL") || EMFUtilities.hasResourceInResourceSet(m_routine))
	  {		  
	  	  EStructuralFeature sf = m_routine.eClass().getEStructuralFeature("language");
	  	  ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LANGUAGE_CHANGE, 
			m_routine, sf, m_languageText.getText());
		  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	  }
	  // Refreshes the field from the model, so it shows the stored value whether or not a command
	  // ran.
	  update(m_routine,m_readOnly);
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) 
	{
		m_routine = (Routine)sqlObject;
		// A routine that PropertyUtility marks for disabling is shown read-only whatever flag the
		// caller passes.
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine))
		{
			readOnly = true;
		}
		
		m_readOnly = readOnly;
		m_languageLabel.setText(ResourceLoader.LANGUAGE_LABEL_TEXT);
		if (m_routine != null)
		{
			String str = m_routine.getLanguage();
			if (m_routine != null && str != null){
				m_languageText.setText(str);
			} else {
				m_languageText.setText("");
			}
		}
		m_languageText.setEditable(!readOnly);
	}

	@Override
	public Control getAttachedControl() 
	{
		return m_languageText;
	}

	
}
