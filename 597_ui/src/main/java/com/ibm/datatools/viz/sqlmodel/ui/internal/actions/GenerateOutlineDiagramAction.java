/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

public class GenerateOutlineDiagramAction
{
}
