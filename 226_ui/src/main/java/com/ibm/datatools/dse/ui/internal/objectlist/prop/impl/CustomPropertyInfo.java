package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.DatabaseRange;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomPropertyInfo extends PropertyInfo{

	static public class ParameterInfo
	{
		public final int rawPosition;
		public final int position;
		public final String propid;
		public ParameterInfo(int rawpos, int pos, String propid)
		{
			this.rawPosition = rawpos;
			this.position = pos;
			this.propid = extractSimpleId(propid);
		}
	}
	/**
	 * Performs preliminary analysis of query template and saves it for later
	 * use at runtime when object-specific parameter values are substituted into the query.
	 */
	static public class QueryInfo
	{
		private String processedTemplate;
		private List<ParameterInfo> parameters = new ArrayList<ParameterInfo>();
		
		public QueryInfo(PropertySet propset, String rawTemplate)
		{
			processQueryTemplate(propset, rawTemplate);
		}
		
		public Collection<ParameterInfo> getParameters()
		{
			return Collections.unmodifiableList(parameters);
		}

		private void processQueryTemplate(PropertySet propset, String rawTemplate)
		{
			if (rawTemplate == null)
				return;
			final String PARAMETER_START_TOKEN = "$(";
			StringBuilder queryTemplate = new StringBuilder();
			int templateLength = rawTemplate.length();
			int templatePosition = 0;
			while(templatePosition < templateLength)
			{
				int placeholderIndex = rawTemplate.indexOf(PARAMETER_START_TOKEN, templatePosition);
				if (placeholderIndex < 0)
				{ // copy the rest of query and finish
					queryTemplate.append(rawTemplate.substring(templatePosition));
					break;
				}
				queryTemplate.append(rawTemplate.substring(templatePosition, placeholderIndex));
				templatePosition = placeholderIndex;
				// now rawQuery.substring(templatePosition) contains text to parse
				int endPlaceholderIndex = placeholderIndex + PARAMETER_START_TOKEN.length();
				while(endPlaceholderIndex < templateLength)
				{
					char ch = rawTemplate.charAt(endPlaceholderIndex);
					if (ch == ')')
						break;
					if (!Character.isJavaIdentifierPart(ch))
					{
						endPlaceholderIndex = -1;
						break;
					}
					++endPlaceholderIndex;
				}
				if (endPlaceholderIndex < 0 || endPlaceholderIndex >= templateLength) // not a place holder, advance one space and contine processing
				{
					queryTemplate.append('$');
					templatePosition = placeholderIndex+1;
					continue;
				}
				
				// we have found place holder
				templatePosition = endPlaceholderIndex+1; // for the ending ')'
				int start = placeholderIndex + PARAMETER_START_TOKEN.length();
				String propid = rawTemplate.substring(start, endPlaceholderIndex);
				parameters.add(new ParameterInfo(start, queryTemplate.length(), propid));
			}
			
			processedTemplate = queryTemplate.toString();
		}
	}
	
	
	private static final long serialVersionUID = 2L;

	private final String propsetName;
	private final Set<String> containerTypes; // copied from the propertySet
	
	public final DatabaseRange databaseRange;

	/** 
	 * A query string for this custom property with placeholders
	 * embedded into it to substitute values of other properties,
	 * such as in aggregate and reference properties.
	 * A sample query naming "column name" property within a query:
	 *   select 'start' c1, name c2, len, 'end' c3 from $(columnName) where i=1
	 */ 
	public final String query;
	private transient QueryInfo qinfo = null;
	
	public CustomPropertyInfo(PropertySet propset, String propid, String propname, PropertyType type, DatabaseRange databaseVersion, String query)
	{
		this(propset, propid, propname, type, databaseVersion, query, false);
	}
	
	public CustomPropertyInfo(PropertySet propset, String propid, String propname, PropertyType type, DatabaseRange databaseVersion, String query, boolean builtin)
	{
		super(extractSimpleId(propid), propid, propname, type, builtin, false, false, true /*custom*/, 4, false, null);
		propsetName = propset.simpleID;
		containerTypes = new HashSet<String>(propset.containerTypes);
		databaseRange = databaseVersion;
		this.query = query;
	}

	public boolean appliesTo(ObjectListContext context)
	{
		if (!isValid())
			return false;
		if (!containerTypes.contains(context.containerType))
			return false;
		return databaseRange.contains(context.databaseId);
	}

	public boolean appliesTo(PropertySet propset)
	{
		if (!isValid())
			return false;
		if (  containerTypes.size() != propset.containerTypes.size()
			||!containerTypes.containsAll(propset.containerTypes) )
			return false;
		return databaseRange.isOverlap(propset.databaseRange);
	}
	
	public String getQuery(Object object, IPropertyValueProvider propertyValueLoader)
	{
		return substitutePlaceholdersInQuery(object, propertyValueLoader);
	}
	
	public static QueryInfo getQueryInfo(PropertySet propset, String rawQuery)
	{
		return new QueryInfo(propset, rawQuery);
	}
	
	private String substitutePlaceholdersInQuery(Object object, IPropertyValueProvider propertyValueLoader)
	{
		if (qinfo == null) {
			PropertySet propset = PropertyRegistry.getPropertySetBySimpleID(propsetName);
			if (propset == null)
				return null;
			qinfo = new QueryInfo(propset, query);
		}
		
		if (propertyValueLoader == null)
			return qinfo.processedTemplate; // no loader: return the template without parameter values
		
		StringBuilder queryBuilder = new StringBuilder(qinfo.processedTemplate);
		
		// Loop in reverse order to change queryBuilder starting from the end
		// in order to not mass our insertion offset of new params
		for(int ii = qinfo.parameters.size()-1; ii >= 0; --ii)
		{
			ParameterInfo pinfo = qinfo.parameters.get(ii);
			Object value = null;
			try
			{
				if (propertyValueLoader != null)
					value = propertyValueLoader.getPropertyValue(object, pinfo.propid);
			}
			catch(CustomPropertyException ignored) {}
			if (value == null)
				value = "?";
			queryBuilder.insert(pinfo.position, value.toString());
		}
		
		return queryBuilder.toString();
	}

	public String toString()
	{
		if (!isValid())
			return "INVALID_CUSTOM_PROPERTY";
		// adds to the super class properties specific for CustomPropertyInfo
		String ret = super.toString(); 
		ret += " db=" + databaseRange.toString();
		return ret;
	}
	
	public boolean isValid()
	{
		if (!super.isValid())
			return false;
		if (databaseRange == null)
			return false;
		if (query == null || query.length() == 0)
			return false;
		return true;
	}
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Holdings 5724-X85" //$NON-NLS-1$
		+" \u00a9 Copyright Example Holdings. 2005, 2010."
		+" All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
		+" restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
	}

	public String getPropsetName()
	{
		return propsetName;
	}
}
