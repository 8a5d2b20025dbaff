/*
 * Classifies GMF notation diagrams by the EAnnotations attached to them, whose source strings are
 * the constants at the end of the class, and can add the database-overview annotation. The
 * edit-part overload gets the diagram from the part's notation view and delegates to the diagram
 * overload.
 */
package com.ibm.datatools.diagram.internal.core.util;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;

public class DiagramAnnotationUtil {

	/**
	 * Throws NullPointerException for a null diagram, whereas isUMLDataDiagram returns false for
	 * null.
	 */
	public static boolean isStorageDiagram(Diagram diagram){
	    if (diagram.getEAnnotation(STORAGE) != null )
            return true;
         else
            return false;
	}
	
	public static boolean isUMLDataDiagram(Diagram diagram){
		// True only with a project- or server-explorer annotation and no storage annotation;
		// explorer plus storage gives false.
		boolean isProjectExplorer = diagram != null && diagram.getEAnnotation(PROJECT_EXPLORER_DIAGRAM_URI) != null;
		boolean isServerExplorer = diagram != null && diagram.getEAnnotation(SERVER_EXPLORER_DIAGRAM_URI) != null;
		boolean isStorage = diagram != null && diagram.getEAnnotation(STORAGE) != null;
		
		if(isProjectExplorer || isServerExplorer){
			if(!isStorage){
				return true;
			}
		}
		return false;
	}
	
	
	public static boolean isUMLDataDiagram(IGraphicalEditPart diagramEditPart){
		
		Diagram diagram = ((Diagram) diagramEditPart.getNotationView().getDiagram());
						
		return isUMLDataDiagram(diagram);
	}
	
	/** Marks the diagram as the overview diagram of a whole database. */
	public static void setDatabaseOverviewDiagramEAnnotation(Diagram diagram) {
		// Repeated calls add no second annotation with this source.
		if (diagram.getEAnnotation(DATABASE_OVERVIEW) == null) {
			EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(DATABASE_OVERVIEW);
			diagram.getEAnnotations().add(annotation);
		}
	}

	public static final String DATABASE_OVERVIEW = "DatabaseLevelOverviewDiagram"; //$NON-NLS-1$
	public static final String PROJECT_EXPLORER_DIAGRAM_URI = "ProjectExplorerDiagram"; //$NON-NLS-1$
	public static final String SERVER_EXPLORER_DIAGRAM_URI = "ServerExplorerDiagram"; //$NON-NLS-1$
	public static final String STORAGE = "StorageDiagram"; //$NON-NLS-1$
	public static final String UML = "UML"; //$NON-NLS-1$
}
