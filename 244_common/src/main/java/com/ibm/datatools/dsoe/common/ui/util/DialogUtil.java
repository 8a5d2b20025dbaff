/*
 * Static helpers for SWT and JFace screens: setting up an expanded form section whose twistie
 * speaks its title to screen readers, finding a titled shell, opening web pages in a browser,
 * adding fixed-height spacer labels and asking a yes/no question. The methods share no state apart
 * from the class name passed to the tracer. createSection relies on addAccessibleListener, and the
 * spacer overloads all funnel into the three-argument createSpacer.
 */
package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleControlAdapter;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.Twistie;

public class DialogUtil {

	private static String className = DialogUtil.class.getName();

	public static void createSection(Section section, String text, Composite client) {
		section.setText(text);
		Control[] controls = section.getChildren();
		if (controls != null) {
			// the last Twistie among the children gets the accessible listener
			for (int i = controls.length; i-- > 0;) {
				if (controls[i] instanceof Twistie) {
					addAccessibleListener(controls[i], text);
					break;
				}
			}
		}
		// The section fills and grabs horizontal space, takes the client as its content and starts
		// expanded.
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		section.setLayoutData(data);
		section.setClient(client);
		section.setExpanded(true);
	}

	public static Shell getShell() {
		if (PlatformUI.getWorkbench() == null)
			return null;
		if (PlatformUI.getWorkbench().getDisplay().getShells().length < 1)
			return null;

		// Returns the first shell, in display order, with a non-empty title; it returns null when
		// there is no workbench, no shell or no titled shell.
		for (Shell shell : PlatformUI.getWorkbench().getDisplay().getShells()) {
			if (shell.getText() != null && !"".equals(shell.getText())) {
				return shell;
			}
		}
		return null;
	}

	/**
	 * Add accessible listener on control.
	 * 
	 * @param control
	 * @param text
	 */
	public static void addAccessibleListener(final Control control, final String text) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getHelp(AccessibleEvent e) {
				e.result = text;
			}

			public void getName(AccessibleEvent e) {
				e.result = text;
			}

			// Description reuses getName, so help, name and description all report the same text.
			public void getDescription(AccessibleEvent e) {
				getName(e);
			}
		});
		if (control instanceof Twistie) {
			// For a twistie, assistive tools also see a childless tree node that reports itself as
			// collapsed and whose value is the text.
			control.getAccessible().addAccessibleControlListener(new AccessibleControlAdapter() {
				public void getChildAtPoint(AccessibleControlEvent e) {
					Point testPoint = control.toControl(new Point(e.x, e.y));
					// The point is claimed for the twistie itself only inside its bounds;
					// otherwise childID is left as it came in.
					if (control.getBounds().contains(testPoint)) {
						e.childID = ACC.CHILDID_SELF;
					}
				}

				public void getLocation(AccessibleControlEvent e) {
					Rectangle location = control.getBounds();
					Point pt = control.toDisplay(new Point(location.x, location.y));
					e.x = pt.x;
					e.y = pt.y;
					e.width = location.width;
					e.height = location.height;
				}

				public void getChildCount(AccessibleControlEvent e) {
					e.detail = 0;
				}

				public void getRole(AccessibleControlEvent e) {
					e.detail = ACC.ROLE_TREE;
				}

				public void getState(AccessibleControlEvent e) {
					e.detail = ACC.STATE_COLLAPSED;
				}

				public void getValue(AccessibleControlEvent e) {
					e.result = text;
				}
			});
		}
	}

	public static void viewHTMLWithBrowser(String href) {
		if (href == null) {
			// A null href falls back to a fixed help page address.
			href = "http://publib.boulder.ibm.com/infocenter/idm/v2r1/topic/com.ibm.dstudio.nav.doc/topics/welcome.html?noframes=true";
		}
		IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
		try {
			support.getExternalBrowser().openURL(new URL(href));
		} catch (MalformedURLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "viewHTMLWithBrowser()", e);
		} catch (PartInitException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "viewHTMLWithBrowser()", e);
		}
	}

	/**
	 * Open the specified URL with the external default browser
	 * 
	 * @param url
	 */
	public static void openURLWithExternalDefaultBrowser(String url) {
		BrowserChecker.Browsers availbleBrowsers = BrowserChecker.getAvailableBrowsers();
		BrowserChecker.Browser browser = availbleBrowsers.getDefaultBrowser();

		if (Tracer.isEnabled()) {
			Tracer.trace(0, className,
					"openURLWithExternalDefaultBrowser( String url )",
					"Default browser is " + browser.getType().getName() + "; path is "
							+ browser.getPath());
		}

		// The URL is opened in whatever BrowserChecker reports as the default browser, after that
		// browser's type and path are traced.
		BrowserChecker.openURL(browser, url);
	}

	public static GridData createGrabHorizon() {
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		return data;
	}

	/**
	 * Create a spacer.
	 * 
	 * @param parent
	 */
	public static void createSpacer(Composite parent) {
		createSpacer(parent, 1, 1);
	}

	/**
	 * Create a spacer.
	 * 
	 * @param parent
	 * @param colspan
	 */
	public static void createSpacer(Composite parent, int colspan) {
		// The argument order picks the span: (parent, n) sets the column span and (n, parent) sets
		// the row span. For example, createSpacer(2, parent) gives colspan 1 and rowspan 2.
		createSpacer(parent, colspan, 1);
	}

	/**
	 * Create a spacer.
	 * 
	 * @param parent
	 * @param rowspan
	 */
	public static void createSpacer(int rowspan, Composite parent) {
		createSpacer(parent, 1, rowspan);
	}

	/**
	 * Create a spacer.
	 * 
	 * @param parent
	 * @param colspan
	 * @param rowspan
	 */
	public static void createSpacer(Composite parent, int colspan, int rowspan) {
		// An empty label with a 10 pixel height hint fills its cell horizontally and sits at the
		// top of the spanned rows.
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);
	}

	/**
	 * @param shell
	 * @param dialogTitle
	 * @param dialogMessage
	 * @return true if yes.<br>
	 *         else false.
	 */
	public static boolean openConfirmation(Shell shell, String dialogTitle, String dialogMessage) {
		// Yes is button 0 and the default. open returns the index of the pressed button, so only
		// Yes gives true, and No or any other result gives false.
		MessageDialog dialog = new MessageDialog(shell, dialogTitle, null, dialogMessage,
				MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL }, 0);
		int status = dialog.open();
		if (status == 0)
			return true;
		else
			return false;
	}

}
