/*
 * Pastes a copy of an ER diagram into a target SQL container as an undoable command. Execute and
 * redo clone the source diagram into a new annotation on the target, give the copy a name that is
 * unique among the target's diagrams, and set or clear the database-level overview marker
 * depending on the target type. Undo deletes the copy recorded in the cloned field. Each step ends
 * by refreshing the target's node in the "dbm" explorer. For UML data diagrams, the copied edges'
 * child nodes are pointed back at the source diagram's model elements.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.project.ui.pdm.internal.extensions.util.ERResourceLoader;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Paste copy of ER diagram to Data Design Project 
 * 
 * 
 */
public class DropCopyERDiagramCommand extends DataToolsCommand {

	/**
	 * Diagram being copied; this class only reads it.
	 */
	private Diagram source;

	/**
	 * Container that receives the copy. Its type decides the overview marker, and its annotations
	 * supply the names to avoid.
	 */
	private SQLObject target;

	/**
	 * Annotation source that groups diagrams on the target. It also filters which existing
	 * diagrams count when choosing a name.
	 */
	private String diagram_uri;

	/**
	 * Copy made by the latest execute or redo; undo deletes this instance.
	 */
	private Diagram cloned;

	/**
	 * Shared by all instances; annotations added to the target go through it.
	 */
	private static final DataToolsCommandManager commandManager = DataToolsPlugin
			.getDefault().getCommandManager();

	/**
	 * Creates command from source to target container.
	 * 
	 * @param label
	 *            the label
	 * @param src
	 *            the source diagram
	 * @param target
	 *            the target container
	 * @param digram_uri
	 *            the diagram eannotation id 
	 */
	public DropCopyERDiagramCommand(String label, Diagram src,
			SQLObject target, String digram_uri) {
		super(label);
		this.source = src;
		this.target = target;
		diagram_uri = digram_uri;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Under a Database the copy is marked as a database-level overview diagram. Under a Schema
		// any such marker copied from the source is dropped. Other targets keep whatever the clone
		// carried.
		cloned = copyDiagram();
		if (target instanceof Database)
			addDatabaseOverviewEAnnotation(cloned);
		else if (target instanceof Schema)
			removeDatabaseOverviewEAnnotation(cloned);
		// Refreshes the target's explorer node so the pasted diagram appears.
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(target);
        return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Removes only the latest copy; the annotation added for it stays on the target.
		deleteDiagram();
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(target);
        return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Redo builds a fresh copy and a fresh annotation instead of restoring the deleted one, so
		// cloned is replaced.
		cloned = copyDiagram();
		if (target instanceof Database)
			addDatabaseOverviewEAnnotation(cloned);
		else if (target instanceof Schema)
			removeDatabaseOverviewEAnnotation(cloned);
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(target);
        return CommandResult.newOKCommandResult();
	}

	/**
	 * Performs the copy.
	 */
	private Diagram copyDiagram() {
		Diagram dia = cloneDiagram(source);
		return dia;
	}

	private void addDatabaseOverviewEAnnotation(Diagram dia) {
		EAnnotation anno = dia
				.getEAnnotation("DatabaseLevelOverviewDiagram");
		if (anno == null) {
			anno = EcoreFactory.eINSTANCE.createEAnnotation();
			anno.setSource("DatabaseLevelOverviewDiagram");
			dia.getEAnnotations().add(anno);
		}
	}

	private void removeDatabaseOverviewEAnnotation(Diagram dia) {
		EAnnotation anno = dia
				.getEAnnotation("DatabaseLevelOverviewDiagram");
		if (anno != null) {
			dia.getEAnnotations().remove(anno);
		}
	}

	/**
	 * Each call adds a new annotation with diagram_uri to the target before cloning, so every
	 * execute and redo leaves one more annotation. Returns null when the element map holds no copy
	 * of the source.
	 */
	private Diagram cloneDiagram(Diagram toClone) {
        EAnnotation eAnno = getEAnnotation(target);
        Diagram cloned = null;
        Map elementMap = new HashMap();
        CloneUtil.cloneWithElementMap(new EObject[]
                                                  { eAnno }, new EObject[]
                                                                         { toClone }, elementMap, false, false);
        if (elementMap.containsKey(toClone))
        {
            cloned = (Diagram) elementMap.get(toClone);
            // Clearing the name first keeps the copy, if it is already among the target's
            // diagrams, from colliding with its own source name during the uniqueness check.
            cloned.setName("");
            cloned.setName(createUniqueName(target, toClone.getName()));
            
            if(DiagramAnnotationUtil.isUMLDataDiagram(toClone)){
                // Point the nodes on the cloned edges back at the source elements
                EList<Edge> s = toClone.getPersistedEdges();
                EList<Edge> t = cloned.getPersistedEdges();
                // Edges and their children are paired by index. This relies on the copy having the
                // same edges and children in the same order as the source. A node whose element
                // already matches is left as is.
                for(int i=0;i<s.size();i++){
                    Edge tmpE = s.get(i);
                    Edge cEdge = t.get(i);
                    
                    EList cEdgeList = cEdge.getPersistedChildren();
                    EList tmpEList = tmpE.getPersistedChildren();
                    for(int j=0;j<tmpEList.size();j++)
                    {
                        Object cEdgeListObj = cEdgeList.get(j);
                        Object tmpEListObj = tmpEList.get(j);
                        
                        if(cEdgeListObj instanceof Node && tmpEListObj instanceof Node){
                            EObject cObj = ((Node) tmpEListObj).getElement();
                            EObject rObj = ((Node) cEdgeListObj).getElement();
                            if(cObj!=rObj)
                                ((Node) cEdgeListObj).setElement(cObj);
                        }
                    }
                }
            }
            
             
        }
        return cloned;
	}

	private void deleteDiagram() {
		try {
			// Null monitor and info are passed. Any exception from the delete is discarded, so
			// undo still refreshes and reports OK.
			CommandFactory.INSTANCE.createDeleteCommand("", cloned).execute(null, null);
		}
		catch(Exception e){}
	}
	
	/**
	 * Always creates a new annotation, even when one with the same source already exists.
	 */
	private EAnnotation getEAnnotation(SQLObject container) {
		EAnnotation toReturn = EcoreFactory.eINSTANCE.createEAnnotation();
		toReturn.setSource(diagram_uri);
		commandManager.add(container.getEAnnotations(),
				toReturn);
		return toReturn;
	}

	private String createUniqueName(SQLObject target, String fromName) {
		ArrayList<EObject> diagrams = new ArrayList<EObject>();
		// Gathers the contents of every annotation whose source equals diagram_uri, across all
		// such annotations on the target.
		for (EAnnotation eAnno : target
				.getEAnnotations()) {
			if (eAnno.getSource() != null
					&& eAnno.getSource()
							.equals(diagram_uri))
				diagrams.addAll(eAnno.getContents());
		}
		return createUniqueName(diagrams, fromName);
	}

	/**
	 * Names are compared lowercased and trimmed. Example: with existing "Main" and fromName "main
	 * ", the plain name is taken, so the first-copy pattern is tried, then the numbered pattern.
	 */
	private String createUniqueName(Collection<EObject> diagrams,
			String fromName) {
		String toReturn = null;
		HashMap<String, EObject> rcDiagrams = new HashMap<String, EObject>();
		for (EObject dia : diagrams) {
			Diagram diagram = (Diagram) dia;
			String name = diagram.getName().toLowerCase().trim();
			rcDiagrams.put(name, diagram);
		}
		// Determine unique name
		if (!rcDiagrams.containsKey(fromName.toLowerCase().trim())) {
			toReturn = fromName;
		} else {
			String firstCopy = MessageFormat
					.format(
							ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_FIRSTCOPY,
							new Object[] { fromName });
			if (!rcDiagrams
					.containsKey(firstCopy.toLowerCase().trim())) {
				toReturn = firstCopy;
			} else {
				// Numbered candidates run from 2 up to one less than the number of diagrams. With
				// 3 diagrams only 2 is tried. If every candidate is taken, the result stays null.
				for (int i = 2; i < diagrams.size(); i++) {
					String nthCopy = MessageFormat
							.format(
									ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_PASTE_DIAGRAM_UNIQUE_NAME_NTHCOPY,
									new Object[] { fromName, i });
					if (!rcDiagrams.containsKey(nthCopy
							.toLowerCase().trim())) {
						toReturn = nthCopy;
						break;
					}
				}
			}

		}
		return toReturn;
	}

}
