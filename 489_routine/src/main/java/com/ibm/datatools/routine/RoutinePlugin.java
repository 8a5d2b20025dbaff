package com.ibm.datatools.routine;

import com.ibm.datatools.routines.ui.template.RoutineTemplateContextType;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.text.templates.persistence.TemplateReaderWriter;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.editors.text.templates.ContributionContextTypeRegistry;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class RoutinePlugin extends AbstractUIPlugin
{

   // The shared instance.
   private static RoutinePlugin plugin;

   // The plugin ID that is same as the manifest file.
   public static final String PLUGIN_ID = "com.ibm.datatools.routine"; //$NON-NLS-1$

   // The template store for the editor.
   private TemplateStore fTemplateStore = null;

   // The context type registry for the editor.
   private ContextTypeRegistry fContextTypeRegistry = null;

   // Extension Point registerLanguage
   private static final String EXTENSION_POINT_ID_REGISTER_LANGUAGE = "registerLanguage"; //$NON-NLS-1$

   // Extension Point registerContext
   private static final String EXTENSION_POINT_ID_REGISTER_CONTEXT = "registerContext"; //$NON-NLS-1$

   public static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$

   // Attribute fields for extension point "registerContext"

   // Register Content node attribute for database context
   private static final String ATTRIBUTE_DATABASE_CONTEXT = "databaseContext"; //$NON-NLS-1$

   // Register Content node attribute for routine type context
   private static final String ATTRIBUTE_ROUTINETYPE_CONTEXT = "routineTypeContext"; //$NON-NLS-1$

   // Register Content node attribute for database version context
   private static final String ATTRIBUTE_DATABASE_VERSION = "databaseVersion"; //$NON-NLS-1$

   // Register Content node attribute for unique identifier
   private static final String ATTRIBUTE_ID = "id"; //$NON-NLS-1$

   // Register Content node attribute for name
   private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
   // Register Content node attribute for description
   private static final String ATTRIBUTE_DESCRIPTION = "description"; //$NON-NLS-1$

   // Register Language node name
   private static final String NODE_LANGUAGE = "language"; //$NON-NLS-1$

   // Register Context node name
   private static final String NODE_CONTEXT = "context"; //$NON-NLS-1$

   // Register Content node attribute for language context
   private static final String ATTRIBUTE_LANGUAGE_CONTEXT = "languageContext"; //$NON-NLS-1$

   // Register Content node name
   private static final String NODE_TEMPLATES = "templates"; //$NON-NLS-1$

   // Register Section node name
   private static final String NODE_SECTION = "section"; //$NON-NLS-1$

   // Register Content node attribute for section subtype
   private static final String ATTRIBUTE_SUBTYPE = "subtype"; //$NON-NLS-1$

   // Register Template node name
   private static final String NODE_TEMPLATE = "template"; //$NON-NLS-1$

   // map that contains info about all the registered language using extension
   // point "registerLanguage"
   // key is the language name
   private HashMap<String, RegisteredLanguage> registeredLanguagesMap = new HashMap<String, RegisteredLanguage>();

   // map that contains info about all the registered context using extension
   // point "registerContext"
   // key is the database context + routine context + language context
   private HashMap<String, RegisteredContext> registeredContextsMap = new HashMap<String, RegisteredContext>();

   /**
    * The constructor.
    */
   public RoutinePlugin()
   {
      super();
   }

   /**
    * This method is called upon plug-in activation. This method ---reads the
    * "registerLanguage" extension ---reads the "registerContext" extension
    * ---fill up the template store ---import templates from a file specified in
    * the preference
    */
   @Override
   public void start(BundleContext context) throws Exception
   {
      super.start(context);
      // The shared instance is set before any processing, because the template helpers below reach
      // the store through getDefault().
      plugin = this;

      // initialize the register language map
      plugin.processExtensionRegisterLanguage();

      // initalize the register context map
      plugin.processExtensionRegisterContext();

      // initialize the template list from the plugin
      plugin.getTemplateStore();

      // populate the register context templates
      plugin.processExtensionRegisterContextTemplates();

      // Read the file specified in the preference for default templates
      // if in preference user has specified to load templates from
      // file at start up
      if (PreferencesPlugin.getDefault().getPreferenceStore()
            .getBoolean("LOAD_TEMPLATES_FROM_FILE_AT_STARTUP")) //$NON-NLS-1$
         plugin.loadMasterTemplate();
   }

   /**
    * This method is called when the plug-in is stopped
    */
   @Override
   public void stop(BundleContext context) throws Exception
   {
      if (fTemplateStore != null)
      {
         fTemplateStore.stopListeningForPreferenceChanges();
         fTemplateStore = null;
      }
      // The shared instance is cleared before the superclass stops.
      plugin = null;
      super.stop(context);
   }

   /**
    * Returns the shared instance.
    */
   public static RoutinePlugin getDefault()
   {
      return plugin;
   }

   private void processExtensionRegisterLanguage()
   {
      IExtensionRegistry er = Platform.getExtensionRegistry();
      IExtensionPoint ep = er
            .getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_ID_REGISTER_LANGUAGE);
      if (ep == null)
         return; // There should be an extension point defined!

      IExtension[] extensions = ep.getExtensions();
      IConfigurationElement[] ces;
      for (int i = 0; i < extensions.length; i++)
      {
         ces = extensions[i].getConfigurationElements();
         for (int j = 0; j < ces.length; j++)
         {
            IConfigurationElement languageNode = ces[j];
            if (languageNode.getName().equals(NODE_LANGUAGE))
            {
               RegisteredLanguage registeredLanguage = new RegisteredLanguage(
                     languageNode);
               // Keyed by language name, so a later language with the same name replaces an
               // earlier one.
               getRegisteredLanguagesMap().put(registeredLanguage.getName(),
                     registeredLanguage);
            }
         }
      }
   }

   private void processExtensionRegisterContext()
   {
      IExtensionRegistry er = Platform.getExtensionRegistry();
      IExtensionPoint ep = er.getExtensionPoint(PLUGIN_ID,
            EXTENSION_POINT_ID_REGISTER_CONTEXT);
      if (ep == null)
         return; // There should be an extension point defined!

      IExtension[] extensions = ep.getExtensions();
      IConfigurationElement[] ces;

      for (int i = 0; i < extensions.length; i++)
      {
         ces = extensions[i].getConfigurationElements();
         for (int j = 0; j < ces.length; j++)
         {
            IConfigurationElement contextNode = ces[j];
            if (contextNode.getName().equals(NODE_CONTEXT))
            {
               String databaseContext = contextNode
                     .getAttribute(ATTRIBUTE_DATABASE_CONTEXT);
               String routineTypeContext = contextNode
                     .getAttribute(ATTRIBUTE_ROUTINETYPE_CONTEXT);
               String languageContext = contextNode
                     .getAttribute(ATTRIBUTE_LANGUAGE_CONTEXT);
               String databaseVersion = contextNode
                     .getAttribute(ATTRIBUTE_DATABASE_VERSION);
               RegisteredContext context = new RegisteredContext(
                     databaseContext, routineTypeContext, languageContext,
                     databaseVersion, null);
               // The key must equal RegisteredContext.generateContext of the same three
               // attributes, because the templates pass looks contexts up that way. A later
               // context with the same key replaces an earlier one.
               getRegisteredContextsMap().put(context.toString(), context);
            }
         }
      }
   }

   private void processExtensionRegisterContextTemplates()
   {
      IExtensionRegistry er = Platform.getExtensionRegistry();
      IExtensionPoint ep = er.getExtensionPoint(PLUGIN_ID,
            EXTENSION_POINT_ID_REGISTER_CONTEXT);
      if (ep == null)
         return; // There should be an extension point defined!

      IExtension[] extensions = ep.getExtensions();
      IConfigurationElement[] ces;
      for (int i = 0; i < extensions.length; i++)
      {
         ces = extensions[i].getConfigurationElements();
         for (int j = 0; j < ces.length; j++)
         {
            IConfigurationElement contextNode = ces[j];
            if (contextNode.getName().equals(NODE_CONTEXT))
            {
               String databaseContext = contextNode
                     .getAttribute(ATTRIBUTE_DATABASE_CONTEXT);
               String routineTypeContext = contextNode
                     .getAttribute(ATTRIBUTE_ROUTINETYPE_CONTEXT);
               String languageContext = contextNode
                     .getAttribute(ATTRIBUTE_LANGUAGE_CONTEXT);
               RegisteredContext context = getRegisteredContext(RegisteredContext
                     .generateContext(databaseContext, routineTypeContext,
                           languageContext));

               // Contexts that are not in the map have their templates skipped without notice.
               if (context != null)
               {
                  IConfigurationElement templatesNode;
                  IConfigurationElement[] contextNodeChildren = contextNode
                        .getChildren();
                  for (int k = 0; k < contextNodeChildren.length; k++)
                  {
                     templatesNode = contextNodeChildren[k];
                     if (templatesNode.getName().equals(NODE_TEMPLATES))
                        processTemplatesNode(context,
                              templatesNode.getChildren());
                  }
               }

            }
         }
      }
   }

   private void processTemplatesNode(RegisteredContext context,
         IConfigurationElement[] ces)
   {
      for (int i = 0; i < ces.length; i++)
      {
         IConfigurationElement child = ces[i];
         // Process section node
         if (child.getName().equals(NODE_SECTION))
         {
            String id = child.getAttribute(ATTRIBUTE_ID);
            String name = child.getAttribute(ATTRIBUTE_NAME);
            String subtype = child.getAttribute(ATTRIBUTE_SUBTYPE);
            // Sections are appended in declaration order, and that position is the index used by
            // getMaxRegisteredSectionButtonText.
            context.getSections().add(new RegisteredSection(id, name, subtype));
         }
         else
         // Process the template nodes
         if (child.getName().equals(NODE_TEMPLATE))
         {
            String id = child.getAttribute(ATTRIBUTE_ID);
            String name = child.getAttribute(ATTRIBUTE_NAME);
            String description = child.getAttribute(ATTRIBUTE_DESCRIPTION);
            if (description == null)
            {
               // A missing description is stored as an empty string.
               description = ""; //$NON-NLS-1$
            }
            String value = child.getValue();

            try
            {
               // The template's context type id is the registered context key, which is what the
               // "like" lookups later match by prefix.
               Template template = new Template(name, description,
                     context.toString(), value, false);
               TemplatePersistenceData data = new TemplatePersistenceData(
                     template, true, id);
               addTemplate(data);
               // Saving after each template keeps the ones already added even if a later one
               // fails.
               getTemplateStore().save();
            }
            catch (Exception exc)
            {
               // A failing template is logged with its details and skipped, and the loop goes on
               // with the rest.
               getDefault()
                     .writeLog(
                           IStatus.WARNING,
                           0,
                           "Failed to register template;\n" + //$NON-NLS-1$
                                 "id='" + id + "'\n" + //$NON-NLS-1$  //$NON-NLS-2$
                                 "name='" + name + "'\n" + //$NON-NLS-1$  //$NON-NLS-2$
                                 "description='" + description + "'\n" + //$NON-NLS-1$  //$NON-NLS-2$
                                 "context='" + context + "'\n" + //$NON-NLS-1$  //$NON-NLS-2$
                                 "value='" + value + "'", //$NON-NLS-1$  //$NON-NLS-2$
                           null);
               getDefault().writeLog(IStatus.ERROR, 0, exc.getMessage(), null);
               exc.printStackTrace();
            }
         }
      }
   }

   /**
    * Returns the registered context for the given context key
    * 
    * @param context
    *           the context key
    */
   public RegisteredContext getRegisteredContext(String context)
   {
      return (RegisteredContext) getRegisteredContextsMap().get(context);
   }

   /**
    * Returns each distinct registered context whose id starts with the given value, taken from the
    * stored templates, deleted ones included, in store order.
    */
   public ArrayList<RegisteredContext> getRegisterdContextLike(
         String context)
   {
      ArrayList<RegisteredContext> contexts = new ArrayList<RegisteredContext>();

      ArrayList<TemplatePersistenceData> templates = getExistingTemplatesLike(context);
      Iterator<TemplatePersistenceData> it = templates.iterator();
      while (it.hasNext())
      {
         String c = it.next().getTemplate().getContextTypeId();
         if (!contexts.contains(getRegisteredContext(c)))
            contexts.add(getRegisteredContext(c));
      }
      return contexts;
   }

   /**
    * Returns the registered langauge by the given context
    * 
    * @param context
    *           the langauge context
    */
   public RegisteredLanguage getRegisteredLanguageByContext(
         String context)
   {
      // Linear scan. If several languages share a language context, which one is returned depends
      // on HashMap iteration order.
      Iterator<String> it = getRegisteredLanguagesMap().keySet().iterator();
      while (it.hasNext())
      {
         RegisteredLanguage registeredLanguage = (RegisteredLanguage) getRegisteredLanguagesMap()
               .get(it.next());
         if (registeredLanguage != null
               && registeredLanguage.getLanguageContext().equals(context))
            return registeredLanguage;
      }
      return null;
   }

   /**
    * Returns the registered language by the given name
    * 
    * @param name
    *           the name
    */
   public RegisteredLanguage getRegisteredLanguageByName(String name)
   {
      return (RegisteredLanguage) getRegisteredLanguagesMap().get(name);
   }

   public Image getImage(String key)
   {
      ImageRegistry imageRegistry = getImageRegistry();
      Image image = imageRegistry.get(key);
      if (image == null)
      {
         // The descriptor is created once per key, then the registry caches the image.
         imageRegistry.put(key, getImageDescriptor(key));
         image = imageRegistry.get(key);
      }
      return image;
   }

   public ImageDescriptor getImageDescriptor(String key)
   {
      // Keys are paths relative to the bundle's icons folder.
      IPath path = ICONS_PATH.append(key);
      URL imageURL = FileLocator.find(getBundle(), path, null);
      return ImageDescriptor.createFromURL(imageURL);
   }

   /**
    * Returns the register context map
    */
   public HashMap<String, RegisteredContext> getRegisteredContextsMap()
   {
      return registeredContextsMap;
   }

   /**
    * Returns the register language map
    */
   public HashMap<String, RegisteredLanguage> getRegisteredLanguagesMap()
   {
      return registeredLanguagesMap;
   }

   /**
    * Returns the maximum number of sections defined by the extension point for
    * the given context
    * 
    * @param contextLike
    *           the like context value
    */
   public int getMaxRegisteredSectionButton(String contextLike)
   {
      // Stays 0 when no stored template matches the given prefix.
      int max = 0;
      Iterator<RegisteredContext> it = getRegisterdContextLike(
            contextLike).iterator();
      while (it.hasNext())
      {
         RegisteredContext context = it.next();
         if (context.getSections().size() > max)
            max = context.getSections().size();
      }
      return max;
   }

   /**
    * Returns the programmatic name of sections defined by the extension point
    * for the given context
    * 
    * @param contextLike
    *           the like context value
    */
   public String[] getMaxRegisteredSectionButtonText(String contextLike)
   {
      // The array length is the largest section count among matching contexts. Each slot keeps the
      // longest section name found at that position. Example: sections [Header, Body] and [Decl]
      // give length 2 and {"Header", "Body"}.
      String[] text = new String[getMaxRegisteredSectionButton(contextLike)];
      Iterator<RegisteredContext> it = getRegisterdContextLike(
            contextLike).iterator();
      while (it.hasNext())
      {
         RegisteredContext context = it.next();
         ArrayList<RegisteredSection> sections = context.getSections();
         for (int i = 0; i < sections.size(); i++)
         {
            // A slot is null until some context has a section at that index.
            if (text[i] == null
                  || sections.get(i).getName().length() > text[i].length())
               text[i] = sections.get(i).getName();
         }
      }
      return text;
   }

   public TemplateStore getTemplateStore()
   {
      if (fTemplateStore == null)
      {
         IPreferenceStore store = getPreferenceStore();
         // the preference store specifies a template store for our purposes.
         fTemplateStore = new ContributionTemplateStore(
               getTemplateContextRegistry(), store,
               "com.ibm.datatools.routine.templates"); //$NON-NLS-1$
         try
         {
            // A failed load is only printed, and the store continues with whatever it holds.
            fTemplateStore.load();
         }
         catch (IOException e)
         {
            e.printStackTrace();
         }
         // Keeps the store in step when that preference value changes.
         fTemplateStore.startListeningForPreferenceChanges();
      }
      return fTemplateStore;
   }

   public ContextTypeRegistry getTemplateContextRegistry()
   {
      if (fContextTypeRegistry == null)
      {
         // Built once. The context types from RoutineTemplateContextType.create() must be
         // registered before any template of those types is added.
         fContextTypeRegistry = new ContributionContextTypeRegistry();
         RoutineTemplateContextType[] types = RoutineTemplateContextType
               .create();

         for (int i = 0; i < types.length; i++)
         {
            fContextTypeRegistry.addContextType(types[i]);
         }
      }
      return fContextTypeRegistry;
   }

   /**
    * Verifies the give filename points to a file that exists, can be read, and
    * is a file.
    * 
    * @param filename
    *           the filename to validate
    */
   public boolean validateMasterTemplateFilename(String filename)
   {
      // Null and empty names are rejected before touching the file system.
      if (filename == null || filename.length() == 0)
         return false;
      try
      {
         File f = new File(filename);
         // The path must exist, be a regular file and be readable.
         if (!f.exists() || !f.isFile() || !f.canRead())
         { // invalid file
            return false;
         }
         return true;
      }
      catch (Exception exc)
      {
         exc.printStackTrace();
         return false;
      }
   }

   /**
    * Returns the preference value of master template filename
    */
   private String getMasterTemplateFilename()
   {
      String foo;
      foo = PreferencesPlugin.getDefault().getPreferenceStore().getString(
            "LOAD_TEMPLATES_FILE_PATH"); //$NON-NLS-1$
      // An empty preference value becomes null, which validation then rejects.
      if (foo != null && foo.length() == 0)
         foo = null; // convert {""} string to null

      return foo;
   }

   /**
    * Adds the templates from the master file based on the filename defined in
    * preference's Routine page.
    */
   private boolean loadMasterTemplate() throws Exception
   {
      return loadMasterTemplate(getMasterTemplateFilename());
   }

   /**
    * Adds the templates from the file specified as a param
    * 
    * @param filename
    *           the file to import
    * @throws Exception
    */
   public boolean loadMasterTemplate(String filename) throws Exception
   {
      // Returns false without reading when the file is not usable.
      if (!validateMasterTemplateFilename(filename))
         return false;

      TemplateReaderWriter reader = new TemplateReaderWriter();
      FileInputStream fs = null;
      try
      {
         fs = new FileInputStream(filename);
         // Every template in the file goes through addTemplate, so it overwrites any entry with
         // the same context and name. The store is saved once after all have been added.
         TemplatePersistenceData[] datas = reader.read(fs, null);
         for (int i = 0; i < datas.length; i++)
         {
            TemplatePersistenceData data = datas[i];
            addTemplate(data);
         }
         getTemplateStore().save();
         return true;
      }
      catch (Exception exc)
      {
         // The error is printed and then rethrown to the caller.
         exc.printStackTrace();
         throw exc;
      }
      finally
      {
         if (fs != null)
         {
            try
            {
               // A failure while closing is ignored so it cannot hide the result or the original
               // exception.
               fs.close();
            }
            catch (Exception exc)
            { /* ignore */
            }
         }
      }
   }

   /**
    * Add this template to the template store, overwriting any duplicate
    * template with the same name and context.
    * 
    * @param data
    *           the template persistent data to manipulate
    */
   private void addTemplate(TemplatePersistenceData data)
   {
      // A template counts as a duplicate when both context type id and name match. Deleted entries
      // are included in the search, so a template the user deleted stays deleted when it is
      // contributed again.
      TemplatePersistenceData existing = getExistingTemplate(data.getTemplate()
            .getContextTypeId(), data.getTemplate().getName());
      if (existing != null)
      {
         // The enabled and deleted flags of the replaced entry carry over to the new data, so user
         // choices survive a reload; brand-new templates start enabled.
         boolean isDeleted = existing.isDeleted();
         boolean isEnabled = existing.isEnabled();
         getTemplateStore().delete(existing);
         data.setEnabled(isEnabled);
         data.setDeleted(isDeleted);
      }
      else
      {
         data.setEnabled(true);
      }

      getTemplateStore().add(data);
   }

   /**
    * Searches the template store for any templates with a matching context and
    * name.
    * 
    * @param context
    *           the context type id
    * @param name
    *           the name to search for
    * @return a <code>TemplatePersistenceData</code> with a matching context
    *         and name; <code>null</code> otherwise
    */
   private static TemplatePersistenceData getExistingTemplate(String context,
         String name)
   {
      TemplateStore store = getDefault().getTemplateStore();
      // The argument true includes templates marked deleted.
      TemplatePersistenceData[] templatesData = store.getTemplateData(true);
      for (int j = 0; j < templatesData.length; j++)
      {
         Template template = templatesData[j].getTemplate();
         if (template.getContextTypeId().equals(context)
               && template.getName().equals(name))
         {
            return templatesData[j];
         }
      }
      return null;
   }

   /**
    * Returns all the templates with context like the given context
    * 
    * @param context
    *           the template context
    */
   private static ArrayList<TemplatePersistenceData> getExistingTemplatesLike(
         String context)
   {
      ArrayList<TemplatePersistenceData> templates = new ArrayList<TemplatePersistenceData>();
      TemplateStore store = getDefault().getTemplateStore();
      TemplatePersistenceData[] templatesData = store.getTemplateData(true);
      for (int j = 0; j < templatesData.length; j++)
      {
         Template template = templatesData[j].getTemplate();
         // This is a prefix match, so an empty context matches every template.
         if (template.getContextTypeId().startsWith(context))
            templates.add(templatesData[j]);
      }
      return templates;
   }

   /**
    * Writes the specified log information to the log file.
    * 
    * @param severity
    *           the severity, as specified in org.eclipse.core.runtime.IStatus.
    * @param code
    *           the Status code.
    * @param message
    *           the log message.
    * @param exception
    *           an exception to be logged, or <code>null</code> if none.
    */
   public void writeLog(int severity, int code, String message,
         Throwable exception)
   {
      // A null message is logged as an empty string.
      if (message == null)
         message = ""; //$NON-NLS-1$
      getLog().log(
            new Status(severity, getUniqueIdentifier(), code, message,
                  exception));
   }

   /**
    * Returns the unique identifier string for this plugin.
    * 
    * @return the unique identifier string for this plugin.
    */
   public static String getUniqueIdentifier()
   {
      // Only valid while the plugin is started, since getDefault() is null before start and after
      // stop.
      return getDefault().getBundle().getSymbolicName();
   }
}
