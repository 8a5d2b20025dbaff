/*
 * Holds shared string keys for diagram menus and preferences, plus sizes converted from device
 * pixels to logical units. Conversion uses the map mode read once at class load, and a helper
 * appends a diagram to a resource through the command manager.
 */
package com.ibm.datatools.diagram.internal.core.util;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * General util class
 *
 */
public class DiagramUtil {
	/**
	 * Field initializers run in textual order, so this must stay above the MAP constants that call
	 * it.
	 */
	private static final IMapMode mapMode = MapModeUtil.getMapMode();

	public final static String ADD_DATA_OBJECTS_MENU = "AddDataMenu"; //$NON-NLS-1$
	public final static String SHOW_RELATED_ELEMENTS = "showRelatedElements"; //$NON-NLS-1$
	public final static String SHOW_IMPLICIT_RELATIONSHIPS = 
		"showImplicitRelationships"; //$NON-NLS-1$
	public static final String ER_PREFERENCES = "ER_DIAGRAM_PREFERENCES"; //$NON-NLS-1$
	
	/**
	 * Each MAPn is DPtoLP(n) and each MAP_n its negative counterpart; for example, MAP_10 is
	 * DPtoLP(-10).
	 */
	public static final int MAP0 = mapMode.DPtoLP(0);
	public static final int MAP1 = mapMode.DPtoLP(1);
	public static final int MAP4 = mapMode.DPtoLP(4);
	public static final int MAP5 = mapMode.DPtoLP(5);
	public static final int MAP8 = mapMode.DPtoLP(8);
	public static final int MAP10 = mapMode.DPtoLP(10);
	public static final int MAP20 = mapMode.DPtoLP(20);
	public static final int MAP25 = mapMode.DPtoLP(25);
	
	public static final int MAP_7 = mapMode.DPtoLP(-7);
	public static final int MAP_10 = mapMode.DPtoLP(-10);
	public static final int MAP_15 = mapMode.DPtoLP(-15);	
	public static final int MAP_20 = mapMode.DPtoLP(-20);
	public static final int MAP_25 = mapMode.DPtoLP(-25);	

	public static void addToResource(final Resource resource, final Diagram diagram)
	{
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
			new Runnable()
			{
				public void run()
				{
					// A null resource or diagram makes the command a no-op instead of failing.
					if(resource != null && diagram != null)
					{
						EList diagrams = resource.getContents();
						diagrams.add(diagram);
					}
				}
			});
	}
}
