package com.ibm.datatools.routines.ui.model;

/**
 * A message the routine editor keeps for its routine (AbstractRoutineEditor.getRoutineEditorMessages), cleared
 * with the editor's other messages.
 */
public class RoutineEditorMessage {
}
