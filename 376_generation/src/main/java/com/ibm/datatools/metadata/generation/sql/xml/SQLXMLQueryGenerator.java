package com.ibm.datatools.metadata.generation.sql.xml;

import com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;

/**
 * Generates the SQL/XML query of each set mapping whose target is an element of an XML schema:
 * SELECT XMLELEMENT(NAME "element", XMLATTRIBUTES(expr AS "attribute", ...), XMLELEMENT(NAME
 * "child", expr), ...) FROM the set mapping's source tables WHERE its join and conditions; each
 * value mapping gives the attribute or child element it maps to, from its function or source
 * column.
 */
public class SQLXMLQueryGenerator extends SQLQueryGenerator
{
    public SQLXMLQueryGenerator(MSLEngine engine)
    {
        super(engine);
    }

    public SQLXMLQueryGenerator(MSLMappingRootSpecification mslRoot, ILog log)
    {
        super(mslRoot, log);
    }

    /** The element declaration the set mapping's first output resolves to. */
    protected Object getQueryTarget(MSLMappingSpecification map)
    {
        if (map.getOutputs().isEmpty())
            return null;
        Object target = ((MSLPath) map.getOutputs().get(0)).getResourceObject();
        return target instanceof XSDElementDeclaration ? target : null;
    }

    public String getQueryFor(MSLMappingSpecification map)
    {
        XSDElementDeclaration element = (XSDElementDeclaration) getQueryTarget(map);
        if (element == null)
            return null;
        List attributes = new ArrayList();
        List children = new ArrayList();
        for (Iterator i = map.getChildren().iterator(); i.hasNext();)
        {
            Object child = i.next();
            if (!(child instanceof MSLMappingSpecification))
                continue;
            MSLMappingSpecification valueMap = (MSLMappingSpecification) child;
            if (valueMap.getOutputs().isEmpty())
                continue;
            Object out = ((MSLPath) valueMap.getOutputs().get(0)).getResourceObject();
            if (!(out instanceof XSDFeature))
                continue;
            String expr = expressionOf(valueMap);
            String name = ((XSDFeature) out).getName();
            if (out instanceof XSDAttributeDeclaration)
                attributes.add(expr + " AS \"" + name + "\""); //$NON-NLS-1$ //$NON-NLS-2$
            else
                children.add("XMLELEMENT(NAME \"" + name + "\", " + expr + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        StringBuffer sb = new StringBuffer("SELECT XMLELEMENT(NAME \"").append(element.getName()).append('"'); //$NON-NLS-1$
        if (!attributes.isEmpty())
        {
            sb.append(",\n       XMLATTRIBUTES("); //$NON-NLS-1$
            for (int i = 0; i < attributes.size(); i++)
                sb.append(i > 0 ? ", " : "").append(attributes.get(i)); //$NON-NLS-1$ //$NON-NLS-2$
            sb.append(')');
        }
        for (Iterator c = children.iterator(); c.hasNext();)
            sb.append(",\n       ").append(c.next()); //$NON-NLS-1$
        sb.append(')');
        sb.append(fromAndWhere(map));
        String text = sb.toString();
        return _callback == null ? text : _callback.generateHeader(text);
    }

    /** The value mapping's function, else its source column, else NULL. */
    private String expressionOf(MSLMappingSpecification valueMap)
    {
        String function = functionOf(valueMap);
        if (function != null)
            return function;
        if (valueMap.getInputs().isEmpty())
            return "NULL"; //$NON-NLS-1$
        return translate(((MSLPath) valueMap.getInputs().get(0)).getValue());
    }
}
