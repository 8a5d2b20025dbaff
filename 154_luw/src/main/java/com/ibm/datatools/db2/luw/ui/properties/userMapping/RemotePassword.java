/*
 * Edits the REMOTE_PASSWORD option of an LUW user mapping in a masked text field, with every model
 * change made through commands run by the plugin's command manager. update stores the mapping,
 * looks up the option by name, copies its value into the field and enables or disables the field.
 * Leaving the field or pressing Enter calls onLeaveText. For non-empty input, that handler either
 * updates the cached option's value or creates, names and fills a new option, then refreshes
 * through update. The field starts disabled in the constructor until update enables it from the
 * readOnly flag.
 */
package com.ibm.datatools.db2.luw.ui.properties.userMapping;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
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

/**
 * RemotePassword definition for user mappings of type LUW.
 * 
 *
 */
public class RemotePassword  extends AbstractGUIElement {
  /**
   * Exact, case-sensitive name used both to find the option and to name a newly added one.
   */
  private static final String REMOTE_PASSWORD = "REMOTE_PASSWORD"; //$NON-NLS-1$

  //The UI Widgets
  private Text m_remotePasswordText;
  private Listener m_remotePasswordListener;
  
  //The user mapping.
  private LUWUserMapping m_userMapping;
  /**
   * Option located by the most recent update; null means onLeaveText must create it.
   */
  private LUWOption remotePasswordOption = null;
  
  /**
   * Constructor that initializes the UI elements in the layout.
   * @param userMappingComp
   * @param top
   */
  public RemotePassword(Composite userMappingComp, TabbedPropertySheetWidgetFactory widgetFactory, Control top) {
    // Create the RemotePassword label.
	//***Translatable***//
	Label myLabelRemotePassword = widgetFactory.createLabel(userMappingComp, ResourceLoader.UM_LABEL_REMOTE_PASSWORD);
    // Natural width of the label text, which decides the text field's left offset below.
    int labelWidth = myLabelRemotePassword.computeSize(-1, -1).x;
    // Create the RemotePassword text.
    m_remotePasswordText = widgetFactory.createText(userMappingComp,"", SWT.PASSWORD); //$NON-NLS-1$
    //set layout
    FormData data = new FormData();
    // Offset is 110 pixels for labels up to 105 wide, otherwise label width plus 15, for example
    // 120 gives 135.
    if(labelWidth > 105)
        data.left = new FormAttachment(0, labelWidth+15);
    else
        data.left = new FormAttachment(0, 110);        
    data.right = new FormAttachment(100, 0);
    // Stacks this row 4 pixels under the bottom of the top control.
    data.top = new FormAttachment(top, 4, SWT.BOTTOM);
    m_remotePasswordText.setLayoutData(data);
    

    m_remotePasswordListener = new Listener() {
      public void handleEvent(Event e) {
        onLeaveText(e);
      }
    };
    
    m_remotePasswordText.addListener(SWT.FocusOut, m_remotePasswordListener);
    // Enter in the field triggers the same model write as focus loss.
    m_remotePasswordText.addListener(SWT.DefaultSelection, m_remotePasswordListener);
    
    //Disable this field.
    m_remotePasswordText.setEnabled(false);
    //set the Label layout.
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_remotePasswordText, -5);
    // Label sits 5 pixels left of the field, vertically centered on it.
    data.top = new FormAttachment(m_remotePasswordText, 0, SWT.CENTER);
    myLabelRemotePassword.setLayoutData(data);
  }
  /**
   * The update method when the UI elements are populated from the user mapping.
   * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
   */

  public void update(SQLObject userMappingObj, boolean readOnly) {
	super.update(userMappingObj, readOnly);
    // Reset so a value typed later is never written into the option of an earlier mapping.
    remotePasswordOption = null;
    m_userMapping = (LUWUserMapping)userMappingObj;
    
    // Field shows empty when the mapping is null or has no password option.
    m_remotePasswordText.setText(""); //$NON-NLS-1$
    if (m_userMapping == null) {
      enableControls(readOnly);
      return;
    }
    EList<LUWOption> options = m_userMapping.getOptions();
    if (options != null) {
      for (Iterator<LUWOption> iter = options.iterator(); iter.hasNext();) {
        LUWOption option = iter.next();
        // Stops at the first option with this name; duplicates after it are not read.
        if (option.getName().equals(REMOTE_PASSWORD)) {
          remotePasswordOption = option;
          String value = option.getValue();
          // A null stored value leaves the field blank.
          if ((value != null))
        	  m_remotePasswordText.setText(option.getValue());
          enableControls(readOnly);
          return;
        }
      }
    }
    enableControls(readOnly);
    return;
  }

  private void enableControls(boolean readOnly)
  {
	  // Disabling rather than making non-editable greys the whole field when readOnly is true.
	  m_remotePasswordText.setEnabled(!readOnly);
  }

  /**
   * Handler when the user leaves the text so that the model can be updated.
   * @param e the event object.
   */
  private void onLeaveText(Event e) {
    String password = m_remotePasswordText.getText();
    // Blank input is skipped, so an existing password option keeps its value when the field is
    // emptied.
    if (m_userMapping == null || password.equals(""))
      return;
    if (remotePasswordOption != null) {
      // Feature 8 holds the option value.
      EStructuralFeature nameFeature = remotePasswordOption.eClass().getEStructuralFeature(8);
     
      ICommand sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_REMOTE_PASSWORD,
    		  remotePasswordOption, nameFeature, password);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      // Refresh reloads the cached option and redisplays the stored value.
      update(m_userMapping, m_readOnly);
    } else {
      EList<LUWOption> options = m_userMapping.getOptions();
      ICommand ac = LUWCommandFactory.INSTANCE.createAddUserMappingOptionCommand(ResourceLoader.UM_ADD_OPTION, m_userMapping);
      DataToolsPlugin.getDefault().getCommandManager().execute(ac);
      // Reads the newest option from the end of the options list, which depends on the add command
      // appending it there.
      remotePasswordOption = (LUWOption)options.get(options.size()-1);
      // Feature 1 holds the option name.
      EStructuralFeature nameFeature = remotePasswordOption.eClass().getEStructuralFeature(1);
      ICommand sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_REMOTE_PASSWORD,
    		  remotePasswordOption, nameFeature, REMOTE_PASSWORD);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      // After naming the option, the same option receives the typed password as its value.
      nameFeature = remotePasswordOption.eClass().getEStructuralFeature(8);
      sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_REMOTE_PASSWORD,
    		  remotePasswordOption, nameFeature, password);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      update(m_userMapping, m_readOnly);
    }
  }
  public Control getAttachedControl() {
	// The password field is the control this element returns as its attached control.
	return m_remotePasswordText;  
  }
  public void EnableControls(boolean readOnly){
	// Passes the flag to setEnabled as given, with no inversion, unlike enableControls.
	m_remotePasswordText.setEnabled(readOnly);
  }
}
