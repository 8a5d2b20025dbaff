package com.ibm.debug.spd.trigger.util;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;

/**
 * A catalog trigger as an SQL routine: the routine carries the trigger's name, schema, description and its source
 * (the trigger's "source" annotation, the text of its CREATE TRIGGER statement).
 */
abstract class CatalogTriggerToRoutineWrapper extends DB2ProcedureImpl implements TriggerWrapper {

	private static final String SOURCE = "source"; //$NON-NLS-1$

	private final DB2Trigger trigger;

	private Connection connection;

	private String lastAlteredTS;

	CatalogTriggerToRoutineWrapper(DB2Trigger trigger) {
		this.trigger = trigger;
		setLanguage("SQL"); //$NON-NLS-1$
		if (trigger != null) {
			setName(trigger.getName());
			setDescription(trigger.getDescription());
			setLabel(trigger.getLabel());
			schema = trigger.getSchema();
			EAnnotation annotation = trigger.getEAnnotation(SOURCE);
			if (annotation != null && annotation.getDetails().get(SOURCE) != null) {
				setSource((String) annotation.getDetails().get(SOURCE));
			}
		}
	}

	/** The resource of the trigger (its script's), which the routine is read from and saved to. */
	public Resource eResource() {
		return trigger == null ? null : trigger.eResource();
	}

	public DB2Trigger getSourceTrigger() {
		return trigger;
	}

	/**
	 * Sets the routine's source text; the trigger's "source" annotation follows it.
	 */
	public void setSource(String text) {
		Source source = getSource();
		if (source == null) {
			source = SQLRoutinesFactory.eINSTANCE.createSource();
			setSource(source);
		}
		source.setBody(text);
		if (trigger != null) {
			EAnnotation annotation = trigger.getEAnnotation(SOURCE);
			if (annotation == null) {
				annotation = trigger.addEAnnotation(SOURCE);
			}
			annotation.getDetails().put(SOURCE, text);
		}
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setLastAlteredTS(String timestamp) {
		this.lastAlteredTS = timestamp;
	}

	public String getLastAlteredTS() {
		return lastAlteredTS;
	}
}
