/*
 * Builds a dependency diagram for one SQL object from a model analysis report. It does so either
 * when the view action runs against the report view or when display is called with a source and
 * its impact descriptions. Both paths store the source and input in fields. generateDiagram then
 * makes an overview node named from the source and opens it in the dependency editor with a
 * creation command wrapping those fields. When a diagram results, it is added to a new resource in
 * the plugin's resource set. init must have received the report view before run can do anything.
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
import com.ibm.datatools.diagram.er.dependency.internal.ui.util.DependencyUIConstants;
import com.ibm.datatools.diagram.er.dependency.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.modelanalysis.services.IAnalysisDisplayService;
import com.ibm.datatools.modeler.modelanalysis.views.ModelReportView;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class DiagramAction implements IViewActionDelegate, IAnalysisDisplayService {

	/**
	 * Appended to a generated UUID to form the URI of the resource that receives each new diagram.
	 */
	private static final String MODEL_EXTENSION = ".dbm"; //$NON-NLS-1$

	/**
	 * Localized suffix appended to the source name to form the diagram name; if the key is
	 * missing, ResourceLoader returns its NO_RESOURCE_FOUND string instead.
	 */
	private static final String SHOW_RELATED_DIAGRAM_NAME = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.ER.DEPENDENCY.UI.DIAGRAM_NAME"); //$NON-NLS-1$

	private static final IVirtualNodeFactory factory = IServiceManager.INSTANCE
			.getVirtualNodeFactory();

	/**
	 * Set only by init when the hosting view is a ModelReportView; it stays null otherwise, which
	 * makes run do nothing.
	 */
	private ModelReportView reportView;

	/**
	 * Shared with generateDiagram and the helpers it calls; must be non-null before any of them
	 * runs.
	 */
	private SQLObject source;

	private Object input;

	/**
	 * Returns true when there is no report view or the view has no source, and as a side effect
	 * copies the view's source into the source field.
	 */
	private boolean isReportViewEmpty() {

		boolean flag = true;

		if (this.reportView != null) {
			this.source = this.reportView.getSource();
			if (source == null)
				flag = true;
			else
				flag = false;
		} else
			flag = true;

		return flag;
	};

	private DataDiagramNotation getNotation() {
		return DataDiagramNotation.DEPENDENCY_LITERAL;
	};

	/**
	 * For example, a source named ORDERS yields ORDERS followed by the localized suffix.
	 */
	private String getDiagramName() {
		return new StringBuilder().append(source.getName()).append(
				SHOW_RELATED_DIAGRAM_NAME).toString();
	};

	/**
	 * An object whose EMF resource maps to a workspace file counts as project-based, which selects
	 * the project explorer view kind instead of the server explorer one.
	 */
	private boolean isProjectExplorer() {
		IFile file = EMFUtilities.getIFile(source.eResource());

		if (file != null)
			return true;
		else
			return false;
	};

	/**
	 * A new command is built on each call, capturing the current source and input.
	 */
	private IDiagramCreationCommand getDiagramCreationCommand() {
		return new DiagramCreationCommand(this.source, this.input);
	};

	public void init(IViewPart view) {
		if (view instanceof ModelReportView) {
			this.reportView = (ModelReportView) view;
		}
	};

	private void generateDiagram() {
		IOverviewDiagramNode node = factory.makeOverviewDiagramNode(
				getDiagramName(), getDiagramName(), null, null);

		IServiceManager.INSTANCE.openOverviewDiagram(
				this.getDiagramCreationCommand(),
				node,
				DependencyUIConstants.DEPENDENCY_EDITOR,
				getNotation().getName(),
				getNotation(),
				DataDiagramKind.DEPENDENCY_LITERAL,
				isProjectExplorer() ? DataDiagramViewKind.PROJECT_EXPLORER_LITERAL
						: DataDiagramViewKind.SERVER_EXPLORER_LITERAL,
				null, null, null);

		// Only when opening produced a diagram is it attached to a fresh resource whose URI is a
		// random UUID plus .dbm, so each generated diagram gets its own resource, added through
		// the command manager.
		if (node.getDiagram() != null) {
			Resource resource = DataToolsPlugin
					.getDefault()
					.getResourceSet()
					.createResource(
							URI
									.createURI(new StringBuilder()
											.append(EcoreUtil.generateUUID())
											.append(MODEL_EXTENSION).toString()));

			DataToolsPlugin.getDefault().getCommandManager().addContents(
					resource, node.getDiagram());
		}
	}

	public void run(IAction action) {
		// Without a report view or a source, nothing happens.
		if (this.isReportViewEmpty()) {
		} else {
			this.source = reportView.getSource();
			// The viewer's current input is handed to the creation command, which casts it to an
			// array of impact descriptions.
			this.input = reportView.getViewer().getInput();
			this.generateDiagram();
		}
	};

	public void selectionChanged(IAction action, ISelection selection) {
	};

	/**
	 * Entry point from the analysis display service; it skips the report view and uses the given
	 * source and relationships directly.
	 */
	public void display(SQLObject source, DependencyImpactDescription[] relationships) {
		this.source = source;
		this.input = relationships;
		this.generateDiagram();
	}

}
