/*
 * Builds the outline tree for a UDF editor and turns outline selections into editor page switches.
 * buildTree creates one folder node under a root input for each tab the editor has, and only the
 * parameters folder gets the routine's parameters as children. selectionChanged compares the
 * selected node by reference with those folders to find a page index. refreshPage reloads the
 * parameter nodes from the routine stored by buildTree. Every folder field except
 * fReturnTypeFolder is inherited from the base outline page.
 */
package com.ibm.datatools.routines.editors.outliner;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.MultiPageUDFEditor;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Vector;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;

public class MultiPageUDFEditorContentOutlinePage extends
		AbstractRoutineEditorContentOutlinePage {

	ItemProvider fReturnTypeFolder;

	ItemProvider root;
	DB2Routine routine;
	
	public MultiPageUDFEditorContentOutlinePage( MultiPageUDFEditor editor) {
		super();
		this.setEditor( editor );
	}
	
	public void buildTree(TreeViewer treeViewer) {
		routine = fEditor.getRoutine();
		// With no routine, the method registers no listener and gives the viewer no input.
		if( routine == null )
			return;
		
		// The page registers itself for selection events, which the base class is expected to
		// route to selectionChanged(Object).
		treeViewer.addSelectionChangedListener( this );
		OutlineProviderAdapterFactory adapterFactory = new OutlineProviderAdapterFactory();
		AdapterFactoryContentProvider contentProvider = new AdapterFactoryContentProvider(adapterFactory);
		OutlineLabelProvider labelProvider = new OutlineLabelProvider(adapterFactory);
		treeViewer.setLabelProvider(labelProvider);
		treeViewer.setContentProvider(contentProvider);
		
		root = new ItemProvider();
		
		// A folder is added only for a page the editor actually has, and the order of these checks
		// is the order the folders appear in the tree.
		if( ((MultiPageUDFEditor)fEditor).getGeneralTabPage() != null ) {
			fOverviewFolder = new ItemProvider( RoutinesMessages.EDITOR_GENERAL_STR_UI_, null, root, new Vector() );
			root.getElements().add(fOverviewFolder);
		}
		if( ((MultiPageUDFEditor)fEditor).getParamsTabPage() != null ) {
			// Only this folder gets children: the routine's parameters. The other folders start
			// with empty vectors.
			fParametersFolder = new ItemProvider( RoutinesMessages.EDITOR_PARAMETERS_STR_UI_, null, root, routine.getParameters() );
			root.getElements().add(fParametersFolder);
		}
		if( ((MultiPageUDFEditor)fEditor).getUDFReturnTypeTabPage() != null ) {
			fReturnTypeFolder = new ItemProvider( RoutinesMessages.EDITOR_RETURN_TYPE_STR_UI_, null, root, new Vector() );
			root.getElements().add(fReturnTypeFolder);
		}
		if( ((MultiPageUDFEditor)fEditor).getUDFOptionsTabPage() != null ) {
			fOptionsFolder = new ItemProvider( RoutinesMessages.EDITOR_OPTIONS_STR_UI_, null, root, new Vector() );
			root.getElements().add(fOptionsFolder);
		}
		// A source folder is added only when the editor reports a source page index of 0 or more.
		// An index of -1 means there is no source page.
		if( ((MultiPageUDFEditor)fEditor).getSourcePageIndex()>-1 ) {
			if( ((MultiPageUDFEditor) fEditor).isJava( routine ) ) {
				fSourceFolder = new ItemProvider( RoutinesMessages.EDITOR_SOURCE_STR_UI_, null, root, new Vector() );
			} else {
				fSourceFolder = new ItemProvider( RoutinesMessages.EDITOR_SOURCE_STR_UI_, null, root, new Vector() );
			}
			root.getElements().add(fSourceFolder);
		}
		
		treeViewer.setInput( root );			
	}
	
	public void selectionChanged( Object item ) {
		if( item == null )
			return;
		
		int newPage = -1;
		if( item instanceof ItemProvider ) {
			// Nodes are matched by reference, so only the exact folder objects built by buildTree
			// map to pages.
			if( (ItemProvider)item == fOverviewFolder ) 
				newPage = ((MultiPageUDFEditor)getEditor()).getGeneralPageIndex();
			else if( (ItemProvider)item == this.fParametersFolder )
				newPage = ((MultiPageUDFEditor)getEditor()).getParamPageIndex();
			else if( (ItemProvider)item == fReturnTypeFolder )
				newPage = ((MultiPageUDFEditor)getEditor()).getReturnTypePageIndex();
			else if( (ItemProvider)item == fOptionsFolder )
				newPage = ((MultiPageUDFEditor)getEditor()).getOptionsPageIndex();
			else if( (ItemProvider)item == fSourceFolder )
				newPage = ((MultiPageUDFEditor)getEditor()).getSourcePageIndex();
		 } else if( item instanceof ParameterImpl ) {
				// Selecting a single parameter under the parameters folder opens the parameters
				// page.
				newPage = ((MultiPageUDFEditor)getEditor()).getParamPageIndex();		
		}
		
		// A value of -1 means the item matched no folder and was not a parameter, so the active
		// page is left unchanged.
		if( newPage != -1 ) {
			((MultiPageUDFEditor)fEditor).setActivePage( newPage );
			((MultiPageUDFEditor)fEditor).pageChange( newPage );
		}		
	}
	
	public void refreshPage() {
		if( fParametersFolder != null ) {
			// The expanded state is read before the children are replaced and restored after the
			// refresh, so reloading the parameters does not collapse or expand the folder.
			boolean bExpanded = getTreeViewer().getExpandedState(fParametersFolder);
		    
			fParametersFolder.getChildren().clear();
			// Refills the folder from the routine stored by the last buildTree call, so the
			// parameter nodes reflect its current parameter list.
			fParametersFolder.getChildren().addAll(routine.getParameters() );
			getTreeViewer().refresh(fParametersFolder);
			getTreeViewer().setExpandedState(fParametersFolder, bExpanded);
		}
	}
}
