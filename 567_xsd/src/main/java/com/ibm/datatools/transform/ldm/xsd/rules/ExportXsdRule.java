/*
 * Writes every schema held in the shared SessionManager session to an .xsd file in the session's
 * project. Before writing, it makes the root package's schema refer to all other schemas through
 * ModelUtility.addSchemaDirective. Each file is named by its schema's own schema location,
 * resolved under the project with TARGET_FOLDER. When the context property
 * overwriteFilesWithoutWarning is false, an existing file is written only if the user agrees at a
 * prompt. The session is cleared afterwards, so this rule must run after the rules that fill the
 * session.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.ResourceUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * 
 * This rule exports XSD.
 * 
 *
 */
public class ExportXsdRule extends AbstractRule {
	public static final String ID = "LdmToXsd.exportXsd.rule";

	public static final String NAME = "Export XSD Rule";
	
	public static final String TARGET_FOLDER = null;

	public ExportXsdRule() {
		super(ID, NAME);
	}

	public ExportXsdRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		// The property must be present: if it is missing, the cast gives null and booleanValue()
		// throws a NullPointerException.
		boolean owFiles = ((Boolean)context.getPropertyValue("overwriteFilesWithoutWarning")).booleanValue();
		com.ibm.db.models.logical.Package rootPkg = SessionManager.getInstance().getRootPackage();
		String rootSchName = SessionManager.getInstance().getSchemaName(rootPkg);
		XSDSchema rootSch = SessionManager.getInstance().getSchema(rootSchName);
		// The identity check skips the root schema so that it never gets a directive pointing at
		// itself.
		for (int i=0; i<SessionManager.getInstance().getSchemaNum(); i++) {
			XSDSchema sch = SessionManager.getInstance().getSchema(i);
			if (sch != rootSch) {
				ModelUtility.addSchemaDirective(rootSch, sch);
			}
		}
		for (int i=0; i<SessionManager.getInstance().getSchemaNum(); i++) {
			XSDSchema sch = SessionManager.getInstance().getSchema(i);
			String targetFile = sch.getSchemaLocation();
			IProject targetProject = SessionManager.getInstance().getProject();
	        IFile file = ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFile);
	        boolean exportXsd = true;
	        // Only existing files trigger the prompt; a file that does not exist yet is always
	        // written.
	        if (!owFiles && file.exists()) {
	        	exportXsd = ModelUtility.promptForOverwrite(targetFile);
	        }
	        if (exportXsd) {
	            URI uri = URI.createPlatformResourceURI(file.getFullPath().toString());
	            // Each schema gets its own resource set. Adding the schema to the new resource's
	            // contents is what lets save() serialize it to the file's platform URI.
	            ResourceSet resourceSet = new ResourceSetImpl();
	            Resource resource = new XSDResourceImpl(uri);
	            resourceSet.getResources().add(resource);	            
	            resource.getContents().add(sch);
	            resource.save(Collections.EMPTY_MAP);
			}
		}
		// This runs only after every schema has been processed; an exception from save() leaves
		// the session uncleared.
		SessionManager.getInstance().clearSession();
		System.out.println(ID + " is executed");
		return null;
	}
}
