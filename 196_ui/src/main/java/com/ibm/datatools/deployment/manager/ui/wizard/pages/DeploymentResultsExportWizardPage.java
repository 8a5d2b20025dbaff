/*
 * Supplies content, input, labels and dialog settings for an export page over deployment results,
 * built on a generic framework export page. Both the content provider and getInput take the group
 * of the first selected result and list every result registered for that group. The page therefore
 * shows that group's whole result history rather than only the passed items. selectedItems must
 * not be empty, since both read element 0.
 */
package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentResultsRegistry;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.FrameworkExportWizardPage;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionListener;

public class DeploymentResultsExportWizardPage extends FrameworkExportWizardPage<IDeploymentResult> implements
		SelectionListener {

	public DeploymentResultsExportWizardPage(String pageName,
			List<IDeploymentResult> selectedItems) {
		super(pageName,
				ResourceLoader.DeploymentResultsActionProvider_EXPORT_HTML_REPORT,
				ResourceLoader.DeploymentResultsExportWizardPage_DESCRIPTION,
				selectedItems);
	}

	protected IContentProvider getContentProvider() {

		return new IStructuredContentProvider() {

			// The input element is ignored, and the group is looked up again each time elements
			// are requested.
			public Object[] getElements(Object inputElement) {
				IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup(selectedItems.get(0).getGroupName());
				return DeploymentResultsRegistry.getInstance().getGroupDeploymentResults(group).toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

		};
	}

	protected Object getInput() {
		IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup(selectedItems.get(0).getGroupName());

		List<IDeploymentResult> results = DeploymentResultsRegistry.getInstance().getGroupDeploymentResults(group);
		return results.toArray();
	}
	protected ILabelProvider getLabelProvider() {

		return new LabelProvider() {

			public String getText(Object element) {
				if (element instanceof IDeploymentResult){
					// Results are labelled by their timestamp in the default locale's format, and
					// any other element falls back to toString.
					return ((IDeploymentResult)element).getTimestamp().toLocaleString();
				}
				return element.toString();
			}

		};
	}
    protected IDialogSettings getDialogSettings() {
		// Using a named section keeps this page's saved choices apart from other dialogs'
		// settings.
		String diagSettingsSectionName = "DeploymentResultsExport";
		return DeploymentManagerUIUtil.getDialogSettings(diagSettingsSectionName);
    }

	public void saveDialogSettings() {
		// The page's current values are written into the settings before the shared settings are
		// saved; in the other order the saved values would be stale.
		super.updateDialogSettings();
		DeploymentManagerUIUtil.saveDialogSettings();
	}

}
