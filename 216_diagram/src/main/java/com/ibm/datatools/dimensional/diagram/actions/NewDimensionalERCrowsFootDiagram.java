package com.ibm.datatools.dimensional.diagram.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DiagramFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Creates a Dimensional Diagram from a previous logical dimension or physical dimension. The
 * diagram type is Information Engineering Diagram with Crows Foot.
 * 
 */
public class NewDimensionalERCrowsFootDiagram extends AbstractNewDiagram
{   
	  /** The data tools command manager */
	  private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	  
	  
	  /** Whether or not to open the diagram editor */
	  private boolean shouldOpen = true;
	  
	  /**
	   * Source of the EAnnotation on the root that holds these diagrams. setNewDiagram reads
	   * existing names from it and run stores the new diagram under it, so both must use the same
	   * value.
	   */
	  private String uri = "diagram";
	  
	  /**
	   * Lets a caller store diagrams under a different annotation source than the default.
	   */
	  NewDimensionalERCrowsFootDiagram(String uri) {
		  this.uri = uri;
	  }
	  
	  /**
	   * Default constructor
	   *
	   */
	  public NewDimensionalERCrowsFootDiagram()
	  {
	    // Do nothing.
	  }

	  
	  /**
	   * Returns the data model notation ID for this action
	   * 
	   * @return the data model notation ID for this action
	   */
	  protected DataDiagramNotation getNotation()
	  {
	    return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	  }
	  
	  /**
	    * Returns the data model diagram kind
	    * 
	    * @return the data model diagram kind
	    */
	  protected DataDiagramKind getDiagramKind()
	  {
	    return DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL;
	  }
	  
	  /**
	   * Returns the id of the editor to open, if openDiagram = true; behavior is undefined if an invalid ID is returned.
	   * 
	   * @return the id of the editor to open, if openDiagram = true; behavior is undefined if an invalid ID is returned.
	   */
	  protected String getEditorID()
	  {
	    return "DimensionalERPhysicalDiagramEditor";
	  }
	  
	  /**
	   * This method is the main action entry point for use to add a diagram to a model. A name for the new
	   * diagram should also be passed. The diagram is opened if the open state allows it. The method returns
	   * the newly created diagram.
	   * 
	   * @param folder The diagram folder to refresh, or null to refresh the root
	   * @param root The SQLObject that the diagram representation
	   * @param diagramName The name to use for creating the new diagram, possibly modified to avoid collision.
	   * @return The newly created diagram
	   */
	  public DataDiagram run(IDiagramFolder folder, final SQLObject root, final String diagramName)
	  {
		// Null means no diagram was created, and then nothing is saved, refreshed or opened.
		DataDiagram diagram = this.setNewDiagram(root, diagramName);
		if(diagram != null)
		{
			// Save the diagram.
			EAnnotation annotation = createEAnnotation(root, uri);
			commandManager.add(annotation.getContents(), diagram);


			// Refresh the Project Explorer.
			if(folder != null)
			{
				// The folder is refreshed when given, otherwise the root node.
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(folder);
			}
			else 
			{
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(root);
			}

			// Open the diagram editor for the build diagram.
			this.openDiagram(diagram, this.getEditorID());
		}

	    return diagram;
	  }
	  
	  /**
	   * Allows an external client to set the "open" state, so the diagram won't be opened.
	   * 
	   * @param shouldOpen If the diagram is to be opened once created
	   */
	  public void setOpenState(boolean shouldOpen)
	  {
	    this.shouldOpen = shouldOpen;
	  }
	  
	  /**
	   * Opens the specified diagram using the specified <code>editorID</code>. Behavior is undefined
	   * if an invalid <code>editorID</code> is supplied.
	   * 
	   * @param diagram The diagram to open
	   * @param editorID The editor to open the diagram in
	   */
	  private void openDiagram(final DataDiagram diagram, final String editorID)
	  {
	    // With shouldOpen false the diagram is still created, saved and refreshed; only the editor
	    // is not opened.
	    if (shouldOpen)
	    {
		      IRegistrationManager.INSTANCE.openEditor(diagram, editorID);	
	    }
	  }
	  
	  /**
	   * Creates an empty diagram for the currently selected SQLObject or diagram folder.
	   * 
	   * @param name The name of the diagram
	   * @return An empty Diagram without children or edges, and only some of properties set.
	   */
	  private DataDiagram createDiagram(final String name)
	  {
		// The root handed to ViewService comes from the current selection, not from the root
		// passed to run. A diagram folder contributes its parent, and any other selection leaves
		// sqlRoot null.
		Object obj = this.getSingleSelection(); 
		SQLObject sqlRoot=null;
		if (obj instanceof DiagramFolder)
			sqlRoot = (SQLObject) ((DiagramFolder) obj).getParent();
		else if(obj instanceof SQLObject)
			sqlRoot = (SQLObject)obj;
	    // Create the data diagram.
	    DataDiagram diagram = null;
	    
	    diagram = (DataDiagram) ViewService.createDiagram(sqlRoot,
													  	  getNotation().getName(),
													  	  new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
	    
	    // The diagram is left without a semantic element; sqlRoot serves only during creation.
	    diagram.setElement(null);
	    diagram.setName(name);
	    diagram.setNotation(this.getNotation());
	    diagram.setKind(this.getDiagramKind());
	    diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);

	    // Return.
	    return diagram;
	  }
	 
	  /**
	   * Creates a new diagram with a name that is unique among the diagrams already stored
	   * under the root, running inside the command manager.
	   * 
	   * @param root The SQLObject holding the existing diagrams
	   * @param name The base name of the diagram
	   * @return The new diagram, or null if none was created
	   */
	  private DataDiagram setNewDiagram(final SQLObject root, final String name)
	  {
		// One-element holder, since the anonymous Runnable can only reach effectively final
		// locals. If the Runnable never runs, the list stays empty and null is returned.
		final List list = new ArrayList(1);
		commandManager.runCommand(new Runnable()
		{
			public void run() 
			{
				
				List diagramList = new LinkedList();
				// Only annotations whose source equals uri count; a null source is skipped.
				for (Object obj : root.getEAnnotations()) {
					EAnnotation annotation = (EAnnotation)obj;
					if (annotation.getSource() != null && annotation.getSource().equals(uri)) {
						diagramList.addAll(annotation.getContents());
					}
				}
				list.add(createDiagram(createUniqueName(diagramList,name)));
			}
		});
	    return list.isEmpty() ? null : (DataDiagram) list.get(0);
	  }
	  
	  // Adds an annotation selecting the ILOG 'Radial Tree - Short Branches' layout.
	  private void addILogRadioTreeLayoutEAnnotation(Diagram diagram)
		{			
		

			EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
			eAnnotation.setSource("diagramLayout"); //$NON-NLS-1$
			BasicEMap.Entry<String, String> entry =
				(BasicEMap.Entry<String, String>) EcoreFactory.eINSTANCE.create(
					EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			entry.setKey("diagramLayout"); //$NON-NLS-1$
			entry.setValue("RADIALTREESHORT"); //$NON-NLS-1$
			
			eAnnotation.getDetails().add(entry);
			diagram.getEAnnotations().add(eAnnotation);
		}
	  
	  /**
	   * Returns baseName followed by the lowest positive number not already used as its suffix.
	   * Only suffixes 1 to n can block a number. Every name without such a suffix shrinks n, since
	   * with n numbered names the first free number is at most n+1. Example: base "Diagram" with
	   * "Diagram1", "Diagram3" and "Other" gives "Diagram2"; with "Diagram1" and "Diagram2" it
	   * gives "Diagram3".
	   */
	  private String createUniqueName(Collection existed, String baseName) {
		int baseLength = baseName.length();
		int size = existed.size();
		// Sized before any decrement, so value-1 always fits.
		boolean [] flags = new boolean[size];
		for (Iterator it=existed.iterator();it.hasNext();) {
			// Every entry of existed must be a Diagram, or the cast throws.
			Diagram object = (Diagram)it.next();
			String name = object.getName();			
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try{
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value-1] = true;
						continue;
					}
				} catch(NumberFormatException e) {					
				}
			}
			--size;
		}
		int seq = 1;
		for (int i = 0; i < size; i++ ) {
			if (flags[i]) {
				++seq;
			} else {
				break;
			}
		}
		return baseName + seq;		
	}  
}
