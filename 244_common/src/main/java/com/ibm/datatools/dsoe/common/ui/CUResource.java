/*
 * Looks up localized UI texts from resource bundles, filling in {0}-style parameters, and hands
 * out icon images that are cached in the plug-in's image registry. Messages for the default bundle
 * name and default locale come from a bundle that is loaded once and kept. Any other bundle name
 * or locale is looked up on each call. Icon paths are resolved against an icons folder under the
 * plug-in's install path, which the single instance computes once when it is created.
 */
package com.ibm.datatools.dsoe.common.ui;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

public class CUResource
{
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.common.ui.uimsgs";
    private static final String ICONS_DIRECTORY = "icons/";

    private static ResourceBundle msgs = null;
    private static Locale defaultloc = Locale.getDefault();

    private static final CUResource instance = new CUResource();

    private String iconLocation;


    private CUResource()
    {
        Bundle bundle;

        try
        {
            bundle = CommonUIUtilPlugin.getDefault().getBundle();
            // The plug-in root is resolved to a file-system path and icons/ is appended; if
            // resolving throws, iconLocation stays null.
            iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }


    public static ResourceBundle getResourceBundle()
    {
        if (msgs == null)
            msgs = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);

        return msgs;
    }


    /**
     * get text from resource file. The text could has parameter, {0}, {1}, ...
     * 
     * @param textkey
     * @return
     */
    public static String getText(String textkey)
    {
        return getMessage(textkey, null);

    }


    public static String getMessage(String msgkey, String[] args)
    {
        return getMessage(msgkey, args, BUNDLE_NAME);
    }


    public static String getMessage(String msgkey, String[] args, String bundlename)
    {
        return getMessage(msgkey, args, bundlename, defaultloc);
    }


    public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc)
    {
        String message = null;

        // A key that is null, empty or the literal text null in any case is not looked up, and the
        // method returns the text "no messagekey" instead.
        if (msgkey == null || msgkey.equalsIgnoreCase("null") || msgkey.length() == 0)
        {
            return "no messagekey";
        }

        try
        {
            ResourceBundle bundle = (BUNDLE_NAME.equals(bundlename) && defaultloc.equals(loc))
                ? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
            if (bundle == null)
            {
                return msgkey + ": com.ibm.datatools.dsoe.capturesql.ui.catpureSqlMsgs not found";
            }

            message = bundle.getString(msgkey);

            if (args == null || args.length == 0)
            {
                return message;
            }
            // For example, the pattern "Table {0} has {1} rows" with args {"T1", "5"} gives "Table
            // T1 has 5 rows".
            return MessageFormat.format(message, args);
        }
        catch (MissingResourceException e)
        {
            // Thrown when either the bundle or the key cannot be found.
            return msgkey + ": no message found for the key";
        }
        catch (IllegalArgumentException e)
        {
            // MessageFormat throws this for a malformed pattern, and the unformatted text is
            // returned instead.
            return message;
        }
        catch (Exception e)
        {
            return msgkey + ": failure for resource bundle logmsg";
        }
    }


    public static CUResource getResource()
    {
        return instance;
    }


    public Image queryImageFromRegistry(String imagePath)
    {
        imagePath = iconLocation + imagePath;
        return queryImage(imagePath);
    }


    private Image queryImage(String imagePath)
    {
        Image image = null;

        // The registry is keyed by the full path, so each icon file is read from disk once and the
        // same Image is returned on later calls.
        image = CommonUIUtilPlugin.getDefault().getImageRegistry().get(imagePath);

        if (image == null)
        {
            image = new Image(Display.getDefault(), imagePath);

            CommonUIUtilPlugin.getDefault().getImageRegistry().put(imagePath, image);
        }

        return image;
    }


}
