// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService of the graphical
// modelling runtime (not served): the modelling assistant providers declared at the extension point
// org.eclipse.gmf.runtime.modelingAssistantProviders (<modelingAssistantProvider class=".."> with its
// <Priority name=".."/>): the element types of a shape's popup bar, gathered from every provider that gives some.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class ModelingAssistantService extends Service {

	private static final ModelingAssistantService INSTANCE = new ModelingAssistantService();

	protected ModelingAssistantService() {
		super("org.eclipse.gmf.runtime.modelingAssistantProviders"); //$NON-NLS-1$
	}

	public static ModelingAssistantService getInstance() {
		return INSTANCE;
	}

	/** The element types the popup bar of the shape (or diagram) offers, each once. */
	public List getTypesForPopupBar(IAdaptable host) {
		List types = new ArrayList();
		for (Iterator i = executeAll(new GetTypesForPopupBarOperation(host)).iterator(); i.hasNext();) {
			for (Iterator t = ((List) i.next()).iterator(); t.hasNext();) {
				Object type = t.next();
				if (!types.contains(type)) {
					types.add(type);
				}
			}
		}
		return types;
	}
}
