/*
 * Base edit part for a column row in a table's compartment; subclasses supply only their visual ID
 * and semantic policy. The label text comes from a parser looked up once and cached, with the
 * visual ID as its hint. Without an element or a parser, the text falls back to the Column's name,
 * or an empty string. The icon is chosen by the element's EClass.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;

/**
 * A column of a table's compartment: a label with the column's icon and what the column parser prints
 * of it (else its name); a double click opens the Properties view on it.
 */
public abstract class AbstractColumnEditPart extends ListItemEditPart {

	/**
	 * Stays null while the semantic element cannot be resolved, so the lookup is retried on the
	 * next call.
	 */
	private IParser columnParser;

	protected AbstractColumnEditPart(View view) {
		super(view);
	}

	/** The visual ID of the column kind. */
	protected abstract int getVisualID();

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// A double click opens the Properties view. The null command means nothing is executed on
		// the model.
		installEditPolicy(EditPolicyRoles.OPEN_ROLE, new OpenEditPolicy() {
			protected Command getOpenCommand(Request request) {
				MartDiagramUtilities.openPropertiesViewAndRefreshSelection();
				return null;
			}
		});
		// Removing direct editing keeps the column label from being edited in place.
		removeEditPolicy(EditPolicy.DIRECT_EDIT_ROLE);
	}

	public IParser getParser() {
		if (columnParser == null) {
			EObject element = resolveSemanticElement();
			columnParser = element == null ? null : ParserService.getInstance().getParser(new EObjectAdapter(element) {
				public Object getAdapter(Class adapter) {
					// The visual ID string, for example "2002" for a primary key column, is the
					// hint that lets ParserService choose the parser for this column kind.
					return adapter == String.class ? String.valueOf(getVisualID()) : super.getAdapter(adapter);
				}
			});
		}
		return columnParser;
	}

	protected String getLabelText() {
		EObject element = resolveSemanticElement();
		if (element != null && getParser() != null) {
			return getParser().getPrintString(new EObjectAdapter(element), getParserOptions().intValue());
		}
		return element instanceof Column && ((Column) element).getName() != null ? ((Column) element).getName() : ""; //$NON-NLS-1$
	}

	protected Image getLabelIcon(int index) {
		EObject element = resolveSemanticElement();
		return element == null ? null : MartElementTypes.getImage(element.eClass());
	}
}
