/*
 * Turns the search pattern into one compiled matcher, then walks every root of an EMF resource
 * and, recursively, each element the containment service lists under it. The name, label,
 * description or abbreviation of each in-scope named element is tested against that matcher, and
 * each hit becomes a Match tagged with the field it came from. init must run before locateMatches,
 * since both fields stay null until then. Every string tested during a walk reuses the same
 * matcher.
 */
package com.ibm.datatools.project.ui.search;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>
 * This is the default implementation of {@link IDatatoolsSearchMatchLocator}.
 * It iterates thru all SQL objects under a given root model and add matches to
 * the given search result object.
 * </p>
 * 
 * <p>
 * Iterate the model，并将满足条件的对象添加到搜索结果数据对象（DataToolsSearchResult）中
 * </p>
 *
 */
public class DatatoolsSearchMatchLocator implements IDatatoolsSearchMatchLocator {

	protected ContainmentService fContainmentService;
	/**
	 * Created over an empty string and reset to each candidate text; find() accepts the pattern
	 * anywhere in the text, not only as the whole text.
	 */
	protected Matcher fMatcher;

	public void init(String pattern, boolean isCaseSensitive, boolean isRegexSearch) 
	{
		fContainmentService = DataToolsPlugin.getDefault().getContainmentService();

		// In plain-text mode, asRegEx makes * and ? wildcards and quotes everything else
		// literally.
		if (!isRegexSearch) {
			pattern = asRegEx(pattern);
		}

		Pattern regExPattern;
		if (!isCaseSensitive) {
			// UNICODE_CASE makes case folding apply beyond ASCII letters.
			regExPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		} else {
			regExPattern = Pattern.compile(pattern);
		}
		fMatcher = regExPattern.matcher(""); //$NON-NLS-1$
	}

	/**
	 * Iterate thru SQL objects under a given root model.
	 */
	public void locateMatches(DatatoolsSearchResult searchResult, IResource resource, Resource root, DatatoolsSearchScope scope) 
	{
		List roots = SQLObjectUtilities.getRoots(root);
		Iterator iter = roots.iterator();
		while (iter.hasNext()) 
		{
			EObject obj = (EObject) iter.next();
			walkChilds(obj, searchResult, resource, scope);
		}
	}

	/**
	 * 将匹配对象添加到搜索结果
	 * 
	 * @param searchResult
	 *            The search result object.
	 * @param match
	 *            The match.
	 * @param obj
	 *            The matched object.
	 */
	protected void addMatchToSearchResult(DatatoolsSearchResult searchResult, Match match, Object obj) 
	{
		// obj is not used here; an overriding method receives it along with the match.
		searchResult.addMatch(match);
	}

	private void walkChilds(EObject obj, DatatoolsSearchResult searchResult, IResource resource, DatatoolsSearchScope scope) 
	{
		// Only named, in-scope elements are tested, but the recursion at the end runs for every
		// object, so children of a skipped object are still visited.
		if (obj instanceof ENamedElement && scope.encloses(obj)) 
		{
			Match match = null;
			ENamedElement named = (ENamedElement) obj;

			// Each enabled field is tested on its own, so one object can yield up to four matches,
			// one per field.
			if (scope.searchforName()) 
			{
				String name = named.getName();
				if (name != null) 
				{
					fMatcher.reset(name);
					if (fMatcher.find()) 
					{
						match = new Match(resource, obj, "name");//$NON-NLS-1$
						addMatchToSearchResult(searchResult, match, obj);
					}
				}
			}

			if ((scope.searchForLabel() || scope.searchForDoc() || scope.searchForAbbreviation())
					&& named instanceof SQLObject) 
			{
				SQLObject sqlObj = (SQLObject) named;

				if (scope.searchForLabel()) {
					String label = sqlObj.getLabel();
					if (label != null) {
						fMatcher.reset(label);
						if (fMatcher.find()) {
							match = new Match(resource, obj, "label");//$NON-NLS-1$
							addMatchToSearchResult(searchResult, match, obj);
						}
					}
				}

				if (scope.searchForDoc()) {
					String description = sqlObj.getDescription();
					if (description != null) {
						fMatcher.reset(description);
						if (fMatcher.find()) {
							match = new Match(resource, obj, "description");//$NON-NLS-1$
							addMatchToSearchResult(searchResult, match, obj);
						}
					}
				}

				if (scope.searchForAbbreviation()) {
					// Abbreviation is looked up as an EMF feature by name; classes without it are
					// skipped.
					EStructuralFeature feature = obj.eClass().getEStructuralFeature("abbreviation"); //$NON-NLS-1$
					if (feature != null) {
						String abbreviation = (obj.eGet(feature) == null ? null : obj.eGet(feature).toString());
						if (abbreviation != null) {
							fMatcher.reset(abbreviation);
							if (fMatcher.find()) {
								match = new Match(resource, obj, "abbreviation");//$NON-NLS-1$
								addMatchToSearchResult(searchResult, match, obj);
							}
						}
					}
				}
			}
		}

		// Recursion goes through the containment service's displayable children filtered by the
		// "core." prefix, not through eContents.
		Collection collection = fContainmentService.getContainedDisplayableElements(obj, "core.");//$NON-NLS-1$
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			walkChilds((EObject) iterator.next(), searchResult, resource, scope);
		}
	}

	/**
	 * Example: a*b?c becomes \Qa\E.*\Qb\E.\Qc\E. A backslash makes the next * or ? literal, two
	 * backslashes give a literal backslash, and a backslash before any other character is kept
	 * with it. A trailing lone backslash adds nothing.
	 */
	private String asRegEx(String pattern) {
		StringBuffer out = new StringBuffer(pattern.length());
		boolean escaped = false;
		boolean quoting = false;

		int i = 0;
		while (i < pattern.length()) {
			char ch = pattern.charAt(i++);
			if ((ch == '*') && !escaped) {
				if (quoting) {
					out.append("\\E"); //$NON-NLS-1$
					quoting = false;
				}
				out.append(".*"); //$NON-NLS-1$
				escaped = false;
				continue;
			} else if ((ch == '?') && !escaped) {
				if (quoting) {
					out.append("\\E"); //$NON-NLS-1$
					quoting = false;
				}
				out.append("."); //$NON-NLS-1$
				escaped = false;
				continue;
			} else if ((ch == '\\') && (!escaped)) {
				escaped = true;
				continue;
			} else if ((ch == '\\') && escaped) {
				escaped = false;
				if (quoting) {
					out.append("\\E"); //$NON-NLS-1$
					quoting = false;
				}
				out.append("\\\\"); //$NON-NLS-1$
				continue;
			} else if (!quoting) {
				out.append("\\Q"); //$NON-NLS-1$
				quoting = true;
			}

			if (escaped && (ch != '*') && (ch != '?') && (ch != '\\')) {
				out.append('\\');
			}
			out.append(ch);
			escaped = ch == '\\';
		}
		// Closes a literal run still open at the end so the regex stays well formed.
		if (quoting) {
			out.append("\\E"); //$NON-NLS-1$
		}

		return out.toString();
	}

}
