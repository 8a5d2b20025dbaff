package com.ibm.datatools.uom.widgets.deploy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * A wizard whose pages can be added before another page and removed while it is open (the column mapping
 * page comes and goes with the plan's data preservation problems).
 */
public abstract class DynamicWizard extends Wizard {

	private final List<IWizardPage> pages = new ArrayList<IWizardPage>();

	public void addPage(IWizardPage page) {
		pages.add(page);
		page.setWizard(this);
	}

	/** Adds the page just before another page (at the end when that page is not in the wizard). */
	public void addPage(IWizardPage page, IWizardPage before) {
		int index = pages.indexOf(before);
		pages.add(index < 0 ? pages.size() : index, page);
		page.setWizard(this);
	}

	public void removePage(IWizardPage page) {
		pages.remove(page);
	}

	/** Whether a page of the named class is in the wizard. */
	public boolean hasPageInstance(String className) {
		for (IWizardPage page : pages) {
			if (page.getClass().getName().equals(className))
				return true;
		}
		return false;
	}

	public IWizardPage[] getPages() {
		return pages.toArray(new IWizardPage[pages.size()]);
	}

	public int getPageCount() {
		return pages.size();
	}

	public IWizardPage getPage(String name) {
		for (IWizardPage page : pages) {
			if (page.getName().equals(name))
				return page;
		}
		return null;
	}

	public IWizardPage getStartingPage() {
		return pages.isEmpty() ? null : pages.get(0);
	}

	public IWizardPage getNextPage(IWizardPage page) {
		int index = pages.indexOf(page);
		return index < 0 || index == pages.size() - 1 ? null : pages.get(index + 1);
	}

	public IWizardPage getPreviousPage(IWizardPage page) {
		int index = pages.indexOf(page);
		return index <= 0 ? null : pages.get(index - 1);
	}

	public boolean canFinish() {
		for (IWizardPage page : pages) {
			if (!page.isPageComplete())
				return false;
		}
		return true;
	}

	public void createPageControls(org.eclipse.swt.widgets.Composite pageContainer) {
		for (IWizardPage page : pages) {
			if (page.getControl() == null) {
				page.createControl(pageContainer);
			}
		}
	}

	public void dispose() {
		for (IWizardPage page : pages) {
			page.dispose();
		}
		super.dispose();
	}
}
