// Stands in for the data tools SQL builder's OmitSchemaChangedNotifier (sqltools.sqlbuilder): tells the
// open SQL builders that a project's current schema or its omit-schema choice changed.
package org.eclipse.datatools.sqltools.sqlbuilder.util;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class OmitSchemaChangedNotifier {

	/** Property of the events: the new value is the schema, the old one whether the schema is omitted. */
	public static final String SCHEMA_CHANGED = "omitSchemaChanged"; //$NON-NLS-1$

	private static final OmitSchemaChangedNotifier INSTANCE = new OmitSchemaChangedNotifier();

	private final ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();

	public static OmitSchemaChangedNotifier getInstance() {
		return INSTANCE;
	}

	public void addListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void schemaChanged(String schema, boolean omitSchema) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, SCHEMA_CHANGED, Boolean.valueOf(omitSchema), schema);
		for (IPropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}
}
