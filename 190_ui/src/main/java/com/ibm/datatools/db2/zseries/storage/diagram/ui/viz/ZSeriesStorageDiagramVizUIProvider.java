/*
 * Connects zSeries storage model objects to the modeling UI framework. provides() tests the UI
 * object only for GetUIHandlerOperation, and accepts it when that object is a zSeries table space,
 * table, database, database instance or storage group, or a generic SQL Database. It accepts every
 * other operation type without checking. Each provider instance creates one UI handler, one
 * show-related-elements handler and one reference-open handler, and returns the same ones for
 * every object and use-case hint. The UI handler puts default diagrams in the folder that holds
 * the model file, and it picks the UML element type each object becomes.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.ui.internal.services.IShowElementsHandler;
import com.ibm.xtools.mmi.ui.internal.services.SREData;
import com.ibm.xtools.mmi.ui.internal.services.browse.IBrowseDiagramHandler;
import com.ibm.xtools.mmi.ui.services.GetUIHandlerOperation;
import com.ibm.xtools.mmi.ui.services.IMMIUIHandler;
import com.ibm.xtools.mmi.ui.services.IMMIUIProvider;
import com.ibm.xtools.mmi.ui.services.IStructuredReferenceOpenHandler;
import com.ibm.xtools.mmi.ui.util.IUIContext;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.dialogs.SelectableElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ZSeriesStorageDiagramVizUIProvider extends AbstractProvider
		implements IMMIUIProvider {

	/**
	 * Objects are filtered only for UI handler requests; any other operation is accepted without
	 * looking at its contents.
	 */
	public boolean provides(IOperation operation) {
		// first check to see if this operation is for the UI handler
		if (operation instanceof GetUIHandlerOperation) {
			GetUIHandlerOperation vizUIOp = (GetUIHandlerOperation) operation;

			Object uiObject = vizUIOp.getUIObject();

			if (uiObject instanceof ZSeriesTableSpace
					|| uiObject instanceof ZSeriesTable
					|| uiObject instanceof ZSeriesDatabase
					|| uiObject instanceof ZSeriesDatabaseInstance
					|| uiObject instanceof ZSeriesStorageGroup
					|| uiObject instanceof Database) {
				return true;
			}
			return false;
		}
		// for anything else, return true
		return true;
	}

	public IMMIUIHandler getUIHandler(Object uiObject, IUIContext uiContext) {
		// The UI object and context are ignored, so every accepted object shares this one handler
		// instance.
		return vizUIHandler;

	}

	public IShowElementsHandler getShowRelatedElementsHandler(
			String usecaseHint) {
		return seHandler;
	}

	public IStructuredReferenceOpenHandler getStructuredReferenceOpenHandler(
			String usecaseHint) {
		return refOpenHandler;
	}

	public IBrowseDiagramHandler getBrowseDiagramHandler(String usecaseHint) {
		return null;
	}

	// ---------------------------------------------
	// UI Handler

	private VizUIHandler vizUIHandler = new VizUIHandler();

	private class VizUIHandler implements IMMIUIHandler {

		/**
		 * The object must be an EObject held in a resource whose URI maps to a file path, because
		 * the diagram root is derived from that path.
		 */
		public IPath getDefaultDiagramPath(Object uiObject, IUIContext uiContext) {

			// We need to return the folder containing the model as the root for
			// our diagram
			if (!(uiObject instanceof EObject)) {
				return null;
			}
			// For a model stored at /ws/proj/storage.dbm, toFileString gives that path, and
			// removeLastSegments(1) leaves /ws/proj as the diagram root.
			return new Path(((EObject) uiObject).eResource().getURI()
					.toFileString()).removeLastSegments(1);
		}

		public List getSourceElements(Object referencedContext,
				Object uiObject, IUIContext uiContext) {

			// By default, we will add those elements that was selected

			return Collections.singletonList(uiObject);

		}

		/**
		 * Returns the UML class an object should be visualized as, taking the first branch that
		 * matches.
		 */
		public EClass getTargetEClass(Object psmObject, Object source,
				IUIContext uiContext) {
			if (psmObject instanceof ZSeriesTableSpace) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof ZSeriesTable) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof ZSeriesDatabase) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof Database) {
				return UMLPackage.eINSTANCE.getModel();
			}
			// Any other type, including types that provides() accepts, gets no target class.
			return null;
		}

	}

	// ---------------------------------------------
	// Show related elements handler

	private SEHandler seHandler = new SEHandler();

	/**
	 * Its methods return null or do nothing, so related-element queries get no elements,
	 * selectable element or presets from this provider.
	 */
	private class SEHandler implements IShowElementsHandler {

		public List getRelatedElements(EObject[] selectedObjects,
				SREData sreData, Set relationships, IProgressMonitor monitor) {
			return null;
		}

		public void filterRelationships(EObject[] selectedObjects,
				Set limitingElementSet, Set limitingRelationshipSet,
				IUIContext uiContext, List relationshipTypesToShow,
				List relationshipTypesToHide, Set relationshipsToShow,
				Set relationshipsToHide, IProgressMonitor monitor) {

		}

		public SelectableElement getSelectableElement(IUIContext uiContext,
				String usecaseHint) {
			return null;
		}

		public List getPresets(IUIContext uiContext, String usecaseHint) {
			return null;
		}

	}

	// ---------------------------------------------
	// Ref Open handler

	private RefOpenHandler refOpenHandler = new RefOpenHandler();

	/**
	 * Reports that it can open every structured reference, but opening one performs no action.
	 */
	private class RefOpenHandler implements IStructuredReferenceOpenHandler {

		public boolean canOpenStructuredReference(Object referencedContext,
				StructuredReference sRef) {
			return true;
		}

		public void openStructuredReference(Object referencedContext,
				StructuredReference sRef, IProgressMonitor monitor) {
		}

	}

}
