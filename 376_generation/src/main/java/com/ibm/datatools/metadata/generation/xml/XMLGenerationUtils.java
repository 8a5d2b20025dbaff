/*
 * Helpers for XML output from XSD models. One picks a placeholder literal for a feature by looking
 * up its simple type's primitive type name in a fixed table. The other rewrites a component's
 * qualified name so it uses a prefix that the root schema maps to the same namespace.
 */
package com.ibm.datatools.metadata.generation.xml;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class XMLGenerationUtils
{

    /**
     * Rows of {primitive type name, default literal}; the lookup scans column 0 in order and the
     * first match wins.
     */
    static final String XSDDatatypesAndValue[][] = {
        {"base64Binary","000000000000000000000000000000000000000000000000"}, 
        {"date", "1900-01-01"},
        {"dateTime", "1900-01-01T00:00:00.0Z"}, 
        {"decimal", "0.0"}, 
        {"double", "0.0"},
        {"float", "0.0"}, 
        {"int", "0"}, 
        {"integer", "0"}, 
        {"short", "0"}, 
        {"string",""},
        {"time", "00:00:00Z"}
    };
    

    public static String getDefaultValueFor(XSDFeature xsdComponent)
    {
        XSDTypeDefinition typeDef = xsdComponent.getType();
        // Complex types, and primitive names not in the table such as boolean, give null. The
        // match is on the primitive definition, not on the declared simple type's own name.
        if(typeDef instanceof XSDSimpleTypeDefinition)
        {
            XSDSimpleTypeDefinition simpleType = (XSDSimpleTypeDefinition)typeDef;
            XSDSimpleTypeDefinition primType = simpleType.getPrimitiveTypeDefinition();
            String typeName = primType.getName();
            
            for(int i =0 ;  i < XSDDatatypesAndValue.length; i++)
            {
                if(typeName.equals(XSDDatatypesAndValue[i][0]))
                {
                    String value = XSDDatatypesAndValue[i][1];
                    return value;
                } 
                
            }  
        }
        return null;
    }

    
    /**
     * Returns the qualified name of the component, using the root schema's
     * prefix for the component's target namespace when one exists.
     * 
     * @param xsdComponent
     * @param rootSchema
     * @return
     */
    public static String getQName(XSDNamedComponent xsdComponent, XSDSchema rootSchema)
    {
        String qname = xsdComponent.getQName();
        // A name without a prefix is returned unchanged, as is one whose component has no target
        // namespace.
        int prefixPos = qname.indexOf(':'); 
        if(prefixPos <0) 
            return qname;
        String name = xsdComponent.getName();
        String tnsURI = xsdComponent.getTargetNamespace();
        if(tnsURI == null)
            return qname;
        // The original prefix is kept if no root-schema prefix maps to the target namespace.
        String prefix = qname.substring(0, prefixPos);
        
        // Find a prefix with the same URI        
        
        Set keySet = rootSchema.getQNamePrefixToNamespaceMap().keySet();
        if(keySet == null)
            return qname;
        
        // The first matching prefix in the map's iteration order is used. For example, qname
        // a:Item in namespace N, with root prefix p mapped to N, becomes p:Item.
        for(Iterator iterator = keySet.iterator(); iterator.hasNext();)
        {
            String stnsPrefix = (String)iterator.next();           
            String stnsURI = (String) rootSchema.getQNamePrefixToNamespaceMap().get(stnsPrefix);
            if(stnsURI.equals(tnsURI))
            {
                prefix = stnsPrefix;
                break;
            }       
        }

        return prefix+":"+name;
    }
    
}
