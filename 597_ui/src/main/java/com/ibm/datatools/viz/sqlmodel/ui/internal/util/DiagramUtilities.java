package com.ibm.datatools.viz.sqlmodel.ui.internal.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DiagramUtilities {
	private static final String DATA_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature";
	
	private static IFile getDiagramFile( Resource resource ) {
		return EMFUtilities.getIFile(resource);
	}
	
	public static IFile getDiagramFile( EObject model ) {
		return getDiagramFile(model.eResource());		
	}
	
	/**
	 * Returns the root objects of the model holding the diagram.
	 * Currently no roots are resolved, so the result is always empty.
	 * 
	 * @param model, the diagram model
	 * @return SQLObject[], the roots
	 */
	
	public static SQLObject[] getRoots( EObject model ) {
		// The file lookup result is discarded, but it still dereferences the model, so a null
		// model throws here.
		getDiagramFile(model);
		SQLObject[] roots = new SQLObject[0];
		return roots;
	}

	/**
	 * Returns false for a null resource, a resource with no workspace file, or a project check
	 * that throws CoreException; true only when the owning project has DATA_NATURE.
	 */
	public static boolean isProjectDataEnabled(Resource resource) 
	{
		
		try {
			if( resource == null )
				return false;
			
			IFile file = getDiagramFile(resource);
			if( file != null )
				return file.getProject().hasNature(DATA_NATURE);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return false;
	}

}
