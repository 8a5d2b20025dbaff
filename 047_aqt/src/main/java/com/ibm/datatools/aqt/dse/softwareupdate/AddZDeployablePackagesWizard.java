/*
 * Wizard that lets the user pick deployable packages from an accelerator's package directory and
 * merges the picks into a list supplied by the caller. The constructor keeps that list and builds
 * the single page, which addPages then registers. On Finish, each checked package from the page is
 * appended unless an entry with the same file name is already in the list. The caller's list is
 * changed in place, so the caller reads the result from its own list once the dialog closes.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;

public class AddZDeployablePackagesWizard extends Wizard {
	private AddZDeployablePackagesWizardFirstPage firstpage;
	/**
	 * Caller-owned list that performFinish appends to; it is not copied.
	 */
	private ArrayList<SDeployablePackageType> deployablePackages;

	@Override
	public void addPages() {
		addPage(firstpage);
	}

	public AddZDeployablePackagesWizard(AbstractAccelerator accelerator, ArrayList<SDeployablePackageType> deployablePackages) {
		setWindowTitle(Messages.AddZDeployablePackagesWizard_WindowTitle);

		ImageDescriptor renewWizDescriptor = ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/DeployVersion")); //$NON-NLS-1$ 
		setDefaultPageImageDescriptor(renewWizDescriptor);
		
		// The first page runs its package listing through getContainer().run, which needs the
		// dialog's progress monitor area.
		setNeedsProgressMonitor(true);
		
		this.deployablePackages = deployablePackages;
		firstpage = new AddZDeployablePackagesWizardFirstPage("firstPage", accelerator); //$NON-NLS-1$
	}

	/*
	 * Called when user presses finish button.
	 * Adds the selected packages whose file names are not yet in the list.
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		ArrayList<SDeployablePackageType> deployablePackageNames = firstpage.getDeployablePackages();
		// File names already present; for example, if the list holds a.pax and the user checks
		// a.pax and b.pax, only b.pax is appended.
		Set<String> set = new HashSet<String>(deployablePackages.size());
		for (SDeployablePackageType dp: deployablePackages)
			set.add(dp.getFileName());
		for (SDeployablePackageType dp: deployablePackageNames)
			if (!set.contains(dp.getFileName()))
			deployablePackages.add(dp);
		// Always accepts, so the dialog closes even when every checked package was already listed.
		return true;
	}
}
