/*
 * Serves drag-and-drop transfers by asking TransferFactory for a transfer object matching the
 * sources, target and features, then running it with the requested operation, monitor and flags.
 */
package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.core.ui.services.IDnDTransfer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A class provides api for the drag-and-drop transfer operation
 * 
 */
public class DnDTransfer implements IDnDTransfer {

	public DnDTransfer() {
	}

	@Override
	public EObject[] transfer(EObject[] sources, EObject target, EStructuralFeature childFeature, EStructuralFeature parentFeature, int operation, IProgressMonitor monitor, boolean copyReferences, boolean command,
			boolean hasCreatedResource) {
		// The class holds no fields, so each call stands alone; the returned elements come
		// straight from the factory's transfer result.
		return TransferFactory.getTransferFactory(sources, target, childFeature, parentFeature).transfer(operation, monitor, copyReferences, command, hasCreatedResource);
	}

}
