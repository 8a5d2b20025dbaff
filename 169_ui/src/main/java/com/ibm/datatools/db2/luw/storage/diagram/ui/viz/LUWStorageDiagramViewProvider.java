/*
 * Chooses view classes for nodes on LUW storage diagrams. Table spaces get LUWTablespaceView,
 * while database, table, partition group and buffer pool elements get a name-compartment-only
 * view. The choice is made by the stereotype applied to the semantic element or, failing that, by
 * the palette item type. A diagram counts only when one of its annotations carries a storage
 * diagram source.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.views.NameCompartmentOnlyView;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Element;

public class LUWStorageDiagramViewProvider extends AbstractViewProvider 
{	
	/**
	 * Returns a view class only for no (or an empty) semantic hint on a diagram marked as an LUW storage
	 * diagram; anything else gets null, so other providers decide.
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint)
	{
		// no hint (null or empty): a node of the element itself
		if ((semanticHint == null || semanticHint.equals("")) && isLUWStorageDiagram(containerView.getDiagram())) {
			// The semantic element is cast to UML Element, so its applied profile stereotypes
			// decide the view.
			Element semanticElement =(Element)getSemanticElement(semanticAdapter);
			
			if (semanticElement != null) {
				if (semanticElement.isStereotypeApplied(LUWStorageProfile.REGULAR_TABLESPACE))
					return LUWTablespaceView.class;
				else if (semanticElement.isStereotypeApplied(LUWStorageProfile.LARGE_TABLESPACE))
					return LUWTablespaceView.class;
				else if (semanticElement.isStereotypeApplied(LUWStorageProfile.DATABASE))
					return NameCompartmentOnlyView.class;
				else if (semanticElement.isStereotypeApplied(LUWStorageProfile.TABLE))
					return NameCompartmentOnlyView.class;
				else if (semanticElement.isStereotypeApplied(LUWStorageProfile.PARTITIONGROUP))
					return NameCompartmentOnlyView.class;
				else if (semanticElement.isStereotypeApplied(LUWStorageProfile.BUFFERPOOL))
					return NameCompartmentOnlyView.class;
			}
			
			// Reached when there is no semantic element or no listed stereotype applies; the
			// adapter's LUWItemTypeInfo is used instead, and only the two table space types map to
			// a view here.
			IElementType type = (IElementType)semanticAdapter.getAdapter(LUWItemTypeInfo.class);
			
			if (type != null) {
				LUWItemTypeInfo luwType = (LUWItemTypeInfo)type;
				
				if (luwType == LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO)
					return LUWTablespaceView.class;
				else if (luwType == LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO)
					return LUWTablespaceView.class;
			}
		}
		
		return null;
	}
	
	/**
	 * True as soon as any annotation's source matches either storage diagram name; a diagram with
	 * no annotations gives false.
	 */
	private boolean isLUWStorageDiagram(Diagram diagram)
	{
		Iterator diagramAnnotationsIterator = diagram.getEAnnotations().iterator();
		
		while (diagramAnnotationsIterator.hasNext()) {
			EAnnotation annotation = (EAnnotation)diagramAnnotationsIterator.next();
			String source = annotation.getSource();
			
			if (source.equals("LUWStorageDiagram") || source.equals("LUWStorageOverviewDiagram"))
				return true;
		}
		
		return false;
	}
}
