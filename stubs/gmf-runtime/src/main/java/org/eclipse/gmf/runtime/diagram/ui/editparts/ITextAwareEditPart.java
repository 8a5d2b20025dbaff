// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart of the graphical modelling
// runtime (not served): an edit part that shows a text of its element through a parser.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;

public interface ITextAwareEditPart extends IGraphicalEditPart {

	String getEditText();

	void setLabelText(String text);

	ParserOptions getParserOptions();

	IParser getParser();
}
