package com.ibm.datatools.dsoe.wda.common;

/**
 * One recommendation of the design advisor (index, MQT, MDC or partitioning of a table): the
 * object's name and schema, the action, the DDL that carries it out and the RUNSTATS to run after.
 */
public interface WDARecommendation {

	String getName();

	String getCreator();

	WDAAction getRecommendedAction();

	String getDDL();

	String getCreationText();

	String getRunstats();

	String toXML();
}
