/*
 * Command that creates a GMF diagram and stores it inside an EAnnotation on an SQLObject. With no
 * storage diagram, the superclass creates a new annotation whose source is set here. A diagram is
 * then built inside an unchecked editing-domain run, given a unique name, optionally added to the
 * container's annotations, and tagged with two marker annotations. With a storage diagram,
 * setCommand reuses or looks up an existing annotation on the folder's owner and names the diagram
 * after the storage diagram.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddNewElementCommand;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A command to create a diagram
 */
public class AddNewDiagramCommand extends AddNewElementCommand{
	/**
	 * The default diagram kind passed to ViewService by the shorter constructor.
	 */
	private static final String  CLASS_DIAGRAM  = "Class";
	
	private final String baseDiagramName;
	private final String source;
	private final String diagramKind;
	private final IStorageDiagram storageDiagram;
	private final boolean persist;
	
	public AddNewDiagramCommand(EObject container, IStorageDiagram storageDiagram,String commandLabel,String baseDiagramName,String source,boolean persist) {
		this(container, storageDiagram, commandLabel, baseDiagramName, source, CLASS_DIAGRAM, persist);
	}
	
	public AddNewDiagramCommand(EObject container, IStorageDiagram storageDiagram, String commandLabel, String baseDiagramName, String source, String kind, boolean persist) {
		// Tells the superclass to create an EAnnotation through EcoreFactory and place it in the
		// container's eAnnotations feature.
		super(container,
				EcorePackage.eINSTANCE.getEAnnotation(),
				EcorePackage.eINSTANCE.getEModelElement_EAnnotations(),
				EcoreFactory.eINSTANCE, commandLabel);
		this.baseDiagramName = baseDiagramName;
		this.source = source;
		this.diagramKind = kind;
		this.storageDiagram = storageDiagram;
		this.persist = persist;
	}

	/**
	 * Returns the first annotation with this command's source that has contents. If that
	 * annotation's first diagram has the requested name, it is removed and its resource is dropped
	 * from the resource set and unloaded, so the new diagram can take its place.
	 */
	private EAnnotation getEAnnotation(SQLObject container, String name) {
		for(Iterator iterator = container.getEAnnotations().iterator();iterator.hasNext();){
			EAnnotation eAnnotation = (EAnnotation) iterator.next();
			if(eAnnotation.getSource().equals(source) && !eAnnotation.getContents().isEmpty()){
				Diagram d = (Diagram) eAnnotation.getContents().get(0);
				if(d.getName().equals(name)) {
					//remove the content d as another one with the same name will be added later in setCommand()
					Resource r = d.eResource();
					eAnnotation.getContents().remove(d);
					if(r!=null){
						r.getResourceSet().getResources().remove(r);
						r.unload();
					}
				}
				// The annotation is returned whether or not the name matched, so the new diagram
				// joins the first non-empty matching annotation.
				return eAnnotation;
			}
		}
		// Used only when no matching annotation has contents; it may return null if the container
		// has none with this source.
		return container.getEAnnotation(source);
	}
	
	/**
	 * Does all its work inside the command manager's runnable and records the annotation in
	 * createdElement, then returns UnexecutableCommand.INSTANCE.
	 */
	protected ICommand setCommand(){
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

			public void run() {
				Diagram diagram = (Diagram)MEditingDomain.INSTANCE.runAsUnchecked(new MRunnable() {
							public Object run() {
				                        PreferencesHint ERDiagramPreferenceHint = new PreferencesHint("ER_DIAGRAM_PREFERENCES");	
										return ViewService.createDiagram(diagramKind, ERDiagramPreferenceHint);							
							}
				});
				// Removes every adapter from the new diagram before it is named and attached.
				diagram.eAdapters().clear();
				diagram.setName(storageDiagram.getDisplayName());					
				// Assumes the storage diagram's parent is a diagram folder whose parent is the
				// owning SQLObject.
				EAnnotation annotation = getEAnnotation((SQLObject)((IDiagramFolder)storageDiagram.getParent()).getParent(),storageDiagram.getName());
				annotation.getContents().add(diagram);
				addStorageEAnnotation(diagram,"StorageDiagram");
				addStorageEAnnotation(diagram,source);
				createdElement = annotation;
			}
			
		});
		return UnexecutableCommand.INSTANCE;
	}
	
	protected ICommand createCommand() {
		// A null storage diagram means a brand-new annotation is created; otherwise the existing
		// storage path in setCommand is taken.
		if(storageDiagram==null){
			ICommand createdCommand = super.createCommand();
			// The superclass has already produced the annotation, so it can be cast and given its
			// source here, before the runnable runs.
			final EAnnotation annotation = (EAnnotation) getCreatedElement();
			annotation.setSource(source);

			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

				public void run() {
					Diagram diagram = (Diagram)MEditingDomain.INSTANCE.runAsUnchecked(new MRunnable() {
                        public Object run() {
                                PreferencesHint ERDiagramPreferenceHint = 
                                              new PreferencesHint("ER_DIAGRAM_PREFERENCES");	
                                return ViewService.createDiagram(
                                          diagramKind, ERDiagramPreferenceHint);							
                     }
					});
					diagram.eAdapters().clear();
					// The name is computed before persist adds the annotation and before the
					// diagram is attached to it.
					diagram.setName(getUniqueDiagramName());
					persist(annotation);
					annotation.getContents().add(diagram);
					addStorageEAnnotation(diagram,"StorageDiagram");
					addStorageEAnnotation(diagram,source);
				}

			});
			return createdCommand;
		}
		else{
			return setCommand();
		}
		
	}
	
	/**
	 * When the persist flag is false, the annotation is not added to the container here.
	 */
	private void persist(EAnnotation annotation){
		if(persist){
			((SQLObject)getContainer()).getEAnnotations().add(annotation);
		}
	}
	
	/**
	 * @param allAnnotationsIterator
	 * @return false if an annotation with this command's source has no diagram, true otherwise
	 */
	private boolean hasContent(Iterator allAnnotationsIterator) {
		// Any annotation with this source and empty contents returns false at once. Annotations
		// with other sources are ignored, so an empty list gives true.
		for(; allAnnotationsIterator.hasNext();){
			EAnnotation temp = (EAnnotation)allAnnotationsIterator.next();
			if(temp.getSource().equals(source) && temp.getContents().isEmpty()){
				return false;
			}
		}
		return true;
	}
	
	protected String getUniqueDiagramName(){
		EList allAnnotations = (EList)container.eGet(this.elementListReference);
		// If an annotation has no diagram, use the base name + the annotation count + 1
		if(!hasContent(allAnnotations.iterator())){
			int size = allAnnotations.size();
			return (baseDiagramName+ ++size);
		}
		// Tries base+"1", then base+"2", and so on, until no annotation with this source holds a
		// diagram of that name. Because of the hasContent check above, every such annotation has
		// at least one content here.
		String name =  baseDiagramName + "1";
		for(int i=2; hasDiagramWithName(allAnnotations.iterator(), name) ; i++){
			name = baseDiagramName + i;
		}
		return name;
	}
	
	protected boolean hasDiagramWithName(Iterator allAnnotationsIterator,String name){
		for(; allAnnotationsIterator.hasNext();){
			EAnnotation temp =  (EAnnotation)allAnnotationsIterator.next();
			if(temp.getSource().equals(source)){
				// Only the first content of each matching annotation is compared against the name.
				Diagram diagram = (Diagram)temp.getContents().get(0);
				if(diagram.getName().equals(name)){
					return true;
				}
			}
		}
		return false;
	}

	protected Diagram getCreatedDiagram(){
		// The created annotation must hold a Diagram as its first content, as both creation paths
		// arrange.
		return (Diagram)((EAnnotation)getCreatedElement()).getContents().get(0);
	}
	
  /**
   * Adds an empty marker annotation whose only data is the source uri; createCommand and
   * setCommand tag each diagram with "StorageDiagram" and with the command's source.
   */
  public void addStorageEAnnotation(Diagram diagram,String uri){
	  EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
	  annotation.setSource(uri);
	  diagram.getEAnnotations().add(annotation);
  }
}
