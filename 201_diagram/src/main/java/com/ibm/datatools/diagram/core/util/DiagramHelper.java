/*
 * Reads and locates GMF diagrams that are stored as contents of EAnnotations on an SQLObject. The
 * list methods walk the root's annotations, keep those whose source matches either the fixed pair
 * "overviewDiagram" and "diagram" or a caller-supplied URI, and collect each Diagram found in
 * their contents, or just its name. The diagram-folder variants resolve the folder's parent to an
 * SQLObject and delegate to these. getHostSQLObject walks the same two-level layout upward, from
 * diagram to annotation to SQLObject.
 */
package com.ibm.datatools.diagram.core.util;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;

public class DiagramHelper {
	
	/**
	 * Returns names in annotation order, then content order, and keeps duplicates. A null name is
	 * added as null. A null root yields the shared immutable Collections.EMPTY_LIST, so callers
	 * must not add to the result; a non-null root always yields a new ArrayList, possibly empty.
	 */
	public static List<String> getAllDiagramNames(SQLObject root){
		if(root!=null){
			List<String> returnList = new ArrayList<String>();
			Iterator<EAnnotation> annotationIterator = root.getEAnnotations().iterator();
			while(annotationIterator.hasNext()){
				EAnnotation annotation = annotationIterator.next();
				String annotationSource = annotation.getSource();
				// A null source is skipped here before equals is called. Only these two source
				// values count, so diagrams kept under any other source URI are left out.
				if(annotationSource!=null && (annotationSource.equals("overviewDiagram")
							|| annotationSource.equals("diagram"))){
					Iterator<EObject> contentIterator = annotation.getContents().iterator();
					while(contentIterator.hasNext()){
						Object current = contentIterator.next();
						if(current instanceof Diagram){
							returnList.add(((Diagram)current).getName());
						}
						
					}
				}
			}
			return returnList;
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Same walk as the one-argument form, but matches only annotations whose source equals uri. A
	 * null uri matches nothing, because equals(null) is false.
	 */
	public static List<String> getAllDiagramNames(SQLObject root,String uri){
		if(root!=null){
			List<String> returnList = new ArrayList<String>();
			Iterator<EAnnotation> annotationIterator = root.getEAnnotations().iterator();
			while(annotationIterator.hasNext()){
				EAnnotation annotation = annotationIterator.next();
				String annotationSource = annotation.getSource();
				if(annotationSource!=null && annotationSource.equals(uri)){
					Iterator<EObject> contentIterator = annotation.getContents().iterator();
					while(contentIterator.hasNext()){
						Object current = contentIterator.next();
						if(current instanceof Diagram){
							returnList.add(((Diagram)current).getName());
						}
						
					}
				}
			}
			return returnList;
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * A null folder, or a folder whose parent is not an SQLObject, leaves root null. The delegate
	 * then returns the empty immutable list rather than throwing.
	 */
	public static List<String> getAllDiagramNamesForDiagramFolder(IDiagramFolder diagramFolder){
		SQLObject root = null;
		if(diagramFolder!=null){
			if(diagramFolder.getParent() instanceof SQLObject){
				root = (SQLObject)diagramFolder.getParent();
			}
		}
		return getAllDiagramNames(root);
	}
	
	public static List<String> getDiagramNamesForDiagramFolder(IDiagramFolder diagramFolder,String uri){
		SQLObject root = null;
		if(diagramFolder!=null){
			if(diagramFolder.getParent() instanceof SQLObject){
				root = (SQLObject)diagramFolder.getParent();
			}
		}
		return getAllDiagramNames(root,uri);
	}
	
	/**
	 * Collects the Diagram objects themselves rather than their names, under the same source and
	 * null-root rules as getAllDiagramNames(SQLObject).
	 */
	public static List<Diagram> getAllDiagrams(SQLObject root){
		if(root!=null){
			List<Diagram> returnList = new ArrayList<Diagram>();
			Iterator<EAnnotation> annotationIterator = root.getEAnnotations().iterator();
			while(annotationIterator.hasNext()){
				EAnnotation annotation = annotationIterator.next();
				String annotationSource = annotation.getSource();
				if(annotationSource!=null && (annotationSource.equals("overviewDiagram")
							|| annotationSource.equals("diagram"))){
					Iterator<EObject> contentIterator = annotation.getContents().iterator();
					while(contentIterator.hasNext()){
						Object current = contentIterator.next();
						if(current instanceof Diagram){
							returnList.add(((Diagram)current));
						}
						
					}
				}
			}
			return returnList;
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Diagram-returning counterpart of getAllDiagramNames(SQLObject, String), filtered by the
	 * single uri.
	 */
	public static List<Diagram> getAllDiagrams(SQLObject root,String uri){
		if (root != null) {
			List<Diagram> returnList = new ArrayList<Diagram>();
			Iterator<EAnnotation> annotationIterator = root.getEAnnotations().iterator();
			while (annotationIterator.hasNext()) {
				EAnnotation annotation = annotationIterator.next();
				String annotationSource = annotation.getSource();
				if (annotationSource != null && (annotationSource.equals(uri))) {
					Iterator<EObject> contentIterator = annotation.getContents().iterator();
					while (contentIterator.hasNext()) {
						Object current = contentIterator.next();
						if (current instanceof Diagram) {
							returnList.add(((Diagram) current));
						}
					}
				}
			}
			return returnList;
		}
		return Collections.EMPTY_LIST;
	}
	
	public static List<Diagram> getAllDiagramsForDiagramFolder(IDiagramFolder diagramFolder) {
		SQLObject root = null;
		if(diagramFolder!=null){
			if(diagramFolder.getParent() instanceof SQLObject){
				root = (SQLObject)diagramFolder.getParent();
			}
		}
		return getAllDiagrams(root);
	}
	
	public static List<Diagram> getDiagramsForDiagramFolder(IDiagramFolder diagramFolder, String uri) {
		SQLObject root = null;
		if(diagramFolder!=null){
			if(diagramFolder.getParent() instanceof SQLObject){
				root = (SQLObject)diagramFolder.getParent();
			}
		}
		return getAllDiagrams(root,uri);
	}
	
	/**
	 * Get all persisted nodes from a single diagram
	 */
	public static final EList<Node> getAllDiagramNode(Diagram diagram){
		// Returns the diagram's own persisted-children list, not a copy, so changes to it reach
		// the diagram. A null diagram yields null, not an empty list.
		if(diagram!=null){
			return diagram.getPersistedChildren();
		}
		return null;
	}
	
	/**
	 * The node must be non-null. Gives the EcoreUtil ID of the node's semantic element, or null
	 * when the node has no element.
	 */
	public static final String getSemanticElementID(Node node){
		EObject obj = node.getElement();
		if(obj!=null){
			return EcoreUtil.getID(obj);
		}
		return null;
	}
	
	/**
	 * Reverses the storage layout: the diagram's container is the annotation and that annotation's
	 * container is the host. Returns null if the diagram is null, is not contained, or sits two
	 * levels below something that is not an SQLObject.
	 */
	public static SQLObject getHostSQLObject(Diagram diagram){
		if(diagram!=null){
			if(diagram.eContainer()!=null){
				if(diagram.eContainer().eContainer() instanceof SQLObject){
					return (SQLObject)diagram.eContainer().eContainer();
				}
			}
		}
		return null;
	}
	
}
