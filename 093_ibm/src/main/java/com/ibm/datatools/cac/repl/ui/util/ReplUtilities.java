/*
 * Turns replication subscription state, latency and cache sizes into status icons and localized
 * labels, and adds workbench view lookup, dialog helpers and timestamp formatting for the UI. The
 * threshold methods share one rule: a nonzero problem limit is tested before a nonzero warning
 * limit, a limit of zero disables that level, and a subscription that cannot be judged gets a
 * blank icon or an empty string. Icons are fetched from ResourceLoader.INSTANCE by file name. The
 * cached assertion flag is the only shared state; every other method works from its arguments
 * alone.
 */
package com.ibm.datatools.cac.repl.ui.util;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;
import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.utils.ResourceLoader;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

public class ReplUtilities {
	/**
	 * Caches whether the JVM runs with assertions enabled; null means the check has not run yet.
	 */
	private static Boolean ASSERT_ENABLED = null;

	public static boolean isAssertEnabled() {
		if(ASSERT_ENABLED==null) {
			    // Start from false; the assignment inside the assert below runs only when
			    // assertions are enabled, which switches the flag to true, and its comparison with
			    // null always holds, so the assert itself never fails.
			    ASSERT_ENABLED = Boolean.FALSE;
			    assert (ASSERT_ENABLED = Boolean.TRUE) != null;
		}
		return ASSERT_ENABLED;
	}

	/**
	 * Returns the given field name unchanged, null included.
	 */
	public static String getJournalControlFieldDisplayName(String field) {
		String result = null;
		if(result == null) {
			result = field;
		}
		return result;
	}

	public static Image getLatencyStateToImage(Subscription sub) {
		Image image = null;
		EList tSubMetricsList = sub.getTSubMetrics();
		// Only a replicating subscription with at least one metrics entry is judged; otherwise the
		// blank icon below is used.
		if(tSubMetricsList.size() > 0 && sub.isSubReplicating()) {
			if(sub.getTargetSub() != null) {
				int warningLimit = sub.getTargetSub().getLatencyWarning();
				int problemLimit = sub.getTargetSub().getLatencyProblem();
				// The last entry in the list is taken as the current measurement.
				TSubMetrics tSubMetric = (TSubMetrics)tSubMetricsList.get(tSubMetricsList.size()-1);
				long latency = tSubMetric.getEnd2endLatencyMS();
				// Example: with warning 500, problem 2000 and latency 800 the warning icon is
				// chosen; latency 2000 or more gives the problem icon even though it also passes
				// the warning limit, because problem is tested first.
				if(problemLimit != 0 && latency >= problemLimit) {
					image = ResourceLoader.INSTANCE.queryImage("threshold_problem.gif"); //$NON-NLS-1$
				} else if(warningLimit != 0 && latency >= warningLimit) {
					image = ResourceLoader.INSTANCE.queryImage("threshold_warning.gif"); //$NON-NLS-1$
				} else {
					image = ResourceLoader.INSTANCE.queryImage("threshold_normal.gif"); //$NON-NLS-1$
				}
			}
		}
		if(image == null) {
			image = ResourceLoader.INSTANCE.queryImage("blank_16x16.gif"); //$NON-NLS-1$
		}
		return image;
	}

	/**
	 * Labels the apply cache size against the target side's limits; a subscription with no target
	 * side gets an empty string.
	 */
	public static String getApplyCacheToString(Subscription sub, int cacheSize) {
		String result = null;
		if(sub.getTargetSub() != null) {
			TargetSub tSub = (TargetSub)sub.getTargetSub();
			int warningLimit = tSub.getApplyCacheWarning();
			int problemLimit = tSub.getApplyCacheProblem();
			// With problem 100 and warning 50, size 100 gives PROBLEM, 60 gives WARNING and 10
			// gives NORMAL; a zero limit never fires.
			if(problemLimit != 0 && cacheSize >= problemLimit) {
				result = Messages.PROBLEM;
			} else if(warningLimit != 0 && cacheSize >= warningLimit) {
				result = Messages.WARNING;
			} else {
				result = Messages.NORMAL;
			}
		}
		if(result == null) {
			result = ""; //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Icon form of getApplyCacheToString with the same limits and order; no target side gives the
	 * blank icon.
	 */
	public static Image getApplyCacheToImage(Subscription sub, int cacheSize) {
		Image image = null;
		if(sub.getTargetSub() != null) {
			TargetSub tSub = (TargetSub)sub.getTargetSub();
			int warningLimit = tSub.getApplyCacheWarning();
			int problemLimit = tSub.getApplyCacheProblem();
			if(problemLimit != 0 && cacheSize >= problemLimit) {
				image = ResourceLoader.INSTANCE.queryImage("threshold_problem.gif"); //$NON-NLS-1$
			} else if(warningLimit != 0 && cacheSize >= warningLimit) {
				image = ResourceLoader.INSTANCE.queryImage("threshold_warning.gif"); //$NON-NLS-1$
			} else {
				image = ResourceLoader.INSTANCE.queryImage("threshold_normal.gif"); //$NON-NLS-1$
			}
		}
		if(image == null) {
			image = ResourceLoader.INSTANCE.queryImage("blank_16x16.gif"); //$NON-NLS-1$
		}
		return image;
	}

	/**
	 * Same scheme as the apply cache label, but the limits come from the source side; no source
	 * side gives an empty string.
	 */
	public static String getCaptureCacheToString(Subscription sub, int cacheSize) {
		String result = null;
		if(sub.getSourceSub() != null) {
			SourceSub tSub = (SourceSub)sub.getSourceSub();
			int warningLimit = tSub.getCaptureCacheWarning();
			int problemLimit = tSub.getCaptureCacheProblem();
			if(problemLimit != 0 && cacheSize >= problemLimit) {
				result = Messages.PROBLEM;
			} else if(warningLimit != 0 && cacheSize >= warningLimit) {
				result = Messages.WARNING;
			} else {
				result = Messages.NORMAL;
			}
		}
		if(result == null) {
			result = ""; //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Icon form of the capture cache check; a missing source side yields the blank icon.
	 */
	public static Image getCaptureCacheToImage(Subscription sub, int cacheSize) {
		Image image = null;
		if(sub.getSourceSub() != null) {
			SourceSub tSub = (SourceSub)sub.getSourceSub();
			int warningLimit = tSub.getCaptureCacheWarning();
			int problemLimit = tSub.getCaptureCacheProblem();
			if(problemLimit != 0 && cacheSize >= problemLimit) {
				image = ResourceLoader.INSTANCE.queryImage("threshold_problem.gif"); //$NON-NLS-1$
			} else if(warningLimit != 0 && cacheSize >= warningLimit) {
				image = ResourceLoader.INSTANCE.queryImage("threshold_warning.gif"); //$NON-NLS-1$
			} else {
				image = ResourceLoader.INSTANCE.queryImage("threshold_normal.gif"); //$NON-NLS-1$
			}
		}
		if(image == null) {
			image = ResourceLoader.INSTANCE.queryImage("blank_16x16.gif"); //$NON-NLS-1$
		}
		return image;
	}

	public static Image getSubStateToImage(SSub sub) {
		Image result = null;
		if(sub != null) {
			// An error status takes priority over any state value.
			if(sub.getStatus() == SubStatusType.ERROR_LITERAL) {
				result = ResourceLoader.INSTANCE.queryImage("subscription_status_error.gif"); //$NON-NLS-1$
			} else {
				// Each listed state value picks an icon; any other value leaves result null, so
				// the undetermined icon below is used, just as for a null subscription.
				switch (sub.getState().getValue()) {
				case 6:
				case 7: {
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_mirror.gif"); //$NON-NLS-1$
					break;
				}
				case 1: {
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_inactive.gif"); //$NON-NLS-1$
					break;
				}
				case 9: {
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_refresh.gif"); //$NON-NLS-1$
					break;
				}
				case 10: {
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_refresh.gif"); //$NON-NLS-1$
					break;
				}
				case 3:
				case 5:{
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_ending.gif"); //$NON-NLS-1$ 
					break;
				}
				case 8: {
					result = ResourceLoader.INSTANCE.queryImage("subscription_state_describe.gif"); //$NON-NLS-1$
					break;
				}
				}
			}
		}
		if(result == null) {
			result = ResourceLoader.INSTANCE.queryImage("subscription_state_undetermined.gif");  //$NON-NLS-1$
		}
		return result;
	}

	public static Image getSourceDataStoreToImage(Subscription sub) {
		Image image = null;
		if(sub.getSourceSub() != null) {
			// A null server and a disconnected server both show the disconnected icon; a
			// subscription with no source side at all shows the external icon.
			if(((OperServer)sub.getSourceSub().getServer()) != null &&
					((OperServer)sub.getSourceSub().getServer()).isConnected()) {
				image = ResourceLoader.INSTANCE.queryImage("datastore_connected.gif");  //$NON-NLS-1$
			} else {
				image = ResourceLoader.INSTANCE.queryImage("datastore_disconnected.gif"); //$NON-NLS-1$
			}
		} else {
			image = ResourceLoader.INSTANCE.queryImage("datastore_external.gif"); //$NON-NLS-1$
		}
		return image;
	}

	public static Image getTargetDataStoreToImage(Subscription sub) {
		Image image = null;
		// Same three-way choice as the source side, read from the target side.
		if(sub.getTargetSub() != null) {
			if(((OperServer)sub.getTargetSub().getServer()) != null &&
					((OperServer)sub.getTargetSub().getServer()).isConnected()) {
				image = ResourceLoader.INSTANCE.queryImage("datastore_connected.gif"); //$NON-NLS-1$
			} else {
				image = ResourceLoader.INSTANCE.queryImage("datastore_disconnected.gif");//$NON-NLS-1$
			}
		} else {
			image = ResourceLoader.INSTANCE.queryImage("datastore_external.gif"); //$NON-NLS-1$
		}
		return image;
	}

	//Joins the messages with the line separator so that each one is displayed
	//on its own line.
	public static String getErrorMessagesToString(String[] info) {
		// A null array, an empty array or entries that are all empty strings leave the buffer
		// empty, so Messages.UNKNOWN is returned; a null entry is appended as the text "null".
		StringBuffer errorMessage = new StringBuffer();
		if (info != null) {
			String nl = System.getProperty("line.separator");//$NON-NLS-1$
			for (int i = 0; i < info.length; i++) {
				if (i > 0) {
					errorMessage.append(nl);
				}
				errorMessage.append(info[i]);
			}
		}
		if (errorMessage.length() == 0) {
			errorMessage.append(Messages.UNKNOWN);
		}
		return errorMessage.toString();
	}

	public static IViewReference getViewRef(String id) {
		// The active window may have no active page, in which case null is returned.
		IWorkbenchPage page = getActiveWorkbenchWindow().getActivePage();
		if(page != null) {
			IViewReference[] references = page.getViewReferences();
			for(int i=0;i<references.length;i++) {
				// The first reference whose ID equals the argument wins.
				if(references[i].getId().equals(id)) return references[i];
			}
		}
		else return null;
		return null;
	}

	/** The open view with the given ID in the active page, or null. */
	public static IViewPart getViewPart(String id) {
		IViewReference reference = getViewRef(id);
		// Passing false means a view that has not been created is not restored, so null can come
		// back even when a reference exists.
		return reference == null ? null : reference.getView(false);
	}

	/** Asks a yes/no question: "YES", "NO", or "CANCEL" when the dialog is closed. */
	public static String queryOne(String sTitle, String sMessage) {
		return ClassicConstants.queryOne(sTitle, sMessage);
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return Activator.getDefault().getWorkbench().getActiveWorkbenchWindow();
	}

	public static boolean errorCancelQuery(String sTitle, String sMessage) {
		// Two buttons, OK at index 0 and Cancel at index 1; MessageDialog.ERROR, which equals 1,
		// is also passed as the default button index, making Cancel the default.
		MessageDialog dialog = new MessageDialog(
				Display.getCurrent().getActiveShell(),
				sTitle, 
				ResourceLoader.INSTANCE.queryImage("question.gif"),  //$NON-NLS-1$
				sMessage,
				MessageDialog.ERROR, 
				new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 
				MessageDialog.ERROR);
		dialog.open();
		// The return code is the index of the pressed button, so true means Cancel was chosen and
		// any other code, OK included, gives false.
		if(dialog.getReturnCode() == MessageDialog.ERROR) {
			return true;
		} else {
			return false;
		}		
	}
	
	public static String getLocalTime(String gmtTime) {
		try {
		// The input must hold at least 19 characters laid out as
		// year-month-day-hour.minute.second; anything after them, such as fractional seconds, is
		// ignored, and a shorter string throws StringIndexOutOfBoundsException, which is not
		// caught.
		DateFormat indfm = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss"); //$NON-NLS-1$
        // Parsing as GMT lets the formatter below shift the same instant into the local zone.
        indfm.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date gmtDate = indfm.parse(gmtTime.substring(0,19));
        DateFormat outdfm;
        // The default locale's country picks the output: US uses a 12-hour clock with the marker
        // and zone after the time, TW puts the marker first and drops the zone, and all others put
        // the marker first and keep the zone.
        if (Locale.getDefault().getCountry().equals("US"))
            outdfm = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa zzz");
        else if (Locale.getDefault().getCountry().equals("TW"))
            outdfm = new SimpleDateFormat("yyyy-MM-dd aa hh:mm:ss");
        else
            outdfm = new SimpleDateFormat("yyyy-MM-dd aa hh:mm:ss zzz");
        outdfm.setTimeZone(TimeZone.getDefault());
        String localTime = outdfm.format(gmtDate);
        // The TW pattern has no zone field, so a fixed zone suffix is appended instead.
        if (Locale.getDefault().getCountry().equals("TW"))
        	localTime = localTime + " " + "TST";
        return localTime;
         
		} catch (ParseException e) {
            // A parse failure prints the stack trace and yields an empty string.
            e.printStackTrace();
            return "";
        } 
	}
	
	/**
	 * Size and time units are wrapped in parentheses, P is left bare, and an unmatched or null
	 * type yields an empty string.
	 */
	public static String uomToString(UOMType type){
		String uom = ""; //$NON-NLS-1$
		if(type == UOMType.GB_LITERAL) {
			uom = Messages.ReplUtilities_6;
		} else if(type == UOMType.MB_LITERAL){
			uom = Messages.ReplUtilities_7;
		}else if(type == UOMType.KB_LITERAL){
			uom = Messages.ReplUtilities_8;
		}else if(type == UOMType.MS_LITERAL){
			uom = Messages.ReplUtilities_9;
		}else if(type == UOMType.US_LITERAL){
			uom = Messages.ReplUtilities_10;
		}else if(type == UOMType.S_LITERAL){
			uom = Messages.ReplUtilities_11;
		}
		else if(type == UOMType.P_LITERAL){
			uom = Messages.ReplUtilities_1;
		}
		// Example: MB_LITERAL becomes "(" + ReplUtilities_7 + ")"; the single & evaluates both
		// comparisons, which have no side effects.
		if((!uom.equals("")) & (type!=UOMType.P_LITERAL))//$NON-NLS-1$  
		 uom = "("+uom+")"; //$NON-NLS-1$ //$NON-NLS-2$
		return uom;
	}
	
	public static String getTimeStringInGMT(Date time) {
		// The no-argument constructor uses the default locale's short date-time pattern; only the
		// zone is forced to GMT.
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));//$NON-NLS-1$
		// DateFormat.format accepts a Number as milliseconds since the epoch, so getTime() formats
		// the same instant; a null time throws NullPointerException.
		return dateFormat.format(time.getTime());
	}
}
