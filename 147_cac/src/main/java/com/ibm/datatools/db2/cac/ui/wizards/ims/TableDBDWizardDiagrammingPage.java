/*
 * Shows an IMS database's segment hierarchy as a GEF diagram inside a scrolling area.
 * createControl builds the GraphicalViewer with a HierarchyEditPartFactory and must run before
 * populateDiagram, which uses that viewer. populateDiagram turns the DBD's root segment and,
 * recursively, each child segment into Table nodes joined by Relationship objects, and sets the
 * diagram as the viewer's contents. It then marks the edit part of the root table as the diagram's
 * root. The page always allows moving on.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.HierarchyDiagram;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.Relationship;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.Table;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.DiagramEditPart;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.HierarchyEditPartFactory;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.TableEditPart;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.ui.HierarchyEditor;
import com.ibm.db.models.db2.cac.CACDatabase;

import java.util.Iterator;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.ui.parts.GraphicalViewerImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class TableDBDWizardDiagrammingPage extends WizardPage{

	private ISelection selection = null;
	private CACDatabase selectedDatabase = null;
	private ScrolledComposite sc = null;
	private HierarchyDiagram diagram = null;
	private GraphicalViewerImpl viewer;
	
	public TableDBDWizardDiagrammingPage(ISelection selection) {
		super("TableDBDWizardFirstPage"); //$NON-NLS-1$
		setTitle(Messages.TableDBDWizardFirstPage_1);
		setDescription(Messages.TableDBDWizardFirstPage_2);
		// This constructor starts the page incomplete, while the no-argument constructor leaves
		// WizardPage's default, which is complete.
		setPageComplete(false);
		this.selection = selection;
	}
	
	public TableDBDWizardDiagrammingPage() {
		super("TableDBDWizardFirstPage"); //$NON-NLS-1$
		setTitle(Messages.TableDBDWizardFirstPage_1);
		setDescription(Messages.TableDBDWizardFirstPage_2);
	}
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout());
		// The viewer's control sits in a filling composite inside the ScrolledComposite, and
		// scrollbars appear once the area is smaller than 300 by 300 pixels.
		sc = new ScrolledComposite(container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		Composite sunkenBorder = new Composite(sc, SWT.NONE);
		sunkenBorder.setLayout(new FillLayout());
		viewer = new GraphicalViewerImpl();
		viewer.createControl(sunkenBorder);
		viewer.setEditDomain(new DefaultEditDomain(new HierarchyEditor()));
		viewer.setEditPartFactory(new HierarchyEditPartFactory());
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setMinSize(300, 300);
		sc.setContent(sunkenBorder);
		
		setControl(container);
	}
	
	public void populateDiagram(DBD dbd){
		// The root table is passed to the HierarchyDiagram constructor and also added as a child,
		// so it is drawn with the segment tables.
		Table rootTable = new Table(dbd.getRoot().getName());
		this.diagram = new HierarchyDiagram(rootTable);
		diagram.addChild(rootTable);

		addDBDSegmentsToModel(dbd.getRoot(), rootTable);
		viewer.setContents(diagram);

		// If the viewer created no edit part for the diagram, no root is marked.
		if (viewer.getRootEditPart().getChildren().size() < 1){
			// problem occurred while creating hierarchy
			return;
		}else{
			DiagramEditPart diagramEditPart = (DiagramEditPart)
			viewer.getRootEditPart().getChildren().get(0);

			TableEditPart tPart;
			// Edit parts are matched to the root by name, and the first one carrying the root
			// segment's name is used.
			for (Iterator i = diagramEditPart.getChildren().iterator(); i.hasNext(); ){
				tPart = (TableEditPart)i.next();
				if (tPart.getName().equals(rootTable.getName())){
					diagramEditPart.setRootTableEditPart(tPart);
					break;
				}
			}
		}
	}
	
	/**
	 * Depth-first: each Segment among the leaves becomes a Table, is linked to its parent through
	 * a new Relationship, and is then expanded in turn. Leaves that are not Segment are skipped,
	 * and a segment with no leaves ends that branch.
	 */
	private void addDBDSegmentsToModel(Segment segment, Table parentTable){
		Object curElement = null;
		for (Iterator i = segment.getLeaves().iterator(); i.hasNext(); ) {
			curElement = i.next();
			if (curElement instanceof Segment) {
				Table t = new Table(((Segment)curElement).getName());
				diagram.addChild(t);
				
				new Relationship(parentTable, t);
				
				addDBDSegmentsToModel(((Segment)curElement), t);
			}
		}
	}
	
	public boolean canFlipToNextPage(){
		// Next is allowed regardless of page completion.
		return true;
	}
}
