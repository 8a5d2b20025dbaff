/*
 * Adds an accelerators folder to the data source explorer tree and fills it with a database's
 * accelerators. Loading goes through LoadManager with one shared static loader. For a Database
 * parent, the loader first opens a short-lived connection to check that acceleration is enabled,
 * then closes it. It then refreshes the accelerator model synchronously, reads the database's
 * AcceleratorCategory from AcceleratorRoot, sorts its children, and schedules a background
 * refresh. Any null result from the loader becomes an empty child list.
 */
package com.ibm.datatools.aqt.dse2;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.ZPARMUtility;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.statushandlers.StatusManager;

class AcceleratorsFlatFolder extends FlatFolder implements IAcceleratorsFlatFolder {
	
    AcceleratorsFlatFolder(Object parent) {
		// The folder label is the localized accelerators text.
		super(parent, Messages.ACCELERATORS);
	}
	
	/**
	 * One loader instance holds no per-folder state, so it is shared by every folder.
	 */
	private final static MyChildrenLoader cAccelLoader = new MyChildrenLoader();
	
	@Override
	protected void loadContents(ILoadManagerListener listener) {
		LoadManager.load(this, listener, new ChildrenLoader[]{cAccelLoader});
	}

	@Override
	protected boolean hasContents() {
		// The folder always reports contents, so the tree offers to expand it before anything has
		// been loaded.
		return true;
	}
	
	public boolean accept(SQLObject obj) {
		return obj instanceof AbstractAccelerator;
	}
	
	public boolean canContainObjectType(Object obj) {
		return obj instanceof AbstractAccelerator;
	}
	
	private static class MyChildrenLoader extends ChildrenLoader implements ILoadChildren {

		MyChildrenLoader() {
			super("accelerators"); //$NON-NLS-1$
		}
		
		public boolean includeChild(Object child){
			return child instanceof AbstractAccelerator;
		}
		
		@Override
		protected List<Object> basicLoad(Object parent, Object loadingCookie) {
			final Object[] ret = load(parent);
			if (ret == null) {
				return Collections.emptyList();
			}
			return Arrays.asList(ret);
		}

		public Object[] load(Object parent) {
			// Parents that are not a Database yield no accelerators.
			if (!(parent instanceof Database))
				return null; 
			
			final Database database = (Database) parent;

			Connection conn = null;
			
			try {
				
				IConnectionProfile profile = AcceleratorCategory.findProfileFor(database);
				
                // Without a connection profile no connection can be made, so the folder stays
                // empty.
                if (profile == null) {
                    return null;
                }
				
				conn = ((ConnectionManager)DatabaseLookupService.multiLookup(database)
					.lookup(ConnectionManager.class)).createSQLConnection(profile);
				
                // If the acceleration check on this connection fails, no accelerators are listed.
                if (!ZPARMUtility.isAccelEnabled(conn, profile.getName(), true)) {
                    return null;
                    
                }
			} catch (CoreException e) {
				// Connection or lookup failures silently give an empty folder, unlike later
				// errors, which are reported.
				return null;
			} finally {
				// This runs on every exit from the try, including the early returns, so the check
				// connection never outlives this block.
				ConnectionManager.close(null, null, conn);
			}				

			try {
				
                IProgressMonitor monitor = new NullProgressMonitor();
                // The synchronous refresh fills AcceleratorRoot for this database before its
                // category is read below.
                Refresher.refreshDatabase(database, false, SubMonitor.convert(monitor)); // wait for sync flag is false
				
                AcceleratorCategory cat = AcceleratorRoot.getInstance()
					.getChild(database);
				
                // A database with no accelerator category gets an empty folder.
                if (cat == null) {
                    return null;
                }
				
                AbstractAccelerator[] aqts = cat.getChildren();
				// Sorting with the accelerator comparator keeps the child order stable between
				// loads.
				Arrays.sort(aqts, AbstractAccelerator.getComparator());

                // After the blocking refresh, a background refresher is scheduled for this
                // database.
                Refresher.getInstance(database).schedule();
				
                return aqts;
			} catch (Exception e) {
				// Other failures are shown to the user in a blocking error status, and the folder
				// stays empty.
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse2.ds31", //$NON-NLS-1$
								e.getLocalizedMessage(), e),
								StatusManager.SHOW | StatusManager.BLOCK);
				return null;
			}
		}
		
	}
	
}
