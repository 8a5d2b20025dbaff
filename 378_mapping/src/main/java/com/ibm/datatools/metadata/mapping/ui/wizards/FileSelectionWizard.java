package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;

/**
 * The wizard of Add Source or Add Target in the mapping editor: model files of the mapping's scenario are
 * chosen in the project with their schemas (roots); the chosen schemas come back as new resource
 * specifications, resolved, for AddSchemaCommand.
 */
public class FileSelectionWizard extends Wizard implements IMSLWizard {

	private final IProject project;

	private final int side;

	private final MSLMappingRootSpecification mappingRoot;

	private final MSLRootHelper rootHelper;

	private final MSLMultipleFileAndRootSelectionPage page;

	/**
	 * @param project the project of the mapping file
	 * @param side 1 for sources, 2 for targets
	 * @param mappingRoot the mapping's root specification (its scenario gives the file types)
	 */
	public FileSelectionWizard(IProject project, int side, MSLMappingRootSpecification mappingRoot) {
		this.project = project;
		this.side = side;
		this.mappingRoot = mappingRoot;
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		root.setScenario(mappingRoot.getScenario());
		rootHelper = new MSLRootHelper(root);
		page = new MSLMultipleFileAndRootSelectionPage(MappingUIResources.MAPPING_ADDWIZARD_TREEPAGENAME, side, rootHelper,
				"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_src"); //$NON-NLS-1$
		page.setTitle(side == 1 ? MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_TITLE_SOURCE
				: MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_TITLE_TARGET);
		page.setDescription(side == 1 ? MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_DESCRIPTION_SOURCE
				: MappingUIResources.MAPPING_ADDWIZARD_TREEPAGE_DESCRIPTION_TARGET);
		addPage(page);
		setWindowTitle(side == 1 ? MappingUIResources.MAPPING_ADDWIZARD_TITLE_SOURCE
				: MappingUIResources.MAPPING_ADDWIZARD_TITLE_TARGET);
	}

	public IProject getProject() {
		return project;
	}

	public String[] getInputFileTypes() {
		return MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(mappingRoot.getScenario())
				.getInputModelFileTypes();
	}

	public String[] getOutputFileTypes() {
		return MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(mappingRoot.getScenario())
				.getOutputModelFileTypes();
	}

	public boolean canFinish() {
		return (side == 1 ? rootHelper.getSourceCount() : rootHelper.getTargetCount()) > 0;
	}

	public boolean performFinish() {
		return true;
	}

	/** The chosen schemas as new resource specifications (location and root), resolved. */
	public List getSelectedResourceSpecifications() {
		List specs = new ArrayList();
		try {
			MSLMappingRootSpecification finalRoot = rootHelper.getFinalMSLRoot();
			List chosen = side == 1 ? finalRoot.getInputs() : finalRoot.getOutputs();
			for (Iterator i = chosen.iterator(); i.hasNext();) {
				MSLResourceSpecification chosenSpec = (MSLResourceSpecification) i.next();
				MSLResourceSpecification copy = MSLFactory.eINSTANCE.createMSLResourceSpecification();
				copy.setLocation(chosenSpec.getLocation());
				copy.setRoot(chosenSpec.getRoot());
				ModelResolver.resolveResource(copy, null, null);
				specs.add(copy);
			}
		} catch (CoreException e) {
			MSLEditorPlugin.getPlugin().log(e.getMessage(), e);
			return Collections.EMPTY_LIST;
		}
		return specs;
	}
}
