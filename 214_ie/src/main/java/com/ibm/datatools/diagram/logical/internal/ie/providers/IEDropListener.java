/*
 * Decides which dragged model objects may be dropped on logical diagrams and what is added when
 * they are. A single shared instance accepts two selection transfer formats. isSupportedType
 * admits entities, generalizations, relationships, supported diagrams, and packages that hold at
 * least one entity. addSQLObjectSelection expands a dropped package into its entities and wraps
 * any other object in a one-element list. The cross-model vendor check always passes.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.er.providers.ERDiagramDropListener;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Drop listener for logical IE diagrams.
 * 
 *
 */
public class IEDropListener extends ERDiagramDropListener {

	/**
	 * Created eagerly when the class loads; the constructor is protected, so callers outside the
	 * class hierarchy and package reach it through getInstance.
	 */
	private static final IEDropListener instance = new IEDropListener(new String[] {"local-selection-transfer-format","selectionTransfer"});

	/**
	 * @return the shared instance
	 */
	public static ERDiagramDropListener getInstance() {
		return instance;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.providers.ERDiagramDropListener#getSupportedKind()
	 */
	protected DataDiagramKind getSupportedKind() {
		return DataDiagramKind.LOGICAL_LITERAL;
	}
	
	/**
	 * Constructor 
	 * 
	 * @param acceptedTypeIdentifiers
	 */
	protected IEDropListener(String[] acceptedTypeIdentifiers) {
		super(acceptedTypeIdentifiers);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.providers.ERDiagramDropListener#isSupportedType(java.lang.Object)
	 */
	protected boolean isSupportedType(Object current) {
		// A package qualifies only through containsEntity, which scans getContentsRecursively, so
		// a package whose contents include no Entity is rejected.
		if (current instanceof Entity ||
		   (current instanceof IDiagram && isSupportedDiagram((IDiagram) current))	||
		   current instanceof Generalization ||
		   current instanceof Relationship ||
		   (current instanceof Package && containsEntity((Package)current))){
			return true;
		}		
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.providers.ERDiagramDropListener#addSQLObjectSelection(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	protected List addSQLObjectSelection(SQLObject obj) {
		if (obj instanceof Package) {
			// A dropped package is replaced by the entities found in its contents, so its other
			// contents are not added by this path.
			return getEntities((Package) obj);
		} else {
			List list = new ArrayList();
			list.add(obj);
			return list;
		}
	}

	/**
	 * Extracts all the Entities from a given Package
	 * @param p
	 * @return
	 */
	protected List getEntities(Package p){
		// The contains check keeps the first-seen order and drops repeated entities; because
		// Vector.contains is a linear scan, the cost grows quadratically with the number of
		// entities.
		Vector v = new Vector();
		
		for(Iterator itr = p.getContentsRecursively().iterator(); itr.hasNext();){
			PackageContent pc = (PackageContent)itr.next();
			if(pc instanceof Entity){
				Entity e = (Entity)pc;
				if(!v.contains(e)){
					v.add(e);
				}
			}
		}
		
		return v;
		
	}
	
	/**
	 * Checks if a Package contains a Entity
	 * @param p
	 * @return
	 */
	protected boolean containsEntity(Package p){
		boolean containsEntity = false;
		// The scan stops at the first Entity; a package with no contents returns false.
		for(Iterator itr = p.getContentsRecursively().iterator(); itr.hasNext();){
			PackageContent pc = (PackageContent)itr.next();
			if(pc instanceof Entity){
				containsEntity = true;
				break;
			}
		}
		return containsEntity;
	}
	
	
	/**
	 * @see com.ibm.datatools.diagram.internal.er.providers.ERDiagramDropListener#isCrossModelReferenceDBVendorSame(org.eclipse.jface.viewers.IStructuredSelection, org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart)
	 */
	protected boolean isCrossModelReferenceDBVendorSame(IStructuredSelection sSelection, DiagramEditPart editPart) {
		// Overrides the base check, so a vendor difference never blocks a drop on these diagrams.
		return true;
	}
	
}
