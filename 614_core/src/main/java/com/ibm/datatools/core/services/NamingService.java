/*
 * Answers naming-standard questions: glossary words and abbreviations come from a lazily found
 * glossary provider, and separators and table or column prefixes and suffixes come from
 * preferences. Every glossary call goes through getProvider, which reads the extension registry
 * once and keeps the result, even when it is null. getPhysicalNameForLogicalObject first binds the
 * glossary for the project through updateGlossary. It then splits the name by the logical
 * separator and swaps each word for its glossary abbreviation.
 */
package com.ibm.datatools.core.services;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.core.preferences.PreferenceUtil;

/**
 * The naming service behind {@link INamingService#INSTANCE}: the first glossary service registered
 * under com.ibm.datatools.naming.namingServiceExtension does the work; with none registered no
 * glossary is bound and there are no words.
 */
class NamingService implements INamingService {

	static final String NAMESPACE = "com.ibm.datatools.naming"; //$NON-NLS-1$
	static final String EXTENSION_POINT = "namingServiceExtension"; //$NON-NLS-1$

	private IGlossaryService provider;
	/**
	 * Marks that the registry was read, so a missing or failed provider is not looked up again.
	 */
	private boolean providerRead;

	public boolean updateGlossary(IProject project) {
		IGlossaryService glossary = getProvider();
		return glossary != null && glossary.updateGlossary(project);
	}

	public List getWords() {
		IGlossaryService glossary = getProvider();
		List words = glossary == null ? null : glossary.getWords();
		// A missing provider or a null word list both give a new empty list, so callers can
		// iterate without a null check.
		return words == null ? new ArrayList() : words;
	}

	public String getSeparatorForLogical() {
		String sep = PreferenceUtil.getString("separator_naming_std_logical_key"); //$NON-NLS-1$
		// An empty preference falls back to "<Space>", which getPhysicalNameForLogicalObject
		// splits on runs of whitespace.
		return sep.length() == 0 ? "<Space>" : sep; //$NON-NLS-1$
	}

	public String getSeparatorForPhysical() {
		String sep = PreferenceUtil.getString("separator_naming_std_physical_key"); //$NON-NLS-1$
		return sep.length() == 0 ? "_" : sep; //$NON-NLS-1$
	}

	public String getTablePrefix() {
		return patternPart("table_key", "{table}", true); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getTableSuffix() {
		return patternPart("table_key", "{table}", false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getColumnPrefix() {
		return patternPart("column_key", "{column}", true); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getColumnSuffix() {
		return patternPart("column_key", "{column}", false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String patternPart(String key, String variable, boolean prefix) {
		String pattern = PreferenceUtil.getString(key);
		// For a pattern "T_{table}_X", at is 2, so the prefix is "T_" and the suffix is "_X"; a
		// pattern without the variable gives "" for both.
		int at = pattern.indexOf(variable);
		if (at < 0)
			return ""; //$NON-NLS-1$
		return prefix ? pattern.substring(0, at) : pattern.substring(at + variable.length());
	}

	public String getAbbreviationFromGlossary(String word) {
		if (word == null)
			return null;
		for (Iterator it = getWords().iterator(); it.hasNext();) {
			Object o = it.next();
			// Matching ignores case and skips entries that are not IWord; a match with an empty
			// abbreviation keeps the search going, so the first non-empty one wins.
			if (o instanceof IWord && word.equalsIgnoreCase(((IWord) o).getName())) {
				String abbreviation = ((IWord) o).getAbbreviation();
				if (abbreviation != null && abbreviation.length() > 0)
					return abbreviation;
			}
		}
		return null;
	}

	public List getPhysicalNameForLogicalObject(EObject object, String name, IProject project, String alternateName,
			boolean keepWords) {
		List result = new ArrayList();
		String source = alternateName != null && alternateName.length() > 0 ? alternateName : name;
		if (source == null)
			return result;
		// The glossary must be bound for the project before abbreviations are looked up; if it is
		// not bound, each word is kept as written.
		boolean glossaryBound = updateGlossary(project);
		String separator = getSeparatorForLogical();
		String[] words;
		if ("<Title Case>".equals(separator)) //$NON-NLS-1$
			words = source.trim().split("(?<=[a-z0-9])(?=[A-Z])|\\s+"); //$NON-NLS-1$
		else if ("<Space>".equals(separator)) //$NON-NLS-1$
			words = source.trim().split("\\s+"); //$NON-NLS-1$
		else
			words = source.split(java.util.regex.Pattern.quote(separator));
		for (int i = 0; i < words.length; i++) {
			// Empty pieces, which come from leading or adjacent separators, are dropped.
			if (words[i].length() == 0)
				continue;
			String abbreviation = keepWords || !glossaryBound ? null : getAbbreviationFromGlossary(words[i]);
			result.add(abbreviation != null ? abbreviation : words[i]);
		}
		return result;
	}

	/**
	 * Synchronized so that concurrent first calls share one registry read and one provider
	 * instance.
	 */
	private synchronized IGlossaryService getProvider() {
		if (!providerRead) {
			providerRead = true;
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null) {
				IConfigurationElement[] elements = registry.getConfigurationElementsFor(NAMESPACE, EXTENSION_POINT);
				// Stops at the first namingService element whose serviceProvider is an
				// IGlossaryService; if a later element is never reached, it is never instantiated.
				for (int i = 0; i < elements.length && provider == null; i++) {
					if (!"namingService".equals(elements[i].getName())) //$NON-NLS-1$
						continue;
					try {
						Object obj = elements[i].createExecutableExtension("serviceProvider"); //$NON-NLS-1$
						if (obj instanceof IGlossaryService)
							provider = (IGlossaryService) obj;
					} catch (CoreException e) {
						// a provider that cannot be made is passed over
					}
				}
			}
		}
		return provider;
	}
}
