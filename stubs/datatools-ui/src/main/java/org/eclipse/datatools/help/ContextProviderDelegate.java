// Stands in for org.eclipse.datatools.help.ContextProviderDelegate of the data tools' help plug-in (not
// served): the help context of a control, by the context ID set on it (or on a parent) through the
// workbench help system, qualified by the plug-in ID where the ID has no plug-in part.
package org.eclipse.datatools.help;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.swt.widgets.Control;

public class ContextProviderDelegate implements IContextProvider {

	private static final String HELP_KEY = "org.eclipse.ui.help"; //$NON-NLS-1$

	private final String pluginId;

	public ContextProviderDelegate(String pluginId) {
		this.pluginId = pluginId;
	}

	public IContext getContext(Object target) {
		for (Control control = target instanceof Control ? (Control) target : null; control != null; control = control.getParent()) {
			Object id = control.getData(HELP_KEY);
			if (id instanceof String) {
				String contextId = (String) id;
				return HelpSystem.getContext(contextId.indexOf('.') < 0 ? pluginId + '.' + contextId : contextId);
			}
		}
		return null;
	}

	public int getContextChangeMask() {
		return NONE;
	}

	public String getSearchExpression(Object target) {
		IContext context = getContext(target);
		return context == null ? null : context.getText();
	}
}
