/*
 * Builds a two-tab SWT folder (General and Details), each tab holding a Browser, and fills both
 * tabs with HTML for the model object passed to setInput. createTabFolder must run first, because
 * it creates both browsers (the Details one through getSCompDetails) and setInput writes to them.
 * For a SourceOrTargetVersion or an SPackage, the Details tab gets the escaped long description
 * and the General tab gets a table of key/value rows built by createRow. Target versions add a
 * nested table of impacted object types. All content is wrapped in HTML_PLAIN by replacing its
 * placeholder token.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CObjectType;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SourceOrTargetVersion;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class SoftwareGeneralDetailsTabFolder {
	/** Browser for showing general information*/
	private Browser generalBrowser;
	
	/** Browser for showing long description*/
	private Browser detailsBrowser;
	
	/**
	 * Bordered composite that holds detailsBrowser and serves as the Details tab control;
	 * getSCompDetails reassigns it on every call.
	 */
	private Composite sCompDetails; 

	/**
	 * Page template whose replaceme token is swapped for content, so every tab renders in the
	 * system message-box font; for example, replacing it with Hi yields a body of <span
	 * style="font:message-box">Hi</span>.
	 */
	private static final String HTML_PLAIN = "<HTML><BODY><span style=\"font:message-box\">" //$NON-NLS-1$
		+ "replaceme"  //$NON-NLS-1$
		+ "</span></BODY></HTML>"; //$NON-NLS-1$

	public TabFolder createTabFolder(Composite parent) {
		TabFolder mTabFolder = new TabFolder(parent, SWT.NONE);
		// Placeholder message shown in both tabs until setInput supplies a real object.
		String generalDescription = HTML_PLAIN.replace("replaceme", DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_SELECT_TO_SHOW_DETAILS);  //$NON-NLS-1$
		generalBrowser = new Browser(mTabFolder, SWT.NONE);
		generalBrowser.setText(generalDescription);
		TabItem tbrtmGeneral = new TabItem(mTabFolder, SWT.NONE);
		tbrtmGeneral.setText(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_GENERAL);
		tbrtmGeneral.setControl(generalBrowser);
		// The pack call at the end of this method replaces this size with the folder's computed
		// preferred size.
		mTabFolder.setSize(generalBrowser.getSize().x, 150);
		
		// The return value is ignored; the call matters because it sets the sCompDetails and
		// detailsBrowser fields, which the following lines and setInput rely on.
		getSCompDetails(mTabFolder, generalDescription);
		GridData sCompData = new GridData(GridData.FILL_BOTH);
		sCompDetails.setLayoutData(sCompData);
		
	    TabItem tbrtmDetails = new TabItem(mTabFolder, SWT.NONE);
	    tbrtmDetails.setText(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_DETAILS);
	    tbrtmDetails.setControl(sCompDetails);
	    
	    mTabFolder.pack();
	    
		return mTabFolder;
	}

	/**
	 * Each call creates a new composite and browser and overwrites both fields, so the previously
	 * created ones are no longer referenced here.
	 */
	public Composite getSCompDetails(Composite mTabFolder, String generalDescription) {
		sCompDetails = new Composite(mTabFolder, SWT.BORDER);
		sCompDetails.setLayout(new FillLayout());
		detailsBrowser = new Browser(sCompDetails, SWT.NONE);
		// generalDescription must not be null; an empty string falls back to the same placeholder
		// message used for the General tab.
		if (generalDescription.equals(""))//$NON-NLS-1$
			generalDescription = HTML_PLAIN.replace("replaceme", DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_SELECT_TO_SHOW_DETAILS);  //$NON-NLS-1$
		detailsBrowser.setText(generalDescription);
		sCompDetails.setSize(detailsBrowser.getSize().x, 150);
		return sCompDetails;
	}
	
	/**
	 * The three instanceof tests are independent, so null or any other type leaves both tabs
	 * unchanged.
	 */
	public void setInput(Object object){
		if (object instanceof String){
			// A plain String goes into the template without escapeHtml, so any markup it contains
			// is rendered as HTML in both tabs.
			detailsBrowser.setText(HTML_PLAIN.replace("replaceme",(String) object));
			generalBrowser.setText(HTML_PLAIN.replace("replaceme",(String) object));
		}
		if (object instanceof SourceOrTargetVersion){
			SourceOrTargetVersion mVersion = (SourceOrTargetVersion) object;
			
			detailsBrowser.setText(HTML_PLAIN.replace("replaceme",escapeHtml(mVersion.getDescription().getLong())));
			generalBrowser.setText(getGeneralBrowserText(mVersion));
		}
		if (object instanceof SPackage){
			SPackage mPackage = (SPackage) object;
			detailsBrowser.setText(HTML_PLAIN.replace("replaceme",escapeHtml(mPackage.getInformation().getDescription().getLong())));
			generalBrowser.setText(getGeneralBrowserText(mPackage));
		}		
	}

	/**
	 * Any version that is not a CSourceVersion is treated as a CTargetVersion and cast. A source
	 * version shows as active, needs no reboot and has an empty impact value, which createRow then
	 * drops.
	 */
	private String getGeneralBrowserText(SourceOrTargetVersion mVersion) {
		String mGeneralText = "<table>"; //$NON-NLS-1$
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_VERSION_COLON, escapeHtml(mVersion.getVersion()));
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_STATUS_COLON, (mVersion instanceof CSourceVersion ? DSEMessages.SOFTWARE_UPDATE_ACTIVE : DSEMessages.SOFTWARE_UPDATE_INACTIVE));
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_DESCRIPTION_COLON, escapeHtml(mVersion.getDescription().getShort()));
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_REBOOTNEEDET_COLON, (mVersion instanceof CSourceVersion ? DSEMessages.SOFTWARE_UPDATE_NO :((CTargetVersion) mVersion).getImpact().isReboot()?  DSEMessages.SOFTWARE_UPDATE_YES : DSEMessages.SOFTWARE_UPDATE_NO));
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_IMPACT_COLON, (mVersion instanceof CSourceVersion ? "" : escapeHtml(((CTargetVersion) mVersion).getImpact().getText()))); //$NON-NLS-1$
		// The nested impact table sits in a row with an empty key. Even with no impacted objects
		// the value is <table></table>, which is non-empty, so the row is still emitted.
		if (mVersion instanceof CTargetVersion)
			mGeneralText += createRow("", generateImpactTypeTable(((CTargetVersion) mVersion).getImpact())); //$NON-NLS-1$
		mGeneralText += "</table>"; //$NON-NLS-1$
		return HTML_PLAIN.replace("replaceme", mGeneralText);
	}

	/**
	 * Builds a nested table listing the impacted object types and their actions.
	 */
	private String generateImpactTypeTable(CImpact mImpact) {
		StringBuilder mTable = new StringBuilder();
		mTable.append("<table>");  //$NON-NLS-1$
		// Iterates over an array copy of the impacted object list, producing one type/action row
		// per object.
		for (CObjectType mObject: mImpact.getObject().toArray(new CObjectType[0]))
			mTable.append(createRow(escapeHtml(mObject.getType()), escapeHtml(mObject.getAction())));
		mTable.append("</table>"); //$NON-NLS-1$
		return mTable.toString();
	}

	/**
	 * Packages show only the version and short description, with no status, reboot or impact rows.
	 */
	private String getGeneralBrowserText(SPackage mPackage) {
		String mGeneralText = "<table>"; //$NON-NLS-1$
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_VERSION_COLON, escapeHtml(mPackage.getInformation().getVersion()));
		mGeneralText += createRow(DSEMessages.SOFTWAREGENERALDETAILSTABFOLDER_DESCRIPTION_COLON, escapeHtml(mPackage.getInformation().getDescription().getShort()));
		mGeneralText += "</table>"; //$NON-NLS-1$
		return HTML_PLAIN.replace("replaceme", mGeneralText);
	}
	
	/**
	 * Null, empty or literal "null" values yield an empty string, so missing fields produce no row
	 * at all. The key is inserted unescaped; callers pass message text or values already run
	 * through escapeHtml.
	 */
	private String createRow(String key, String value){
		if (value == null || "null".equals(value) || value.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
			return ""; //$NON-NLS-1$
		String mRow = "<tr><td><span style=\"font:message-box\">" //$NON-NLS-1$
				+ key + "</span></td>" //$NON-NLS-1$
				+ "<td><span style=\"font:message-box\">" //$NON-NLS-1$
				+ value + "</span></td></tr>"; //$NON-NLS-1$
		return mRow;
	}

	/**
	 * Escapes the five HTML-special characters; for example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. Null is returned as null so that createRow drops the row.
	 */
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break; //$NON-NLS-1$
			case '>': sb.append("&gt;"); break; //$NON-NLS-1$
			case '&': sb.append("&amp;"); break; //$NON-NLS-1$
			case '"': sb.append("&quot;"); break; //$NON-NLS-1$
			case '\'': sb.append("&#39;"); break; //$NON-NLS-1$
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
