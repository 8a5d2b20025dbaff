/*
 * Pastes PL/SQL packages from the clipboard into a package folder of a database development
 * project. updateSelection enables the action only for one virtual folder whose parent project has
 * the development nature. The clipboard must then hold either a local selection whose items may
 * all go into that folder, or only package files while the project's connection supports PL/SQL.
 * run reads the clipboard again and sorts what it finds by type, handing each group to a matching
 * drop handler as a copy. The source field carries clipboard contents out of the display-thread
 * runnables to the code that reads them.
 */
package com.ibm.datatools.project.dev.plsql.internal.explorer.popup;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.OraclePackageDropHandler;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.internal.explorer.providers.dnd.DB2PLSQLPackageDropHandler;
import com.ibm.datatools.project.dev.plsql.internal.explorer.providers.dnd.PLSQLPackageDropHandler;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

public class PLSQLPackagePasteAction extends SelectionListenerAction {

	/**
	 * The id of this action.
	 */
    public final static String ID = "org.eclipse.ui.PasteAction"; //$NON-NLS-1$
    
    /**
     * The clipboard to paste from.
     */
    private Clipboard clipboard;
    
    /**
     * Written inside anonymous runnables, which cannot assign a local variable; both run and
     * updateSelection overwrite it, so its value only means something right after a syncExec.
     */
    private Object source;

    /**
     * Creates a new action.
     * 
     * @param shell the shell for any dialogs
     * @param clipboard the clipboard
     */
    public PLSQLPackagePasteAction(Shell shell, Clipboard clipboard) {
        // The same resource string serves as the action's label and its tooltip.
        super(RoutineResourceLoader.PasteAction_title);
        Assert.isNotNull(shell);
        // The shell is only checked here and is not kept; the clipboard is kept and later disposed
        // by this action.
        Assert.isNotNull(clipboard);
        this.clipboard = clipboard;
        this.setToolTipText(RoutineResourceLoader.PasteAction_title);
        setId(ID);
    }

    @Override
    public void run() {
    	final ResourceTransfer resTransfer = ResourceTransfer.getInstance();
    	// Resource data is read first; when it is a non-empty array, the local selection transfer
    	// is never consulted.
    	IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
    	
    	Object target = getStructuredSelection().getFirstElement();
    	
    	// Relies on updateSelection having accepted exactly one selected folder.
    	Assert.isNotNull(target);
    	
    	List<PLSQLPackageNode> packageNodes = new ArrayList<PLSQLPackageNode>();
    	List<OraclePackage> orapackages = new ArrayList<OraclePackage>();
    	List<PLSQLPackage> db2packages = new ArrayList<PLSQLPackage>();
    	
    	if (resourceData !=null && resourceData.length > 0){
    		for (IResource res:resourceData){
    			// Each resource is cast to IFile and loaded as an Oracle package, so pasted
    			// package files always go through the Oracle drop handler.
    			OraclePackage func = PLSQLRoutinePersistence.loadPackage((IFile)res);
    			orapackages.add(func);
    		}
    	}
    	else{    	    
    	    // syncExec blocks until the display thread has run the block, so source is set before
    	    // the check below reads it.
    	    Display.getDefault().syncExec(new Runnable() {
    	        public void run() {
    	            source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
    	        }
    	    });
	    	
	    	if(source instanceof IStructuredSelection){
	    		Iterator<?> it = ((IStructuredSelection)source).iterator();
	    		while(it.hasNext()){
	    			Object obj = it.next();
	    			// The three tests are independent; an item matching none of them is silently
	    			// skipped.
	    			if (obj instanceof PLSQLPackageNode){
	    				packageNodes.add((PLSQLPackageNode)obj);
	    			}
	    			if (obj instanceof OraclePackage){
	    				orapackages.add((OraclePackage)obj);
	    			}
	    			if (obj instanceof PLSQLPackage){
	    				db2packages.add((PLSQLPackage)obj);
	    			}
	    		}
	    	}
    	}
    	
    	// Each non-empty group gets its own handler, in the order nodes, Oracle, DB2, all with
    	// DROP_COPY so the clipboard's objects are left in place.
    	if (!packageNodes.isEmpty()){
    		PLSQLPackageDropHandler drophandler = new PLSQLPackageDropHandler();
    		drophandler.run(DND.DROP_COPY, new StructuredSelection(packageNodes), target);
    	}
    	
    	if (!orapackages.isEmpty()){
    		OraclePackageDropHandler drophandler = new OraclePackageDropHandler();
    		drophandler.run(DND.DROP_COPY, new StructuredSelection(orapackages), target);
    	}
    	
    	if (!db2packages.isEmpty()){
    		DB2PLSQLPackageDropHandler drophandler = new DB2PLSQLPackageDropHandler();
    		drophandler.run(DND.DROP_COPY, new StructuredSelection(db2packages), target);
    	}
    }
    
    /**
     * Enables this action if the selection is a single virtual folder of a
     * database development project and the clipboard holds packages or
     * package files that can be pasted into it.
     *
     * @return <code>true</code> if the enablement criteria are satisfied,
     * and <code>false</code> otherwise.
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        if (!super.updateSelection(selection)) {
			return false;
		}
        // Pasting needs exactly one target, so multi-selections are refused.
        if(selection.size() != 1) {
			return false;
		}

        IVirtual virtualFolder = null;
        
        IProject targetProject = null;
        
        // A virtual folder whose parent is not a development project leaves targetProject null and
        // is refused by the nature check below.
        if(selection.getFirstElement() instanceof IVirtual) {
	        virtualFolder = (IVirtual)selection.getFirstElement() ;
	        if(virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
	            IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject)virtualFolder.getParent();
	            targetProject = projNode.getProject();
	        }
        } else{
        	return false;
        }
        
        try {
            if (targetProject == null || !targetProject.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) { //$NON-NLS-1$
				return false;
			}
        }
        catch (CoreException ce) {
            //ignore - this should not happen
            return false;
        }
        
        // Cleared so a value left from an earlier call cannot be mistaken for current clipboard
        // contents.
        source = null;
        
        Display.getDefault().syncExec(new Runnable() {
	        public void run() {
	            source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
	        }
	    });
	    	
    	// A local selection decides the result alone; every item must pass canBeDroppedInto, and
    	// an empty selection passes because the loop never runs.
    	if(source instanceof IStructuredSelection){    		
    		Iterator<?> iter = ((IStructuredSelection)source).iterator();
    		Object o;
    		while(iter.hasNext()) {
    			o = iter.next();
    			if(!(canBeDroppedInto(o, virtualFolder))) {
    				return false;  				
    			}
    		}
    		return true;
    	}
    	
    	Display.getDefault().syncExec(new Runnable() {
    	    public void run() {
    	        source = (IResource[]) clipboard.getContents(ResourceTransfer.getInstance());
    	    }
    	});
	    	
    	if ((source != null) && (source instanceof IResource[])) {
    		// The PL/SQL support check applies only to the file path, not to a local selection.
    		if(isValidTarget(targetProject)){
		    	IResource[] src = (IResource[])source;
		    	// Every resource must be a package file.
		    	if(src.length == 0) {
		    		return false;
		    	}
		    	for (IResource r : src) {
		    		// Extensions compare case-insensitively, so a file named A.PKGSQL is accepted
		    		// while a folder or a file without an extension is refused.
		    		if(!(r instanceof IFile) || r.getFileExtension() == null || !(r.getFileExtension().equalsIgnoreCase("pkgxmi") || r.getFileExtension().equalsIgnoreCase("pkgsql"))){ //$NON-NLS-1$ //$NON-NLS-2$
		    			return false;
		    		}
		    	}
		    	return true;
    		}
    	}
    	
    	return false;

    }
    
    /*
     * Returns true if a paste from a source to target can be performed
     */
    private boolean canBeDroppedInto(Object source, Object target) {
		// The target must be a packages folder; the source may be an Oracle or DB2 package model
		// object or a package node.
		if((source instanceof OraclePackage || source instanceof PLSQLPackage) && target instanceof PLSQLPackagesFolder){
			return true;
		}else{
			if(source instanceof PLSQLPackageNode && target instanceof PLSQLPackagesFolder){
				return true;
			}
		}
		return false;
	}
    
    /*
     * Checks if the target is valid by getting the server information and making sure it is DB2 and the right version
     */
    private  boolean isValidTarget(IProject p) { 
    	// The project's connection profile yields the server version that decides PL/SQL support.
    	IConnectionProfile profile = ProjectHelper.getConnectionProfile(p);
    	final DB2Version targetVer = DB2Version.getSharedInstance( profile );
    	return  PLSQLDropHelper.databaseSupportsPLSQL(targetVer); 
    }
    
	/**
     * Dispose of the allocated system resources.
     */
    public void dispose() {
        // Nulling the field makes a second dispose call do nothing.
        if (clipboard != null) {
            clipboard.dispose();
            clipboard = null;
        }
    }

}
