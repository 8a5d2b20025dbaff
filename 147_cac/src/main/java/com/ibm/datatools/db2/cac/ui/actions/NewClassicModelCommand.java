/*
 * After a new model is created, converts the containing project when the model's root is a
 * CACDatabase. The project is found from the file behind the root's EMF resource.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.CACDatabase;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.navigator.CommonViewer;

public class NewClassicModelCommand implements INewModelCommand {
	public NewClassicModelCommand(){
		
	}
	@SuppressWarnings("restriction")
	public void execute(CommonViewer viewer, SQLObject root) {
		// Roots of any other type are left alone.
		if ( root instanceof CACDatabase)
		{
			try {
				IFile dbFile = EMFUtilities.getIFile(root.eResource());
				IContainer container = dbFile.getParent();
				// Only a model file sitting directly in a project triggers conversion; files in
				// subfolders do not.
				if ( container instanceof IProject ){
					IProject project = (IProject)container;
					ClassicConstants.convertProject(project);
				}
			} catch (CoreException e) {
				// A CoreException from conversion is traced and not rethrown.
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
		
	}

}
