/*
 * Copies each source list domain into the session's dimensional package with the same name as the
 * domain's own package. The copy is linked to its source by URL and traceability. A domain whose
 * package name has no session package is skipped.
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
 * The ListDomain rule.
 * The rule maps LDM ListDomain to Dimensional LDM ListDomain. 
 */
public class ListDomainRule extends AbstractRule {
	public static final String ID = "LdmToDldm.listDomain.rule"; //$NON-NLS-1$
	public static final String NAME  = "listDomain Rule"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public ListDomainRule() {
		super(ID, NAME);
		// Both constructors set the same accept condition, so a rule built with a custom ID still
		// only accepts ListDomain elements.
		this.setAcceptCondition( new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getListDomain()));
	}
	
	public ListDomainRule(String id, String name) {
		super(id, name);
		this.setAcceptCondition( new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getListDomain()));
	}

	protected Object createTarget(ITransformContext context) {
		com.ibm.db.models.logical.Package dldmPkg = null;

		Domain dom = (Domain)context.getSource();
		
		String pkgName = dom.getPackage().getName();
		
		dldmPkg = SessionManager.getInstance().getDldmPackage(pkgName);
		
		// No dimensional package with this name exists in the session, so the domain is not
		// copied.
		if( dldmPkg == null ) {
			return null;
		}
		
		Domain dldmDom = (Domain)EcoreUtil.copy(dom);
    	ModelUtility.createURL(dldmDom, dom);
    	ModelUtility.createDLDMTraceability(dldmDom, dom);

		dldmPkg.getContents().add( dldmDom );
		
		System.out.println( "LdmToDldm.listDomain.rule is executed on ListDomain: " + dom.getName() ); //$NON-NLS-1$
    	
    	// Returns the context's target unchanged. The copy is reached only through the package
    	// contents.
    	return context.getTarget();
	}		
}
