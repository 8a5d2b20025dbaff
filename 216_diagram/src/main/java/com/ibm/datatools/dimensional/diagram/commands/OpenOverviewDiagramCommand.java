package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.AbstractDataDiagram;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.core.util.DiagramHelper;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.dimensional.diagram.dialogs.OverviewDiagramSelectionDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens an overview diagram for an overview diagram node.
 */
public class OpenOverviewDiagramCommand {

	
	/** The Constant containment. */
	private static final ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
	
	/** The editor id. */
	private String editorID;
	
	/** The current overview node. */
	private IOverviewDiagramNode currentOverviewNode;
	
	/** The editor. */
	private IDiagramWorkbenchPart editor;
	
	/** The overview diagram name. */
	private String overviewDiagramName;
	
	/** The existing names. */
	List existingNames = new ArrayList(8);
	
	/** The diagram. */
	protected Diagram diagram;

	/** The persist. */
	private boolean persist = false;

	/** Whether opening or populating the diagram failed. */
	private boolean openFailed = false;
	
	/** The draw clusters. */
	private boolean draw_clusters = false;
	
	/** The notation name. */
	private String notationName;
	
	/** The kind. */
	private DataDiagramKind kind;
	
	/** The notation. */
	private DataDiagramNotation notation;
	
	/** The view kind. */
	private DataDiagramViewKind viewKind;
	
	/** The command. */
	private IDiagramCreationCommand command;
	
	/** The annotation uri. */
	private String annotationURI;
	
	/** The child. */
	private List child;
	
	/** The no dialog. */
	private boolean noDialog;
	
	/** The infer implicit relationship. */
	private boolean inferImplicitRelationship;

	/** The Constant CLASS_DIAGRAM. */
	private static final String CLASS_DIAGRAM = "Class";
	
	/** The overview diagram uri. */
	private static final String OVERVIEW_DIAGRAM_URI = "overviewDiagram";
	
	/**
	 * Instantiates a new open overview diagram command.
	 * 
	 * @param editorID the editor id
	 * @param notationName the notation name
	 * @param kind the kind
	 * @param notation the notation
	 * @param viewKind the view kind
	 * @param command the command
	 * @param annotationURI the annotation uri
	 * @param child the child
	 */
	public OpenOverviewDiagramCommand(String editorID, String notationName, DataDiagramKind kind, DataDiagramNotation notation, DataDiagramViewKind viewKind, IDiagramCreationCommand command, String annotationURI, List child) {
		this.editorID = editorID;
		// A null notation name falls back to "Class", so ViewService.createDiagram always receives
		// a semantic hint.
		this.notationName = (notationName != null ? notationName : CLASS_DIAGRAM);
		this.notation = notation;
		this.kind = kind;
		this.viewKind = viewKind;
		this.command = command;
		this.annotationURI = annotationURI;
		this.child = child;

	}

	public OpenOverviewDiagramCommand(String editorID, String notationName, DataDiagramKind kind, DataDiagramNotation notation, DataDiagramViewKind viewKind, IDiagramCreationCommand command, String annotationURI, List child, boolean noDialog, boolean inferImplicitRelationship) {
		// Delegates first so all shared fields are set before the dialog and inference flags are
		// applied.
		this(editorID,notationName,kind,notation,viewKind,command,annotationURI,child);
		this.noDialog = noDialog;  
		this.inferImplicitRelationship = inferImplicitRelationship; // true if implicit relationships between elements should be inferred
	}	

	/**
	 * Adds an <code>EAnnotation</code> with the overview diagram source
	 * to the given container and puts the given diagram into it.
	 * 
	 * @param container	The object to contain the EAnnotation
	 * @param diagram	The diagram to add to the EAnnotation
	 */
	private void addEAnnotation(SQLObject container, Diagram diagram){

		EAnnotation annotation = createEAnnotation(container, OVERVIEW_DIAGRAM_URI);

		// The diagram becomes a child of the annotation's contents. Because the annotation is
		// already attached to the container, the diagram is stored with the schema object.
		annotation.getContents().add(diagram);

	}
	
	private void addILogRadioTreeLayoutEAnnotation(Diagram diagram) {
		// Marks the diagram for a radial tree layout through an annotation whose source and detail
		// key are both "diagramLayout".
		final String RADIALTREESHORT="RADIALTREESHORT"; //Radial tree structure 
	    EAnnotation annotation = EcoreFactory.eINSTANCE
	      .createEAnnotation();
	    annotation.setSource("diagramLayout");
	    BasicEMap.Entry<String, String> entry = (BasicEMap.Entry<String, String>) EcoreFactory.eINSTANCE
	      .create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
	    entry.setKey("diagramLayout");
	    entry.setValue(RADIALTREESHORT);
	    annotation.getDetails().add(entry);
	    diagram.getEAnnotations().add(annotation);
	  }

	/**
	 * Creates an <code>EAnnotation</code> with the source passed in and
	 * adds it to the container.
	 * 
	 * @param container	The object that contains the <code>EAnnotation</code>
	 * @param source	The source of the <code>EAnnotation</code>
	 * @return			The <code>EAnnotation</code> with the given source
	 */
	private EAnnotation createEAnnotation(SQLObject container, String source){

		EAnnotation annotation = EcoreFactory.eINSTANCE
		.createEAnnotation();

		annotation.setSource(source);
		container.getEAnnotations().add(annotation);

		return annotation;

	}

	/**
	 * Open temporary diagram.
	 * 
	 * @param schema the schema
	 * @param annotationURI the diagram name
	 */
	public void openTemporaryDiagram(SQLObject schema, String annotationURI) {

		IEditorPart editorPart = null;
		openFailed = false;

		try {
			final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// getDiagram also stores the new diagram in the diagram field, which execute later
			// hands to the overview node.
			IEditorInput editorInput = new DataDiagramEditorInput(getDiagram(schema, annotationURI));
			editorPart = activePage.openEditor(editorInput, editorID);
			editor =  (IDiagramWorkbenchPart) editorPart;

			// This is null when the method is called directly rather than through execute, so no
			// node is linked to the editor.
			if (currentOverviewNode != null) {
				currentOverviewNode.setEditor(editor);				
			}

		} catch (PartInitException e) {
			editor = null;
			openFailed = true;
		}

	}

	/**
	 * Adds the opened diagrams.
	 */
	protected void addOpenedDiagrams() {
		final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorReference[] editorRefs = activePage.getEditorReferences();
		for(int i = 0, stop = editorRefs.length; i < stop; ++i){
			IEditorReference editorRef = editorRefs[i];
			String oName = editorRef.getName();
			// Names are added only once, so repeated calls leave no duplicates.
			if(!existingNames.contains(oName))
				existingNames.add(oName);
		}
	}
/**
 * Opens the diagram, asking the user for the elements to show when there are children
 * and no dialog was requested. The relationship helper is passed to the selection dialog.
 */
	private boolean openDiagram(SQLObject schema, String annotationURI, IRelationshipDiagramHelper relationshipHelper) {

		// With noDialog, every child is shown under the name passed in, and relationships are
		// inferred according to the constructor flag.
		if(schema instanceof SQLObject && noDialog)
		{
			openTemporaryDiagram(schema, annotationURI);
			openSchemaDiagram(child,inferImplicitRelationship);
			return true;
		}
		else if (schema instanceof SQLObject && ! child.isEmpty()){
			final OverviewDiagramSelectionDialog dialog = new OverviewDiagramSelectionDialog(schema, child, existingNames, overviewDiagramName,relationshipHelper);
			final int returnCode = dialog.open();

			// On cancel nothing is opened and false is returned, so execute leaves the node
			// unchanged.
			if(returnCode == Window.OK){
				draw_clusters = dialog.shouldDrawClusters();
				// The user may rename the diagram. That name is used for the editor and is later
				// written back to the node.
				overviewDiagramName = dialog.getDiagramName();
				
				openTemporaryDiagram(schema, overviewDiagramName);
				openSchemaDiagram(dialog.getSelectedElements(),dialog.isInformationConstraintSelected());
				return true;
			}
		}
		else if (schema instanceof SQLObject && child.isEmpty()){
			openTemporaryDiagram(schema, overviewDiagramName);
			openSchemaDiagram(Collections.EMPTY_LIST,false);
			return true;
		}
		else if(schema == null)
		{
			openTemporaryDiagram(schema,overviewDiagramName);
			openSchemaDiagram(Collections.EMPTY_LIST,false);
			return true;
		}
		return false;		
	}

	/**
	 * Open schema diagram.
	 * 
	 * @param selectedElements the selected elements
	 */
	public void openSchemaDiagram(final List selectedElements, final boolean informationalConstraint) {
		if (openFailed)
			return;

		try {
			IRunnableContext context = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			// With fork set to false, the runnable runs in the calling UI thread. Cancel is
			// enabled, but the monitor is never checked.
			context.run(false, true, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					
			// editor comes from openTemporaryDiagram, so a diagram must be opened before elements
			// are displayed.
			command.setEditor(editor);
			command.displaySQLObjectsOnDiagram(selectedElements, informationalConstraint, persist, draw_clusters);
				}
			});
		} catch (InvocationTargetException e) {
			openFailed = true;
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the explorer e annotation.
	 * 
	 * @param diagram the diagram
	 * @param uri the uri
	 */
	public void addExplorerEAnnotation(final Diagram diagram, final String uri) {
		// The annotation is added through the plugin's command manager instead of being changed
		// directly.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			public void run() {
				EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			    annotation.setSource(uri);
			    diagram.getEAnnotations().add(annotation);
			}
		});
		
	}
	
	/**
	 * Gets the compartment style.
	 * 
	 * @param styleList the style list
	 * 
	 * @return the compartment style
	 */
	private DataCompartmentStyle getCompartmentStyle(EList styleList) {
		// The first DataCompartmentStyle wins. The method returns null when the list has none.
		for (Iterator it = styleList.iterator(); it.hasNext();) {
			Object s = it.next();
			if (s instanceof DataCompartmentStyle)
				return (DataCompartmentStyle) s;
		}
		return null;
	}
	
	/**
	 * Initialize compartments.
	 * 
	 * @param diagram the diagram
	 */
	private void initializeCompartments(DataDiagram diagram) {
		// Hides both key and non-key compartments. Nothing changes when the diagram has no
		// compartment style.
		DataCompartmentStyle s = getCompartmentStyle(diagram.getStyles());
		if (s != null) {
			s.setShowKeyCompartment(false);
			s.setShowNonKeyCompartment(false);
		}
	}
	
	/**
	 * Gets the diagram.
	 * 
	 * @param schema the schema
	 * @param name the diagram name
	 * 
	 * @return the diagram
	 */
	private Diagram getDiagram(final SQLObject schema, String name) {
		// runAsUnchecked returns null here, so the created diagram is passed out through the
		// diagram field.
		MEditingDomain.INSTANCE.runAsUnchecked(new MRunnable() {
			public Object run() {
				diagram = ViewService.createDiagram(schema, notationName, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
				return null;
			}
		});		
		diagram.eAdapters().clear();
		diagram.setName(name);
		// The diagram is detached from the schema it was created for, so it refers to no semantic
		// element.
		diagram.setElement(null);
		// These casts assume that ViewService produced an AbstractDataDiagram whenever any of
		// these values is set.
		if (kind != null)
			((AbstractDataDiagram) diagram).setKind(kind);
		if (notation != null)
			((AbstractDataDiagram) diagram).setNotation(notation);
		if (viewKind != null)
			((AbstractDataDiagram) diagram).setViewKind(viewKind);
		if(diagram instanceof DataDiagram) {
			// the styles its shapes and property tabs read, as the preferences of its kind give them
			DiagramPreferencesUtil.INSTANCE.getDiagramInitializationCommand((DataDiagram) diagram).execute();
			initializeCompartments((DataDiagram) diagram);
		}
		
		if (annotationURI != null)
			addExplorerEAnnotation(diagram, annotationURI);
		
		// A persisted diagram is stored in an annotation on the schema. A temporary one gets its
		// own resource.
		if (persist) {
			// make sure the container is persisted first
			final EObject container = containment.getContainer(schema);
			final SQLObject schemaObject = schema;
			// A schema with no resource is moved into its container's resource, but only when that
			// container has one. Otherwise the schema stays without a resource.
			if (schemaObject.eResource() == null){
				if (container != null){
					Resource r = container.eResource();
					if (r != null)
						r.getContents().add(schemaObject);
				}	
			}
			
			addEAnnotation(schema, diagram);

		} else {
			// Each temporary diagram gets a unique resource URI made of a generated UUID plus
			// ".dbm", so two temporary diagrams never share a resource.
			final Resource resource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(EcoreUtil.generateUUID() + ".dbm"));
			DiagramUtil.addToResource(resource, diagram);
		}

		return diagram;
	}
	
	/**
	 * Sets the persistence.
	 * 
	 * @param persist the new persistence
	 */
	public void setPersistence(boolean persist) {
		this.persist = persist;
	}	

	/**
	 * Initialize diagram names.
	 * 
	 * @param diagramNode the diagram node
	 */
	public void initializeDiagramNames(IDiagramFolder diagramNode) {
		// Replaces the list of known names entirely. Names gathered earlier by addOpenedDiagrams
		// are dropped.
		existingNames = DiagramHelper.getAllDiagramNamesForDiagramFolder(diagramNode);
	}
	
    /**
     * Checks if is editor open.
     * 
     * @param page the page
     * @param editorRefs the editor refs
     * @param targetEditor the target editor
     * @return true, if is editor open
     */
    private boolean isEditorOpen(IWorkbenchPage page, IEditorReference[] editorRefs, IWorkbenchPart targetEditor){
    	for(int i = 0, stop = editorRefs.length; i < stop; ++i){
			IEditorReference editorRef = editorRefs[i];
			// Passing false does not restore the editor. Editors that are not yet restored return
			// null and never match.
			IEditorPart part = editorRef.getEditor(false);
			if(targetEditor.equals(part)){
				return true;
			}
		}
    	return false;
    }
    
 
    
    /**
     * Checks if is diagram open.
     * 
     * @param part the part
     * @return true, if is diagram open
     */
    private boolean isDiagramOpen(IWorkbenchPart part) {
    	IWorkbench workbench = PlatformUI.getWorkbench();
        // A null part counts as not open, so a node without an editor always gets a new diagram.
        if (workbench != null && part != null) {
            for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
                for (IWorkbenchPage page : window.getPages()) {
                    if (isEditorOpen(page, page.getEditorReferences(), part)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Execute.
     * 
     * @param overviewNode the overview node
     * @param relationshipHelper the relationship helper
     * @return true, if successful
     */
  public boolean execute(IOverviewDiagramNode overviewNode, IRelationshipDiagramHelper relationshipHelper) {
    	// If the node's editor is still open in any window, nothing is done and false is returned.
    	if(!isDiagramOpen(overviewNode.getEditor())) {
    		boolean dialogOpened = false;
    		currentOverviewNode = overviewNode;
    		overviewDiagramName = currentOverviewNode.getDisplayName();
    		IDiagramFolder folder = (IDiagramFolder)currentOverviewNode.getParent();
    		// The first time we execute, we need to initialize our data to aid preventing
    		// duplicate names
    		if (folder != null && existingNames.isEmpty())
    			initializeDiagramNames(folder);
    		
    		// The schema is the folder itself when it is an SQLObject, otherwise the folder's
    		// parent, and null when there is no folder.
    		SQLObject parent = folder instanceof SQLObject ? (SQLObject)folder : folder != null ? (SQLObject) folder.getParent() : null;
    		dialogOpened = openDiagram(parent, overviewDiagramName, relationshipHelper) && !openFailed; 
    		
    		 // only set things if the diagram was opened.
    		if (dialogOpened)
    		{
       			// Writes back the name that may have been changed in the dialog.
       			currentOverviewNode.setDisplayName(overviewDiagramName);
       			currentOverviewNode.setDiagram(diagram);
    		}
    		
    		return dialogOpened; 
    	}
    	return false;
    }

}
