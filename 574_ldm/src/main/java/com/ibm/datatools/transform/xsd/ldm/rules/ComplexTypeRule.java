package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.uml.transform.core.IsElementKindCondition;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

public class ComplexTypeRule extends AbstractRule
{
    public static final String ID = "XsdToLdm.complexType.rule";
    public static final String NAME = "ComplexType Rule";
    
    public ComplexTypeRule()
    {
        // Init
        super(ID, NAME);
        
        setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDComplexTypeDefinition()));
    }

    /**
     * Customized constructor with id and name parameters.
     */
    public ComplexTypeRule(String id, String name)
    {
    	super(id, name);

    	setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDComplexTypeDefinition()));    	
    }
    
    protected Object createTarget(ITransformContext context) 
    {
    	Package ldmPkg = null;

    	//Get complex type and its name
    	XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition) context.getSource();
    	// Anonymous complex types have a null name, which is then used as the entity name.
    	String ctName = ct.getName();
    	
    	//Find the ldm package corresponding to the namespace of current xsd schema
    	XSDSchema xsd = ct.getSchema();
    	String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
		String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);
		ldmPkg = SessionManager.getInstance().getPackage(xsdQname);
		// A schema with no package registered in the session produces no entity.
		if (ldmPkg == null) return null;
		
    	//Check whether corresponding entity has already existed
		Entity ent = ModelUtility.findEntityInPackage(ctName, ldmPkg);
		// An entity already present under this name is left alone, so repeated runs do not
		// duplicate it.
		if (ent != null) return null;
		
		//Create ldm entity and give it to target model
		ent = LogicalDataModelFactory.eINSTANCE.createEntity();
		ent.setName(ctName);
		
		ModelUtility.createDocumentation(ent, ct);
		
		//Create attribute and relationship based on the sub-elements of the complex type
		ModelUtility.createAttributes(ent, ct);
		// The surrogate key is added after the attributes from the type's sub-elements.
		ModelUtility.createSurrogateKey(ent);
		
		ModelUtility.createRelationships(ent, ct);
		
		// The entity is added to the package only after attributes, keys and relationships are
		// built.
		ldmPkg.getContents().add(ent);
		
		//For generalization, since at the current time, the supertype entity may not be in ldm model,
		//we just add the supertype info to the global supertype hashmap
		XSDTypeDefinition bt = ct.getBaseTypeDefinition();
		if (bt instanceof XSDComplexTypeDefinition){
			XSDComplexTypeDefinition superCt = (XSDComplexTypeDefinition) bt;
        	//Ignore those derived from built-in XML Schema type
        	if (!("http://www.w3.org/2001/XMLSchema".equals(superCt.getTargetNamespace()))){
        		SessionManager.getInstance().setGeneralizationInfo(ent, superCt, ct);
        	}
		}
		
		System.out.println(ID + " is executed on ComplexType: " + ctName);    	
    	return context.getTarget();
    }

}
