/*
 * Navigates the multidimensional model. It finds the Namespace that owns an object or encloses two
 * Entities, builds dotted qualified names from bracketed names, and finds a Dimension from a
 * namespace and dimension name. Qualified names climb through getOwningNamespace and call
 * getQualifiedName on the owner. getRefDimension parses the first two bracketed names of a string
 * and searches the Namespace tree depth first. A single static Model is kept for callers to set
 * and read; no other method here uses it.
 */
package com.ibm.datatools.multidimensional.util;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;

import java.util.Iterator;

/* Multidimensional Model GUI Utility Functions.
 */
public class MDMModelUtil
{
    /**
     * Model shared by callers; null until setModel is called.
     */
    private static Model model = null;

    public static Model getModel()
    {
        return model;
    }

    public static void setModel(Model m)
    {
        model = m;
    }

    /* The Namespace that directly owns the Section Object.
     */
    public static Namespace getOwningNamespace(SectionObject secobj)
    {
        if (null == secobj)
        {
            return null;
        }
        if (secobj instanceof Namespace)
        {
            SectionObject parSecobj = ((Namespace)secobj).getSectionobject();
            if (parSecobj instanceof Namespace)
            {
                return (Namespace)parSecobj;
            }
            return getOwningNamespace(parSecobj);
        }
        if (secobj instanceof Group)
        {
            SectionObject parSecobj = ((Group)secobj).getSectionobject();
            if (parSecobj instanceof Namespace)
            {
                return (Namespace)parSecobj;
            }
            return getOwningNamespace(parSecobj);
        }
        return null;
    }
    
    /* The closest Namespace that contains both Entities, or null.
     * Walks up from each Entity's Namespace one generation at a time.
     */
    public static Namespace getSuperOwningNamespace(Entity firstEntity, Entity secondEntity)
    {
        if (firstEntity == null | secondEntity == null)
        {
            return null;
        }

        SectionObject firstSecobj = firstEntity.getSectionobject();
        Namespace firstNamespace = null;
    	// An Entity placed directly in a Namespace starts from it; one placed in a Group starts
    	// from the Namespace that owns the Group.
    	if (firstSecobj instanceof Namespace)
        {
            firstNamespace = (Namespace)firstSecobj;
    	}
    	else
    	{
    		firstNamespace = getOwningNamespace(firstSecobj);
    	}
        
        SectionObject secondSecobj = secondEntity.getSectionobject();
        Namespace secondNamespace = null;
    	if (secondSecobj instanceof Namespace)
        {
        	secondNamespace = (Namespace)secondSecobj;
        }
    	else
    	{
    		secondNamespace = getOwningNamespace(secondSecobj);
    	}
        // The second chain is climbed in full for each level of the first chain, so a common
        // ancestor is found whatever the nesting depths of the two Namespaces.
        Namespace secondStart = secondNamespace;
        // Example: first starts at N1 and second at N2, both owned by R. The first pass finds no
        // match and moves second to R; the next pass sees that R owns N1 and returns R. When the
        // second chain runs out, the first climbs one level and the second restarts; the loop ends
        // with null once the first chain runs out.
        while (firstNamespace != null &  secondNamespace != null)
        {
        	// Are they the same Namespace.
        	if (firstNamespace == secondNamespace)
        	{
        		return firstNamespace;
        	}
        	
        	// Is one a parent of the other?
    		Namespace firstOwningNamespace = getOwningNamespace(firstNamespace);
    		Namespace secondOwningNamespace = getOwningNamespace(secondNamespace);
    		if (firstNamespace == secondOwningNamespace)
    		{
    			return firstNamespace;
    		}
    		if (secondNamespace == firstOwningNamespace)
    		{
    			return secondNamespace;
    		}

    		// Advance generation
    		if (secondOwningNamespace != null)
    		{
    			secondNamespace = secondOwningNamespace;
    		}
    		else
    		{
    			firstNamespace = firstOwningNamespace;
    			secondNamespace = secondStart;
    		}
       }
       return null;
    }
    
    /* The fully-qualified name of a ReportObject.
     */
    public static String getQualifiedName(ReportObject repobj)
    {
        if (null == repobj)
        {
            return null;
        }
        String qname = "[" + repobj.getName() + "]";
        if (repobj instanceof Attribute)
        {
            repobj = ((Attribute)repobj).getEntity();
            qname = "[" + repobj.getName() + "]" + "." + qname;
        }
        SectionObject secobj = null;
        if (repobj instanceof Calculation)
        {
            secobj = ((Calculation)repobj).getSectionobject();
        }
        else
        if (repobj instanceof Dimension)
        {
            secobj = ((Dimension)repobj).getOwnSectionobject();
        }
        else
        if (repobj instanceof Entity)
        {
            secobj = ((Entity)repobj).getSectionobject();
        }
        else
        if (repobj instanceof Filter)
        {
            secobj = ((Filter)repobj).getSectionobject();
        }
        else
        if (repobj instanceof Function)
        {
            secobj = null;
        }
        else
        if (repobj instanceof Namespace)
        {
            secobj = null;
        }
        else
        if (repobj instanceof com.ibm.datamodels.multidimensional.Object)
        {
            secobj = ((com.ibm.datamodels.multidimensional.Object)repobj).getSectionobject();
        }
        else
        if (repobj instanceof Relationship)
        {
            secobj = ((Relationship)repobj).getSectionobject();
        }
        else
        if (repobj instanceof ScopeRelationship)
        {
            secobj = ((ScopeRelationship)repobj).getSectionobject();
        }
        if (secobj != null)
        {
            if (secobj instanceof Namespace)
            {
                qname = getQualifiedName(secobj) + "." + qname;
            }
            else
            {
                // The Owning Namespace
                Namespace owningNamespace = getOwningNamespace(secobj);
                qname = getQualifiedName(owningNamespace) + "." + qname;
            }
        }
        return qname;
    }

    /* The fully-qualified name of an Attribute involved in a Level definition:
     * the Hierarchy, Level and Attribute names prefixed by the Dimension's qualified name.
     */
    public static String getQNameOfLevelAttribute(Attribute att, Level level, Hierarchy hier)
    {
    	if (att == null | level == null | hier == null)
    	{
    		return null;
    	}   	
    	
    	String qname = "[" + att.getName() + "]";  
    	qname = "[" + level .getName() + "]" + "." + qname;
    	qname = "[" + hier.getName() + "]" + "." + qname;
    	Dimension dim = hier.getDimension();
    	// Example: Attribute City, Level Lvl and Hierarchy H of a Dimension whose qualified name
    	// is "[Model].[Geo]" give "[Model].[Geo].[H].[Lvl].[City]".
    	qname = getQualifiedName(dim) + "." + qname;
    	return qname;      
    }
    /* The fully qualified name of a Measure (expression)
     */
    public static String getQNameOfMeasure(Measure msr)
    {
    	if (msr == null)
    	{
    		return null;
    	}   	
    	
    	String qname = "[" + msr.getName() + "]";   	
    	Dimension dim = msr.getDimension();
    	// Example: Measure Amount of a Dimension qualified as "[Model].[Geo]" gives
    	// "[Model].[Geo].[Amount]".
    	qname = getQualifiedName(dim) + "." + qname;
    	return qname;      
    }
    /* Find the Refering Dimension by qualified name.
     * Either Dimension could be in a recursive Namespace, 
     * therefore, we must locate both Namespaces.
     */
    public static Dimension getRefDimension(String refobj, Namespace ns)
    {
    	if (refobj == null)
    	{
    		return null;
    	}
    	
    	Dimension dim = null;
    	// Example "[Sales].[Time]": the first brackets give nsName "Sales", and the text after the
    	// following dot, "[Time]", gives "Time". Segments after the second name are ignored, and a
    	// string without brackets makes substring throw StringIndexOutOfBoundsException.
    	int lb = refobj.indexOf('[');
    	int rb = refobj.indexOf(']');
    	int dot = refobj.indexOf('.', rb);
    	int size = refobj.length();
    	String nsName = refobj.substring(lb+1, rb);
    	String dimName = refobj.substring(dot+1, size);
    	lb = dimName.indexOf('[');
    	rb = dimName.indexOf(']');
    	dimName = dimName.substring(lb+1, rb);
    	dim = getRefDimension(ns, nsName, dimName);
    	return dim;    	
    }
    
    /* Find the Refering Dimension by name.
     * This is a recursive fomulation.
     */
    public static Dimension getRefDimension(Namespace ns, String nsName, String dimName)
    {
    	if (ns == null)
    	{
    		return null;
    	}
    	Dimension dim = null;
    	// Once a Namespace with the wanted name is reached, only its own Dimensions are checked.
    	// Its child Namespaces are not visited, and that branch returns null when none matches.
    	// Otherwise, children are searched depth first and the first match wins.
    	if (ns.getName().equals(nsName))
    	{
    		Iterator dimIter = ns.getDimension().iterator();
    		while (dimIter.hasNext())
    		{
    			dim = (Dimension)dimIter.next();
    			if (dim.getName().equals(dimName))
    			{
    				return dim;
    			}
    		}
    		dim = null;
    	}
    	else
    	{
    		Iterator nsIter = ns.getNamespace().iterator();
    		while (nsIter.hasNext())
    		{
    			Namespace cns = (Namespace)nsIter.next();
    			dim = getRefDimension(cns, nsName, dimName);
    			if (dim != null)
    			{
    				return dim;
    			}
    		}
    	}
    	return dim;    	
    }

}
