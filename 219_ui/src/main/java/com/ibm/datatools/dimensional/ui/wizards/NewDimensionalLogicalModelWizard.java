/*
 * Wizard that creates a logical model through the inherited logical-model flow, shows a
 * dimensional start page, and marks the resulting model as dimensional after a successful finish.
 * On finish it reads the last resource in the plugin's shared resource set and finds the first
 * logical package among its top-level contents. It then looks up that package's explorer model,
 * turns dimensional support on for it and refreshes the decorator.
 */
package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.wizards.NewLogicalModelWizard;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

@SuppressWarnings("restriction")
public class NewDimensionalLogicalModelWizard extends NewLogicalModelWizard
{
	// the Wizard ID.
	protected static final String WIZARD_ID =
		"com.ibm.datatools.dimensional.ui.wizards.NewDimensionalLogicalModelWizard";

	/**
	 * <p>
	 * Creates an instance of this NewDimensionalLogicalModelWizard.
	 * </p>
	 */
	public NewDimensionalLogicalModelWizard( )
	{
		this.setWindowTitle( ResourceLoader.NEW_DIMENSIONAL_LOGICAL_MODEL );
	}

	/**
	 * <P>
	 * Adds the pages to the wizard.
	 * </P>
	 * 
	 */
	@Override
	public void addPages( )
	{
		// Replaces the inherited start page with the dimensional variant, passing the inherited
		// selection through.
		startPage = new NewDimensionalLogicalModelWizardPage(selection);
		addPage( startPage );
	}


	@Override
	public boolean performFinish( )
	{
		// Dimensional marking happens only when the base wizard reports success, and the returned
		// value is never changed.
		boolean returnVal = super.performFinish( );
		if (returnVal)
		{
		    ResourceSet rsSet =
		    	DataToolsPlugin.getDefault().getResourceSet();
		    EList<Resource> resources = rsSet.getResources();
			// The last resource in the set is the one whose contents are searched.
			Resource res = resources.get(resources.size() - 1);
			EList<EObject> objects = res.getContents();
			for(int i=0; i<objects.size(); i++)
			{
				Object obj = objects.get(i);
				if(obj instanceof com.ibm.db.models.logical.Package)
				{
					com.ibm.db.models.logical.Package pckg = (com.ibm.db.models.logical.Package)obj;
					
					IModel rootModel = (IModel)IDataToolsUIServiceManager
			    	.INSTANCE.getExplorerAdapterService("ldm").getModel(pckg);
					if (rootModel != null) {
						DimensionalUIHelper.setEnabledFor(rootModel.getModel(), true);
						DimensionalDecorator.getDecorator().refresh();
					}
					// Stops after the first package, whether or not an explorer model was found
					// for it.
					return returnVal;
				}
			}

		}
		return returnVal;
	}

}
