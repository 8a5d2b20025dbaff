/*
 * Creates a physical dimensional overview diagram for a schema and places every table of that
 * schema that carries a fact on the new diagram. The run method finds the schema from the
 * selection, which is either the schema itself or a schema diagram folder whose parent is the
 * schema. It then gathers the fact tables through getFactsTables. If there are no fact tables, it
 * stops and shows a warning dialog, and selecting in that dialog starts dimensional discovery
 * instead. Otherwise addOverviewDiagram builds the diagram inside a command on the UI thread, and
 * the overrides fix crow's foot notation and the physical dimensional editor.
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
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.dimensional.diagram.commands.AddOverviewDiagramCommand;
import com.ibm.datatools.dimensional.diagram.dialogs.OverviewErrorMessageDialog;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class NewDimensionalERCrowsFootOverviewDiagram extends AbstractNewDiagram {

	/**
	 * Creates an overview diagram of the fact tables in the selected schema.
	 * If the schema has no fact tables, a warning is shown that offers to run
	 * dimensional discovery instead.
	 *
	 * @param diagramName a predefined diagram name
	 * @return always null
	 */
	public Diagram run(final String diagramName) {
		// folder stays null when the schema itself is selected. That null later decides which
		// folder receives the diagram and which explorer node is refreshed.
		ISchemaDiagramFolder folder = null;
		final Schema schema;
		Object element = getSingleSelection();
		if (element instanceof Schema) {
			schema = (Schema) element;
		}
		else {
			// Any selection other than a Schema is taken to be a schema diagram folder, and its
			// parent supplies the schema.
			folder = (ISchemaDiagramFolder) getSingleSelection();
			schema = (Schema) folder.getParent();
		}
		//Get Facts table
		final List factsList = getFactsTables(schema);
		// An empty list means no table of the schema is a fact, so no diagram is made and the user
		// is offered discovery instead.
		if (factsList.size() <= 0) {
			//Pop up warning dialog
			final OverviewErrorMessageDialog dialog = new OverviewErrorMessageDialog(
					Display.getCurrent().getActiveShell(),
					DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_WARNING_TITLE,
					DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_FACTS_SELECTION_DIALOG_WARNING_MSG);
			
			dialog.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
				}

				// Closes the warning first, then asks whether hierarchies should be generated and
				// passes that yes or no answer to discover. If the workbench has no discovery
				// service, nothing further happens.
				public void widgetSelected(SelectionEvent e) {
					dialog.close();
					//Run dimensional discovery on the schema
					if (schema != null) {
						IDimensionalDiscoveryService service = (IDimensionalDiscoveryService) PlatformUI.getWorkbench().getService(IDimensionalDiscoveryService.class);
						if (service != null) {
							boolean generateHier = MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getActiveShell(),ResourceLoader.GENERATE_HIERARCHY_DLG_TITLE, ResourceLoader.GENERATE_HIERARCHY_DLG_QUESTION);
							service.discover(schema, generateHier);
						}
					}
				}}
			);
			dialog.open();
			// run returns null on every path, so the created diagram is reported only through the
			// registration and the explorer refresh below.
			return null;
		}
		DiagramCreationCommand cmd = new DiagramCreationCommand();
		// With no folder selected, the schema's diagram folder is fetched with true as the second
		// argument. The schema name becomes the initial diagram name, and the fact tables are
		// passed as the children of the overview.
		IOverviewDiagramNode diagram = addOverviewDiagram(cmd, (folder != null) ? folder
				: IUtilityManager.INSTANCE.getDiagramFolder(schema, true),
				schema.getName(), getEditorID(), true, getNotation(),
				getDiagramKind(), DataDiagramViewKind.PROJECT_EXPLORER_LITERAL, null,
				factsList, false, false, new DimensionalERRelationshipHelper());
		// addOverviewDiagram yields null when the command produced no node, and then nothing is
		// registered or refreshed.
		if (diagram != null) {
			IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
			// Refreshes the node the user selected, either the folder or the schema itself, so the
			// explorer shows the new diagram.
			if (folder != null) {
				
				
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(folder);
			} else {
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(schema);
			}
		}
		return null;
	}

	/**
	 * Gets the notation.
	 *
	 * @return the notation
	 */
	protected DataDiagramNotation getNotation() {
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}
	
	/**
	 * Gets the diagram kind.
	 *
	 * @return the diagram kind
	 */
	protected DataDiagramKind getDiagramKind(){
		return DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL;
	}
	
	/**
	 * Gets the editor id.
	 *
	 * @return the editor id
	 */
	protected String getEditorID(){
		return "DimensionalERPhysicalDiagramEditor";
	}

	/**
	 * Gets the facts tables.
	 *
	 * @param schema the schema
	 * @return the facts tables
	 */
	private List getFactsTables(Schema schema){
		// A null schema yields the shared immutable empty list, which run treats as having no
		// facts.
		if(schema == null)
			return Collections.EMPTY_LIST;
		
		List factsList = new ArrayList();
		
		for(Iterator tableIt = schema.getTables().iterator(); tableIt.hasNext();){
			Table table = (Table)tableIt.next();
			// The contains check keeps a table from being added twice if the schema lists it more
			// than once, and the order of schema.getTables() is kept.
			if(!factsList.contains(table)){
				// A table counts as a fact exactly when DimensionalHelper finds a fact for it.
				if(DimensionalHelper.getFact(table) != null){
					factsList.add(table);
				}
			}
		}
		
		return factsList;
	}
	
	 /**
	  * Command manager of the data tools plugin, read once when the class loads.
	  * addOverviewDiagram runs its command through it.
	  */
	 private static final DataToolsCommandManager coreManager = DataToolsPlugin.getDefault().getCommandManager();	
	 public IOverviewDiagramNode addOverviewDiagram(final IDiagramCreationCommand command,final IDiagramFolder parent , final String initialName, final String editorID, final boolean persist,
		       final DataDiagramNotation notation, final DataDiagramKind kind, final DataDiagramViewKind viewKind, final String annotationURI, final List child, final boolean noDialog, final boolean inferRelationship, final IRelationshipDiagramHelper helper)
		      {
		       // Anonymous runnables can't assign local variables, so this one-slot list carries
		       // the created node out of them.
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
		       // syncExec has returned by now, so the list holds the command's result. If the list
		       // stayed empty, toArray leaves the single slot null and null is returned.
		       return (IOverviewDiagramNode)(list.toArray(new IOverviewDiagramNode[1]))[0];
		      }

}
