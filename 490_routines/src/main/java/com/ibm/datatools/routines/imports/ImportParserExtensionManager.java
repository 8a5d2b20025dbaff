package com.ibm.datatools.routines.imports;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Handles the extension point for import parsers. Gets extensions
 * from com.ibm.datatools.routines.importParser
 * 
 */
public class ImportParserExtensionManager {
    /**
     * Created eagerly when the class is loaded, so extensions are read once and parsers added
     * later are not picked up.
     */
    private static ImportParserExtensionManager instance = new ImportParserExtensionManager();
    
    private Map<String, IImportParser> parsers = new HashMap();
    
    /**
     * Get the singleton instance of the import parser extension manager
     * 
     * @return the singleton instance
     */
    public static ImportParserExtensionManager getInstance()
    {
        return instance;
    }
    
    private ImportParserExtensionManager()
    {
        readExtensions();
    }
    
    /**
     * Get the import parser for the specified language. Return null if no parser
     * is available.
     * 
     * @param language
     * @return the parser for the language, or null
     */
    public IImportParser getParser(String language)
    {
        if (language != null)
        {
            // Lookup ignores case because the keys are stored in lower case.
            return (IImportParser)parsers.get(language.toLowerCase());
        }
        return null;
    }
    
    /**
     * Get the parsers and build the map
     *
     */
    private void readExtensions()
    {
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.importParser"); //$NON-NLS-1$
        for (int i=0; i<elements.length; i++)
        {
            // A missing language attribute makes toLowerCase throw NullPointerException, which is
            // not a CoreException, so it escapes the constructor.
            String language = elements[i].getAttribute ("language"); //$NON-NLS-1$
            try {
                // When two parsers name the same language, the one read later replaces the
                // earlier.
                parsers.put(language.toLowerCase(), (IImportParser) elements[i].createExecutableExtension("class")); //$NON-NLS-1$
            } 
            catch (CoreException e) 
            {
                // A parser that fails to load is logged and skipped; the other languages still
                // register.
                RoutinesPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, RoutinesPlugin.getDefault().getBundle().getSymbolicName(), "Could not instantiate import parser " + elements[i].getAttribute ("id") + " for language " + language, e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
        }
    }
}
