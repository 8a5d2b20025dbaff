// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParser of the graphical modelling runtime
// (not served): shows an element as text (to print and to edit) and turns an edited text into the command
// that changes the element.
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public interface IParser {

	String getEditString(IAdaptable element, int flags);

	IParserEditStatus isValidEditString(IAdaptable element, String editString);

	ICommand getParseCommand(IAdaptable element, String newString, int flags);

	String getPrintString(IAdaptable element, int flags);

	/** Whether the (model change) event changes the text shown. */
	boolean isAffectingEvent(Object event, int flags);

	IContentAssistProcessor getCompletionProcessor(IAdaptable element);
}
