package com.ibm.datatools.uom.internal.objectlist.prop.cp;

/**
 * The object list's property ids of a change plan (name, impact, datecreate, daterun, status, modifier) and of
 * a change plan item (schema, change, name, impactObjects), as the change plan property value providers read them.
 */
public interface IChangePlanModelConstants {
	String NAME = "name"; //$NON-NLS-1$
	String IMPACT = "impact"; //$NON-NLS-1$
	String DATE_CREATE = "datecreate"; //$NON-NLS-1$
	String DATE_RUN = "daterun"; //$NON-NLS-1$
	String STATUS = "status"; //$NON-NLS-1$
	String MODIFIER = "modifier"; //$NON-NLS-1$
	String SCHEMA = "schema"; //$NON-NLS-1$
	String CHANGE = "change"; //$NON-NLS-1$
	String IMPACT_OBJECTS = "impactObjects"; //$NON-NLS-1$
}
