package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * Shows and edits what a label of an IE relationship shows of one of its ends; the subclasses
 * say which end and what of it ({@link #getEndName}) and give the command that stores an edit.
 */
public abstract class RelationshipEndParser implements IParser {

	protected final static String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;

	/** What the label shows of the relationship's end; null or empty where there is nothing. */
	protected abstract String getEndName(Relationship relationship);

	public String getEditString(IAdaptable element, int flags) {
		return getPrintString(element, flags);
	}

	public String getPrintString(IAdaptable element, int flags) {
		Relationship relationship = (Relationship) element.getAdapter(Relationship.class);
		String name = relationship == null ? null : getEndName(relationship);
		return name == null ? "" : name; //$NON-NLS-1$
	}

	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return ParserEditStatus.EDITABLE_STATUS;
	}

	public boolean isAffectingEvent(Object event, int flags) {
		return false;
	}

	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return null;
	}
}
