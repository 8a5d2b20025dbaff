package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.Properties;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Widget showing the status of the database connection
 */
public class ConnectionStatusWidget {
	
	// connection states reported by the connection profile
	private static final int STATE_DISCONNECTED = 0;
	/**
	 * Compared with the profile's getConnectionState(). Any other value shows the stop image.
	 */
	private static final int STATE_CONNECTED = 1;
	private static final int STATE_PARTIAL = 2;
	
	private CLabel statusImage; //label to indicate the status of the database
	private Composite connComp;
	
	/**
	 * @param parent parent container
	 * @param toolkit toolkit used to create the widgets
	 */
	public ConnectionStatusWidget(Composite parent, FormToolkit toolkit) {
		
		connComp = toolkit.createComposite(parent);
		connComp.setLayout(new GridLayout(2, false));
		connComp.setLayoutData(GUIUtil.createGrabHorizon());
		
		toolkit.createLabel(connComp, OSCUIMessages.CONNECTION_STATUS_WIDGET_DATABASE_CONNECTION);
		
		statusImage = new CLabel(connComp, SWT.NONE);
		statusImage.setImage(null);
		statusImage.setLayoutData(GUIUtil.createGrabHorizon());
		toolkit.adapt(statusImage);
	}

	/**
	 * Update the status of the connection
	 * 
	 * @param connInfo the connection information
	 */
	public void update(ConnectionInfo connInfo){
		
		// Updates can arrive after the widget is disposed, and then they are ignored.
		if (isDisposed())
			return;
		
		if(connInfo != null){
			statusImage.setText(getDatabaseDisplayText(connInfo));
			statusImage.setImage(getImage(connInfo.getConnectionProfile().getConnectionState()));
		} else {
			statusImage.setText(OSCUIMessages.CONNECTION_STATUS_WIDGET_NO_DB_CONNECTION);
			// -999 matches no connection state, so this shows the stop image.
			statusImage.setImage(getImage(-999));
		}
		statusImage.layout();
		connComp.layout();
	}

	/**
	 * Only tutorial mode changes the text and image. Otherwise the call just re-lays out.
	 */
	public void update(String dbType, boolean isTutorial) {
		if (isTutorial) {
			statusImage.setText(dbType);
			statusImage.setImage(ImageEntry.createImage("connected.gif"));

		}
		statusImage.layout();
		connComp.layout();

	}

	/**
	 * Return the status of the image based on the status
	 * 
	 * @param status connection status
	 * @return image indicating the status
	 */
	private Image getImage(int status){
		if(status == STATE_CONNECTED){
			return ImageEntry.createImage("connected.gif");
		} else if(status == STATE_DISCONNECTED){
			return ImageEntry.createImage("disconnected.gif");
		} else if(status == STATE_PARTIAL){
			return ImageEntry.createImage("partial.gif");
		} else {
		    return ImageEntry.createImage("stop.gif");
		}
	}
	
	/**
	 * Return the database display text
	 * 
	 * @param connInfo the connection information
	 * @return the display text that showing the database connection
	 */
	private String getDatabaseDisplayText(ConnectionInfo connInfo) {
		
		// Builds "name ( product version.fixpack )". Profile "SAMPLE", product "DB2", version
		// "V9.7" and fix pack "2" give "SAMPLE ( DB2 V9.7.2 )". Without a fix pack the version
		// stands alone.
		if (connInfo == null) return "";
		
		DatabaseDefinition dbDef = connInfo.getDatabaseDefinition();
		
		ConnectionProfile conProf = (ConnectionProfile) connInfo
				.getConnectionProfile();

		String dbmod = null;
		if (conProf != null) {
			Properties profProps = conProf.getBaseProperties();
			dbmod = profProps
					.getProperty("com.ibm.dbtools.common.databaseFixPackLevel");
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append(connInfo.getConnectionProfile().getName()).append(" ( ");
		builder.append(dbDef.getProductDisplayString()).append(" ");
		builder.append(dbDef.getVersionDisplayString()+(dbmod==null?"":"."+dbmod)).append(" )");

		return builder.toString();
	}

	/**
	 * Set the help id for this Connection Status Widget
	 * 
	 * @param id the context id of the help
	 */
	public void setHelpContextID(String id){
		PlatformUI.getWorkbench().getHelpSystem().setHelp(connComp, id);
	}
	
	private boolean isDisposed() {
		// A widget that was never created counts as disposed.
		if (statusImage == null)
			return true;
		return statusImage.isDisposed();
	}

}
