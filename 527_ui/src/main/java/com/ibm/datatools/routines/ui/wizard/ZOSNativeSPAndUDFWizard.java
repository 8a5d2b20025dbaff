/*
 * Builds a new version of an existing DB2 z/OS stored procedure or user-defined function and saves
 * it into a project. A constructor or init supplies the original routine, connection profile and
 * project, and copyRoutine makes an edited copy: schema reapplied, build flag cleared, and version
 * bumped until unique in the project. The single ID page is filled from that copy. performFinish
 * pushes page state back, rejects a duplicate with a warning dialog, saves the routine and opens
 * it. connProfile and project are shared fields read by the version helpers, so both must be set
 * before any copy is made.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.wizard.pages.ZOSNativeSPPage;
import com.ibm.datatools.routines.visitors.RoutineSemanticModelException;
import com.ibm.datatools.routines.visitors.zseries.RoutineParserUtilZSeries;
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
 * Implementing INewWizard lets the workbench build this with the no-argument constructor and then
 * call init with the current selection.
 */
public class ZOSNativeSPAndUDFWizard extends Wizard implements INewWizard {	
	//the new routine object to be saved
	protected Routine newRoutine;
	
	//the old routine resource object
	protected Routine oldRoutine;
	
	//routine container is a Project
	protected IProject project	    				= null;
	
	//connection profile of the routine's database
	protected IConnectionProfile connProfile;

	//ID page
	protected ZOSNativeSPPage idPage;
	
	/**
	 * newRoutine is still null here, so createPages always picks the one-argument page, even if
	 * init later supplies a procedure or function.
	 */
	public ZOSNativeSPAndUDFWizard() {
		createPages();
	}
	
	public ZOSNativeSPAndUDFWizard(IProject aProjectWrapper, IConnectionProfile aConProfile, Routine aRoutine) {
		project = aProjectWrapper;
		oldRoutine = aRoutine;
		connProfile = aConProfile;
		// connProfile and project are assigned first because getNextVersion and copyUDF read the
		// fields, not the argument; with project set, the copy's version is bumped until unique in
		// that project.
		newRoutine = copyRoutine(aRoutine, aConProfile);
		//page 1 contains the initial information about the new routine
		createPages();
	}
	
	public ZOSNativeSPAndUDFWizard(IConnectionProfile aConProfile, Routine aRoutine) {
		oldRoutine = aRoutine;
		connProfile = aConProfile;
		// No project is set here, so the uniqueness loops in copySP and copyUDF are skipped and
		// the version is incremented only once.
		newRoutine = copyRoutine(aRoutine, aConProfile);
		//page 1 contains the initial information about the new routine
		createPages();
	}
	
	public void setWindowTitle(String newTitle) {
		super.setWindowTitle(NLS.bind(RoutinesMessages.NewVersionWizard_titleObject, new String[] { newTitle }));
	}
	
	/**
	 * The page's second argument is 1 for a procedure and 0 for a function, chosen from newRoutine
	 * as it stands when this runs.
	 */
	protected void createPages() {
		if (newRoutine instanceof DB2Procedure) {
			idPage = new ZOSNativeSPPage("ID", 1); //$NON-NLS-1$
		} else if (newRoutine instanceof DB2UserDefinedFunction) {
			idPage = new ZOSNativeSPPage("ID" , 0); //$NON-NLS-1$
		} else {
			idPage = new ZOSNativeSPPage("ID"); //$NON-NLS-1$
		}
		this.addPage(idPage);
	}
	
	public void createPageControls(Composite pageContainer) {
		// Pages must have their controls created by the superclass before init can fill their
		// widgets.
		super.createPageControls(pageContainer);
		//this line will fill up the UI widgets within the page
		if (newRoutine != null)
			idPage.init(this.newRoutine, getCurrentVersion(newRoutine));
		else
			idPage.init(this.oldRoutine, getCurrentVersion(oldRoutine));
	}	

	public boolean performFinish() {
		boolean ret = true;
		
		// A null or non-DB2 newRoutine skips saving, and true is still returned, so the wizard
		// closes.
		if (this.newRoutine instanceof DB2Routine) {
			DB2Routine db2Routine = (DB2Routine)this.newRoutine;
			if (idPage != null) idPage.update();
			// Returning false from performFinish keeps the wizard open, so the user can change the
			// version after the warning.
			if (!isRoutineUnique((DB2Routine)this.newRoutine, getProject())) {
			    ret = false;
			}
			
			if (ret) {
				RoutinePersistenceHelper.saveRoutineToProj(db2Routine, getProject());
				IWorkbench workbench = PlatformUI.getWorkbench();
				if (workbench != null) {
				    IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
				    if (aw != null) {
				    	//opens the newly saved routine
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
	 * Check to see if the provided routine is unique in the project.
	 * 
	 * @param aRoutine	The routine to be created.
	 * @param proj	Project storing SQL routine resources.
	 * 
	 * @return true, if the routine is unique in the project, otherwise false.
	 */
	public boolean isRoutineUnique(DB2Routine aRoutine,
								   IProject proj) 
	{
		if (ModelUtil.isUniqueInProject(aRoutine, proj)) return true;
				
		// From here on the routine is a duplicate; the rest builds a display name such as
		// schema.name:version for the warning dialog and always returns false.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(connProfile);
		
		//Get the database version of the currently connected database
		DB2Version db2Version = DB2Version.getSharedInstance(connProfile);

		//set the name for return message
		if ((aRoutine instanceof DB2Routine) || !aRoutine.isImplicitSchema()) {
			if (aRoutine.getSchema() != null) {
				sb.append(SQLIdentifier.toSQLFormat(aRoutine.getSchema().getName(), conInfo)).append('.');
			}
		}
				
		sb.append(SQLIdentifier.toSQLFormat(aRoutine.getName(), conInfo));
		// The version suffix is added only for a non-empty version, giving for example "S"."P":V2
		// rather than "S"."P":.
		if (aRoutine instanceof DB2Procedure &&
				((DB2Procedure)aRoutine).getVersion() != null &&
				((DB2Procedure)aRoutine).getVersion().length() > 0) {
			sb.append(':').append(((DB2Procedure)aRoutine).getVersion());
		} else 	if (aRoutine instanceof DB2UserDefinedFunction &&
				((DB2UserDefinedFunction)aRoutine).getVersion() != null &&
				((DB2UserDefinedFunction)aRoutine).getVersion().length() > 0) {
			sb.append(':').append(((DB2UserDefinedFunction)aRoutine).getVersion());
		}

		
		Object [] subs = new Object[]{ReuseStringBuffer.toString(sb)};
		// On DB390 the message names the routine by its full versioned name; otherwise it uses the
		// plain name and parameter count, e.g. PROC1 and 2. The dialog title uses the full name in
		// both cases.
		if (db2Version != null && db2Version.isDB390()) {
			String existsMsg;
			if (aRoutine instanceof DB2Procedure) {
				existsMsg = RoutinesMessages.MSG_ERROR_106;
			} else {
				existsMsg = RoutinesMessages.MSG_ERROR_125;
			}
			showErrorMsg(
			    NLS.bind(existsMsg, subs),
			    NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs),
			    SWT.ICON_WARNING);
		} else {
			Object[] subs1 = new Object[]{aRoutine.getName(), new Integer(aRoutine.getParameters().size())};
			String existsMsg;
			if (aRoutine instanceof DB2Procedure) {
				existsMsg = RoutinesMessages.MSG_ERROR_105;
			} else {
				existsMsg = RoutinesMessages.MSG_ERROR_124;
			}
			showErrorMsg(
			    NLS.bind(existsMsg, subs1),
			    NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs),
			    SWT.ICON_WARNING);
		}		
		return false;

	}

	public void showErrorMsg(String aMsgTxt, String dialogueTitle, int aMsgType){
		// Only the standard SWT icon styles open a dialog; any other value shows nothing.
		if (aMsgType == SWT.ICON_ERROR|| aMsgType == SWT.ICON_INFORMATION|| 
				aMsgType ==SWT.ICON_WARNING || aMsgType ==SWT.ICON_QUESTION ||
				aMsgType == SWT.ICON_ERROR	) {
			// The dialog is parented on the active workbench window's shell, so a window must be
			// active when this is called.
			final Shell s = RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageBox mb = new MessageBox(s, aMsgType);
			mb.setText(dialogueTitle);
			mb.setMessage(aMsgTxt);
			mb.open();
		}
	}
	
	public void init(IWorkbench aWorkbench, IStructuredSelection aSelection) {
		// The selected element may be a routine node, which is unwrapped, or a procedure or
		// function itself; anything else leaves oldRoutine unchanged.
		Object obj = aSelection.getFirstElement();
		project = null;
		connProfile = null;
		
		if (obj == null ||
			!(obj instanceof IRoutineNode)) {
					if (obj instanceof DB2Procedure || obj instanceof DB2UserDefinedFunction) {
						oldRoutine = (Routine) obj;
					}
		}
		else{
			oldRoutine= ((IRoutineNode)obj).getRoutine();
		}
		
		// Project and profile are both derived from the routine before copying, because
		// copyRoutine reads them through the fields.
		project = ProjectHelper.getProject(oldRoutine);
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(oldRoutine);
		if (conInfo != null)
			connProfile = conInfo.getConnectionProfile();		
		this.newRoutine = copyRoutine(this.oldRoutine, connProfile);
	}

	/**
	 * Returns null for any routine that is neither a procedure nor a function.
	 */
	private Routine copyRoutine(Routine r, IConnectionProfile profile) {
		Routine routine = null;
		if(r instanceof DB2Procedure) {
			routine = copySP((DB2Procedure) r, profile);
		}
		else if(r instanceof DB2UserDefinedFunction) {
			routine = copyUDF((DB2UserDefinedFunction) r, profile);
		}
		return routine;
	}

	protected DB2Procedure copySP(DB2Procedure proc, IConnectionProfile profile) {
		DB2Procedure sp = null;		
		// Changes below apply to the copy only; proc is read for its schema and version.
		sp = ModelUtil.getCopy(proc);
		
		Schema mySchema = proc.getSchema();
		if (mySchema != null) {
			String schemaName = mySchema.getName();
			// The schema is reapplied only when it is explicit and has a non-empty name.
			if (schemaName != null && schemaName.length() > 0 && !proc.isImplicitSchema()) {
				ModelUtil.updateRoutineSchema(sp, schemaName, profile);
			}
		}
		
		//reset build flag in ZOS extended options to let it be
		// built in the next generate process
		List extOptions = sp.getExtendedOptions();
		if (!extOptions.isEmpty()) {
			// The first extended option is cast to the z/OS type; clearing its built flag marks
			// the copy as not yet built.
			ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions) extOptions.get(0);
			extOpt.setBuilt(false);		
		}
		//keep incrementing version until it's unique in the Project
		String oldversion = proc.getVersion();
		// Each call reads a counter from the version, strips it, and appends counter plus one
		// within a 128-character limit, so a counter of 3 becomes 4.
		String newversion = getNextVersion(oldversion); 
		sp.setVersion(newversion);
		if (this.project != null)
			while (!ModelUtil.isUniqueInProject(sp, this.project)) {				
				newversion = getNextVersion(newversion);
				sp.setVersion(newversion);
			}	
		// Old and final versions are passed so the VERSION clause in the body is rewritten once,
		// directly from the original to the unique version.
		updateVersion(sp.getSource(), oldversion, newversion);
		return sp;
	}

	
	public String getCurrentVersion(Routine r) {
		if (r instanceof DB2Procedure) 
			return ((DB2Procedure)r).getVersion();
		else if (r instanceof DB2UserDefinedFunction) 
			return ((DB2UserDefinedFunction)r).getVersion();
		else 
			return null;
	}
	
	/**
	 * Mutates r's version in place until it is unique in proj and returns it; an already unique
	 * routine keeps its version. Returns an empty string when r has no version or proj is null.
	 */
	public String getUniqueVersionID(Routine r, IProject proj) {
			String currentVer = getCurrentVersion(r);
			if (currentVer != null && proj != null) {
				while (!ModelUtil.isUniqueInProject(r,proj)){
					currentVer = getNextVersion(currentVer);
					if (r instanceof DB2Procedure) 
						((DB2Procedure)r).setVersion(currentVer);
					else if (r instanceof DB2UserDefinedFunction) 
						((DB2UserDefinedFunction) r).setVersion(currentVer);
				}
				return currentVer;
			}
			else
				return "";
	}
	
	protected DB2UserDefinedFunction copyUDF(DB2UserDefinedFunction func, IConnectionProfile profile) {
		DB2UserDefinedFunction f = null;
		
		//try to re parse the function to make sure the source is in sync with the routine parameters
		DB2Source source = (DB2Source) func.getSource();
		String newBody = source.getBody();		
		ArrayList parseErrorList = new ArrayList();
		DB2Routine pfunc = null;
		try {
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.connProfile);    		
			pfunc = RoutineParserUtilZSeries.parseZSeries(newBody, dbDef, true);			
			if (pfunc != null ) {
				
				// A parsed routine with no language is set to SQL, and the original version is
				// copied so the version bump below starts from it.
				if (pfunc.getLanguage() == null)
					pfunc.setLanguage("SQL"); //$NON-NLS-1$
				
				if (pfunc instanceof DB2UserDefinedFunction)
					((DB2UserDefinedFunction)pfunc).setVersion(func.getVersion());
			}
		} catch (RoutineSemanticModelException e) {
			RoutinesUILog.error(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE, e);
		} catch (Exception e) {
			//ignored, the original function is copied below instead
		}

		//use the reparsed function when available, otherwise copy the original
		if(parseErrorList.isEmpty() && pfunc instanceof DB2UserDefinedFunction){
			f = (DB2UserDefinedFunction) pfunc;
		} else {
			f = ModelUtil.getCopy(func);
		}
		
		Schema mySchema = func.getSchema();
		if (mySchema != null) {
			String schemaName = mySchema.getName();
			if (schemaName != null && schemaName.length() > 0 && !func.isImplicitSchema()) {
				ModelUtil.updateRoutineSchema(f, schemaName, profile);
				// When updating the schema left the copy without one, a new schema is made with
				// the name formatted for the database.
				if (f.getSchema() == null && !func.isImplicitSchema()) {
					DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(this.connProfile);
					
					if (dbdef != null) {
						Schema scopy = ModelFactory.getInstance().createSchema(SQLIdentifier.toSQLFormat(schemaName, dbdef));
						if (scopy != null) {
							f.setSchema(scopy);
						}
					}
				}
			}
		}
		
		//reset build flag in ZOS extended options to let it
		//be built in the next generate process
		List extOptions = f.getExtendedOptions();
		if (!extOptions.isEmpty()) {
			ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions) extOptions.get(0);
			extOpt.setBuilt(false);		
		}
		
		//keep incrementing version until it's unique in the Project
		String oldversion = f.getVersion();
		String newversion = getNextVersion(oldversion); 
		f.setVersion(newversion);
		if (this.project != null)
			while (!ModelUtil.isUniqueInProject(f, this.project)) {
				newversion = getNextVersion(newversion);
				f.setVersion(newversion);
			}
				
		//inject the version when the "VERSION" clause isn't in the function body
		int i = f.getSource().getBody().indexOf("VERSION");
		if (i > 0 )	updateVersion(f.getSource(), oldversion, newversion);
		else Utility.injectOrReplaceRoutineVersion(f, this.connProfile, newversion);
		
		return f;
	}
	
	protected String getNextVersion(String oldversion){
		// The delimiter of the connected database is passed so that the counter in a delimited
		// identifier is found and appended correctly.
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
		char d = SQLIdentifier.getDelimiter(dbDef);
		
		int count = SmartUtil.getIDCounter(oldversion, d);
		String newversion = SmartUtil.removeIDCounter(oldversion, d);		
		count++;
		//don't allow the versionID to exceed 128 characters
		newversion = SmartUtil.concatName(newversion, count, 128, d);			
		
		return newversion;
	}
	
	public void updateVersion(Source source, String oldversion, String newversion){
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connProfile);
		// Both versions are formatted as SQL identifiers so they match how the version is spelled
		// in the body; equal forms mean nothing to replace.
		String sqlold = SQLIdentifier.toSQLFormat(oldversion, dbDef);     
		String sqlnew = SQLIdentifier.toSQLFormat(newversion, dbDef);
		if (!sqlold.equals(sqlnew)) {			
			String body = source.getBody();
			int len = body.length(); 
			int oldlen = sqlold.length();
			int newlen = sqlnew.length();
			final String VERSION = "VERSION"; 
			int d = VERSION.length();
			//only consider "VERSION" occurrences followed by whitespace
			for ( int i = body.indexOf(VERSION); i > -1; i = body.indexOf(VERSION, i)) {				
				i += d;
				if (i >= len || !Character.isWhitespace(body.charAt(i))) continue;
				while (i < len && Character.isWhitespace(body.charAt(i))) i++;
				//make sure the version id is spelled correctly
				if (i < len && body.substring(i).startsWith(sqlold)) {
					//Just update source!
					ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(len + newlen);
					sb.append(body.substring(0, i)).append(sqlnew).append(body.substring(i + oldlen));
					body = ReuseStringBuffer.toString(sb);
					break;
				}
			}
			// The body is written back even when no clause matched, leaving it unchanged.
			source.setBody(body);
		}	
	}
	
	public IConnectionProfile getConProfile() {
		return connProfile;
	}

	public IProject getProject() {
		return project;
	}
	
	public void setProject(IProject proj){
		project = proj;
	}

	public Routine getNewRoutine() {
		return newRoutine;
	}
	
	/**
	 * @return the Connection Info.
	 */
	public ConnectionInfo getConnectionInfo() {
		// Returns null when no profile was resolved, as after init with a routine whose connection
		// could not be determined.
		if (connProfile != null) {
			return ConnectionProfileUtility.getConnectionInfo(connProfile, false);
		} else {
			return null;
		}
	}
}
