// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.PasteCommand of the graphical modelling runtime
// (not served): pastes into a view the views of clipboard data (an XMI text of views with their
// elements): each view is copied into the target view, and its element, where it has one, into a
// containment reference of the target's element that takes it.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public class PasteCommand extends AbstractTransactionalCommand {

	private final View viewContext;

	private final ICustomData[] data;

	private final IMapMode mapMode;

	public PasteCommand(TransactionalEditingDomain editingDomain, String label, View viewContext, ICustomData[] data,
			IMapMode mapMode) {
		super(editingDomain, label, null);
		this.viewContext = viewContext;
		this.data = data;
		this.mapMode = mapMode;
	}

	public IMapMode getMapMode() {
		return mapMode;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		List pasted = new ArrayList();
		for (int i = 0; data != null && i < data.length; i++) {
			byte[] bytes = data[i].getData();
			if (bytes != null) {
				pasted.addAll(pasteFromString(viewContext, new String(bytes, java.nio.charset.StandardCharsets.UTF_8)));
			}
		}
		return CommandResult.newOKCommandResult(pasted);
	}

	/** Pastes the views of an XMI text into the target view; the new views. */
	protected List pasteFromString(View targetView, String clipboard) {
		Resource resource = new XMIResourceImpl(URI.createURI("clipboard.xmi")); //$NON-NLS-1$
		try {
			resource.load(new ByteArrayInputStream(clipboard.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
					Collections.EMPTY_MAP);
		} catch (IOException e) {
			return Collections.EMPTY_LIST;
		}
		List result = new ArrayList();
		EObject targetElement = targetView.getElement();
		for (Iterator it = new ArrayList(resource.getContents()).iterator(); it.hasNext();) {
			Object next = it.next();
			if (!(next instanceof View)) {
				continue;
			}
			View view = (View) next;
			EcoreUtil.Copier copier = new EcoreUtil.Copier();
			View viewCopy = (View) copier.copy(view);
			EObject element = view.getElement();
			if (element != null) {
				EObject elementCopy = copier.copy(element);
				EReference feature = containmentFor(targetElement, elementCopy);
				if (feature == null) {
					continue;
				}
				copier.copyReferences();
				if (feature.isMany()) {
					((List) targetElement.eGet(feature)).add(elementCopy);
				} else {
					targetElement.eSet(feature, elementCopy);
				}
				viewCopy.setElement(elementCopy);
			} else {
				copier.copyReferences();
			}
			targetView.insertChild(viewCopy);
			result.add(viewCopy);
		}
		return result;
	}

	private static EReference containmentFor(EObject container, EObject element) {
		if (container == null) {
			return null;
		}
		for (Iterator it = container.eClass().getEAllContainments().iterator(); it.hasNext();) {
			EReference reference = (EReference) it.next();
			if (reference.getEReferenceType().isSuperTypeOf(element.eClass())) {
				return reference;
			}
		}
		return null;
	}
}
