/*
 * Fills the popup bar shown over the diagram itself in project-explorer diagrams backed by a
 * workspace file. The bar opens where the mouse hovers. It always offers base table and view
 * entries, using icons loaded from the core UI plugin bundle. When dimensional notation is on, it
 * adds facts, dimension, bridge and outrigger entries after them.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.osgi.framework.Bundle;

/**
 * The Dimensional Physical Data Diagram Popup Action Bar.
 */
public class DimensionalERDiagramActionBarEditPolicy extends PopupBarEditPolicy {
	/**
	 * This prefix is joined with an icon file name to form a path inside the core UI plugin
	 * bundle, for example "/icons/table.gif".
	 */
	private static final String ICONS_DIRECTORY = "/icons/"; //$NON-NLS-1$
	
	public DimensionalERDiagramActionBarEditPolicy() {
		super();
		// Set in the constructor so the bar opens at the hover point rather than at a fixed spot.
		setIsDisplayAtMouseHoverLocation(true);
	}
	
	private void buildPhysicalDataDiagramActionBar() {
		Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
 	    addPopupBarDescriptor(ERType.BASE_TABLE, ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICONS_DIRECTORY.concat("table.gif"))); //$NON-NLS-1$
 	   addPopupBarDescriptor(ERType.VIEW_TABLE, ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle, ICONS_DIRECTORY.concat("view.gif")));  //$NON-NLS-1$
	}
	
	private void buildDimensionalPhysicalDataDiagramActionBar() {
			addPopupBarDescriptor(DimensionalERType.FACTS_TYPE, DimensionalIconsUtils.getFactsImage());
			addPopupBarDescriptor(DimensionalERType.DIMENSION_TYPE, DimensionalIconsUtils.getDimenionImage());
			addPopupBarDescriptor(DimensionalERType.BRIDGE_TYPE, DimensionalIconsUtils.getBridgeImage());
			addPopupBarDescriptor(DimensionalERType.OUTRIGGER_TYPE, DimensionalIconsUtils.getOutriggerImage());
	}
	
	@Override
	protected void fillPopupBarDescriptors() {
		View theView =  ((IGraphicalEditPart)getHost()).getNotationView();

		// Unlike the hierarchy policies, this casts the notation view itself to DataDiagram, so
		// the host has to be the diagram edit part.
		if( theView != null  && ((DataDiagram)theView).getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL ) {
			IFile file = EMFUtilities.getIFile(theView.eResource());			
			// A diagram resource that is not a workspace file gets no entries.
			if (file != null) {
				// Table and view entries are added first; the dimensional entries follow only when
				// notation is enabled.
				buildPhysicalDataDiagramActionBar();
				Diagram diagram = theView.getDiagram();
				if(DimensionalUtils.isDimensionalNotationEnabled(diagram)){
					buildDimensionalPhysicalDataDiagramActionBar();	
				}
			}
		} 
	}	
}
