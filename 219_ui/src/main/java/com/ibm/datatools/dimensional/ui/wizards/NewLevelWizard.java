package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard with a single page for choosing level attributes within a given hierarchy.
 */
public class NewLevelWizard extends Wizard {
	
	private LevelAttributesSelection levelSelectionPg;
	final private Hierarchy input;

	/**
	 * Creates a new Level in a Hierarchy
	 * @param hierarchy the hierarchy in which the level is being created
	 */
	public NewLevelWizard(final Hierarchy hierarchy) { input = hierarchy;}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		// The page gets its hierarchy through a field after construction, so it must be set before
		// addPage.
		levelSelectionPg = new LevelAttributesSelection("pageName", //$NON-NLS-1$
				"title", null); //$NON-NLS-1$
		levelSelectionPg.hierarchy = input;
		addPage(levelSelectionPg);
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Always returns false, so Finish never closes the wizard from here.
		return false;
	}
	
}
