/*
 * Abstract base with no state or behaviour of its own. Subclasses supply how another editor is
 * identified, opened from a container path, linked to and unlinked from a model object in a
 * CMPhysicalModelEditor, and kept in step with the model's open and close, its dirty state and its
 * initial setup.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel.CMPhysicalModelEditor;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;

/**
 * Suppresses access-restriction warnings for the internal editor type it refers to.
 */
@SuppressWarnings("restriction")
public abstract class ModelLinkedAdapter 
{
	
	public abstract String editorId();
	
	public abstract String annotationId();
	
	public abstract IEditorPart openEditor(IPath p_containerPath);
	
	public abstract void link(CMPhysicalModelEditor editor, IEditorPart p_editorPart, EObject p_modelObject);
	
	public abstract void unlink(CMPhysicalModelEditor editor, IEditorPart p_editorPart, EObject p_modelObject);

	public abstract void onModelOpen();
	
	public abstract boolean canModelClose();

	public abstract void markObjectAdmEditorDirty(IEditorPart editorPart);
	
	public abstract void initializeModelLinkedEditors(CMPhysicalModelEditor editor);

	
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Company 5724-X85 \ufffd Copyright Example Company 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    }
}
