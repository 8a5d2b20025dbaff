/*
 * Copies a source union domain into the target package that has the same name as the source
 * domain's package. It records a URL and a traceability link from the copy back to the source. If
 * no target package of that name exists, nothing is copied and null is returned. The constructors
 * limit the rule to union-domain elements.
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
 * The transform rule to create a DLDM unionDomain
 */
public class UnionDomainRule extends AbstractRule {
    public static final String ID= "LdmToDldm.unionDomain.rule"; //$NON-NLS-1$
    public static final String NAME= "unionDomain Rule"; //$NON-NLS-1$
	
	public UnionDomainRule() {
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(
		        LogicalDataModelPackage.eINSTANCE.getUnionDomain()));
	}
	
	public UnionDomainRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(
		        LogicalDataModelPackage.eINSTANCE.getUnionDomain()));
	}

	@Override
        protected Object createTarget(ITransformContext context) {		
		com.ibm.db.models.logical.Package dldmPkg = null;
		Domain dom = (Domain) context.getSource();
		// The lookup uses only the package name, so source packages that share a name feed the
		// same target package.
		String pkgName = dom.getPackage().getName();
		
		dldmPkg = SessionManager.getInstance().getDldmPackage(pkgName);

		// No target package, nothing to add to
		if (dldmPkg == null)
			return null;
		
		// The copy is made only after a target package has been found.
		Domain dldmDom = (Domain) EcoreUtil.copy(dom);
		
		ModelUtility.createURL(dldmDom, dom);
		ModelUtility.createDLDMTraceability(dldmDom, dom);
		
		dldmPkg.getContents().add(dldmDom);
        
        System.out.println("LdmToDldm.unionDomain.rule" + " is executed on UnionDomain: " +dom.getName());
        
        // The context's existing target is returned, not the copied domain.
        return context.getTarget();		
	}

}
