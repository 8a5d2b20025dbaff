// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContributionItemProvider of the graphical
// modelling runtime (not served): the contribution item provider of diagram editors, whose own menus (arrange,
// align, zoom, ...) are not in the stand-in; subclasses add their menus by id.
package org.eclipse.gmf.runtime.diagram.ui.providers;

import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;

public class DiagramContributionItemProvider extends AbstractContributionItemProvider {
}
