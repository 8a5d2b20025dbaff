/*
 * Opens a dependency overview diagram for one SQL object, either from the model report view when
 * the action runs or from the analysis display service. Both entry points set the shared source
 * and input fields and then call generateDiagram. generateDiagram reads those fields through the
 * helper methods to name the diagram, pick the view kind and build the creation command. A diagram
 * that comes back is stored in its own resource.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.er.dependency.internal.ui.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.er.dependency.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.modelanalysis.services.IAnalysisDisplayService;
import com.ibm.datatools.modeler.modelanalysis.views.ModelReportView;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class DiagramAction implements IViewActionDelegate, IAnalysisDisplayService 
{
	private static final String MODEL_EXTENSION = ".dbm";
	private static final String SHOW_RELATED_DIAGRAM_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.ER.DEPENDENCY.UI.DIAGRAM_NAME");
	private static final IVirtualNodeFactory factory = IServiceManager.INSTANCE.getVirtualNodeFactory();
	private ModelReportView reportView;
	private SQLObject source;
	private Object input;
	
	public DiagramAction()
	{
		super();
	}
	
	/**
	 * As a side effect this refreshes source from the report view. It returns true when init
	 * captured no report view or when the view has no source.
	 */
	private boolean isReportViewEmpty()
	{
		if(reportView != null)
		{
			source = reportView.getSource();
			if (source == null)
				return true;
			return false;
		}
		return true;
	}
	
	private DataDiagramNotation getNotation()
	{
		return DataDiagramNotation.DEPENDENCY_LITERAL;
	}
	
	/**
	 * The name is the source's name followed by the localized suffix, e.g. "EMP" plus the suffix;
	 * String.valueOf turns a null name into "null".
	 */
	private String getDiagramName()
	{
		return new StringBuffer(String.valueOf(source.getName())).append(SHOW_RELATED_DIAGRAM_NAME).toString();
	}
	
	/**
	 * A source whose EMF resource maps to a workspace file counts as project explorer; any other
	 * source counts as server explorer.
	 */
	private boolean isProjectExplorer()
	{
		IFile ifile = EMFUtilities.getIFile(source.eResource());
		if (ifile != null)
			return true;
		return false;
	}
	
	/**
	 * The command reads source and input when it is built, so both fields must already be set.
	 */
	private IDiagramCreationCommand getDiagramCreationCommand()
	{
		return new DiagramCreationCommand(source, input);
	}

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view)
	{
		// Only a ModelReportView is kept. Any other view leaves reportView null, and then run does
		// nothing.
		if (view instanceof ModelReportView)
			reportView = (ModelReportView) view;
	}

	/**
	 * Opens the dependency overview diagram for the current source and
	 * places the created diagram into a new in-memory model resource.
	 */
	private void generateDiagram()
	{
		// The computed name is passed twice, so source must be non-null here.
		IOverviewDiagramNode overviewNode  =
					factory.makeOverviewDiagramNode(
							getDiagramName(), 
							getDiagramName(), null, null);		
		IServiceManager.INSTANCE.openOverviewDiagram(getDiagramCreationCommand(), overviewNode, "DataDependencyDiagramEditor", getNotation().getName(), getNotation(),
				DataDiagramKind.DEPENDENCY_LITERAL,
				isProjectExplorer() ? DataDiagramViewKind.PROJECT_EXPLORER_LITERAL : DataDiagramViewKind.SERVER_EXPLORER_LITERAL, 
						null, null,	null);
		// The node may come back without a diagram. Only when one was produced is it added, under
		// a fresh URI of the form UUID plus ".dbm", so each generated diagram gets a distinct
		// resource.
		if (overviewNode.getDiagram() != null)
		{
			Resource resource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(new StringBuffer(EcoreUtil.generateUUID()).append(MODEL_EXTENSION).toString()));
			DataToolsPlugin.getDefault().getCommandManager().addContents(resource, overviewNode.getDiagram());
		}
	}
	
	public void run(IAction action) 
	{
		if (!isReportViewEmpty())	
		{
			source = reportView.getSource();
			// The viewer's current input becomes the command's input, where display uses the
			// relationship array instead.
			input = reportView.getViewer().getInput();
			generateDiagram();
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{
	}

	/*
	 * @see IAnalysisDisplayService#display
	 */
	public void display(SQLObject source, DependencyImpactDescription[] relationships) 
	{
		// The given relationships replace any earlier input, so the diagram is built from them and
		// not from the report view.
		this.source = source;
		input = relationships;
		generateDiagram();
	}
}
