/*
 * Writes the dimensional logical packages held in the SessionManager session either into an
 * existing target package, by merging, or into a new .ldm file in the session's project.
 * createTarget builds the file name from the first source element, asks about overwriting an
 * existing file, then puts each session package and its entities, relationships and domains into
 * an EMF resource, giving each object and its descendants an XML ID through attached. The file is
 * saved in UTF-8 with an XML declaration and flagged as dimensional. Each path that returns
 * normally clears the session, so this rule has to run after the rules that fill it.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.transform.ldm.dldm.utils.MergeUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.ResourceUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.impl.LogicalDataModelFactoryImpl;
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
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The rule to export the Dimensional Model
 */
public class ExportDldmRule extends AbstractRule {
	public static final String ID = "LdmToDldm.exportDldm.rule"; //$NON-NLS-1$
	public static final String NAME  = "Export D-LDM Rule"; //$NON-NLS-1$
	/**
	 * Passed as the folder argument on both calls to ResourceUtility.getFileFromProjectFolder.
	 */
	public static final String TARGET_FOLDER = null;

	/**
	 * Constructor
	 */
	public ExportDldmRule() {
		super(ID, NAME);
	}
	
	public ExportDldmRule(String id, String name) {
		super(id, name);
	}
	
	/**
	 * Always returns null; all of its work is merging or saving. The context source must be a
	 * non-empty ArrayList, and only its element 0 is read.
	 */
	protected Object createTarget(ITransformContext context) throws Exception {
		String targetFileName = null;
		com.ibm.db.models.logical.Package inMemDldmModel = null;
		// The source model
		Object sourceObject = ((ArrayList)context.getSource()).get(0);
		// A Package and a DataDiagram give the same kind of name: a source named "Sales" becomes
		// "Sales_D.ldm".
		if (sourceObject instanceof com.ibm.db.models.logical.Package) {
			String sourceModelFileName = ((com.ibm.db.models.logical.Package)sourceObject).getName();
			// The target dimensional model file name
			targetFileName = sourceModelFileName + "_D.ldm"; //$NON-NLS-1$
		}
		else if (sourceObject instanceof DataDiagram) {
			String sourceModelFileName = ((DataDiagram)sourceObject).getName();
			// The target dimensional model file name
			targetFileName = sourceModelFileName + "_D.ldm"; //$NON-NLS-1$
		}
		
		Object targetObject = context.getTargetContainer();
		// When the target container is a package, the session model is merged into it and no file
		// is written.
		if( targetObject instanceof com.ibm.db.models.logical.Package ) {
			com.ibm.db.models.logical.Package targetModel = (com.ibm.db.models.logical.Package)targetObject;
        	
			// The target dimensional model
			for( int i = 0; i < SessionManager.getInstance().getDldmPackageNum(); i++ ) {
				com.ibm.db.models.logical.Package dldmPkg = SessionManager.getInstance().getDldmPackage(i);
				if( dldmPkg.getParent() == null ) {
					inMemDldmModel = dldmPkg;
				}
			}
    		
			// enable dimensional modeling on the in-memory model
			DimensionalUIHelper.setEnabledFor(inMemDldmModel, true);

			// The merge has to come before clearSession, because the session is where the packages
			// being merged are held.
			MergeUtility.mergeModels(context, inMemDldmModel, targetModel);
	        SessionManager.getInstance().clearSession();

	        System.out.println("LdmToDldm.exportDldm.rule is executed"); //$NON-NLS-1$
			return null;
		}

        IProject sourceProject = SessionManager.getInstance().getProject();

    	// On export, the user will always need an ldm file created in the project root
        IFile targetFile = ResourceUtility.getFileFromProjectFolder( sourceProject, TARGET_FOLDER, targetFileName );
		
        // Stays true when the file does not exist, so a new file goes straight to saving.
        boolean bOverwrite = true;
        // If the file already exists, let the user modify the name of the target file
        if (targetFile.exists()) {
        	// Now prompt the user for if they want to overwrite the file or create a new one
        	bOverwrite = ModelUtility.promptForOverwrite(targetFileName);
        	
        	// Declining the overwrite and entering a non-empty name switches to that file. A null
        	// or empty name leaves bOverwrite false, which leads to the early return below.
        	if (!bOverwrite) {
        		String newFileName = ModelUtility.promptForFileName(targetFileName);
        		if( newFileName != null && !newFileName.equals("") ) {
        			targetFileName = newFileName;
        			targetFile = ResourceUtility.getFileFromProjectFolder( sourceProject, TARGET_FOLDER, targetFileName );
        			bOverwrite = true;
        		}
        	}
        }
        
        if( !bOverwrite ) {
        	SessionManager.getInstance().clearSession();
	        System.out.println("LdmToDldm.exportDldm.rule is executed"); //$NON-NLS-1$
        	return null;
        }
        URI importReturnURI = URI.createPlatformResourceURI(targetFile.getFullPath().toOSString());
        
        // On a new resource set, getResource with loadOnDemand false finds nothing, so
        // createResource supplies the resource. The casts to XMLResourceImpl below require it to
        // be of that type.
        ResourceSet rs = new ResourceSetImpl();
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(".ldm", new LogicalDataModelFactoryImpl()); //$NON-NLS-1$
        
    	Resource res = rs.getResource(importReturnURI, false);
    	if( res == null ) {
    		res = rs.createResource( importReturnURI );
    	}
        
		// The root package goes in at index 0 so it is the resource's first root. The other
		// packages are appended in session order.
		for( int i = 0; i < SessionManager.getInstance().getDldmPackageNum(); i++ ) {
			com.ibm.db.models.logical.Package dldmPkg = SessionManager.getInstance().getDldmPackage(i);
			if( dldmPkg.getParent() == null ) {
				res.getContents().add(0, dldmPkg);
			}
			else {
				res.getContents().add(dldmPkg);
			}
			attached((XMLResourceImpl)res, dldmPkg);

	        // Entities, their relationships and domains become extra roots of the resource and get
	        // IDs. Attribute groups only get IDs.
	        for( Iterator contentIterator = dldmPkg.getContents().iterator(); contentIterator.hasNext(); ) {
	        	Object object = contentIterator.next();
	        	if( object instanceof Entity ) {
	        		Entity ent = (Entity)object;
	        		res.getContents().add(ent);
	        		attached((XMLResourceImpl)res, ent);
	        		for( Iterator relIterator = ent.getRelationships().iterator(); relIterator.hasNext(); ) {
	        			Object relObj = relIterator.next();
	        			Relationship rel = (Relationship)relObj;
	        			res.getContents().add(rel);
	        			attached((XMLResourceImpl)res, rel);
	        		}
	        	}
	        	else if( object instanceof Domain ) {
	        		Domain dm = (Domain)object;
	        		res.getContents().add(dm);
	        		attached((XMLResourceImpl)res, dm);
	        	}
	        	else if (object instanceof AttributeGroup) {
	        		attached((XMLResourceImpl)res, (AttributeGroup)object);
	        	}
	        }
		}
		
        // update reference uri
		LogicalModelHelper.getInstance().updateAttibuteReferenceURI(res);

		// Save options: write an XML declaration and encode the file as UTF-8.
		Map options = new HashMap();
		options.put(XMLResourceImpl.OPTION_DECLARE_XML, Boolean.TRUE);
		options.put(XMLResourceImpl.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		res.save(options);

	    // mark the saved file as dimensional
	    targetFile.setPersistentProperty(DimensionalPropertyTester.ENABLE_DIMENSIONAL_MODELING, "true"); //$NON-NLS-1$

        SessionManager.getInstance().clearSession();
        System.out.println("LdmToDldm.exportDldm.rule is executed"); //$NON-NLS-1$

		return null;
	}		
	
    /**
     * Visits eObject first and then every descendant through eAllContents, so the whole subtree
     * gets IDs.
     */
    public static void attached(XMLResourceImpl rf, EObject eObject) {
    	// handle for the top level element
    	attachedHelper(rf, eObject);
    	Iterator tree = eObject.eAllContents();
    	while (tree.hasNext()) {
    		EObject child = (EObject) tree.next();
    		attachedHelper(rf, child);
    	}
    }
	
    /**
     * An existing ID is kept and only a missing one gets a new UUID, so calling attached twice on
     * the same tree leaves IDs unchanged.
     */
    protected static void attachedHelper(XMLResourceImpl rf, EObject eObject) {
		String id = rf.getID(eObject);
		if (id == null) {
			id = EcoreUtil.generateUUID();

			rf.setID(eObject, id);
		}
    }
}
