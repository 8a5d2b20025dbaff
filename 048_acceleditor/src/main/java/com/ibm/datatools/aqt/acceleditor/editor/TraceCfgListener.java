/*
 * Keeps a Text widget showing "accelerator trace profile / stored-procedure trace profile" for one
 * accelerator, and shows or collapses a warning icon beside it. The constructor registers with
 * both the accelerator model and SpTraceMgr. UPDATED model events for this accelerator refresh the
 * first part, and profile events for the same connection and accelerator refresh the second. Each
 * refresh also swaps the accessibility listener. After the widget is disposed, the next refresh
 * unregisters from both sources.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

class TraceCfgListener implements SpTraceMgr.ISpTraceMgrListener, IAcceleratorModelListener {

	private final AbstractAccelerator mAccel;
	private final String mConName;
	private final Text mTraceProfile;
	/**
	 * "N/A" is the placeholder until a real profile name is known.
	 */
	private String mAccelProfile = "N/A";
	private String mSpProfile = "N/A";
	private Label mWarningIcon;
	private GridData gridDataVisible;
	private GridData gridDataInvisible;

	protected GenericAccessibleAdapter mTraceAccessibleListener;

	TraceCfgListener(AbstractAccelerator accel, Text traceProfile,Label warningIcon) {
		mAccel = accel;
		// The connection name is kept so spProfileNameChanged can ignore events from other
		// connections.
		mConName = accel.getParent().getProfile().getName();
		mTraceProfile = traceProfile;
		this.mWarningIcon = warningIcon;

		gridDataVisible = new GridData();
		gridDataInvisible = new GridData();

		// A zero-size layout collapses the icon without disposing it; the default GridData lets it
		// take its natural size again.
		gridDataInvisible.widthHint = 0;
		gridDataInvisible.verticalSpan = 0;
		gridDataInvisible.heightHint = 0;

		AcceleratorRoot.getInstance().addModelListener(this);

		SpTraceMgr mgr = SpTraceMgr.getMgr();
		mgr.addListener(this);

		mSpProfile = mgr.getProfileName(mConName, accel.getName());

		// A synthetic UPDATED event for this accelerator fills mAccelProfile through the same path
		// that real model updates take.
		modelChanged(EventType.UPDATED, new IAqtDseNode[] { mAccel }, mAccel.getParent());
		updateLabel();
	}

	private void updateLabel() {
		if (!mTraceProfile.isDisposed()) {
			mTraceProfile.setText(mAccelProfile + " / " + mSpProfile); //$NON-NLS-1$

			// Remove old listener
			if(null!=this.mTraceAccessibleListener){
				mTraceProfile.getAccessible().removeAccessibleListener(this.mTraceAccessibleListener);
			}

			final GenericAccessibleAdapter accListener1 = new GenericAccessibleAdapter(new String[] {
					Messages.AcceleratorDetailsComposite_TraceLabel, mAccelProfile,
					Messages.AcceleratorDetailsComposite_TraceSPProfileAccessibilityText, mSpProfile });
			final GenericAccessibleAdapter accListener2 = new GenericAccessibleAdapter(new String[] {
					Messages.AcceleratorDetailsComposite_TraceLabel,//
					NLS.bind(Messages.AcceleratorDetailsComposite_TraceWarningAccessibility, mAccelProfile),
					Messages.AcceleratorDetailsComposite_TraceSPProfileAccessibilityText, mSpProfile });

			// Only this pair counts as normal; for example "DEFAULT / N/A" still shows the warning
			// icon.
			if (mAccelProfile.equals("DEFAULT") && mSpProfile.equals("OFF")) { // KEEP STRINGS //$NON-NLS-1$
				mWarningIcon.setLayoutData(gridDataInvisible);
				mTraceProfile.getAccessible().addAccessibleListener(accListener1);
				mTraceAccessibleListener = accListener1;
			} else {
				mWarningIcon.setLayoutData(gridDataVisible);
				mTraceProfile.getAccessible().addAccessibleListener(accListener2);
				mTraceAccessibleListener = accListener2;
			}

			// The parent must be laid out again for the swapped layout data to take effect.
			mTraceProfile.getParent().layout();
		}
		else {
			// Listener cleanup happens here, once the widget is gone and another event has
			// arrived.
			AcceleratorRoot.getInstance().removeModelListener(this);
			SpTraceMgr.getMgr().removeListener(this);
		}
	}

	public void spProfileNameChanged(String conName, String accelName, String spProfileName) {
		// Both names must match, because an accelerator with the same name can exist under another
		// connection.
		if (accelName.equals(mAccel.getName()) && conName.equals(mConName)) {
			mSpProfile = spProfileName;
			updateLabel();
		}
	}

	@Override
	public void modelChanged(EventType eventType, IAqtDseNode[] children, IAqtDseNode parent) {
		if (EventType.UPDATED != eventType) {
			return;
		}
		// Events under a different parent belong to another connection and are skipped before the
		// children are scanned.
		if (!parent.equals(mAccel.getParent())) {
			return;
		}
		for (IAqtDseNode child : children) {
			if (mAccel.equals(child)) {
				mAccelProfile = mAccel.getActiveTraceProfileName();
				// A null or empty profile name is shown as "N/A".
				if ((mAccelProfile == null) || (mAccelProfile.length() == 0)) {
					mAccelProfile = "N/A";
				}
				updateLabel();
				break;
			}
		}
	}
}
