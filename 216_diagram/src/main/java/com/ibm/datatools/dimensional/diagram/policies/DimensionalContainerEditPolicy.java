/*
 * Gives dimensional containers their own rule for duplicate requests and leaves every other
 * request to the default container handling.
 */
package com.ibm.datatools.dimensional.diagram.policies;

import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.logical.Attribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalContainerEditPolicy extends ContainerEditPolicy {

	@Override
	public Command getCommand(Request request) {

		if ("duplicate".equals(request.getType())) {

			DuplicateRequest duplicateRequest = (DuplicateRequest) request;

			List editParts = duplicateRequest.getEditParts();
			View targetView = (View) getHost().getModel();
			EObject targetContainer = targetView.getElement();
			EObject container = null;
			boolean existColAttri = false; // contains a Column or Attribute
			boolean existHie = false;// Hierarchy

			for (int i = 0; i < editParts.size(); i++) {

				// The part's container is the semantic element of the view that holds the part's
				// view. If it is the host's element, the drag stays inside one container and the
				// default duplicate applies at once.
				container = ((View) ((View) ((EditPart) editParts.get(i)).getModel()).eContainer()).getElement();

				if (container == targetContainer) { // inside drag
					return super.getCommand(request);
				}
				
				EObject srcNode = ((View) ((EditPart) editParts.get(i)).getModel()).getElement();

				if ((srcNode instanceof Column) || (srcNode instanceof Attribute)) {
					existColAttri = true;
				} else if (srcNode instanceof Hierarchy) {
					existHie = true;
				}

				// Mixing kinds ends the scan early; for example, a column followed by a hierarchy
				// gives an unexecutable command.
				if (existColAttri && existHie) {
					return UnexecutableCommand.INSTANCE;
				}
				
			}

			// Both flags can no longer be set here, so this holds when exactly one kind was seen.
			// An empty selection, or one with only other element types, falls through to
			// unexecutable.
			if ((existColAttri && !existHie) || (existHie && !existColAttri)) {
				// The extended data flags the duplicate as a move and carries the target element
				// along with the request.
				Map<String, Object> extened = new HashMap<String, Object>();
				extened.put("DUPLICATE_MOVE", "TRUE");
				extened.put("TARGET_CONTAINER", targetContainer);
				request.setExtendedData(extened);
				return super.getCommand(request);
			}
			return UnexecutableCommand.INSTANCE;
		}

		return super.getCommand(request);
	}

}
