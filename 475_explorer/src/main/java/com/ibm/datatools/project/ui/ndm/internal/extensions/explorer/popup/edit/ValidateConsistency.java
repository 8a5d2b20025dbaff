package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;
import com.ibm.db.models.naming.NamingModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Decides whether a copied, cut or dragged naming model object may go onto a target: naming
 * model objects only, into a naming model (or anywhere not inside themselves when the target is
 * a project or folder), where the target can hold them.
 */
public class ValidateConsistency extends AbstractValidateConsistency {

	private static final String NDM_EXTENSION = "ndm"; //$NON-NLS-1$
	private static final String DDM_EXTENSION = "ddm"; //$NON-NLS-1$
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	public static final ValidateConsistency INSTANCE = new ValidateConsistency();

	private ValidateConsistency() {
	}

	private static String extension(EObject object) {
		Resource r = object.eResource();
		return r != null && EMFUtilities.getIFile(r) != null ? EMFUtilities.getIFile(r).getFileExtension() : null;
	}

	/** True when the target is the source or lies inside it. */
	private boolean targetWithinSource(EObject source, EObject target) {
		do {
			if (target.equals(source))
				return true;
			target = containment.getContainer(target);
		} while (target != null);
		return false;
	}

	/** True for a target stored in a domain model (.ddm), which keeps no words. */
	public boolean isTargetDomainModel(EObject target) {
		return DDM_EXTENSION.equals(extension(target));
	}

	public boolean validateConsistency(Object source, Object target, boolean isCut) {
		if (!(source instanceof EObject)
				|| !NamingModelPackage.eNS_URI.equals(((EObject) source).eClass().getEPackage().getNsURI())) {
			return false;
		}
		if (!(target instanceof EObject)) {
			return !source.equals(target);
		}
		return NDM_EXTENSION.equals(extension((EObject) target))
				&& !targetWithinSource((EObject) source, (EObject) target)
				&& canTargetAcceptSource((EObject) source, (EObject) target);
	}
}
