// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.AddUMLActionBarTool of the graphical modelling runtime
// (not served; the popup bar tool of its early versions): a tool of a popup bar button that makes an element of its
// type (with its view) in the edit part the bar is shown on.
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class AddUMLActionBarTool extends CreationTool {

	private final EditPart host;

	public AddUMLActionBarTool(EditPart host, IElementType elementType) {
		super(elementType);
		this.host = host;
	}

	/** The edit part the popup bar is shown on. */
	public EditPart getHost() {
		return host;
	}

	/** The host's command for the creation of an element of the tool's type. */
	protected Command getCommand() {
		if (host == null) {
			return null;
		}
		Request request = getTargetRequest();
		return host.getCommand(request);
	}
}
