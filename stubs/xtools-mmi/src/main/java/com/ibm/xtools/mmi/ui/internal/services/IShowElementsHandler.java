// Stand-in for com.ibm.xtools.mmi.ui.internal.services.IShowElementsHandler of the model mapping UI (another
// product, not served; kept with the model mapping core stand-in): the show related elements support of a UI
// provider: its relationship kinds and presets, the filtering of relationships and the related elements found.
package com.ibm.xtools.mmi.ui.internal.services;

import java.util.List;
import java.util.Set;

import com.ibm.xtools.mmi.ui.util.IUIContext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.dialogs.SelectableElement;

public interface IShowElementsHandler {

	/** The tree of relationship kinds offered for the use case (null when none). */
	SelectableElement getSelectableElement(IUIContext uiContext, String usecaseHint);

	/** The presets offered for the use case (null when none). */
	List getPresets(IUIContext uiContext, String usecaseHint);

	/** Sorts the relationships of the selected objects into those to show and those to hide. */
	void filterRelationships(EObject[] selectedObjects, Set limitingElementSet, Set limitingRelationshipSet,
			IUIContext uiContext, List relationshipTypesToShow, List relationshipTypesToHide,
			Set relationshipsToShow, Set relationshipsToHide, IProgressMonitor progressMonitor);

	/** The elements related to the selected objects through the relationships (null when none). */
	List getRelatedElements(EObject[] selectedObjects, SREData sreData, Set relationships,
			IProgressMonitor progressMonitor);
}
