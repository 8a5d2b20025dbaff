package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The diagnostics of a hint deployment on the deployment report page: a tree of the problems the
 * deployment reported, errors and warnings each under their node with their count, all under the
 * diagnostic messages node.
 */
public class HintDeploymentResultPanel extends Composite
{
	private TreeItem problemsItem = null;

	private TreeItem errorItem = null;

	private TreeItem warningItem = null;

	public HintDeploymentResultPanel(FormToolkit toolkit, Composite parent, int style)
	{
		super(parent, style);
		setLayout(new FillLayout());
		Tree tree = toolkit.createTree(this, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		toolkit.adapt(this);
		problemsItem = new TreeItem(tree, SWT.NONE);
		errorItem = new TreeItem(problemsItem, SWT.NONE);
		errorItem.setImage(UIConstants.ERROR_IMG);
		warningItem = new TreeItem(problemsItem, SWT.NONE);
		warningItem.setImage(UIConstants.WARNING_IMG);
		loadModel(null, null);
	}

	/** Shows the problems of the deployment of the model's hints (none for null). */
	public void loadModel(IHintCustomizationModel model, IProblems problems)
	{
		errorItem.removeAll();
		warningItem.removeAll();
		if (problems != null && problems.getAllProblems() != null)
		{
			for (IProblem p : problems.getAllProblems())
			{
				// only errors and warnings are listed, each under its node with the node's image
				TreeItem node = p.getType() == ProblemType.ERROR ? errorItem
						: p.getType() == ProblemType.WARNING ? warningItem : null;
				if (node != null)
				{
					TreeItem item = new TreeItem(node, SWT.NONE);
					item.setImage(node.getImage());
					item.setText(p.getMessage() + "");
				}
			}
		}
		int errors = errorItem.getItemCount(), warnings = warningItem.getItemCount();
		problemsItem.setText(Messages.DIAGNOSTIC_MESSAGES_NODE + " (" + (errors + warnings) + ")");
		errorItem.setText(Messages.ERROR_CATEGORY_NODE_NAME + " (" + errors + ")");
		warningItem.setText(Messages.WARNING_CATEGORY_NODE_NAME + " (" + warnings + ")");
		problemsItem.setExpanded(true);
		errorItem.setExpanded(true);
		warningItem.setExpanded(true);
	}

}
