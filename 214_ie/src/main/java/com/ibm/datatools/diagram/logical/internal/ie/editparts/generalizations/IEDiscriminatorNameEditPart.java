package com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEDiscriminatorNameEditPolicy;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.GeneralizationSet;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * The discriminator of a generalization set on an IE diagram (the text of its discriminator label): the
 * name of the set's defining attribute, or where it has none the set's label or name; edited, it renames
 * the set. Kept up to date by the discriminator name policy (the attribute's and the set's changes).
 */
public class IEDiscriminatorNameEditPart extends TextCompartmentEditPart {

	/** Prints a generalization set's discriminator and renames the set. */
	static final IParser PARSER = new IParser() {

		private GeneralizationSet set(IAdaptable element) {
			Object set = element.getAdapter(EObject.class);
			return set instanceof GeneralizationSet ? (GeneralizationSet) set : null;
		}

		public String getPrintString(IAdaptable element, int flags) {
			GeneralizationSet set = set(element);
			if (set == null) {
				return ""; //$NON-NLS-1$
			}
			Attribute attribute = set.getDefiningAttribute();
			if (attribute != null && attribute.getName() != null) {
				return attribute.getName();
			}
			String label = set.getLabel();
			return label != null && label.length() > 0 ? label : set.getName() == null ? "" : set.getName(); //$NON-NLS-1$
		}

		public String getEditString(IAdaptable element, int flags) {
			GeneralizationSet set = set(element);
			return set == null || set.getName() == null ? "" : set.getName(); //$NON-NLS-1$
		}

		public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
			return editString == null || editString.trim().length() == 0 ? ParserEditStatus.UNEDITABLE_STATUS
					: ParserEditStatus.EDITABLE_STATUS;
		}

		public ICommand getParseCommand(IAdaptable element, String newString, int flags) {
			GeneralizationSet set = set(element);
			if (set == null || newString == null || newString.length() == 0) {
				return UnexecutableCommand.INSTANCE;
			}
			return CommandFactory.INSTANCE.createSetCommand(newString, set, set.eClass().getEStructuralFeature("name"), newString); //$NON-NLS-1$
		}

		public boolean isAffectingEvent(Object event, int flags) {
			return false;
		}

		public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
			return null;
		}
	};

	public IEDiscriminatorNameEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new IEDiscriminatorNameEditPolicy()); //$NON-NLS-1$
	}

	public IParser getParser() {
		return PARSER;
	}
}
