package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.transform.ldm.uml2.utils.FuseUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.ResourceUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * 
 * All the created UML elements are either fused into the target model or
 * exported to a ".emx" file.
 * 
 * 
 */

public class ExportUmlRule extends AbstractRule {
    // Unique Identifier of the transformation rule
    public static final String ID = "LdmToUml.exportUml.rule"; //$NON-NLS-1$

    // Name of the transformation rule
    public static final String NAME = "Export UML Rule"; //$NON-NLS-1$

    /** Name of the location where we want to create the emx file */
    public static final String TARGET_FOLDER = null;

    /**
     * Basic rule constructor.
     */
    public ExportUmlRule() {
	super(ID, NAME);
    }

    /**
     * Basic rule constructor.
     */
    public ExportUmlRule(String id, String name) {
	super(id, name);
    }

    /**
     * Definition of the rule behavior.
     */


    @SuppressWarnings("nls")
    protected Object createTarget(ITransformContext context) throws Exception {

	String targetFile = null;
		
	Model inMemoryModel = null;
	
	// Only the first selected element names the file; a source that is neither a logical Package
	// nor a DataDiagram leaves targetFile null, so the export branch would look for a file named
	// by null.
	Object source = ((ArrayList<?>)context.getSource()).get(0);
	if (source instanceof com.ibm.db.models.logical.Package) {
		targetFile = ((com.ibm.db.models.logical.Package) source).getName() + ".emx";
	} else if (source instanceof DataDiagram) {
		targetFile = ((DataDiagram) source).getName() + ".emx";
	}
	
	Object targetContainer = context.getTargetContainer();
	// A Model target container means the result is merged into that existing model instead of
	// being written to a new ".emx" file.
	if (targetContainer instanceof Model) {
		Model targetModel = (Model) targetContainer;
		// fuse the in-memory root model into the target model
		for (int i = 0; i < SessionManager.getInstance().getPackageNum(); i++) {
			org.eclipse.uml2.uml.Package umlPkg = 
				SessionManager.getInstance().getPackage(i);
	    	// The package with no owner is the root; if several have none, the last one wins, and
	    	// if none does, a null model is passed to the fuse step.
	    	if (umlPkg.getOwner() == null) {
	    		inMemoryModel = (Model) umlPkg;
	    	}
		}
		FuseUtility.fuseModels(context, inMemoryModel, targetModel);
		
		// The session is cleared on every exit path so the next run starts with no packages or
		// objects left over from this one.
		SessionManager.getInstance().clearSession();
		
	    System.out.println("LdmToUml.exportUml.rule is executed");
	    
	} else {
		IProject targetProject = SessionManager.getInstance().getProject();
		IFile file = ResourceUtility.getFileFromProjectFolder(targetProject, 
			TARGET_FOLDER, targetFile);
		// check file existence and overwrite
		boolean exportUml = true;
		if (file.exists()) {
			// If the user declines to overwrite, nothing is written and the session is still
			// cleared before returning.
			exportUml = ModelUtility.promptForOverwrite(targetFile);
		}
		if (!exportUml) {
		    SessionManager.getInstance().clearSession();
		    System.out.println("LdmToUml.exportUml.rule is executed");
		    return null;
		}

		// create a URI for the ".emx" file of target model
		URI fileURI = URI.createPlatformResourceURI(file.getFullPath()
			.toOSString());

		// Create a ResourceSet to manage the resource
		ResourceSet rs = new ResourceSetImpl();

		// register a factory for the ".emx" extension
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap()
			.put("emx", UMLResource.Factory.INSTANCE);

		// Create a resource for the URI
		Resource res = rs.getResource(fileURI, false);
		// getResource with loading off returns null when the set does not hold the resource yet,
		// so it is created here instead.
		if (res == null) {
			res = rs.createResource(fileURI);
		}

		// add the root packages to the resource
		for (int i = 0; i < SessionManager.getInstance().getPackageNum(); i++) {
			org.eclipse.uml2.uml.Package umlPkg = 
				SessionManager.getInstance().getPackage(i);
	    	if (umlPkg.getOwner() == null) {
	    		// Adding at index 0 keeps root packages ahead of any objects added below, which
	    		// are appended after them.
	    		res.getContents().add(0, umlPkg);
	    		attached((XMLResourceImpl) res, umlPkg);
	    	}
		}

	    // add other created objects into the emx file
	    for (int i = 0; i < SessionManager.getInstance().getEobjectNum(); i++) {
			EObject eobj = 
				SessionManager.getInstance().getEobject(i);
			// These extra objects, such as stereotype applications, sit at the top level of the
			// resource beside the root model.
			res.getContents().add(eobj);
			attached((XMLResourceImpl) res, eobj);
	    }

		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");

		// save the contents of the resource to the file system
		res.save(options);
		
		SessionManager.getInstance().clearSession();
		
	    System.out.println("LdmToUml.exportUml.rule is executed");
	}
	
	return null;
	
    }
    
    /**
     * Gives the object and every object it contains an ID in this resource, so references to them
     * are written by stable IDs when saved.
     */
    public static void attached(XMLResourceImpl rf, EObject eObject)

    {
        attachedHelper(rf, eObject); 

        for (Iterator<?> tree = eObject.eAllContents(); tree.hasNext();) { 

            EObject child = (EObject) tree.next();

            attachedHelper(rf, child); 
        } 
    } 

   
    protected static void attachedHelper(XMLResourceImpl rf, EObject eObject)

    {
        String id = rf.getID(eObject);

        // An existing ID is kept; only objects without one get a freshly generated UUID.
        if (id == null)

        { 
            id = EcoreUtil.generateUUID();

            rf.setID(eObject, id); 

        } 
    } 
}
