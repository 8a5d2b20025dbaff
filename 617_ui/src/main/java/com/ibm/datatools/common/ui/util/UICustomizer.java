package com.ibm.datatools.common.ui.util;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Applies the UI customizations of a dialog or wizard page to its controls. The customizations
 * are the XML files of a project's UI customization folder (the files UIAdminManager generates):
 * the file named after the dialog, {@code <dialog>.xml}, holds {@code <control id="..."/>}
 * elements; each may hide a control (visible="false"), disable it (enabled="false") or give it
 * another text (text="..."), for every database or for one (vendor and version attributes, as the
 * connection's database definition names them).
 */
public class UICustomizer {

	private final String dialogId;
	private String source = ""; //$NON-NLS-1$
	private DatabaseDefinition dbdefinition;
	private Element customizations;
	private boolean read;

	public UICustomizer(String dialogId) {
		this.dialogId = dialogId;
	}

	/** The folder of the customization files (a project's UI customization home); empty for none. */
	public void setUICustSource(String source) {
		this.source = source == null ? "" : source; //$NON-NLS-1$
		read = false;
	}

	/** The database definition of the connection: customizations for another database are skipped. */
	public void setDbdefinition(DatabaseDefinition dbdefinition) {
		this.dbdefinition = dbdefinition;
	}

	public void customize(Control control, String controlId) {
		customize(control, controlId, true);
	}

	/**
	 * @param textCustomizable whether a customized text may replace the control's (not for controls
	 *                         whose text the page reads back, such as a combo or a radio button)
	 */
	public void customize(Control control, String controlId, boolean textCustomizable) {
		if (control == null || control.isDisposed()) {
			return;
		}
		Element root = customizations();
		if (root == null) {
			return;
		}
		NodeList nodes = root.getElementsByTagName("control"); //$NON-NLS-1$
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			if (!controlId.equals(e.getAttribute("id")) || !appliesToDatabase(e)) { //$NON-NLS-1$
				continue;
			}
			if (e.hasAttribute("visible")) { //$NON-NLS-1$
				control.setVisible(Boolean.parseBoolean(e.getAttribute("visible"))); //$NON-NLS-1$
			}
			if (e.hasAttribute("enabled")) { //$NON-NLS-1$
				control.setEnabled(Boolean.parseBoolean(e.getAttribute("enabled"))); //$NON-NLS-1$
			}
			if (textCustomizable && e.hasAttribute("text")) { //$NON-NLS-1$
				if (control instanceof Label) {
					((Label) control).setText(e.getAttribute("text")); //$NON-NLS-1$
				} else if (control instanceof Text) {
					((Text) control).setText(e.getAttribute("text")); //$NON-NLS-1$
				}
			}
		}
	}

	private boolean appliesToDatabase(Element e) {
		String vendor = e.getAttribute("vendor"); //$NON-NLS-1$
		String version = e.getAttribute("version"); //$NON-NLS-1$
		if (vendor.length() > 0 && (dbdefinition == null || !vendor.equalsIgnoreCase(dbdefinition.getProduct()))) {
			return false;
		}
		return version.length() == 0 || (dbdefinition != null && version.equalsIgnoreCase(dbdefinition.getVersion()));
	}

	private Element customizations() {
		if (!read) {
			read = true;
			customizations = null;
			File file = new File(source, dialogId + ".xml"); //$NON-NLS-1$
			if (source.length() > 0 && file.isFile()) {
				try {
					customizations = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
				} catch (Exception e) {
					// an unreadable file customizes nothing
				}
			}
		}
		return customizations;
	}
}
