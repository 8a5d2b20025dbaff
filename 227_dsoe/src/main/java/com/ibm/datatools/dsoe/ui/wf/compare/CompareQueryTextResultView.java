/*
 * Shows two stored versions of a query's formatted text side by side in a read-only Eclipse text
 * compare viewer. createControl builds a form with a wrapping header label, a separator and an
 * empty bordered panel. initialize reads the two version property sets from the session, registers
 * for preference changes and calls show. show fills the label and places the compare pane in that
 * panel. Because show writes into label, mainPanel and content, createControl must run before
 * initialize, and destroy undoes the toolkit and the listener registration made in initialize.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Properties;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.IEncodedStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CompareQueryTextResultView extends AbstractTuningFunctionView implements Preferences.IPropertyChangeListener {
	public static final String ID = "CompareQueryTextResultView";

	public static final String HELP_ID = "";

	private final String CLASS_NAME = CompareQueryTextResultView.class.getName();

	private Composite container;

	private Composite mainPanel;

	private Label label;

	/**
	 * Property sets of the two versions, read from session attributes in initialize; show takes
	 * FULL_PATH_NAME and FORMATTED_QUERY from each.
	 */
	private Properties leftVersion = null;

	private Properties rightVersion = null;

	private FormToolkit toolkit = null;

	private String leftVersionFullName;

	private String rightVersionFullName;

	private Composite content;

	public Control createControl(Composite parent, int style) {
		if (Tracer.isEnabled())
			Tracer.entry(0, CLASS_NAME, "createControl",
					"Begin to create the controls for Compare Query Text Result view");

		container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);

		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		// Kept in a field because later widgets are created with it and destroy disposes it.
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);

		form.getBody().setLayout(new FillLayout());

		mainPanel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		mainPanel.setLayout(layout);

		// Starts empty; show sets the text naming both versions, and SWT.WRAP with horizontal fill
		// lets a long path wrap within the panel width.
		label = toolkit.createLabel(mainPanel, "", SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);

		Label separator = toolkit.createLabel(mainPanel, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		separator.setLayoutData(GUIUtil.createGrabHorizon());

		creatDifferencePanel(mainPanel);

		if (Tracer.isEnabled())
			Tracer.exit(0, CLASS_NAME, "createControl", "Finished createControl");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	/**
	 * Creates the bordered panel that show later fills with the compare pane; filling both
	 * directions lets the viewer take all the space under the separator.
	 */
	private void creatDifferencePanel(Composite compositeParent) {
		content = toolkit.createComposite(compositeParent, SWT.BORDER);
		content.setLayout(new GridLayout());
		GridData gdata = new GridData(GridData.FILL_BOTH);
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;
		gdata.horizontalSpan = 1;
		content.setLayoutData(gdata);
	}

	public void initialize(IContext context) {
		leftVersion = (Properties) context.getSession().getAttribute("COMPARE_QUERY_TEXT_LEFT_VERSION");
		rightVersion = (Properties) context.getSession().getAttribute("COMPARE_QUERY_TEXT_RIGHT_VERSION");

		if (leftVersion == null || rightVersion == null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "initialize", "left Version or right version is null");
		} else {
			if (Tracer.isEnabled()) {
				if (leftVersion != null)
					Tracer.trace(0, CLASS_NAME, "initialize", "left version info: "
							+ leftVersion.toString());
				if (rightVersion != null)
					Tracer.trace(0, CLASS_NAME, "initialize", "right version info: "
							+ rightVersion.toString());
			}
		}

		// The listener added here is removed again in destroy.
		PrefUIPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(this);
		show(context);
	}

	public void update(IContext context) {
		// no succedent action
	}

	private void show(IContext context) {
		if (Tracer.isEnabled())
			Tracer.entry(0, CLASS_NAME, "show", "");

		leftVersionFullName = leftVersion.getProperty("FULL_PATH_NAME");
		rightVersionFullName = rightVersion.getProperty("FULL_PATH_NAME");
		// The pattern's arguments 0 and 1 receive the left and right full names;
		// mainPanel.layout() follows so the wrapped label is resized to its new text.
		String labelText = new MessageFormat(OSCUIMessages.COMPARE_APG_RESULT_VIEW_TOP_MSG).format(new Object[] {
				leftVersionFullName, rightVersionFullName });
		label.setText(labelText);
		mainPanel.layout();

		String leftString = (String) leftVersion.get("FORMATTED_QUERY");
		String rightString = (String) rightVersion.get("FORMATTED_QUERY");
		// Collects one message per missing side, so if both texts are absent the error dialog
		// names both versions before the general error text.
		String msg = "";

		if (leftString == null) {
			msg += GUIUtil.getOSCMessage("99010534",new String[]{leftVersionFullName});//$NON-NLS-1$
		}

		if (rightString == null) {
			msg += GUIUtil.getOSCMessage("99010534",new String[]{rightVersionFullName});//$NON-NLS-1$
		}
		if (leftString != null && rightString != null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "show", "Start to set up comparison output");

			CompareViewerPane viewerPane = new CompareViewerPane(content, SWT.BORDER | SWT.FLAT);

			viewerPane.setText("");
			viewerPane.setLayoutData(new GridData(GridData.FILL_BOTH));

			// Both sides are set read-only, so the merge viewer displays the differences without
			// allowing edits.
			CompareConfiguration fCompareConfiguration = new CompareConfiguration();
			fCompareConfiguration.setAncestorLabel("Ancestor");
			fCompareConfiguration.setLeftLabel(leftVersionFullName);
			fCompareConfiguration.setLeftEditable(false);
			fCompareConfiguration.setRightLabel(rightVersionFullName);
			fCompareConfiguration.setRightEditable(false);

			final TextMergeViewer fPreviewViewer = new TextMergeViewer(viewerPane, SWT.BORDER, fCompareConfiguration);
			// Each text is wrapped in a FakeInput, which the compare framework reads back as a
			// UTF-16 stream.
			fPreviewViewer.setInput(new DiffNode(new FakeInput(leftString), new FakeInput(rightString)));

			Control c = fPreviewViewer.getControl();

			// Ties the configuration's lifetime to the viewer control, so it is disposed when the
			// control is.
			c.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					if (fCompareConfiguration != null)
						fCompareConfiguration.dispose();
				}
			});

			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			c.setLayoutData(gd);
			viewerPane.setContent(c);

			// the specified query versions are identical
			if (leftString.trim().equals(rightString.trim())) {
				String tInfo = OSCUIMessages.APG_COMPARE_DIALOG_RESULT_TITLE;
				String tMsg = OSCUIMessages.COMPARE_QUERY_TEXT_RESULT_DIALOG_IDENTICAL_MESSAGE;
				MessageDialog.openInformation(GUIUtil.getShell(), tInfo, tMsg);
				container.setFocus();
			}
			// The pane was added after the panel's first layout, so the panel must be laid out
			// again for the pane to appear.
			content.layout();

			if (Tracer.isEnabled())
				Tracer.exit(0, CLASS_NAME, "show", "");

			return;
		}

		// Reached only when at least one text is missing; no compare pane is created and the
		// bordered panel stays empty.
		msg += OSCUIMessages.COMPARE_QUERY_TEXT_ERROR_MSG;
		MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, msg);

	}

	/**
	 * Minimal compare input holding a fixed string, with no image and placeholder name and type.
	 */
	class FakeInput implements ITypedElement, IEncodedStreamContentAccessor {
		static final String UTF_16 = "UTF-16"; //$NON-NLS-1$

		String fContent;

		FakeInput(String content) {
			fContent = content;
		}

		public Image getImage() {
			return null;
		}

		public String getName() {
			return "no name"; //$NON-NLS-1$
		}

		public String getType() {
			return "no type"; //$NON-NLS-1$
		}

		/**
		 * Encodes with the same charset that getCharset reports, so the framework decodes the
		 * bytes back to the original text.
		 */
		public InputStream getContents() {
			return new ByteArrayInputStream(getBytes(fContent, UTF_16));
		}

		public String getCharset() {
			return UTF_16;
		}
	}

	/**
	 * Returns null for a null string, and falls back to the platform default charset when the
	 * named encoding is not supported.
	 */
	public static byte[] getBytes(String s, String encoding) {
		byte[] bytes = null;

		if (s != null) {
			try {
				bytes = s.getBytes(encoding);
			} catch (UnsupportedEncodingException enc)
			{
				bytes = s.getBytes();
			}
		}

		return bytes;
	}

	/**
	 * Releases the toolkit created in createControl and unregisters the preference listener added
	 * in initialize.
	 */
	public void destroy() {
		toolkit.dispose();
		PrefUIPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(this);
	}

	public void propertyChange(Preferences.PropertyChangeEvent event) {
		String key = event.getProperty();
		if (key == null) {
			return;
		}

	}
}
