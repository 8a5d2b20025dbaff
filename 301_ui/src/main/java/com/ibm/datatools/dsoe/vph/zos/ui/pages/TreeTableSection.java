package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A tree table of a form page with a column of buttons beside it (the subclass names them and
 * handles their clicks) and, when the subclass asks for it, the count of the tree's top items under
 * it.
 */
public abstract class TreeTableSection extends Composite
{

	private final TreeViewer treeViewer;

	private Label countLabel = null;

	public TreeTableSection(Composite parent, FormToolkit toolkit)
	{
		super(parent, SWT.NONE);
		String[] labels = getButtonLabels();
		GridLayout layout = new GridLayout(labels.length > 0 ? 2 : 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		if (toolkit != null)
			toolkit.adapt(this);

		treeViewer = new TreeViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		if (labels.length > 0)
		{
			Composite buttons = new Composite(this, SWT.NONE);
			GridLayout bl = new GridLayout(1, true);
			bl.marginHeight = 0;
			buttons.setLayout(bl);
			buttons.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
			for (int i = 0; i < labels.length; i++)
			{
				final Button button = toolkit == null ? new Button(buttons, SWT.PUSH) : toolkit.createButton(buttons, labels[i], SWT.PUSH);
				button.setText(labels[i]);
				button.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
				final int index = i;
				button.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						buttonSelected(button, index);
					}
				});
			}
		}

		if (createCount())
		{
			countLabel = new Label(this, SWT.NONE);
			countLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false, layout.numColumns, 1));
		}
	}

	public TreeViewer getTreeViewer()
	{
		return treeViewer;
	}

	/**
	 * Shows the count of the tree's top items (when the section has a count).
	 */
	public void updateCount()
	{
		if (countLabel == null)
			return;
		int count = 0;
		if (treeViewer.getContentProvider() instanceof ITreeContentProvider && treeViewer.getInput() != null)
			count = ((ITreeContentProvider) treeViewer.getContentProvider()).getElements(treeViewer.getInput()).length;
		countLabel.setText(String.valueOf(count));
	}

	/** A button of the column was clicked. */
	protected abstract void buttonSelected(Button button, int index);

	/** Whether the count of top items shows under the tree. */
	protected abstract boolean createCount();

	/** The texts of the buttons beside the tree (none for no button column). */
	public abstract String[] getButtonLabels();
}
