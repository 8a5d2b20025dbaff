/*
 * Supplies the diagram UI handlers for DB2 LUW storage elements: tablespaces, tables, materialized
 * query tables, LUW databases, buffer pools, partition groups and generic databases. provides()
 * decides whether this provider answers a request, and the getters then hand back one shared
 * handler instance of each kind, whatever object or use-case hint is passed. The main handler maps
 * each supported element to the UML metaclass it is shown as, and places new diagrams in the
 * folder of the element's resource. The show-related-elements and reference-open handlers answer
 * with null, empty bodies or a fixed true.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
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
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.dialogs.SelectableElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The IMMIUIProvider that gets registered to implement the diagram elements
 * 
 */
public class LUWStorageDiagramVizUIProvider extends AbstractProvider implements IMMIUIProvider {

	/**
	 * Only GetUIHandlerOperation requests are filtered by the type of their UI object; any other
	 * operation kind is accepted unconditionally.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetUIHandlerOperation) {
			GetUIHandlerOperation vizUIOp = (GetUIHandlerOperation)operation;
			Object uiObject = vizUIOp.getUIObject();
			// This type list should match the cases handled by getTargetEClass, or an accepted
			// object would map to no target metaclass.
			if (uiObject instanceof LUWTableSpace || uiObject instanceof LUWTable || uiObject instanceof LUWMaterializedQueryTable
					|| uiObject instanceof LUWDatabase || uiObject instanceof LUWBufferPool
					|| uiObject instanceof LUWPartitionGroup  || uiObject instanceof Database) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Both arguments are ignored; every caller gets the same handler instance, created when the
	 * provider is constructed.
	 */
	public IMMIUIHandler getUIHandler(Object uiObject, IUIContext uiContext) {
		return vizUIHandler;
	}

	/**
	 * The hint is ignored and the single shared instance is returned.
	 */
	public IShowElementsHandler getShowRelatedElementsHandler(String usecaseHint) {
		return seHandler;
	}

	/**
	 * The hint is ignored and the single shared instance is returned.
	 */
	public IStructuredReferenceOpenHandler getStructuredReferenceOpenHandler(String usecaseHint) {
		return refOpenHandler;
	}

	public IBrowseDiagramHandler getBrowseDiagramHandler(String usecaseHint) {
		return null;
	}

	private class LUWStorageDiagramVizUIHandler implements IMMIUIHandler {

		/**
		 * Gives the folder that holds the element's resource file, by dropping the file name from
		 * its path; for example a resource at /ws/proj/db.dbm yields /ws/proj. Objects that are
		 * not EObjects have no resource, so they get null.
		 */
		public IPath getDefaultDiagramPath(Object uiObject, IUIContext uiContext) {
			if (!(uiObject instanceof EObject)) {
				return null;
			}
			return new Path(((EObject)uiObject).eResource().getURI().toFileString()).removeLastSegments(1);
		}

		/**
		 * The UI object itself is the only source element, wrapped in an immutable one-item list.
		 */
		public List getSourceElements(Object referencedContext, Object uiObject, IUIContext uiContext) {
			return Collections.singletonList(uiObject);
		}

		/**
		 * Most storage elements are shown as UML Components, and a generic Database as a UML
		 * Model. LUWDatabase is tested before Database, so an object that is both gets Component.
		 * Unsupported objects get null.
		 */
		public EClass getTargetEClass(Object psmObject, Object source, IUIContext uiContext) {
			if (psmObject instanceof LUWTableSpace) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof LUWTable) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof LUWMaterializedQueryTable) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof LUWDatabase) {
				return UMLPackage.eINSTANCE.getComponent();
			}else if (psmObject instanceof Database) {
				return UMLPackage.eINSTANCE.getModel();
			} else if (psmObject instanceof LUWBufferPool) {
				return UMLPackage.eINSTANCE.getComponent();
			} else if (psmObject instanceof LUWPartitionGroup) {
				return UMLPackage.eINSTANCE.getComponent();
			}
			return null;
		}

	}

	/**
	 * Created once per provider instance and shared by every getUIHandler call.
	 */
	private LUWStorageDiagramVizUIHandler vizUIHandler = new LUWStorageDiagramVizUIHandler();

	private class LUWStorageDiagramSEHandler implements IShowElementsHandler {

		public SelectableElement getSelectableElement(IUIContext uiContext, String usecaseHint) {
			return null;
		}

		public List getPresets(IUIContext uiContext, String usecaseHint) {
			return null;
		}

		public void filterRelationships(EObject[] selectedObjects, Set limitingElementSet,
				Set limitingRelationshipSet, IUIContext uiContext, List relationshipTypesToShow,
				List relationshipTypesToHide, Set relationshipsToShow, Set relationshipsToHide,
				IProgressMonitor progressMonitor) {

		}

		public List getRelatedElements(EObject[] selectedObjects, SREData sreData, Set relationships,
				IProgressMonitor progressMonitor) {
			return null;
		}
	}

	/**
	 * Created once per provider instance and shared by every getShowRelatedElementsHandler call.
	 */
	private LUWStorageDiagramSEHandler seHandler = new LUWStorageDiagramSEHandler();

	private class LUWStorageDiagramRefOpenHandler implements IStructuredReferenceOpenHandler {

		public void openStructuredReference(Object referencedContext, StructuredReference sRef,
				IProgressMonitor monitor) {
		}

		/**
		 * Accepts every reference in any context.
		 */
		public boolean canOpenStructuredReference(Object referencedContext, StructuredReference sRef) {
			return true;
		}

	}

	/**
	 * Created once per provider instance and shared by every getStructuredReferenceOpenHandler
	 * call.
	 */
	private LUWStorageDiagramRefOpenHandler refOpenHandler = new LUWStorageDiagramRefOpenHandler();
}
