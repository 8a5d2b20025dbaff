/*
 * Single-page wizard that matches SoftwareRemoveWizard but takes the selection as a plain String
 * array and schedules SoftwareRemoveJob2 instead. The constructor creates the
 * SoftwareRemoveWizard2FirstPage that addPages registers. performFinish reads the checked version
 * strings from that page and passes them unchanged to the job, which sends them to the remove
 * stored procedure.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class SoftwareRemoveWizard2
  extends Wizard
{
  private final Accelerator accelerator;
  private SoftwareRemoveWizard2FirstPage firstpage;
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme\n5697-DA7\n(C) Copyright Acme Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Corporation\n*************************************************************";
  
  public void addPages()
  {
    addPage(this.firstpage);
  }
  
  public SoftwareRemoveWizard2(Accelerator accelerator)
  {
    setWindowTitle(DSEMessages.SoftwareRemoveWizard_RemoveWizardTitle);
    setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/RemoveSoftwareVersions")));
    setNeedsProgressMonitor(true);
    this.accelerator = accelerator;
    // The page receives the same accelerator as the job, so both act on the same target.
    this.firstpage = new SoftwareRemoveWizard2FirstPage("firstPage", accelerator);
  }
  
  public boolean performFinish()
  {
    // An empty array is not null, so it would still schedule a job with nothing to remove.
    String[] checkedVersions = this.firstpage.getCheckedVersions();
    if (checkedVersions != null)
    {
      Job job = new SoftwareRemoveJob2(DSEMessages.SoftwareRemoveWizard_RemoveJobTitle, this.accelerator, checkedVersions);
      job.setUser(true);
      job.schedule();
      return true;
    }
    // Returning false keeps the wizard open when the page reports no selection.
    return false;
  }
}
