/*
 * Action that refreshes the database catalog cache behind a mart diagram editor. run finds the
 * editor from the first selected element. For a mart, it looks up the mart's default diagram file
 * and opens that file if no editor shows it yet. For a diagram edit part, it takes the current
 * editor. It then connects the cache's connection profile on the UI thread, refreshes the shared
 * catalog database and runs the cache init dialog. setMartDiagramEditor can preset the editor, and
 * run keeps that editor when the selection is of neither kind.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.DatabaseCacheInitDialog;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Refreshes the database catalog cache of a mart diagram editor.
 *
 */
public class RefreshCacheAction extends SelectionListenerAction {

	private static final String ID = "Refresh_Cache"; //$NON-NLS-1$
	/**
	 * Editor whose cache is refreshed. It is set by run or setMartDiagramEditor and kept between
	 * runs, so a selection that is neither a mart nor an edit part reuses the last editor.
	 */
	MartDiagramEditor mde;
	
	/**
	 * Constructs a <code>RefreshCacheAction</code> using its id as the
	 * text label.
	 */
	public RefreshCacheAction() {
		// The id also serves as the action's text label.
		super(ID);
		initAction();
	}

	private void initAction() {
		this.setToolTipText(""); //$NON-NLS-1$
		this.setId(ID);
	}

	/**
	 * Runs the action. The refresh cache button was pressed.
	 */
	public void run() {
		// Find the editor of the selected mart
		IStructuredSelection selection = getStructuredSelection();

		Object selected = null;
		if (selection.getFirstElement() instanceof IMart){
			IMart mart = (IMart)selection.getFirstElement();
			IFolder folder = (IFolder)mart.getAdapter(IFolder.class); 
			// Only the mart's default diagram file is considered; if it is missing, there is no
			// editor to refresh and the action stops.
			IResource resource = folder.findMember("default.mart_diagram"); //$NON-NLS-1$
			if( resource == null ){
				return;
			}
			IPath path = resource.getFullPath();
			// An editor already open on that path is reused before a new one is opened.
			mde = MartDiagramUtilities.findEditor( path ); 
			if( mde == null ){
				// The workspace path becomes a platform resource URI so the diagram can be opened
				// from an EMF resource; findEditor with no argument then picks up the newly opened
				// editor.
				URI fileURI = URI.createPlatformResourceURI(path.toOSString(), true);
				Resource thisEmfResource = new MartResourceFactoryImpl().createResource(fileURI);
				try {
					MartDiagramEditorUtil.openDiagram(thisEmfResource);
				} catch (PartInitException e) {					
					// If the diagram cannot be opened, the action ends without touching any cache.
					e.printStackTrace();
					return;
				}
				mde = MartDiagramUtilities.findEditor();
			}
		}
		else if( selection.getFirstElement() instanceof AbstractEditPart ){
			mde = MartDiagramUtilities.findEditor();
			if( mde == null ){
				return;
			}
			DeployUtilityForDiagram.findMartFile(mde);
		}
		
		if( mde != null ){
			// The dialog is created outside the UI runnable and captured as a final local so the
			// runnable can use it.
			final DatabaseCacheInitDialog initDialog = new DatabaseCacheInitDialog(mde.getDbCache());
			// syncExec runs the connect, refresh and dialog on the UI thread and blocks the caller
			// until they finish.
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
					IConnectionProfile profile = mde.getDbCache().getIConnectionProfile();
					DatabaseUtilityFactory dbuFactory = (DatabaseUtilityFactory)DatabaseUtilityFactory.FACTORY.getInstance(profile);
					// The profile must be connected before its managed connection can yield a
					// ConnectionInfo; when none is available, the catalog refresh is skipped but
					// the init dialog still runs.
					dbuFactory.getConnectionManager().connect(profile);
					org.eclipse.datatools.connectivity.IManagedConnection mc = profile.getManagedConnection(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo.class.getName());
					ConnectionInfo cInfo = (mc == null || mc.getConnection() == null) ? null : (org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo)mc.getConnection().getRawConnection();
					if( cInfo != null ){
						 Database database = cInfo.getSharedDatabase();
						 // Refreshing the shared catalog database makes its metadata reload before
						 // the cache init dialog reads it.
						 if( database != null && database instanceof ICatalogObject ){
							 Object[] obj = new Object[1];
							 obj[0] = (ICatalogObject)database;
							 refreshCatalogObject(obj);
						 }
					}
					initDialog.runInitWithDialog();
				}
			});			
		}		
	}
	
	
	/**
	 * Calls refresh on each element that is an ICatalogObject and skips the rest; an empty array
	 * does nothing.
	 */
	void refreshCatalogObject(Object[] catalogObjects) {
		for (int i=0, max = catalogObjects.length; i<max; i++) {
			if (catalogObjects[i] instanceof ICatalogObject)
				((ICatalogObject)catalogObjects[i]).refresh();
		}
	}

	public void setMartDiagramEditor( MartDiagramEditor mde ){
		this.mde = mde;
	}
}
