/*
 * An Eclipse editor that shows the disk and network encryption state of the accelerator held by
 * its EncryptionEditorInput, plus tables of that accelerator's connections and certificates.
 * createPartControl builds the widgets and then posts refreshNetworkEncryptionDetails to the
 * display queue. That method disables the refresh button, starts a MyJobListener that animates the
 * two table headers, and schedules a NetworkDetailsFetcherJob. When the job ends, the listener
 * moves back to the UI thread, stops the animation and calls refreshNetworkEncryptionStatus,
 * refreshConnections and refreshCertificates, which copy the accelerator's EncryptionDetails into
 * the widgets. The details field is shared by those refresh methods and by the table selection
 * listeners.
 */
package com.ibm.datatools.aqt.encryptiondetails.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.EncryptionDetails;
import com.ibm.datatools.aqt.enryptiondetails.jobs.NetworkDetailsFetcherJob;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.DateFormat;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class EncryptionDetailsEditor extends EditorPart {

	@SuppressWarnings("unused")
	private static final String COPYRIGHT = "*************************************************************\n"
			+ "Licensed Materials - Property of Acme\n"
			+ "5697-DA5\n"
			+ "(C) Copyright Acme Corp. 2010, 2015.\n"
			+ "US Government Users Restricted Rights -\n"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
			+ "Contract with Acme Corporation\n"
			+ "*************************************************************";

	/**
	 * Short date format used for certificate dates in CertificatesLabelProvider; the date-and-time
	 * format below is used for connection dates in ConnectionsLabelProvider.
	 */
	static final DateFormat dateFormatShort = DateFormat.getDateInstance(
			DateFormat.SHORT);
	static final DateFormat dateTimeFormatShort = DateFormat
			.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	
	/**
	 * Set only in init, which accepts nothing but an EncryptionEditorInput, so every later method
	 * can use it without a type check.
	 */
	protected EncryptionEditorInput editorInput;
	ScrolledComposite sc;
	Composite scContent;
	Button refreshButton;
	protected Font headerFont;
	private Label networkStatusIcon;
	private Text networkStatusText;
	private Text certificateStatusText;
	private Label certificateStatusIcon;
	private Group diskEncryptionGroup;
	private Group networkEncryptionGroup;
	private TableViewer tvConnections;
	/**
	 * Table columns are built from the metadata on the first refresh only; later refreshes just
	 * replace the rows and reapply widths. The certificate flag below works the same way.
	 */
	boolean isConnectionsRendered = false;
	TableViewer tvCertificates;
	boolean isCertificatesRendered = false;
	Text textCertificate;
	Label connectionHeader;
	Label certificateHeader;
	/**
	 * Animation frames for the connection header, filled in init; the last entry is the full
	 * progress message and index 0 is shown once loading ends. mStringsCert holds the matching
	 * frames for the certificate header.
	 */
	String[] mStringsConn;
	String[] mStringsCert;
	Composite othersComp;
	CertificatesLabelProvider certificateLabelProvider;
	/**
	 * Snapshot taken by each refresh of the accelerator's encryption details; the selection
	 * listeners read labels and certificate text from it.
	 */
	EncryptionDetails details;
	Label selectedCertificateHeader;
	Composite certificateComp;
	private ConnectionsLabelProvider connectionsLabelProvider;

	public EncryptionDetailsEditor() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		if (input instanceof EncryptionEditorInput) {
			setInput(input);
			editorInput = (EncryptionEditorInput) input;
			// Only the last slot holds text here; the loop below fills the three null slots from
			// it.
			mStringsConn = new String[] { null, null, null,
					Messages.EncryptionDetailsEditor_Connections_group_progress };
			mStringsCert = new String[] { null, null, null,
					Messages.EncryptionDetailsEditor_Certificates_group_progress };
			// Each earlier frame drops one trailing character from the next. A message such as
			// "Loading..." gives "Loading", "Loading.", "Loading.." and "Loading...". The message
			// must be at least three characters long, or substring throws.
			for (int i = mStringsConn.length - 1; i > 0; i--) {
				mStringsConn[i - 1] = mStringsConn[i].substring(0,
						mStringsConn[i].length() - 1);
				mStringsCert[i - 1] = mStringsCert[i].substring(0,
						mStringsCert[i].length() - 1);
			}
		} else {
			throw new PartInitException(input.toString());
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#isDirty()
	 */
	@Override
	public boolean isDirty() {
		// Nothing in this editor can be edited, so it is never dirty and the save methods do
		// nothing.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	@Override
	public void doSaveAs() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void dispose() {
		// The font is created lazily by setHeaderFont, so it is null if the controls were never
		// built; the editor owns it and must dispose it.
		if (headerFont != null) {
			headerFont.dispose();
		}
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		setPartName(NLS.bind(Messages.EncryptionDetailsEditor_EncryptionDetailsEditorTitle,
				editorInput.getName()));
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scContent = new Composite(sc, SWT.NONE);
		// helper table, only used to obtain the table background colour
		Composite c = new Composite(sc, SWT.NONE);
		Table t = new Table(c, SWT.NONE);
		// Taking the table colour and setting INHERIT_DEFAULT makes the groups and labels inside
		// scContent share the table background.
		scContent.setBackground(t.getBackground());
		scContent.setBackgroundMode(SWT.INHERIT_DEFAULT);
		// With both expand flags set, the content fills the viewport, and the minimum size set
		// below decides when scroll bars appear.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridLayout layout = new GridLayout(2, false);
		scContent.setLayout(layout);
		Label l = new Label(scContent, SWT.NONE);
		l.setText(NLS.bind(Messages.EncryptionDetailsEditor_EncryptionDetailsPaneTitle,
				editorInput.getName(), editorInput.getProfile().getName()));
		setHeaderFont(l);
		l.setLayoutData(new GridData());
		((GridData) l.getLayoutData()).horizontalAlignment = SWT.LEFT;
		((GridData) l.getLayoutData()).verticalAlignment = SWT.TOP;
		refreshButton = new Button(scContent, SWT.PUSH);
		refreshButton.setImage(IconManager.getImage(
				"platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
		refreshButton.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false,
				false, 1, 1));
		refreshButton.addSelectionListener(new SelectionAdapter() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.
			 * eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs the same fetch path as the initial load.
				refreshNetworkEncryptionDetails();
			}
		});
		// The disk group and the network group each span both columns of the two-column layout,
		// below the title label and the refresh button.
		diskEncryptionGroup = new Group(scContent, SWT.SHADOW_ETCHED_OUT);
		diskEncryptionGroup.setText(Messages.EncryptionDetailsEditor_DiskEncryptionGroup);
		diskEncryptionGroup.pack();
		diskEncryptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
				true, false, 2, 1));
		// Disk status is read once here; no refresh path updates it.
		createDiskEncryptionControls();

		networkEncryptionGroup = new Group(scContent, SWT.NONE);
		networkEncryptionGroup.setText(Messages.EncryptionDetailsEditor_NetworkEncryptionGroup);
		networkEncryptionGroup.pack();
		networkEncryptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 2, 1));
		// This builds connectionHeader, certificateHeader and the tables that
		// refreshNetworkEncryptionDetails uses, so it must run before the fetch posted below.
		createNetworkEncryptionControls();

		sc.setContent(scContent);
		// This size is taken before any data arrives, so the done handler of MyJobListener
		// computes it again once the tables are filled.
		Point p = scContent.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		sc.setMinSize(p.x, p.y);
		// Deferring the first fetch lets createPartControl return and the editor appear before the
		// job starts.
		parent.getDisplay().asyncExec(new Runnable() {

			/* (non-Javadoc)
			 * @see java.lang.Runnable#run()
			 */
			@Override
			public void run() {
				refreshNetworkEncryptionDetails();
			}
		});
		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.aqt.doc.t_idaa_viewing_encryption"); //$NON-NLS-1$
	}

	/**
	 * Called on the UI thread by the refresh button, setFocus and the deferred call in
	 * createPartControl; each call creates a new listener and a new job. The headers first show
	 * the full progress message, then l.run() starts the animation from frame 0.
	 */
	synchronized void refreshNetworkEncryptionDetails() {
		refreshButton.setEnabled(false);
		connectionHeader.setText(mStringsConn[mStringsConn.length - 1]);
		certificateHeader.setText(mStringsCert[mStringsCert.length - 1]);

		MyJobListener l = new MyJobListener();
		l.run();
		AbstractAccelerator a = editorInput.getAccelerator();
		NetworkDetailsFetcherJob job = new NetworkDetailsFetcherJob(a);
		job.addJobChangeListener(l);
		// A job that is neither a user job nor a system job runs without a modal progress dialog
		// but still shows in the Progress view.
		job.setUser(false);		// Background job
		job.setSystem(false);
		job.schedule();
	}

	/**
	 * Rows are Object[] values from details.getConnections(), and ArrayContentProvider turns them
	 * into table rows. Each column is right-aligned when its metadata marks it numeric.
	 */
	void refreshConnections() {
		details = editorInput.getAccelerator().getEncryptionDetails();
		if (!isConnectionsRendered) {
			Table t = tvConnections.getTable();
			for (EncryptionDetails.EncryptionAttribute ea : details.connectionMetadata) {
				TableColumn col = new TableColumn(t, ea.isNumeric ? SWT.RIGHT : SWT.LEFT);
				col.setText(ea.attributeName);
			}
			t.setHeaderVisible(true);
			t.setLinesVisible(true);
			isConnectionsRendered = true;
		}
		// Widths are applied after the new rows are set, so pack() sizes each column to the
		// current content.
		tvConnections.setInput(details.getConnections());
		Table t = tvConnections.getTable();
		int n = t.getColumnCount();
		for (int i = 0; i < n; i++) {
			// A metadata width of 0 means the column is packed to its content; any other value is
			// used as a fixed width. The loop indexes connectionMetadata by column, so the
			// metadata needs at least as many entries as the table has columns.
			if (details.connectionMetadata[i].width != 0) {
				t.getColumn(i).setWidth(details.connectionMetadata[i].width);
			} else {
				t.getColumn(i).pack();
			}
		}
	}

	/**
	 * Works like refreshConnections, then selects the first certificate and updates the expiry
	 * banner beside the network status.
	 */
	void refreshCertificates() {
		details = editorInput.getAccelerator().getEncryptionDetails();
		if (!isCertificatesRendered) {
			Table t = tvCertificates.getTable();
			for (EncryptionDetails.EncryptionAttribute ea : details.certificateMetadata) {
				TableColumn col = new TableColumn(t, ea.isNumeric ? SWT.RIGHT : SWT.LEFT);
				col.setText(ea.attributeName);
			}
			t.setHeaderVisible(true);
			t.setLinesVisible(true);
			isCertificatesRendered = true;
		}
		tvCertificates.setInput(details.getCertificates());
		Table t = tvCertificates.getTable();
		int n = t.getColumnCount();
		for (int i = 0; i < n; i++) {
			if (details.certificateMetadata[i].width != 0) {
				t.getColumn(i).setWidth(details.certificateMetadata[i].width);
			} else {
				t.getColumn(i).pack();
			}
		}
		// Column 0 of a certificate row is its label, which is also the key for getCertificate.
		// The header shows at most the first 20 characters, so a 32-character label is cut after
		// character 20 and a 5-character label is shown whole.
		if (!details.getCertificates().isEmpty()) {
			tvCertificates.setSelection(new StructuredSelection(new Object[] { details.getCertificates().get(0) }), true);
			String label = (String)details.getCertificates().get(0)[0];
			textCertificate.setText(details.getCertificate(label));
			selectedCertificateHeader.setText(NLS.bind(Messages.EncryptionDetailsEditor_CertificateHeader, label.substring(0, Math.min(label.length(), 20))));
		}
		// Below 90 days the banner appears; at 0 or fewer days it shows the expired error,
		// otherwise the expiring warning with the day count. For example, 45 days gives the
		// expiring text with 45, and -3 gives the expired text. At 90 days or more the banner is
		// cleared and hidden.
		if (details.getDaysUntilOldestCertificateExpires() < 90) {
			certificateStatusIcon.setVisible(true);
			certificateStatusText.setVisible(true);
			if (details.getDaysUntilOldestCertificateExpires() <= 0) {
				certificateStatusText.setText(NLS.bind(Messages.EncryptionDetailsEditor_CertExpired,
						details.getOldestCertificateName()));
				certificateStatusIcon.setImage(ImageProvider
						.getImage("errorSmall"));
				certificateStatusText.setToolTipText(getExpiredMessage(details.getOldestCertificateName()));
				certificateStatusIcon.setToolTipText(getExpiredMessage(details.getOldestCertificateName()));
			} else {
				certificateStatusText.setText(NLS.bind(Messages.EncryptionDetailsEditor_CertExpiring,
						details.getOldestCertificateName(),
						details.getDaysUntilOldestCertificateExpires()));
				certificateStatusIcon.setImage(ImageProvider
						.getImage("cert_expired"));
				certificateStatusText.setToolTipText(getExpiringMessage(
						details.getOldestCertificateName(), details.getDaysUntilOldestCertificateExpires()));
				certificateStatusIcon.setToolTipText(getExpiringMessage(
						details.getOldestCertificateName(), details.getDaysUntilOldestCertificateExpires()));
			}
		} else {
			certificateStatusText.setText(""); //$NON-NLS-1$
			certificateStatusIcon.setImage(null);
			certificateStatusIcon.setVisible(false);
			certificateStatusText.setVisible(false);
		}
	}

	private void createNetworkEncryptionControls() {
		// The network group has two columns: network status on the left and certificate expiry
		// status on the right. Below them, othersComp spans both columns and stacks the headers,
		// tables and certificate text vertically.
		networkEncryptionGroup.setLayout(new GridLayout(2, false));
		Composite comp = new Composite(networkEncryptionGroup, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		networkStatusIcon = new Label(comp, SWT.NONE);
		WidgetFactory.createLabel(comp, Messages.EncryptionDetailsEditor_StatusLabel);
		networkStatusText = WidgetFactory.createLabelText(comp, null);
		certificateComp = new Composite(networkEncryptionGroup, SWT.NONE);
		certificateComp.setLayout(new GridLayout(2, false));
		certificateComp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true,
				false, 1, 1));
		((GridData) certificateComp.getLayoutData()).horizontalIndent += 10;
		certificateStatusIcon = new Label(certificateComp, SWT.NONE);
		certificateStatusText = WidgetFactory.createLabelText(certificateComp, null);
		// Hidden until refreshCertificates finds a certificate that expires within 90 days.
		certificateStatusIcon.setVisible(false);
		certificateStatusText.setVisible(false);
		othersComp = new Composite(networkEncryptionGroup, SWT.NONE);
		othersComp.setLayout(new GridLayout(1, false));
		othersComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		// Starts with the full progress message, the same text refreshNetworkEncryptionDetails
		// sets before each fetch.
		connectionHeader = WidgetFactory.createLabel(othersComp, mStringsConn[mStringsConn.length - 1]);
		connectionHeader.setLayoutData(new GridData(SWT.LEFT, SWT.NONE,
				true, false, 1, 1));
		connectionHeader.setToolTipText(Messages.EncryptionDetailsEditor_NumberOfConnectionsHint);
		tvConnections = new TableViewer(othersComp, SWT.FULL_SELECTION | SWT.BORDER);
		tvConnections.setContentProvider(new ArrayContentProvider());
		connectionsLabelProvider = new ConnectionsLabelProvider();
		tvConnections.setLabelProvider(connectionsLabelProvider);
		tvConnections.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		((GridData)tvConnections.getTable().getLayoutData()).minimumHeight = 130;
		ColumnViewerToolTipSupport.enableFor(tvConnections);
		
		// Links the tables: column 3 of a connection row is a certificate label, matched against
		// column 0 of each certificate row. Each match selects that certificate, so the last match
		// wins. If nothing matches, the certificate selection stays as it was.
		tvConnections.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event
							.getSelection();
					if (selection.isEmpty()) {
						return;
					}
					Object[] o = (Object[])selection.getFirstElement();
					String certLabel = (String) o[3];
					for (Object[] o2: details.getCertificates()) {
						if (o2[0].equals(certLabel)) {
							tvCertificates.setSelection(new StructuredSelection(new Object[] { o2 }), true);
						}
					}
				}
			}
		});
	
		certificateHeader = WidgetFactory.createLabel(othersComp, mStringsCert[mStringsCert.length - 1]);
		certificateHeader.setLayoutData(new GridData(SWT.LEFT, SWT.NONE,
				true, false, 1, 1));
		((GridData) certificateHeader.getLayoutData()).verticalIndent = 10;
		tvCertificates = new TableViewer(othersComp, SWT.FULL_SELECTION | SWT.BORDER);
		tvCertificates.setContentProvider(new ArrayContentProvider());
		certificateLabelProvider = new CertificatesLabelProvider();
		tvCertificates.setLabelProvider(certificateLabelProvider);
		ColumnViewerToolTipSupport.enableFor(tvCertificates);
		tvCertificates.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		((GridData)tvCertificates.getTable().getLayoutData()).minimumHeight = 100;
		selectedCertificateHeader = WidgetFactory.createLabel(othersComp, Messages.EncryptionDetailsEditor_CertHeaderGeneric);
		selectedCertificateHeader.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 1, 1));
		((GridData) selectedCertificateHeader.getLayoutData()).verticalIndent = 10;
		// Read-only, wrapping text that shows the full text of the selected certificate, as
		// returned by details.getCertificate.
		textCertificate = new Text(othersComp, SWT.BORDER | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		textCertificate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		((GridData)textCertificate.getLayoutData()).minimumHeight = 100;
		// Shows the selected certificate's text and a header with at most the first 20 characters
		// of its label.
		tvCertificates.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event
							.getSelection();
					if (selection.isEmpty()) {
						return;
					}
					Object[] certificateDetails = (Object[])selection.getFirstElement();
					
					String label = (String) certificateDetails[0];
					textCertificate.setText(details.getCertificate(label));
					selectedCertificateHeader.setText(NLS.bind(Messages.EncryptionDetailsEditor_CertHeaderSpecific,label.substring(0, Math.min(label.length(), 20))));
				}
			}
		});
		// Sets the initial network status from the accelerator; the done handler of MyJobListener
		// reads it again after each fetch.
		refreshNetworkEncryptionStatus();
	}


	

	/**
	 * UNKNOWN and any other status value share the default branch and its unlocked icon.
	 */
	void refreshNetworkEncryptionStatus() {
		switch (editorInput.getAccelerator().getNetworkEncryptionStatus()) {
		case ENABLED:
			networkStatusIcon.setImage(ImageProvider
					.getImage("locked_network"));
			networkStatusText.setText(Messages.EncryptionDetailsEditor_IpsecConfigured);
			break;
		case DISABLED:
			networkStatusIcon.setImage(ImageProvider
					.getImage("unlocked"));
			networkStatusText.setText(Messages.EncryptionDetailsEditor_Ipsecinstalled);

			break;
		case UNKNOWN:
		default:
			networkStatusIcon.setImage(ImageProvider
					.getImage("unlocked"));
			networkStatusText.setText(Messages.EncryptionDetailsEditor_Ipsecnotinstalled);
			break;
		}

	}

	/**
	 * The status widgets here are locals and not kept in fields, so disk status cannot be changed
	 * after creation.
	 */
	private void createDiskEncryptionControls() {
		diskEncryptionGroup.setLayout(new GridLayout(2, true));
		Composite comp = new Composite(diskEncryptionGroup, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		Label statusIcon = new Label(comp, SWT.NONE);
		WidgetFactory.createLabel(comp, Messages.EncryptionDetailsEditor_StatusLabel2);
		Text statusText = WidgetFactory.createLabelText(comp, null);
		switch (editorInput.getAccelerator().getDiskEncryptionStatus()) {
		case ENABLED:
			statusIcon.setImage(ImageProvider
					.getImage("table_locked"));
			statusText.setText(Messages.EncryptionDetailsEditor_DisksEncrypted);
			break;
		case DISABLED:
			statusIcon.setImage(ImageProvider
					.getImage("unlocked"));
			statusText.setText(Messages.EncryptionDetailsEditor_DisksInstalled);
			break;
		case UNKNOWN:
		default:
			statusIcon.setImage(ImageProvider
					.getImage("unlocked"));
			statusText.setText(Messages.EncryptionDetailsEditor_DisksNotInstalled);
			break;
		}

	}

	/**
	 * The first call builds a bold font from the first FontData of the label's font, at 1.5 times
	 * its height, truncated to an int. For example, 10 points becomes 15 and 9 becomes 13. Later
	 * calls reuse that font for any label.
	 */
	protected void setHeaderFont(Label l) {
		if (headerFont == null) {
			FontData[] fd = ((FontData[]) l.getFont().getFontData().clone());
			fd[0].setStyle(SWT.BOLD);
			fd[0].setHeight((int) (fd[0].getHeight() * 1.5));
			headerFont = new Font(l.getDisplay(), fd[0]);
		}
		l.setFont(headerFont);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
		// Every time the editor gets focus, a full fetch job runs again.
		refreshNetworkEncryptionDetails();
	}
	
	/**
	 * Shared by the expiry banner and the certificate table tooltips, so both show the same
	 * wording.
	 */
	static String getExpiredMessage(String label) {
		return NLS.bind(Messages.EncryptionDetailsEditor_ExpiredTooltip, label);
	}
	
	static String getExpiringMessage(String label, long daysUntilExpiration) {
		return NLS.bind(Messages.EncryptionDetailsEditor_ExpiringTooltip, label, daysUntilExpiration);
	}
	
	/**
	 * Certificate rows are Object[] values: the code reads the label at index 0, the end date at
	 * index 2 and the remaining days as a Long at index 3.
	 */
	class CertificatesLabelProvider extends CellLabelProvider {
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
		 */
		@Override
		public String getToolTipText(Object element) {
			Object[] o = (Object[]) element;
			Date endDate = (Date) o[2];
			String label = (String) o[0];
			long now = new Date().getTime();
			long diff = endDate.getTime() - now;
			// Integer division by one day in milliseconds truncates toward zero. For example, 36
			// hours left gives 1 day (expiring), 12 hours left gives 0 (expired), and a past end
			// date gives a negative number (expired). At 90 days or more the superclass default is
			// returned.
			long daysUntilExpiration = diff / 86400000;
			if (daysUntilExpiration < 90) {
				if (daysUntilExpiration <= 0) {
					return getExpiredMessage(label);
				}
				return getExpiringMessage(label, daysUntilExpiration);
			} else {
				return super.getToolTipText(element);
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {
			// Chooses the cell text by value type: Boolean shows the CA text or the user text,
			// Date shows a short date, and column 3 shows days with an icon. Any other value uses
			// toString.
			Object[] certificate = (Object[]) cell.getElement();
			Object value = certificate[cell.getColumnIndex()];
			if (value instanceof Boolean) {
				if ((Boolean) value) {
					cell.setText(Messages.EncryptionDetailsEditor_CAValue);
				} else {
					cell.setText(Messages.EncryptionDetailsEditor_UserValue);
				}
				return;
			} else if (value instanceof Date) {
				Date d = (Date) value;
				cell.setText(dateFormatShort.format(d));
				return;
			} else if (value instanceof Long && cell.getColumnIndex() == 3) {
				Long daysUntilExpiration = (Long) value;
				if (daysUntilExpiration < 90) {
					if (daysUntilExpiration <= 0) {
						cell.setImage(ImageProvider
								.getImage("errorSmall"));
						cell.setText(Messages.EncryptionDetailsEditor_certexpired);
					} else {
						cell.setImage(ImageProvider
								.getImage("cert_expired"));

						cell.setText(value.toString());
					}
				} else {
					cell.setImage(null);
					cell.setText(value.toString());
				}
			} else {
				cell.setText(value.toString());
			}
		}

	}

	/**
	 * Every connection row shows the same tooltip, the connection-count hint also used on the
	 * header.
	 */
	class ConnectionsLabelProvider extends CellLabelProvider {
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
		 */
		@Override
		public String getToolTipText(Object element) {
			return Messages.EncryptionDetailsEditor_NumberOfConnectionsHint;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {
			Object[] connection = (Object[]) cell.getElement();
			Object value = connection[cell.getColumnIndex()];
			
			// A null value and a Date at time 0 both show as "-", so empty timestamps look the
			// same as missing ones.
			if (value == null) {
				cell.setText("-"); //$NON-NLS-1$
				return;
			} else if (value instanceof Date) {
				Date d = (Date) value;
				if (d.getTime() == 0) {
					cell.setText("-"); //$NON-NLS-1$
				} else {
					cell.setText(dateTimeFormatShort.format(d));
				}
			} else {
				cell.setText(value.toString());
			}				
		}

	}
	
	/**
	 * One instance per fetch; it is both the Runnable that animates the headers and the listener
	 * that ends the animation. mContinue is changed only on the UI thread, inside the runnable
	 * posted by done, so it cannot change while run is running.
	 */
	class MyJobListener extends JobChangeAdapter implements Runnable {

		boolean mContinue = true;
		private int mStep = 0;
		private final Display mDisplay = PlatformUI.getWorkbench().getDisplay();

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Each run shows frame mStep on both headers and moves to the next frame, wrapping
			// after the last (0, 1, 2, 3, 0, and so on). It reschedules itself every 200 ms until
			// done clears mContinue or the editor's widgets are disposed.
			if (mContinue && !connectionHeader.isDisposed()) {
				connectionHeader.setText(mStringsConn[mStep]);
				certificateHeader.setText(mStringsCert[mStep]);
				if (++mStep >= mStringsConn.length) {
					mStep = 0;
				}
				if (mContinue) {
					mDisplay.timerExec(200, this);
				}
			}
		}

		/**
		 * Job listeners may be called off the UI thread, so all widget work is posted with
		 * asyncExec.
		 */
		public void done(IJobChangeEvent event) {
			mDisplay.asyncExec(new Runnable() {

				@Override
				public void run() {
					// Clearing the flag first makes the pending timer run exit without overwriting
					// the final header text set below.
					mContinue = false;
					if (connectionHeader.isDisposed()) {
						return;
					}
					// Frame 0, the progress message without its last three characters, stays as
					// the header after loading.
					connectionHeader.setText(mStringsConn[0]);
					certificateHeader.setText(mStringsCert[0]);
					refreshNetworkEncryptionStatus();
					refreshConnections();
					refreshCertificates();
					// The tables now have columns and rows, so the scroll minimum size is computed
					// again before the layout pass.
					Point p = scContent.computeSize(SWT.DEFAULT, SWT.DEFAULT);
					sc.setMinSize(p.x, p.y);
					sc.layout(true, true);
					// The button is re-enabled only after every widget has been updated, so the
					// next refresh starts from a finished state.
					refreshButton.setEnabled(true);
				}
			});
		}

	}
}
