package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.dsweb.client.HttpClientSession;
import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;
import com.ibm.datatools.dsweb.eclipse.core.LoginClient;
import com.ibm.datatools.dsweb.eclipse.core.jobmgr.DBJobMgrUI;
import com.ibm.datatools.dsweb.eclipse.core.jobmgr.JobManagerClient;
import com.ibm.datatools.dsweb.eclipse.core.ui.LaunchHelper;
import com.ibm.datatools.dsweb.eclipse.core.ui.ServerCredentialsDialog;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class provides the job manager integration: login if needed, add scheduled DDL job
 * and display it within the internal browser. This class extends JobManagerClient.
 */
public class ScheduleDDLJobManagerClient extends JobManagerClient {

	String jobName = null;
	String jobType = null;
	String jobDesc = null;
	String termChar = null;
	String schedEnabled = "1"; // currently always enable schedule : //$NON-NLS-1$
	String jobScript = null;
	String dbConnProfileName = null;

	protected static final String PUBLISHED_TITLE = "PUBLISHEDTITLE"; //$NON-NLS-1$
	protected static final String URL_SUFFIX_VAL = "urlSuffixVal"; //$NON-NLS-1$
	protected static final String PREVENT_CACHE = "preventCache"; //$NON-NLS-1$
	protected static final String JOB_BROWSER_PAGEEDITOR = "jobmgr.BrowserPageEditor"; //$NON-NLS-1$
	protected static final String CONN_PROFILE_TAG = ";dbConnProfileName="; //$NON-NLS-1$
	protected static final String JSON_MESSAGE = "message"; //$NON-NLS-1$
	protected static final String JSON_JOBID = "jobid"; //$NON-NLS-1$
	protected static final String RESULT_CODE = "resultCode"; //$NON-NLS-1$
	protected static final String EXTRNAL_BROWSER = "extBrowser"; //$NON-NLS-1$

    // ************************************************************************
    // * ******************Inner Class ****************************************
    // ************************************************************************
    /**
     * This inner class provides the entry point for response message from the
     * login dialog. handleOK.
     * 
     */
	class OkHandler implements ServerCredentialsDialog.FinishHandler {
        public void handleCancel() {
            LaunchHelper.alreadyLoggedIn = false;
        }
        public void handleOK(String siteURL, String user, String passwd, boolean extBrw) {
        	handleCredentials( siteURL, user, passwd, extBrw);
        }
    }
	
 	
    /**
     * Normalizes the site URL before login: trims whitespace, drops one trailing slash, then cuts
     * everything from the first "/console" on, so "<site>/console/" becomes "<site>". A null URL,
     * user or password is passed through unchanged.
     */
    public void handleCredentials(String siteURL, String user, String passwd, boolean extBrw) {
        /*
		 * Validate User Inputs:
		 * site.url : make sure NO trailing slash at end and no "/console" at end of incoming URL string
		 * ie url could be <site>/console/ and I want <site>
		 * Also, trim leading and trailing whitespace for all fields
		 */
    	if (siteURL != null ) {
    		siteURL = siteURL.trim();
    		if (siteURL.endsWith("/")){ //$NON-NLS-1$
    			siteURL = siteURL.substring(0, (siteURL.length() - 1));
    		}
    		final int indexOFConsole = siteURL.indexOf("/console"); //$NON-NLS-1$
    		if (indexOFConsole != -1 ){
    			siteURL = siteURL.substring(0, indexOFConsole);
    		}
    	}

    	if (user != null ) {
    		user = user.trim();
    	}
    	if (passwd != null ) {
    		passwd = passwd.trim();
    	}
 		 
		 // Now do actual login: pass through communication :
		 // If login fails, StringBuffer passThruURLResponse will be set to error
		 // message retrieved from URL passThru
		 StringBuffer passThruURLResponse = new StringBuffer();
		 
		 // Validate the login against the job manager page, then, if successful,
		 // continue with createJob(s) stuff
		 String osgiRelativeURLToPassThru = "/jobmanager/JobDetails.form"; //$NON-NLS-1$
		 boolean success = true;
		try{
			// An IOException is treated like a rejected login, so the failure dialog is shown and
			// the user is prompted again.
			success = LoginClient.doLoginCall(siteURL, user, passwd, osgiRelativeURLToPassThru, passThruURLResponse);
		}catch (IOException e){
			e.printStackTrace();
			success = false;
		}
		 if(success){
			 handleLoginSuccess( siteURL, user, passwd);
		 }else{
			 handleLoginFailure( siteURL, passThruURLResponse);
		 }
    }
    	
    /**
     * Marks the session as logged in and closes the wizard stored by addDSJobs before posting the
     * job, so the wizard does not stay open behind the job editor.
     */
    public void handleLoginSuccess(String siteURL, String user, String passwd) {
    	LaunchHelper.alreadyLoggedIn = true;
		// need to fire onto login():
        if (PARENTDIALOG != null) {
        	PARENTDIALOG.getShell().close();
        }
     	
        loginAndPost( siteURL,  user,  passwd);	
    }
    
    public void handleLoginFailure(String siteURL,StringBuffer passThruURLResponse) {
		LaunchHelper.alreadyLoggedIn = false; 
		 
		// Uses the active shell of the current display; this must run on the UI thread, because
		// getCurrent() returns null elsewhere.
		Shell shellForLogin = org.eclipse.swt.widgets.Display.getCurrent()
		.getActiveShell();
			
		MessageBox msgBox = new MessageBox(shellForLogin, SWT.ICON_ERROR);   
		 
		msgBox.setMessage( passThruURLResponse.toString() );

		String[] args = { siteURL };
		String title = LaunchHelper.doi18n("dswebserver.connectto.title", args); //$NON-NLS-1$
		msgBox.setText(title);
		msgBox.open();
		 
		// prompt again and clear the stored password
		handleNoCredentials();
		// After a failed login the stored password is cleared, so addDSJobs finds an empty "pwd"
		// and prompts instead of retrying the same credentials.
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		store.setValue( "pwd", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Copies the job fields used to build the createJob request; call this before addDSJobs or
     * loginAndPost, or those fields go out as null.
     */
    public void setDSJob( DBJobMgrUI.DBJob job ){
    	jobName = job.jobName;
    	jobType = job.jobType;
		jobScript = job.jobScript;
		dbConnProfileName = job.dbConnectionProfileName;
		termChar = job.termChar;
    }
    
	/**
	 * Returns the server response, or null when only a credentials prompt was opened. In that case
	 * the job is posted later from the dialog's OK handler.
	 */
	public String addDSJobs(Wizard dialog ) {
		
		// dialog is closed after a successful login
		PARENTDIALOG = dialog;
		
		//First get the credentials: from alreadyLoggedIn or from the global scope.
		//Prompt only if any of the stored fields is missing
		boolean prompt = false;
		String response = null;
    	
		// This map is never sent; loginAndPost builds its own request parameters from the same
		// fields.
		Map params = new HashMap();
    	params.put("cmd","createJob"); //$NON-NLS-1$ //$NON-NLS-2$
    	params.put("jobName",jobName); //$NON-NLS-1$
    	params.put("jobType",jobType); //$NON-NLS-1$
    	params.put("jobScript",jobScript); //$NON-NLS-1$
    	params.put("termChar",termChar); //$NON-NLS-1$
    	params.put("schedEnabled",schedEnabled); //$NON-NLS-1$
    	params.put("dbConnectionProfileName",dbConnProfileName); //$NON-NLS-1$
    	
		if ( LaunchHelper.alreadyLoggedIn ){
			// preflight username/password
			response = loginAndPost( LaunchHelper.currentsiteURL, LaunchHelper.currentUserID, LaunchHelper.currentPassword);
						
		}else{
			IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
			String siteURL = LaunchHelper.getValidatedURL();
			String uid = store.getString("user"); //$NON-NLS-1$
			String pwd = store.getString("pwd"); //$NON-NLS-1$
			
			// A prompt is shown if any one of URL, user or password is missing or empty; stored
			// values are used only when all three are present.
			if (siteURL == null || siteURL.length() == 0){
				prompt = true;
			}
			if (uid == null || uid.length() == 0){
				prompt = true;
			}				
			if (pwd == null || pwd.length() == 0){
				prompt = true;
			}
					
			// prompt for uid/pwd here
			if (prompt){
				handleNoCredentials();
			}else{	
				response = loginAndPost( siteURL,uid, pwd);
			}
		}
		return response;
	}
 
	/**
	 * The current site, user and password are saved only after doHTTP returns, so a failed post
	 * leaves the previous session values in place. On any failure the login prompt is opened
	 * again.
	 */
	public String loginAndPost( String siteURL,String uid, String pwd){
		boolean loginOK = false;	
		HttpClientSession session = getSession();
		
		StringBuffer message = new StringBuffer();
		String resp = null;
		loginOK = session.login( siteURL, uid,pwd, message);
		
		Map params = new HashMap();
    	params.put("cmd","createJob"); //$NON-NLS-1$ //$NON-NLS-2$
    	params.put("jobName",jobName); //$NON-NLS-1$
    	params.put("jobType",jobType); //$NON-NLS-1$
    	params.put("jobScript",jobScript); //$NON-NLS-1$
    	params.put("termChar",termChar); //$NON-NLS-1$
    	params.put("schedEnabled",schedEnabled); //$NON-NLS-1$
    	params.put("dbConnectionProfileName",dbConnProfileName); //$NON-NLS-1$
    	
		if (loginOK) {
			try {
				resp = session.doHTTP(siteURL + "/jobmanager/JobDetails.form", params); //$NON-NLS-1$
				
				LaunchHelper.currentUserID = uid;
				LaunchHelper.currentPassword = pwd;
				LaunchHelper.currentsiteURL = siteURL;

				openCurrentJobInEditor(resp);
					
			} catch (IOException e)	{
				AdministratorUIPlugin.log( e.getMessage(),e);
				// go ahead and prompt again
				// user could have put in incorrect credentials the first time.
				handleNoCredentials();
			}
		} else {
			handleLoginFailure(siteURL, message);
		}		
		// return response to user, even if results were "not successful" since caller might
		// want to look at it: 
		return resp;
	}
	
	final protected static String JOB_TASKNAME = "jobmanager"; // USED WHEN NOT IN INTERNAL BROWSER  //$NON-NLS-1$
    
	/**
	 * Only a resultCode of "success" counts as success; the message field may be present either
	 * way. Returns null on success or when resp is null, otherwise the server's message value.
	 */
	public String openCurrentJobInEditor(String resp){
    		
			// resultCode is put in only is success ie don't check for message to decide 
			// if its OK
			String failureMsg = null;
			if(resp!=null){			
				String resultCodeVal = extractValueFromJSONStr( resp, RESULT_CODE);
    		
				String resultCodeValNoQ = stripDQuotesAndWS( resultCodeVal);
    
				if ("success".equals(resultCodeValNoQ)) { //$NON-NLS-1$
					IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
					boolean extBrw = store.getBoolean( EXTRNAL_BROWSER );
			
					if (extBrw){
						openExternalBrowser(); 	
					}else{
						openInternalBrowser(resp);
					}
				}else{
					failureMsg = extractValueFromJSONStr( resp, JSON_MESSAGE);
				}
    		
			}
			return failureMsg;
    }
    
    public void openInternalBrowser( String resp ){
			String jobStrVal = extractValueFromJSONStr( resp, JSON_JOBID);
    
			String jobStrValLenNoQ = stripDQuotesAndWS( jobStrVal);
 
			String urlSuffixVal = null;

			urlSuffixVal = extractURLSuffix( resp );
			             			
			// Appends ";dbConnProfileName=<name>" to the suffix, e.g.
			// "service/v3/jobs/123;dbConnProfileName=P1".
			urlSuffixVal += CONN_PROFILE_TAG + dbConnProfileName;
						
            HashMap additionalParams = new HashMap();
            additionalParams.put( URL_SUFFIX_VAL, urlSuffixVal);
            additionalParams.put( PUBLISHED_TITLE, jobName );
            
            LaunchHelper.openBrowsePageEditor( null, JOB_BROWSER_PAGEEDITOR, jobStrValLenNoQ, null, additionalParams );	
    }
     	
    public void openExternalBrowser(){		
			LaunchHelper.openExternalBrowser( JOB_TASKNAME, null);
    }
    
    /**
     * Assumes resp contains "urlSuffix"; otherwise indexOf gives -1 and substring(-1, ...) throws.
     * The text after the first colon is kept, minus the final character of resp.
     */
    private String extractURLSuffix( String resp ){
    			
    			int resplen = resp.length();
			
    			// string is "urlSuffix": "service/v3/jobs/123"
    			int l = resp.indexOf( "urlSuffix"); //$NON-NLS-1$
    			
    			String urlSuffixVal = resp.substring( l, resplen );
    			
    			int urlSuffixLen = urlSuffixVal.length();
    			// The "- 1" drops the last character of the response, such as a closing brace.
    			urlSuffixVal = urlSuffixVal.substring( urlSuffixVal.indexOf(":") + 1,urlSuffixLen - 1);		 //$NON-NLS-1$
    			
    			// strip off leading garbage :
    			int index = urlSuffixVal.indexOf( "\n" ); //$NON-NLS-1$
    			
    	        if ( index != -1 ){
    	            //skip over the code
    	       
    	            urlSuffixVal = urlSuffixVal.substring( index + 1 );
    	        }
    	        
    			index = urlSuffixVal.indexOf( "\t" ); //$NON-NLS-1$
    	        
    			if ( index != -1 ){
    	            //skip over the code
    	       
    				urlSuffixVal = urlSuffixVal.substring( index + 2 );
    	        }
    	
    	        return urlSuffixVal;
     }
    /**
     * Static, so it is shared by every instance; the most recent addDSJobs call decides which
     * wizard a later successful login closes.
     */
    protected static Wizard PARENTDIALOG = null;
}
