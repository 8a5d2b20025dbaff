// Stand-in for org.eclipse.gmf.runtime.diagram.core.commands.SetPropertyCommand of the graphical modelling
// runtime (not served): sets a property of a notation view, named by the id of its feature
// ("package.Class.feature", see PackageUtil.getID), on the view, its layout constraint or its style.
package org.eclipse.gmf.runtime.diagram.core.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.PackageUtil;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class SetPropertyCommand extends AbstractTransactionalCommand {

	private final IAdaptable viewAdapter;

	private final String propertyId;

	private final Object value;

	public SetPropertyCommand(TransactionalEditingDomain editingDomain, IAdaptable viewAdapter, String propertyId,
			String propertyName, Object value) {
		super(editingDomain, propertyName, null);
		this.viewAdapter = viewAdapter;
		this.propertyId = propertyId;
		this.value = value;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		View view = (View) viewAdapter.getAdapter(View.class);
		if (view == null) {
			return CommandResult.newErrorCommandResult("No view to set " + propertyId + " on"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List owners = new ArrayList();
		owners.add(view);
		if (view instanceof Node && ((Node) view).getLayoutConstraint() != null) {
			owners.add(((Node) view).getLayoutConstraint());
		}
		owners.addAll(view.getStyles());
		for (Iterator o = owners.iterator(); o.hasNext();) {
			EObject owner = (EObject) o.next();
			for (Iterator f = owner.eClass().getEAllStructuralFeatures().iterator(); f.hasNext();) {
				EStructuralFeature feature = (EStructuralFeature) f.next();
				if (propertyId.equals(PackageUtil.getID(feature))) {
					owner.eSet(feature, value);
					return CommandResult.newOKCommandResult();
				}
			}
		}
		return CommandResult.newErrorCommandResult("The view has no property " + propertyId); //$NON-NLS-1$
	}
}
