package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.service.UomAbstractSourceProvider;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISourceProvider;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.ISourceProviderService;
import org.eclipse.ui.views.properties.PropertySheet;

/**
 * This is a wrapper class. It wraps some change plan operations and
 * updates the enablement of the related actions.
 *
 */
public class ChangePlanServiceWrapper {
	
	/**
	 * Static helpers only; no instances are created.
	 */
	private ChangePlanServiceWrapper() {}
	
    /**
     * The method drops the given object in the change plan
     * @param cp Change Plan to perform the given actions
     * @param objToDrop the model object to be dropped
     * @exception if any error occurred to drop the object in change plan.
     */    
	 public static void dropObject(ChangePlan cp, SQLObject objToDrop) throws ChangePlanException {
		 	cp.dropObject(objToDrop);
	 }
	 
	    /**
	     * The method adds a new object to the change plan
	     * @param cp Change Plan to perform the given actions
	     * @param newObjectParents a list of model object that related to the new object
	     * @param newObjectClass Class of the object that to be created
	     * @return a UserChange object
	     * @exception if any error occurred to add the object to change plan.
	     * @see org.eclipse.datatools.modelbase.sql.schema.Schema, if user
	     * wants to create a new table. For more of the object class, see
	     * org.eclipse.datatools.modelbase.sql.schema 
	     */    
	    public static UserChange createNewObject(ChangePlan cp, List<Object> newObjectParents,
	            EClass newObjectClass) throws ChangePlanException
	    {
	    	// Enablement is updated only after the plan accepts the change. If the call throws,
	    	// the actions keep their previous state.
	    	UserChange uc = cp.createNewObject(newObjectParents,newObjectClass);
	    	enableAlterAction(true);
	    	// After a new object is added, alter is enabled and compare is disabled.
	    	enableCompareAction(false);
	    	if(uc != null) {
	    		enableDeployActionByObject(uc.getAfterObject());
	    	} else {
	    		enableDeployAction(false);
	    	}
			return uc;
	    	
	    }
	    /**
	     * The method adds a new object to the change plan
	     * @param cp Change Plan to perform the given actions
	     * @param parents a list of model object that related to the new object
	     * @param newObjectClass Class of the object that to be created
	     * @param nicknameValue
	     * @param svr
	     * @return a UserChange object
	     * @exception if any error occurred to add the object to change plan.
	     */    
		public static UserChange createNewNicknameObject(ChangePlan cp,
				List<Object> parents, EClass newObjectClass,
				List<String> nicknameValue, LUWServer svr) throws ChangePlanException {
			// Both the parent and the server are model objects from the source database. They are
			// matched by key in the target database, because the plan edits the target model.
			PKey pKey = ObjectConverterServices.getPKey((SQLObject)parents.get(0), cp.getSourceDatabase());
			EObject targetModelParent = pKey.find(cp.getTargetDatabase());
			// The caller's list is changed in place: its first element is replaced by the target
			// copy.
			parents.set(0, targetModelParent);
			PKey pKey1 = ObjectConverterServices.getPKey(svr, cp.getSourceDatabase());
			LUWServer targetServer = (LUWServer)pKey1.find(cp.getTargetDatabase());
			// This cast fails unless the plan is an LUW change plan.
			UserChange uc = ((LUWChangePlan)cp).createNewNicknameObject(parents,newObjectClass, nicknameValue, targetServer);
	    	enableAlterAction(true);
	    	enableCompareAction(false);
	    	if(uc != null) {
	    		enableDeployActionByObject(uc.getAfterObject());
	    	} else {
	    		enableDeployAction(false);
	    	}
			return uc;
		 }
		
		/**
		 * Deploy is enabled only for SQL objects whose root database is not LUW. Null or non-SQL
		 * objects disable it.
		 */
		public static void enableDeployActionByObject(Object obj) {
			boolean enableFlag = false;
	    	if(obj instanceof SQLObject) {
	    		// Enable the deploy selection action only if the selected objects are
	    		// not from an LUW database
	    		enableFlag = !(ObjectConverterServices.getRootDatabase(obj) instanceof LUWDatabase);
	    	}
			enableDeployAction(enableFlag);
		}
		
		 public static void enableDeployAction(boolean enabled) {
			UomAbstractSourceProvider sp = getSourceProvider(
		            "com.ibm.datatools.uom.ui.service.deploySelectionSP");
			updateState(sp,enabled);
		 }
		 
		 /**
		  * Alter stays disabled while the first selected object is a schema of a zSeries database.
		  */
		 public static void enableAlterAction(boolean enabled, ISelection selection) {
			 enableAlterAction(enabled && !isZSeriesSchema(selection));
		 }

		 public static void enableAlterAction(boolean enabled) {
			UomAbstractSourceProvider sp = getSourceProvider(
		            "com.ibm.datatools.uom.ui.service.alterSP");
			updateState(sp,enabled);
		 }
		 
		 private static boolean isZSeriesSchema(ISelection selection) {
			 Object o = ObjectListUtility.getFirstSelectedObject(selection);
			 if (!(o instanceof Schema)) {
				 return false;
			 }
			 Database db = ObjectConverterServices.getRootDatabase(o);
			 // The vendor string must match exactly.
			 if (db != null && "DB2 UDB zSeries".equals(db.getVendor())) {
				 return true;
			 }
			 return false;
		 }
		 
		 public static void enableCompareAction(boolean enabled) {
			 UomAbstractSourceProvider sp = getSourceProvider("com.ibm.datatools.uom.ui.service.compareSP");
			 updateState(sp, enabled);			 
		 }
		 
		 /**
		  * When no source provider is registered, nothing happens, including no refresh of the
		  * properties view.
		  */
		 private static void updateState(UomAbstractSourceProvider sp, boolean enabled) {
			 if(sp != null){
					sp.updateState(enabled);
					refreshPropertiesView();
				}
		 }
		 
		 /**
		  * Rebuilds the property sheet's action bars so that it picks up the new enablement. This
		  * assumes an active window and page, and it runs on the UI thread.
		  */
		 private static void refreshPropertiesView() {
			 IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();	
			 PropertySheet pv = (PropertySheet) wp.findView("org.eclipse.ui.views.PropertySheet");
			 if(pv != null){
				 // Display.getCurrent() is null off the UI thread, so callers must already be on
				 // it.
				 Display.getCurrent().syncExec(new Runnable(){
					 public void run(){														
						// The page and view are looked up again inside the runnable, not captured
						// from the outer scope.
						IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();	
						 PropertySheet pv = (PropertySheet) wp.findView("org.eclipse.ui.views.PropertySheet");
						 pv.getViewSite().getActionBars().updateActionBars();
					 }
				 });
			 }
		 }
		 private static UomAbstractSourceProvider getSourceProvider(String state) {
			 ISourceProviderService service = getSPService();
			 if (service == null) {
				 return null;
			 }
			 ISourceProvider sp = service.getSourceProvider(state);
			 // Providers of any other type are treated as absent.
			 return (sp instanceof UomAbstractSourceProvider)? (UomAbstractSourceProvider)sp:null;
		 }
		 
		 private static ISourceProviderService getSPService() {
			 IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			 // There is no active window during startup or shutdown, or off the UI thread.
			 return (w!=null)?
					 (ISourceProviderService)w.getService(ISourceProviderService.class):null;
		 }
	    
	    public static String copyright()
	    {
	        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	    }
}
