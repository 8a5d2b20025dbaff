package com.ibm.datatools.core.ui.export;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/** 
 * <p>
 * Description: Export Model Wizard
 * </p>
 */
public class ExportModelWizard extends Wizard implements IExportWizard
{
	/**
	 * Window title shared by every instance; it is a mutable public static, so a change made
	 * anywhere affects every wizard opened afterward.
	 */
	public static String WIZARD_TITLE = ResourceLoader.DATATOOLS_CORE_UI_EXPORT_TITLE;
	public static String EXPORT_MODEL_WIZARD_PAGE_NAME = "com.ibm.datatools.core.ui.export.ExportModelWizardPage"; //$NON-NLS-1$
    /**
     * Keys of the key=value lines written to the template definition file; each line is the key
     * followed directly by its value.
     */
    private static String TEMPLATEFILE_KEY = "templateFile=";
    private static String ICON_KEY = "icon=";
    private static String ID_KEY = "id=";
    private static String NAME_KEY = "name=";
    private static String DESCRIPTION_KEY = "description=";
    private static String FILETYPE_KEY = "fileType=";
    /**
     * Extension of the definition file; an export named model.xmi yields model.templatedef.ve in
     * the same directory.
     */
    private static String TEMPLATEDEF_EXTENSION = "ve";

    private static String PRODUCT_KEY = "product=";
    private static String VERSION_KEY = "version=";

    
	private ISelection selection;
	private ExportModelWizardPage exportModelNamePage;

    public ExportModelWizard() {
        super();
        setWindowTitle(WIZARD_TITLE);
        setDefaultPageImageDescriptor(ImageDescription.getNewPhysicalModelDescriptor());
        setNeedsProgressMonitor(true);
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
    	exportModelNamePage = new ExportModelWizardPage(
        		EXPORT_MODEL_WIZARD_PAGE_NAME, 
        		selection);
        addPage(exportModelNamePage);
    }    
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {
        // Any exception during export keeps the wizard open and reports failure.
        try{
            // Create a file and save it with the contents of the emf object.
            IResource selectedResource = null;
            // Only the first element of the selection is used, and only when it is an IResource;
            // otherwise selectedResource stays null.
            if (selection instanceof IStructuredSelection){
            	Iterator it = ((IStructuredSelection)selection).iterator();
            	if (it.hasNext()){
            		Object object = it.next();
            		if (object instanceof IResource){
            			selectedResource = (IResource)object;
            		}
            	}
            }
            
    		Resource resource = getResource(selectedResource);
    		// The output stream is opened before dangling references are resolved, so the target
    		// file is created or truncated even if the later steps fail.
    		FileOutputStream out = new FileOutputStream(exportModelNamePage.getFileName());
    		try {
    		
    		ResourceUtil.resolveDanglingReferences(resource);

    		// Always save as UTF-8
    		
    	    Map options = new HashMap();
    	    // Save option asking for UTF-8 output of the exported model.
    	    options.put("ENCODING", "UTF-8");
    		resource.save(out, options);
    		} finally {
    			// The stream is closed whether or not save succeeds.
    			out.close();
    		}
			
			// Write the template definition file next to the exported model
			saveTemplateDefinition (resource, selectedResource.getFileExtension());
        }
        catch( Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }
    
    /**
     * Maps the workspace resource to its loaded EMF resource.
     */
    private Resource getResource(IResource selectedResource){
    	return EMFUtilities.getEMFResource(selectedResource);
    }
    
    // This method is called by the workbench in order to give us a chance to configure ourselves before we begin. (non-Javadoc)
     //  @see org.eclipse.ui.IExportWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // Store selection in an object var so it can be accessed when wizard generates the data model
        this.selection = selection;
    }
      
    /**
     * Writes the definition file beside the exported model, one key=value per line: id, fileType,
     * templateFile, name, description, and, for a Database root, product and version.
     */
    private void saveTemplateDefinition (Resource resource, String fileType){
        
        try
        {
          
            // Save the template def beside the exported file
            File templatefile = new File(exportModelNamePage.getFileName());
            String fullFilename = templatefile.getName();
            // The stem is taken up to the last dot, so "a.b.xmi" gives "a.b"; a name without a dot
            // is used whole.
            int dotPlace = fullFilename.lastIndexOf('.');
            String filename = ""; //$NON-NLS-1$
            if (dotPlace >= 0){
            	filename = fullFilename.substring(0, dotPlace);
            }else{
            	filename = fullFilename;
            }
            
            // getParent is null for a bare file name, and the File constructor then resolves the
            // definition file against the current working directory.
            File defFile = new File(templatefile.getParent(), filename+".templatedef."+TEMPLATEDEF_EXTENSION);
            PrintWriter out = new PrintWriter(new FileWriter(defFile));
            try {
            
            // Write ID
            out.println(ID_KEY + filename);
            
            //Write the fileType
            out.println(FILETYPE_KEY + fileType);
            
            //Write the template file
            out.println(TEMPLATEFILE_KEY + fullFilename);
            
            //Write the name, taken from the file name
            out.println(NAME_KEY + filename);
  
            //Write the description, if none was given, leave blank
            out.println(DESCRIPTION_KEY + exportModelNamePage.getDescription());
            
            // Only the first root object is inspected; an empty contents list throws and is caught
            // below.
            Object object = resource.getContents().get(0);
            if(object instanceof Database){
            	DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition((Database)object);
            	out.println(PRODUCT_KEY + dbDef.getProduct());
            	out.println(VERSION_KEY + dbDef.getVersion());
            }
            
            } finally {
                out.close();
            }
      
                          
        } catch (Exception e)
        {
            // Failures here are printed only and never reach the user or performFinish.
            e.printStackTrace();
        }
           
    }

}
