package com.ibm.datatools.dimensional.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester;
import com.ibm.datatools.project.ui.node.IModel;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.junit.jupiter.api.Test;

/**
 * Enable Dimensional Modeling on the Data Project Explorer: the menu item is checked for a model whose file has
 * dimensional modelling enabled, unchecked for another; a selection that is no tree of models leaves it as it is.
 */
class EnableDimensionalModelingActionTest {

	/** A model node whose file carries the given value of the dimensional modelling property. */
	private static IModel model(String enabled) {
		IResource file = (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
				(proxy, method, args) -> "exists".equals(method.getName()) ? Boolean.TRUE //$NON-NLS-1$
						: "getPersistentProperty".equals(method.getName()) //$NON-NLS-1$
								&& DimensionalPropertyTester.ENABLE_DIMENSIONAL_MODELING.equals(args[0]) ? enabled
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		return (IModel) Proxy.newProxyInstance(IModel.class.getClassLoader(), new Class<?>[] { IModel.class },
				(proxy, method, args) -> "getModel".equals(method.getName()) ? file //$NON-NLS-1$
						: "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0]) //$NON-NLS-1$
						: "hashCode".equals(method.getName()) ? Integer.valueOf(System.identityHashCode(proxy)) //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void checkedFollowsTheSelectedModel() {
		EnableDimensionalModelingAction delegate = new EnableDimensionalModelingAction();
		IAction action = new Action("Enable Dimensional Modeling", IAction.AS_CHECK_BOX) { }; //$NON-NLS-1$

		delegate.selectionChanged(action, new TreeSelection(new TreePath(new Object[] { model("true") }))); //$NON-NLS-1$
		assertTrue(action.isChecked());
		delegate.selectionChanged(action, new StructuredSelection(model(null)));
		assertTrue(action.isChecked());
		delegate.selectionChanged(action, new TreeSelection(new TreePath(new Object[] { model(null) })));
		assertFalse(action.isChecked());
	}
}
