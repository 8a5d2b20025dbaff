/*
 * Removal page built on SoftwareVersionWizard2FirstPage, passing false as the superclass's third
 * constructor argument. createControl sets the title and an instruction naming the accelerator,
 * registers accessible text, and moves focus to the parent when a screen reader is in use, all
 * before the superclass builds the page's own controls.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

public class SoftwareRemoveWizard2FirstPage
  extends SoftwareVersionWizard2FirstPage
{
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme\n5697-DA7\n(C) Copyright Acme Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Corporation\n*************************************************************";
  
  protected SoftwareRemoveWizard2FirstPage(String name, AbstractAccelerator accelerator)
  {
    super(name, accelerator, false);
  }
  
  @Override
  public void createControl(Composite parent)
  {
    setTitle(DSEMessages.SoftwareRemoveWizardFirstPage_RemoveTitle);
    String instruction;
    // The bound instruction is kept in a local because the accessibility listener below reuses the
    // same text.
    setMessage(instruction = NLS.bind(DSEMessages.SoftwareRemoveWizardFirstPage_Instruction, accelerator.getName()));
    
    // Screen readers get both the instruction and the retrieve-versions text as the accessible
    // description of the parent.
    parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(new String[] {instruction, DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions }));
    if (AccessibilityUtility.IS_SCREEN_READER_USED)
    {
      parent.forceFocus();
    }
    // Called last, so the title, message and accessibility setup are already in place when the
    // base class creates its widgets.
    super.createControl(parent);
  }
}
