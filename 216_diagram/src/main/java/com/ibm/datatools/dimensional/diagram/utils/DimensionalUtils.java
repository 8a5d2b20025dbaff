/*
 * Two overloads report whether dimensional notation is enabled for a diagram or model object
 * through a shared property tester. createDimensionalIEDiagram builds an IE crow's-foot overview
 * diagram for a logical package from a list of entities, then registers it and refreshes the
 * package's explorer folder.
 */
package com.ibm.datatools.dimensional.diagram.utils;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.dimensional.diagram.actions.NewDimensionalIECrowsFootOverviewDiagram;
import com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class DimensionalUtils {
	/**
	 * One tester shared by both overloads; null inputs are answered false before they reach it.
	 */
	protected static DimensionalPropertyTester tester = new DimensionalPropertyTester();
	
	
	public static boolean isDimensionalNotationEnabled(Diagram diagram){
		if (diagram == null){
			return false;
		}
		return tester.test(diagram, "enabled", null, null); //$NON-NLS-1$
	}
	
	public static boolean isDimensionalNotationEnabled(EObject eObj) {
		if (eObj == null){
			return false;
		}
		return tester.test(eObj, "enabled", null, null); //$NON-NLS-1$
	}
	
	public static void createDimensionalIEDiagram(com.ibm.db.models.logical.Package thePackage, List entityList) {
		
		// no annotation URI: the overview diagram is kept under the package's diagrams
		String annotationURI = null;
		IPackageDiagramFolder parent = null;
		
		NewDimensionalIECrowsFootOverviewDiagram ieDiagram = new NewDimensionalIECrowsFootOverviewDiagram();
		// The package's first adapter that is a diagram folder becomes the parent; without one,
		// parent stays null.
		if (thePackage != null) {
			List list = thePackage.eAdapters();
			for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
				Object obj = iterator.next();
				if (obj instanceof IPackageDiagramFolder) {
					parent = (IPackageDiagramFolder) obj;
					break;
				}
			}
		}
		// Builds the overview under parent, named after the package and showing the given
		// entities, with the logical dimensional editor ID, IE crow's-foot notation, dimensional
		// logical kind and project explorer view kind.
		IOverviewDiagramNode diagram = ieDiagram.addOverviewDiagram(
				new DiagramCreationCommand(), parent, thePackage.getName(),
				DimensionalConstants.DIMENSIONAL_LOGICAL_EDITOR_ID, true,
				DataDiagramNotation.IE_CROW_FOOT_LITERAL,
				DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL,
				DataDiagramViewKind.PROJECT_EXPLORER_LITERAL, annotationURI, entityList, true, false, null);
		
		// The diagram is registered as opened, and the folder's node is updated in the ldm
		// explorer service, only when both the folder and the new node exist.
		if (parent != null && diagram != null) {
			IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm").updateNode(parent); //$NON-NLS-1$
		}
	}
}
