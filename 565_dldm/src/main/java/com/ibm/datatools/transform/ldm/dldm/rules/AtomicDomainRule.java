/*
 * Copies each accepted atomic domain into the DLDM package with the same name as the domain's
 * source package, and links the copy to its source through createURL and createDLDMTraceability.
 * The package is looked up in the shared SessionManager, so that package must already be
 * registered there when this rule runs.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies an atomic domain into the matching DLDM package
 */
public class AtomicDomainRule extends AbstractRule {
    public static final String ID = "LdmToDldm.atomicDomain.rule";	//$NON-NLS-1$
    public static final String NAME = "atomicDomain Rule";	//$NON-NLS-1$
    
    public AtomicDomainRule() {
        super(ID, NAME);
        // Only atomic-domain source elements pass this condition, which is what lets createTarget
        // cast the source to Domain.
        setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
    }
    
    public AtomicDomainRule(String id, String name) {
        super(id, name);
        setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
    }
    
    protected Object createTarget(ITransformContext context){
    	// look up the DLDM package by the source domain's package name
    	com.ibm.db.models.logical.Package dldmPkg = null;

    	Domain dom = (Domain)context.getSource();
		String pkgName = dom.getPackage().getName();
    	
		dldmPkg = SessionManager.getInstance().getDldmPackage(pkgName);
		
		// package doesn't exist
		if (dldmPkg == null) {
			// If no DLDM package has that name, the domain is skipped and nothing is copied.
			return null;
		}
		
		// copy domain
		Domain dldmDom = (Domain)EcoreUtil.copy(dom);
		ModelUtility.createURL(dldmDom, dom);
		ModelUtility.createDLDMTraceability(dldmDom, dom);
				
		// add domain 
		dldmPkg.getContents().add(dldmDom);
		System.out.println(ID + " is executed on AtomicDomain: " + dom.getName());
		// The context's target is returned unchanged, not the copied domain.
		return context.getTarget();
    }        
}
