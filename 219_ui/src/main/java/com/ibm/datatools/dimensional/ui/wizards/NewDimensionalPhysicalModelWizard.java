package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.SelectObjectsWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.ChooseAdditionalElementsWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.DDLSelectionPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewModelWizard;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewModelWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.RESourceSelectionPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.ReviewStatusWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SpecifyExistingConnectionsWizardPage;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard to support creating a new Dimensional model
 * Borrowing some stuff from the CDM wizard, but adding in some custom stuff to
 * enable a specific template
 *
 */
public class NewDimensionalPhysicalModelWizard extends com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewModelWizard {

	/**
	 * Identifier of this wizard.
	 */
	protected static final String WIZARD_ID = "com.ibm.datatools.dimensional.ui.wizards.NewDimensionalPhysicalModelWizard"; //$NON-NLS-1$

	/**
	 * Creates a wizard to define a new dimensional physical model.
	 */
	public NewDimensionalPhysicalModelWizard() {
		setWindowTitle(ResourceLoader.NEW_DIMENSIONAL_PHYSICAL_MODEL);
	}


	/*
	 * (non-Javadoc) 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		// Pages are added in this order, which sets the order the wizard shows them in.
		specifyModelNamePage = new NewModelWizardPage(NewModelWizard.NEW_MODEL_WIZARD_PAGE_NAME, selection);
		addPage(specifyModelNamePage);
		
		//Create our custom template selection page and section
		createFromTemplatePage = new CreateFromDimensionalTemplateWizardPage(NewModelWizard.CREATE_FROM_TEMPLATE_PAGE_NAME, selection);
		addPage(createFromTemplatePage);

		// wizard page to specify the logical model the new physical model will
		// be generated from
		specifySourcePage = new RESourceSelectionPage(NewModelWizard.SELECT_RE_SOURCE_WIZARD_PAGE_NAME);
		addPage(specifySourcePage);

		// wizard page to specify a DDL file
		specifyDDLFilePage = new DDLSelectionPage(NewModelWizard.SELECT_DDL_FILE_WIZARD_PAGE_NAME);
		addPage(specifyDDLFilePage);

		// wizard page to specify the connection the new physical model will
		// be engineered from
		specifyExistingConnectionsPage = new SpecifyExistingConnectionsWizardPage(NewModelWizard.SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME);
		addPage(specifyExistingConnectionsPage);

		// wizard page to select the objects to reverse engineer from the
		// selected connection
		selectObjectsPage = new SelectObjectsWizardPage(NewModelWizard.SELECT_OBJECTS_WIZARD_PAGE_NAME);
		addPage(selectObjectsPage);

		// wizard page to allow the selection of orphan objects
		chooseAdditionalElementsPage = new ChooseAdditionalElementsWizardPage(NewModelWizard.CHOOSE_ADDITIONAL_ELEMENTS_WIZARD_PAGE_NAME);
		addPage(chooseAdditionalElementsPage);
		
		//wizard page to allow the selection of options for the template flow
		//with regard to inferring dimensional objects
		chooseOptionsPage = new ChooseDimensionalOptionsWizardPage(NewModelWizard.CHOOSE_OPTIONS_WIZARD_PAGE_NAME);
		addPage(chooseOptionsPage);

		// wizard page to notify the user of the progress and the status of the
		// new physical model generation
		reviewStatusPage = new ReviewStatusWizardPage(NewModelWizard.REVIEW_STATUS_WIZARD_PAGE_NAME);
		addPage(reviewStatusPage);
	}

	@Override
	public boolean performFinish() {
		// Keep track of whether or not a discovery service needs to be invoked
		// against the new model
		boolean inferDimObjs = ((ChooseDimensionalOptionsWizardPage) chooseOptionsPage).isDimensionalObjectsIncluded();

		// The options page is read before the superclass finishes, so the choice is captured
		// before the new model is built.
		boolean returnVal = super.performFinish();
		if (returnVal) {
			// Iterate over the last resource in the Resource Set and find the
			// top level DB for the new model
			Database db = null;
			ResourceSet rsSet = DataToolsPlugin.getDefault().getResourceSet();
			EList<Resource> resources = rsSet.getResources();
			// The newest resource is taken to be the model just created by the superclass; an
			// empty resource set would throw here.
			Resource resource = resources.get(resources.size() - 1);
			EList<EObject> contents = resource.getContents();
			// Only the first Database in the resource is handled; the loop stops once it is found.
			for (int i = 0; i < contents.size(); i++) {
				Object obj = contents.get(i);
				if(obj instanceof Database){
					db = (Database)obj;
					// Selects the new database in the "dbm" explorer so the user sees the created
					// model.
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").selectNode(new StructuredSelection(db)); //$NON-NLS-1$
					IModel rootModel = (IModel) IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").getModel(db); //$NON-NLS-1$
					// Marks the model as dimensional and refreshes the decorator so the explorer
					// shows it as such.
					DimensionalUIHelper.setEnabledFor(rootModel.getModel(), true);
					DimensionalDecorator.getDecorator().refresh();
					//anything left in here is not the Database that we just created
					//just break out
					break;
				}
			}	
		
			// When no Database was found, db stays null and is still passed to discovery.
			if (inferDimObjs) {
				IDimensionalDiscoveryService dimDiscoverySvc = (IDimensionalDiscoveryService) PlatformUI.getWorkbench().getService(IDimensionalDiscoveryService.class);
				// Discovery runs only if the workbench supplies the service; otherwise it is
				// skipped without error.
				if (dimDiscoverySvc != null) {
					dimDiscoverySvc.discover(db, false);
				}
			}
		}
		
		// Returns the superclass result unchanged; no dimensional step affects it.
		return returnVal;
	}

}
