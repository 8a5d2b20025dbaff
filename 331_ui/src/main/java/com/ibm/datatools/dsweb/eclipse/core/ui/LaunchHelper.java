package com.ibm.datatools.dsweb.eclipse.core.ui;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;
import com.ibm.datatools.dsweb.client.LoginClient;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.internal.browser.WorkbenchBrowserSupport;
import org.eclipse.ui.internal.part.NullEditorInput;

@SuppressWarnings("restriction")
public class LaunchHelper {
	// Messages bundle
	public static final String MESSAGES_BUNDLE = "nl/messages";

	// various constants
	public static final String DEFAULT_BROWSER_PAGE_EDITOR_INSTANCE_ID = "  ";
	public static final String DSWEB_BROWSER_EDITOR_EXTN = ".dsweburl";

	public static final String DSWEB_BROWSER_EDITOR_ID = "com.ibm.datatools.dsweb.eclipse.core.ui.BrowserPageEditor";

	public static final String DEFAULT_DSWEB_URL_SUFFIX = 
		"pricedProduct=false&" +
		"dsweb-eclipse=true&" +
		"dsconsole_show_actionbar=false&" +
		"dsbanner.hide=true&" +
		"dsconsole.blockHiddenIFrameUse=true&" +
		"DSProduct.templateURL=/dsconsolelib/shared/htmlframes/noframes.jsp&" +
		"HashLocationDisabled=true";
	public static final String DSWEB_LAUNCH_TASK_PREFIX = "launchTask";

	public static final String DEFAULT_PAGE_ALIAS = "/main/index.jsp"; //$NON-NLS-1$
	public static final String DEFAULT_DSHM_PAGE_ALIAS = "/basichealth/index.jsp"; //$NON-NLS-1$
	public static final String CONSOLE_ALIAS = "/console"; //$NON-NLS-1$

	public static final String TOOLTIP_SUFFIX = ".tooltip";
	public static final String LABEL_SUFFIX = ".label";

	// define the languages we support. write the languages in standard locale format,
	// using an underscore only if country is also needed, as in en, de, pt_BR, zh_TW.
	// Note that our massaged locales naming convention is one of:
	// * <language code>
	// * <language code>_<uppercase country code>
	public static final String[] supportedLanguages = { 
		"en", "de", "es", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW",
        "cs", "hu", "pl", "ru"
	};

	// when we get the system locale, we use this map to do the matching test
	public static LinkedHashMap<String, String> languagesMap = new LinkedHashMap<String, String>();
	public static LinkedHashMap<String, Locale> localeMap = new LinkedHashMap<String, Locale>();

	static {
		setupLangLocaleMaps(supportedLanguages, languagesMap, localeMap);
	}

	public static Locale standardLocale = getStandardLocale();
	public static ResourceBundle resourceBundle = getResourceBundle();

	protected static IWebBrowser externalBrowser = null;
	protected static IEditorInput editorInput = null;
	
	public static String MonitoringTitle = doi18n("monitoring.editorpage.title");

	/** Whether the console was logged in to in this session, and with which site, user and password. */
	public static boolean alreadyLoggedIn = false;
	public static String currentsiteURL = null;
	public static String currentUserID = null;
	public static String currentPassword = null;

	/** The console's site URL from the preferences, without a trailing slash or the console alias. */
	public static String getValidatedURL() {
		String siteURL = DSWebEclipseCoreActivator.getDefault().getPreferenceStore().getString(PreferenceConstants.P_URL);
		if (siteURL == null)
			return null;
		siteURL = siteURL.trim();
		if (siteURL.endsWith("/")) //$NON-NLS-1$
			siteURL = siteURL.substring(0, siteURL.length() - 1);
		int console = siteURL.indexOf(CONSOLE_ALIAS);
		return console == -1 ? siteURL : siteURL.substring(0, console);
	}

	public static void setupLangLocaleMaps(String[] languagesSupported, LinkedHashMap<String, String> langMap, 
			LinkedHashMap<String, Locale> locMap) {
		
		for (int i = 0; i < languagesSupported.length; i++) {
			String currLang = languagesSupported[i];
			langMap.put(currLang, currLang);
			Locale currLocale = null;
			String[] parts = currLang.split("_");
			if (parts.length == 1) {
				currLocale = new Locale(parts[0]);
			} else if (parts.length == 2) {
				currLocale = new Locale(parts[0], parts[1]);
			} else {
				throw new UnsupportedOperationException("TODO: locale support"); 
			}

			locMap.put(currLang, currLocale);
		}
	}
	
	public static String findMatchForInternal(Locale locale, LinkedHashMap<String, String> langMap) {
		String matched = locale.toString();
		if (!langMap.containsKey(matched)) {
			matched = locale.getLanguage();
			if (!langMap.containsKey(matched)) {
				matched = null;
			}
		}
		return matched;
	}
	
	public static Locale getStandardLocale() {
		
		Locale javaLocale = Locale.getDefault();
		
		String matched = findMatchForInternal(javaLocale, languagesMap);

		// not found, use default
		if (matched == null) {
			matched = "en";
		}

		return localeMap.get(matched);
	}

	/*
	 * Get the resource bundle based on current Locale.
	 * @return the resourceBundle
	 */
	protected static ResourceBundle getResourceBundle() {
		ResourceBundle bun;
		
		try {
			bun = ResourceBundle.getBundle(MESSAGES_BUNDLE, standardLocale);
		} catch (Exception e) {
			bun = null;
		}
		
		return bun;
	}
	
	/**
	 * Gets the translated resource.
	 * 
	 * @param key the resource key
	 * @return translated string or key if not in resource bundle
	 */
	public static String doi18n(String key) {
		return doi18n(key, null);
	}

	/**
	 * Gets the translated resource.
	 * 
	 * @param key the resource key
	 * @param args (optional) the replacement values for {0}, {1}, etc.
	 * @return translated string or key if not in resource bundle
	 */
	public static String doi18n(String key, Object[] args) {
		String msg = null;

		try {
			msg = resourceBundle.getString(key);	
			if (msg != null) {
				msg = MessageFormat.format(msg, args);
			}
		} catch (Exception e) {
		}

		if (msg == null) {
			msg = key;
		}

        return msg;
	}

	/**
	 * Returns the URL suffix needed to launch a DSWeb task launch ID and context arguments.
	 * @param launchID the launch ID
	 * @param contextArgs the context arguments
	 * @return the URL suffix
	 */
	public static String getTaskLaunchURLSuffix(String launchID, Object... contextArgs) {
		String urlSuffix = DSWEB_LAUNCH_TASK_PREFIX + "=" + launchID;
		if (contextArgs != null) {
			for (Object currContextArg : contextArgs) {
				if (currContextArg instanceof Properties) {
					Properties currArgs = (Properties)currContextArg;
		            Iterator currArgsIter = currArgs.keySet().iterator();
		            while (currArgsIter.hasNext()) {
		            	String currKey = (String)currArgsIter.next();
		            	String currValue = currArgs.getProperty(currKey);
		            	if (currValue != null) {
		            		urlSuffix = urlSuffix + ";" + currKey + "=" + currValue;
		            	}
		            }
				} else {
					urlSuffix = urlSuffix + ";" + currContextArg;
				}
			}
		}
		return urlSuffix;
	}

	/**
	 * Gets the external browser.
	 * @param instanceID the instance ID of the browser that will be used if and when it is created
	 * @return the external browser
	 */
	public static IWebBrowser getExternalBrowser(String instanceID) throws PartInitException {
		if (externalBrowser == null) {
			externalBrowser = WorkbenchBrowserSupport.getInstance().createBrowser(instanceID);
		}

		return externalBrowser;
	}

	public static IEditorInput getEmbeddedBrowserEditorInput() {
		if (editorInput == null) {
			editorInput = new NullEditorInput() {
				@Override
				public String getName() {
					return MonitoringTitle;
				}
				@Override
				public String getToolTipText() {
					return MonitoringTitle;
				}				
			};
		}

		return editorInput;
	}
	
	public static void openExternalBrowser(String launchID, Object... contextArgs) {
		try {
			String siteURL = getValidatedURL();
			String fullURL = siteURL + CONSOLE_ALIAS + DEFAULT_DSHM_PAGE_ALIAS + "#" +
					getTaskLaunchURLSuffix(launchID, contextArgs);

			// validates the URL syntax before launching
			@SuppressWarnings("unused")
			URL url = new URL(fullURL);
			Program.launch(fullURL);
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageBox msgBox = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR);
			msgBox.setMessage(e1.toString());
			msgBox.setText(doi18n("dswebserver.connectto.title", new Object[] {getValidatedURL()}));
			msgBox.open();
		}
	}

	/**
	 * Opens a web task page in the specified browser editor
	 * @param instanceID the editor instance ID
	 * @param launchID the launch ID
	 * @param contextArgs the context arguments
	 */
	public static void openBrowsePageEditor(String instanceID, String launchID, Object... contextArgs) {
		if (instanceID == null) {
			instanceID = DEFAULT_BROWSER_PAGE_EDITOR_INSTANCE_ID;
		}
		
		// drop everything up to and including the first underscore of the launch ID
		int delimPos = launchID.indexOf('_');
		if (delimPos >= 0) {
			launchID = launchID.substring(delimPos + 1);
		}

		IWorkbenchPage page = PlatformUI.getWorkbench().
				getActiveWorkbenchWindow().getActivePage();

		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		final boolean isExtBrowser = store.getBoolean(PreferenceConstants.P_EXT_BROWSER);
		if (isExtBrowser) {
			openExternalBrowser(launchID, contextArgs);
		} else {
            try {
                IEditorPart editor = page.findEditor(getEmbeddedBrowserEditorInput());
                if (editor == null) {
                    editor = page.openEditor(getEmbeddedBrowserEditorInput(), DSWEB_BROWSER_EDITOR_ID);
                }

                if (editor instanceof BrowserPageEditor) {
                    String url = getTaskLaunchURLSuffix(launchID, contextArgs);
                    ((BrowserPageEditor)editor).setLaunchID(launchID);
                    ((BrowserPageEditor)editor).setContextArgs(contextArgs);
                    ((BrowserPageEditor)editor).setURLSuffix(url);
                    page.bringToTop(editor);  
                }
            } catch (PartInitException e) {
                ErrorDialog.openError(page.getWorkbenchWindow().getShell(), MonitoringTitle, null, e.getStatus());
            }
		}
	}

	/**
	 * Tests whether the specified selection is supported for the specified database type.
	 * @param sel the selection
	 * @param matchTypeString the database type to match
	 * @return true if supported
	 */
	public static boolean isSelectionSupported(IStructuredSelection sel, String matchTypeString) {
		boolean isSupported = false;
		
		Object currObj = null;
		if (!sel.isEmpty()) {
			currObj = sel.getFirstElement();
		}
		
	    if (currObj instanceof IConnectionProfile) {
	        IConnectionProfile prof = (IConnectionProfile) currObj;
	        Properties props = prof.getBaseProperties();
	        String dsType = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
	        if (matchTypeString != null) {
	        	isSupported = matchTypeString.equals(dsType);
	        }
        }

		return isSupported;
	}
	

	/**
	 * Launches the specified task, with optional selection context information.
	 * @param instanceID the global identifier that tracks the single instance, if any,
	 * that this launch will appear in
	 * @param launchID a unique ID to launch the task
	 * @param selection the selection context information. May be a String or IConnectionProfile.
	 */
	public static void launchTask(String instanceID, String launchID, Object selection) {
	    if (selection instanceof IConnectionProfile) {
	        IConnectionProfile prof = (IConnectionProfile) selection;
	        String name = prof.getName();
	        Properties props = prof.getBaseProperties();
	        String dbName = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
	        String user = props.getProperty("org.eclipse.datatools.connectivity.db.username");
	        String dsType = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
	        if(dsType == null){
	        	dsType = "DB2LUW";
	        } else if (dsType.contains("zSeries")){
	        	dsType = "DB2Z";
	        } else if (dsType.contains("DB2 UDB")) {
	        	dsType = "DB2LUW";
	        }
	        String url = props.getProperty("org.eclipse.datatools.connectivity.db.URL");//url: jdbc:db2://host:port/database
	        String host = "";
	        String port = "";
	        if(url != null){
	        	int startIdx = url.indexOf("://");
	        	if(startIdx > 0){
	        		startIdx += 3;
	        		int endIdx = url.indexOf(':', startIdx);
	        		if(endIdx >= 0){
	        			host = url.substring(startIdx,endIdx);
	        			int portEndIdx = url.indexOf('/', endIdx);
	        			if(portEndIdx >= 0){
	        				port = url.substring(endIdx+1,portEndIdx);
	        			}	        			
	        		}
	        	}
	        }
	        
	        if("DB2Z".equals(dsType)){
	        	String locationName = dbName;
	    		openBrowsePageEditor(instanceID, launchID, "dbProfileName="+name,"dataServerType="+dsType,"location="+locationName,"host="+host,"port="+port,"user="+user);
	        } else {
	    		openBrowsePageEditor(instanceID, launchID, "dbProfileName="+name,"dataServerType="+dsType,"databaseName="+dbName,"host="+host,"port="+port,"user="+user);
	        }
	    } else {
	    	openBrowsePageEditor(instanceID, launchID);
	    }
	}

	public static String getInitialURL() {
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		String siteURL = store.getString(PreferenceConstants.P_URL);
		String initialURL = siteURL + DEFAULT_PAGE_ALIAS + "?" + DEFAULT_DSWEB_URL_SUFFIX;
		return initialURL;
	}
	
	
    /**
	 * Initializes a connection with the DSWeb server, by popping up a dialog if a
	 * valid server, user ID, and password are not all available.
	 * @param editor the editor in which to launch the browser.
	 * @param urlSuffix the suffix of the URL string to be used. For example, when
	 * this is invoked from a task launch, the suffix contains the launch ID and
	 * context information.
	 */
	public static void initDSWebConnection(final BrowserPageEditor editor, final String urlSuffix) {
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		String siteURL = store.getString(PreferenceConstants.P_URL);
		String uid = store.getString(PreferenceConstants.P_USERID);
		String pwd = store.getString(PreferenceConstants.P_PWD);
		boolean extBrw = store.getBoolean(PreferenceConstants.P_EXT_BROWSER);
		
		boolean prompt = false;
		if(siteURL == null || siteURL.length() == 0)	prompt = true;
		if(uid == null || uid.length() == 0)	prompt = true;
		if(pwd == null || pwd.length() == 0)	prompt = true;
		
		if(prompt){
			final BrowserPageEditor bpEditor = editor;
			ServerCredentialsDialog.FinishHandler okHandler = new ServerCredentialsDialog.FinishHandler(){

                @Override
				public void handleOK(String siteURL, String user, String passwd, boolean extBrw) {
                    LaunchHelper.handleCredentials(bpEditor, urlSuffix, siteURL, user, passwd, extBrw);
				}

				@Override
				public void handleCancel() {
				    if (bpEditor != null) {
				        bpEditor.closeEditor();
				    }
				}				
			};
			promptForServerCredentials(editor.getEditorSite().getShell(), okHandler);
		} else {
            handleCredentials(editor, urlSuffix, siteURL, uid, pwd, extBrw);
		}
	}
	
	public static void handleCredentials(final BrowserPageEditor editor, final String urlSuffix, final String siteURL, 
		final String uid, final String pwd, final boolean extBrw) {
		// try the login sequence to get a cookie
		StringBuffer passThruURLResponse = new StringBuffer();
		boolean success = true;
		
		if (extBrw) {
            openExternalBrowser(editor.getLaunchID(), editor.getContextArgs());
            editor.closeEditor();
		} else {
            try {
                success = LoginClient.doLoginCall(siteURL, uid, pwd, 
                        LaunchHelper.DEFAULT_PAGE_ALIAS, null, passThruURLResponse);
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
                passThruURLResponse.append(e.toString());
            }

            if (success) {
                // now set the URL the editor will display when page loaded
                passThruURLResponse.append("&" + DEFAULT_DSWEB_URL_SUFFIX + "#" + 
                        urlSuffix);
                String initialURL = passThruURLResponse.toString();
                editor.setURL(initialURL);
            } else {
                MessageBox msgBox = new MessageBox(editor.getSite().getShell(), SWT.ICON_ERROR);
                msgBox.setMessage(passThruURLResponse.toString());
                String[] args = {siteURL};
                String title = LaunchHelper.doi18n("dswebserver.connectto.title", args);
                msgBox.setText(title);
                msgBox.open();
                
                editor.closeEditor();
                // clear the stored password, as it may be the wrong value
	            IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
	            store.setValue(PreferenceConstants.P_PWD, "");
            }
        }
	}
	
	/**
	 * Shows the DSWeb Server preferences. 
	 * @param shell the shell to parent the dialog, if known.
	 */
	public static void showPreferences(Shell shell) {
		if (shell == null) {
			shell = Display.getCurrent().getActiveShell();
		}
		
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(shell, 
				"com.ibm.datatools.dsweb.eclipse.core.ui.DSWebServerPreferencePage", null, null);
		dialog.open();
	}

	 /**
	  * Prompts the user for server credentials. The caller passes a handler
	  * that will be notified when the user finishes or cancels the dialog
	  * @param shell shell to parent the dialog, if known
	  * @param okHandler the handler
	  */
	public static void promptForServerCredentials(Shell shell, ServerCredentialsDialog.FinishHandler okHandler) {
		if (shell == null) {
			shell = Display.getCurrent().getActiveShell();
		}

		ServerCredentialsDialog credDialog = new ServerCredentialsDialog(shell);
		credDialog.setOkHandler(okHandler);
		credDialog.open();
	}
}
