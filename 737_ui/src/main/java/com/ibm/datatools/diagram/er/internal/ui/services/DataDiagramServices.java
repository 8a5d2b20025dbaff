/*
 * Shows or hides every compartment of one view type across a diagram. Each public setter passes
 * its type string to setCompartmentVisibility. That method hands one Runnable to the plug-in's
 * command manager, so all the visibility changes run in one command. The Runnable walks the
 * diagram's direct children and then each child's direct children.
 */
package com.ibm.datatools.diagram.er.internal.ui.services;

import java.util.Iterator;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.er.ui.services.IDataDiagramServices;

/**
 * Shows or hides the compartments of one kind (by their view type) of the shapes of a diagram, as one
 * change of the model.
 */
public class DataDiagramServices implements IDataDiagramServices
{
	/**
	 * These strings must equal the view type the compartments carry. ShowColumnActionTest finds
	 * the column compartment by the same "Column.Compartment" hint.
	 */
	private static final String INDEX = "Index.Compartment"; //$NON-NLS-1$
	private static final String COLUMN = "Column.Compartment"; //$NON-NLS-1$
	private static final String TRIGGER = "Trigger.Compartment"; //$NON-NLS-1$
	private static final String KEY = "Key.Compartment"; //$NON-NLS-1$

	public void setIndexCompartmentVisibility(Diagram diagram, boolean visible) {
		setCompartmentVisibility(diagram, INDEX, visible);
	}

	public void setColumnCompartmentVisibility(Diagram diagram, boolean visible) {
		setCompartmentVisibility(diagram, COLUMN, visible);
	}

	public void setTriggerCompartmentVisibility(Diagram diagram, boolean visible) {
		setCompartmentVisibility(diagram, TRIGGER, visible);
	}

	public void setKeyCompartmentVisibility(Diagram diagram, boolean visible) {
		setCompartmentVisibility(diagram, KEY, visible);
	}

	/**
	 * Looks only two levels deep: the shapes directly under the diagram and their direct children.
	 * Compartments nested deeper are not reached. Each child is cast to View, so a child that is
	 * not a View would throw ClassCastException.
	 */
	private void setCompartmentVisibility(final Diagram diagram, final String type, final boolean visible) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				for (Iterator shapes = diagram.getChildren().iterator(); shapes.hasNext();) {
					for (Iterator compartments = ((View) shapes.next()).getChildren().iterator(); compartments.hasNext();) {
						View compartment = (View) compartments.next();
						// type.equals is called on the constant, so a compartment with a null type
						// is simply skipped.
						if (type.equals(compartment.getType())) {
							compartment.setVisible(visible);
						}
					}
				}
			}
		});
	}
}
