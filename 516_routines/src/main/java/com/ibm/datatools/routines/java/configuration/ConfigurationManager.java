/*
 * Collects one domain configuration provider per language from the domainConfiguration extension
 * point of the com.ibm.datatools.routines.java plug-in. The single INSTANCE reads the registry
 * once, when the class is first initialized. Each provider element's class is created and keyed by
 * its lower-cased language attribute. getDomainConfiguration then looks providers up without
 * regard to case.
 */
package com.ibm.datatools.routines.java.configuration;

import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ConfigurationManager {

  /**
   * Eager singleton: the extension registry is scanned during class initialization, so the
   * platform registry must be available when this class is first used.
   */
  public static final ConfigurationManager INSTANCE = new ConfigurationManager();

  /**
   * Lower-cased language name to IDomainConfiguration; a later provider for the same language
   * replaces an earlier one.
   */
  private HashMap languageMap;

  private ConfigurationManager() {
    languageMap = new HashMap();
    IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
    IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
        "com.ibm.datatools.routines.java", "domainConfiguration");
    IExtension[] extensions = extensionPoint.getExtensions();
    for (int i = 0; i < extensions.length; i++) {
      IConfigurationElement[] configElements = extensions[i]
          .getConfigurationElements();
      for (int j = 0; j < configElements.length; j++) {
        if (configElements[j].getName().equals("provider")) {
          String language = configElements[j].getAttribute("language")
              .toLowerCase();
          // A provider whose class cannot be created is logged and skipped, so its language stays
          // unmapped.
          try {
            IDomainConfiguration provider = (IDomainConfiguration) configElements[j]
                .createExecutableExtension("class");
            languageMap.put(language, provider);
          } catch (CoreException e) {
            RoutinesUILog.error("com.ibm.datatools.routines.java", e);
          }
        }
      }
    }

  }

  /**
   * Returns null for a language with no provider. language must not be null, since it is
   * lower-cased first; "Java" and "java" find the same entry.
   */
  public IDomainConfiguration getDomainConfiguration(String language) {
    return languageMap.containsKey(language.toLowerCase()) ? (IDomainConfiguration) languageMap
        .get(language.toLowerCase())
        : null;
  }

}
