package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.MultipleTableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

/**
 * The semantic edit policy of the mart diagram: a table made with the palette opens the Add Tables
 * wizard, whose tables go into the mart.
 */
public class MartItemSemanticEditPolicy extends MartBaseItemSemanticEditPolicy {

	protected Command getCreateCommand(CreateElementRequest req) {
		if (MartElementTypes.Table_1001 == req.getElementType()) {
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(MartPackage.eINSTANCE.getMart_Table());
			}
			if (req.getContainer() == null) {
				req.setContainer(((View) getHost().getModel()).getElement());
			}
			return getGEFWrapper(new MultipleTableCreateCommand(req));
		}
		return super.getCreateCommand(req);
	}
}
