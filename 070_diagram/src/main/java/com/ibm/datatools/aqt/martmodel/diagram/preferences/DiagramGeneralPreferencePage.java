package com.ibm.datatools.aqt.martmodel.diagram.preferences;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.draw2d.ui.graphics.GCUtilities;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * @generated
 */
public class DiagramGeneralPreferencePage extends AbstractPreferencePage {

	private String GLOBAL_SETTINGS_GROUP_LABEL = DiagramUIMessages.DiagramsPreferencePage_globalGroup_label;

	private String SHOW_CONNECTION_HANDLES_LABEL = DiagramUIMessages.DiagramsPreferencePage_showConnectionHandles_label;

	private String SHOW_POPUP_BARS_LABEL = DiagramUIMessages.DiagramsPreferencePage_showPopupBars_label;

	private String ENABLE_ANIMATED_LAYOUT = DiagramUIMessages.DiagramsPreferencePage_enableAnimatedLayout_label;

	private String ENABLE_ANTIALIAS = DiagramUIMessages.DiagramsPreferencePage_enableAntiAlias_label;

	private BooleanFieldEditor showConnectionHandles = null;

	private BooleanFieldEditor showPopupBars = null;

	private BooleanFieldEditor enableAnimatedLayout = null;

	private BooleanFieldEditor enableAntiAlias = null;
	
	private BooleanFieldEditor enableTreeViewerAccessibiliy = null;
	
	/**
	 * @generated
	 */
	public DiagramGeneralPreferencePage() {
		setPreferenceStore(MartDiagramEditorPlugin.getInstance().getPreferenceStore());
	}

	private String ENABLE_ACCESSIBILITY = Messages.DiagramGeneralPreferencePage_EnableAccessibilityOutlineTreeViewer;
	/**
	 * @generated NOT modified
	 */
	protected void initHelp() {
	}

	/**
	 * @generated NOT modified
	 */
	public void addFields(Composite parent) {

		// Adds the common fields from the GMF general preference page
		addGMFGeneralDiagramFields(parent);

		Group infoGroup = new Group(parent, SWT.NONE);
		{
			GridLayout gl = new GridLayout(2, false);
			infoGroup.setLayout(gl);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			infoGroup.setLayoutData(gd);
			infoGroup.setText(Messages.DiagramGeneralPreferencePage_AccessibilitySettings);
		}
		
		Composite fieldsParent = new Composite(infoGroup, SWT.NONE);
		enableTreeViewerAccessibiliy = 
				new BooleanFieldEditor("Global.enableAccessibility", //$NON-NLS-1$
						ENABLE_ACCESSIBILITY, 
						fieldsParent);
		addField(enableTreeViewerAccessibiliy);
		
		//Create note composite to show restart advise for accessibility settings
		Composite noteComposite = new Composite(fieldsParent, SWT.NONE);
		noteComposite.setLayout(new GridLayout(2, false));
		
		GridData labelGridData = new GridData(GridData.FILL_BOTH);
		labelGridData.verticalAlignment = SWT.TOP;
			
		Label noteLabel = new Label(noteComposite, SWT.NONE);
		noteLabel.setLayoutData(labelGridData);
		noteLabel.setText(Messages.DiagramGeneralPreferencePage_NOTE_COLON);
		Text noteText = new Text(noteComposite, SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);
		noteText.setText(Messages.DiagramGeneralPreferencePage_RESTART_OUTLINEVIEW);
		GridData textGridData = new GridData(GridData.FILL_BOTH);
		textGridData.widthHint = parent.computeSize(SWT.DEFAULT, SWT.DEFAULT).x / 2;
		noteText.setLayoutData(textGridData);
	}

	/**
	 * @generated
	 */
	private void addGMFGeneralDiagramFields(Composite parent) {
		Group infoGroup = new Group(parent, SWT.NONE);
		{
			GridLayout gl = new GridLayout(2, false);
			infoGroup.setLayout(gl);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalSpan = 2;
			infoGroup.setLayoutData(gd);
			infoGroup.setText(GLOBAL_SETTINGS_GROUP_LABEL);
		}

		Composite fieldsParent = new Composite(infoGroup, SWT.NONE);
		showConnectionHandles = new BooleanFieldEditor(
				"Global.showConnectionHandles", //$NON-NLS-1$
				SHOW_CONNECTION_HANDLES_LABEL, fieldsParent);
		addField(showConnectionHandles);
		showPopupBars = new BooleanFieldEditor(
				"Global.showPopupBars", SHOW_POPUP_BARS_LABEL, fieldsParent); //$NON-NLS-1$
		addField(showPopupBars);
		enableAnimatedLayout = new BooleanFieldEditor(
				"Global.enableAnimatedLayout", //$NON-NLS-1$
				ENABLE_ANIMATED_LAYOUT, fieldsParent);
		addField(enableAnimatedLayout);
		enableAntiAlias = new BooleanFieldEditor(
				"Global.enableAntiAlias", ENABLE_ANTIALIAS, fieldsParent); //$NON-NLS-1$
		addField(enableAntiAlias);
		enableAntiAlias.setEnabled(GCUtilities
				.supportsAdvancedGraphics(), fieldsParent);

		// Turn off setting for an animated zoom.
		getPreferenceStore().setValue("Global.enableAnimatedZoom", false); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	public static void initDefaults(IPreferenceStore store) {

		store.setDefault("Global.showConnectionHandles", true); //$NON-NLS-1$
		store.setDefault("Global.showPopupBars", true); //$NON-NLS-1$
		store.setDefault("Global.enableAnimatedLayout", true); //$NON-NLS-1$
		store.setDefault("Global.enableAnimatedZoom", false); //$NON-NLS-1$
		store.setDefault("Global.enableAntiAlias", true); //$NON-NLS-1$
		
		store.setDefault("Global.enableAccessibility", false); //$NON-NLS-1$
	}
}
