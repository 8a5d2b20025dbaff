/*
 * Presents an upgrade prompt for one UpgradeFeature, with a single Close button. The prompt has a
 * title naming the feature, a rich-text block built from the feature's markup, and two image
 * links. createDialogArea sets the title, builds a form toolkit and lays out the text across a
 * two-column wrap layout with the links beneath. It then hooks disposal so the toolkit and text
 * color are released. The learn-more link opens a bundled HTML page and closes the dialog.
 */
package com.ibm.datatools.dsoe.ui.license;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class UpgradeFeatureDialog extends TitleAreaDialog {

	public final static String ICON_NAME = "upgradeFeature.gif";//$NON-NLS-1$
	public final static String ICON_NAME_16 = "upgradeFeature16.gif";//$NON-NLS-1$
	public final static String ICON_NAME_DIALOG = "upgradeFeatureDialog.gif";//$NON-NLS-1$
	public final static String PRODUCT_NAME = "DSOE-32.png";//$NON-NLS-1$
	public final static String DEMO_NAME = "vedio.gif";//$NON-NLS-1$
	public final static String LEARN_MORE = "learnmore.gif";//$NON-NLS-1$

	private UpgradeFeature upgradeFeature;
	private FormToolkit toolkit;
	private ImageHyperlink demoLink;
	private ImageHyperlink learnMoreLink;
	private FormText formText;
	private Color infoTitleColor;

	/**
	 * Leaves upgradeFeature null, but the title and text building both read it, so opening needs a
	 * feature.
	 */
	public UpgradeFeatureDialog() {
		super(GUIUtil.getShell());
	}

	public UpgradeFeatureDialog(UpgradeFeature upgradeFeature) {
		super(GUIUtil.getShell());
		this.upgradeFeature = upgradeFeature;
	}

	private void initDialogAppearence() {
		setTitle(generateDialogTitle());
		setMessage(OSCUIMessages.LICENSE_DIALOG_MESSAGE, MessageDialog.NONE);
		setTitleImage(ImageEntry.createImage(ICON_NAME_DIALOG));
	}

	/**
	 * Joins prefix and name with no separator, so any spacing must come from the localized prefix.
	 */
	private String generateDialogTitle() {
		StringBuilder sb = new StringBuilder();
		sb.append(OSCUIMessages.LICENSE_DIALOG_TITLE);
		sb.append(upgradeFeature.getFeatureName());
		return sb.toString();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// TitleAreaDialog builds its title area before calling createDialogArea, so the title,
		// message and image set here have widgets to update.
		initDialogAppearence();

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		toolkit = new FormToolkit(Display.getDefault());
		
		Composite content = toolkit.createComposite(top);
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 5;
		layout.rightMargin = 5;
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		content.setLayout(layout);
		
		GridData gdata = new GridData();
		gdata.horizontalIndent = 5;
		// The 500-pixel width hint makes the text wrap at that width instead of widening the
		// dialog.
		gdata.widthHint = 500;
		
		content.setLayoutData(gdata);
		

		createFormText(content);

		demoLink = createLink(content, OSCUIMessages.LICENSE_LINK_DEMO,
				ImageEntry.createImage(DEMO_NAME));
		learnMoreLink = createLink(content,
				OSCUIMessages.LICENSE_LINK_LEARN_MORE, ImageEntry
						.createImage(LEARN_MORE));

		// Cleanup is tied to this composite, which is disposed when the dialog closes.
		addDisposeListener(top);

		return top;
	}

	private ImageHyperlink createLink(Composite composite, String string,
			Image createImage) {
		final ImageHyperlink link = GUIUtil.createImageHyperlink(toolkit, composite, string, createImage);
		link.addHyperlinkListener(new HyperlinkAdapter(){

			public void linkActivated(HyperlinkEvent e) {
				doLinkAction(e);
			}
			
		});
		return link;
	}

	private void addDisposeListener(Composite top) {
		top.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				dispose();
			}
		});
	}

	/**
	 * Dispatches by identity of the event source against the two stored links; other sources do
	 * nothing.
	 */
	public void doLinkAction(HyperlinkEvent e) {
		if (e.getSource() == demoLink) {
			demo();
		} else if (e.getSource() == learnMoreLink) {
			learnMore();
		}

	}

	private void createFormText(Composite content) {
		formText = toolkit.createFormText(content, false);

		TableWrapData tdata = new TableWrapData();
		tdata.colspan = 2;

		formText.setLayoutData(tdata);

		// Parses tags and expands URLs, so the info must be well-formed FormText markup. That
		// markup can use the keys registered below: image1, image2, font1 and blue.
		formText.setText(upgradeFeature.getFeatureUpgradeInfo().trim(), true, true);
		formText.setWhitespaceNormalized(false); 
		formText.setImage("image1", ImageEntry.createImage(ICON_NAME));
		formText.setImage("image2", ImageEntry.createImage(PRODUCT_NAME));
		

	
		FontData fontData = new FontData("Arial", 14, SWT.BOLD);//$NON-NLS-1$
		Font bigFont = new Font(Display.getDefault(), fontData);
		formText.setFont("font1", bigFont);//$NON-NLS-1$
		infoTitleColor = GUIUtil.getUpgradeTextColor();
		formText.setColor("blue", infoTitleColor);//$NON-NLS-1$
		

	}

	

	private void demo() {
		
	}

	/**
	 * Opens license/license.html under the read-only input directory in the internal browser, then
	 * closes through the OK path.
	 */
	private void learnMore() {
		File directory = new File(DSOEConstants.INPUT_PATH_READONLY
				+ File.separator + "license" + File.separator + "license.html");//$NON-NLS-1$ //$NON-NLS-2$
		GUIUtil.viewHTMLWithInternalBrowser(directory);
		super.okPressed();
	}

	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.LICENSE_DIALOG_MAIN_TITLE);
		int[] pixel = GUIUtil.getSystemResolution();
		// Uses half the screen size minus the shell's current origin: a 1280 by 1024 screen with
		// bounds at 100, 50 gives 540, 462.
		shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2
				- shell.getBounds().y);
	}

	/**
	 * Each resource is nulled after release, so a second call releases nothing twice.
	 */
	private void dispose() {

		if (toolkit != null) {
			toolkit.dispose();
			toolkit = null;
		}

		if(infoTitleColor != null && !infoTitleColor.isDisposed()){
			infoTitleColor.dispose();
			infoTitleColor = null;
		}
	}
}
