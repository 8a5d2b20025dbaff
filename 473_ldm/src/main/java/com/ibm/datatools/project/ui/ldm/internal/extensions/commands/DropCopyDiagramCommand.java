package com.ibm.datatools.project.ui.ldm.internal.extensions.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Undoable drop that copies a diagram into a target package, placed under the annotation whose
 * source is the diagram URI.
 */
public class DropCopyDiagramCommand extends DataToolsCommand {

	private DataDiagram source;
	private com.ibm.db.models.logical.Package target;
	private String diagram_uri;
	private DataDiagram cloned;
	private EAnnotation createdAnnotation;

	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();

	public DropCopyDiagramCommand(String label, DataDiagram source, com.ibm.db.models.logical.Package target,
			String digram_uri) {
		super(label);
		this.source = source;
		this.target = target;
		this.diagram_uri = digram_uri;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {

		cloned = copyDiagram();
		
		// Refreshes the explorer node of the target so the added or removed diagram copy shows up.
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(target);

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		deleteDiagram();

		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(target);

		return CommandResult.newOKCommandResult();
	}
	
	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		// Redo clones again instead of restoring the earlier clone, so the redone copy is a new
		// object and may get a different unique name.
		cloned = copyDiagram();
		
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(target);
		
		return CommandResult.newOKCommandResult();
	}
	

	/**
	 * Clones the source diagram into the target package
	 * 
	 * @return the cloned diagram, or <code>null</code> if it could not be cloned
	 */
	private DataDiagram copyDiagram() {

		DataDiagram diagram = cloneDiagram(source);

		return diagram;
	}

	/**
	 * Clones a given diagram into a new annotation of the target package and
	 * gives the clone a unique name
	 * 
	 * @param diag
	 * @return the cloned diagram, or <code>null</code>
	 */
	private DataDiagram cloneDiagram(DataDiagram diag) {

		EAnnotation annotation = getEAnnotation(target);
		DataDiagram cloneDiagram = null;
		Map elementMap = new HashMap();
		CloneUtil.cloneWithElementMap(new EObject[] { annotation },
				new EObject[] { diag }, elementMap, false, false);
		// When the clone produced no mapping for the diagram, the method returns null and no name
		// is set.
		if (elementMap.containsKey(diag)) {
			cloneDiagram = (DataDiagram) elementMap.get(diag);

			// clear the name first, before assigning the unique copy name below
			cloneDiagram.setName("");

			// The name is computed after the clone is already inside the target, so the clone
			// itself is among the diagrams checked; the first clear stops it from matching its
			// source's name.
			cloneDiagram.setName(createUniqueName(target, diag.getName()));

		}
		return cloneDiagram;

	}

	private void deleteDiagram() {
		try {
			// Undo deletes the most recent clone and, once empty, the annotation this command
			// created; any failure is ignored, so undo still reports OK.
			CommandFactory.INSTANCE.createDeleteCommand("", cloned).execute(null, null);
			if (createdAnnotation != null && createdAnnotation.getContents().isEmpty()) {
				target.getEAnnotations().remove(createdAnnotation);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Returns the EAnnotation for the diagram uri on the given container, creating it if needed.
	 * 
	 * @param container
	 * @return the EAnnotation; never <code>null</code>
	 */
	private EAnnotation getEAnnotation(SQLObject container) {
		// Reuses an existing annotation with the same source, so copies share one annotation.
		EAnnotation annotation = container.getEAnnotation(diagram_uri);
		if (annotation != null) {
			return annotation;
		}
		annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(diagram_uri);
		// simple use add for this new EAnnotation
		commandManager.add(container.getEAnnotations(), annotation);
		createdAnnotation = annotation;

		return annotation;
	}

	/**
	 * Gathers the diagrams from every annotation on the container whose source equals the diagram
	 * URI, then picks a name not already taken.
	 */
	private String createUniqueName(SQLObject container, String name) {
		List<EObject> diagramList = new ArrayList();

		Iterator it1 = container.getEAnnotations().iterator();

		while (it1.hasNext()) {
			EAnnotation anno = (EAnnotation) it1.next();
			if (anno.getSource() != null && anno.getSource().equals(diagram_uri)) {
				diagramList.addAll(anno.getContents());
			}
		}
		return createUniqueName(diagramList, name);
	}

	/**
	 * Create a unique name for a diagram.
	 * 
	 * @param diagramList
	 *            the existing diagrams
	 * @param name
	 *            the base name of the diagram
	 * @return the modified unique name, or <code>null</code> if none was found
	 */
	private String createUniqueName(Collection<EObject> diagramList, String name) {
		String nthcopyName = null;

		// convert to Map
		HashMap diagramMap = new HashMap();
		for (EObject obj : diagramList) {
			DataDiagram d = (DataDiagram) obj;
			// Keys are lower-cased and trimmed, so names that differ only in case or surrounding
			// spaces count as a clash.
			String key = d.getName().toLowerCase().trim();
			diagramMap.put(key, d);
		}

		// no conflict found
		if (!diagramMap.containsKey(name.toLowerCase().trim())) {
			return name;
		}

		// there exist some dropped copies, get if the "copy" exist
		String firstCopyName = MessageFormat.format(
				ResourceLoader.DATATOOLS_LOGICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_FIRSTCOPY, new Object[] { name });
		if (!diagramMap.containsKey(firstCopyName.toLowerCase().trim())) {
			return firstCopyName;
		}

		// beyond the first copy for the name to a diagram, 
		// get the n-th copy in an incremental order
		for (int i = 1; i < diagramList.size(); i++) {
			nthcopyName = MessageFormat.format(ResourceLoader.DATATOOLS_LOGICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_NTHCOPY,
					new Object[] { name, i });
			if (!diagramMap.containsKey(nthcopyName.toLowerCase().trim())) {
				return nthcopyName;
			}
		}

		return null;
	}
	
}
