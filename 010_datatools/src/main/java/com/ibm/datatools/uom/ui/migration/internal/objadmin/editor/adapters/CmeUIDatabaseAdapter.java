/*
 * Wraps a workspace model file as a CmeUIAdapter tree node and lazily resolves the Database model
 * inside it. getElement sends getDatabaseFromFile through the data tools command manager. That
 * method takes the file's EMF resource, opening the file in the physical model editor first when
 * no resource is loaded, and keeps the first Database root in the object field. A null or absent
 * file gets a new database from the change manager instead. Label and parent come from the file,
 * and getAdapter falls back from this node to the file.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.dbtools.cme.changemgr.ChangeServices;
import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

class CmeUIDatabaseAdapter implements IAdaptable, CmeUIAdapter
{
	/**
	 * Shared label service; the descriptor built in getImageDescriptor asks it for the generic
	 * database icon.
	 */
	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;
	private static final CmeUIAdapter NO_ELEMENTS[] = new CmeUIAdapter[0];	
	/**
	 * Cached model; it stays null until a load gives a result, so each getElement call retries a
	 * failed or empty load.
	 */
	private EObject object;
	private final IFile file;
	private ImageDescriptor icon;
		
	CmeUIDatabaseAdapter(IFile file)
	{
		this.file = file;
	}
	
    public Object[] getChildren(Object parent)
    {
        return NO_ELEMENTS;
    }
    

    public EObject getElement()
    {
    	// Once a model is cached, it is returned without going through the command manager again.
    	if(object != null)
    		return object;
        
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
		{
			public void run()
			{
				getDatabaseFromFile();								
			}
			
		});
    	
        // Read right after runCommand returns, so it holds a model only if the command has run
        // getDatabaseFromFile by then.
        return object;
    }
    
	private void getDatabaseFromFile()
	{
		if(file != null && file.exists())
		{
			try
			{
				Resource r = EMFUtilities.getEMFResource(file);
				if(r == null)
				{
					// loading the model through the editor makes the resource available
					openPDMEditor(file);
					r = EMFUtilities.getEMFResource(file);
				}
				
				// If opening the editor still left no resource, r is null here and the model stays
				// null.
				object = extractEObjectFromResource(r);
			}
			catch(PartInitException e)
			{
				AdministratorUIPlugin.log(e);
			}
			catch(Throwable t)
			{
				// Any other failure is logged as well, and object keeps its previous value.
				AdministratorUIPlugin.log(t);
			}
		}
		else
		{
			// With no file on disk, the node stands for a newly created database.
			object = ChangeServices.getChangeManager().createDatabase();
		}
	}
	
    private static EObject extractEObjectFromResource(Resource resource)
    {
        if(resource == null)
            return null;
        // Picks the first root that is a Database; roots of other types are skipped, and if none
        // match, or there are no roots, the result is null.
        EObject roots[] = ResourceUtil.getRootElements(resource);
        if(roots != null)
        {
        	EObject rootArray[];
        	int count = (rootArray = roots).length;
            for(int i = 0; i < count; i++) 
            {
            	EObject obj = rootArray[i];
            	if(obj instanceof Database)
            		return obj;
            }

            return null;
        } else
        {
            return null;
        }
    }

    private static void openPDMEditor(IFile file) throws PartInitException
    {
        IWorkbenchPage page = ObjectListUtility.getActiveWorkbenchPage();
        // Without an active workbench page nothing opens, and the caller then finds no resource.
        if(page != null)
        {
            page.openEditor(new FileEditorInput(file), "com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel.CMPhysicalModelEditor");
        }
    }

    public Object getAdapter(Class adapter)
    {
    	if(adapter == null)
    		return null;
    	
        // Adapters registered for this node win; only when none is found is the request passed on
        // to the file.
        Object result = Platform.getAdapterManager().getAdapter(this, adapter);
        return result != null ? result : Platform.getAdapterManager().getAdapter(file, adapter);
    }
    

    public ImageDescriptor getImageDescriptor(Object p_element)
    {
    	if(icon != null)
    		return icon;
    	
    	// Created once and cached; the image data is fetched from the label service on every
    	// getImageData call.
    	icon = new ImageDescriptor()
    	{
    		public ImageData getImageData()
    		{
                Image image = uiService.getLabelService().getElementIcon(SQLSchemaPackage.eINSTANCE.getDatabase());
                return image.getImageData();
    		}
    	};
    	return icon;
    }
    

    public String getLabel(Object p_element)
    {
        String name = file.getName();
        String ext = file.getFileExtension();
        // Drops the extension and its dot. For "sample.dbm", ext "dbm" starts at index 7, so the
        // label is substring(0, 6), which is "sample"; a null or empty extension keeps the whole
        // name.
        return (ext != null && ext.length() > 0) ? name.substring(0, name.lastIndexOf(ext) - 1) : name;
    }

    public Object getParent(Object p_element)
    {
        return file.getParent();
    }
    public boolean hasChildren(Object p_element)
    {
        return true;
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Company 5724-X85 \ufffd Copyright Example Company 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    }

}
