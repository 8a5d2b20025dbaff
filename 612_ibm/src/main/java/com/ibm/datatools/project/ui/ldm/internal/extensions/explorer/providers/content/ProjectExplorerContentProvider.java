/*
 * Supplies Project Explorer content for logical data model files. A logical package counts as a
 * root only if it is saved in a workspace file with the ldm extension and the containment service
 * places it in the core logical package group. A package's folder children are its diagram folder
 * followed by one LogicalPartition node for each annotation in the partition helper's list. The
 * diagram folder is looked up among the root's EMF adapters, and new folders and diagrams come
 * from the diagram factory as package variants. Parents of package diagram folders and package
 * diagrams come from those nodes themselves, while all other elements defer to the superclass.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectExplorerContentProvider extends
		AbstractProjectExplorerContentProvider {

	
	/**
	 * Being static, this one helper is shared by every instance of the provider.
	 */
	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();
	private static final String LDM_EXTENSION = "ldm";

	/**
	 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractProjectExplorerContentProvider#getFolders(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected Object[] getFolders(Object parent, Object commonFolder) {
		if(parent instanceof com.ibm.db.models.logical.Package){
			// A parent that is not a logical package gets only the common folder.
			return getPackageChildren(commonFolder, helper.getChildrenPartition((com.ibm.db.models.logical.Package)parent));
		}
		return new Object[]{commonFolder};
	}

	
	private Object[] getPackageChildren(Object diagramFolder, List<?> childrenPartition){
		List<Object> childrenList = new LinkedList<Object>();
		childrenList.add(diagramFolder);
		for(Iterator<?> iterator = childrenPartition.iterator(); iterator.hasNext();){
			// Every entry of the partition list must be an EAnnotation, or the cast fails; the
			// diagram folder always comes first, followed by the partitions in the helper's order.
			EAnnotation annotation = (EAnnotation) iterator.next();
			childrenList.add(new LogicalPartition(annotation));
		}
		return childrenList.toArray();
	}
	@Override
	protected boolean isRoot(Object root) {
		// The file is null for anything that is not a package, or when the package's resource maps
		// to no workspace file, and either case returns false.
		IFile file = root instanceof com.ibm.db.models.logical.Package ? EMFUtilities.getIFile(((com.ibm.db.models.logical.Package)root).eResource()) : null;
		// All three conditions must hold, and the extension match is case-sensitive, so a file
		// ending in LDM is not a root.
		if(file != null
				&& containmentService.getGroupId((SQLObject)root) == "core.logical.Package"  //$NON-NLS-1$
				&& LDM_EXTENSION.equals(file.getFileExtension()))
			return true;
		else 
			return false;
		
	}

	@Override
	protected Object[] getChildrenExtensions(Object parent) {
		// No extension children are contributed for any parent.
		return EMPTY_ELEMENT_ARRAY;
	}

	@Override
	protected boolean isDiagramFolder(Object root) {
		return root instanceof IPackageDiagramFolder;
	}

	/**
	 * @see com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractProjectExplorerContentProvider#getDiagramFolder(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	@Override
	protected IDiagramFolder getDiagramFolder(SQLObject root) {
		// the diagram folder is attached to the root as an adapter
		EList<Adapter> eList = root.eAdapters();
		// Returns the first adapter that implements IPackageDiagramFolder, or null when none is
		// attached to the root.
		Iterator iterator = eList.iterator();
		while(iterator.hasNext()){
			Adapter next = (Adapter) iterator.next();
			if(next instanceof IPackageDiagramFolder)
				return (IPackageDiagramFolder) next;
		}
		return null;
	}
	
	
	@Override
	public Object getParent(Object element){
		if(element instanceof PackageDiagramFolder)
			return ((PackageDiagramFolder)element).getParent();
		if(element instanceof PackageDiagram)
			return ((PackageDiagram)element).getParent();
		return super.getParent(element);
	}

	@Override
	protected boolean containsChildren(Object parent) {
		// Returns true for every parent without inspecting it.
		return true;
	}

	@Override
	protected IDiagramFolder makeDiagramFolder(String displayName, String name, SQLObject parent) {
		return diagramFactory.makePackageDiagramFolder(displayName, name, parent);
	}

	@Override
	protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder,
			Diagram current) {
		// The same diagramName is passed as both of the first two arguments, whereas
		// makeDiagramFolder receives two separate names.
		return diagramFactory.makePackageDiagram(diagramName, diagramName, folder, current);
	}

	/**
	 * The viewer is ignored and not stored.
	 */
	@Override
	protected void setViewer(CommonViewer viewer) {
		
	}


	
}
