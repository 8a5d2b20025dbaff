/*
 * Shows HTML-formatted details of a selected software item in an embedded SWT browser. The
 * constructor puts a placeholder hint into the HTML_PLAIN template and registers popup-window
 * handling. After that, setInput picks one of three text builders by the runtime type of the data
 * and replaces the browser text. Each builder escapes model strings, assembles a table of
 * label/value rows and substitutes it for the "replaceme" token in the template. Long descriptions
 * and deployable-package pages go through enhanceLinkText, which turns the first http or https
 * address into an anchor. The displayStatus flag decides whether version details include a status
 * row.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.CloseWindowListener;
import org.eclipse.swt.browser.OpenWindowListener;
import org.eclipse.swt.browser.VisibilityWindowListener;
import org.eclipse.swt.browser.WindowEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * A view to display extended details of a selected software element.<br>
 * This class is implemented as a SWT container holding a browser for HTML
 * formatted texts.
 */
@SuppressWarnings("restriction")
public class SoftwareDetailsComposite extends Composite {
	/**
	 * Read each time version details are built, so a change only affects the next setInput call.
	 */
	private boolean displayStatus = true;

	/**
	 * Stays null when the Browser constructor throws; setInput then does nothing.
	 */
	private Browser generalBrowser;

	/** Required HTML formatting texts. */
	private final static String HTML_PLAIN = "<HTML>" + //$NON-NLS-1$
			"<BODY>" + //$NON-NLS-1$
			"<span style=\"font:message-box\">" + //$NON-NLS-1$
			"replaceme" + //$NON-NLS-1$
			"</span>" + //$NON-NLS-1$
			"</BODY>" + //$NON-NLS-1$
			"</HTML>";//$NON-NLS-1$

	/**
	 * Find links in descriptions and display them with links.
	 */
	final private static String[] HTTP_LINK_PREFIXS = { "http://", //$NON-NLS-1$
			"https://" };//$NON-NLS-1$

	/**
	 * Constructor for the detail area.
	 * 
	 * @param parent
	 *            the parent of the detail area
	 * @param style
	 *            the style of the composite; a border is always added
	 */
	public SoftwareDetailsComposite(final Composite parent, final int style) {
		// OR-ing SWT.BORDER means a caller cannot switch the border off.
		super(parent, style | SWT.BORDER);

		// FillLayout lets the single browser child take the whole area.
		setLayout(new FillLayout());

		final String generalText = HTML_PLAIN.replace(
				"replaceme", DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_SELECT_TO_SHOW_DETAILS); //$NON-NLS-1$

		// When no native browser is available SWT reports an SWTError; both failure kinds are only
		// logged, leaving an empty composite.
		try {
			generalBrowser = new Browser(this, 0);
			generalBrowser.setText(generalText);
			initialize(parent.getDisplay(), generalBrowser);
			// Width comes from the browser's current size and height is fixed at 150 pixels; an
			// enclosing layout can still resize it.
			setSize(generalBrowser.getSize().x, 150);
		} catch (final SWTException e) {
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e));//$NON-NLS-1$
		} catch (final SWTError e) {
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e));//$NON-NLS-1$
		}
	}

	/**
	 * Configure the browser component with listeners to handle other window
	 * open attempts.
	 * 
	 * @param display
	 *            the display for the listeners
	 * @param browser
	 *            the browser to configure
	 */
	static void initialize(final Display display, final Browser browser) {
		// Without an open-window listener, a request for a new window, such as a target="_blank"
		// anchor from enhanceLinkText, would not get a browser to load into.
		browser.addOpenWindowListener(new OpenWindowListener() {
			public void open(final WindowEvent event) {
				// Returning without setting event.browser leaves an optional window request
				// unhandled.
				if (!event.required) {
					return;
				}
				// The new shell is top-level on the given display, not a child of this composite.
				final Shell savedShell = new Shell(display, SWT.RESIZE);
				savedShell.setText(DSEMessages.SoftwareGeneralDetailsTabFolder_BrowserWindowTitleLinuxOnly);
				savedShell.setLayout(new FillLayout());
				final Browser savedBrowser = new Browser(savedShell, SWT.NONE);
				// Recursion makes windows opened from a popup get the same three listeners.
				initialize(display, savedBrowser);
				// The browser loads the requested page into savedBrowser; the shell stays hidden
				// until the visibility listener's show.
				event.browser = savedBrowser;
			}
		});
		browser.addVisibilityWindowListener(new VisibilityWindowListener() {
			public void hide(final WindowEvent event) {
				// event.widget is the browser this listener was added to, so each popup controls
				// only its own shell.
				final Browser localBrowser = (Browser) event.widget;
				final Shell shell = localBrowser.getShell();
				shell.setVisible(false);
			}

			public void show(final WindowEvent event) {
				final Browser localBrowser = (Browser) event.widget;
				final Shell shell = localBrowser.getShell();
				// Location and size are optional in the event; when absent the shell keeps its
				// defaults.
				if (event.location != null) {
					shell.setLocation(event.location);
				}
				if (event.size != null) {
					final Point size = event.size;
					// computeSize turns the requested content size into an outer shell size
					// including trim.
					shell.setSize(shell.computeSize(size.x, size.y));
				}
				shell.open();
			}
		});
		browser.addCloseWindowListener(new CloseWindowListener() {
			public void close(final WindowEvent event) {
				final Browser browser = (Browser) event.widget;
				final Shell shell = browser.getShell();
				// Closing the shell disposes the browser inside it as well.
				shell.close();
			}
		});
	}

	/**
	 * Shows the details of the given element in the viewer. Elements of an
	 * unsupported type are ignored.
	 * 
	 * @param data
	 *            a SSourceVersion or a STargetVersion object containing the
	 *            details of one installed or back off version, a
	 *            SoftwarePackage or a SDeployablePackage
	 */
	public void setInput(final Object data) {
		// Browser creation failed in the constructor, so there is nothing to update.
		if (generalBrowser == null) {
			return;
		}
		// Checked first, so version objects never reach the other branches; data matching no
		// branch leaves the current text in place.
		if (SourceOrTargetVersionComparator.isSourceOrTargetVersion(data)) {
			generalBrowser.setText(this.getGeneralBrowserText(data));
		} else if (data instanceof SoftwarePackage) {
			generalBrowser.setText(this.getGeneralBrowserText((SoftwarePackage) data));
		} else if (data instanceof SDeployablePackage) {
			final SDeployablePackage sdp = (SDeployablePackage) data;
			generalBrowser.setText(this.getGeneralBrowserText(sdp));
		}
	}

	/**
	 * Find links in descriptions and display them with links.
	 * 
	 * @param text
	 *            the text to search in
	 * @return the text to display
	 */
	private String enhanceLinkText(final String text) {
		String testStr = text.toLowerCase();
		int posStart = -1;
		for (final String str : HTTP_LINK_PREFIXS) {
			posStart = testStr.indexOf(str);
			if (posStart >= 0) {
				break;
			}
		}
		if (posStart < 0) {
			return text;
		}
		int posEnd = text.length();
		// The address ends at the first whitespace or '<', so it stops before a following tag;
		// otherwise it runs to the end of the text.
		for (int i = posStart; i < posEnd; i++) {
			final char testChar = text.charAt(i);
			if (Character.isWhitespace(testChar) || testChar == '<') {
				posEnd = i;
				break;
			}
		}
		final String link = text.substring(posStart, posEnd);
		// Only the first address is converted; later ones stay plain text.
		final String rest = text.length() == posEnd ? "" : text.substring(posEnd); //$NON-NLS-1$
		// The address is used both as href and as visible text, and target="_blank" sends clicks
		// to the open-window listener.
		final String replacement = "<a href=\"?link?\" target=\"_blank\">?link?</a>".replace("?link?", link); //$NON-NLS-1$ //$NON-NLS-2$
		testStr = text.substring(0, posStart) + replacement + rest;
		return testStr;
	}

	/**
	 * Rows are tried for version, file name (source versions only), status, short and long
	 * description and impact; createRowWithBoldLeft drops any row whose value is null or empty.
	 */
	private String getGeneralBrowserText(final Object data) {
		String text = "<table>"; //$NON-NLS-1$
		final String version = SourceOrTargetVersionComparator.getVersion(data);
		if (version != null) {
			text += this.createRowWithBoldLeft(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_VERSION_COLON,
					escapeHtml(version));
		}
		if (data instanceof SSourceVersion) {
			final SSourceVersion ssv = (SSourceVersion) data;
			if (ssv.getFileName() != null && !ssv.getFileName().isEmpty()) {
				text += this.createRowWithBoldLeft(DSEMessages.SoftwareGeneralDetailsTabFolder_File,
						escapeHtml(ssv.getFileName()));
			}
		}
		// Source versions are labeled active, every other version inactive.
		if (displayStatus) {
			text += this.createRowWithBoldLeft(
					DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_STATUS_COLON,
					data instanceof SSourceVersion ? DSEMessages.SOFTWARE_UPDATE_ACTIVE
							: DSEMessages.SOFTWARE_UPDATE_INACTIVE);
		}
		final SDescription desc = SourceOrTargetVersionComparator.getDescription(data);
		if (desc != null) {
			if (desc.getShort() != null) {
				text += this
						.createRowWithBoldLeft(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_DESCRIPTION_COLON,
								escapeHtml(desc.getShort()));
			}
			if (desc.getLong() != null) {
				final String longText = desc.getLong();
				// Escaping happens before link enhancement, so the anchor added here is the only
				// real markup in the long text; the empty label leaves the left cell blank.
				text += this.createRowWithBoldLeft(""/* DescriptionLong */, enhanceLinkText(escapeHtml(longText))); //$NON-NLS-1$
			}
		}
		// Source versions show the fixed "no" text; any other data is cast to STargetVersion and
		// its impact text escaped.
		text += this.createRowWithBoldLeft(
				DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_IMPACT_COLON,
				data instanceof SSourceVersion ? DSEMessages.SOFTWARE_UPDATE_NO : escapeHtml(((STargetVersion) data)
						.getImpact().getText()));
		text += "</table>";//$NON-NLS-1$

		final String generalText = HTML_PLAIN.replace("replaceme", text); //$NON-NLS-1$
		return generalText;
	}

	/**
	 * For non-deployable states a heading is written into the builder first and the table is
	 * appended after it; DEPLOYABLE passes null so a fresh builder is used.
	 */
	private String getGeneralBrowserText(final SoftwarePackage sp) {
		StringBuilder htmlText = null;
		if (SoftwarePackage.State.DEPLOYABLE != sp.getState()) {
			htmlText = new StringBuilder();
			htmlText.append("<h5 style=\"font-family:message-box\">"); //$NON-NLS-1$
			// No default case: only the two non-deployable states can reach this switch.
			switch (sp.getState()) {
			case ALREADY_DEPLOYED:
				htmlText.append(DSEMessages.This_package_has_already_been_transferred);
				break;
			case OLDER_THAN_ACTIVE:
				htmlText.append(DSEMessages.This_package_is_older_than_the_active_package);
				break;
			}
			htmlText.append("</h5>"); //$NON-NLS-1$
		}

		final String generalText = HTML_PLAIN.replace("replaceme", this.createDeployablePackageHtmlTable(sp //$NON-NLS-1$
				.getDeployablePackage(), htmlText).toString());
		// Link enhancement runs over the whole finished page, after its parts were escaped.
		return enhanceLinkText(generalText);
	}

	private String getGeneralBrowserText(final SDeployablePackage sdp) {
		final String generalText = HTML_PLAIN.replace("replaceme", this.createDeployablePackageHtmlTable(sdp, null) //$NON-NLS-1$
				.toString());
		return enhanceLinkText(generalText);
	}

	/**
	 * Appends to out when it is given, keeping the caller's heading in front. Component and file
	 * rows are always attempted; version and description rows need the information, and for
	 * descriptions also its description, to be present.
	 */
	private StringBuilder createDeployablePackageHtmlTable(final SDeployablePackage sdp, StringBuilder out) {
		if (out == null) {
			out = new StringBuilder();
		}
		out.append("<table>");//$NON-NLS-1$
		out.append(this.createRowWithBoldLeft(DSEMessages.SoftwareGeneralDetailsTabFolder_Component,
				escapeHtml(sdp.getTarget().getNlsString())));
		out.append(this.createRowWithBoldLeft(DSEMessages.SoftwareGeneralDetailsTabFolder_File,
				escapeHtml(sdp.getLocation())));
		if (sdp.getInformation() != null && sdp.getInformation().getVersion() != null) {
			out.append(this.createRowWithBoldLeft(DSEMessages.SoftwareGeneralDetailsTabFolder_Version,
					escapeHtml(sdp.getInformation().getVersion())));
		}
		if (sdp.getInformation() != null && sdp.getInformation().getDescription() != null) {
			if (sdp.getInformation().getDescription().getShort() != null) {
				out.append(this.createRowWithBoldLeft(DSEMessages.SoftwareGeneralDetailsTabFolder_Description,
						escapeHtml(sdp.getInformation().getDescription().getShort())));
			}
		}
		if (sdp.getInformation() != null && sdp.getInformation().getDescription() != null) {
			if (sdp.getInformation().getDescription().getLong() != null) {
				out.append(this.createRowWithBoldLeft(""/* DescriptionLong */, escapeHtml(sdp.getInformation() //$NON-NLS-1$
						.getDescription().getLong())));
			}
		}

		out.append("</table>");//$NON-NLS-1$
		return out;
	}

	/**
	 * Replaces the five HTML-special characters with entities so model text shows literally and
	 * adds no markup, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null is passed through so
	 * createRowWithBoldLeft can drop the row.
	 */
	private static String escapeHtml(final String text) {
		if (text == null) {
			return null;
		}
		// Capacity is only a starting size; the builder grows when entities lengthen the text.
		final StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;"); //$NON-NLS-1$
				break;
			case '<':
				sb.append("&lt;"); //$NON-NLS-1$
				break;
			case '>':
				sb.append("&gt;"); //$NON-NLS-1$
				break;
			case '"':
				sb.append("&quot;"); //$NON-NLS-1$
				break;
			case '\'':
				sb.append("&#39;"); //$NON-NLS-1$
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns "" for a null or empty value so callers can concatenate without checks. Otherwise it
	 * builds three cells: a top-aligned bold label that does not wrap, a spacer and the value. The
	 * label is inserted as given.
	 */
	private String createRowWithBoldLeft(final String label, final String value) {
		String out = ""; //$NON-NLS-1$
		if (value != null && !value.equals("")) { //$NON-NLS-1$
			out = "<tr><td valign=\"top\"><span style=\"font:message-box;white-space:nowrap\"><b>" + label //$NON-NLS-1$
					+ "</b></span></td><td>  </td>" + "<td><span style=\"font:message-box\">" + value //$NON-NLS-1$ //$NON-NLS-2$
					+ "</span></td></tr>"; //$NON-NLS-1$
		}
		return out;
	}

	/**
	 * Controls the visibility of the status row.
	 * 
	 * @param show
	 *            <code>true</code> to display the status, <code>false</code>
	 *            otherwise
	 */
	public void setDisplayStatus(final boolean show) {
		// Takes effect the next time setInput builds version details.
		this.displayStatus = show;
	}

	public boolean isDisplayStatus() {
		return displayStatus;
	}
}
