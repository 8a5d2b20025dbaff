package com.ibm.datatools.adm.explorer.ui.view;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.system.manager.SystemsRegistry;
import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * The Administration Explorer's instances: under a system (a profile of the systems category) the database instances
 * the systems registry finds on its host, under an instance the profiles of its databases. The instance actions
 * (add database, refresh, remove and delete instance) and the instance task assistants take these nodes.
 */
public class InstanceContentProvider extends LabelProvider implements ITreeContentProvider {

	private static boolean isSystem(Object element) {
		return element instanceof IConnectionProfile && ((IConnectionProfile) element).getCategory() != null
				&& SystemsRegistry.SYSTEMS_CATEGORY.equals(((IConnectionProfile) element).getCategory().getId());
	}

	public Object[] getChildren(Object parentElement) {
		if (isSystem(parentElement)) {
			return SystemsRegistry.INSTANCE.getInstancesForSystem((IConnectionProfile) parentElement).toArray();
		}
		if (parentElement instanceof Instance) {
			return SystemsRegistry.INSTANCE.getDatabases((Instance) parentElement).toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof Instance) {
			return ((Instance) element).getSystem();
		}
		// a database profile's place stays the one the Data Source Explorer content gives it
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * An instance is shown by its name, else by its port.
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof Instance) {
			Instance instance = (Instance) element;
			return instance.getName() != null ? instance.getName() : IAManager.HostNameElement_Port + " " + instance.getPort(); //$NON-NLS-1$
		}
		return null;
	}

	@Override
	public Image getImage(Object element) {
		return element instanceof Instance ? IconManager.getImage(IconManager.DB2INSTANCE) : null;
	}
}
