/*
 * Creates one dimensional package for each source package name. If the session already holds a
 * package with that name, the rule does nothing. Otherwise, before the first package exists it
 * records the target project in the session, where ExportDldmRule later reads it. It then creates
 * the package through ModelUtility and copies the source documentation onto it.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;

/**
 * The Package rule.
 * The rule maps Package to package. 
 */
public class PackageRule extends AbstractRule {
	public static final String ID = "LdmToDldm.package.rule"; //$NON-NLS-1$
	public static final String NAME  = "Package Rule"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public PackageRule() {
		super(ID, NAME);
		this.setAcceptCondition( new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getPackage()));
	}
	
	public PackageRule(String id, String name) {
		super(id, name);
		this.setAcceptCondition( new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getPackage()));
	}

	
	protected Object createTarget(ITransformContext context) {
		com.ibm.db.models.logical.Package dldmPkg = null;
		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package)context.getSource();
		
		// check if the package was generated during the rule
		dldmPkg = SessionManager.getInstance().getDldmPackage(pkg.getName());

		// A second source package with a name already in the session is skipped, and null is
		// returned.
		if( dldmPkg != null ) {
			return null;
		}
		
		// Only runs before any package has been created, so the project is captured once per
		// session, and only when the target container is an IProject.
		if( SessionManager.getInstance().getDldmPackageNum() == 0 ) {
			Object targetContainer = context.getTargetContainer();
			
			IProject project = null; 
				
			if( targetContainer instanceof IProject ) {
				project = (IProject)targetContainer;
				SessionManager.getInstance().setProject(project);
			}
			
		}
		
    	dldmPkg = ModelUtility.createDldmPackage( pkg );
    	ModelUtility.createDocumentation(dldmPkg, pkg);
    	System.out.println( "LdmToDldm.package.rule is executed on Package: " + pkg.getName() ); //$NON-NLS-1$
    	
    	// Returns the context's target unchanged, not the new package.
    	return context.getTarget();
	}		
}
