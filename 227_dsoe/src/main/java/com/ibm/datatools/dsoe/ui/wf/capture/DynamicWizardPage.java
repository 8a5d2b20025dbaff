/*
 * Provides a base wizard page that builds a marginless two-column top composite, lets subclasses
 * fill it through createFilterPart, and revalidates each time the page is shown. checkWhole runs
 * the page's own check first and runs the filter-table validator only when that leaves no error
 * message. doFillInStep shows the owning DynamicWizard's step list with this page's step marked,
 * then asks the wizard container to refresh its buttons.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.ui.util.Step;
import com.ibm.datatools.dsoe.ui.util.StepPart;
import com.ibm.datatools.dsoe.ui.wcc.wizard.WorkloadWizard;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class DynamicWizardPage extends OSCWizardPage
{
	public interface IFilterPage
	{

	};

	protected StepPart step;

	protected Composite top;

	/**
	 * The validator is bound to this page, and checkWhole only reaches it after check() has
	 * passed.
	 */
	protected FilterTableValidator validator = new FilterTableValidator(this);

	/**
	 * Constructor for DynamicWizardPage.
	 * @param pageName 
	 * @param title 
	 * @param titleImage 
	 */
	public DynamicWizardPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);

	}

	public void createControl(Composite parent)
	{
		top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 2;
		top.setLayout(layout);
		this.createFilterPart(top);
		this.setControl(top);
		top.setFocus();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
	}

	protected void createFilterPart(Composite parent)
	{

	}

	public void checkWhole()
	{
		check();
		if (this.getErrorMessage() == null)
			validator.validate();
	}

	protected void doFillInStep()
	{
		IWizard wzd = this.getWizard();
		if (wzd instanceof DynamicWizard)
		{
			DynamicWizard dw = (DynamicWizard) wzd;
			ArrayList list = dw.steps;
			Step[] steps = new Step[list.size()];
			// The position of this page among the wizard's visible pages decides which step is
			// highlighted; a page that is not visible returns here, so neither the step viewer nor
			// the buttons are updated.
			int index = dw.visiblePages.indexOf(this);
			if (index == -1)
				return;
			for (int i = 0; i < index; i++)
				steps[i] = new Step(0, (i + 1) + ". " + list.get(i));
			// The current step gets state 2 and all others state 0; labels count from 1, so index
			// 1 with a second step "Filter" yields "2. Filter".
			steps[index] = new Step(2, (index + 1) + ". " + list.get(index));
			for (int i = index + 1; i < list.size(); i++)
				steps[i] = new Step(0, (i + 1) + ". " + list.get(i));

			if (step != null)
				step.viewer.setInput(steps);

			try
			{
				dw.getContainer().updateButtons();
			}
			catch (RuntimeException e)
			{
				// ignore: the container may not be available yet
				return;

			}
		}
	}

	@Override
	public void setVisible(boolean visible)
	{
		if (visible)
		{
			// Filter contents are refreshed for either workload wizard type before checkWhole, so
			// validation runs against the refreshed data.
			if (this instanceof FilterPage
					&& this.getWizard() instanceof WorkloadWizard)
				((WorkloadWizard) this.getWizard())
						.refreshFilterContents();
			if (this instanceof FilterPage
					&& this.getWizard() instanceof com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard)
				((com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard) this.getWizard())
						.refreshFilterContents();
			this.checkWhole();

		}
		super.setVisible(visible);
	}

}
