package com.ibm.datatools.appmgmt.analysis.sourcepattern;

import com.ibm.datatools.appmgmt.common.all.config.SourcePatternEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchConstants;
import org.eclipse.jdt.core.search.SearchPattern;

/**
 * A source of searchable types and methods. It decides which methods are searched for references
 * and which config entries describe a call.
 */
public abstract class ApplicationSourcePattern
{
	public abstract Collection<String> getSearchTypes();

	/**
	 * Returns true when references to the given method of the type should be searched.
	 */
	protected abstract boolean includeInSearch(String searchType, IMethod method) throws JavaModelException;

	public abstract String getSourceType();
	
	/** 
	 * Get details for the possibly run SQL.
	 * 
	 * @param possibleClassNames The list of possible search types
	 * @param methodName The name of the method called in the search 
	 * @param numParams The number of parameters in the call
	 * @return A list of SourcePatternEntries that possibly match. 
	 */
	public abstract List<SourcePatternEntry> getDetailsFor(List<String> possibleClassNames, String methodName, int numParams);

	/**
	 * Build a search pattern for references to the methods of the given type
	 * that are included in the search.
	 * 
	 * @return the pattern, or null if the type is not found or no method is included
	 */
	public SearchPattern getSearchPattern(IJavaProject project, String searchType)
			throws JavaModelException
	{
		LinkedList<IMethod> methodsToSearch = new LinkedList<IMethod>();
		// findType takes a fully qualified name; a type not on the project's classpath yields null
		// instead of an error.
		IType type = project.findType(searchType);
		if (type == null) return null;
		IMethod[] methods = type.getMethods();
		for (int j = 0; j < methods.length; j++)
		{
			if (includeInSearch(searchType, methods[j]))
			{
				methodsToSearch.add(methods[j]);
			}
		}

		SearchPattern pattern = null;
		// The JDT OR pattern takes exactly two operands, so one method gets a plain pattern and
		// each method after the second is folded into the chain.
		if (methodsToSearch.size() == 1)
		{
			pattern = SearchPattern.createPattern(methodsToSearch.getFirst(), IJavaSearchConstants.REFERENCES);
		}
		else if (methodsToSearch.size() > 1)
		{
			pattern = SearchPattern.createOrPattern(SearchPattern.createPattern(methodsToSearch
					.getFirst(), IJavaSearchConstants.REFERENCES), SearchPattern
					.createPattern(methodsToSearch.get(1),
							IJavaSearchConstants.REFERENCES));
			for (int i = 2; i < methodsToSearch.size(); i++)
			{
				pattern = SearchPattern.createOrPattern(SearchPattern.createPattern(methodsToSearch
						.get(i), IJavaSearchConstants.REFERENCES), pattern);
			}
		}

		return pattern;
	}
	
	/**
	 * Get the search types that will be used for finding breakpoint locations
	 */
	public Collection<String> getSearchBreakpointTypes()
	{
		// Default implementation takes search methods
		return getSearchTypes();
	}
}
