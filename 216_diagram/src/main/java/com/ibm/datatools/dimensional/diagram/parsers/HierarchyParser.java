/*
 * Supplies in-place text editing for a hierarchy shown on the diagram. The shown and editable text
 * is the hierarchy's name, and any edit string is accepted. Applying an edit gives a set command
 * that writes the new text into the model's "name" feature. A diagram element that cannot adapt to
 * a hierarchy shows an empty string.
 */
package com.ibm.datatools.dimensional.diagram.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class HierarchyParser implements IParser {

	/**
	 * Shared instance; since the constructor is protected, code outside this package gets new
	 * instances only through subclasses.
	 */
	public static final HierarchyParser INSTANCE = new HierarchyParser();
	private static final String BLANK = ""; //$NON-NLS-1$

	protected HierarchyParser() {
		super();
	}


	private String getDecorations(IAdaptable element, int flags) {
		Hierarchy part = (Hierarchy) ((IAdaptable) element).getAdapter(Hierarchy.class);
		if (part == null)
			return BLANK;

		return part.getName();
	}

	
	public String getEditString(IAdaptable element, int flags) {
		Hierarchy part = (Hierarchy) ((IAdaptable) element).getAdapter(Hierarchy.class);
		if (part == null)
			return BLANK;

		return part.getName();
	}

	
	/**
	 * Accepts every string: the returned status reports OK, severity 0 and no message or children,
	 * so no edit is rejected.
	 */
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		IParserEditStatus editStatus = new IParserEditStatus() {

			public IStatus[] getChildren() {
				return new IStatus[0];
			}

			public int getCode() {
				return 0;
			}

			public Throwable getException() {
				return null;
			}

			public String getMessage() {
				return null;
			}

			public String getPlugin() {
				return null;
			}

			public int getSeverity() {
				return 0;
			}

			public boolean isMultiStatus() {
				return false;
			}

			public boolean isOK() {
				return true;
			}

			public boolean matches(int severityMask) {
				return false;
			}
		};
		return editStatus;
	}

	
	/**
	 * Looks the feature up by the name "name" on the hierarchy's own EClass and wraps the change
	 * in a set command that carries the dimensional set-name label; nothing changes until the
	 * caller executes the command.
	 */
	public ICommand getParseCommand(IAdaptable element, String newString, int flags) {

		Hierarchy attribute = (Hierarchy) element.getAdapter(Hierarchy.class);
		EStructuralFeature feature = attribute.eClass().getEStructuralFeature("name");

		return CommandFactory.INSTANCE.createSetCommand(DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_SET_NAME, attribute, feature, newString);
	}

	public String getPrintString(IAdaptable element, int flags) {
		Hierarchy part = (Hierarchy) element.getAdapter(Hierarchy.class);
		if (part == null)
			return BLANK;

		return part.getName();
	}


	/**
	 * No event is reported as affecting the shown text.
	 */
	public boolean isAffectingEvent(Object event, int eventType) {
		return false;
	}


	/**
	 * No content assist is offered while editing.
	 */
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return null;
	}

}
