package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.id.SpecificID;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.pages.NewVersionID;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageParameters;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Main class for the NewVersion wizard
 *
 */
public class NewVersionWizard extends Wizard 
	implements INewWizard, ISpCreateWizard {

	protected IProject project = null;
	protected ConnectionInfo conInfo;
	protected IConnectionProfile connectionProfile;
	protected DB2Procedure sp;
	protected DB2Procedure oldsp;
	protected SpCreateWizardAssist assist;
	protected RoutineParameterUtil params;

	protected NewVersionID idPage;

	public NewVersionWizard() {
		super();
		createPages();
	}

	/**
	 * Constructs the wizard with the connection information and Stored Procedure
	 * connInfo must be connected to the database -- the wizard will assume the connInfo is connected 
	 * the connection.  SP will be copied, setting the version appropriately
	 * @see #init(IWorkbench workbench, IStructuredSelection selection)
	 * @param project
	 * @param connInfo
	 * @param sp
	 */
	public NewVersionWizard(IProject project, ConnectionInfo connInfo, DB2Procedure sp) {
		super();
		this.project = project;
		this.oldsp = sp;
		this.conInfo = connInfo;
		if(conInfo != null) {
			connectionProfile = conInfo.getConnectionProfile();
		}

		// The parameter util is built before copySP, but after the profile is known, because both
		// rely on the database definition.
		params = createParameterUtil(sp);
		// make a copy
		this.sp = copySP(sp);
		// createAssist reads sp, so the copy has to be made first.
		createAssist();
		createPages();
	}

	/**
	 * Constructs the wizard with the connection information and Stored Procedure
	 * profile must be connected to the database -- the wizard will assume the profile is connected 
	 * the connection.  SP will be copied, setting the version appropriately
	 * @see #init(IWorkbench workbench, IStructuredSelection selection)
	 * @param project
	 * @param profile
	 * @param sp
	 */
	public NewVersionWizard(IProject project, IConnectionProfile profile, DB2Procedure sp) {
		super();
		this.project = project;
		this.oldsp = sp;
		this.connectionProfile = profile;
		params = createParameterUtil(sp);
		// make a copy
		this.sp = copySP(sp);
		createAssist();
		createPages();
	}

	/**
	 * Performs the finish of the wizard.  This is supposed to only happen while on this wizard's
	 * ID page.
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 * 
	 */
	public boolean performFinish() {
		boolean bBuild = false; 
		ZSeriesRoutineExtOptions zSeriesOptions = null;
		DB2ExtendedOptions db2ExtOpt  = null;
		DB2Routine db2Routine = oldsp;

		// The first extended option of the old procedure is assumed to be a z/Series option. An
		// empty list or a different option type throws here.
		db2ExtOpt = (DB2ExtendedOptions) db2Routine.getExtendedOptions().get(0);
		zSeriesOptions = (ZSeriesRoutineExtOptions)db2ExtOpt;
		zSeriesOptions.getBindOpts();

		if (idPage != null) {	
			// The ID page's values are pushed into the assist before bBuild is read.
			idPage.update();
		}

		bBuild = ((Boolean) assist.getDetail("bBuild")).booleanValue();  //$NON-NLS-1$
		if (bBuild) {
			// One reconnect attempt is made. If the connection is still down afterwards, the build
			// is turned off instead of failing the finish.
			if (!ConnectionProfileUtility.isConnected(connectionProfile)) {
				ConnectionProfileUIUtility.reestablishConnection(connectionProfile, false, true, getShell());
			}
			if (!ConnectionProfileUtility.isConnected(connectionProfile)){
				assist.putDetail("bBuild", Boolean.FALSE); //$NON-NLS-1$
			}
		}

		boolean ret = true;
		// Nothing is saved when the name and version are not unique in the project, and returning
		// false keeps the wizard open.
		if (!assist.isSPUnique(sp, getProject())) {
			ret = false;
		}

		if (ret) {
			RoutinePersistence.save(sp, getProject());
			assist.openEditor(sp);
			if (assist.isBuild()) {
				assist.doBuild();
			}
		}
		return ret;
	}

	/**
	 * Initializes the wizard contents.  This wizard should only be launched off the Stored Procedure creation
	 * and selection is expected to be a Stored Procedure.
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		Object first = selection.getFirstElement();
		project = null;
		if (first != null) {
			if (first instanceof IRoutineNode){
				Routine r = ((IRoutineNode)first).getRoutine();
				// Only SQL procedures are accepted from a routine node. A project is set only when
				// the procedure is native SQL on a resolvable profile.
				if (r instanceof DB2Procedure && "SQL".equals(r.getLanguage())) {
					oldsp = (DB2Procedure) r;					
					conInfo = DatabaseResolver.determineConnectionInfo(oldsp);
					if (conInfo != null) {
						connectionProfile = conInfo.getConnectionProfile();
					}
					if(connectionProfile != null && Utility.isNativeSQLSP(oldsp, connectionProfile))
						project = ProjectHelper.getProject(oldsp);
				}
				// Without a project, the copy and assist are not made, and sp stays null.
				// createPageControls then relies on oldsp.
				if(project != null && r != null) {
					sp = copySP(oldsp);
					params = createParameterUtil(sp);
					createAssist();	
				} else {
					connectionProfile = null;
					sp = null;
				}
			} else if(first instanceof DB2Procedure){
				 oldsp = (DB2Procedure) first;  
				 // The profile comes from the procedure's project first and falls back to the
				 // catalog connection. project is then cleared, so the copy was versioned without
				 // a uniqueness check.
				 connectionProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(oldsp));
				 if(connectionProfile == null) {
					conInfo = DatabaseResolver.determineConnectionInfo(oldsp);
					if (conInfo != null) {
						connectionProfile = conInfo.getConnectionProfile();
					}
				 }
				 sp = copySP(oldsp);
				 params = createParameterUtil(sp);
				 createAssist();
				 project = null;
			}
		}
	}

	public void setProject(IProject project) {
		this.project = project;

		if(project != null) {
			connectionProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(oldsp));
			if(connectionProfile == null) {
				conInfo = DatabaseResolver.determineConnectionInfo(oldsp);
				if (conInfo != null) {
					connectionProfile = conInfo.getConnectionProfile();
				}
			}
			// The assist must already exist here. setProject is intended for use after init or a
			// constructor has created it.
			assist.setConnectionProfile(connectionProfile);
			updatePages();
		}
	}
	
	/**
	 * Constructs the assist and initializes the data.
	 *
	 */
	protected SpCreateWizardAssist createAssist() {
		assist = new SpCreateWizardAssist(sp, 0, this, connectionProfile);

		// SP Name
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(
				connectionProfile);
		ProcedureID procID = new ProcedureID(sp.getName(), dbDef);
		Schema mySchema = sp.getSchema();
		if (mySchema != null) {
			String schemaName = mySchema.getName(); 
			// A schema is added to the ID only when it is explicit and non-empty.
			if (schemaName != null && schemaName.length() > 0 && !sp.isImplicitSchema()) {
				SchemaID schemaID = new SchemaID(schemaName, dbDef);
				procID.setSchemaID(schemaID);
			}
		}
		assist.putDetail("sSPName", procID);
		// Specific name
		assist.putDetail("sSpecificName", new SpecificID(sp.getSpecificName(), dbDef)); //$NON-NLS-1$
		// These details are fixed for a native SQL procedure. Jar, package, location and class
		// names are not used.
		assist.putDetail("sJarId", assist.setJarID("")); //$NON-NLS-1$ //$NON-NLS-2$
		DB2ExtendedOptions extopts = (DB2ExtendedOptions) sp.getExtendedOptions().get(0);
		assist.putDetail("sCollId",extopts.getColid()); //$NON-NLS-1$		
		assist.putDetail("sPackage", ""); //$NON-NLS-1$ //$NON-NLS-2$ 
		assist.putDetail("sLocation", ""); //$NON-NLS-1$ //$NON-NLS-2$ 			 
		assist.putDetail("sdbPackage","");
		assist.putDetail("sClassName","");
		assist.putDetail("sLanguage","SQL"); //$NON-NLS-1$ //$NON-NLS-2$
		assist.putDetail("bStatic",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$

		// Note that the following are defaults.  configureParameters will override them as needed
		assist.putDetail("bSQLNative",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$			
		assist.putDetail("bReturnSQLState",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$
		assist.putDetail("bThrowSQLException",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$
		assist.putDetail("bReturnSQLCode",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$			
		assist.putDetail("bReturnSQLMessage",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$ 				
		configureParameters();
		return assist;
	}
	
	/**
	 * Configure the parameters of the current copy from the parameters 
	 *
	 */
	protected void configureParameters() {
		if(sp != null) {
			ProcedureID procID = assist.getProcedureID();
			// The ID is resynced from the catalog name when it differs from the procedure's name.
			if (!procID.equals(sp.getName())) {
				procID.setFromCatalog(sp.getName());
			}

			assist.putDetail("sVersionName", sp.getVersion());			 //$NON-NLS-1$
			
			boolean sqlstate = false;
			boolean sqlcode = false;
			// we better have a connection - we shouldn't be able to construct a wizard without one...
			if (connectionProfile == null)
				return;
			
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
			if (dbDef == null) 
				return;
			EList sparms = sp.getParameters();			
			params.clear();

			Iterator si = sparms.iterator();
			while (si.hasNext()) {
				Parameter s = (Parameter) si.next();		
				String pname = s.getName();
				// output parameters
				if (s.getMode().getValue()==1) {
					if (pname.equals("SQLSTATE_OUT")) sqlstate = true; //$NON-NLS-1$
					else if (pname.equals("SQLCODE_OUT")) sqlcode = true; //$NON-NLS-1$
				}		
				params.add(new RoutineParameter(s, dbDef, "SQL", 5));			 //$NON-NLS-1$
			}

			// With no parameters, errors are reported by throwing. Otherwise the state and code
			// flags follow the output parameters found.
			if (params.size() == 0) {
				assist.putDetail("bThrowSQLException",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			assist.putDetail("bThrowSQLException",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$
			if (sqlstate) assist.putDetail("bReturnSQLState",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$
			else assist.putDetail("bReturnSQLState",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$		
			if (sqlcode) assist.putDetail("bReturnSQLCode",Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$
			else assist.putDetail("bReturnSQLCode",Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	
	/**
	 * Create a copy of the stored procedure to change the version to.  The oldsp will be unchanged
	 */
	protected DB2Procedure copySP(DB2Procedure preSP) {
		DB2Procedure sp = null;
	 
		DB2Source source = (DB2Source) preSP.getSource();
		String newBody = source.getBody();
		
	    ArrayList parseErrorList = new ArrayList();
	    DB2Routine psp = RoutineSourceEditUtilZSeries.parseZSeries(newBody, parseErrorList);
	    // The copy comes from reparsing the source body. If parsing reports errors or does not
	    // yield a procedure, a model copy of preSP is used instead.
	    if (!parseErrorList.isEmpty() || !(psp instanceof DB2Procedure)) {
	    	sp = ModelUtil.getCopy(preSP);
	    } else {
	      sp = (DB2Procedure) psp;
	    }
	    
	    // An explicit schema is carried over onto the copy, since a reparsed procedure may not
	    // hold it.
	    Schema mySchema = preSP.getSchema();
		if (mySchema != null) {
			String schemaName = mySchema.getName(); 
			if (schemaName != null && schemaName.length() > 0 && !preSP.isImplicitSchema()) {
				ModelUtil.updateRoutineSchema(sp, schemaName);
			}
		}
		// the copy is not built yet
	    List extOptions = sp.getExtendedOptions();
		// The copy is marked as not built because the new version has never been deployed.
		if(!extOptions.isEmpty()){
			ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions)extOptions.get(0);
			extOpt.setBuilt(false);
			
		}
		
		String oldversion = preSP.getVersion(); 
		String newversion = getNextVersion(oldversion);
		sp.setVersion(newversion);
		
		//	 now make sure we have a unique version
		if(this.project != null) {
			// The version keeps increasing until no procedure in the project has the same name and
			// version. This check applies only when a project is already known.
			while (!ModelUtil.isUniqueInProject(sp, this.project)) {
				newversion = getNextVersion(newversion);
				sp.setVersion(newversion);
			}
		}
		
		// The source body is updated with the final version, which may be several increments past
		// the old one.
		updateVersion(sp.getSource(), oldversion, newversion);
	    return sp;
	}

    protected String getNextVersion(String oldversion) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);		
		char d = SQLIdentifier.getDelimiter(dbDef);

		// The trailing counter is stripped and incremented, then appended again with a length
		// limit of 128. For example, a version ending in counter 1 gets counter 2.
		int count = SmartUtil.getIDCounter(oldversion, d); 		
		String newversion = SmartUtil.removeIDCounter(oldversion, d);
		count++;

		newversion = SmartUtil.concatName(newversion, count, 128, d);
		return newversion;
	}

	public void updateVersion(Source source, String oldversion, String newversion) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);		
		String sqlold = SQLIdentifier.toSQLFormat(oldversion, dbDef);
		String sqlnew = SQLIdentifier.toSQLFormat(newversion, dbDef);
		// Equal SQL forms mean there is nothing to rewrite, so the body is left untouched.
		if (sqlold.equals(sqlnew))
			return;
		
		String body = source.getBody(); 
		final int len = body.length(); 
		final int oldlen = sqlold.length(); 
		final int newlen = sqlnew.length();
		final String vkey = "VERSION"; //$NON-NLS-1$
		final int d = vkey.length();
		// skips any VERSION keyword that is not followed by white space
		for (int i = body.indexOf(vkey);
				i > -1;
				i = body.indexOf(vkey, i)) {
			i+= d;
			if (i >= len || !Character.isWhitespace(body.charAt(i)))
				continue;
			// move past the white space, but must match the old version	name		
			while (i < len && Character.isWhitespace(body.charAt(i)))
				i++;
			// make sure old version string is here, with white space immediately after it
			if (i < len && body.substring(i).startsWith(sqlold) && Character.isWhitespace(body.charAt(i+oldlen))) {
				ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(len + newlen); //$NON-NLS-1$
				sb.append(body.substring(0,i)).append(sqlnew).append(body.substring(i+oldlen)); //$NON-NLS-1$
				body = ReuseStringBuffer.toString(sb);
				break;
			}
		} // for each VERSION
		source.setBody(body );
	}
	
	public void updateSrcWithAdvOpts390(Source source, String oldOpt, String newOpt) {
		if (oldOpt != null && oldOpt.length() > 0) {
			String REGEX = oldOpt;
			Pattern p = null;
			Matcher m = null;
			String body = source.getBody(); 
			// oldOpt is matched as literal text, case-insensitively, and every match is replaced.
			p = Pattern.compile(Pattern.quote(REGEX), Pattern.CASE_INSENSITIVE);
			m = p.matcher(body);
			body = m.replaceAll(Matcher.quoteReplacement(newOpt)); //$NON-NLS-1$
			source.setBody(body );
		}
	}
	
	/**
	 * Construct the RoutineParameterUtil with the valid parameter types for SQL procedures 
	 * @param sp
	 * @return util
	 */
	protected RoutineParameterUtil createParameterUtil(DB2Procedure sp) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);
		RoutineParameterUtil util = new RoutineParameterUtil(dbDef, "SQL", 5); //$NON-NLS-1$
		util.createValidParamTypes(dbDef, "SQL", 7); //$NON-NLS-1$ 				
		return util;
	}

	/**
	 * Creates the pages for this wizard
	 *
	 */
	protected void createPages() {
		idPage = new NewVersionID("ID");; //$NON-NLS-1$
		addPage(idPage);
	}

	/**
	 * Initializes the ID page once the page controls are created
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Once controls exist, the ID page shows the copy's version, or the next version of oldsp
		// when no copy was made.
		if (sp != null) {
			idPage.init(sp, sp.getVersion());
			updatePages();
		}
		else {
			idPage.init(oldsp, getNextVersion(oldsp.getVersion()));
		}
	}

	/**
	 * Set contents of the wizard pages to the correct values
	 *
	 */
	protected void updatePages() {
	}


	/**
	 * Sets the title bar for this wizard
	 * @param context
	 */
	public void setWindowTitle(String context) {
		super.setWindowTitle(NLS.bind(RoutinesMessages.NewVersionWizard_titleObject, (new String[] { context })));
	}

	/**
	 * Returns the Id page of this wizard
	 * @return idPage
	 */
	public NewVersionID getIdPage() {
		return idPage;
	}
	/**
	 * Returns the creation wizard assistant for this wizard 
	 * @see com.ibm.datatools.routines.ui.wizard.ISpCreateWizard#getAssist()
	 */
	public SpCreateWizardAssist getAssist() {
		return assist;
	}

	/**
	 * Get the RoutineParameterUtil associated with this wizard
	 * @see com.ibm.datatools.routines.ui.wizard.ISpCreateWizard#getParameters()
	 */
	public RoutineParameterUtil getParameters()
	{
		return params;
	}

	/**
	 * Set the RoutineParameterUtil for this wizard
	 * @see com.ibm.datatools.routines.ui.wizard.ISpCreateWizard#setParameters(com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil)
	 */
	public void setParameters(RoutineParameterUtil parameters)
	{
		this.params = parameters;
	}

	public IProject getProject () 
	{
		return project;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.ui.wizard.ISpCreateWizard#getOptionsPage()
	 */
	public SpCreatePageOptions getOptionsPage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.ui.wizard.ISpCreateWizard#getParametersPage()
	 */
	public SpCreatePageParameters getParametersPage() {
		return null;
	}

	public ConnectionInfo getConnectionInfo() 
	{
		if (conInfo == null)
			return ConnectionProfileUtility.getConnectionInfo(connectionProfile, false); //$NON-NLS-1$
		return conInfo;
	}
	
	public IConnectionProfile getConnectionProfile()
	{
		return connectionProfile;
	}
}
