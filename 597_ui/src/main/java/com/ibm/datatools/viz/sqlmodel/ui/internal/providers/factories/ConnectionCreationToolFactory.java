/*
 * Connection-creation tool for a given element type that records the command it last executed
 * before running it. Private helpers get the notation View adapted from the request's new object
 * and decide whether a diagram element stands for a foreign key without a unique constraint,
 * reaching the SQL object through the element's target synchronizer.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers.factories;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.RGB;

public class ConnectionCreationToolFactory extends ConnectionCreationTool {
	/**
	 * Color packed by FigureUtilities into one integer from an RGB of 128, 64, 64.
	 */
	private static final Object INACTIVE_COLOR = FigureUtilities
			.RGBToInteger(new RGB(128, 64, 64));
	private Command endCommand = null;

	public ConnectionCreationToolFactory(IElementType type) {
		super(type);
	}

	/**
	 * Returns the View that the request's new object adapts to, or null when the object is not
	 * IAdaptable or yields no view; the target request must be a CreateConnectionRequest or the
	 * cast fails.
	 */
	private View getEditPart() {
		CreateConnectionRequest request = (CreateConnectionRequest) getTargetRequest();
		Object object = request.getNewObject();
		if (object instanceof IAdaptable) {
			View editPart = (View) ((IAdaptable) object)
					.getAdapter(View.class);
			if (editPart != null)
				return editPart;
		}
		return null;
	}
	
	
	/**
	 * A foreign key with no unique constraint counts as inactive; any other SQL object is never
	 * inactive.
	 */
	private boolean isInactive(SQLObject sqlObject) {
		return (sqlObject instanceof ForeignKey) && 
			(((ForeignKey)sqlObject).getUniqueConstraint() == null);
	}


	/**
	 * Elements that are not ITarget, or whose synchronizer is not an ISQLObjectAdapter, count as
	 * active.
	 */
	private boolean isInactive(EObject eObject) {
		if (!(eObject instanceof ITarget))
			return false;
		Object adapter = ((ITarget)eObject).getTargetSynchronizer();
		if (!(adapter instanceof ISQLObjectAdapter))
			return false;
		Object current = ((ISQLObjectAdapter)adapter).getSQLObject();
	    return isInactive((SQLObject)current);		
	}


	private void updateConnectionProperties() {
	}

	/**
	 * remembers the current command, then executes it
	 */
	protected void executeCurrentCommand() {
		// Captured before the superclass runs it, so endCommand holds the command that was
		// executed.
		endCommand = getCurrentCommand();		
		super.executeCurrentCommand();
	}
}
