package com.ibm.datatools.aqt.iu.eventviewer.editor;

/**
 * The properties of a replication event that the event viewer's columns show and sort by.
 */
public enum CReplicationEventPropEnum {
	TYPE, MESSAGE, EVENT_ID, ORIGINATOR, TIME
}
