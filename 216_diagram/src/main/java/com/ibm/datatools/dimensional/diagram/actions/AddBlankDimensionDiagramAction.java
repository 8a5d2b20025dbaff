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
 * Adds a blank diagram for the current Logical or Physical Dimension model
 * 
 */
public class AddBlankDimensionDiagramAction extends AbstractAction
{
	protected SelectionChangedEvent event;
	
	/**
	 * Both delegates are static, so every instance shares them and each call to initialize
	 * replaces them for all instances.
	 */
	protected static AbstractNewDiagram ieDiagramAction = null;
	protected static AbstractNewDiagram erDiagramAction = null;
	private static String actionStr = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_BLANK_ACTION;
	
	/**
	 * Initializes the image and label for the blank diagram action.
	 */
	protected void initialize()
	{
		ImageDescriptor imgDescriptor = DimensionalIconsUtils.getBlankDiagramDescriptor();
		this.initializeAction(imgDescriptor, null, actionStr , actionStr);
		AddBlankDimensionDiagramAction.ieDiagramAction = new NewDimensionalIECrowsFootDiagram();
		AddBlankDimensionDiagramAction.erDiagramAction = new NewDimensionalERCrowsFootDiagram(); 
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
		// The delegates stay null until initialize has run, so initialize must come before the
		// first selection change. Both get the same selection, so whichever one run picks acts on
		// it.
		ieDiagramAction.selectionChanged(event);
		erDiagramAction.selectionChanged(event);
	}
	
	/**
	 * Add a blank diagram based on the currently selected tree node.
	 */
	public void run()
	{		
		// Each folder type is checked in its own try block, so a NullSelectionException from the
		// package folder check still lets the schema folder check run.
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
