package com.ibm.datatools.transform.xsd.ldm.transforms;

import com.ibm.datatools.transform.xsd.ldm.rules.AttributeRule;
import com.ibm.datatools.transform.xsd.ldm.rules.ExportLdmRule;
import com.ibm.datatools.transform.xsd.ldm.rules.GeneralizationRule;
import com.ibm.datatools.transform.xsd.ldm.rules.KeyInheritanceMigrationRule;
import com.ibm.datatools.transform.xsd.ldm.rules.RelationshipRule;
import com.ibm.datatools.transform.xsd.ldm.rules.RelationshipsMergeRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.xsd.XSDPackage;

/**
 * Root transform that wraps the XSD-kind main transform and appends a fixed sequence of final
 * rules that run after it.
 */
public class XsdToLdmRootTransform extends RootTransform {
	
    /** 
     * Full ID of transform 
     */ 
    public static final String ID = "com.ibm.xtools.transform.xsd.ldm.root"; //$NON-NLS-1$
	
    /** 
     * Constructor for XSDToLdmRootTransform.
     * 
     * @param descriptor 
     */ 
    public XsdToLdmRootTransform(ITransformationDescriptor descriptor) {
        super(descriptor);
        XsdToLdmTransform mainTransform = new XsdToLdmTransform(XsdToLdmTransform.ID);
        mainTransform.setName(descriptor.getName());
               
        // The initialize step is bracketed by setup hooks; the final rules must be registered
        // after initialize so they run after the main transform's per-kind rules.
        setupInitialize();
        initialize(mainTransform, false);
        setupFinalize();
    }
        
    private void setupInitialize() {
    }
    
    private void setupFinalize() {
        // Final rules run in registration order: attributes, generalizations and relationships are
        // built, relationships merged, keys migrated, and only then is the LDM exported.
        addToFinal(new AttributeRule("XsdToLdm.attribute.rule", "Attribute Rule")); //$NON-NLS-1$ //$NON-NLS-2$
        addToFinal(new GeneralizationRule("XsdToLdm.generalization.rule", "Generalization Rule")); //$NON-NLS-1$ //$NON-NLS-2$
        addToFinal(new RelationshipRule("XsdToLdm.relationship.rule", "Relationship Rule")); //$NON-NLS-1$ //$NON-NLS-2$
        addToFinal(new RelationshipsMergeRule("XsdToLdm.relationshipsMerge.rule", "Relationships Merge Rule")); //$NON-NLS-1$ //$NON-NLS-2$
        // This rule's ID uses the UmlToLdm prefix rather than XsdToLdm; keep it as is if anything
        // looks the rule up by ID.
        addToFinal(new KeyInheritanceMigrationRule("UmlToLdm.keyInheritanceMigration.rule", //$NON-NLS-1$
                "Key Inheritance / Migration Rule")); //$NON-NLS-1$
        addToFinal(new ExportLdmRule("XsdToLdm.exportLdm.rule", "Export LDM Rule")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     *  
     * @see com.ibm.xtools.transform.core.ITransformation#canAccept(com.ibm.xtools.transform.core.ITransformContext)
     */
    @Override
    public boolean canAccept(ITransformContext context) {
        boolean accepted = false;
        
        // Touching the eINSTANCE field forces the XSD metamodel package to load before the source
        // is examined.
        XSDPackage eInstance = XSDPackage.eINSTANCE; // IMPORTANT for loading XSD meta model
        
        // Accepts only a List source holding exactly one element, which must be an IFile whose
        // file extension is "xsd" in any letter case.
        if (context.getSource() instanceof List) {
            List list = (List) context.getSource();
            if (list.size() == 1) {
                Iterator iter = ((List) context.getSource()).iterator();
                while ( (!accepted) && iter.hasNext() ) {
                    Object source = iter.next();
                    if (source instanceof IFile) {
                        // Compares the file extension case-insensitively, so "XSD" is
                        // accepted and a name merely ending in "xsd" without a dot is rejected.
                        if ("xsd".equalsIgnoreCase(((IFile) source).getFullPath().getFileExtension())) { //$NON-NLS-1$
                            accepted = true;
                        }
                    }
                }
            }
        }
        return accepted;
    }
}
