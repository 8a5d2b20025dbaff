// Stands in for org.eclipse.datatools.help.HelpUtil of the data tools' help plug-in (not served): the key
// under which a shell keeps the context provider of the page it shows.
package org.eclipse.datatools.help;

public class HelpUtil {
	public static final String CONTEXT_PROVIDER_KEY = "org.eclipse.datatools.help.ContextProvider"; //$NON-NLS-1$
}
