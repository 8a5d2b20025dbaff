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
 * Accounting definition for user mappings of type LUW.
 * 
 *
 */
public class Accounting extends AbstractGUIElement {
  /**
   * Option name looked up in the mapping's option list and written into new options; matching is
   * exact and case-sensitive.
   */
  private static final String ACCOUNTING = "ACCOUNTING"; //$NON-NLS-1$

  //The UI Widgets
  private Text m_accountingText;
  private Listener m_accountingListener;
  

  //The user mapping.
  private LUWUserMapping m_userMapping;
  /**
   * Cached match from the last update; null means the mapping has no ACCOUNTING option yet, so the
   * next edit adds one.
   */
  private LUWOption accountingOption = null;
  
  /**
   * Constructor that initializes the UI elements in the layout.
   * @param userMappingComp
   * @param top
   */
  public Accounting(Composite userMappingComp, TabbedPropertySheetWidgetFactory widgetFactory, Control top) {
    // Create the Accounting label.
	//***Translatable***//
	Label myLabelAccounting = widgetFactory.createLabel(userMappingComp, ResourceLoader.UM_LABEL_ACCOUNTING);
    // Preferred width of the label with no size hint, used to decide where the text box starts.
    int labelWidth = myLabelAccounting.computeSize(-1, -1).x;
    // Create the Accounting text.
    m_accountingText = widgetFactory.createText(userMappingComp,""); //$NON-NLS-1$
    //set layout
    FormData data = new FormData();

    // Text starts 110 pixels from the left unless the label is wider than 105, in which case it
    // starts at label width plus 15 (a 120-pixel label gives 135).
    if(labelWidth > 105)
        data.left = new FormAttachment(0, labelWidth+15);
    else
        data.left = new FormAttachment(0, 110);        
    data.right = new FormAttachment(100, 0);
    // Places this row 4 pixels below the control passed in as top, so rows stack in construction
    // order.
    data.top = new FormAttachment(top, 4, SWT.BOTTOM);
    m_accountingText.setLayoutData(data);
    
    //Add a Translatable tooltip.
    m_accountingText.setToolTipText(ResourceLoader.UM_TEXT_ACCOUNTING_TOOLTIP);
    
    // One listener serves both focus loss and Enter, so either commits the text to the model.
    m_accountingListener = new Listener() {
      public void handleEvent(Event e) {
        onLeaveText(e);
      }
    };
    
    m_accountingText.addListener(SWT.FocusOut, m_accountingListener);
    m_accountingText.addListener(SWT.DefaultSelection, m_accountingListener);
    
    //Set the Label layout.
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    // Label ends 5 pixels short of the text box and is vertically centred on it.
    data.right = new FormAttachment(m_accountingText, -5);
    data.top = new FormAttachment(m_accountingText, 0, SWT.CENTER);
    myLabelAccounting.setLayoutData(data);
  }
  /**
   * The update method when the UI elements are populated from the user mapping.
   */
  public void update(SQLObject userMappingObj, boolean readOnly) {
	super.update(userMappingObj, readOnly);
    // Cleared first so a stale option from a previous mapping is never written to.
    accountingOption = null;
    m_userMapping = (LUWUserMapping)userMappingObj;
    
    // Field is blanked before the search, so a mapping without the option, or with a null value,
    // shows empty.
    m_accountingText.setText(""); //$NON-NLS-1$
    if (m_userMapping == null) return;
    EList<LUWOption> options = m_userMapping.getOptions();
    if (options != null) {
      for (Iterator<LUWOption> iter = options.iterator(); iter.hasNext();) {
        LUWOption option = iter.next();
        // Only the first option with this name is used; a null option name would throw here.
        if (option.getName().equals(ACCOUNTING)) {
          accountingOption = option;
          String value = option.getValue();
          if ((value != null))
            m_accountingText.setText(option.getValue());
          return;
        }
      }
    }
  }

  /**
   * Handler when the user leaves the text so that the model can be updated.
   * @param e the event object.
   */
  private void onLeaveText(Event e) {
    // Empty text is still written to an existing option, unlike the remote auth ID and password fields.
    String accountingStr = m_accountingText.getText();
    if (m_userMapping == null)
      return;
    if (accountingOption != null) {
      // Feature 8 holds the option value.
      EStructuralFeature nameFeature = accountingOption.eClass().getEStructuralFeature(8);
      //Command is in nls properties.
      ICommand sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_ACCOUNTING,
    		  accountingOption, nameFeature, accountingStr);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      // Re-reading the model refreshes the field and the cached option after the command runs.
      update(m_userMapping, m_readOnly);
    } else if (accountingStr.length() > 0) {
      EList<LUWOption> options = m_userMapping.getOptions();
      ICommand ac = LUWCommandFactory.INSTANCE.createAddUserMappingOptionCommand(ResourceLoader.UM_ADD_OPTION, m_userMapping);
      DataToolsPlugin.getDefault().getCommandManager().execute(ac);
      // Assumes the add command appends the new option at the end of the same live list.
      accountingOption = (LUWOption)options.get(options.size()-1);
      // Feature 1 holds the option name.
      EStructuralFeature nameFeature = accountingOption.eClass().getEStructuralFeature(1);
      // The name is set before the value, so a later update finds this option by name.
      ICommand sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_ACCOUNTING,
    		  accountingOption, nameFeature, ACCOUNTING);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      nameFeature = accountingOption.eClass().getEStructuralFeature(8);
      sc = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UM_SET_ACCOUNTING,
    		  accountingOption, nameFeature, accountingStr);
      DataToolsPlugin.getDefault().getCommandManager().execute(sc);
      update(m_userMapping, m_readOnly);
    }
  }
  /**
   * Get a pointer to the topmost control.
   */
  public Control getAttachedControl() {
	  return m_accountingText;
  }
  /**
   * The argument is passed to setEnabled as is, so true enables the field.
   */
  public void EnableControls(boolean readOnly) {
	  m_accountingText.setEnabled(readOnly);
  }
}
