/*
 * Chooses StorageElementParser for the name label of diagram elements that an ElementVizProvider
 * synchronises. provides requires three things: the hint's String adapter is "Name", its EObject
 * adapter is an ITarget, and that target's synchronizer is an ElementVizProvider. getParser
 * repeats only the "Name" test and relies on provides having already checked the rest.
 */
package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import com.ibm.datatools.db2.storage.diagram.internal.ui.parser.StorageElementParser;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;

/**
 * Custom provider for renaming storage diagram objects via the parser.
 *
 */
public class StorageParserProvider extends AbstractProvider implements IParserProvider {

	public IParser getParser(IAdaptable hint) {
		// check for name edit part
		
		String name = (String) hint.getAdapter(String.class);
		// The null check comes first so that hints without a String adapter fall through to null.
		if (name != null && name.equals("Name")) { //$NON-NLS-1$
			return StorageElementParser.INSTANCE;
		}
		
		return null;
	}

	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			String name = (String) hint.getAdapter(String.class);
			EObject eModel = (EObject) hint.getAdapter(EObject.class);
			// instanceof is false for a null EObject, so hints without a model element are
			// rejected here.
			if (eModel instanceof ITarget && name != null) {
				if (name.equals("Name")) { //$NON-NLS-1$
					Object bundle = ((ITarget) eModel)
							.getTargetSynchronizer();
					// Limits the parser to targets whose synchronizer is an ElementVizProvider,
					// the only case the provider answers for.
					return bundle instanceof ElementVizProvider;
				}
			}
		}
		return false;
	}
}
