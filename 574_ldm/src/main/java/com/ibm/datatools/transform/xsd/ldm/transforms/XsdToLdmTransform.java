/*
 * Registers the rules that turn XSD components into logical data model objects, keyed by XSD
 * metaclass through addByKind: schema, simple type, complex type and element declaration each get
 * their own rule. Both constructors call initializeTransform right after the superclass
 * constructor, so the four rules are present whichever constructor builds the transform; the root
 * transform uses the id constructor.
 */
package com.ibm.datatools.transform.xsd.ldm.transforms;

import com.ibm.datatools.transform.xsd.ldm.rules.ComplexTypeRule;
import com.ibm.datatools.transform.xsd.ldm.rules.ElementRule;
import com.ibm.datatools.transform.xsd.ldm.rules.SchemaRule;
import com.ibm.datatools.transform.xsd.ldm.rules.SimpleTypeRule;
import com.ibm.datatools.transform.xsd.transforms.XSDKindTransform;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.xsd.XSDPackage;

public class XsdToLdmTransform extends XSDKindTransform {
	
    /** 
     * Full ID of transform 
     */ 
    public static final String ID = "com.ibm.xtools.transform.xsd.ldm"; //$NON-NLS-1$
    
    /** 
     * Constructor for XsdToLdmTransform.
     */ 
    public XsdToLdmTransform(ITransformationDescriptor descriptor) {
        super(descriptor); 
        initializeTransform();
    }
    
    /**
     * Constructor for XsdToLdmTransform.
     * @param id
     */
    public XsdToLdmTransform(String id) {
        super(id);
        initializeTransform();
    }
	
    private void initializeTransform() {
        // build our rules per XSD
    	XSDPackage xsdI = XSDPackage.eINSTANCE;
    	
        // Keys are EMF metaclasses from XSDPackage.eINSTANCE, and each component of that class is
        // handed to the rule beside it.
        addByKind(xsdI.getXSDSchema()							, new SchemaRule());
        addByKind(xsdI.getXSDSimpleTypeDefinition()				, new SimpleTypeRule());
        addByKind(xsdI.getXSDComplexTypeDefinition()			, new ComplexTypeRule());
        addByKind(xsdI.getXSDElementDeclaration()				, new ElementRule());
    }
}
