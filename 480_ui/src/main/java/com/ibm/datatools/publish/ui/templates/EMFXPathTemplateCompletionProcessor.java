/*
 * Supplies template-based content assist for a single XPath context type, backed by static objects
 * that are created on first use and then shared by every instance. The context-type registry is
 * built first and registers the one context-type ID. The template store is then built on that
 * registry and an in-memory preference store, and it is loaded once. Both the context type and the
 * template list served to the base processor come from these shared objects.
 */
package com.ibm.datatools.publish.ui.templates;

import java.io.IOException;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateCompletionProcessor;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.editors.text.templates.ContributionContextTypeRegistry;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;

public class EMFXPathTemplateCompletionProcessor extends
    TemplateCompletionProcessor {

  //The ID of the context type used by this completion processor
  private static final String EMF_XPATH_CONTEXT_TYPE = 
      "com.ibm.datatools.publish.ui.templates.contextType.xpath";
  private static ContributionContextTypeRegistry contextTypeRegistry;
  private static IPreferenceStore preferenceStore;
  private static TemplateStore templateStore;

  @Override
  protected TemplateContextType getContextType(ITextViewer viewer,
      IRegion region) {
    // The viewer and region are ignored, so every completion request resolves to the same
    // registered context type.
    return getContextTypeRegistry().getContextType(EMF_XPATH_CONTEXT_TYPE);
  }

  @Override
  protected Template[] getTemplates(String contextTypeId) {
    //We don't really make use of the contextTypeID, as there is only one context type
    return getTemplateStore().getTemplates();
  }
  
  //No images are used
  @Override
  protected Image getImage(Template template) {
    return null;
  }
  
  //Obtain/initialize the context-type registry
  private static ContextTypeRegistry getContextTypeRegistry() {
    if (contextTypeRegistry == null) {
      contextTypeRegistry = new ContributionContextTypeRegistry();
      contextTypeRegistry.addContextType(EMF_XPATH_CONTEXT_TYPE);
    }
    return contextTypeRegistry;
  }

  //Obtain/initialize the preference store
  private static IPreferenceStore getPreferenceStore() {
    if (preferenceStore == null) {
      // Created without a file name, so its values are held only in memory.
      preferenceStore = new PreferenceStore();
    }
    return preferenceStore;
  }

  //Obtain/initialize the template store from the preference store
  private static TemplateStore getTemplateStore() {
    if (templateStore == null) {
      // Calling getContextTypeRegistry here ensures the registry exists, with the context type
      // registered, before the store is bound to it.
      templateStore = new ContributionTemplateStore(
          getContextTypeRegistry(), getPreferenceStore(), EMF_XPATH_CONTEXT_TYPE);
      try {
        // A load failure is only printed; the store is still kept and returned.
        templateStore.load();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return templateStore;
  }
}
