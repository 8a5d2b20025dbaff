package com.ibm.datatools.diagram.internal.er.parsers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * Shows and edits a role name of a foreign key relationship; the subclasses say where the name
 * is kept ({@link #getRoleName}) and give the command that stores an edited one.
 */
public abstract class RoleNameParser implements IParser {

	/** The role name kept for the foreign key; null or empty where there is none. */
	protected abstract String getRoleName(ForeignKey fk);

	public String getEditString(IAdaptable element, int flags) {
		return getPrintString(element, flags);
	}

	public String getPrintString(IAdaptable element, int flags) {
		ForeignKey fk = (ForeignKey) element.getAdapter(ForeignKey.class);
		String roleName = fk == null ? null : getRoleName(fk);
		return roleName == null ? "" : roleName; //$NON-NLS-1$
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
