package com.ibm.datatools.project.ui.ldm.internal.extensions.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Undoable drop that moves a diagram between packages by adding it to the diagram-URI annotation
 * of the package it goes to.
 */
public class DropMoveDiagramCommand extends DataToolsCommand {

	private DataDiagram source;
	private com.ibm.db.models.logical.Package targetContainer;
	private com.ibm.db.models.logical.Package sourceContainer;
	private String diagram_uri;

	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();

	public DropMoveDiagramCommand(String label, DataDiagram source, com.ibm.db.models.logical.Package target,
			String digram_uri) {
		super(label);
		this.source = source;
		this.targetContainer = target;
		
		// the EContainer is an EAnnotation, the EContainer of this EAnnotation is the 
		// owning Package
		this.sourceContainer = (com.ibm.db.models.logical.Package) ((EAnnotation)source.eContainer()).eContainer();
		
		this.diagram_uri = digram_uri;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {

		reparentDiagram(targetContainer);

		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(targetContainer);

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		// Undo moves the diagram back into the package that held it when the command was built.
		reparentDiagram(sourceContainer);

		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(sourceContainer);

		return CommandResult.newOKCommandResult();
	}
	
	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		reparentDiagram(targetContainer);
		
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(targetContainer);
		
		return CommandResult.newOKCommandResult();
	}
	

	/**
	 * Reparents the source diagram to given parent package
	 * 
	 * @param container
	 * @return the source diagram
	 */
	private DataDiagram reparentDiagram(com.ibm.db.models.logical.Package container) {

		EAnnotation annotation = getEAnnotation(container);
		
		// adds the diagram to the annotation matching the given diagram uri
		commandManager.add(annotation.getContents(), source);
		
		return source;
	}

	/**
	 * Get the EAnnotation for the diagram uri on the given container, creating it if needed.
	 * 
	 * @param container
	 * @return the EAnnotation containing contents; never <code>null</code>
	 */
	private EAnnotation getEAnnotation(SQLObject container) {
		// Reuses the first annotation whose source matches the diagram URI and only creates one
		// when none exists, so repeated moves do not pile up annotations.
		Iterator iter = container.getEAnnotations().iterator();
		while (iter.hasNext()) {
			EAnnotation annotation = (EAnnotation) iter.next();
			if (annotation.getSource() != null && annotation.getSource().equals(diagram_uri)) {
				return annotation;
			}
		}
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(diagram_uri);
		// simple use add for this new EAnnotation
		commandManager.add(container.getEAnnotations(), annotation);

		return annotation;
	}
}
