package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.actions.DiscoveryAbstractAction;
import com.ibm.datatools.metadata.discovery.ui.actions.DiscoveryFindBestAction;
import com.ibm.datatools.metadata.discovery.ui.actions.DiscoveryFindSameNameAction;
import com.ibm.datatools.metadata.discovery.ui.actions.DiscoveryFindSimilarAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard launched from the mapping editor to find the relationships between
 * source and target elements.
 */
public class DiscoveryWizard extends Wizard implements INewWizard {
	/** The page used to specifiy the scope of the discovery. */
	public ScopePage fScopePage;

	/** The mapping editor that created this relationship discovery wizard. */
	private MappingEditor fMappingEditor;

	/**
	 * Selects the action run on finish: 0 find best, 1 find similar, 2 find same name.
	 */
	private int fDiscoveryAction;

	/** Create a wizard that is hosted by MappingEditor. */
	public DiscoveryWizard(MappingEditor mappingEditor, int discoveryAction) {
		fMappingEditor = mappingEditor;
		fDiscoveryAction = discoveryAction;
		setWindowTitle(DiscoveryUIResources.DISCOVER_RELATIONSHIPS);
	}

	/**
	 * Overrides addPages so that it can add to the wizard, The discovery
	 * scoping page.
	 */
	public void addPages() {

		super.addPages();

		// the discovery scoping page
		// this is where scope of discovery can be selected, for e.g. (a) source
		// selections, (b) target selections, (c) find best match, (d) find
		// similar.
		fScopePage = new ScopePage(DiscoveryUIResources.LBL_SCOPING_PAGENAME,
				DiscoveryUIResources.LBL_SCOPING_TITLE, fMappingEditor,
				fDiscoveryAction);
		addPage(fScopePage);

	}

	/**
	 * Stores the scoping preference and discovery settings, then runs the
	 * discovery action chosen for this wizard on the selected elements.
	 * 
	 * @return always true.
	 */
	public boolean performFinish() {
		IPreferenceStore prefStore = DiscoveryUIPlugin.getDefault()
				.getPreferenceStore();

		// The preference stores the inverse of the page's showScoping() value, so ticking that
		// option on the page turns the scoping page off for later runs.
		prefStore.setValue(
				"discovery.ui.general.ShowScopingPage",
				!fScopePage.showScoping());

		// set discovery configuration parameters before running discovery
		fMappingEditor.getDiscoverySessionConfig().setNumberOfMatches(
				fScopePage.getNumberOfMatches());

		// 0 means matches are counted over all selected elements together; 1 means the number of
		// matches applies to each selected source element.
		int topKSide = 0;
		if (fScopePage.isForEachSelectedSourceElement() == true)
			topKSide = 1; // matches are looked up for each selected source element

		fMappingEditor.getDiscoverySessionConfig().setTopKSide(topKSide);

		DiscoveryAbstractAction discoveryAbstractAction = null;
		// Only 0, 1 and 2 pick an action; any other value leaves the action null and the call
		// below throws NullPointerException.
		if (fDiscoveryAction == 0) {
			discoveryAbstractAction = new DiscoveryFindBestAction();
		} else if (fDiscoveryAction == 1) {
			discoveryAbstractAction = new DiscoveryFindSimilarAction();
		} else if (fDiscoveryAction == 2) {
			discoveryAbstractAction = new DiscoveryFindSameNameAction();
		}

		// The editor must be set before setupForWizardInvocation and run, which work against this
		// editor's model.
		discoveryAbstractAction.setActiveEditor(fMappingEditor);
		List sourceSelection = fScopePage.getSourceSelection();
		List targetSelection = fScopePage.getTargetSelection();

		discoveryAbstractAction.setupForWizardInvocation(sourceSelection,
				targetSelection);
		discoveryAbstractAction.run();

		// Finish always closes the wizard, even when discovery finds nothing.
		return true;
	}

	/**
	 * Delegates to the default wizard behaviour.
	 * 
	 * @return true if the wizard can be finished.
	 */
	public boolean canFinish() {
		return super.canFinish();
	}

	public void init(IWorkbench workbench, IStructuredSelection ist) {
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
}
