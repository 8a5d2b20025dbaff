/*
 * Makes an editable copy of a DB2 stored procedure or user-defined function with a higher version,
 * lets the user adjust it on a single page, and on finish saves the copy to the project and opens
 * it. Either the three-argument constructor or init sets the project, connection profile and
 * original routine, then calls copyRoutine. The copy step reparses the source, carries over an
 * explicit schema, and clears the built flag. It then raises the version until it is unique in the
 * project and rewrites the VERSION clause in the source text to match. createPageControls passes
 * the copy and its version to the page, and performFinish reads the page back, checks uniqueness,
 * then saves and opens.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.ui.wizard.pages.ZOSNativeSPPage;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This wizard collects new unique identifier for a routine
 *  
 */
public class NewRoutineVersionWizard extends Wizard  implements INewWizard {

	/**
	 * The copy that the page edits and that performFinish saves; stays null when the original is
	 * neither a DB2Procedure nor a DB2UserDefinedFunction.
	 */
	protected org.eclipse.datatools.modelbase.sql.routines.Routine newRoutine = null;
	protected org.eclipse.datatools.modelbase.sql.routines.Routine oldRoutine = null;
	/**
	 * Used for uniqueness checks and saving; when null, the copy methods skip their loop that
	 * searches for a unique version.
	 */
	protected IProject project = null;
	/**
	 * Supplies the database definition used for delimiters and SQL formatting, and the DB2 version
	 * that selects the duplicate-name message; may stay null after init.
	 */
	protected IConnectionProfile connProfile = null;
	
    protected ZOSNativeSPPage idPage ;
    
	public NewRoutineVersionWizard(){
		createPages();
	}	
  
	/**
	 * The fields are assigned before copyRoutine runs because the copy reads project for its
	 * uniqueness loop and connProfile for version formatting.
	 */
	public NewRoutineVersionWizard(IProject myProj, IConnectionProfile conProfile, org.eclipse.datatools.modelbase.sql.routines.Routine myRoutine) {
		project = myProj;
		oldRoutine = myRoutine;
		connProfile = conProfile;
		newRoutine = copyRoutine(myRoutine); //we don't want side effect
		createPages();
	}

	/**
	 * Wraps the given text in the localized new-version title template instead of using it as the
	 * title directly.
	 */
	public void setWindowTitle(String newTitle) {
		super.setWindowTitle(NLS.bind(RoutinesMessages.NewVersionWizard_titleObject, new String[]{newTitle}));

	}
	/**
	 * A procedure gets the page built with argument 1 and a function with 0. Any other routine
	 * gets the page built without that argument, which includes the no-argument constructor, where
	 * newRoutine is still null.
	 */
	protected void createPages() {
		if(newRoutine instanceof DB2Procedure)
			idPage = new ZOSNativeSPPage("ID", 1 ); //$NON-NLS-1$ 
		else if (newRoutine instanceof DB2UserDefinedFunction)
			idPage = new ZOSNativeSPPage("ID", 0  );	//$NON-NLS-1$
		else
			idPage = new ZOSNativeSPPage("ID");	//$NON-NLS-1$		
				
		this.addPage(idPage);

	}
	
	
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Falls back to the original routine when no copy exists, so the page is always
		// initialized with some routine and its current version.
		if(newRoutine!=null)
				idPage.init(newRoutine,getCurrentVersion(newRoutine) );
		else
				idPage.init(oldRoutine,getCurrentVersion(oldRoutine) );
		
		
	}
	
	/**
	 * Save the new unique id of routine back into model and eclipse project and returns true. returns false if id is not unique
	 * Calling wizard should check the return value to determine the success.
	 * 
	 *@return boolean  true -- success  false -- fail
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// A routine that is not a DB2Routine is neither checked nor saved, yet the method still
		// returns true.
		boolean ret=true;
		if (newRoutine instanceof DB2Routine ){
			DB2Routine db2Routine = (DB2Routine)newRoutine;
			// The page's edits are pushed into newRoutine first, so the uniqueness check sees the
			// version the user entered.
			if(idPage!= null)
				idPage.update();
			
			if(!isRoutineUnique((DB2Routine)newRoutine, getProject()) )
				ret = false;
			if(ret)
			{
				// After saving, the routine is opened in an editor only when a workbench with an
				// active window is available.
				RoutinePersistence.save(db2Routine, getProject());
	            IWorkbench workbench = PlatformUI.getWorkbench();
	            
	            if (workbench != null) {
	                IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
	                if (aw != null) {
	                	IOpenRoutine openRoutine = OpenRoutineAction.getOpener(db2Routine);
	                    openRoutine.setRoutine(db2Routine);
	                    openRoutine.run();
	                    aw.getPartService().getActivePart();   
	                }
	            }				
			}
		}
		return ret;
	}

	/**
	 * Check if routine is unique in project; shows an error message if it is not
	 * 
	 * @param aRoutine
	 * @param proj
	 * @return boolean  true if routine is unique
	 */
	public boolean isRoutineUnique(DB2Routine aRoutine, IProject proj ){
		// When the routine is not unique, builds a display name such as SCHEMA.NAME:VERSION for
		// the warning and returns false. Schema and name are SQL-formatted, and the version is
		// appended raw only when it is non-empty.
		if(ModelUtil.isUniqueInProject(aRoutine, proj)){
			return true;
		}
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128); 

		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(connProfile);
		DB2Version db2Version = DB2Version.getSharedInstance(connProfile);
		Object [] subs = null;
		Object [] msgSubs = null;
		String existsMsg = null;
		
        // Because aRoutine is declared as DB2Routine, the qualifier is added whenever the routine
        // has a schema.
        if((aRoutine instanceof DB2Routine || !aRoutine.isImplicitSchema()) && aRoutine.getSchema() !=null){
			sb.append(SQLIdentifier.toSQLFormat(aRoutine.getSchema().getName(), conInfo)).append('.');
       }
		sb.append(SQLIdentifier.toSQLFormat(aRoutine.getName(), conInfo));
		
		if (aRoutine instanceof DB2Procedure
				&& ((DB2Procedure) aRoutine).getVersion() != null
				&& ((DB2Procedure) aRoutine).getVersion().length() > 0)
			sb.append(':').append(((DB2Procedure) aRoutine).getVersion());
		else if (aRoutine instanceof DB2UserDefinedFunction
				&& ((DB2UserDefinedFunction) aRoutine).getVersion() != null
				&& ((DB2UserDefinedFunction) aRoutine).getVersion().length() > 0)
			sb.append(':').append(((DB2UserDefinedFunction) aRoutine).getVersion());
		subs = new Object[] { ReuseStringBuffer.toString(sb) };
		// For DB2 on z/OS the message shows the qualified name. Otherwise it shows the bare name
		// and the parameter count, for example name P with 2 parameters.
		if (db2Version != null && db2Version.isDB390()) {
			msgSubs = subs;
			if (aRoutine instanceof DB2Procedure)
				existsMsg = RoutinesMessages.MSG_ERROR_106;//db2 on z
			else	 
				existsMsg = RoutinesMessages.MSG_ERROR_125;//db2 on z
		} else {
			msgSubs = new Object[] { aRoutine.getName(),
					new Integer(aRoutine.getParameters().size()) };
			if (aRoutine instanceof DB2Procedure)
				existsMsg = RoutinesMessages.MSG_ERROR_105;	
			else
				existsMsg = RoutinesMessages.MSG_ERROR_124;
		}
		// The warning dialog title is also bound with the qualified name.
		showErrorMsg(NLS.bind(existsMsg, msgSubs), NLS
				.bind(RoutinesMessages.DCEDITOR_WARNING, subs), SWT.ICON_WARNING);		
		return false;
	}
	
	
	/**
	 * Opens a modal box on the active workbench window's shell, only for a style equal to one of
	 * the four icon constants; any other value, including an icon combined with extra bits, shows
	 * nothing.
	 */
	public void showErrorMsg(String message, String title, int style) {

		if (style == SWT.ICON_ERROR || style == SWT.ICON_INFORMATION
				|| style == SWT.ICON_WARNING || style == SWT.ICON_QUESTION
				|| style == SWT.ICON_ERROR) {
			Shell s = RoutinesPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();
			MessageBox mb = new MessageBox(s, style);
			mb.setText(title);
			mb.setMessage(message);
			mb.open();
		}
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// The selection may be a project-tree routine node or a procedure or function model
		// object; for anything else oldRoutine keeps its previous value.
		Object obj = selection.getFirstElement();
		project = null;
		connProfile = null;
		if (obj != null && obj instanceof IRoutineNode )
		{
			IRoutineNode node = (IRoutineNode) obj;
			oldRoutine = node.getRoutine();
		}
		else if(obj instanceof DB2Procedure || obj instanceof DB2UserDefinedFunction){
				oldRoutine = (org.eclipse.datatools.modelbase.sql.routines.Routine)obj;
		}

		// Project and profile are resolved before copyRoutine, so the copy can check uniqueness
		// and format versions; connProfile stays null when no connection info is found.
		project = ProjectHelper.getProject(oldRoutine);
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(oldRoutine);
		if (conInfo != null) {
			connProfile = conInfo.getConnectionProfile();

		}
		
		newRoutine = copyRoutine(oldRoutine);
		
	}
	/**
	 * Returns null for any routine that is not a DB2 procedure or user-defined function.
	 */
	private Routine copyRoutine(Routine r) {
		Routine routine = null;
		if (r instanceof DB2Procedure) {
			routine = copySP((DB2Procedure) r);
		} else if (r instanceof DB2UserDefinedFunction) {
			routine = copyUDF((DB2UserDefinedFunction) r);
		} 
		return routine;
	}
	/**
	 * Reparses the original source body to build a fresh procedure model; on any parse error, or
	 * if the result is not a procedure, it uses a model copy instead.
	 */
	protected DB2Procedure copySP( DB2Procedure proc){
		DB2Procedure sp = null;
		DB2Source source = (DB2Source)proc.getSource();
		String newBody = source.getBody();
		ArrayList parseErrorList = new ArrayList();
		DB2Routine psp = RoutineSourceEditUtilZSeries.parseZSeries(newBody, parseErrorList);
		if (parseErrorList.isEmpty() && psp instanceof DB2Procedure){			
			sp = (DB2Procedure)psp;
		}
		else {	
			sp =  ModelUtil.getCopy(proc);
		}
		
     	org.eclipse.datatools.modelbase.sql.schema.Schema mySchema = proc.getSchema();
     	if (mySchema!= null){
     		String schemaName = mySchema.getName();
 			// The schema is carried over only when it is explicit and has a non-empty name.
 			if (schemaName != null && schemaName.length()>0 && !proc.isImplicitSchema()){	
 				ModelUtil.updateRoutineSchema(sp, schemaName );
 				}		
     		}
        //reset IsBuilt flag
        List extOptions = sp.getExtendedOptions();
        if (!extOptions.isEmpty())
        {
        	// Clears the built flag on the first z/Series extended option, so the new version is
        	// not treated as already built.
        	ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions)extOptions.get(0);
        	extOpt.setBuilt(false);
        }
		// Bumps once from the original version, then keeps bumping while the project already holds
		// a routine with that version. The source text is rewritten once, from the original
		// version to the final one.
		String oldversion = proc.getVersion();
		String newversion = getNextVersion(oldversion);
		sp.setVersion(newversion);
		if(project !=null){//check unique in Project
			while(!ModelUtil.isUniqueInProject(sp, project)){
				newversion =getNextVersion(newversion);
				sp.setVersion(newversion);
			}
		}
		updateVersion(sp.getSource(), oldversion, newversion);
		return sp;
	}
	/**
	 * Returns null for routine types that carry no version.
	 */
	public String getCurrentVersion(org.eclipse.datatools.modelbase.sql.routines.Routine r ){
		if (r instanceof DB2Procedure)
			return ((DB2Procedure) r).getVersion();
		else if (r instanceof DB2UserDefinedFunction)
			return ((DB2UserDefinedFunction) r).getVersion();
		else
			return null;
	}
	
	/**
	 * Returns an empty string when there is no version or project. Otherwise it raises the
	 * routine's own version in place until it is unique in the project and returns that version,
	 * unchanged if it was already unique.
	 */
	public String getUniqueVersionID(Routine r, IProject proj){
		
		String currentVer = getCurrentVersion(r);
		if (currentVer==null || proj == null )//no version?
			return "";
		while(!ModelUtil.isUniqueInProject(r,proj )){
			currentVer = getNextVersion(currentVer);
			if(r instanceof DB2Procedure)
				((DB2Procedure)r).setVersion(currentVer );
			else if (r instanceof DB2UserDefinedFunction)
				((DB2UserDefinedFunction)r).setVersion(currentVer);
				}
		return currentVer;
	}
	
	/**
	 * Same copy steps as copySP, plus creating a schema object from the SQL-formatted schema name
	 * when updateRoutineSchema leaves the copy without one and a database definition is available.
	 */
	protected DB2UserDefinedFunction copyUDF( DB2UserDefinedFunction func){
		DB2UserDefinedFunction f= null;
		DB2Source source = (DB2Source)func.getSource();		 
		String newBody = source.getBody();
		ArrayList parseErrorList = new ArrayList();
		DB2Routine pfunc = RoutineSourceEditUtilZSeries.parseZSeries(newBody, parseErrorList);
		if (parseErrorList.isEmpty() && pfunc instanceof DB2UserDefinedFunction ){			
			f = (DB2UserDefinedFunction)pfunc;
		}
		else {	
			f = ModelUtil.getCopy(func);
		}
		
        Schema mySchema = func.getSchema();
     	if (mySchema!= null){
     		String schemaName = mySchema.getName();
 			if (schemaName != null && schemaName.length()>0 && !func.isImplicitSchema()){	
 				ModelUtil.updateRoutineSchema(f, schemaName );//copy the schema	
				// check if need to create fake schema
				if (f.getSchema() == null && !func.isImplicitSchema() ){
 				    DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
					if (dbdef != null){
					    org.eclipse.datatools.modelbase.sql.schema.Schema scopy = ModelFactory.getInstance().createSchema(SQLIdentifier.toSQLFormat(schemaName, dbdef));
					
  					if (scopy != null) {
						f.setSchema(scopy);
						}							 
					}
				}												
 				}		
     		}
      
          
        //reset IsBuilt flag
        List extOptions = f.getExtendedOptions();
        // As in copySP, the first extended option's built flag is cleared.
        if (!extOptions.isEmpty())
        {
        	ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions)extOptions.get(0);
        	extOpt.setBuilt(false);
        }
        
		String oldversion = f.getVersion();
		String newversion = getNextVersion(oldversion);
		f.setVersion(newversion);
		// Unlike copySP, the source is rewritten right after the first bump and again after each
		// further bump, from the previous trial version to the next one.
		updateVersion(f.getSource(), oldversion, newversion);
		
		if(project !=null){//check unique in Project
			while(!ModelUtil.isUniqueInProject(f, project)){
				String trialversion = newversion;
				newversion =getNextVersion(newversion);
				f.setVersion(newversion);
				updateVersion(f.getSource(), trialversion, newversion);				
			}
		}
		
		updateVersion(f.getSource(), oldversion, newversion);
		return f;
	}
	
	
	/***
	 * Returns the next version by incrementing the counter suffix of the given version
	 * @param oldversion
	 * @return
	 */
	protected String getNextVersion(String oldversion) {
		// Reads the counter SmartUtil finds at the end of the version using the database's
		// identifier delimiter, strips it, adds one, and appends the new counter with 128 given as
		// the length limit.
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
	 		char d = SQLIdentifier.getDelimiter(dbDef);
	 		int count = SmartUtil.getIDCounter(oldversion, d);
	 		String newversion = SmartUtil.removeIDCounter(oldversion, d);
	 		count ++;
	 		newversion = SmartUtil.concatName(newversion, count, 128, d);
	 		return newversion;
	}
		/**
		 * Finds the first VERSION keyword (case-sensitive) that is followed by whitespace and then
		 * by the formatted old version and more whitespace, and replaces only that occurrence. For
		 * example, if the versions format as V1 and V2, "VERSION V1 LANGUAGE SQL" becomes "VERSION
		 * V2 LANGUAGE SQL".
		 */
		public void updateVersion(Source source, String oldversion,
			String newversion) {  
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
		String sqlold = SQLIdentifier.toSQLFormat(oldversion, dbDef);
		String sqlnew = SQLIdentifier.toSQLFormat(newversion, dbDef);
		// Identical formatted versions leave the body as it is.
		if(sqlold.equals(sqlnew))
			 return;
		
		
			String body = source.getBody();
			int len = body.length(); 
			int oldlen = sqlold.length();
			int newlen = sqlnew.length();
			int d = "VERSION".length();//$NON-NLS-1$ 
			// Each VERSION match not followed by whitespace is skipped and the scan goes on to
			// the next match.
			for(int i = body.indexOf("VERSION");i >-1;i = body.indexOf("VERSION",i)){//$NON-NLS-1$ 
				// The index moves past the keyword, so the next indexOf search starts after this
				// match.
				i = i + d;
				if(i>=len || !Character.isWhitespace(body.charAt(i)))
					continue;
				for(;i<len && Character.isWhitespace(body.charAt(i));i++);
				if(i<len &&body.substring(i).startsWith(sqlold)&& Character.isWhitespace(body.charAt(i+oldlen))){
					ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(len+newlen);
					sb.append(body.substring(0,i)).append(sqlnew).append(body.substring(i+oldlen));
					body = ReuseStringBuffer.toString(sb);
					break;
				}

			}
			
			// The body is written back even when no clause matched.
			source.setBody(body );
		}	
	
	
	public IConnectionProfile getConProfile() {
		return connProfile;
	}

	public IProject getProject() {
		return project;
	}
	public void setProject(IProject proj ) {
		project = proj;
	}

	/**
	 * @return Returns the new routine.
	 */
	public org.eclipse.datatools.modelbase.sql.routines.Routine getNewRoutine() {
		return newRoutine;
	}
	

	
	 /**
	  * Returns null when no connection profile is set.
	  */
	 public ConnectionInfo getConnectionInfo(){
		 if(connProfile!= null)
		 	return 	ConnectionProfileUtility.getConnectionInfo(connProfile,false);
		 return null;	
	 }


}
