package com.ibm.datatools.dimensional.diagram.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * This action is responsible for creating a OverviewDiagram in the Project Explorer.
 * 
 */
public class AddOverViewDimensionDiagramAction extends AbstractAction
{
	protected SelectionChangedEvent event;
	
	/**
	 * Static like the delegates, so all instances share the pair that the most recent initialize
	 * call created.
	 */
	protected static AbstractNewDiagram ieDiagramAction = null;
	protected static AbstractNewDiagram erDiagramAction = null;
	private static String actionStr = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_OVERVIEW_ACTION;
		
	/**
	 * Initializes the image and label for the overview diagram action.
	 */
	protected void initialize()
	{
		ImageDescriptor imgDescriptor = DimensionalIconsUtils.getOverviewDiagramDescriptor();
		this.initializeAction(imgDescriptor, null, actionStr , actionStr);
		AddOverViewDimensionDiagramAction.ieDiagramAction = new NewDimensionalIECrowsFootOverviewDiagram();
		AddOverViewDimensionDiagramAction.erDiagramAction = new NewDimensionalERCrowsFootOverviewDiagram(); 
	}
	
	/**
	 * Capture the selection so that we can determine which diagram action to invoke.
	 * 
	 * @param event Currently selected Viewer, Workbench, or JavaEditor.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		this.event = event;
		// Null until initialize has run. Each delegate receives the same selection, so either one
		// can act when run chooses it.
		ieDiagramAction.selectionChanged(event);
		erDiagramAction.selectionChanged(event);
	}
	
	/**
	 * Action when we have Diagram View tree node selected in tree viewer.
	 */
	public void run()
	{		
		// The two checks are independent: a NullSelectionException thrown here is swallowed and
		// the schema folder check below still runs.
		try
		{
			if(getUniqueSelection(PackageDiagramFolder.class) != null)
			{
				ieDiagramAction.run();
			}
		}
		catch(NullSelectionException ex)
		{
			// Do nothing.
		}
		
		try
		{
			if(getUniqueSelection(SchemaDiagramFolder.class) != null)
			{
				erDiagramAction.run();
			}
		}
		catch(NullSelectionException ex)
		{
			// Do nothing.
		}	
	}
}
