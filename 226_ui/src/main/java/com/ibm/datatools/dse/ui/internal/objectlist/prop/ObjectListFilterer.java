/*
 * Sits between a content source and its consumers and passes on the source's contents, filtered by
 * the expression held for the current context's container type. It registers itself as a listener
 * on the source, so each source change runs filterContents again. A context change swaps in the
 * expression stored in filtermap for the new container type, and getCurrentFilter creates one
 * lazily. The setters update or replace the current expression, then filter again and publish the
 * result with setContents.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterCondition;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements content filtering on the list model
 */
public class ObjectListFilterer extends ObjectListContentSource implements ObjectListContentListener
{
	// filter for current context
	private OLFilterExpression currentFilter = null;
	// filter contexts - map of filter for each context type
	private final Map<String,OLFilterExpression> filtermap = new HashMap<String,OLFilterExpression>();
	
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	/**
	 * Constructor
	 * 
	 * @param source
	 *            The object list content source
	 */
	public ObjectListFilterer(ObjectListContentSource source) {
		super(source);
		// Registering here routes the source's change notifications to contentChanged.
		source.addContentListener(this);
	}
	
	/**
	 * Dispose method
	 */
	public void dispose() {
		currentFilter = null;
		filtermap.clear();
		super.dispose();
	}
	
	/**
	 * Context changed
	 * 
	 * @param newcontext The new context
	 */
	public void contextChanged(ObjectListContext newcontext) {
		// An equal context keeps the current filter; the first call, when context is still null,
		// always proceeds.
		if(context!=null&&context.equals(newcontext))
			return; // no action
		
		// Null if this container type has no expression yet; getCurrentFilter creates one when it
		// is first needed.
		currentFilter = filtermap.get(newcontext.containerType);
		
		setContext(newcontext); // propagate
	}

	public void contentChanged(ObjectListContentSource src) {
		// Ignores notifications from any source other than the wrapped one.
		if(src!=source)
			return;
		
		// get filtered contents
		filterContents();
	}
	
	public OLFilterExpression getCurrentFilter() {
		// Creates and stores an expression only when a context with a container type exists;
		// otherwise it returns null, and the setters and toggleFilter then do nothing.
		if(currentFilter==null&&context!=null&&context.containerType!=null) {
			currentFilter = new OLFilterExpression(context);
			filtermap.put(context.containerType,currentFilter);
		}
		return currentFilter;
	}
	
	public void setFilter(OLFilterExpression newfilter) {
		OLFilterExpression filter = getCurrentFilter();
		if(filter!=null) {
			// Updates the stored expression instead of replacing it, so filtermap keeps holding
			// the same object.
			filter.updateFrom(newfilter, false);
			filterContents();
		}
	}

	public void setFilter(OLFilterExpression newfilter, String containerTypeName) {
		// Replaces the entry for the given container type and makes it current, even if that type
		// is not the current context's.
		filtermap.put(containerTypeName,newfilter);
		currentFilter = newfilter;
		filterContents();
	}
	
	public void setSimpleFilter(String simple)
	{
		OLFilterExpression filter = getCurrentFilter();
		if(filter!=null) {
			filter.setSimpleFilter(simple);
			filterContents();
		}
	}
	
	/**
	 * The tool bar's quick filter: the name matched by the given predicate, other conditions kept.
	 */
	public void setSimpleFilter(String simple, OLFilterPredicate filterMode)
	{
		OLFilterExpression filter = getCurrentFilter();
		if(filter!=null) {
			filter.setSimpleFilter(simple, filterMode);
			filterContents();
		}
	}

	public void toggleFilter()
	{
		// isFiltered may create the current filter through getCurrentFilter, so the null check
		// comes after it.
		boolean wasFiltered = isFiltered();
		if(currentFilter==null)
			return;
		currentFilter.setEnabled(!wasFiltered);
		// Filters again only if the enabled state actually changed.
		if(isFiltered()!=wasFiltered)
		{
			filterContents();
		}
	}
	
	public boolean isFiltered()
	{
		OLFilterExpression filter = getCurrentFilter();
		if(null!=filter && filter.isEnabled())
			return true;
		return false;
	}
	
	public boolean isPropertyFiltered(String propid)
	{
		if(!isFiltered())
			return false;
		
		// Both the argument and each condition's id pass through extractSimpleId, so the
		// comparison is made on that reduced form.
		propid = PropertyInfo.extractSimpleId(propid);
		
		// currentFilter is non-null here because isFiltered returned true after getCurrentFilter.
		for(Iterator i=currentFilter.getFilterConditions().iterator();i.hasNext();)
		{
			final OLFilterCondition cond = (OLFilterCondition)i.next();
			final String cond_propid = PropertyInfo.extractSimpleId(cond.getPropertyId());
			if(cond_propid.equals(propid))
				return true;
		}
		
		return false;
	}
	
	public void filterContents()
	{
		// pass through when not filtered or nothing to filter
		Object[] unfilteredContents = source.getContents(); 
		if(!isFiltered() || unfilteredContents==null ||
				unfilteredContents.length==0)
		{
			setContents(unfilteredContents);
			return;			
		}
		
		// Keeps the source order; for example, with source contents [A, B, C] and a filter that
		// accepts A and C, the result is [A, C].
		List<Object> filteredContents = new ArrayList<Object>(unfilteredContents.length);
		for(Object obj : unfilteredContents)
		{
			if(currentFilter.apply(obj))
			{
				filteredContents.add(obj);
			}
		}
		
		setContents(filteredContents.toArray());
	}
}
