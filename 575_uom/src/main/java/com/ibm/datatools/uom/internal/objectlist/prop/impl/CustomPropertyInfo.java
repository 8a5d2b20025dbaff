package com.ibm.datatools.uom.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.DatabaseRange;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*****************************************************************************************
 * Used internally to store the information for a custom property. Specifically stores the name of the property set the custom property belongs to, of sets of container types and database versions the property applies to, 
 * of the query used for finding values of the custom property
 *******************************************************************************************/
public class CustomPropertyInfo extends PropertyInfo
{
    private static final long serialVersionUID=2L;
    
    //Name of the property set that this custom property belongs to
    private final String propsetName;
    
    //Set of container types that this custom property applies to
    private final Set<String> containerTypes;
    
    //Set of Database versions that this custom property applies to
    public final DatabaseRange databaseRange;
    
    // the query. Can contain references to other properties of the form $(property_id), which will be substituted in the query before query execution.
    public final String query;
    
    // the processed query. Processed fields are digged out from query and stored in this member for use at execution time.
    private transient QueryInfo qinfo=null;
    
    public CustomPropertyInfo(PropertySet propset, String propid, String propname, PropertyType type, DatabaseRange databaseVersion, String query)
    {
        this(propset,propid,propname,type,databaseVersion,query,false/*builtin*/);
    }
    public CustomPropertyInfo(PropertySet propset, String propid, String propname, PropertyType type, DatabaseRange databaseVersion, String query,boolean builtin)
    {
        super(extractSimpleId(propid),propid,propname,type,builtin,false/*quickfilter*/,false/*fgLoad*/,true/*visible*/,4/*width*/,false/*identifying*/,null/*provider*/);
        propsetName=propset.simpleID;
        containerTypes=new HashSet<String>(propset.containerTypes);
        databaseRange=databaseVersion;
        this.query=query;
    }
    
    /** Returns whether this custom property applies to the specified context. */
    public boolean appliesTo(ObjectListContext context)
    {
        if(!isValid())
            return false;
        //check if context type is in the set of supported container types
        if(!containerTypes.contains(context.containerType))
            return false;
        //Return whether this custom property applies to the database version in the context.
        return databaseRange.contains(context.databaseId);
    }
    
    public boolean appliesTo(PropertySet propset)
    {
        if(!isValid())
            return false;
        if(!propsetName.equals(propset.simpleID))
            return false;
        // if the property set's container types is not equal to that of this property, the property does not apply to the property set.
        if(containerTypes.size() != propset.containerTypes.size() || !containerTypes.containsAll(propset.containerTypes) )
            return false;
        // property's database range must overlap with the property set's database range
        return databaseRange.isOverlap(propset.databaseRange);
    }
    
    public static class ParameterInfo
    {
        public final String simplePropid;
        public final int rawPosition; // position on unparsed query
        public final int position; // position on parsed query

        public ParameterInfo(int rawPos,int pos,String propid)
        {
            rawPosition=rawPos;
            position=pos;
            simplePropid=extractSimpleId(propid);
        }        
    }
        
    public static class QueryInfo
    {
        // a list of simple property ids and their corresponding positions in template
        private List<ParameterInfo> parameters=new ArrayList<ParameterInfo>();

        private String processedTemplate;
        
        public QueryInfo(String rawTemplate)
        {
            processQueryTemplate(rawTemplate);            
        }
        
        public Collection<ParameterInfo> getParameters()
        {
            return Collections.unmodifiableList(parameters);
        }
        
        private void processQueryTemplate(String rawTemplate)
        {
            if(rawTemplate==null)
                return;
            StringBuilder sb=new StringBuilder();
            int idx=0;
            int len=rawTemplate.length();
            int outpos=0;
            while(idx<len)
            {
                int ni=rawTemplate.indexOf("$(",idx); //$NON-NLS-1$
                if(ni<0) // no next parameter. append the rest
                {
                    sb.append(rawTemplate.substring(idx));
                    break;
                }
                else // got a new parameter. append up to the next $(
                {
                    String sub=rawTemplate.substring(idx,ni);
                    sb.append(sub);
                    outpos+=sub.length();
                    idx=ni; // idx points to $(
                    int nr;
                    // the rest must consist of identifier characters until a right parenthesis )
                    for(nr=ni+2;nr<len;++nr)
                    {
                        char ch=rawTemplate.charAt(nr);
                        if(ch == ')') // we reached end parenthesis
                            break;
                        if(!Character.isJavaIdentifierPart(ch)) // we hit a non identifier character
                        {
                            nr=-1; // indicates no parameter should be added
                            break;
                        }
                    }
                    if(nr<0 || nr>=len) // no parameter to add
                    {
                        // a malformed parameter. keep it unchanged: output the $ and continue scanning behind it
                        sb.append('$');
                        ++outpos;
                        ++idx;
                        continue;
                    }
                    else // we scanned to a valid parameter. add it
                    {
                        idx=nr+1; // idx points behind )
                        String propid=rawTemplate.substring(ni+2,nr);
                        parameters.add(new ParameterInfo(ni+2,outpos,propid));
                        continue;
                    }
                }
            }
            processedTemplate=sb.toString();
        }
    }

    /**
     * Returns the query provided with this custom property, with placeholders for other property values substituted with their
     * actual values retrieved from the provided Object.
     * @param object An object for which we must retrieve the values of the other propeties used in the query.
     * This can be null if the query template does not contain any references to other properties. If this argument is not null,
     * it will be used as the first argument to the property value provider for all retrieved properties in the query template.
     * @param propertyValueLoader The property value provider used to retrieve property value of other properties referenced in the query template.
     * This can be null if the query template does not contain any references to other properties.
     * @return The query provided with this custom property, with placeholders for other property values substituted with their
     * actual values retrieved from the provided Object.
     */
    public String getQuery(Object object, IPropertyValueProvider propertyValueLoader)
    {
        return substitutePlaceholdersInQuery(object,propertyValueLoader);
    }
    
    public static QueryInfo getQueryInfo(String rawQuery)
    {
        return new QueryInfo(rawQuery);
    }

    public String getPropsetName()
    {
        return propsetName;
    }
    /**
     * @param object The object for which we want to get a query
     * @param propertyValueLoader The property value provider used to retrieve the values of other properties
     * @return The query with placeholders substituted with their actual values, or null if the property set is unknown.
     */
    private String substitutePlaceholdersInQuery(Object object, IPropertyValueProvider propertyValueLoader)
    {
    	if(qinfo==null) // first access, preprocess query template and cache it in qinfo
    	{
    		PropertySet propset=PropertyRegistry.getPropertySetBySimpleID(propsetName);
            if(propset==null)
                return null;
            
        	qinfo=new QueryInfo(query);
    	}
        if(propertyValueLoader==null) // no property value provider
        {
        	return qinfo.processedTemplate; // nothing to substitute
        }
        
        StringBuilder sb=new StringBuilder(qinfo.processedTemplate);
        // go in reverse order so that the positions of earlier parameters stay valid
        for(int ii=qinfo.parameters.size()-1;ii>=0;--ii) 
        {
            ParameterInfo pinfo=qinfo.parameters.get(ii);
            Object value=null;
            try
            {
                // load the property
                value=propertyValueLoader.getPropertyValue(object,pinfo.simplePropid);
            }
            catch(CustomPropertyException e)
            {
                // Do nothing. value will be null and replaced with '?'
            }
            if(value==null)
                value="?"; //$NON-NLS-1$
            String svalue=value.toString();
            // values placed inside a quoted literal or delimited identifier get their quote character doubled
            char quote=quoteAt(qinfo.processedTemplate,pinfo.position);
            if(quote!=0)
            {
                String q=String.valueOf(quote);
                svalue=svalue.replace(q,q+q);
            }
            sb.insert(pinfo.position,svalue);
        }
        return sb.toString();        
    }
    
    /** Returns the quote character (' or ") enclosing the given position of the template, or 0 if the position is not quoted. */
    private static char quoteAt(String template, int pos)
    {
        char state=0;
        for(int ii=0;ii<pos && ii<template.length();++ii)
        {
            char ch=template.charAt(ii);
            if(state==0)
            {
                if(ch=='\'' || ch=='"')
                    state=ch;
            }
            else if(ch==state)
                state=0;
        }
        return state;
    }
    
    /*********************************************************************
     * Returns string representation of this custom property
     *********************************************************************/
    @Override
    public String toString()
    {
    	if(!isValid())
    		return "INVALID_CUSTOM_PROPERTY"; //$NON-NLS-1$
        String ret=super.toString();
        ret+=" db=" + databaseRange.toString() ; //$NON-NLS-1$
        return ret;
    }
    /*********************************************************************
     * Returns whether this custom property is valid
     *********************************************************************/
    @Override
    public boolean isValid()
    {
        if(!super.isValid())
            return false;
        if(databaseRange==null)
            return false;
        if(query==null || query.length()==0)
            return false;
        return true;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Systems 5724-X85 \ufffd Copyright Example Systems 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems."; //$NON-NLS-1$
    }
}
