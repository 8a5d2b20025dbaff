// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticService of the graphical
// modelling runtime (not served): the semantic providers declared at org.eclipse.gmf.runtime.semanticProviders
// (<semanticProvider class="..."><Priority name="..."/></semanticProvider>) asked, highest priority first, for the
// command of a semantic request; the first that provides one gives it.
package org.eclipse.gmf.runtime.diagram.core.internal.services.semantic;

import java.util.Iterator;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class SemanticService extends Service {

	private static final SemanticService INSTANCE = new SemanticService();

	private SemanticService() {
		super("org.eclipse.gmf.runtime.semanticProviders"); //$NON-NLS-1$
	}

	public static SemanticService getInstance() {
		return INSTANCE;
	}

	/** The command of the first provider that provides the request; null if none does. */
	public ICommand getCommand(SemanticRequest request) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			Object provider = i.next();
			if (provider instanceof AbstractSemanticProvider && ((AbstractSemanticProvider) provider).provides(request)) {
				return ((AbstractSemanticProvider) provider).getCommand(request);
			}
		}
		return null;
	}
}
