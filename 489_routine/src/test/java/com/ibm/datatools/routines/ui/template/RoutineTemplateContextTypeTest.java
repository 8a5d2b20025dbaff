package com.ibm.datatools.routines.ui.template;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateVariableResolver;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routine.RoutinePlugin;

/**
 * The routine plug-in's template context types, one for each registered context: a Java procedure's
 * templates have the Java routine variables (jar name, package, routine and class name) beside the
 * routine ones, and a template is evaluated where its context is registered.
 */
class RoutineTemplateContextTypeTest {

	@Test
	void aJavaProceduresContextHasTheJavaVariables() throws Exception {
		RoutinePlugin plugin = new RoutinePlugin(); // as the platform starts it, with one context read
		Field instance = RoutinePlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
		instance.setAccessible(true);
		instance.set(null, plugin);
		try {
			RegisteredContext context = new RegisteredContext("db2zos", "sp", "java", null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			plugin.getRegisteredContextsMap().put(context.toString(), context);

			TemplateContextType type = plugin.getTemplateContextRegistry().getContextType(context.toString());
			assertNotNull(type);
			List<String> variables = new ArrayList<String>();
			for (Iterator<?> it = type.resolvers(); it.hasNext();) {
				variables.add(((TemplateVariableResolver) it.next()).getType());
			}
			assertTrue(variables.containsAll(List.of("jarName", "javaPackage", "routineName", "className", "name", "schemaName")), variables.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

			RoutineTemplateContext evaluation = new RoutineTemplateContext(type, new Document(), 0, 0);
			assertTrue(evaluation.canEvaluate(new Template("t", "", context.toString(), "CREATE PROCEDURE ${name}", true))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			assertFalse(evaluation.canEvaluate(new Template("t", "", "db2luw_sp_sql", "CREATE PROCEDURE ${name}", true))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} finally {
			instance.set(null, null);
		}
	}
}
