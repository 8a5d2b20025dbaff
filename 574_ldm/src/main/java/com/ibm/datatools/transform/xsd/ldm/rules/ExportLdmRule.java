/*
 * Final step of the transform: writes the logical packages gathered in SessionManager either into
 * an existing target model or into a .ldm file in the session's project, then clears the session.
 * When the target container is a Package, createTarget merges into it. Otherwise it resolves the
 * file, may prompt about overwriting, and puts the packages, entities, generalizations,
 * relationships and domains into one resource. It then stamps XML IDs through attached and saves.
 */
package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.transform.xsd.ldm.utils.MergeUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.ResourceUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Package;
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

public class ExportLdmRule extends AbstractRule
{
    public static final String ID = "XsdToLdm.exportLdm.rule";
    public static final String NAME = "Export LDM Rule";
    private static final String TARGET_FOLDER = null;
    
    /**
     * Default constructor, create a new instance with default values.
     */
	public ExportLdmRule()
    {
        // Init
        super(ID, NAME);
    }

    /**
     * Customized constructor with id and name parameters.
     */
    public ExportLdmRule(String id, String name)
    {
    	super(id, name);
    }
    
    protected Object createTarget(ITransformContext context) throws Exception 
    {
    	String targetFile = null;
    	Package inMemoryModel = null;
    	
    	// The property value is cast to Boolean and unboxed, so it must be set to a Boolean.
    	boolean owFiles = ((Boolean)context.getPropertyValue("overwriteFilesWithoutWarning")).booleanValue();
    	Object source = ((ArrayList)context.getSource()).get(0);	
		// The file name is the schema name derived from the source path plus ".ldm"; when the
		// first source is not an IFile, targetFile stays null.
		if(source instanceof IFile){
			String url = ((IFile)source).getFullPath().toOSString();
			String uniqueFileName = ModelUtility.getSchemaName(url);
			targetFile = uniqueFileName + ".ldm";
		}
	        	
    	Object targetContainer = context.getTargetContainer();
    	
    	if (targetContainer instanceof Package) {
    		Package targetModel = (Package) targetContainer;
    		for (int i = 0; i < SessionManager.getInstance().getPackageNum(); i++){
    			Package ldmPkg = SessionManager.getInstance().getPackage(i);
    			// The root package is the one with no parent; if several qualify, the last one in
    			// session order is merged.
    			if (ldmPkg.getParent() == null) inMemoryModel = ldmPkg;
    		}
    		MergeUtility.mergeModels(context, inMemoryModel, targetModel);
    		// The merge path returns here, so no file is written.
    		SessionManager.getInstance().clearSession();

    		System.out.println(ID + " is executed");
        	return null;
        }
    	
    	IProject targetProject = SessionManager.getInstance().getProject();    	
    	IFile file = ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFile);
    	
    	boolean exportLdm = true;
    	
    	// Prompting happens only when the overwrite property is false and the file already exists.
    	if (!owFiles && file.exists()){
	    	exportLdm = ModelUtility.promptForOverwrite(targetFile);
	    	if (!exportLdm){
	    		targetFile = ModelUtility.promptForFileName(targetFile);
	    		// A null or empty name from the prompt leaves exportLdm false, which cancels the
	    		// export below.
	    		if (targetFile != null && !targetFile.equals("")){
	    			file = ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFile);
	    			exportLdm = true;
	    		}
	    	}
    	}	    		
    	
    	if (!exportLdm){
    		SessionManager.getInstance().clearSession();
    		System.out.println(ID + " is executed");
    		return null;
    	}
    	
    	URI fileURI = URI.createPlatformResourceURI(file.getFullPath().toOSString());
    	
		ResourceSet rs = new ResourceSetImpl();
		rs
				.getResourceFactoryRegistry()
				.getExtensionToFactoryMap()
				.put(".ldm",
						new LogicalDataModelFactoryImpl());
		// The resource set is new and loadOnDemand is false, so the file is not read;
		// createResource then supplies the resource to save into.
		Resource res = rs.getResource(fileURI, false);
		if (res == null) {
			res = rs.createResource(fileURI);
		}
    	
    	for (int i = 0; i < SessionManager.getInstance().getPackageNum(); i++){
			Package ldmPkg = SessionManager.getInstance().getPackage(i);
			// Inserting at position 0 makes the root package the first content of the saved file;
			// child packages follow in session order.
			if (ldmPkg.getParent() == null) {
				res.getContents().add(0, ldmPkg);
			}
			else{
				res.getContents().add(ldmPkg);
			}	
			// attached casts the resource to XMLResourceImpl, so the created resource must be of
			// that type.
			attached((XMLResourceImpl)res, ldmPkg);
			
			Iterator contentIterator = ldmPkg.getContents().iterator();
			while (contentIterator.hasNext()) {
				Object object = contentIterator.next();
				if (object instanceof Entity){
					Entity ent = (Entity) object;
					// Entities, their generalizations and relationships, and domains are each also
					// added to the resource's top-level contents.
					res.getContents().add(ent);
					attached((XMLResourceImpl)res, ent);
					
					Iterator genIterator = ent.getGeneralizations().iterator();
					while (genIterator.hasNext()) {
						Object genObj = genIterator.next();
						Generalization gen = (Generalization) genObj;
						res.getContents().add(gen);
						attached((XMLResourceImpl)res, gen);
					}
					
					Iterator relIterator = ent.getRelationships().iterator();
					while (relIterator.hasNext()) {
						Object relObj = relIterator.next();			
						Relationship rel = (Relationship) relObj;
						res.getContents().add(rel);
						attached((XMLResourceImpl)res, rel);
					}
				} else if (object instanceof Domain) {
					Domain dm = (Domain) object;
					res.getContents().add(dm);	
					attached((XMLResourceImpl)res, dm);
				} else if (object instanceof AttributeGroup) {
					// Attribute groups only receive IDs; they are not added to the resource
					// contents.
					attached((XMLResourceImpl)res, (AttributeGroup) object);
				}				
			}
    	}
    	
		LogicalModelHelper.getInstance().updateAttibuteReferenceURI(res);
    	Map options = new HashMap();
		// Writes an XML declaration and encodes the file as UTF-8.
		options.put("DECLARE_XML", Boolean.TRUE);
		options.put("ENCODING", "UTF-8");
		res.save(options);
		
		// An exception from save propagates before this line, leaving the session uncleared.
		SessionManager.getInstance().clearSession();
    	
    	System.out.println(ID + " is executed");
    	return null;
    }
    
    /**
     * Gives the object and every descendant, reached depth-first through eAllContents, an XML ID
     * on the resource.
     */
    protected static void attached(XMLResourceImpl rf, EObject eObject) {
        attachedHelper(rf, eObject);
        for ( Iterator tree = eObject.eAllContents(); tree.hasNext(); ) {
          EObject child = (EObject)tree.next();
          attachedHelper(rf, child);
        }
      }

    // Assigns a generated UUID to the object if it has no XML ID yet
    protected static void attachedHelper(XMLResourceImpl rf, EObject eObject) {
    String id = rf.getID(eObject);
    // Existing IDs are kept, so objects reached more than once keep the first ID they were given.
    if (id == null) { 
	    id = EcoreUtil.generateUUID();
	    rf.setID(eObject, id);
    }
}
}
