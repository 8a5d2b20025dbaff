/*
 * Builds the side tray of the connection status dialog: a scrolled form, titled with the
 * additional-resources text, that lists hyperlinks for a connection exception. The links are a
 * help topic for the SQL code, a product-specific search, a data server search and a support page.
 * Every link URL comes from the exception's getLink, looked up by a fixed key; only the search
 * link's key depends on the running product id, which determineLink chooses. Each link is wrapped
 * in FormText list markup and placed in a single-column TableWrapLayout, and the tray itself is
 * the hyperlink listener that opens a clicked href in an external browser. The exception is read
 * from the StatusDialogManager when the contents are created, so the manager's adapter must be set
 * before the tray is opened.
 */
package com.ibm.datatools.core.status.ui.dialogs;

import com.ibm.datatools.core.status.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.net.URL;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.DialogTray;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ConnectionStatusTray extends DialogTray implements IHyperlinkListener {

	private static final String FORMTEXT_LINK_PREFIX = "<form><li>"; //$NON-NLS-1$
	private static final String FORMTEXT_LINK_SUFFIX = "</li></form>"; //$NON-NLS-1$

	private static final String ODS_ID = "com.ibm.datastudio.developer.product.ide";  //$NON-NLS-1$
	private static final String ODA_ID = "com.ibm.datastudio.administrator.product.ide";  //$NON-NLS-1$
	private static final String IDA_ID = "com.ibm.rational.data.architect.product.ide";  //$NON-NLS-1$
	private static final String OQT_ID = "com.ibm.datatools.dsoe.product.ide";  //$NON-NLS-1$
	private static final String DS_CONSOLIDATED_ID = "com.ibm.datastudio.consolidated.product.ide";  //$NON-NLS-1$
	private static final String DS_CONSOLIDATED_RCP_ID = "com.ibm.datatools.rcp.datastudioproduct";  //$NON-NLS-1$
	private static final String DS_CONSOLIDATED_RUNSQL_ID = "com.ibm.datastudio.consolidated.product.runsql_ide"; //$NON-NLS-1$

	/**
	 * Supplies the exception whose links fill the tray; only getException is called on it.
	 */
	private StatusDialogManager manager;

	private FormToolkit toolkit;
	/**
	 * Set in createContents; the helper methods below add their widgets to its body, so they must
	 * run after it has been set.
	 */
	private ScrolledForm form;

	public ConnectionStatusTray(StatusDialogManager manager) {
		this.manager = manager;
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite trayComposite = new Composite(parent, 16);
		FillLayout fillLayout = new FillLayout(SWT.VERTICAL);
		trayComposite.setLayout(fillLayout);

		// The managed form provides the toolkit and scrolled form used below; its disposal is tied
		// to the tray composite so the form's resources are released when the tray is closed.
		final ManagedForm managedForm = new ManagedForm(trayComposite);
		managedForm.initialize();
		trayComposite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				managedForm.dispose();
			}
		});

		toolkit = managedForm.getToolkit();
		form = managedForm.getForm();
		form.setText(Messages.statusAdditionalResources);
		// TableWrapLayout defaults to one column, so every separator and link takes its own row,
		// with 15 pixels between rows.
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 10;
		layout.rightMargin = 10;
		layout.verticalSpacing = 15;
		form.getBody().setLayout(layout);

		// An invisible separator still takes a row, which leaves blank space under the title
		// before the visible line.
		createSeparator(false);
		createSeparator(true);

		Throwable exception = manager.getException();
		// A null exception or one of any other type fails instanceof, so such a tray shows only
		// the title and the two separators.
		if (!(exception instanceof ConnectionException)) {
			return trayComposite;
		}
		ConnectionException connectionException = (ConnectionException) exception;

		// The call order is the display order: help topic, product search and data server search,
		// then a separator and the support link.
		createInfoCenterLink(connectionException);
		createDevWorksOptimSearchLink(connectionException);
		createDevWorksDataServerSearchLink(connectionException);
		createSeparator(true);
		createSupportLink(connectionException);
		return trayComposite;
	}

	private void createSeparator(boolean isVisible) {
		Label label = toolkit.createLabel(form.getBody(), "", SWT.SEPARATOR | SWT.HORIZONTAL | SWT.WRAP);
		label.setVisible(isVisible);
	}

	private void createInfoCenterLink(ConnectionException exception) {
		String url = exception.getLink("com.ibm.datatools.core.status.infoCenterLink"); //$NON-NLS-1$
		// Builds the code text from the absolute value, so an SQL code of -204 becomes "SQL204N "
		// with a trailing space, which is then bound into the help-topic message.
		String sqlCode = "SQL" + Math.abs(exception.getSqlCode()) + "N "; //$NON-NLS-1$ //$NON-NLS-2$
		String completeLinkText = composeFormTextContents(url, Messages.bind(Messages.statusHelpTopic, sqlCode));
		FormText infoCenterLink = createFormText(completeLinkText, 1);
		infoCenterLink.addHyperlinkListener(this);
	}

	private void createDevWorksOptimSearchLink(ConnectionException exception) {
		// Platform.getProduct() can be null when no product is defined, and then an empty id is used;
		// the product id only picks which search link key to use.
		IProduct product = Platform.getProduct();
		String productLink = determineLink(product != null ? product.getId() : ""); //$NON-NLS-1$
		String url = exception.getLink(productLink);
		String completeLinkText = composeFormTextContents(url, Messages.statusDevWorksOptim);
		FormText link = createFormText(completeLinkText, 1);
		link.addHyperlinkListener(this);
	}

	private void createDevWorksDataServerSearchLink(ConnectionException exception) {
		String url = exception.getLink("com.ibm.datatools.core.status.dataServerSearchLink"); //$NON-NLS-1$
		String completeLinkText = composeFormTextContents(url, Messages.statusDevWorksDB2);
		FormText link = createFormText(completeLinkText, 3);
		link.addHyperlinkListener(this);
	}

	private void createSupportLink(ConnectionException exception) {
		String url = exception.getLink("com.ibm.datatools.core.status.supportLink"); //$NON-NLS-1$
		String completeLinkText = composeFormTextContents(url, Messages.statusIBMSupport);
		FormText link = createFormText(completeLinkText, 1);
		link.addHyperlinkListener(this);
	}

	/**
	 * Concatenates without escaping, so the url and the text must already be valid inside FormText
	 * markup; a null url becomes the text null in the href.
	 */
	private String composeHTMLLink(String url, String urlText) {
		return "<a href=\"" + url + "\">" + urlText + "</a>"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Wraps the anchor in a form root element and a list item, which FormText needs in order to
	 * parse the string as markup and show it as a bulleted entry.
	 */
	private String composeFormTextContents(String url, String urlText) {
		String htmlLink = composeHTMLLink(url, urlText);
		String completeLinkText = FORMTEXT_LINK_PREFIX + htmlLink + FORMTEXT_LINK_SUFFIX;
		return completeLinkText;
	}

	private FormText createFormText(String text, int rowSpan) {
		FormText formText = toolkit.createFormText(form.getBody(), true);
		// The two true flags make FormText parse the tags and turn plain URLs into links; without
		// tag parsing the markup would appear as raw text.
		formText.setText(text, true, true);
		formText.setWhitespaceNormalized(true);
		// The layout data makes the text fill its cell and grab extra space in both directions;
		// rowSpan sets how many layout rows it covers.
		TableWrapData separatorData = new TableWrapData();
		separatorData.valign = 1024;
		separatorData.align = 128;
		separatorData.rowspan = rowSpan;
		separatorData.grabHorizontal = true;
		separatorData.grabVertical = true;
		formText.setLayoutData(separatorData);
		return formText;
	}

	/**
	 * Returns the getLink key for the product search link. The three consolidated product ids
	 * share the consolidated key, and so does any unknown id, including the empty id used when no
	 * product is defined. Four other ids each get their own key.
	 */
	private String determineLink(String id) {
		if(id.equals(DS_CONSOLIDATED_ID) || id.equals(DS_CONSOLIDATED_RCP_ID) || id.equals(DS_CONSOLIDATED_RUNSQL_ID)) {
			return "com.ibm.datatools.core.status.optimSearchLink.ds.consolidated"; //$NON-NLS-1$
		}
		if (id.equals(ODS_ID)) {
			return "com.ibm.datatools.core.status.optimSearchLink.ods"; //$NON-NLS-1$
		}
		else if (id.equals(ODA_ID)) {
			return "com.ibm.datatools.core.status.optimSearchLink.oda"; //$NON-NLS-1$
		}
		else if (id.equals(IDA_ID)) {
			return "com.ibm.datatools.core.status.optimSearchLink.ida"; //$NON-NLS-1$
		}
		else if (id.equals(OQT_ID)) {
			return "com.ibm.datatools.core.status.optimSearchLink.oqt"; //$NON-NLS-1$
		}
		return "com.ibm.datatools.core.status.optimSearchLink.ds.consolidated"; //$NON-NLS-1$
	}

	@Override
	public void linkActivated(HyperlinkEvent event) {
		try {
			IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser(
					IWorkbenchBrowserSupport.AS_EXTERNAL, null, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
			URL url = new URL(event.getHref().toString());
			browser.openURL(url);
		}
		catch (Exception netException) {
			System.out.println(netException.getMessage());
		}
	}

	/**
	 * Entering or leaving a link needs no reaction, so this method and linkExited are empty.
	 */
	@Override
	public void linkEntered(HyperlinkEvent e) {
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
	}
}
