/*
 * Shows parsed access plans in the workbench and prepares cached plan data. openAPGViewer finds or
 * opens the APG viewer view. When XML is given, it passes that XML either to a web visual explain
 * method found once by reflection through getWebVeMethod or to the viewer itself. loadZip reads a
 * zip stream, loads its plan and explain entries from temporary files and stores them under one
 * new cache entry, whose id it returns. addAcceleratedNode looks up a cache entry by id and adds a
 * node to its plan tree.
 */
package com.ibm.datatools.aqt.apg.plan.parser;

import com.ibm.datatools.aqt.aeg.plan.parser.PlanUtilities;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.visualexplain.apg.ui.views.APGViewer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class PlanUtilities2 extends PlanUtilities {
	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Corp\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Corp. 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Corporation\n" +
	"*************************************************************"; //$NON-NLS-1$	//$NON-NLS-1$
	/**
	 * Null until getWebVeMethod first runs, then TRUE or FALSE for the rest of the run;
	 * cWebVeMethod is only returned when this is TRUE.
	 */
	private static Boolean cIsWebVisualExplain = null;
	private static Method cWebVeMethod = null;

	// Determine which flavor of visual explain is to be utilized
	static synchronized Method getWebVeMethod() {
		// The lookup happens only once; because the method is synchronized, concurrent first calls
		// cannot both probe and overwrite the cached result.
		if (cIsWebVisualExplain == null) {
			try {
				Class<?> cls = Class.forName("com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility"); //$NON-NLS-1$
				if (cls != null) {
					cWebVeMethod = cls.getMethod("openLegacyAPGXML", new Class[] { String.class }); //$NON-NLS-1$
					if (cWebVeMethod != null) {
						cIsWebVisualExplain = Boolean.TRUE;
					}
				}
			} catch (ClassNotFoundException e) {
				// A missing class or method is only printed; the check below then caches FALSE, so
				// later calls return null without retrying.
				System.err.println(e);
			} catch (NoSuchMethodException e) {
				System.err.println(e);
			}
			if (cIsWebVisualExplain == null) {
				cIsWebVisualExplain = Boolean.FALSE;
			}
		}
		if (cIsWebVisualExplain.booleanValue()) {
			return cWebVeMethod;
		}
		return null;
	}

	public static APGViewer openAPGViewer() {
		// Without XML the view is only found or opened, restored and shown.
		return openAPGViewer(null);
	}

	public static APGViewer openAPGViewer(String apgXml) {
		APGViewer viewer = null;

		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// Locate and load APG Viewer
			IViewPart apgViewer = page.findView("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"); //$NON-NLS-1$
			if (apgViewer == null) {
				// showView opens the view when findView found none; a failure here raises
				// PartInitException, handled at the end.
				apgViewer = page.showView("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"); //$NON-NLS-1$
			}
			// The returned viewer stays null if the view part is not an APGViewer.
			if (apgViewer instanceof APGViewer) {
				viewer = (APGViewer) apgViewer;
			}
			if (apgXml != null && apgViewer != null) {
				if (apgViewer instanceof APGViewer) {
					Properties visualExProperties = new Properties();
					// Prefer the web visual explain when it is available
					Method method = getWebVeMethod();
					// When the web method exists it is invoked statically with the XML and the
					// view's own loadAPGXML is not called; failures of that call are logged as
					// info and do not stop the method.
					if (method != null) {
						try {
							method.invoke(null, new Object[] { apgXml });
						} catch (InvocationTargetException e) {
							ErrorHandler.logInfo("Can not open visual explain", e); //$NON-NLS-1$
						} catch (IllegalAccessException e) {
							ErrorHandler.logInfo("Can not open visual explain", e); //$NON-NLS-1$
						}
					} else {
						((APGViewer) apgViewer).loadAPGXML(apgXml, visualExProperties);
					}
				}
			}

			// Restore the APG viewer if it is minimized in the accelerator perspective
			String perspectiveId = page.getPerspective().getId();
			// Restoring applies only in the accelerator perspective and only when the view is
			// minimized.
			if (perspectiveId.equals("com.ibm.datatools.aqt.acceleratorperspective")) { //$NON-NLS-1$
				IViewReference viewRef = page.findViewReference("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"); //$NON-NLS-1$
				if (viewRef != null) {
					if (viewRef != null) {
						if (page.getPartState(viewRef) == IWorkbenchPage.STATE_MINIMIZED) {
							page.setPartState(viewRef, IWorkbenchPage.STATE_RESTORED);
						}
					}
				}
			}
			// showView is called again so the view is brought to the front even when it was
			// already open.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"); //$NON-NLS-1$
		} catch (PartInitException e) {
			// A PartInitException is logged and shown to the user, and the viewer found before the
			// failure, possibly null, is still returned.
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.apg", //$NON-NLS-1$
					e.getLocalizedMessage(), e), StatusManager.LOG | StatusManager.SHOW);
		}
		return viewer;
	}

	/**
	 * Loads the access plan and explain information of a zip stream into a new cache entry.
	 * 
	 * @param inStream
	 * @return the id of the new cache entry, or null if nothing was loaded or an error occurred
	 */
	public static String loadZip(InputStream inStream) {
		ZipInputStream zipStream = null;

		try {
			// Closing the zip stream in the finally block also closes inStream.
			zipStream = new ZipInputStream(inStream);
			CachedEntry entry = null;
			while (true) {
				ZipEntry zipEntry = zipStream.getNextEntry();
				if (zipEntry == null) {
					break;
				}

				// Each entry is read completely into memory in 4096-byte chunks until read returns
				// -1 at the end of that entry.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte buffer[] = new byte[4096];
				while (true) {
					int n = zipStream.read(buffer);
					if (n < 0) {
						break;
					}
					baos.write(buffer, 0, n);
				}
				// an empty entry is skipped
				if (baos.size() <= 0) {
					continue;
				}

				// Entry names are matched by prefix and suffix, so "tapInfo_1.ape" loads a plan
				// model; entries with other names are read but ignored.
				if (zipEntry.getName().startsWith("tapInfo") && zipEntry.getName().endsWith(".ape")) { //$NON-NLS-1$ //$NON-NLS-2$
					TAPInfo tapInfo = new TAPInfo();
					try {
						// A load failure is printed and nothing is cached.
						tapInfo.load(toTempFile(baos, ".ape")); //$NON-NLS-1$
					} catch (DSOEException e) {
						System.err.println(e.toString());
						e.printStackTrace();
						return null;
					}
					// The cache entry is created lazily, so a zip with no recognized non-empty
					// entry yields no cache entry and null.
					if (entry == null) {
						entry = new CachedEntry();
					}
					entry.put("LUW_APE_INFO", tapInfo);
				} else if (zipEntry.getName().startsWith("epInfo") && zipEntry.getName().endsWith(".xml")) { //$NON-NLS-1$ //$NON-NLS-2$
					ExplainInfoImpl explainInfo = new ExplainInfoImpl();
					// A productVersions mapping for "5.1" is added only when absent, before the
					// explain data is loaded.
					if (DSOEConstants.productVersions.get("5.1") == null) { //$NON-NLS-1$
						DSOEConstants.productVersions.put("5.1", 12); //$NON-NLS-1$
					}
					try {
						explainInfo.load(toTempFile(baos, ".xml")); //$NON-NLS-1$
					} catch (DSOEException e) {
						System.err.println(e.toString());
						e.printStackTrace();
					}
					if (entry == null) {
						entry = new CachedEntry();
					}
					entry.put("LUW_EXPLAIN_INFO", explainInfo);
				}
			}
			if (entry != null) {
				// Plan and explain models found in one archive share this entry, and addEntry
				// returns the cache id that is handed back to the caller.
				return CacheService.getInstance().addEntry(entry);
			}
			return null;
		} catch (IOException e) {
			// An I/O error while reading the archive is printed, and null is returned after the
			// stream is closed.
			System.err.println(e.toString());
			e.printStackTrace();
		} finally {
			if (zipStream != null) {
				try {
					zipStream.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		}
		return null;
	}

	// The plan and explain models load from files: an archive entry is written to a temporary file, dropped at exit
	private static String toTempFile(ByteArrayOutputStream content, String suffix) throws IOException {
		// createTempFile adds a unique part between the aqtplan prefix and the suffix, and
		// deleteOnExit removes the file when the JVM exits.
		File file = File.createTempFile("aqtplan", suffix); //$NON-NLS-1$
		file.deleteOnExit();
		Files.write(file.toPath(), content.toByteArray());
		return file.getAbsolutePath();
	}

	// Adds an ACCELERATED node below the top node of the cached access plan
	public static void addAcceleratedNode(String uuid) {
		Object obj = CacheService.getInstance().getEntry(uuid).getValue("LUW_APE_INFO");
		if (!(obj instanceof TAPInfo))
			return;
		TAPInfo tapInfo = (TAPInfo) obj;
		List<TAPRowData> returnTable = (List<TAPRowData>) tapInfo.getTapModel().getTreeData();
		// The first element of the tree data is taken as the top node, so the tree must not be
		// empty.
		TAPRowData topNodeData = returnTable.get(0);
		TAPRowData rowData = new TAPRowData(topNodeData);
		topNodeData.getChildren().add(rowData);
		// The new node is typed FILTER, named ACCELERATED and given an empty cumulative cost.
		rowData.setType("FILTER");
		rowData.addProperty(new Property("OPERATOR_NAME", "ACCELERATED"));
		rowData.addProperty(new Property("CUMULATIVE_TOTAL_COST", ""));

		// the new node gets the step number after the highest existing one
		List<TAPRowData> list = (List<TAPRowData>) tapInfo.getTapModel().getListData();
		// Step numbers 1, 2 and 5 yield 6; an empty list leaves Integer.MIN_VALUE, which gives
		// Integer.MIN_VALUE + 1.
		int stepNum = Integer.MIN_VALUE;
		for (Iterator<TAPRowData> it = list.iterator(); it.hasNext();) {
			TAPRowData data = it.next();
			int num = data.getStepNum();
			if (num > stepNum)
				stepNum = num;
		}
		stepNum++;
		rowData.setStepNum(stepNum);
	}
}
