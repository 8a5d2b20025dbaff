// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.PropertyHandlerEditPolicy of the graphical
// modelling runtime (not served): answers a property change request (ChangePropertyValueRequest) with the
// command setting the feature the property id names ("nsPrefix.Class.feature", e.g.
// "notation.FillStyle.fillColor") on the host's view (the style that holds it).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PropertyHandlerEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_PROPERTY_CHANGE.equals(request.getType());
	}

	public Command getCommand(Request request) {
		if (!(request instanceof ChangePropertyValueRequest)) {
			return null;
		}
		final ChangePropertyValueRequest change = (ChangePropertyValueRequest) request;
		final EStructuralFeature feature = getFeature(change.getPropertyID());
		if (feature == null) {
			return null;
		}
		final IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		return new ICommandProxy(new AbstractTransactionalCommand(host.getEditingDomain(), change.getPropertyName(),
				Collections.EMPTY_LIST) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				host.setStructuralFeatureValue(feature, change.getValue());
				return CommandResult.newOKCommandResult();
			}
		});
	}

	/** The feature a property id names: "nsPrefix.Class.feature" among the registered packages; null if none. */
	public static EStructuralFeature getFeature(String propertyID) {
		String[] parts = propertyID == null ? new String[0] : propertyID.split("\\."); //$NON-NLS-1$
		if (parts.length != 3) {
			return null;
		}
		for (Iterator i = EPackage.Registry.INSTANCE.keySet().iterator(); i.hasNext();) {
			EPackage p = EPackage.Registry.INSTANCE.getEPackage((String) i.next());
			if (p != null && parts[0].equals(p.getNsPrefix())) {
				EClassifier c = p.getEClassifier(parts[1]);
				if (c instanceof EClass) {
					return ((EClass) c).getEStructuralFeature(parts[2]);
				}
			}
		}
		return null;
	}
}
