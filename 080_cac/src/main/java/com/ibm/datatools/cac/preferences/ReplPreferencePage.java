package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for setting replication management specific preferences.
 */
public class ReplPreferencePage 
  extends FieldLayoutPreferencePage 
  implements IWorkbenchPreferencePage
{
  public static final String PREFERENCE_PAGE_ID=
                      "com.ibm.datatools.cac.preferences.ReplPreferencePage"; 
    
  /**
   * Default constructor. 
   */
  public ReplPreferencePage() {
    super();
    // Values entered on this page are read from and saved to the plugin's own preference store, so
    // other plugin code reads the same keys.
    setPreferenceStore(CDAPlugin.getDefault().getPreferenceStore());
    setDescription(Messages.REPLICATION_PREFERENCE_DESCRIPTION);
  }

  /**
   * Creates preference page controls on demand.
   * 
   * @param parent the container
   * @return the control for the preference page
   */
  protected Control createPageContents(Composite parent) {

    // Zero side margin with a small right margin keeps the group box flush with the page
    // description on the left.
    Composite container = new Composite(parent, SWT.NULL);
    GridLayout gridLayout = new GridLayout(); 
    gridLayout.marginWidth = 0; 
    gridLayout.marginRight = 5; 
    gridLayout.marginHeight = 10;
    gridLayout.verticalSpacing = 15; 
    gridLayout.marginTop = 5;
    container.setLayout(gridLayout); 

    // group box with subscription creation preferences 
    Group subscrCreationGroup = new Group(container, SWT.NULL); 
    subscrCreationGroup.setLayoutData(
        new GridData(SWT.FILL,SWT.CENTER, true, false));
    subscrCreationGroup.setText(
        Messages.SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_PREFERENCE_TITLE);
    subscrCreationGroup.setLayout(new GridLayout());

    // The key string is what gets stored; code reading this preference must use exactly
    // "Replication.SubscriptionCreationPromptReplicationMappings".
    BooleanFieldEditor promptReplicationMappingsWhenCreationSubscriptionField =
      new BooleanFieldEditor(
          "Replication.SubscriptionCreationPromptReplicationMappings", 
          Messages.SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_PREFERENCE,
          subscrCreationGroup);
    // Registering the editor lets the page load, apply and restore its default together with the
    // other fields.
    addField(promptReplicationMappingsWhenCreationSubscriptionField);
    
    // Help is attached to getControl(), the page's top control, so it must run after the page
    // controls exist.
    initHelp();

    return container;

  }
  
  /**
   * Initializes a preference page.
   * 
   * @param workbench the workbench that's passed to the preference page
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench) {
  }
  
  /**
   * Set up the help for this preference page
   */
  private void initHelp() {
    
    String helpContextId = HelpContexts
      .getHelpContextId("replication_preference");
    CDAPlugin.getHelpSystem().setHelp(getControl(), helpContextId);

  }
}
