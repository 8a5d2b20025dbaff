package com.ibm.dbtools.common.link.constructor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * Finds the documentation link constructor of a database vendor and version among those the plug-ins register with
 * the extension point com.ibm.dbtools.common.documentationLinkConstructor. Where none is registered, the links are
 * left out.
 */
public class DocumentationLinkConstructorService
{
  public static final String EXTENSION_POINT_ID = "documentationLinkConstructor"; //$NON-NLS-1$

  public static final DocumentationLinkConstructorService INSTANCE = new DocumentationLinkConstructorService();

  /** Makes no links. */
  private static final IDocumentationLinkConstructor NO_LINKS = new IDocumentationLinkConstructor()
    {
      public String getCommandOverviewHTMLLink(Object command)
      {
        return null;
      }

      public String getCommandSyntaxHTMLLink(Object command)
      {
        return null;
      }
    };

  /** Constructors made so far, by vendor and version. */
  private final Map<String, IDocumentationLinkConstructor> constructors = new HashMap<String, IDocumentationLinkConstructor>();

  private DocumentationLinkConstructorService()
  {
  }

  /**
   * The constructor registered for the vendor and version; one that makes no links when there is none.
   */
  public synchronized IDocumentationLinkConstructor getDocumentationLinkConstructor(String vendor, String version)
  {
    String key = vendor + '\u0000' + version;
    IDocumentationLinkConstructor constructor = constructors.get(key);
    if (constructor == null)
    {
      constructor = NO_LINKS;
      IExtensionRegistry registry = Platform.getExtensionRegistry();
      IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0] : registry.getConfigurationElementsFor(DMToolsPlugin.PLUGIN_ID,
          EXTENSION_POINT_ID);
      for (IConfigurationElement element : elements)
      {
        if ("linkConstructor".equals(element.getName()) && element.getAttribute("vendor").equals(vendor) //$NON-NLS-1$ //$NON-NLS-2$
            && element.getAttribute("version").equals(version)) //$NON-NLS-1$
        {
          try
          {
            constructor = (IDocumentationLinkConstructor) element.createExecutableExtension("class"); //$NON-NLS-1$
            break;
          }
          catch (CoreException e)
          {
            DMToolsPlugin.log(e);
          }
        }
      }
      constructors.put(key, constructor);
    }
    return constructor;
  }
}
