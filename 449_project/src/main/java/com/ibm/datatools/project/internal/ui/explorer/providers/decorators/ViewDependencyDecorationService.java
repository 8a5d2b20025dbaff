/*
 * Adds a suffix to the explorer label of view-dependency nodes, naming the dependency after an
 * arrow; any other object is left undecorated.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.decorators;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ViewDependency;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.IDecoration;

public class ViewDependencyDecorationService extends AbstractDecorationService {
	
	private static final String TARGET_NAME = " <-- ({0})"; //$NON-NLS-1$
	
	private void decorate(ViewDependency dependency, IDecoration decoration) {
		// The name fills the {0} slot, so a dependency named T1 gets the suffix " <-- (T1)".
		decoration.addSuffix(MessageFormat.format(TARGET_NAME, new String[]{dependency.getName()}));
	}

	@Override
	public void decorate(Object object, IDecoration decoration) {
		if(object instanceof ViewDependency) {
			decorate((ViewDependency) object, decoration);
		}
	}
}
