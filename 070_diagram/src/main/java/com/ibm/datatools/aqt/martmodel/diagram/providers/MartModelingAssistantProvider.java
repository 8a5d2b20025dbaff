package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesForSREOnSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesForSREOnTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceAndTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForPopupBarOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.SelectExistingElementForSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.SelectExistingElementForTargetOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * @generated
 */
public class MartModelingAssistantProvider extends ModelingAssistantProvider {

	/**
	 * @generated
	 */
	public List getTypesForPopupBar(IAdaptable host) {
		IGraphicalEditPart editPart = (IGraphicalEditPart) host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart) {
			List types = new ArrayList();
			types
					.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Table_1001);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetRelTypesOnSourceOperation)
			return false;
		if (operation instanceof GetRelTypesOnTargetOperation)
			return false;

		if (operation instanceof GetRelTypesOnSourceAndTargetOperation) {
			GetRelTypesOnSourceAndTargetOperation findOp = (GetRelTypesOnSourceAndTargetOperation) operation;
			return !getRelTypesOnSourceAndTarget(findOp.getSource(),
					findOp.getTarget()).isEmpty();
		}

		if (operation instanceof GetTypesForSourceOperation)
			return false;
		if (operation instanceof GetTypesForTargetOperation)
			return false;
		if (operation instanceof GetRelTypesForSREOnSourceOperation)
			return false;
		if (operation instanceof GetRelTypesForSREOnTargetOperation)
			return false;
		if (operation instanceof SelectExistingElementForSourceOperation)
			return false;
		if (operation instanceof SelectExistingElementForTargetOperation)
			return false;
		if (operation instanceof GetTypesOperation)
			return false;

		if (operation instanceof GetTypesForPopupBarOperation) {
			GetTypesForPopupBarOperation findOp = (GetTypesForPopupBarOperation) operation;
			return !getTypesForPopupBar(findOp.getHost()).isEmpty();
		}
		return true;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSource(IAdaptable source) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
			List types = new ArrayList();
			types
					.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3001);
			types
					.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3002);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnTarget(IAdaptable target) {
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
			List types = new ArrayList();
			types
					.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3001);
			types
					.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3002);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSourceAndTarget(IAdaptable source,
			IAdaptable target) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3001);
			}
			if (targetEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3002);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForSource(IAdaptable target, IElementType relationshipType) {
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
			List types = new ArrayList();
			if (relationshipType == com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3001) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Table_1001);
			}
			if (relationshipType == com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3002) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Table_1001);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForTarget(IAdaptable source, IElementType relationshipType) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart) {
			List types = new ArrayList();
			if (relationshipType == com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3001) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Table_1001);
			}
			if (relationshipType == com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Reference_3002) {
				types
						.add(com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes.Table_1001);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForSource(IAdaptable target,
			IElementType relationshipType) {
		return selectExistingElement(target, getTypesForSource(target,
				relationshipType));
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForTarget(IAdaptable source,
			IElementType relationshipType) {
		return selectExistingElement(source, getTypesForTarget(source,
				relationshipType));
	}

	/**
	 * @generated
	 */
	protected EObject selectExistingElement(IAdaptable host,
			Collection types) {
		if (types.isEmpty()) {
			return null;
		}
		IGraphicalEditPart editPart = (IGraphicalEditPart) host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart == null) {
			return null;
		}
		Diagram diagram = (Diagram) editPart.getRoot().getContents()
				.getModel();
		Collection elements = new HashSet();
		for (TreeIterator it = diagram.getElement().eAllContents(); it
				.hasNext();) {
			EObject element = (EObject) it.next();
			if (isApplicableElement(element, types)) {
				elements.add(element);
			}
		}
		if (elements.isEmpty()) {
			return null;
		}
		return selectElement((EObject[]) elements.toArray(new EObject[elements
				.size()]));
	}

	/**
	 * @generated
	 */
	protected boolean isApplicableElement(EObject element, Collection types) {
		IElementType type = ElementTypeRegistry.getInstance().getElementType(
				element);
		return types.contains(type);
	}

	/**
	 * @generated
	 */
	protected EObject selectElement(EObject[] elements) {
		Shell shell = Display.getCurrent().getActiveShell();
		AdapterFactoryLabelProvider labelProvider = new AdapterFactoryLabelProvider(
				MartDiagramEditorPlugin.getInstance()
						.getItemProvidersAdapterFactory());
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(
				shell, labelProvider);
		dialog
				.setMessage(Messages.MartModelingAssistantProviderMessage);
		dialog.setTitle(Messages.MartModelingAssistantProviderTitle);
		dialog.setMultipleSelection(false);
		dialog.setElements(elements);
		EObject selected = null;
		if (dialog.open() == Window.OK) {
			selected = (EObject) dialog.getFirstResult();
		}
		return selected;
	}

}
