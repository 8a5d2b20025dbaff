package com.ibm.debug.spd.trigger.util;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Model helpers of triggers seen as routines: copies for deployment, the original of a copy, and the
 * trigger name of a CREATE TRIGGER statement.
 */
public class TriggerModelUtil {

	private static final Pattern CREATE_TRIGGER = Pattern.compile(
			"\\bCREATE\\s+(?:OR\\s+REPLACE\\s+)?TRIGGER\\s+((?:\"[^\"]+\"|[^\\s\"(]+)(?:\\s*\\.\\s*(?:\"[^\"]+\"|[^\\s\"(]+))?)", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	/** A copy of the routine (its contents copied; its schema stood for by a detached schema of the same name). */
	public static Routine getCopy(Routine routine) {
		Routine copy = (Routine) EcoreUtil.copy(routine);
		if (routine.getSchema() != null) {
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName(routine.getSchema().getName());
			copy.setSchema(schema);
		}
		return copy;
	}

	/**
	 * The routine of the list that a copy was made from: the one of the same name in a schema of the
	 * same name (or, when either has no schema, the first of the same name).
	 */
	public static Routine findRoutine(List routines, Routine copy, ConnectionInfo conInfo) {
		for (Iterator it = routines.iterator(); it.hasNext();) {
			Object o = it.next();
			if (!(o instanceof Routine))
				continue;
			Routine r = (Routine) o;
			if (!r.getName().equals(copy.getName()))
				continue;
			if (r.getSchema() == null || copy.getSchema() == null
					|| r.getSchema().getName().equals(copy.getSchema().getName()))
				return r;
		}
		return null;
	}

	/** The (possibly schema-qualified) name of the trigger a CREATE TRIGGER statement's lines make, or null. */
	public static String getTriggerName(List lines) {
		StringBuffer text = new StringBuffer();
		for (Iterator it = lines.iterator(); it.hasNext();) {
			String line = String.valueOf(it.next());
			int comment = line.indexOf("--"); //$NON-NLS-1$
			text.append(comment >= 0 ? line.substring(0, comment) : line).append('\n');
		}
		Matcher m = CREATE_TRIGGER.matcher(text);
		return m.find() ? m.group(1).replaceAll("\\s+", "") : null; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
