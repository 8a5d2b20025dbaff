/*
 * Supplies the element types offered in a GEF popup bar for a join sequence diagram, choosing them
 * by the kind of edit part hovered. One lazily created instance serves every caller.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;

/**
 * The singleton service for modeling assistant of new join sequence diagram.
 */
public class ModelingAssistantService {

	private static ModelingAssistantService instance = null ; 
	
	private ModelingAssistantService(){}
	
	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public synchronized static ModelingAssistantService getInstance(){
		if (instance == null){
			instance = new ModelingAssistantService() ; 
		}
		return instance ; 
	}
	
	/**
	 * Builds a new list on each call, and any other host, including null, yields an empty list.
	 */
	public List<IElementType> getTypesForPopupBar(EditPart host){
		List<IElementType> types = new ArrayList<IElementType>() ; 
		if ( host instanceof CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart){
			CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart part = (CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) host ;
			{
				TableReferenceNodeElementType ele = new TableReferenceNodeElementType () ; 
				types.add(ele) ;
			} 
			{
				OperatorNodeElementType ele = new OperatorNodeElementType () ; 
				types.add(ele) ;
			} 
			// Fact table nodes are added only when the diagram context's platform is LUW, so
			// diagrams on other platforms get just two entries.
			if (part.getCastedModel().getContext().getPlatform() == DBPlatform.LUW)
			{
				FactTableNodeElementType ele = new FactTableNodeElementType () ; 
				types.add(ele) ;
			}
		}else if (host instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart ){
			{
				TableReferenceNodeElementType ele = new TableReferenceNodeElementType () ; 
				types.add(ele) ;
			} 
			{
				OperatorNodeElementType ele = new OperatorNodeElementType () ; 
				types.add(ele) ;
			}
			//no fact table type below an operator node
		}
		return types ; 
	}
}
