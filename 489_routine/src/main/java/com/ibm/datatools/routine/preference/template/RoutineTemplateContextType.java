package com.ibm.datatools.routine.preference.template;

import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.RoutinePlugin;

import java.util.Iterator;

import org.eclipse.jface.text.templates.GlobalTemplateVariables;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateVariableResolver;

/**
 * The template context type of one registered routine context (database, routine type and
 * language): the variables a routine template may use.
 */
public class RoutineTemplateContextType extends TemplateContextType
{
   protected static class Name extends TemplateVariableResolver
   {
      public Name()
      {
         super("name", RoutineMessages.ROUTINE_NAME_DESC); //$NON-NLS-1$
      }
   }

   protected static class SchemaName extends TemplateVariableResolver
   {
      public SchemaName()
      {
         super("schemaName", RoutineMessages.SCHEMA_NAME_DESC); //$NON-NLS-1$
      }
   }

   protected static class Timestamp extends TemplateVariableResolver
   {
      public Timestamp()
      {
         super("timestamp", RoutineMessages.CURRENT_TIMESTAMP_DESC); //$NON-NLS-1$
      }
   }

   protected static class CollectionId extends TemplateVariableResolver
   {
      public CollectionId()
      {
         super("collid", RoutineMessages.COLLECTION_ID_DESC); //$NON-NLS-1$
      }
   }

   protected static class WLMEnvironment extends TemplateVariableResolver
   {
      public WLMEnvironment()
      {
         super("wlmEnvironment", RoutineMessages.WLM_ENVIRONMENT_DESC); //$NON-NLS-1$
      }
   }

   protected static class RunOptions extends TemplateVariableResolver
   {
      public RunOptions()
      {
         super("runOpts", RoutineMessages.RUN_OPTIONS_DESC); //$NON-NLS-1$
      }
   }

   public RoutineTemplateContextType(String name)
   {
      super(name);
      addResolver(new GlobalTemplateVariables.Date());
      addResolver(new GlobalTemplateVariables.Year());
      addResolver(new GlobalTemplateVariables.Time());
      addResolver(new GlobalTemplateVariables.User());
      addResolver(new Name());
      addResolver(new SchemaName());
      addResolver(new Timestamp());
      addResolver(new CollectionId());
      addResolver(new WLMEnvironment());
      addResolver(new RunOptions());
   }

   /**
    * One context type for each context registered at the plug-in's registerContext point, named by
    * its key (the context type id of its templates).
    */
   public static RoutineTemplateContextType[] create()
   {
      RoutineTemplateContextType[] contexts = new RoutineTemplateContextType[RoutinePlugin
            .getDefault().getRegisteredContextsMap().size()];
      int cntr = 0;
      for (Iterator<String> it = RoutinePlugin.getDefault()
            .getRegisteredContextsMap().keySet().iterator(); it.hasNext();)
      {
         contexts[cntr++] = new RoutineTemplateContextType(it.next());
      }
      return contexts;
   }
}
