/*
 * Wraps a java.util.ResourceBundle so that lookups do not throw for a missing bundle or key.
 * getBundle loads a bundle under the com.ibm.datatools.dsoe.apg.zos.message package, and if the
 * bundle is missing it returns a wrapper holding null instead. getObject and getString then return
 * the key itself when the bundle is null or lacks the key, and return an empty string for a null
 * key. Log and trace calls go through InputConst and run only when its enabled checks pass.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class APGResourceBundle
{

    /**
     * Passed as the class name to every log and trace call below.
     */
    private static String className = APGResourceBundle.class.getName();

    /**
     * May be null after a failed getBundle; every accessor checks for that before delegating.
     */
    private ResourceBundle resources;

    public APGResourceBundle(ResourceBundle resources)
    {
        this.resources = resources;
    }

    public Enumeration getKeys()
    {
        // With no bundle there is nothing to enumerate, so callers get null rather than an empty
        // enumeration and must check for it.
        if (resources == null)
        {
            return null;
        }

        return resources.getKeys();
    }

    public static APGResourceBundle getBundle(String baseName, Locale locale)
    {

        final String methodName = "public static APGResourceBundle getBundle(String baseName, Locale locale)"; //$NON-NLS-1$
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to get the resource bundle for basename and locale."); //$NON-NLS-1$
        
        if (InputConst.isTraceEnabled())
            InputConst.infoTraceOnly(className,
                    methodName,
                    "baseName: " + baseName + " locale: " + locale);

        try
        {
            // The base name is appended to a fixed package prefix, so baseName "X" looks up
            // com.ibm.datatools.dsoe.apg.zos.message.X, with ResourceBundle's usual locale
            // fallback applied before it gives up.
            ResourceBundle res = ResourceBundle.getBundle(
                    "com.ibm.datatools.dsoe.apg.zos.message." + baseName, locale);
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.entryLogTrace(className, methodName, "Gets the resource bundle for basename and locale successfully."); //$NON-NLS-1$
            return new APGResourceBundle(res);


        }
        catch (MissingResourceException e)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName,
                    "Missing resources bundle for base name: " + baseName + " locale: "
                            + locale.toString());
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
        }
        // Reached only after a MissingResourceException; the null-backed wrapper makes later
        // lookups echo their keys instead of failing.
        return new APGResourceBundle(null);
    }

    public final Object getObject(String key)
    {
        final String methodName = "public final Object getObject(String key)"; //$NON-NLS-1$
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Gets the object from the resource"); //$NON-NLS-1$

        // The null-bundle check comes before the null-key check, so with no bundle a null key
        // returns null, while with a bundle it returns an empty string.
        if (resources == null)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, " This resource bundle is empty "); //$NON-NLS-1$
            return key;
        }
        if (key == null)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, "Key is null"); //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
        try
        {
            return resources.getObject(key);
        }
        catch (MissingResourceException e)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, "Missing resources for key: "
                        + key);
            // Echoing the key still gives callers something to show: key "abc" missing from the
            // bundle yields "abc".
            return key;
        }

    }

    public final String getString(String key)
    {
        final String methodName = "public final Object getString(String key)"; //$NON-NLS-1$
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Gets the String from the resource"); //$NON-NLS-1$

        if (resources == null)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, " This resource bundle is empty "); //$NON-NLS-1$
            return key;
        }
        if (key == null)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, "Key is null");  //$NON-NLS-1$
            return ""; //$NON-NLS-1$
        }
        try
        {
            // Same fallbacks as getObject; ResourceBundle.getString also throws ClassCastException
            // when the value found is not a String, and that exception is not caught here.
            return resources.getString(key);
        }
        catch (MissingResourceException e)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.errorLogTrace(className, methodName, "Missing resources for key: "
                        + key);
            return key;
        }

    }
}
