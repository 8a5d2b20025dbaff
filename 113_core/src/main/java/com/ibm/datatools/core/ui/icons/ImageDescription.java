/*
 * Supplies JFace ImageDescriptors for the workbench icons. Two private helpers turn a bare file
 * name into a platform:/plugin URL under the icons folder of one of two bundles, the core UI
 * bundle or the connectivity SQM core UI bundle. Each public getter passes a fixed file name to
 * one of the helpers. A new descriptor is made on every call and nothing is cached, so callers
 * that create Images from these descriptors own those Images and must dispose of them.
 */
package com.ibm.datatools.core.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription
{
	/**
	 * Appends urlPath to the core UI bundle's icons folder with no escaping. For example,
	 * "table.gif" becomes platform:/plugin/com.ibm.datatools.core.ui/icons/table.gif. The URL
	 * constructor throws MalformedURLException when the platform protocol has no registered
	 * handler, as happens outside a running Eclipse platform.
	 */
	private static ImageDescriptor getDescriptor(final String urlPath)
	{
        try
        {
            return ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.core.ui/icons/" + urlPath)); //$NON-NLS-1$
        }
        catch (final MalformedURLException e)
        {
            e.printStackTrace();
        }
        
		// Reached only after a MalformedURLException, so callers get null rather than a
		// descriptor. ExportModelWizard passes this result straight to
		// setDefaultPageImageDescriptor.
		return null;
	}

	/**
	 * Same as getDescriptor, but resolves the name against the connectivity SQM core UI bundle's
	 * icons folder instead.
	 */
	private static ImageDescriptor getWSTDescriptor(final String urlPath)
	{
		try
		{
            return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" + urlPath)); //$NON-NLS-1$
		}
		catch (final MalformedURLException e)
		{
            e.printStackTrace();
        }
			
		return null;
	}

	/**
	 * From here on, the helper each getter calls decides which bundle the icon comes from. Moving
	 * an icon file between the two bundles means changing that call as well.
	 */
	public static ImageDescriptor getDependencyDescriptor()
	{       
		return getWSTDescriptor("dependency.gif"); //$NON-NLS-1$
	}
	public static ImageDescriptor getSaveDescriptor() 
	{		
		return getWSTDescriptor("save.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getAliasDescriptor()
	{
		return getDescriptor("alias.gif"); //$NON-NLS-1$
	}
	
    public static ImageDescriptor getMQTDescriptor()
    {
        return getDescriptor("mqt.gif"); //$NON-NLS-1$
    }

	public static ImageDescriptor getTempTableDescriptor()
	{
		return getDescriptor("temporaryTable.gif"); //$NON-NLS-1$
	}
	public static ImageDescriptor getTableDescriptor()
	{
		return getDescriptor("table.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getURLDescriptor()
	{
		return getDescriptor("URL.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getSequenceDescriptor() 
	{		
		return getWSTDescriptor("sequence.gif"); //$NON-NLS-1$
	}
	
    public static ImageDescriptor getTriggerDescriptor() 
    {       
        return getWSTDescriptor("trigger.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getSelectSupplierDescriptor() 
    {       
        return getWSTDescriptor("select_table.gif"); //$NON-NLS-1$
    }

	public static ImageDescriptor getDeleteDescriptor() 
	{		
		return getWSTDescriptor("delete.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getSPDescriptor()
	{
		return getWSTDescriptor("stored_procedure.gif");	 //$NON-NLS-1$
	}

	public static ImageDescriptor getFunctionDescriptor() 
	{		
		return getWSTDescriptor("udf.gif");  //$NON-NLS-1$
	}

	/**
	 * Returns the same udf.gif icon as getFunctionDescriptor, so table functions and plain
	 * functions look the same.
	 */
	public static ImageDescriptor getFuntionTableDescriptor() 
	{		
		return getWSTDescriptor("udf.gif");  //$NON-NLS-1$
	}

	/**
	 * This getter and the two below all return index.gif, so foreign key, primary key and table
	 * indexes share one icon.
	 */
	public static ImageDescriptor getForeignKeyIndexDescriptor() 
	{		
		return getWSTDescriptor("index.gif"); //$NON-NLS-1$
	}
	

	public static ImageDescriptor getPrimaryKeyIndexDescriptor() 
	{		
		return getWSTDescriptor("index.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableIndexDescriptor() 
	{		
		return getWSTDescriptor("index.gif"); //$NON-NLS-1$
	}

	/**
	 * Returns constraint.gif, the same file getUniqueConstraintDescriptor uses.
	 */
	public static ImageDescriptor getTableCheckConstraintDescriptor() 
	{		
		return getWSTDescriptor("constraint.gif"); //$NON-NLS-1$
	}
	
    public static ImageDescriptor getForeignKeyDescriptor()
    {
    	return getWSTDescriptor("fk.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getUniqueConstraintDescriptor()
    {
    	return getWSTDescriptor("constraint.gif"); //$NON-NLS-1$
    }
    
	/**
	 * All four UDT getters load udt.gif, so distinct, structured, array and row types cannot be
	 * told apart by icon.
	 */
	public static ImageDescriptor getDistinctUDTDescriptor() 
	{		
		return getWSTDescriptor("udt.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getStructuredUDTDescriptor() 
	{		
		return getWSTDescriptor("udt.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getArrayUDTDescriptor() 
	{		
		return getWSTDescriptor("udt.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getRowUDTDescriptor() 
	{		
		return getWSTDescriptor("udt.gif"); //$NON-NLS-1$
	}
	
    public static ImageDescriptor getSchemaDescriptor()
    {
    	return getWSTDescriptor("schema.gif"); //$NON-NLS-1$
    }  

    public static ImageDescriptor getTablespaceDescriptor()
    {
    	return getDescriptor("tablespace.gif"); //$NON-NLS-1$
    }
     
    public static ImageDescriptor getUserDescriptor()
    {
    	return getWSTDescriptor("user.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getGroupDescriptor()
    {
    	return getWSTDescriptor("group.gif"); //$NON-NLS-1$
    }                             

    public static ImageDescriptor getRoleDescriptor()
    {
    	return getWSTDescriptor("role.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getGenerateDDLWizard()
    {
    	return getDescriptor("generate_ddl_wiz.gif"); //$NON-NLS-1$
    }
            
    
    public static ImageDescriptor getGenerateDDLDescriptor()
    {
    	return getDescriptor("generate_ddl.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getErrorDecorationDescriptor()
    {
    	return getDescriptor("error.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getSQLLinkDescriptor()
    {
        return getDescriptor("sqlLink.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getSQLGenerateDescriptor()
    {
        return getDescriptor("sqlGenerate.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getNewDiagramWizardDescriptor()
    {
        return getDescriptor("new_diagram_wizard.gif"); //$NON-NLS-1$
    }
    /**
     * ExportModelWizard uses this icon as its default page image in its constructor.
     */
    public static ImageDescriptor getNewPhysicalModelDescriptor()
    {
        return getDescriptor("new_physical_model_wiz.gif"); //$NON-NLS-1$
    }
    public static ImageDescriptor getNewProjectWizardDescriptor()
    {
        return getDescriptor("wiz_dbDesignProj.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getProjectExplorerDescriptor()
    {
        return getDescriptor("project_explorer.gif"); //$NON-NLS-1$
    }    
    
    public static ImageDescriptor getPropertiesDescriptor()
    {
    	return getDescriptor("prop.gif"); //$NON-NLS-1$
    }
    public static ImageDescriptor getShowRelatedDescriptor()
    {
    	return getDescriptor("showrelated.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getAnalyzeModelDescriptor()
    {
        return getDescriptor("analyzeModel.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getAnalyzeImpactDescriptor()
    {
        return getDescriptor("analyzeImpact.gif"); //$NON-NLS-1$
    }    

    public static ImageDescriptor getPackageDescriptor()
    {
	    return getDescriptor("package.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getFilterDescriptor()
    {
        return getWSTDescriptor("filter.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getFilterWizardDescriptor()
    {
        return getWSTDescriptor("filter_wiz.gif"); //$NON-NLS-1$
    }
    
    /**
     * Despite its name, this returns an icon descriptor, not title text, and the same holds for
     * the two getters below it.
     */
    public static ImageDescriptor getPasswordDialogTitle()
    {
    	return getDescriptor("grfx_connProfile.gif"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getPasswordDialogTitleError()
    {
    	return getDescriptor("grfx_error.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getPasswordDialogMenuIcon()
    {
        return getDescriptor("ic_updatePassword.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getImportDescriptor()
    {
    	return getDescriptor("import.gif"); //$NON-NLS-1$
    }
    
    /**
     * Unlike the other getters, this loads a .png rather than a .gif from the core UI icons
     * folder.
     */
    public static ImageDescriptor getDatabaseConnectionIcon()
    {
    	return getDescriptor("view_new_conection.png"); //$NON-NLS-1$
    }
    
    public static ImageDescriptor getDirectoryDescriptor()
    {
        return getDescriptor("directory.gif"); //$NON-NLS-1$
    }

    /**
     * Like the rest of this class, this returns a descriptor even if the file is missing. With
     * JFace, a missing file shows up only when an Image is created from the descriptor, where
     * createImage falls back to a default image.
     */
    public static ImageDescriptor getGlobalVariableDescriptor()
    {
        return getDescriptor("globalVariable.gif"); //$NON-NLS-1$
    }
}
