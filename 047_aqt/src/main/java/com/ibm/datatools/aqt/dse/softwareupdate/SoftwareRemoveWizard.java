/*
 * Single-page wizard that collects deployed packages to remove and hands them to a background
 * SoftwareRemoveJob. The constructor sets the title, page image and progress support and builds
 * the page, which addPages later registers. performFinish reads the page's checked versions as an
 * SDeployedPackagesListType and schedules the job only when that value is non-null.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class SoftwareRemoveWizard
  extends Wizard
{
  private final Accelerator accelerator;
  private SoftwareRemoveWizardFirstPage firstpage;
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme\n5697-DA7\n(C) Copyright Acme Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Corporation\n*************************************************************";
  
  public void addPages()
  {
    addPage(this.firstpage);
  }
  
  public SoftwareRemoveWizard(Accelerator accelerator)
  {
    setWindowTitle(DSEMessages.SoftwareRemoveWizard_RemoveWizardTitle);
    setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/RemoveSoftwareVersions")));
    setNeedsProgressMonitor(true);
    this.accelerator = accelerator;
    // Built here rather than in addPages, so the page object already exists when the wizard
    // framework calls addPages.
    this.firstpage = new SoftwareRemoveWizardFirstPage("firstPage", accelerator);
  }
  
  public boolean performFinish()
  {
    SDeployedPackagesListType checkedVersions = this.firstpage.getCheckedVersions();
    if (checkedVersions != null)
    {
      Job job = new SoftwareRemoveJob(DSEMessages.SoftwareRemoveWizard_RemoveJobTitle, this.accelerator, checkedVersions);
      // Marks the job as user-initiated before scheduling, so the platform treats it as a
      // foreground user job.
      job.setUser(true);
      job.schedule();
      return true;
    }
    // A null selection returns false, which leaves the wizard open and schedules nothing.
    return false;
  }
}
