/*
 * Builds the shared base of a wizard page that lists the other DB2 for z/OS connection profiles as
 * candidate subsystems for federation with the current accelerator. getDB2SubsystemDetails turns
 * profiles into SubsystemDetails rows, which setInputAndExpand hands to a tree viewer fed by
 * MyTreeContentProvider, labelled by MyTreeLabelProvider and sorted by
 * MyReferenceSubsystemsComparator via column header clicks. Connecting to a chosen subsystem runs
 * through connectToConProfileWithLoginCredDialog, which may prompt for a password and then calls
 * connectToConProfile with a timeout. The JDBC helpers query catalog tables on the current and
 * selected subsystems to find shared accelerator names and granted tables.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.db2z.DB2DatabaseIdentifier;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public abstract class FederationWizardPageSelectSubsystems extends WizardPage {
	
	protected TreeViewer mTreeViewer;
	protected AbstractAccelerator mAccel;
	protected AbstractAccelerator selectedAccel;
	protected TreeViewerColumn[] mTreeColumns;
	protected SubsystemDetails[] db2Subsystems;
	protected PasswordInputDialog passwordDialog;
	protected MyReferenceSubsystemsComparator referenceSubComp;
	protected SubsystemDetails selectedSubsystem;
	
	protected boolean subsystemSelectionClicked = false;
	protected boolean activeDSConnection = false;

	private ITreeContentProvider mContentProvider;
	private MyTreeLabelProvider mLabelProvider;
	protected IStatus conStatus;

	
	private static final String COPYRIGHT = 
		  "*************************************************************\n" +
	      "Licensed Materials - Property of IBM\n" +
	      "5697-DA7\n" +
	      "(C) Copyright IBM Corp. 2010, 2017.\n" +
	      "US Government Users Restricted Rights -\n" +
	      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	      "Contract with IBM Corporation\n" +
		  "*************************************************************";
	
	protected FederationWizardPageSelectSubsystems(String title) {
		super(title);
	}
	
	@Override
	public abstract void createControl(Composite composite);
	
	/**
	 * Keeps only profiles that DB2DatabaseIdentifier accepts and that are not the very profile
	 * object of the accelerator's own subsystem. The profile's database name becomes the subsystem
	 * name, and host and port are cut from the JDBC URL; a missing URL gives empty host and port
	 * rather than an exception.
	 */
	protected SubsystemDetails[] getDB2SubsystemDetails(IConnectionProfile[] connectionProfiles){
		
		List<SubsystemDetails> tmpDB2Subsystems = new ArrayList<SubsystemDetails>();

		DB2DatabaseIdentifier dbIdentifier = new DB2DatabaseIdentifier();
		
		IConnectionProfile selectConProfile = mAccel.getParent().getProfile();
		
		for (int i=0; i < connectionProfiles.length ; i++) {
			IConnectionProfile conProfile = connectionProfiles[i];
			if(dbIdentifier.belongsTo(conProfile) && (selectConProfile!=conProfile)) {
				String profileName = conProfile.getName();
				String subsystemName = conProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");

				String entireConnectionName = conProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile").getProperty("org.eclipse.datatools.connectivity.db.URL");
				if (entireConnectionName == null) {
					ErrorHandler.logInfo("null entireConnectionName value");
				}
				else {
					ErrorHandler.logInfo(entireConnectionName);
				}
				
				String connectionName = (entireConnectionName==null) ? "" : getConnectionURL(entireConnectionName);
				String portNumber = (entireConnectionName==null) ? "" : getPortNumber(entireConnectionName);
				
				SubsystemDetails subsystems = new SubsystemDetails();
				
				subsystems.setProfileName(profileName);
				subsystems.setSubsystemName(subsystemName);
				subsystems.setConnectionName(connectionName);
				subsystems.setPortNumber(portNumber);
				subsystems.setConnectionProfile(conProfile);
				
				tmpDB2Subsystems.add(subsystems);
				
			}
		}
		
		return tmpDB2Subsystems.toArray(new SubsystemDetails[tmpDB2Subsystems.size()]);
	}
	
	@Override
	public IWizardPage getNextPage() {
		return super.getNextPage();
	}

	/**
	 * Scans the accelerators of the given category for one whose serial number equals mAccel's;
	 * the first match is stored in selectedAccel and true is returned. Accelerators without a
	 * serial are skipped, and selectedAccel is left unchanged when nothing matches.
	 */
	protected boolean selSubsystemOnSameAccel(AcceleratorCategory ac) {
		boolean isSelectedSubsystemAlreadyOnAccel = false;
		String localSerial = mAccel.getSerialNr();
		AbstractAccelerator[] children = ac.getChildren();
		for (AbstractAccelerator accelerator : children) {
			String accSerial = accelerator.getSerialNr();
			if(accSerial != null) {
				if(localSerial.equals(accSerial)) {
					isSelectedSubsystemAlreadyOnAccel = true;
					selectedAccel = accelerator;
					break;
				}
			}
		}
		
		if(isSelectedSubsystemAlreadyOnAccel) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Requires createColumns to have filled mTreeColumns. Each column is packed to its content and
	 * then widened, column 2 (connection name) by 150 pixels and the others by 50.
	 */
	protected void setInputAndExpand() {
		mTreeViewer.setInput(db2Subsystems);
		mTreeViewer.expandAll();
		
		for (int i = 0; i < mTreeColumns.length; i++) {
			TreeColumn treeColumn = mTreeColumns[i].getColumn();
			treeColumn.pack();
			
			if(i==2){
				treeColumn.setWidth(treeColumn.getWidth()+150);
			}else{
				treeColumn.setWidth(treeColumn.getWidth()+50);
			}
		}
	}
	
	protected ITreeContentProvider getContentProvider() {
		if (mContentProvider == null) {
			mContentProvider = new MyTreeContentProvider();
		}
		return mContentProvider;
	}
	
	protected MyTreeLabelProvider getLabelProvider() {
		if (mLabelProvider == null) {
			mLabelProvider = new MyTreeLabelProvider();
		}
		return mLabelProvider;
	}
	
	/**
	 * Nothing in this class assigns referenceSubComp, so the header click listeners rely on it
	 * having been set before a column is clicked.
	 */
	protected MyReferenceSubsystemsComparator getSubsystemsComparator(){
		return referenceSubComp;
	}
	
	/**
	 * The four columns appear in the same order as the indexes used by
	 * MyTreeLabelProvider.getColumnText and MyReferenceSubsystemsComparator.compare, so the three
	 * must change together.
	 */
	protected void createColumns() {
		mTreeColumns = new TreeViewerColumn[4];
		
		int alignments[] = {SWT.LEFT,SWT.LEFT,SWT.LEFT,SWT.LEFT};
		
		String columnNames[] = {Messages.FederationSelectSubsystems_ProfileName,
								Messages.FederationSelectSubsystems_DB2zOSLocation,
								Messages.FederationSelectSubsystems_ConnectionName,
								Messages.FederationSeleectSubsystems_Port,
								};

		for (int i = 0; i < mTreeColumns.length; i++) {
			final int columnIndex = i;
			mTreeColumns[columnIndex] = new TreeViewerColumn(mTreeViewer, alignments[i]);
			mTreeColumns[columnIndex].setLabelProvider(getLabelProvider());
			TreeColumn treeColumn = mTreeColumns[columnIndex].getColumn();
			treeColumn.setText(columnNames[columnIndex]);
			treeColumn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Clicking the column that is already the sort column flips between SWT.UP and
					// SWT.DOWN; clicking another column starts at SWT.UP. The refresh makes the
					// viewer re-sort with the updated comparator.
					getSubsystemsComparator().setSortColumn(columnIndex);
					Tree tree = mTreeViewer.getTree();
					int direction = tree.getSortDirection();
					if (tree.getSortColumn() == mTreeColumns[columnIndex].getColumn()) {
						direction = direction == SWT.UP ? SWT.DOWN : SWT.UP;
					} else {
						direction = SWT.UP;
					}
					tree.setSortDirection(direction);
					tree.setSortColumn(mTreeColumns[columnIndex].getColumn());
					mTreeViewer.refresh();
				}
			});
		}
	}
	
	protected abstract void createTreeViewer(Composite composite);
	
	/**
	 * The password is removed from the stored profile properties before disconnecting, so a later
	 * connect has to prompt again.
	 */
	protected static void discAndRemovePwdForConProfile(IConnectionProfile selectedConnectionProfile) {
		removePasswordForConnectionProfile(selectedConnectionProfile);
		selectedConnectionProfile.disconnect();
	}
	
	protected void setSelectedSubsystem(SubsystemDetails subsystem) {
		final SubsystemDetails subsys = subsystem;
		selectedSubsystem = subsys;
	}
	
	/**
	 * Returns 1 when connected, 2 when the connection attempt failed and 3 when the user cancelled
	 * the credentials dialog. An already connected profile with a stored password short-circuits
	 * to 1 and sets activeDSConnection; a disconnected profile that still has a password skips the
	 * dialog and connects directly.
	 */
	protected Integer connectToConProfileWithLoginCredDialog(IConnectionProfile selectedConnectionProfile
								, SubsystemDetails selectedSub) {
		Integer returnCode = 1;
		Properties dbProp = selectedConnectionProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile");
		String dbPwdCheck = selectedConnectionProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile").getProperty("org.eclipse.datatools.connectivity.db.password");
		
		if(selectedConnectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE && dbPwdCheck != null) {
			
			activeDSConnection = true;
			return returnCode;
		}else if(dbPwdCheck == null){
			//opens a dialog, asks for login credentials and writes dialog input into selectedConnectionProfile
			boolean wasOkPressed = getAndSetLoginCredentialsForConnectionProfile(selectedConnectionProfile, dbProp, selectedSub);
			if(!wasOkPressed) {
				returnCode = 3;
				return returnCode;
				}
		}
		//connect with given login credentials
		returnCode = connectToConProfile(selectedConnectionProfile);
		// Dropping the password after a failed attempt means the next try for this profile goes
		// through the credentials dialog again instead of reusing a rejected password.
		if(returnCode == 2) {
			removePasswordForConnectionProfile(selectedConnectionProfile);
		}
		return returnCode;
	}
	
	/**
	 * Returns 1 on success and 2 otherwise. The connect runs on a single-thread executor so the
	 * caller waits at most 4 seconds; on timeout 2 is returned while the worker thread may still
	 * be running, because shutdown does not interrupt it.
	 */
	protected Integer connectToConProfile(final IConnectionProfile conProfile) {
		Integer returnCode = 2;
		
		try {
			Runnable runnable = new Runnable() {

				public void run() {
					conStatus = conProfile.connectWithoutJob();
				}
			};
			
			ExecutorService executor = Executors.newFixedThreadPool(1);
			// The fixed result 1 is what future.get yields when run finishes without throwing;
			// conStatus is written by the worker thread and read only after get returns.
			Future<Integer> future = executor.submit(runnable, 1);
			executor.shutdown();
			returnCode = future.get(4, TimeUnit.SECONDS);
			
			// connectWithoutJob can finish normally yet report failure in its status, so a status
			// message containing this text is still treated as failure.
			if(returnCode == 1 && conStatus.getMessage().contains("Could not connect to")) {
				returnCode = 2;
			}
			
		} catch (TimeoutException e) {
			returnCode = 2;
		} catch (Exception e) {
			if (e.getMessage().contains("Invalid thread access")) {
				returnCode = 2;
			}
			else {
				returnCode = 2;
			}
		}

		return returnCode;
	}
	
	protected abstract boolean getAndSetLoginCredentialsForConnectionProfile(IConnectionProfile connectionProfile, Properties dbProp, SubsystemDetails selectedSub);
	
	/**
	 * Edits the properties of the DB2 z/OS property set and writes them back with setProperties so
	 * the removal is stored in the profile.
	 */
	protected static void removePasswordForConnectionProfile(IConnectionProfile connectionProfile) {
		Properties dbProp = connectionProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile");
		
		dbProp.remove("org.eclipse.datatools.connectivity.db.password");
		connectionProfile.setProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile", dbProp);
	}
	
	/**
	 * Looks through the categories held by AcceleratorRoot for the one whose profile is the same
	 * object as the argument; returns null when none matches.
	 */
	protected AcceleratorCategory getAcceleratorCategory(IConnectionProfile selectedConnectionProfile) {
		AcceleratorCategory returnValue = null;
		Hashtable children = AcceleratorRoot.getInstance().getChildren();
		AcceleratorCategory[] accCategories = (AcceleratorCategory[]) children.values().toArray(new AcceleratorCategory[children.keySet().size()]);
		for (AcceleratorCategory cat : accCategories) {
			if(cat.getProfile()==selectedConnectionProfile){
				returnValue = cat;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Holds one row of the subsystem tree: display strings plus the connection profile used later
	 * to connect and run catalog queries.
	 */
	public class SubsystemDetails{
		private String profileName;
		private String subsystemName;
		private String connectionName;
		private String portNumber;
		private IConnectionProfile connectionProfile;
		
		public String getProfileName() {
			return profileName;
		}
		
		public String getSubsystemName() {
			return subsystemName;
		}
		
		public String getConnectionName() {
			return connectionName;
		}
		
		public String getPortNumber() {
			return portNumber;
		}
		
		public IConnectionProfile getConnectionProfile() {
			return connectionProfile;
		}
		
		public void setProfileName(String profName) {
			profileName = profName;
		}
		
		public void setSubsystemName(String subName) {
			subsystemName = subName;
		}
		
		public void setConnectionName(String conName) {
			connectionName = conName;
		}
		
		public void setPortNumber(String portNum) {
			portNumber = portNum;
		}
		
		public void setConnectionProfile(IConnectionProfile connectionProfile) {
			this.connectionProfile = connectionProfile;
		}
	}
	
	/**
	 * Sorts SubsystemDetails rows by the column held in columnIndex, using the locale-aware
	 * comparator from the base class; sortOrder 1 means descending.
	 */
	protected class MyReferenceSubsystemsComparator extends LocaleAwareViewerComparator {

		private int columnIndexBackup;
		private int sortOrderBackup;

		/**
		 * Getter for subsystemsComparator
		 * 
		 * @return <code>subsystemsComparator</code>
		 */
		protected MyReferenceSubsystemsComparator getSubsystemsComparator() {
			return referenceSubComp;
		}

		/**
		 * Stores the current column and order and switches to column 0 ascending; a call to
		 * restorePreviousSortCriteria is needed afterwards to get the user's sort back, and a
		 * second save before restoring overwrites the stored values.
		 */
		public void saveSortCriteriaAndSortByNameAscending() {
			columnIndexBackup = this.columnIndex;
			sortOrderBackup = this.sortOrder;
			this.columnIndex = 0;
			this.sortOrder = 0;
		}

		public void restorePreviousSortCriteria() {
			this.columnIndex = columnIndexBackup;
			this.sortOrder = sortOrderBackup;
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			return compare(e1, e2);
		}

		@Override
		public int compare(Object e1, Object e2) {
			int val = 0;
			if (e1 instanceof SubsystemDetails
					&& e2 instanceof SubsystemDetails) {
				SubsystemDetails s1 = (SubsystemDetails) e1;
				SubsystemDetails s2 = (SubsystemDetails) e2;

				switch (this.columnIndex) {
				case 0:
					val = getComparator().compare(s1.getProfileName(),
							s2.getProfileName());
					break;
				case 1:
					val = getComparator().compare(s1.getSubsystemName(),
							s2.getSubsystemName());
					break;
				case 2:
					val = getComparator().compare(s1.getConnectionName(),
							s2.getConnectionName());
					break;
				case 3:
					val = getComparator().compare(s1.getPortNumber(),
							s2.getPortNumber());
					break;
				default:
					break;
				}
			}
			// If descending order, flip the direction
			if (this.sortOrder == 1) {
				val = -val;
			}
			return val;
		}
	}
	
	/**
	 * Serves a flat list: getElements ignores the input object and always returns the
	 * db2Subsystems field, and no element has children, so expandAll has nothing to open.
	 */
	class MyTreeContentProvider implements ITreeContentProvider {
		public void dispose() {
				}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				}
		public Object[] getElements(Object inputElement) {
			return db2Subsystems;
		}
		public Object[] getChildren(Object parentElement) {
			return null;
		}
		public Object getParent(Object element) {
			return null;
		}
		public boolean hasChildren(Object element) {
			return false;
		}
	}
	
	/**
	 * Renders every cell in bold, taking the text from getColumnText and no image.
	 */
	class MyTreeLabelProvider extends CellLabelProvider implements ITableLabelProvider {
		
		private Font mBoldFont = null;
		
		public void update(final ViewerCell cell) {
			Object element = cell.getElement();
			int columnIndex = cell.getColumnIndex();
			
			cell.setText(getColumnText(element, columnIndex));
			cell.setImage(getColumnImage(element, columnIndex));
			
			Font boldFont = getBoldFont(cell);
			if (boldFont != null) {
				cell.setFont(boldFont);
			}
		}
		
		public boolean useNativeToolTip(Object object) { 
            return false;
		}
		
		/**
		 * The bold font is built once from the first cell's font with SWT.BOLD added to each
		 * FontData and then reused for every cell; if that cell has no font, null is returned and
		 * creation is retried on the next cell.
		 */
		protected Font getBoldFont(final ViewerCell cell) {
			if (mBoldFont == null) {
				Font font = cell.getFont();
				if (font != null) {
					FontData fontDatas[] = font.getFontData();
					for (int i = 0; i < fontDatas.length; i++) {
						fontDatas[i].setStyle(fontDatas[i].getStyle() | SWT.BOLD);
					}
					mBoldFont = new Font(font.getDevice(), fontDatas);
				}
			}
			return mBoldFont;
		}
		
		/**
		 * The cached bold font is an SWT resource owned by this provider, so it is disposed here
		 * and the field is cleared.
		 */
		public void dispose() {
			if (mBoldFont != null) {
				mBoldFont.dispose();
				mBoldFont = null;
			}
			super.dispose();
		}
		
		/**
		 * Casts without checking, so the element must be a SubsystemDetails; a column index
		 * outside 0 to 3 yields null text.
		 */
		public String getColumnText(Object element, int columnIndex) {
			SubsystemDetails item = (SubsystemDetails) element;
			String result = null;
			switch (columnIndex) {
			case 0:
				result = item.getProfileName();
				break;
			case 1:
				result = item.getSubsystemName();
				break;
			case 2:
				result = item.getConnectionName();
				break;
			case 3:
				result = item.getPortNumber();
				break;
				
			default:
				break;
			}
			return result;
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Extends the single-field InputDialog with a masked password field placed below the inherited
	 * text field; no validator is passed to the superclass, and validateInput decides whether OK
	 * is enabled.
	 */
	protected abstract class PasswordInputDialog extends InputDialog {
		private SubsystemDetails subsystemInfo;
		private String password = "";
		
		public PasswordInputDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue, SubsystemDetails subsystemDetails) {
			super(parentShell, dialogTitle, dialogMessage, initialValue, null);
			this.subsystemInfo = subsystemDetails;
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			// layouts
			GridData compLayData = (GridData) composite.getLayoutData();
			// The password label and field reuse the layout data of the composite and of the
			// inherited text, so they are laid out like the inherited label and text field.
			GridData txtLayData = (GridData) super.getText().getLayoutData();
				
			// Password Label
			final Label pwdLabel = new Label(composite, SWT.NONE);
			pwdLabel.setText(Messages.FederationSelectSubsystems_Password);
			pwdLabel.setLayoutData(compLayData);
			// Password text field
			Text pwdText = new Text(composite, SWT.PASSWORD | SWT.BORDER);
			pwdText.setLayoutData(txtLayData);
			pwdText.addModifyListener(new ModifyListener() {

				// Each keystroke in the password field stores the new value and re-runs
				// validation, so the OK button follows both fields.
				public void modifyText(ModifyEvent e) {
					String eString = ((Text) e.widget).getText();
					setPassword(eString);
					getPassword();
					validateInput();
				}
			});
			return composite;
		}
		
		protected SubsystemDetails getSubsystemInfo() {
			return subsystemInfo;
		}
		
		protected String getPassword() {
			return password;
		}

		protected void setPassword(String password) {
			this.password = password;
		}
		
		@Override
		protected void setShellStyle(int newShellStyle) {  
			// Removes the close button from the dialog shell, leaving the dialog buttons as the
			// way to close it.
			super.setShellStyle(newShellStyle & ~SWT.CLOSE);  
		}
		
		/**
		 * Both the inherited text and the password must be non-empty. An empty string, unlike
		 * null, counts as an error message, so InputDialog disables OK while showing no error
		 * text.
		 */
		protected void validateInput() {
			String errorMessage = null;
			if (super.getText().getText().length() > 0 && password.length() > 0) {
				errorMessage = null;
			} else {
				errorMessage = "";
			}

			setErrorMessage(errorMessage);
		}
	}

	protected abstract class CheckForReferenceableSubsystem {
	}
	
	protected abstract class WarningMessage {
	}
	
	/**
	 * Connects through the profile of subsystemToCheck and collects the tables in
	 * SYSACCEL.SYSACCELERATEDTABLESAUTH granted to the current subsystem's location name. Each
	 * entry is the creator and table name joined by three spaces, for example "ADMIN   ORDERS".
	 * Query errors are logged and the entries read so far are returned, possibly none.
	 */
	Set<String> getTablesGrantedToCurrentSubsystem(SubsystemDetails subsystemToCheck) {
		Set<String> tablesWithPriv = new HashSet<String>();
		
		IConnectionProfile conProfile = mAccel.getParent().getProfile();
		String curSubsystemName = conProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			IConnectionProfile icp = subsystemToCheck.getConnectionProfile();
			ConnectionManager accelManager = (ConnectionManager) DatabaseLookupService.multiLookup(icp).lookup(ConnectionManager.class);
			try {
				con = accelManager.createSQLConnection(icp);
				
				StringBuilder sb = new StringBuilder();
				
				sb.append("SELECT TCREATOR, TNAME FROM SYSACCEL.SYSACCELERATEDTABLESAUTH ");
				sb.append("WHERE GRANTEE=?");
				String statement = sb.toString();
				PreparedStatement pstmt = con.prepareStatement(statement);
				stmt = pstmt;
				pstmt.setString(1, curSubsystemName);
				rs = pstmt.executeQuery();
				
				String entry = "";
				while (rs.next()) {
					// return the Strings from the table
					String pk = rs.getString(1); 			// tcreator
					String lc = rs.getString(2); 			// tname
					entry = pk + "   " + lc;
					tablesWithPriv.add(entry);
				}
			}catch(Exception e) {
				ErrorHandler.logInfo(e.toString());
			}
		}
		finally { 
			// Runs whether or not the lookup or query failed, closing the result set, statement
			// and connection.
			ConnectionManager.close(rs, stmt, con);
		}
		return tablesWithPriv;
	}
	
	/**
	 * Finds the link name under which the selected subsystem knows the current accelerator. Step
	 * one reads, on the current subsystem, the IP address in SYSIBM.IPNAMES whose LINKNAME is the
	 * accelerator's name; step two reads, on the selected subsystem, the LINKNAME for that IP.
	 * With several rows, the last one read wins in each step; any failure in either step returns
	 * null.
	 */
	protected String getAcceleratorNameFromIP(SubsystemDetails selSub) {
		String returnValue = null;
		String ip = null;
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			IConnectionProfile icp = mAccel.getParent().getProfile();
			ConnectionManager accelManager = (ConnectionManager) DatabaseLookupService.multiLookup(icp).lookup(ConnectionManager.class);
			try {
				con = accelManager.createSQLConnection(icp);
				
				StringBuilder sb = new StringBuilder();
				
				sb.append("SELECT IPADDR FROM SYSIBM.IPNAMES ");
				sb.append("WHERE LINKNAME=?");
				String statement = sb.toString();
				PreparedStatement pstmt = con.prepareStatement(statement);
				stmt = pstmt;
				pstmt.setString(1, mAccel.getName());
				rs = pstmt.executeQuery();
				
				while (rs.next()) {
					ip = rs.getString(1);
				}
			} catch(Exception e) {
				e.getLocalizedMessage();
				return returnValue;
			}
		} finally { 
			ConnectionManager.close(rs, stmt, con);
		}
		
		// The resources of the first query were closed in the finally block above, so the
		// variables are reused for the selected subsystem's connection.
		try {
			IConnectionProfile icp = selSub.getConnectionProfile();
			ConnectionManager accelManager = (ConnectionManager) DatabaseLookupService.multiLookup(icp).lookup(ConnectionManager.class);
			try {
				con = accelManager.createSQLConnection(icp);
				
				StringBuilder sb = new StringBuilder();
				
				sb.append("SELECT LINKNAME FROM SYSIBM.IPNAMES ");
				sb.append("WHERE IPADDR=?");
				String statement = sb.toString();
				PreparedStatement pstmt = con.prepareStatement(statement);
				stmt = pstmt;
				pstmt.setString(1, ip);
				rs = pstmt.executeQuery();
				
				while (rs.next()) {
					returnValue = rs.getString(1);
				}
				
			} catch(Exception e) {
				e.getLocalizedMessage();
				return null;
			}
		} finally { 
			ConnectionManager.close(rs, stmt, con);
		}
		
		return returnValue;
	}	
	
    protected String getConnectionURL(String fullURLString) {
        final String rawURLString = fullURLString.substring(0, fullURLString.lastIndexOf(":"));

        // now get the hostname / IP address without "//" and port number
        return rawURLString.substring(rawURLString.indexOf("//") + 2, rawURLString.lastIndexOf(":"));
    }

    protected String getPortNumber(String fullURLString) {
        final String rawURLString = fullURLString.substring(0, fullURLString.lastIndexOf(":"));

        return rawURLString.substring(rawURLString.lastIndexOf(":") + 1, rawURLString.lastIndexOf("/"));
    }
}
