/*
 * Plugs logical and domain data model files into the shared SQL model drop handling. It accepts
 * only files with the ldm or ddm extensions and builds transfers through LogicalTransferFactory.
 * Consistency checks are delegated to the shared validator. A selection is refused before the base
 * checks run if it contains an attribute that has an attribute reference, or any group attribute,
 * attribute reference or attribute group.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit.ValidateConsistency;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LogicalSQLModelHandler extends AbstractDropSQLModelHandler {

	private static final String LDM_EXTENSION = "ldm";
	private static final String DDM_EXTENSION = "ddm";

	@Override
	protected boolean isFileExtensionSupported(final String fileExtension) {
		// The comparison is exact and case-sensitive, so "LDM" is rejected. A null extension is
		// also rejected.
		return LDM_EXTENSION.equals(fileExtension) || DDM_EXTENSION.equals(fileExtension);
	}

	@Override
	protected ITransfer getTransfer(final SQLObject[] sources, final Object target)
	throws Exception {
		// A new factory is created for each call, so no transfer state is kept between drops.
		return new LogicalTransferFactory().getTransfer(sources, target);
	}

	@Override
	protected boolean validateConsistency(final Object source, final Object target,
			final boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}

	@Override
	protected String getPrefixGroupID() {
		return "core.";
	}

	protected boolean shouldEnableCopyOnRoot() {
		return true;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected boolean validateSelection(final IStructuredSelection selection, final int operation) {
		for (final Iterator iterator = selection.iterator(); iterator.hasNext();) {
			final Object object = iterator.next();
			// A single disqualifying element rejects the whole selection. For example, two plain
			// attributes plus one attribute group returns false.
			if ((object instanceof Attribute) && (((Attribute) object).getAttributeReference() != null)) return false;
			if ((object instanceof GroupAttribute) || (object instanceof AttributeReference)
					|| (object instanceof AttributeGroup)) return false;
		}
		// The base checks run only when no element was disqualified.
		return super.validateSelection(selection, operation);
	}

}
