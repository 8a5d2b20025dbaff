/*
 * Creates a logical dimensional diagram in crow's foot notation under an SQL object, stores it in
 * an annotation of that object and opens it in the logical dimensional editor. run drives the
 * steps. First setNewDiagram gathers the diagrams already held in annotations whose source equals
 * uri, picks a free numbered name with createUniqueName and builds the diagram with createDiagram
 * inside the shared command manager. run then adds the diagram to the annotation's contents,
 * refreshes the explorer node and opens the editor, unless setOpenState(false) was called
 * beforehand. The uri field is used both to find earlier diagrams for naming and to name the
 * annotation the new diagram joins.
 */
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
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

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

public class NewDimensionalIECrowsFootDiagram extends AbstractNewDiagram {

	/**
	 * Plugin-wide command manager, read once at class load. It runs the creation step and adds the
	 * diagram to the annotation.
	 */
	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	
	/**
	 * Read only by openDiagram. It must be set to false before run is called to keep the new
	 * diagram from opening.
	 */
	private boolean shouldOpen = true;
	/**
	 * Annotation source that marks where diagrams are kept. The package-private constructor
	 * replaces this default.
	 */
	private String uri = "diagram";
	
	public NewDimensionalIECrowsFootDiagram() {
	}
	
	NewDimensionalIECrowsFootDiagram(String uri) {
		this.uri = uri;
	}
	
	
	protected DataDiagramNotation getNotation(){
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}
	
	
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
	
	public DataDiagram run(IDiagramFolder folder, SQLObject root, String diagramName){
		
		// diagramName is only a prefix here, because the stored name gets a number appended, for
		// example "Diagram2".
		DataDiagram newDataDiagram = setNewDiagram(root, diagramName);
		 if(newDataDiagram != null){
			 EAnnotation eannotation = createEAnnotation(root, uri);
			 
			 // The diagram joins the annotation's contents only here, after it has been named and
			 // built. Later calls to setNewDiagram then count it when choosing a name.
			 commandManager.add(	eannotation.getContents(), newDataDiagram);
			 
			 // The refreshed node is the folder when one is given, otherwise the root object.
			 if (folder != null) {
				 IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(folder);				 
			 } else {
				 IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(root);			    			
			 }	

			 openDiagram(newDataDiagram, getEditorID());
		 }
		 
		 return newDataDiagram;
	}
	
	public void setOpenState(boolean openState ) {
		this.shouldOpen = openState;
	}
	private void openDiagram(DataDiagram newDiagram, String editorId) {
		if(shouldOpen) {
			IRegistrationManager.INSTANCE.openEditor(newDiagram, editorId);
		}	 
	}

	private DataDiagram createDiagram(String name) {
		// The container comes from the current selection, not from the root passed to run. A
		// DiagramFolder contributes its parent, an SQLObject contributes itself, and anything else
		// leaves the container null.
		Object selection = getSingleSelection();
		SQLObject container = null;
		if (selection instanceof DiagramFolder) {
			container = (SQLObject) ((DiagramFolder)selection).getParent();
		}
		else if (selection instanceof SQLObject) {
			container = (SQLObject) selection;
		}
		
		// The notation name serves as the diagram type for the view service, and the ER preference
		// hint supplies the defaults.
		final DataDiagram diagram = (DataDiagram)ViewService.createDiagram(container,
				getNotation().getName(), //$NON-NLS-1$
				new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
		diagram.setName(name);
		diagram.setNotation(getNotation());
		diagram.setKind(getDiagramKind()); 
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL); 
		// The container only served as context for creation, and the diagram keeps no semantic
		// element.
		diagram.setElement(null);
		// the styles its shapes and property tabs read, as the preferences of its kind give them
		DiagramPreferencesUtil.INSTANCE.getDiagramInitializationCommand(diagram).execute();
		
		return diagram;
	}

	  private DataDiagram setNewDiagram(final SQLObject root, final String name) {
	   
		  // One-slot list that carries the diagram out of the runnable. If nothing is added, null
		  // is returned.
		  final List list = new ArrayList(1);
		  commandManager.runCommand(new Runnable() {
		   public void run() {

		     LinkedList linkedList = new LinkedList();
		     // Only annotations whose source equals uri contribute. Their contents are taken to be
		     // diagrams, because createUniqueName casts each of them to Diagram.
		     for(Iterator it = root.getEAnnotations().iterator(); it.hasNext();){
		    	 EAnnotation eannotation = (EAnnotation)it.next();
		    	 if(eannotation.getSource() != null && eannotation.getSource().equals(uri)){
		    		 linkedList.addAll(eannotation.getContents());
		    	 }
		     }
		     
		     final DataDiagram dataDiagram = createDiagram(createUniqueName(linkedList, name));
		     list.add(dataDiagram);
		   }
		  });

		  return(list.isEmpty()? null : (DataDiagram)list.get(0));
	   
	 }

	
	/**
	 * Adds a "diagramLayout" annotation requesting a short radial tree layout.
	 *
	 * @param diagram the diagram to annotate
	 */
	private void addILogRadioTreeLayoutEAnnotation(Diagram diagram){
		EAnnotation eannotation = EcoreFactory.eINSTANCE.createEAnnotation();
		eannotation.setSource("diagramLayout");
		BasicEMap.Entry<String, String> stringToStringMapEntryImpl = 
			(BasicEMap.Entry)EcoreFactory.eINSTANCE.create(
				EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		stringToStringMapEntryImpl.setKey("diagramLayout");
		stringToStringMapEntryImpl.setValue("RADIALTREESHORT");
		eannotation.getDetails().add(stringToStringMapEntryImpl);
		diagram.getEAnnotations().add(eannotation);
		
	}
	
	/**
	 * Create a unique name using the given prefix. If the given prefix is used, it will append the
	 * smallest number to make a unique name
	 * 
	 * @param prefix a name prefix
	 * @return the unique name
	 */
	 private String createUniqueName(Collection includedDiagramName, String prefix) {

		  // Returns prefix plus the smallest positive number not yet taken. It checks only numbers
		  // up to the count of names that could hold one.
		  int prefixLength = prefix.length();
		  int numberOfDiagram = includedDiagramName.size();
		  boolean assignedList[] = new boolean[numberOfDiagram];
		  int tempNumber, namePostfixValue;

		  Iterator iter = includedDiagramName.iterator();
		  while(iter.hasNext()) {
			   Diagram diagram = (Diagram)(iter.next());
			   String name = diagram.getName();
			   if(name.startsWith(prefix)) {
				    String tail = name.substring(prefixLength);
				    try {
					     namePostfixValue = Integer.parseInt(tail);
					     // A number out of range, a non-numeric tail or a different prefix each
					     // lower numberOfDiagram, since such a name can't occupy any of the slots
					     // 1 to n.
					     if(namePostfixValue > 0 && namePostfixValue <= numberOfDiagram)
					      assignedList[namePostfixValue - 1] = true;
					     else
					      --numberOfDiagram;
				    }
				    catch(NumberFormatException nfe) {
					     --numberOfDiagram;
				    }
			   }
			   else
			    --numberOfDiagram;
		  }

		  // Example with prefix "Diagram" and the names Diagram1, Diagram3 and Other, in that
		  // order. n starts at 3, slots 1 and 3 are marked, and Other lowers n to 2. The scan
		  // finds slot 1 taken and slot 2 free, which gives "Diagram2".
		  tempNumber = 1;
		  for(int i = 0; i < numberOfDiagram; i++) {
			   if(assignedList[i])
			    ++tempNumber;
			   else 
			    break;
		  }

		  return prefix + tempNumber;
	 }


	
}
