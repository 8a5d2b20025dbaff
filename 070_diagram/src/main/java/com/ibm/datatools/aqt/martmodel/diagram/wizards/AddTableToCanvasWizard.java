/*
 * Adds tables chosen in two wizard pages to the mart diagram. The constructor builds both pages
 * around the editor's DatabaseCache and hands the first page to the second. init records the
 * canvas position of the last mouse click, and it must run before performFinish, which places the
 * tables there. canFinish and performFinish both read the first page's related-tables check box:
 * when it is set, the second page must be complete and its list is used; otherwise the first
 * page's list is used.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard that guides the user through adding a table or set of tables to the mart diagram. It allows the user to select from a list of tables
 * and optionally add their related tables as well. 
 */
public class AddTableToCanvasWizard extends Wizard implements INewWizard {
	
	/**
	 * Holds the table selection; its addRelTablesButton decides whether the second page takes part
	 * in finishing.
	 */
	protected final AddTableToCanvasWizardFirstPage firstPage;
	protected final AddTableToCanvasWizardSecondPage secondPage;
	/**
	 * When false, the Previous/Next buttons are hidden and the FindTables image is used.
	 */
	protected final boolean canFlipToFirstPage;
	
	/**
	 * Stays null until performFinish succeeds; it then holds the list passed to the canvas.
	 */
	protected BaseTable allSelectedAndRelatedTables[];
	protected final MartDiagramEditor mde;
	
	
	protected final DatabaseCache dbCache;

	/**
	 * Stays null until init runs and is passed unchanged to addTablesToCanvas.
	 */
	Point mouseLocation;
	
	
	
	/**
	 * Both the editor and its cache are checked before any page is built, so neither page ever
	 * gets a null cache.
	 */
	public AddTableToCanvasWizard(MartDiagramEditor mde, boolean canFlipToFirstPage, final IResource tableFilterResource) {
		super();
		
		if (mde == null || mde.getDbCache() == null) {
			throw new IllegalArgumentException("MartDiagramEditor or DatabaseCache was null."); //$NON-NLS-1$
		}
		this.mde = mde;
		this.dbCache = mde.getDbCache();
		
		this.setWindowTitle(AqtWizardMessages.AddTableToCanvasWizard_AddTablesToMart);
		this.firstPage = new AddTableToCanvasWizardFirstPage(
				AqtWizardMessages.AddTableToCanvasWizard_AddTables, dbCache, tableFilterResource);
		this.secondPage = new AddTableToCanvasWizardSecondPage(AqtWizardMessages.AddTableToCanvasWizard_AddConnectedTables, dbCache, firstPage);
		this.canFlipToFirstPage = canFlipToFirstPage;
		
		// With true, the image is left for the two-argument constructor to set afterwards.
		if(!canFlipToFirstPage){
			this.setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/FindTables"))); //$NON-NLS-1$
		}
	}
	
	/**
	 * Passes true, so the FindTables image is skipped and AddTables is set instead.
	 */
	public AddTableToCanvasWizard(MartDiagramEditor mde, final IResource tableFilterResource) {
		this(mde, true, tableFilterResource);
		
		this.setDefaultPageImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/AddTables"))); //$NON-NLS-1$
	}
	
	public boolean needsPreviousAndNextButtons(){
		if(!canFlipToFirstPage) return false;
		return true;
	}
	
	/**
	 * The first page casts getNextPage() to the second page, so the two pages must be added in
	 * this order.
	 */
	public void addPages() {
		super.addPage(firstPage);
		super.addPage(secondPage);
		
		
		// Set the context sensitive help of each page when it is shown
		IWizardContainer container = this.getContainer();
		// If there is no container yet, or it is not a WizardDialog, no help context is attached
		// to either page.
		if (container != null && container instanceof WizardDialog)
		{
			((WizardDialog)container).addPageChangedListener(new IPageChangedListener() {
				
				public void pageChanged(PageChangedEvent event) {
					if(event.getSelectedPage() instanceof AddTableToCanvasWizardFirstPage) 
					{
						WizardPage selectedPage = (WizardPage)event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), "com.ibm.datatools.aqt.doc.r_dwa_add_table_wizard_1"); //$NON-NLS-1$
					}
					if(event.getSelectedPage() instanceof AddTableToCanvasWizardSecondPage) 
					{
						WizardPage selectedPage = (WizardPage)event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), "com.ibm.datatools.aqt.doc.r_dwa_add_table_wizard_2"); //$NON-NLS-1$
					}
				}
			});
		}
	}
	
	/**
	 * Returns null before a successful finish.
	 */
	public BaseTable[] getSelectedTables(){
		return allSelectedAndRelatedTables;
	}
	
	@Override
	public boolean canFinish() {
		// Example: first page complete, check box set, second page incomplete gives false; the
		// same pages with the box cleared give true.
		if (firstPage.isPageComplete()) {
			// If related tables are to be added, page two must be complete as well.
			if(firstPage.addRelTablesButton.getSelection() && !secondPage.isPageComplete()) return false;
			return true;
		}
		
		return false;
	}
	
	public boolean performFinish() {
		// Checked again because finishing can be triggered without the button state being current.
		if (canFinish()){
			// Add ref'd tables if the button was selected
			if(firstPage.addRelTablesButton.getSelection()){
				// The second page's list replaces the first page's; the two are not merged here.
				allSelectedAndRelatedTables = secondPage.getSelectedTables();

			} else {
					allSelectedAndRelatedTables = firstPage.getSelectedTables();
			}
				
			CreateTablesAndReferencesUtility.addTablesToCanvas(mde, allSelectedAndRelatedTables, mouseLocation);
			
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Requires the diagram edit part to be a MartEditPart; the cast fails otherwise.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Capture the last mouse click position on the canvas when the wizard is entered
		mouseLocation = ((MartEditPart)mde.getDiagramEditPart()).getLastMouseClickPosition();
	}
	
}
