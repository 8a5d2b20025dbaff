/*
 * Dispatches a model object to the case method of its own class, then to caseENamedElement and
 * caseEModelElement, and finally to defaultCase, stopping at the first non-null result. Each case
 * method here returns null, so a subclass overrides only the cases it handles and inherits the
 * fallback order. The static modelPackage ties the switch to this model's package, so objects of
 * other packages are not routed by classifier ID here.
 */
package com.ibm.datatools.cac.models.server.definition.ServerDefinition.util;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch of the model: calls the case method of an object's class, then those of its super
 * types, until one gives a non-null result, else defaultCase.
 */
public class ServerDefinitionSwitch extends Switch<Object> {
	/**
	 * Shared by every instance and filled by the first constructor call; isSwitchFor compares
	 * packages against it by identity.
	 */
	protected static ServerDefinitionPackage modelPackage;

	public ServerDefinitionSwitch() {
		if (modelPackage == null) {
			modelPackage = ServerDefinitionPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// When this is false, the base Switch does not call doSwitch(int, EObject) for the
		// object's class.
		return ePackage == modelPackage;
	}

	@Override
	protected Object doSwitch(int classifierID, EObject theEObject) {
		// The classifier ID picks the branch. Each branch casts to the model type, so an ID must
		// match the object's real class.
		switch (classifierID) {
		case ServerDefinitionPackage.SCHEMA_FIELD: {
			SchemaField schemaField = (SchemaField) theEObject;
			Object result = caseSchemaField(schemaField);
			// Null means unhandled, so the fallback goes from the most specific type to the most
			// general.
			if (result == null) result = caseENamedElement(schemaField);
			if (result == null) result = caseEModelElement(schemaField);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ServerDefinitionPackage.SERVER_DEFINITION: {
			ServerDefinition serverDefinition = (ServerDefinition) theEObject;
			Object result = caseServerDefinition(serverDefinition);
			if (result == null) result = caseENamedElement(serverDefinition);
			if (result == null) result = caseEModelElement(serverDefinition);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case ServerDefinitionPackage.METRIC_COLUMN: {
			MetricColumn metricColumn = (MetricColumn) theEObject;
			Object result = caseMetricColumn(metricColumn);
			if (result == null) result = caseENamedElement(metricColumn);
			if (result == null) result = caseEModelElement(metricColumn);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default:
			// Classifier IDs this switch does not know go straight to defaultCase.
			return defaultCase(theEObject);
		}
	}

	public Object caseSchemaField(SchemaField object) {
		return null;
	}

	public Object caseENamedElement(ENamedElement object) {
		return null;
	}

	public Object caseEModelElement(EModelElement object) {
		return null;
	}

	public Object caseServerDefinition(ServerDefinition object) {
		return null;
	}

	public Object caseMetricColumn(MetricColumn object) {
		return null;
	}

	@Override
	public Object defaultCase(EObject object) {
		// Returning null here makes doSwitch return null when no case method is overridden.
		return null;
	}
}
