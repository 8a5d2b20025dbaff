package com.ibm.datatools.project.ui.search;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * <p>
 * This class contains all information about a match locator. Match locators
 * are initialized and loaded only when requested, so this class provides APIs
 * for search engine to instantiate match locators on demand.
 * </p>
 * 
 *This class enclosing a search engine of a certain type of file.
 */
public class DatatoolsSearchMatchLocatorProxy {

	private String fFileExtension;
	private IConfigurationElement fElement;
	private IDatatoolsSearchMatchLocator fMatchLocator;
	/**
	 * A separate loaded flag marks that init has run, so the locator is built and initialised once
	 * per proxy.
	 */
	private boolean fLoaded = false;
	private String fPattern;
	private boolean fRegEx;
	private boolean fCaseSensitive;
	private static final String TOKEN_CLASS = "class";//$NON-NLS-1$
	private static final String TOKEN_FILEEXTENSION = "fileExtension";	//$NON-NLS-1$

	/**
	 * The Constructor
	 *
	 * @param element
	 *            The configuration element.
	 * @param pattern
	 *            The search pattern.
	 * @param caseSensitive
	 *            Indicate whether case sensitive search.
	 * @param regEx
	 *            Indicate whether regex expression search.
	 */
	public DatatoolsSearchMatchLocatorProxy(IConfigurationElement element,
			String pattern, boolean caseSensitive, boolean regEx) {
		fElement = element;
		// The file extension may be absent; the matches methods then return false for every
		// resource.
		fFileExtension = element.getAttribute(TOKEN_FILEEXTENSION);
		fCaseSensitive = caseSensitive;
		fRegEx = regEx;
		fPattern = pattern;
	}

	/**
	 * Gets the file extension.
	 *
	 * @return The file extension.
	 */
	public String getFileExtension() {
		return fFileExtension;
	}

	/**
	 * Create and return a match locator instance. If the instance has not been
	 * created, this function will instantiate and initialize the instance, and
	 * the instance will be initialize only once.
	 *
	 * @return The match locator instance.
	 */
	public IDatatoolsSearchMatchLocator getMatchLocator() {
		if (!fLoaded) {
			Object executableExtension;
			try {
				executableExtension = fElement
						.createExecutableExtension(TOKEN_CLASS);
			} catch (CoreException ce) {
                // Checked exceptions are rethrown unchecked, so a bad extension stops the search
                // instead of being ignored.
                throw new RuntimeException(ce);
			}
			// A class of the wrong type is refused here before the cast, with a message naming the
			// configured class.
			if (!(executableExtension instanceof IDatatoolsSearchMatchLocator)) {
                throw new RuntimeException(fElement.getAttribute(TOKEN_CLASS) + " must be instance of " + IDatatoolsSearchMatchLocator.class.getName());
			}
			IDatatoolsSearchMatchLocator locator = (IDatatoolsSearchMatchLocator) executableExtension;
			// The pattern options are applied once; later changes to this proxy's fields would not
			// reach a locator that is already loaded.
			locator.init(fPattern, fCaseSensitive, fRegEx);
			fMatchLocator = locator;
			fLoaded = true;
		}
		return fMatchLocator;
	}

	/**
	 * Indicate whether the proxy matches a specified resource. The matching
	 * criteria is the file extension and it is case insensitive.
	 *
	 * @param resource
	 *            The specified resource.
	 *
	 * @return Indicate whether the proxy matches the specified resource.
	 */
	public boolean matches(IResource resource) {
		if (fFileExtension == null) {
			return false;
		}
		// A resource with no extension gives null here, and equalsIgnoreCase then returns false.
		return fFileExtension.equalsIgnoreCase(resource.getFileExtension());
	}

	/**
	 * Indicate whether the proxy matches a specified resource proxy. The
	 * matching criteria is that the file name ends with the file extension and
	 * matching is case insensitive.
	 *
	 * @param proxy
	 *            The specified resource proxy.
	 *
	 * @return Indicate whether the proxy matches the specified resource proxy.
	 */
	public boolean matches(IResourceProxy proxy) {
		if (fFileExtension == null) {
			return false;
		}
		// The name is compared with the leading dot, so extension "sql" matches "a.SQL" but not
		// "mysql".
		return proxy.getName().toLowerCase().endsWith(
				"." + fFileExtension.toLowerCase());//$NON-NLS-1$
	}
}
