package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.uml.transform.core.IsElementKindCondition;

import org.eclipse.core.resources.IProject;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSchema;

/**
 * Creates one logical-data-model package per XSD schema and records that schema as the current one
 * in the session.
 */
public class SchemaRule extends AbstractRule {
    public static final String ID = "XsdToLdm.schema.rule";
    public static final String NAME = "Schema Rule";

    public SchemaRule() {
    	super(ID, NAME);
        // Limits the rule to XSDSchema sources, so the cast in createTarget holds.
        setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDSchema()));
    }
    
    public SchemaRule(String id, String name) {
		super(id, name);
        setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDSchema()));
	}

	protected Object createTarget(ITransformContext context) {		
		com.ibm.db.models.logical.Package ldmPkg = null;
		
		// get xsd being processed
		XSDSchema xsd = (XSDSchema)context.getSource();	
		String name = ModelUtility.getSchemaName(xsd.getSchemaLocation());
		// The qualified name of namespace and schema name is the key that the other rules use to
		// find this schema's package.
		String qname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), name);
		
		// if model has been created for schema before, then there is no need to do the same thing twice
		ldmPkg = SessionManager.getInstance().getPackage(qname);
		// A schema that already has a package produces null and leaves the current XSD unchanged.
		if(ldmPkg != null)
			return null;
		
		// only set project from context when processing first schema
		if(SessionManager.getInstance().getPackageNum()==0) {
			Object targetContainer = context.getTargetContainer();
			IProject project = null;
			if (targetContainer instanceof IProject) {
				project = (IProject) targetContainer;
				SessionManager.getInstance().setProject(project);
			}
		}
		
		// create ldm package
		ldmPkg = ModelUtility.createLdmPackage(xsd);
		
		// set current XSD being processed in session
        SessionManager.getInstance().setCurrentXsd(xsd);

        System.out.println(ID + " is executed on Schema: " + xsd.getSchemaLocation());
        return context.getTarget();
    }
}
