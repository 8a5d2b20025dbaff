/*
 * Fills the cells of a table of deployable software packages. A row element may be a
 * SoftwarePackage wrapping an SDeployablePackage, or the SDeployablePackage itself, and update
 * takes each column's text from the package's target, location, version or short description. Rows
 * whose state is already deployed or older than active are drawn in a system color that
 * getDisabledForeground fetches lazily. When the constructor flag is set, HOST-targeted packages
 * get a warning icon and a tooltip.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

/**
 * A CellLabelProvider for the List of AQT Software versions in the GUI.
 */
public class SoftwareDeployLabelProvider extends CellLabelProvider {

    private boolean displayWarningsForTargetHOST;
    private Color mDisabledForeground;

    public SoftwareDeployLabelProvider(boolean displayWarningsForTargetHOST) {
	this.displayWarningsForTargetHOST = displayWarningsForTargetHOST;
    }

    @Override
    public void update(ViewerCell cell) {
	// sp stays null for a bare SDeployablePackage, so the state-based coloring below applies only
	// to SoftwarePackage rows.
	SoftwarePackage sp = null;
	SDeployablePackage sdp = null;

	Object element = cell.getElement();
	if (element instanceof SoftwarePackage) {
	    sp = (SoftwarePackage) element;
	    sdp = sp.getDeployablePackage();
	} else if (element instanceof SDeployablePackage) {
	    sdp = (SDeployablePackage) element;
	}

	// Elements of any other type leave the cell untouched.
	if (sdp != null) {
	    // The default foreground is restored first so that a row updated again after its state
	    // changes does not keep an earlier grey.
	    cell.setForeground(null);
	    if (sp != null) {
		switch (sp.getState()) {
		case ALREADY_DEPLOYED:
		case OLDER_THAN_ACTIVE:
		    cell.setForeground(getDisabledForeground());
		    break;
		default:
		    break;
		}
	    }

	    switch (cell.getColumnIndex()) {
	    // Column 0 gets no text or image from this provider.
	    case 0:
		break;
	    case 1:
		cell.setText(sdp.getTarget().getNlsString());
		// The image is cleared before the check so that a row that no longer matches loses the
		// warning icon.
		cell.setImage(null);

		if (displayWarningsForTargetHOST && sdp.getTarget() == SPackageTarget.HOST) {
		    cell.setImage(ImageProvider.getImage("Warning"));
		}
		break;
	    case 2:
		String location = sdp.getLocation();
		// Only the last path segment is shown. For example, "pkgs/v5/a.tar" becomes "a.tar", and a
		// location without '/' is shown whole.
		if (location.contains("/")) {
		    location = location.substring(location.lastIndexOf("/") + 1, location.length());
		}
		cell.setText(location);
		break;
	    case 3:
		// Version and description are nested optional fields, and when any of them is null the
		// cell text is not set.
		if (sdp.getInformation() != null && sdp.getInformation().getVersion() != null) {
		    cell.setText(sdp.getInformation().getVersion());
		}

		break;
	    case 4:
		if (sdp.getInformation() != null && sdp.getInformation().getDescription() != null
			&& sdp.getInformation().getDescription().getShort() != null) {
		    cell.setText(sdp.getInformation().getDescription().getShort());
		}
		break;
	    default:
		break;
	    }
	}

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
     */
    @Override
    public String getToolTipText(Object element) {
	// A SoftwarePackage is unwrapped so the HOST check sees the same SDeployablePackage that
	// column 1 uses; any other element or target yields null, meaning no tooltip.
	if (element instanceof SoftwarePackage) {
	    element = ((SoftwarePackage) element).getDeployablePackage();
	}
	if (displayWarningsForTargetHOST && element instanceof SDeployablePackage
		&& ((SDeployablePackage) element).getTarget() == SPackageTarget.HOST) {
	    return DSEMessages.SoftwareDeployLabelProvider_ExplanationUnknownComponent;
	}

	return null;
    }

    /**
     * The color is fetched once and fetched again only after it has been disposed.
     */
    private Color getDisabledForeground() {
	if (mDisabledForeground == null || mDisabledForeground.isDisposed()) {
	    mDisabledForeground = PlatformUI.getWorkbench().getDisplay().getSystemColor(33);
	}
	return mDisabledForeground;
    }
}
