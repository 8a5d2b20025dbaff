/*
 * Completes the data types of logical-model attributes from XSD simple types recorded earlier in
 * the session. SessionManager keeps attributes and simple types in parallel index-addressed lists;
 * for each index, the simple type's name and its schema's qualified name select a domain, and that
 * domain's name becomes the attribute's data type.
 */
package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class AttributeRule extends AbstractRule
{
    public static final String ID = "XsdToLdm.attribute.rule";
    public static final String NAME = "Attribute Rule";
    
    public AttributeRule()
    {
        // Init
        super(ID, NAME);
    }

    /**
     * Customized constructor with id and name parameters.
     */
    public AttributeRule(String id, String name)
    {
    	super(id, name);
    }
    
    protected Object createTarget(ITransformContext context) throws Exception 
    {
        //Iterate through all attributes, complete the data type result from simple type mapping
    	for (int i = 0; i < SessionManager.getInstance().getAttributeInfoNum(); i++){
    		Attribute att = SessionManager.getInstance().getAttribute(i);
    		XSDSimpleTypeDefinition st = SessionManager.getInstance().getSimpleType(i);
    		
    		String stName = st.getName();
    		
			XSDSchema xsd = st.getSchema();
    		String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
    		String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);
    		
    		AtomicDomain ad = (AtomicDomain) ModelUtility.findDomain(stName, xsdQname);
    		// When no domain is found, the attribute keeps whatever data type it already had.
    		if (ad != null){
    			String tn = ad.getName();
        		att.setDataType(tn);
    		}
    		
    		System.out.println(ID + " is executed on Attribute: " + att.getName());
    	}
    	// Returns null because the rule only updates attributes already in the model.
    	return null;
    }
}
