/*
 * Eclipse UI plugin activator. The constructor records the single instance, start registers the
 * validation problems reporter with the EMF model validation service, and stop removes it again.
 */
package com.ibm.datatools.validation.ui;

import com.ibm.datatools.validation.ui.views.ValidationProblemsReporter;

import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class UiPlugin extends AbstractUIPlugin {

  private static UiPlugin plugin;

  public UiPlugin() {
    super();
    // Set when the framework instantiates the activator; getDefault returns null before then.
    plugin = this;
  }

  public void start(BundleContext context) throws Exception {
    super.start(context);
    ModelValidationService.getInstance().addValidationListener(ValidationProblemsReporter.getInstance());
  }

  public void stop(BundleContext context) throws Exception {
    // The listener is removed before super.stop, while the plugin is still active.
    ModelValidationService.getInstance().removeValidationListener(ValidationProblemsReporter.getInstance());
    super.stop(context);
  }

  public static UiPlugin getDefault() {
    return plugin;
  }

  public static String getPluginId() {
    return "com.ibm.datatools.validation.ui";
  }
}
