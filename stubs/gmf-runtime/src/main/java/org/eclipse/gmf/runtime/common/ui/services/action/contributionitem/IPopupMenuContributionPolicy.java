// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy
// of the graphical modelling runtime (not served): decides whether a popup menu contribution applies to the
// selection it is asked for.
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.viewers.ISelection;

public interface IPopupMenuContributionPolicy {

	/** Whether the contribution (its configuration element) applies to the selection. */
	boolean appliesTo(ISelection selection, IConfigurationElement configuration);
}
