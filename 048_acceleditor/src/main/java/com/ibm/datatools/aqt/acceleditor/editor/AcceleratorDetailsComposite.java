/*
 * Builds the editor's overview grid once in the constructor, then fills and refreshes its values
 * in `update`. The constructor calls `update` last because `update` writes into widgets that must
 * already exist. `modelChanged` reruns `update` only for events naming this accelerator. The Start
 * or Stop link creates a fresh action on each click and runs it only if that action enables itself
 * for the accelerator. The versions part's expansion is read from
 * `AcceleratorEditorPersistenceMgr` on construction and written back by `persistState`, keyed by
 * the input's profile and the accelerator.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput;
import com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The overview at the top of the accelerator editor: the accelerator's name, status (with Start
 * and Stop), active queries, used disk space and trace profiles, and its software versions in an
 * expandable part whose state is kept per accelerator. It follows the accelerator's model events
 * through {@link #modelChanged}.
 */
public class AcceleratorDetailsComposite extends Composite {

	/** Key of the versions part's expansion state in the editor's persisted settings. */
	static final String VERSIONS_EXPANDED_KEY = "AcceleratorDetailsComposite.versionsExpanded"; //$NON-NLS-1$

	/**
	 * Fixed at construction: the accelerator comes from the input and is the one whose events and
	 * settings this composite uses.
	 */
	private final AcceleratorEditorInput mInput;
	private final AbstractAccelerator mAccel;
	private final Label mStatus;
	private final Label mActiveQueries;
	private final Label mUsedSpace;
	private final Label mVersions;
	private final ExpandableComposite mVersionsPart;
	private final Link mStartStop;

	public AcceleratorDetailsComposite(Composite parent, AcceleratorEditor editor, int style,
			AcceleratorEditorInput input, UpdateLabelProgressThread blinker) {
		super(parent, style);
		mInput = input;
		mAccel = input.getAccelerator();
		setBackground(parent.getBackground());
		// Three columns. Each row is a caption, a value, and either the Start or Stop link, the
		// trace warning icon, or a value spanning two columns.
		setLayout(new GridLayout(3, false));

		// A virtual accelerator gets its own caption for the name.
		label(mAccel.isVirtual() ? Messages.AcceleratorDetailsComposite_virtualAcceleratorNameLabel
				: Messages.AcceleratorDetailsComposite_acceleratorNameLabel);
		Label name = label(mAccel.getName());
		name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		label(Messages.AcceleratorDetailsComposite_StatusLabel);
		mStatus = label(""); //$NON-NLS-1$
		mStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		mStartStop = new Link(this, SWT.NONE);
		mStartStop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// `e.text` is the link's href, "start" or "stop" as `update` writes it, and it
				// picks which action to create.
				BaseSelectionListenerAction action = "start".equals(e.text) //$NON-NLS-1$
						? new StartAcceleratorAction() : new StopAcceleratorAction();
				// The action decides from the selection whether it applies. If it stays disabled,
				// the click does nothing.
				action.selectionChanged(new StructuredSelection(mAccel));
				if (action.isEnabled()) {
					action.run();
				}
			}
		});

		label(Messages.AcceleratorDetailsComposite_activeQueriesLabel);
		mActiveQueries = label(""); //$NON-NLS-1$
		mActiveQueries.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		label(Messages.AcceleratorDetailsComposite_UsedSpaceLabel);
		mUsedSpace = label(""); //$NON-NLS-1$
		mUsedSpace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// The trace row is built only for an accelerator that is not virtual; the trace listener
		// is created with the text and the warning icon and is not kept in a field.
		if (!mAccel.isVirtual()) {
			label(Messages.AcceleratorDetailsComposite_TraceLabel);
			Text trace = new Text(this, SWT.READ_ONLY);
			trace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			Label warning = new Label(this, SWT.NONE);
			warning.setImage(ImageProvider.getImage("warning")); //$NON-NLS-1$
			warning.setToolTipText(Messages.AcceleratorDetailsComposite_TraceWarning);
			new TraceCfgListener(mAccel, trace, warning);
		}

		// The versions part spans all three columns, and the label wrapped inside it is its
		// client.
		mVersionsPart = new ExpandableComposite(this, SWT.NONE, ExpandableComposite.TWISTIE);
		mVersionsPart.setText(Messages.AcceleratorDetailsComposite_SoftwareVersionLabel);
		mVersionsPart.setBackground(getBackground());
		mVersionsPart.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));
		mVersions = new Label(mVersionsPart, SWT.WRAP);
		mVersions.setBackground(getBackground());
		mVersionsPart.setClient(mVersions);
		// The stored expansion state for this profile and accelerator decides whether the part
		// opens expanded.
		mVersionsPart.setExpanded(AcceleratorEditorPersistenceMgr.get().getBool(mInput.getProfile(), mAccel,
				VERSIONS_EXPANDED_KEY));
		mVersionsPart.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				// The parent is laid out again because expanding or collapsing changes the part's
				// height.
				getParent().layout(true, true);
			}
		});
		update();
	}

	private Label label(String text) {
		Label label = new Label(this, SWT.NONE);
		// Null is written as an empty string because SWT's `Label.setText` rejects null.
		label.setText(text == null ? "" : text); //$NON-NLS-1$
		label.setBackground(getBackground());
		return label;
	}

	/** Shows the accelerator's current state. */
	@Override
	public void update() {
		// Model events can arrive after the editor is closed, and writing to disposed widgets
		// would throw.
		if (isDisposed()) {
			return;
		}
		mStatus.setText(mAccel.getStatusString());
		// The link offers Start when `canStart` accepts the current status and Stop otherwise. Its
		// href text is what the selection listener reads.
		mStartStop.setText(StartAcceleratorAction.canStart(mAccel.getStatus())
				? "<a href=\"start\">" + Messages.AcceleratorDetailsComposite_startAction + "</a>" //$NON-NLS-1$ //$NON-NLS-2$
				: "<a href=\"stop\">" + Messages.AcceleratorDetailsComposite_stopAction + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$
		// The link is hidden, not removed, for a virtual accelerator, so the grid keeps its three
		// columns.
		mStartStop.setVisible(!mAccel.isVirtual());
		mActiveQueries.setText(String.valueOf(mAccel._getNumberOfCurrentlyActiveQueries()));
		// The size is turned from megabytes into bytes before formatting: 12 MB becomes 12 × 1024
		// × 1024 = 12,582,912 bytes.
		mUsedSpace.setText(TableSizeFormatter.convertToReadableSize(mAccel.getUsedDiskSpaceInMB() * 1024 * 1024));
		// Only versions with a value get a line, so the text has as many lines as there are
		// non-empty values.
		StringBuilder versions = new StringBuilder();
		version(versions, Messages.AcceleratorDetailsComposite_SoftwareVersionLabel, mAccel.getAcceleratorVersion());
		version(versions, Messages.AcceleratorDetailsComposite_NetezzaSWVersionLabel, mAccel.getNetezzaVersion());
		version(versions, Messages.AcceleratorDetailsComposite_dashDBVersionLabel, mAccel.getDashDBVersion());
		version(versions, Messages.AcceleratorDetailsComposite_FDT, mAccel.getFDTVersion());
		version(versions, Messages.AcceleratorDetailsComposite_HPF, mAccel.getHPFVersion());
		version(versions, Messages.AcceleratorDetailsComposite_RE, mAccel.getReplicationEngineVersion());
		version(versions, Messages.AcceleratorDetailsComposite_OperatingSystem, mAccel.getOperatingSystemVersion());
		version(versions, Messages.AcceleratorDetailsComposite_SerialNr, mAccel.getSerialNr());
		mVersions.setText(versions.toString());
		// The labels' text lengths may have changed, so the composite is laid out again.
		layout(true, true);
	}

	/**
	 * Appends "label value" and a newline. A null or empty value adds nothing, so the text ends
	 * with a newline whenever at least one line was written.
	 */
	private static void version(StringBuilder versions, String label, String value) {
		if (value != null && value.length() > 0) {
			versions.append(label).append(' ').append(value).append('\n');
		}
	}

	/** An event of the accelerator model: shows the accelerator's new state when it is one of the nodes. */
	public void modelChanged(IAcceleratorModelListener.EventType type, IAqtDseNode[] nodes, IAqtDseNode parent) {
		// The event type and the parent are ignored. `update` runs once at the first matching
		// node, even if the accelerator appears more than once.
		for (IAqtDseNode node : nodes) {
			if (mAccel.equals(node)) {
				update();
				return;
			}
		}
	}

	/** Keeps the versions part's expansion state for the next editor on this accelerator. */
	public void persistState() {
		// The state is written only while the part is not disposed, since it is read from the
		// widget.
		if (!mVersionsPart.isDisposed()) {
			AcceleratorEditorPersistenceMgr.get().setBoolean(mInput.getProfile(), mAccel, VERSIONS_EXPANDED_KEY,
					mVersionsPart.isExpanded());
		}
	}
}
