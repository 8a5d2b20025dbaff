/*
 * Builds the template context types for routine templates and the variables that templates in them
 * can reference. Each context type registers four global JFace resolvers (date, year, time, user)
 * plus a set of routine-specific resolvers. The routine-specific resolvers only define a variable
 * type and a localized description, and rely on the base resolver for the value. The static
 * factory makes one context type per key in the routine plug-in's registered-contexts map, so that
 * map decides which context ids exist.
 */
package com.ibm.datatools.routines.ui.template;

import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import java.util.Iterator;

import org.eclipse.jface.text.templates.GlobalTemplateVariables;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateVariable;
import org.eclipse.jface.text.templates.TemplateVariableResolver;

public class RoutineTemplateContextType extends TemplateContextType {
  
  /**
   * The first constructor argument is the variable type a template writes as ${name}; the second
   * is the description shown when editing templates.
   */
  protected static class Name extends TemplateVariableResolver {
  
    public Name() {
      super("name", RoutinesMessages.ROUTINE_NAME_DESC); //$NON-NLS-1$
    }
  
  }
    
  protected static class SchemaName extends TemplateVariableResolver {
  
    public SchemaName() {
      super("schemaName", RoutinesMessages.SCHEMA_NAME_DESC); //$NON-NLS-1$
    }
  
  }

  protected static class Timestamp extends TemplateVariableResolver {
  
    public Timestamp() {
      super("timestamp", RoutinesMessages.CURRENT_TIMESTAMP_DESC); //$NON-NLS-1$
    }
  
  }

  protected static class CollectionId extends TemplateVariableResolver {
  
    public CollectionId() {
      super("collid", RoutinesMessages.COLLECTION_ID_DESC); //$NON-NLS-1$
    }
  
  }

  protected static class WLMEnvironment extends TemplateVariableResolver {
  
    public WLMEnvironment() {
      super("wlmEnvironment", RoutinesMessages.WLM_ENVIRONMENT_DESC); //$NON-NLS-1$
    }
  
  }

  protected static class RunOptions extends TemplateVariableResolver {
	    
    public RunOptions() {
      super("runOpts", RoutinesMessages.RUN_OPTIONS_DESC); //$NON-NLS-1$
    }
    
  }
  
  protected static class JarName extends TemplateVariableResolver {

    public JarName() {
      super("jarName", RoutinesMessages.JAR_NAME_DESC); //$NON-NLS-1$
    }

  }

  protected static class JavaPackage extends TemplateVariableResolver {

    public JavaPackage() {
      super("javaPackage", RoutinesMessages.JAVA_PACKAGE_DESC); //$NON-NLS-1$
    }

  }

  /**
   * Uses "routineName" for the unqualified name, distinct from the "name" variable above.
   */
  protected static class RoutineName extends TemplateVariableResolver {

    public RoutineName() {
      super("routineName", RoutinesMessages.UNQUALIFIED_ROUTINE_NAME_DESC); //$NON-NLS-1$
    }

  }

  protected static class ClassName extends TemplateVariableResolver {

    public ClassName() {
      super("className", RoutinesMessages.CLASS_NAME_DESC); //$NON-NLS-1$
    }

  }

  /**
   * Both overrides only delegate to the base resolver, so values come from its default handling.
   */
  protected static class Iterable extends TemplateVariableResolver {

    public Iterable() {
      super("iterable", "A proposal for an iterable"); //$NON-NLS-1$
    }

    @Override
    protected String[] resolveAll(TemplateContext context) {
      return super.resolveAll(context);
    }
   
    @Override
    public void resolve(TemplateVariable variable, TemplateContext context) {
      super.resolve(variable, context);
    }

  }
  
  /**
   * The name becomes the context type id, which must match a template's context type id for the
   * template to belong here.
   */
  public RoutineTemplateContextType(String name) {
    super(name);
    // These global resolvers supply values from the platform at insertion time, such as the
    // current date or user name.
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
    addResolver(new JarName());
    addResolver(new JavaPackage());
    addResolver(new RoutineName());
    addResolver(new ClassName());
  }
  
  /**
   * Creates one context type for each registered context.
   *
   * @return the context types
   */
  public static RoutineTemplateContextType[] create() {
    // The array is sized from the key count, so three registered contexts give three context
    // types, filled in the key set's iteration order.
    RoutineTemplateContextType[] contexts = new RoutineTemplateContextType[RoutinePlugin.getDefault().getRegisteredContextsMap().keySet().size()];
    int cntr = 0;
    for (Iterator<String> it = RoutinePlugin.getDefault().getRegisteredContextsMap().keySet().iterator(); it.hasNext();) {
      String context = it.next();
      // The post-increment stores at the current slot, then advances to the next.
      contexts[cntr++] = new RoutineTemplateContextType(context);
    }
    return contexts;
  }
  
}
