/*
 * Finds source references to a set of types in one Java project and hands them to an
 * InvocationWriter. analyze keeps only the names from pattern.getSearchTypes() that the project
 * can resolve, and ORs together the search patterns the ApplicationSourcePattern returns for them.
 * It then runs one JDT search over the project's sources, with the writer as the match requestor.
 * The writer gets the list of resolvable type names before the search and is flushed after it,
 * even when no pattern was built and no search ran.
 */
package com.ibm.datatools.appmgmt.analysis.project;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.ApplicationSourcePattern;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.core.search.SearchParticipant;
import org.eclipse.jdt.core.search.SearchPattern;

public class ProjectAnalyzer {
  public void analyze(IJavaProject javaProject, ApplicationSourcePattern pattern,
      InvocationWriter writer) throws InvocationWriterException {

    SearchEngine searchEngine = new SearchEngine();
    
    SearchParticipant[] participant = new SearchParticipant[] { SearchEngine.getDefaultSearchParticipant() };

    SearchPattern searchPattern = null;
    Collection<String> allSearchTypes = pattern.getSearchTypes();    
    ArrayList<String> possibleSearchTypes = new ArrayList<String>();
    
    Iterator<String> iterator = allSearchTypes.iterator();
    String searchType;
    while (iterator.hasNext()) {
      searchType = iterator.next();
      try {
        // check if the type can be found from the project
        IType type = javaProject.findType(searchType);
        if (type != null) {
          // A type is listed as possible as soon as it resolves, even when no search pattern comes
          // back for it.
          possibleSearchTypes.add(searchType);

          SearchPattern typeSearchPattern = pattern.getSearchPattern(javaProject, searchType);
          if (typeSearchPattern != null) {
            if (searchPattern != null) {
              // Chaining the patterns lets one pass over the index cover every type; for types A,
              // B and C the result is or(or(A, B), C).
              searchPattern = SearchPattern.createOrPattern(searchPattern, typeSearchPattern);
            } else {
              searchPattern = typeSearchPattern;
            }
          }
        }
      } catch (JavaModelException e) {
        throw new InvocationWriterException(ResourceLoader.CANNOT_SEARCH_INDEX, e);
      }
    }
    
    // SOURCES limits matches to the project's own source folders.
    IJavaSearchScope searchScope = SearchEngine.createJavaSearchScope(new IJavaProject[] { javaProject }, 
        IJavaSearchScope.SOURCES);

    writer.setPossibleSearchTypes(possibleSearchTypes);
    
    try {
      // If no type yielded a pattern, searchPattern is still null and the search is skipped.
      if (searchPattern != null) {
        searchEngine.search(searchPattern, participant, searchScope, writer, null);
      }
    } catch (CoreException e) {
      throw new InvocationWriterException(ResourceLoader.CANNOT_SEARCH_INDEX, e);
    }

    writer.flush();
  }


}
