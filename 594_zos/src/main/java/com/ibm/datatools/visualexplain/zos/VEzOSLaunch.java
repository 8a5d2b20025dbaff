/*
 * Finds an installed Visual Explain tool, checks that its modification level is high enough, and
 * drives its SQL tuning frame through reflection. Its path and version values are read once from
 * ClientUtil and cached in static fields. launchVE builds a URLClassLoader over the tool's jar
 * directory plus extra resource paths, creates one tuning frame object, and caches its show and
 * close methods. Later launches reuse that object until closeVE closes it and clears it.
 */
package com.ibm.datatools.visualexplain.zos;

import com.ibm.datatools.visualexplain.v9.VEMsgDialog;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.VisualExplainPlugin;
import com.ibm.datatools.visualexplain.nls.VisualExplainMessages;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

// This class used to launch and close the Visual Explain for SQL Tuning

public class VEzOSLaunch {
	private static final String DOWNLOAD_URL = "http://www.visualexplain.example/download/";
	private static String VEPath = null;
	private static String VEVersion = null;
	private static String VERelease = null;
	private static String VEModification = null;
	
	static VEzOSLaunch singleton = null;
	/**
	 * A non-null value means the frame object exists, so launchVE skips loader setup. closeVE sets
	 * it back to null.
	 */
	Object veInstance = null;
	Method launchMethod = null;
	Method closeMethod = null;
	/**
	 * This is rebuilt only while veInstance is null, and the previous loader is closed first.
	 */
	URLClassLoader loader = null;;

	public static VEzOSLaunch getInstance() {
		if (singleton == null){
			singleton = new VEzOSLaunch();
		}
		return singleton;
	}

	private VEzOSLaunch() {

	}

	/**
	 * Returns false when the path is empty or the modification is below 2, and shows a dialog
	 * first if showMessage is set.
	 */
	public static boolean isVEInstalled(boolean showMessage)
	{
		if (getVEPath().equals(""))
		{
			// VE for workstation is not installed
			if (showMessage)
			{
				VEMsgDialog dlg = new VEMsgDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), VisualExplainMessages.VE_TITLE, NLS.bind(VisualExplainMessages.VE_NOT_INSTALLED, new String[] {DOWNLOAD_URL}));
				dlg.open();
			}

			return false;
		}

		// VE must be at modification level 2 or higher
		int modification;
		// A value that does not parse as an integer counts as 0. For example, "3" passes, while
		// "1" or non-numeric text fails.
		try {
			modification =  (new Integer(getVEModification())).intValue();
		}
		catch (Exception e) {
			modification = 0;
		}
		if (modification < 2)
		{
			// wrong version/modification of Visual Explain
			if (showMessage)
			{
				VEMsgDialog dlg = new VEMsgDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), VisualExplainMessages.VE_TITLE, NLS.bind(VisualExplainMessages.VE_VERSION_CONFLICT, new String[] {DOWNLOAD_URL}));
				dlg.open();
			}

			return false;
		}

		return true;
	}

	/**
	 * The lookup happens on the first call only, and a null result is stored as "". Later calls
	 * skip ClientUtil, and callers can use equals without a null check.
	 */
	public static String getVEPath()
	{
		if (VEPath == null)
		{
			VEPath = ClientUtil.getVEPath();
			if (VEPath == null)
				VEPath = "";
		}
		
		return VEPath;
	}

	/**
	 * Uses the same cache-once, null-to-empty scheme as getVEPath.
	 */
	public static String getVEVersion()
	{
		if (VEVersion == null)
		{
			VEVersion = ClientUtil.getVEVersion();
			if (VEVersion == null)
				VEVersion = "";
		}
		
		return VEVersion;
	}

	public static String getVERelease()
	{
		if (VERelease == null)
		{
			VERelease = ClientUtil.getVERelease();
			if (VERelease == null)
				VERelease = "";
		}
		
		return VERelease;
	}

	public static String getVEModification()
	{
		if (VEModification == null)
		{
			VEModification = ClientUtil.getVEModification();
			if (VEModification == null)
				VEModification = "";
		}
		
		return VEModification;
	}

	// launch VE or call the VE main UI
	public void launchVE(String sqlStmt, Connection con, String sqlid, int queryno) {
		if (veInstance == null) {
			try {
				VEPath = getVEPath();
				if (VEPath == null || VEPath.length() == 0) {
					VEMsgDialog dlg = new VEMsgDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), VisualExplainMessages.VE_TITLE, NLS.bind(VisualExplainMessages.VE_NOT_INSTALLED, new String[] {DOWNLOAD_URL}));
					dlg.open();
					return;
				}

				String basePath = "file:///" + VEPath + File.separator +"jar" + File.separator;

				ArrayList JarsURL = getJarFiles(new URL(basePath));
				// The four extra slots follow the discovered jars: the message and help
				// directories, then two library jars.
				URL[] jarsURL = new URL[JarsURL.size()+4];

				for (int i=0;i<JarsURL.size();i++){
					jarsURL[i]= (URL)JarsURL.get(i);
				}
				jarsURL[JarsURL.size()]   = new URL("file:///" + VEPath + File.separator + "msgs" + File.separator + "en_US/");
				jarsURL[JarsURL.size()+1] = new URL("file:///" + VEPath + File.separator + "help" + File.separator + "ive/");
				jarsURL[JarsURL.size()+2] = new URL("file:///" + VEPath + File.separator + "lib" + File.separator + "xerces.jar");
				jarsURL[JarsURL.size()+3] = new URL("file:///" + VEPath + File.separator + "lib" + File.separator + "common.jar");

				if (loader != null)
					loader.close();
				// The parent is this class's loader, so the tool's classes resolve shared types
				// such as Connection through it.
				loader = new URLClassLoader(jarsURL,(ClassLoader)getClass().getClassLoader());
			}catch(Exception e){
				// A setup failure is only logged, and execution still continues to the reflective
				// load below.
				VisualExplainPlugin.getPlugin().writeLog(IStatus.ERROR,IStatus.OK,e.getMessage(),e);
			}
		}

		try{
			if (veInstance == null) {
				// load the Visual Explain tuning frame through the VE class loader
				Class veStart = Class.forName("com.ibm.db2os390.ive.st.data.DB2VisualExplainSqlTuningFrame", true, loader);
				Constructor veConst = veStart.getConstructor(Class.forName("java.lang.String"),
						                                     Class.forName("java.sql.Connection"),
						                                     Class.forName("java.lang.String"));
				// The constructor receives a fixed string, the caller's connection and the install
				// path.
				veInstance = veConst.newInstance("STLEC1", con, VEPath);
				launchMethod = veStart.getMethod("showSqlTuningFrame", Class.forName("java.lang.Integer"), Class.forName("java.lang.String"), Class.forName("java.lang.String"));
				closeMethod = veStart.getMethod("closeFrame");
			}

			// This runs on every call and reuses the cached instance. queryno is boxed to match
			// the reflected Integer parameter.
			launchMethod.invoke(veInstance, new Integer(queryno), sqlid, sqlStmt);
		}catch(Exception e2){
			// If construction failed, veInstance stays null, so the next launch retries the whole
			// setup.
			VisualExplainPlugin.getPlugin().writeLog(IStatus.ERROR,IStatus.OK,e2.getMessage(),e2);
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					VisualExplainMessages.VE_EXCEPTION, e2.getMessage());
			return;
		}
	}

	/**
	 * Does nothing if no frame exists. veInstance is cleared only after close succeeds, so a
	 * failed close leaves it set.
	 */
	public void closeVE() {
		try {
			if (veInstance != null) {
				closeMethod.invoke(veInstance);
				veInstance = null;
			}
		}catch (Exception e) {
			VisualExplainPlugin.getPlugin().writeLog(IStatus.ERROR,IStatus.OK,e.getMessage(),e);
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					VisualExplainMessages.VE_EXCEPTION, e.getMessage());
			return;
		}
	}

	/**
	 * Returns URLs for the entries directly inside the directory whose names end in ".jar". The
	 * list is empty if the path is not a directory, and entries whose URL conversion fails are
	 * skipped.
	 */
	private ArrayList getJarFiles(URL locator) {
		ArrayList jarfiles = new ArrayList();

		String url = locator.toExternalForm();
		// substring(5) drops the five-character "file:" prefix to leave a file system path.
		File path = new File (url.substring(5)); /* Remove "file:" */
		if (path.isDirectory()) {
			File[] files = path.listFiles();
			for (int i=0; i < files.length; ++i) {
				if (files[i].getName().endsWith(".jar")) {
					try {
						jarfiles.add(files[i].toURL());
					}catch (MalformedURLException e) {
					}
				}
			}
		}

		return jarfiles;
	}
}
