/*
 * Builds the details form of a new-database wizard page and binds each widget to an attribute of a
 * new-database command model. fillBody creates the widgets in a FormLayout and registers this
 * object as their focus, selection and verify listener. Each callback runs validateInput, which
 * shows or hides the error decorations, and updateModel or widgetSelected, which write the widget
 * value into the command through AbstractCommandModelHelper. Changing the page size rescales the
 * page counts of the catalog, temporary and user table space containers so that their byte size
 * stays the same. The constructor also registers a job-change listener that creates a connection
 * profile for the new database once a matching CREATE DATABASE statement job ends with return code
 * 0 or 2; the listener is removed when the form is disposed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the shared listener for its own widgets. The SelectionListener, VerifyListener and
 * FocusListener callbacks tell the source widget apart by comparing it with the widget fields.
 */
public class LUWNewDatabaseDetailsPage extends AbstractGUIElement implements SelectionListener, VerifyListener, FocusListener
{

    /**
     * Returns a constant notice string and reads no instance state.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

	final public static ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService(); //call the static method in RDB plugin
	private final LUWNewDatabaseCommandPackage createDatabasePackageInstance = LUWNewDatabaseCommandPackage.eINSTANCE;
	/**
	 * The database name uses the generic EMF named-element name attribute, not an attribute of the
	 * command package. The name is therefore stored as the command's EMF name, which the job
	 * listener later reads back with getName().
	 */
	private final EAttribute databaseNameFeature = EcorePackage.eINSTANCE.getENamedElement_Name();
	private final EAttribute databaseRestictFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_RestrictAccess();
	private final EAttribute databasePathFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_DatabasePath();
	private final EAttribute databaseAliasFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_DatabaseAlias();
	private final EAttribute databaseCommentFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_DatabaseComment();
	private final EAttribute databasePageSizeFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_PageSize();
	private final EAttribute defaultExtentSizeFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_DefaultExtentSize();
	private final EAttribute numberOfSegmentsFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_NumberOfSegments();
	/**
	 * widgetSelected writes the chosen catalog partition through this feature. fillBody sets the
	 * first default through the package getter, which returns the same attribute.
	 */
	private final EAttribute catalogPartitionNumberFeature = createDatabasePackageInstance.getLUWNewDatabaseCommand_CatalogPartitionNumber();
	
	private Form form;
	/*
	 * Fields of the form
	 */

	/**
	 * Widget to allow user to specify the name of the database
	 */
	protected Text databaseNameText;

	/**
	 * Widget to allow user to specify location.
	 **/
	protected Text databaseLocationText;

	/**
	 * Widget to allow user to browse for location.
	 **/
	protected Button databaseLocationButton;

	/**
	 * Widget to allow user to specify an alias for the database
	 */
	protected Text databaseAliasText;

	/**
	 * Widget to allow user to specify a comment for the database
	 */
	protected Text databaseCommentText;

	/**
	 * Widget to allow user to restrict access for the database
	 */
	protected Button restrictButton;

	/**
	 * Widget to allow user to choose pageSize for buffer pools
	 */
	protected Combo pageSizeCombo;

	/**
	 * Label to suggest the page size label
	 */
	protected Label pageSizeLabel;

	/**
	 * Widget to allow user to specify number of segments
	 */
	protected Text numberOfSegmentsText;

	/**
	 * Widget to specify partition for catalog table space
	 */
	protected Combo catalogPartitionCombo;

	/**
	 * Widget to allow user to specify default extent size
	 */
	protected Text defaultExtentSizeText;

	/**
	 * Shown from the start because the name field is created empty, and validateInput treats an
	 * empty name as an error.
	 */
	private ControlDecoration nameTextDecorator;
	/**
	 * Its description text is set only when it is shown, taken from databaseLocationErrorString.
	 */
	private ControlDecoration databaseLocationDecorator;
	/**
	 * Comes from the command's model helper in the constructor. The file system checks, the
	 * directory dialog and the profile URL rewrite all rely on it.
	 */
	private final IConnectionDescriptor connectionDescriptor;
	private boolean validatedOnce = false;

	/**
	 * Defaults to true, so the location checks assume access until the file system service has
	 * been asked.
	 */
	private boolean hasAccess = true;
	/**
	 * Caches the access and OS query so that it runs at most once. It becomes true only after a
	 * file system service was obtained, so a missing service is looked up again on the next check.
	 */
	private boolean checkedAccessAndOS = false;

	/**
	 * Applied as the character limit of the location text.
	 */
	public final int FILENAMELENGTHLIMIT = 255;
	
	/**
	 * Applied as the character limit of both the name and alias texts.
	 */
	private final int NEWDATABASENAMELENGTHLIMIT = 8;
	
	private final int COMMENTLENGTHLIMIT = 30;
	
	private final int DEFAULTLABELWIDTH = 400;
	
	/**
	 * The create database command on the panel
	 */
	private final LUWNewDatabaseCommand createDatabaseCommand;
	/**
	 * Read by isDatabaseLocationValid for the create-on-path setting, and checked for null before
	 * use.
	 */
	private LUWNewDatabaseCommandAttributes createDatabaseCommandAttributes = null;

	/**
	 * Maps the localized display strings of the page size combo to model enum values.
	 * widgetSelected looks up the combo text here, so the keys must be exactly the strings that
	 * getPageSizes returns.
	 */
	private final HashMap<String,LUWNewDatabasePageSizeEnum> pageSizeMap = new HashMap<String, LUWNewDatabasePageSizeEnum>();
	/**
	 * Starts as true and is refreshed only when the service reports access.
	 */
	private boolean isWindows = true;
	/**
	 * Re-read from the command attributes on every location check. If reading fails, the last
	 * value is kept.
	 */
	private boolean createDBOnPath = false;
	/**
	 * Holds the outcome of the last location check. updateModel reads it to decide whether the
	 * path reaches the model, and validateInput reads it to decide on the decoration. The browse
	 * button sets it to true.
	 */
	private boolean isDatabaseLocationValid = true;
	/**
	 * An empty string means no error. validateInput hides the location decoration only when this
	 * is empty and the location is valid.
	 */
	private String databaseLocationErrorString = "";
	/**
	 * Created lazily on the first location check and reused after that.
	 */
	private FileSystemService fileSystemService = null;

	/**
	 * The order matters. The descriptor and attributes must be resolved before fillBody, which
	 * reads the command's path and partitions. The profile listener must come after fillBody
	 * because it adds a dispose listener to the form, which is null until fillBody creates it.
	 */
	public LUWNewDatabaseDetailsPage(
			Composite p_composite,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWNewDatabaseCommand luwNewDatabaseCommand) {
		super();
		createDatabaseCommand = luwNewDatabaseCommand;
		AbstractCommandModelHelper adminCommandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(createDatabaseCommand);
		ConnectionProfileUtilities connectionProfileUtilities = adminCommandModelHelper.getConnectionProfileUtilities();

		connectionDescriptor= connectionProfileUtilities.getConnectionDescriptor();
		createDatabaseCommandAttributes = (LUWNewDatabaseCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(createDatabaseCommand);
		this.fillBody(p_composite, tabbedPropertySheetWidgetFactory);
		createProfileAfterSuccessfulExecution();
	}

	/**
	 * Lays out the rows from top to bottom, attaching each label to the bottom of the widget above
	 * it. Texts start 200 pixels from the left edge, and later inputs align with the name text or
	 * the page size combo. The setData keys give each widget a stable test identifier.
	 */
	private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {

		form= formToolkit.createForm(parent);
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.NEWDATABASE_DETAILS_TITLE);
		
		final Composite body= form.getBody();

		//decorate the form heading
		formToolkit.decorateFormHeading(form);

		//introduction label
		FormText createDatabaseDetailsIntroductionLabel = formToolkit.createFormText(form.getBody(), true);
		createDatabaseDetailsIntroductionLabel.setText(IAManager.NEWDATABASE_DETAILS_DETAILS, false, false);

		FormData createDatabaseDetailsIntroductionLabelData = new FormData();
		createDatabaseDetailsIntroductionLabelData.width = DEFAULTLABELWIDTH;
		// Places the top at 5 percent of the body height plus 10 pixels.
		createDatabaseDetailsIntroductionLabelData.top = new FormAttachment(
				5, 10);
		createDatabaseDetailsIntroductionLabelData.left = new FormAttachment(
				0, 10);
		createDatabaseDetailsIntroductionLabel
				.setLayoutData(createDatabaseDetailsIntroductionLabelData);

		//database name textbox
		Label dbNameLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_DBNAME);

		FormData dbNameLabData = new FormData();
		dbNameLabData.top = new FormAttachment(createDatabaseDetailsIntroductionLabel, 28,
				SWT.BOTTOM);
		dbNameLabData.left = new FormAttachment(0, 10);
		dbNameLabel.setLayoutData(dbNameLabData);

		databaseNameText = formToolkit.createText(body, "", SWT.BORDER);
		databaseNameText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.databaseNameText");
		FormData nameTextData = new FormData();
		nameTextData.bottom = new FormAttachment(dbNameLabel, 0, SWT.BOTTOM);
		// The left edge is fixed at 200 pixels and the right edge at 95 percent of the body width,
		// so the field stretches with the form.
		nameTextData.left = new FormAttachment(0, 200);
		nameTextData.right = new FormAttachment(95, 0);
		databaseNameText.setLayoutData(nameTextData);

		databaseNameText.setTextLimit(NEWDATABASENAMELENGTHLIMIT);

		databaseNameText.addFocusListener(this);
		// Validates the name and writes it to the model on every key release, so the model follows
		// typing. The other texts reach the model only through focusLost.
		databaseNameText.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent keyEvent) {

			}

			public void keyReleased(KeyEvent keyEvent) {
				validateInput(keyEvent.widget);
				updateModel((Control) keyEvent.widget);
			}
		});

		nameTextDecorator = new ControlDecoration(databaseNameText, SWT.LEFT);
		Image image = IconManager.getImage(
				IconManager.ERROR);
		nameTextDecorator.setImage(image);
		nameTextDecorator.setDescriptionText(IAManager.NEWDATABASE_DETAILS_DBNAME_ERROR);
		nameTextDecorator.show();

		//database location textbox & button
		Label databaseLocationLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_DBLOCATION);

		FormData databaseLocationLabelData = new FormData();
		databaseLocationLabelData.top = new FormAttachment(databaseNameText, 7,
				SWT.BOTTOM);
		databaseLocationLabelData.left = new FormAttachment(dbNameLabel, 0, SWT.LEFT);
		databaseLocationLabel.setLayoutData(databaseLocationLabelData);

		// Starts from the path already held in the command.
		databaseLocationText = formToolkit.createText(body,
				createDatabaseCommand.getDatabasePath(), SWT.BORDER);
		FormData databaseLocationTextData = new FormData();
		databaseLocationTextData.top = new FormAttachment(databaseLocationLabel, 7,
				SWT.BOTTOM);
		databaseLocationTextData.left = new FormAttachment(databaseLocationLabel, 0,
				SWT.LEFT);
		// Ends 70 pixels short of the name text's right edge, which leaves room for the Browse
		// button attached to this text's right side.
		databaseLocationTextData.right = new FormAttachment(databaseNameText, -70, SWT.RIGHT);
		databaseLocationText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.databaseLocationText");
		databaseLocationText.setLayoutData(databaseLocationTextData);
		databaseLocationText.setTextLimit(FILENAMELENGTHLIMIT);

		databaseLocationText.addFocusListener(this);

		databaseLocationButton = new Button(body, SWT.PUSH);
		databaseLocationButton.setText(IAManager.NEWDATABASE_DETAILS_BROWSE);
		databaseLocationButton.setToolTipText(IAManager.NEWDATABASE_DETAILS_BROWSE_TOOLTIP);

		FormData databaseLocationButtonData = new FormData();
		databaseLocationButtonData.bottom = new FormAttachment(databaseLocationText, 0,
				SWT.BOTTOM);
		databaseLocationButtonData.left = new FormAttachment(databaseLocationText, 0,
				SWT.RIGHT);
		databaseLocationButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.defDirButton");
		databaseLocationButton.setLayoutData(databaseLocationButtonData);

		// widgetSelected opens the directory dialog for this button.
		databaseLocationButton.addSelectionListener(this);
		
		
		databaseLocationDecorator = new ControlDecoration(databaseLocationText, SWT.LEFT);
		Image image2 = IconManager.getImage(
				IconManager.ERROR);
		databaseLocationDecorator.setImage(image2);
		// Hidden at first because an empty location is accepted.
		databaseLocationDecorator.hide();

		//Database alias textbox
		Label aliasLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_ALIAS);

		FormData aliasLabelData = new FormData();
		aliasLabelData.top = new FormAttachment(databaseLocationText, 14,
				SWT.BOTTOM);
		aliasLabelData.left = new FormAttachment(databaseLocationLabel, 0, SWT.LEFT);
		aliasLabel.setLayoutData(aliasLabelData);

		databaseAliasText = formToolkit.createText(body, "", SWT.BORDER);
		FormData aliasTextData = new FormData();
		aliasTextData.bottom = new FormAttachment(aliasLabel, 0,
				SWT.BOTTOM);
		aliasTextData.left = new FormAttachment(databaseNameText, 0, SWT.LEFT);
		aliasTextData.right = new FormAttachment(databaseNameText, 0, SWT.RIGHT);
		databaseAliasText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.databaseAliasText");
		databaseAliasText.setLayoutData(aliasTextData);
		databaseAliasText.setTextLimit(NEWDATABASENAMELENGTHLIMIT);
		
		databaseAliasText.addFocusListener(this);

		//Database comment textbox
		Label commentLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_COMMENT);

		FormData commentLabelData = new FormData();
		commentLabelData.top = new FormAttachment(databaseAliasText, 14,
				SWT.BOTTOM);
		commentLabelData.left = new FormAttachment(aliasLabel, 0, SWT.LEFT);
		commentLabel.setLayoutData(commentLabelData);

		databaseCommentText = formToolkit.createText(body, "", SWT.BORDER);
		FormData databaseCommentTextData = new FormData();
		databaseCommentTextData.bottom = new FormAttachment(commentLabel, 0,
				SWT.BOTTOM);
		databaseCommentTextData.left = new FormAttachment(databaseAliasText, 0, SWT.LEFT);
		databaseCommentTextData.right = new FormAttachment(databaseAliasText, 0, SWT.RIGHT);
		databaseCommentText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.databaseCommentText");
		databaseCommentText.setLayoutData(databaseCommentTextData);
		databaseCommentText.setTextLimit(COMMENTLENGTHLIMIT);
		
		databaseCommentText.addFocusListener(this);

		//Restrict access checkbox
		restrictButton = formToolkit.createButton(body, IAManager.NEWDATABASE_DETAILS_RESTRICT, SWT.CHECK);
		FormData restrictButtonData = new FormData();
		restrictButtonData.top = new FormAttachment(commentLabel, 42,
				SWT.BOTTOM);
		restrictButtonData.left = new FormAttachment(commentLabel, 0,
				SWT.LEFT);
		restrictButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.restrictButton");
		restrictButton.setLayoutData(restrictButtonData);

		// widgetSelected stores the check state as the restrict-access attribute.
		restrictButton.addSelectionListener(this);

		//Buffer pool label and combo
		pageSizeLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_BUFFERPOOL, SWT.WRAP);
		FormData pageSizeLabelData = new FormData();
		pageSizeLabelData.top = new FormAttachment(restrictButton, 7,
				SWT.BOTTOM);
		pageSizeLabelData.left = new FormAttachment(restrictButton, 0, SWT.LEFT);
		pageSizeLabelData.width = 300;
		pageSizeLabel.setLayoutData(pageSizeLabelData);

		// Must run before any combo selection can arrive, because widgetSelected resolves the
		// selection through pageSizeMap.
		createPageSizes();
		pageSizeCombo = new Combo(body, SWT.READ_ONLY | SWT.DROP_DOWN);
		pageSizeCombo.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.pageSizeCombo");
		pageSizeCombo.setItems(getPageSizes());
		FormData pageSizeData = new FormData();
		pageSizeData.top = new FormAttachment(restrictButton, 7,
				SWT.BOTTOM);
		pageSizeData.left = new FormAttachment(pageSizeLabel, 7, SWT.RIGHT);
		pageSizeCombo.setLayoutData(pageSizeData);

		// Index 0 of getPageSizes is the default entry, so select and setText pick the same item.
		// The model's page size is not written here; it changes only when the user makes a
		// selection.
		pageSizeCombo.select(0);
		pageSizeCombo.setText(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_DEFAULT);
		pageSizeCombo.addSelectionListener(this);

		formToolkit.adapt(pageSizeCombo);
		//Default extent size label and text
		Label defaultExtentSizeLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_DFT_EXTENT_SZ, SWT.WRAP);
		FormData defaultExtentSizeLabelData = new FormData();
		defaultExtentSizeLabelData.top = new FormAttachment(pageSizeLabel, 14,
				SWT.BOTTOM);
		defaultExtentSizeLabelData.left = new FormAttachment(pageSizeLabel, 0,
				SWT.LEFT);
		defaultExtentSizeLabelData.width = 300;
		defaultExtentSizeLabel.setLayoutData(defaultExtentSizeLabelData);

		defaultExtentSizeText = formToolkit.createText(body, "",
				SWT.BORDER);
		FormData defaultExtentSizeTextData = new FormData();
		defaultExtentSizeTextData.top = new FormAttachment(defaultExtentSizeLabel, 0, SWT.TOP);
		defaultExtentSizeTextData.left = new FormAttachment(pageSizeCombo, 0,
				SWT.LEFT);
		defaultExtentSizeTextData.right = new FormAttachment(pageSizeCombo, 0, SWT.RIGHT);
		defaultExtentSizeText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.defaultExtentSizeText");
		defaultExtentSizeText.setLayoutData(defaultExtentSizeTextData);
		// verifyText also rejects any resulting value outside 1 to 256.
		defaultExtentSizeText.setTextLimit(3); // limit to 256 extent size
		defaultExtentSizeText.addFocusListener(this);
		// verifyText blocks non-numeric input in this field.
		defaultExtentSizeText.addVerifyListener(this);

		//Number of Segments label and text
		Label numberOfSegmentLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_NUMBER_SEGMENTS, SWT.WRAP);
		FormData numberOfSegmentLabelData = new FormData();
		numberOfSegmentLabelData.top = new FormAttachment(defaultExtentSizeText, 7,
				SWT.BOTTOM);
		numberOfSegmentLabelData.left = new FormAttachment(defaultExtentSizeLabel, 0,
				SWT.LEFT);
		numberOfSegmentLabelData.width = 300;
		numberOfSegmentLabel.setLayoutData(numberOfSegmentLabelData);

		numberOfSegmentsText = formToolkit.createText(body, "",
				SWT.BORDER);
		FormData numberOfSegmentsTextData = new FormData();
		numberOfSegmentsTextData.top = new FormAttachment(numberOfSegmentLabel, 0, SWT.TOP);
		numberOfSegmentsTextData.left = new FormAttachment(defaultExtentSizeText, 0,
				SWT.LEFT);
		numberOfSegmentsTextData.right = new FormAttachment(defaultExtentSizeText, 0,
				SWT.RIGHT);
		numberOfSegmentsText.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.numberOfSegmentsText");
		numberOfSegmentsText.setLayoutData(numberOfSegmentsTextData);
		// The limit is the digit count of Integer.MAX_VALUE, which is 10. A ten-digit value above
		// it, such as 9999999999, can still be typed, but updateModel cannot parse it and stores
		// -1.
		numberOfSegmentsText.setTextLimit(String.valueOf(Integer.MAX_VALUE).length());
		numberOfSegmentsText.addFocusListener(this);
		// This field shares verifyText, so the same 1 to 256 bound on the resulting number applies
		// here.
		numberOfSegmentsText.addVerifyListener(this);

		// If database is partitioned add catalog partition combo box
		if (isDatabasePartitioned())
		{
			Label catalogPartitionLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_DETAILS_CATALOGPARTITION);
			FormData catalogPartitionLabelData = new FormData();
			catalogPartitionLabelData.top = new FormAttachment(numberOfSegmentLabel, 7,
					SWT.BOTTOM);
			catalogPartitionLabelData.left = new FormAttachment(numberOfSegmentLabel, 0,
					SWT.LEFT);
			catalogPartitionLabel.setLayoutData(catalogPartitionLabelData);

			catalogPartitionCombo = new Combo(body, SWT.READ_ONLY | SWT.DROP_DOWN);
			catalogPartitionCombo.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseDetailsPage.catalogPartitionCombo");
			// Each item is a partition number as a decimal string, so widgetSelected can parse the
			// selection back with Integer.parseInt.
			String[] partitions = getPartitions();
			catalogPartitionCombo.setItems(partitions);
			FormData catalogPartitionComboData = new FormData();
			catalogPartitionComboData.top = new FormAttachment(numberOfSegmentsText, 7,
					SWT.BOTTOM);
			catalogPartitionComboData.left = new FormAttachment(defaultExtentSizeText, 0,
					SWT.LEFT);
			catalogPartitionCombo.setLayoutData(catalogPartitionComboData);

			// With no partitions the combo stays empty and the model's catalog partition is left
			// as it was.
			if (partitions.length > 0)
			{
				// setText fires no selection event, so the model default has to be written
				// directly below.
				catalogPartitionCombo.setText(partitions[0]);
				//
				// set default for catalog partition number in model to first partition reported
				// by database
				//
				AbstractCommandModelHelper.setModelSingleFeatureValue(
					createDatabaseCommand,
					LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_CatalogPartitionNumber(),
					Integer.parseInt(partitions[0]));
				
			}

			catalogPartitionCombo.addSelectionListener(this);

			formToolkit.adapt(catalogPartitionCombo);
		}

		// Applies the toolkit's look to the body after all children exist.
		formToolkit.adapt(body);
	} // end fillbody

	/**
	 * Forwards only Database objects and always passes readOnly as true, whatever the caller sent.
	 * Null and other objects are ignored.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null && obj instanceof Database) {
			super.update(obj, true);
		}
	}

	/**
	 * Identifies the source Text by comparing it with each field and writes its value to the
	 * matching feature. Non-Text controls are ignored here; combos and buttons are handled in
	 * widgetSelected.
	 */
	private void updateModel(Control control) {
		if (control instanceof Text){
			Text text = (Text) control;
			String newValue = text.getText();
			if(text.equals(this.databaseLocationText)) {
				// When the last check failed, an empty path is stored so that a rejected location
				// never remains in the command.
				if(isDatabaseLocationValid){
					// Only the location is trimmed. Name, alias and comment are stored exactly as
					// typed.
					String newDatabaseLocation = databaseLocationText.getText().trim();
					AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databasePathFeature,
							newDatabaseLocation);
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databasePathFeature,
					"");
				}
			} else if (text.equals(this.databaseNameText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databaseNameFeature,
						newValue);
			} else if (text.equals(this.databaseAliasText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databaseAliasFeature,
						newValue);
			} else if (text.equals(this.databaseCommentText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databaseCommentFeature,
						newValue);
			} else if (text.equals(this.defaultExtentSizeText)) {
				try {
					// An empty field stores -1 as the unset value. For example, "64" stores 64 and
					// "" stores -1.
					if (!newValue.isEmpty()) {
						AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
								defaultExtentSizeFeature, Integer.parseInt(newValue));
					} else {
						AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
								defaultExtentSizeFeature, -1);
					}
					
				} catch (NumberFormatException nfe){
					// A value that fails to parse is logged and also stored as -1, so the model
					// never keeps a stale number.
					Activator.getDefault().log(IStatus.ERROR,IStatus.OK,"Default extent size must be an integer between 2 and 256 \n" + nfe.getMessage(),nfe);
					
					AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
							defaultExtentSizeFeature, -1);
				}
			} else if (text.equals(this.numberOfSegmentsText)) {
				try{
					if (!newValue.isEmpty()) {
						AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
								numberOfSegmentsFeature, Integer.parseInt(newValue));
					} else {
						AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
								numberOfSegmentsFeature, -1);
					}
				} catch (NumberFormatException nfe) {
					// The same rule as for the extent size applies: a text that fails to parse is
					// logged and -1 is stored.
					Activator.getDefault().log(IStatus.ERROR,IStatus.OK,"Number of segments must be an integer \n" + nfe.getMessage(),nfe);
					
					AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
							numberOfSegmentsFeature, -1);
				}
			}
		}
	}

	/*
	 * Required for FocusListener
	 */
	public void focusGained(FocusEvent focusEvent) {

	}

	/**
	 * For the location text, the check runs first so that validateInput shows the fresh result and
	 * updateModel stores an empty path if the location is invalid.
	 */
	public void focusLost(FocusEvent focusEvent) {
		Widget widget = focusEvent.widget;

		if(widget == databaseLocationText){
			isDatabaseLocationValid = isDatabaseLocationValid();
		}
		validateInput(focusEvent.widget);
		
		updateModel((Control) focusEvent.widget);
	}

	/**
	 * Returns true for an empty location. With file system access, the path must exist and be a
	 * directory, and on Windows without create-on-path it must be a bare drive root. Without
	 * access, only a partial check runs. The matching error message is left in
	 * databaseLocationErrorString.
	 */
	private boolean isDatabaseLocationValid(){
		boolean isValid = true;
		if (!checkedAccessAndOS) {
			if (fileSystemService == null) {
				AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(createDatabaseCommand);
				// Asks the command's model helper for the service, passing the value 20 unchanged.
				fileSystemService = commandModelHelper.getFileSystemService(20);
			}
			if (fileSystemService != null) {
				hasAccess = fileSystemService.checkAccess(connectionDescriptor, new NullProgressMonitor());
				if (hasAccess) {
					// The OS is queried only when access was granted; otherwise isWindows keeps
					// its previous value.
					isWindows = fileSystemService.isWindows(connectionDescriptor.getConnectionProfile());
				}
				checkedAccessAndOS = true;
			}
		}

		try {
			if (createDatabaseCommandAttributes != null) {
				createDBOnPath = createDatabaseCommandAttributes.isCreateDBOnPath();
			}
		} catch (Exception exception) {
			Activator.getDefault().log(IStatus.ERROR, IStatus.OK,
							"Failed to retrieve DB_CREATE_DB_ON_PATH due to: \n" 
							+ exception.getMessage(), exception);
		}

		boolean isDatabaseLocationEmpty = false;
		String databaseLocation = databaseLocationText.getText();
		// A null text or one made only of whitespace counts as empty.
		isDatabaseLocationEmpty = databaseLocation == null || databaseLocation.trim().equals("");
		// should not flag error if database location is empty
		if (isDatabaseLocationEmpty) {
			// Clearing the message lets validateInput hide the decoration.
			databaseLocationErrorString = "";
			return true;
		}

		boolean isDirectory = true;
		if (hasAccess) {
			try {
				isValid = fileSystemService.exists(connectionDescriptor, databaseLocation,
						new NullProgressMonitor());
				if (!isValid) {
					databaseLocationErrorString = IAManager.NEWDATABASE_DETAILS_DBLOCATION_ERROR;
					return false;
				}
				isDirectory = fileSystemService.isDirectory(connectionDescriptor,
						databaseLocation, new NullProgressMonitor());
				if (!isDirectory) {
					databaseLocationErrorString = IAManager.NEWDATABASE_DETAILS_DBLOCATION_ERROR;
					return false;
				}
				if (isWindows && !createDBOnPath) {
					// Matches only a drive root, either upper or lower case. For example, "C:" and
					// "c:\" pass, while "C:\db" fails and sets the drive letter error. In the Java
					// source, four backslashes become a regex that matches one literal backslash.
					boolean pathIsDriveLetter = (Pattern.matches("[A-Z]:\\\\", databaseLocation) ||
							Pattern.matches("[A-Z]:", databaseLocation) ||
							Pattern.matches("[a-z]:\\\\", databaseLocation) ||
							Pattern.matches("[a-z]:", databaseLocation));
					if (!pathIsDriveLetter) {
						databaseLocationErrorString = IAManager.NEWDATABASE_DETAILS_DRIVELETTER_ERROR;
						return false;
					}
				}
			} catch (Exception exception) {
				Activator.getDefault().log(IStatus.ERROR, IStatus.OK,
								"Failure in checking for directory " + databaseLocation
										+ " \n" + exception.getMessage(), exception);
			}
		} else {
			// Without access, paths starting with "/" pass unchecked. For other paths, a
			// disconnected profile sets the no-connection message but the method still returns
			// true. For example, "D:\x" keeps that message and the decoration shows it, while an
			// upper-case drive root such as "D:\" reaches the end, where the message is cleared.
			if (!createDBOnPath) {
				boolean isUnixType = (databaseLocation != null && databaseLocation.startsWith("/"));
				if (!isUnixType) {// if no connection, we can't validate, let cmd do it		
					IConnectionProfile connectionProfile = this.connectionDescriptor
							.getConnectionProfile();
					if (connectionProfile != null
							&& connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
						databaseLocationErrorString = IAManager.NEWDATABASE_DETAILS_CREATEDBONPATH_NOCONNECTION;
					}
					boolean pathIsDriveLetter = (Pattern.matches("[A-Z]:\\\\",
							databaseLocation) || Pattern.matches("[A-Z]:", databaseLocation));
					if (!pathIsDriveLetter) {
						return true;
					}
				}
			}
		}
		// Clears the message only on success, so a failure message set above survives until the
		// next successful check.
		if(isValid) {
			databaseLocationErrorString = "";
		}
		return isValid;
	}

	/**
	 * The order must match the keys of createPageSizes, and the default entry must stay at index 0
	 * because fillBody selects index 0.
	 */
	private String[] getPageSizes(){
		String[] pgSizes = {IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_DEFAULT,IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_4K,IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_8K,
				IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_16K,IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_32K,};
		return pgSizes;
	}

	/**
	 * Maps each display string to its enum value. The default label maps to DEFAULT, not to a
	 * concrete size.
	 */
	private void createPageSizes() {
		pageSizeMap.put(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_DEFAULT, LUWNewDatabasePageSizeEnum.DEFAULT);
		pageSizeMap.put(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_4K, LUWNewDatabasePageSizeEnum.KB4);
		pageSizeMap.put(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_8K, LUWNewDatabasePageSizeEnum.KB8);
		pageSizeMap.put(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_16K, LUWNewDatabasePageSizeEnum.KB16);
		pageSizeMap.put(IAManager.NEWDATABASE_DETAILS_BUFFERPOOL_32K, LUWNewDatabasePageSizeEnum.KB32);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.
	 * SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Combos and buttons are handled separately, and validateInput then runs for every source
		// widget.
		Control control = (Control) selectionEvent.widget;
		if (control instanceof Combo) {
			Combo combo = (Combo) control;
			if (combo.equals(pageSizeCombo)) {
				String pageSizeSelection = combo.getText();
				// If the combo text is not a key in the map, the lookup gives null and null is
				// stored as the page size.
				LUWNewDatabasePageSizeEnum selectedPageSize = pageSizeMap
						.get(pageSizeSelection);
				// Read before the model is updated, because the conversion below needs both the
				// old and the new size.
				LUWNewDatabasePageSizeEnum previousPageSize = createDatabaseCommand
						.getPageSize();
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
						databasePageSizeFeature, selectedPageSize);

				// Containers are rescaled only when the size actually changes. Choosing the same
				// entry again leaves the page counts alone.
				if (selectedPageSize != previousPageSize) {
					// Convert catalog table space number of pages (depends on page size)
					convertContainerPages(createDatabaseCommand.getCatalogTableSpace()
							.getDatabaseManagedTableSpace(), selectedPageSize,
							previousPageSize);

					// Convert temporary table space number of pages (depends on page size)
					convertContainerPages(createDatabaseCommand.getTemporaryTableSpace()
							.getDatabaseManagedTableSpace(), selectedPageSize,
							previousPageSize);

					// Convert user table space number of pages (depends on page size)
					convertContainerPages(createDatabaseCommand.getUserTableSpace()
							.getDatabaseManagedTableSpace(), selectedPageSize,
							previousPageSize);
				}

			} else if (combo.equals(catalogPartitionCombo)) {
				String catalogPartitionText = combo.getText();
				// The items come from getPartitions, so the text is always a decimal partition
				// number.
				int catalogPartitionNumber = Integer.parseInt(catalogPartitionText);
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
					catalogPartitionNumberFeature, catalogPartitionNumber);
			}
		}
		if (control instanceof Button) {
			Button button = (Button) control;
			if (button.equals(databaseLocationButton)) {
				try {
					String text = databaseLocationText.getText();
					// Browses the file system through the connection descriptor and preselects the
					// current text. open() returns null when the dialog is cancelled, and then
					// nothing changes.
					DirectoryDialog directoryDialog = new DirectoryDialog(
							form.getShell(), connectionDescriptor);
					directoryDialog.setPreSelection(text);
					text = directoryDialog.open();
					if (text != null) {
						databaseLocationText.setText(text.trim());
						AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand,
								databasePathFeature, (text.trim()));
						// The chosen directory is marked valid without running
						// isDatabaseLocationValid again. databaseLocationErrorString is not
						// cleared, so an earlier message keeps the decoration visible.
						isDatabaseLocationValid = true;
					}
				} catch (Exception exception) {
					Activator.getDefault().log(
							IStatus.ERROR,
							IStatus.OK,
							"Failure in browsing directory: \n" + exception.getMessage(),
							exception);

				}
			} else if (button.equals(restrictButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, databaseRestictFeature,
						button.getSelection());
			}
		}
		validateInput(selectionEvent.widget);
	}

	/**
	 * Multiplies each container's page count by the old page size divided by the new one, so the
	 * byte size stays about the same. For example, 4K to 16K gives a ratio of 0.25, and 1001 pages
	 * become 250 because the cast truncates. 8K to 4K gives a ratio of 2, so 250 pages become 500.
	 * DEFAULT counts as 4K, so switching between DEFAULT and 4K leaves the counts unchanged.
	 */
	private void convertContainerPages(LUWNewDatabaseDMSTableSpace DMSSpaces,
			LUWNewDatabasePageSizeEnum selectedPageSize, LUWNewDatabasePageSizeEnum previousPageSize) {

		double ratio = 1.0;

		// Convert page size PageSizeEnum value to integer 2^n
		double selectedPageSizeInt = getCreateCommandPageSizeAsDouble(selectedPageSize);
		double previousPageSizeInt = getCreateCommandPageSizeAsDouble(previousPageSize);
		ratio = previousPageSizeInt / selectedPageSizeInt;

		// Changes the containers' page counts directly on the model objects, not through
		// setModelSingleFeatureValue.
		EList<LUWDatabaseManagedTablespaceContainer> containers = DMSSpaces
				.getContainers();

		for (int i = 0; i < containers.size(); i++) {
			LUWDatabaseManagedTablespaceContainer container = containers
					.get(i);

			int numberOfPages = container.getSizeNumberOfPages();

			double newNumberOfPages = numberOfPages * ratio;

			container.setSizeNumberOfPages(((int) newNumberOfPages));
		}

	}

	/**
	 * Put int value of LUWNewDatabaseCommand.PageSize into double to be multiplied by ratio between
	 * two page sizes
	 * @param pageSizeEnum
	 * @return page size in KB
	 */
	private double getCreateCommandPageSizeAsDouble(LUWNewDatabasePageSizeEnum pageSizeEnum){
		// Values 0 and 4 both give 4.0, and 8, 16 and 32 give their own size. Any other value also
		// returns 4.0.
		double pageSize = 4.0;

		switch (pageSizeEnum.getValue()) {
		case 4:
			pageSize = 4.0;

		case 0:
			pageSize = 4.0;
			break;
		case 8:
			pageSize = 8.0;
			break;
		case 16:
			pageSize = 16.0;
			break;
		case 32:
			pageSize = 32.0;
			break;
		default:
			break;
		}
		return pageSize;
	}

	/**
	 * Only the name text and the location widgets change a decoration. Other widgets pass through
	 * without effect.
	 */
	public void validateInput(Widget widget) {
		if (widget == this.databaseNameText) {
			String name = databaseNameText.getText();
			boolean nameValid = false;
			// A whitespace-only name counts as missing.
			nameValid = name != null && !name.trim().equals("");

			if (!nameValid) {
				nameTextDecorator.show();
			} else {
				nameTextDecorator.hide();
			}
		} else if (widget == this.databaseLocationText || widget == this.databaseLocationButton) {
			// Uses the cached result of the last location check rather than checking again, so it
			// must run after isDatabaseLocationValid for a fresh result.
			if(isDatabaseLocationValid
				&& databaseLocationErrorString.isEmpty()){
				databaseLocationDecorator.hide();
			} else {
				databaseLocationDecorator.show();
				databaseLocationDecorator.setDescriptionText(databaseLocationErrorString);
			}
		}
		if(!validatedOnce){
			validatedOnce = true;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events
	 * .SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * Accepts deletion and cursor keys outright. Other edits are blocked when the inserted text is
	 * not a number, or when the edited text is a number outside 1 to 256. Each check can only set
	 * doit to false, so a rejection by the first check stands even if the second check passes.
	 */
	public void verifyText(VerifyEvent event) {
		// Check for valid characters and if
		// the resulting text will still be a valid number
		switch (event.keyCode)
		{
		// Key code zero means the text came from a paste or a setText call. Non-empty text goes on
		// to the checks, while empty text falls through to the accepted keys.
		case SWT.NULL:
			if (event.text.length() > 0) {
				break;
			}
		case SWT.BS: // Backspace
		case SWT.DEL: // Delete
		case SWT.ARROW_LEFT:
		case SWT.ARROW_RIGHT:
		case SWT.HOME:
		case SWT.END:
			/**
			 * We don't care about these keys
			 */
			return;
		default:
		}

		// Check that we have valid basic input
		try {
			// Non-numeric text such as "a" or "-" fails here and is blocked. An empty insert is
			// allowed.
			Integer.parseInt(event.text);
		} catch (NumberFormatException nfe) {
			// We can have empty text when deleteing
			// Otherwise it must be an invalid character
			if (!event.text.equals("")) {
				event.doit = false;
			}
		}
		// Check that the resulting new text is still valid
		try {
			if (event.widget instanceof Text) {
				int maxValue = 256;
				Text t = (Text) event.widget;
				// Checks the current text with the insert placed over the replaced range. Text
				// that does not parse, such as an empty result, is not blocked here.
				String current = t.getText();
				// Builds the text that would result from the edit. For example, typing "7" after
				// "25" gives "257", which is blocked, while typing "0" before "5" gives "05",
				// which parses as 5 and is allowed.
				int newInt = Integer.parseInt(current.substring(0, event.start) + event.text
						+ current.substring(event.end));
				if (newInt < 1 || newInt > maxValue) {
					event.doit = false;
				}
			}
		} catch (NumberFormatException nfe) {
			// Do nothing
		}
	}

	/**
	 * Asks the command's model helper, cast to the generic helper type, whether the target
	 * database is partitioned. fillBody uses the answer to decide whether to build the catalog
	 * partition row.
	 */
	private boolean isDatabasePartitioned() {
		boolean isDatabasePartitioned;
		LUWGenericCommandModelHelper helper =
			(LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(createDatabaseCommand);
		isDatabasePartitioned = helper.isDatabasePartitioned();
		return isDatabasePartitioned;
	}

	/**
	 * Returns the partition numbers of a fixed, named partition group as strings, in list order.
	 * The array is empty when the group has no partitions.
	 */
	private String[] getPartitions() {
		String[] partitions = null;
		LUWGenericCommandModelHelper helper =
			(LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(createDatabaseCommand);
		EList<LUWDatabasePartition> partitionObjects = helper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
		partitions = new String[partitionObjects.size()];
		for (int i = 0; i<partitionObjects.size(); i++) {
			partitions[i] = String.valueOf(partitionObjects.get(i).getNumber());
		}
		return partitions;
	}

	/**
	 * The listener is attached to the global job manager, so it is told about every job in the
	 * workbench. It reacts only to statement jobs whose property equals this command's EMF
	 * identification and whose name, in upper case and trimmed, starts with CREATE DATABASE.
	 */
	private void createProfileAfterSuccessfulExecution() {
		final IJobManager jobManager = Job.getJobManager();
		final IJobChangeListener jobChangeListener = new IJobChangeListener()
		{

			public void aboutToRun(IJobChangeEvent event) {
			}

			public void awake(IJobChangeEvent event) {
			}

			public void done(IJobChangeEvent event) {
				Job job = null;
				if (event != null) {
					job = event.getJob();
				}

				if (job != null && job instanceof AbstractScriptStatementExecutionJob) {
					AbstractScriptStatementExecutionJob scriptStatementExecutionJob = ((AbstractScriptStatementExecutionJob) job);
					Object property = null;
					if (scriptStatementExecutionJob != null) {
						property = scriptStatementExecutionJob.getProperty();
					}
					if (property != null &&
							property.equals(EcoreUtil.getIdentification(createDatabaseCommand)) &&
							scriptStatementExecutionJob.getName().toUpperCase().trim().startsWith("CREATE DATABASE")) {
						AbstractScriptStatement statement = scriptStatementExecutionJob.getScriptStatement();

						// The status is read from the statement after the job has finished.
						int returnCode = statement.getExecutionStatus();

						// Create connection profile only on successful execution
						// (0 - no error, 2 - no error but CREATE DATABASE wrote a warning)
						if (returnCode == 0 ||
								returnCode == 2) {

							//Create the Connection Profile and name it by using the  unique connection profile name
							String profileName =
									ConnectionProfileUtilities.getUniqueConnectionProfileName(createDatabaseCommand.getName());
							IConnectionProfile createdProfile = LUWExpertAssistantUtilities.createConnectionProfile(profileName);

							//Get the base profile properties so that we can modify them
							Properties properties = createdProfile.getBaseProperties();

							AbstractCommandModelHelper adminCommandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(createDatabaseCommand);
							ConnectionProfileUtilities connectionProfileUtilities = adminCommandModelHelper.getConnectionProfileUtilities();
							IConnectionDescriptor connectionDescriptor = connectionProfileUtilities.getConnectionDescriptor();

							// Rewrites the created profile's URL with the new database name and
							// the host and port of the current connection. The URL must not be
							// null, because the rewrite splits it directly.
							String newUrl = replaceURLSpecificInformation(properties.getProperty("org.eclipse.datatools.connectivity.db.URL"),
									createDatabaseCommand.getName(), connectionDescriptor.getPortNumber(),connectionDescriptor.getHostName());

							properties.setProperty("org.eclipse.datatools.connectivity.db.URL", newUrl);
							properties.setProperty(
								"org.eclipse.datatools.connectivity.db.databaseName", createDatabaseCommand.getName()
							);
							// the descriptor holds no credentials: they are the current profile's own properties
							java.util.Properties currentProperties = connectionDescriptor.getConnectionProfile() == null ? new java.util.Properties()
									: connectionDescriptor.getConnectionProfile().getBaseProperties();
							// Copies the username from the current profile's properties, or uses
							// an empty string when none is set.
							properties.setProperty("org.eclipse.datatools.connectivity.db.username", currentProperties.getProperty("org.eclipse.datatools.connectivity.db.username", "")); //$NON-NLS-1$ //$NON-NLS-2$
							properties.setProperty("org.eclipse.datatools.connectivity.db.password", currentProperties.getProperty("org.eclipse.datatools.connectivity.db.password", "")); //$NON-NLS-1$ //$NON-NLS-2$
							// Marks the password as saved so the new profile can connect with the
							// copied password.
							properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true");

							//Set the new properties back on the created profile
							createdProfile.setBaseProperties(properties);

							//Add in the instance name (if possible)
							Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(createDatabaseCommand);
							if(referencedObject != null && referencedObject instanceof Instance){
								properties = createdProfile.getBaseProperties();
								properties.setProperty("com.ibm.dbtools.cme.db.instance", ((Instance) referencedObject).getName());
								createdProfile.setBaseProperties(properties);
							}
							// Leaves the new profile disconnected, even if creating it opened a
							// connection.
							if(createdProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
								createdProfile.disconnect();
							}
						}
					}
				}
			}

			public void running(IJobChangeEvent event) {
			}

			public void scheduled(IJobChangeEvent event) {
			}

			public void sleeping(IJobChangeEvent event) {
			}

		};

		// Registered once per page. The dispose listener below removes it, so the listener stops
		// reacting to jobs once the form is gone.
		jobManager.addJobChangeListener(jobChangeListener);

		form.addDisposeListener(new DisposeListener()
		{

			public void widgetDisposed(DisposeEvent e) {
				jobManager.removeJobChangeListener(jobChangeListener);
			}

		});
	}

	private String replaceURLSpecificInformation(String url, String newDatabaseName, String newPortNumber, String newHostname){
		StringBuffer urlBuffer = new StringBuffer();

		String[] urlPieces = url.split(":",3);

		for (int i = 0; i < urlPieces.length; i++) {
			//The third piece of the URL will have all our information in it.
			if (i == 2) {
				String urlPiece = urlPieces[2];

				//Consider the case where we have the db2 url with a slash, to separate between hostname and dbname
				if (urlPiece.startsWith("//")) {
					//Add this protocol separator back to the url buffer since it just parsed out
					urlBuffer.append("//");

					//For this version of the URL the hostname now will stop at the next slash.
					//The first element will be the hostname and the second element will be database name/properties
					String[] urlSubPieces = urlPiece.substring(2).split("/",2);

					//Now we will add the new hostname and port as they are given, ASSUMING that
					//they are both valid pieces, otherwise we just use the oldHostname and old PortNumber
					String hostNameAndPortNumber = urlSubPieces[0];

				    // The colon separates host and port unless the host is in bracketed IPv6 form,
				    // as in "[::1]:50000", where "]:" is the separator.
				    String splitHostNameAndPortCharacter = ":";

					//If we are using an ipv6 address, we will use ipv6 port split format
					if(hostNameAndPortNumber.contains("[") && hostNameAndPortNumber.contains("]")){
						//This is the character that separates hostname from port number
						splitHostNameAndPortCharacter = "]:";
					}

					//Peer inside the hostname and portnumber and doublecheck that we have a new Hostname and new PortNumber
					//that we can use, otherwise we leave the old one alone.
					if (hostNameAndPortNumber.contains(splitHostNameAndPortCharacter)) {
						String[] urlSubSubPieces = urlSubPieces[0].split(splitHostNameAndPortCharacter,2);
						// Replaces the host and port only when both parts are non-empty. Otherwise
						// the original host and port text is kept.
						if(urlSubSubPieces.length > 1 && urlSubSubPieces[0] != null && urlSubSubPieces[0].length() > 0 && urlSubSubPieces[1] != null && urlSubSubPieces[1].length() > 0){
							// The new host goes through ConnectionService.formatHostName before
							// the port is appended after a colon.
							hostNameAndPortNumber = ConnectionService.formatHostName(newHostname)
									+ ":" + newPortNumber;
						}
					}
					// The slash removed by the split is put back after the host and port.
					urlBuffer.append(hostNameAndPortNumber);
					urlBuffer.append("/");

					//Then add any leftover portions from the URL with the old hostname to the new URL
					urlPiece = urlSubPieces[1];
				}

				//Look for any other characters beside the old database name and add them to the buffer
				String[] urlSubPieces = urlPiece.split(":",2);

				//For the url to be valid the database must come first in the URL. But we don't care
				//what the old database name was, so we just put in the new one.
				urlBuffer.append(newDatabaseName);

				//if there is anything else left over
				//append it onto the url
				if(urlSubPieces.length > 1){
					// Any text after the old name, such as a property list, is kept after a colon.
					urlBuffer.append(":");
					urlBuffer.append(urlSubPieces[1]);
				}
			} else {
				// Any other portion of the URL that is not the third piece we will
				// add onto the buffer as is.
				urlBuffer.append(urlPieces[i]);

				// This is the separator between protocol, subprotocol, and database name
				urlBuffer.append(":");
			}
		}
		return urlBuffer.toString();
	}
}
