package com.ibm.datatools.diagram.physical.ie.internal.ui.palette;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;

public class ERPaletteFactory extends PaletteFactory.Adapter {
	
	/**
	 * Placeholder for the table tool attribute name
	 */
	private static final String TABLE = "table"; //$NON-NLS-1$
	/**
	 * Placeholder for the view tool attribute name
	 */
	private static final String VIEW = "view"; //$NON-NLS-1$
	/**
	 * Placeholder for the identifying relationship tool attribute name
	 */
	private static final String IDENTIFYING = "identifying"; //$NON-NLS-1$
	/**
	 * Placeholder for the non identifying optional relationship tool attribute name
	 */
	private static final String NON_IDENTIFYING_OPTIONAL = "NonIdentifying.Optional"; //$NON-NLS-1$
	/**
	 * Placeholder for the non identifying mandatory relationship tool attribute name
	 */
	private static final String NON_IDENTIFYING_MANDATORY = "NonIdentifying.Mandatory"; //$NON-NLS-1$
	/**
	 * Placeholder for the non identifying one to one optional relationship tool attribute name
	 */
	private static final String NON_IDENTIFYING_ONE_TO_ONE = "NonIdentifying.OnetoOne.Optional"; //$NON-NLS-1$
	/**
	 * Placeholder for the view relationship tool attribute name
	 */
	private static final String VIEW_RELATIONSHIP = "ViewRelationship";//$NON-NLS-1$
	
	/**
	 * Placeholder for the diagram creation tool attribute name
	 */
	private static final String DIAGRAM = "diagramTool";//$NON-NLS-1$
	

	/**
	 * Builds a new tool for the given palette tool id on every call. The id must not be null,
	 * since equals is called on it.
	 */
	public Tool createTool(String toolId) {
		 // Ids match only exactly, case included. The constants are all distinct, so the order of
		 // these checks does not change the result.
		 if(toolId.equals(TABLE))
		        return new CreationTool(ERType.BASE_TABLE);
		 if(toolId.equals(VIEW))
		        return new CreationTool(ERType.VIEW_TABLE);
		 // Relationship ids get connection tools. Table, view and diagram ids get plain creation
		 // tools.
		 if(toolId.equals(IDENTIFYING))
			 	return new ConnectionCreationTool(ERType.IDENTIFYING);
		 if(toolId.equals(NON_IDENTIFYING_OPTIONAL))
			 	return new ConnectionCreationTool(ERType.NON_IDENTIFYING_OPTIONAL);
		 if(toolId.equals(NON_IDENTIFYING_MANDATORY))
			 	return new ConnectionCreationTool(ERType.NON_IDENTIFYING_MANDATORY);
		 if(toolId.equals(NON_IDENTIFYING_ONE_TO_ONE))
			 	return new ConnectionCreationTool(ERType.NON_IDENTIFYING_ONE_TO_ONE);
		 if(toolId.equals(VIEW_RELATIONSHIP))
			 	return new ConnectionCreationTool(ERType.VIEW_RELATIONSHIP);
		 if(toolId.equals(DIAGRAM))
			 	return new CreationTool(ERType.DIAGRAM);
		
		// Any other id yields null rather than a tool.
		return null;
	}

}
