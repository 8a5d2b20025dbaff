/*
 * Creates a logical dimensional overview diagram for a logical package and places every entity of
 * that package that carries a fact on the new diagram. run takes the selection as a package
 * diagram folder, reads its parent package and gathers the fact entities through getFactsEntities.
 * If there are none, it shows a warning dialog, and selecting in that dialog starts dimensional
 * discovery on the package. Otherwise addOverviewDiagram builds the diagram inside a command on
 * the UI thread, and the new node is registered and the folder refreshed. The overrides fix crow's
 * foot notation, the logical dimensional kind and the logical dimensional editor.
 */
package com.ibm.datatools.dimensional.diagram.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.dimensional.diagram.commands.AddOverviewDiagramCommand;
import com.ibm.datatools.dimensional.diagram.dialogs.OverviewErrorMessageDialog;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PackageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class NewDimensionalIECrowsFootOverviewDiagram extends AbstractNewDiagram  {
	/**
	 * Key passed to the explorer adapter service lookup when the folder is refreshed.
	 */
	private static final String LOGICAL_EXTENSION = "ldm";

	public List getFactsEntities(com.ibm.db.models.logical.Package root){
		// A null package gives the shared immutable empty list, so run shows the warning.
		if(root == null)
			return Collections.EMPTY_LIST;
		
		Vector vector = new Vector();
		
		for(Iterator packageContentIterator = root.getContents().iterator();
			packageContentIterator.hasNext();){
			PackageContent packageContent = (PackageContent)packageContentIterator.next();
			// Only entities are considered. Other package contents are passed over, and nested
			// packages are not searched.
			if(packageContent instanceof Entity){
				Entity entity = (Entity)packageContent;
				// The contains check keeps an entity from being listed twice, and the package's
				// order is kept.
				if(!vector.contains(entity)){
					if(DimensionalHelper.getFact(entity) != null)
						vector.add(entity);
				}
			}
		}
		
		return vector;
	}
	

	/**
	 * Creates an overview diagram of the fact entities in the selected package.
	 * If the package has no fact entities, a warning is shown that offers to run
	 * dimensional discovery instead.
	 *
	 * @param diagramName a predefined diagram name
	 * @return always null
	 */
	public Diagram run(final String diagramName) {
		// The selection must be a package diagram folder, and its parent supplies the package
		// whose entities are examined.
		IPackageDiagramFolder folder = (IPackageDiagramFolder) getSingleSelection();
		final com.ibm.db.models.logical.Package root = (com.ibm.db.models.logical.Package) folder.getParent();
		//Get facts entities
		final List factsList = getFactsEntities(root);
		// With no fact entity, no diagram is made. The warning offers discovery instead, and run
		// returns null.
		if (factsList.size() <= 0) {
			//Pop up warning dialog
			final OverviewErrorMessageDialog dialog = new OverviewErrorMessageDialog(
					Display.getCurrent().getActiveShell(),
					DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_WARNING_TITLE,
					DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_WARNING_MSG);
			
			dialog.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
				}

				// Closes the warning, asks whether hierarchies should be generated and hands that
				// answer to discover. If no discovery service is registered, nothing more happens.
				public void widgetSelected(SelectionEvent e) {
					dialog.close();
					//Run dimensional discovery on the package
					if (root != null) {
						IDimensionalDiscoveryService service = (IDimensionalDiscoveryService) PlatformUI.getWorkbench().getService(IDimensionalDiscoveryService.class);
						if (service != null) {
							boolean generateHier = MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getActiveShell(),ResourceLoader.GENERATE_HIERARCHY_DLG_TITLE, ResourceLoader.GENERATE_HIERARCHY_DLG_QUESTION);
							service.discover(root, generateHier);
						}
					}
				}}
			);
			dialog.open();
			return null;
		}
		DiagramCreationCommand cmd = new DiagramCreationCommand();
		// The package name is the initial diagram name, and the fact entities become the
		// overview's children. The new diagram goes into the selected folder.
		IOverviewDiagramNode diagram = addOverviewDiagram(cmd, folder,
				root.getName(), getEditorID(), true, getNotation(),
				getDiagramKind(), DataDiagramViewKind.PROJECT_EXPLORER_LITERAL, null,
				factsList, false, false, new DimensionalIERelationshipHelper());
		// Registration and refresh happen only when a node came back, because null means the
		// command made none.
		if (folder != null && diagram != null) {
			IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LOGICAL_EXTENSION).updateNode(folder);		    	

		}
		return null;
	}

	/**
	 * Gets the notation.
	 *
	 * @return the notation
	 */
	protected DataDiagramNotation getNotation(){
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}
	
	/**
	 * Gets the diagram kind.
	 *
	 * @return the diagram kind
	 */
	protected DataDiagramKind getDiagramKind(){
		return DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL;
	}
	
	/**
	 * Gets the editor id.
	 *
	 * @return the editor id
	 */
	protected String getEditorID(){
		return "DimensionalERLogicalDiagramEditor";
	}
	
	 /**
	  * Plugin command manager, read once at class load. The overview command runs under it.
	  */
	 private static final DataToolsCommandManager coreManager = DataToolsPlugin.getDefault().getCommandManager();
	 public IOverviewDiagramNode addOverviewDiagram(final IDiagramCreationCommand command, final IDiagramFolder parent , final String initialName, final String editorID, final boolean persist,
	       final DataDiagramNotation notation, final DataDiagramKind kind, final DataDiagramViewKind viewKind, final String annotationURI, final List child, final boolean noDialog, final boolean inferRelationship, final IRelationshipDiagramHelper helper)
	      {
	       // One-slot list that carries the command's result out of the anonymous runnables.
	       final List list = new ArrayList(1);
	      	// We must execute the command in SWT's thread
	      	Display.getDefault().syncExec(new Runnable() {
	      	public void run() {

	          	coreManager.runCommand(new Runnable() {
	           public void run() {
	            list.add(new AddOverviewDiagramCommand(editorID, command).execute(
	              parent, initialName, persist, notation != null ? notation.getName() : null, notation, kind, viewKind, annotationURI, child, noDialog, inferRelationship, helper));
	           }
	          });

	      	}
	      	});
	       // After syncExec returns, an empty list leaves the single array slot null, so null is
	       // returned when nothing was created.
	       return (IOverviewDiagramNode)(list.toArray(new IOverviewDiagramNode[1]))[0];
	      }

}
