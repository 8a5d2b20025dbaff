/*
 * Shows and edits the name of an SQL model object in a tabbed property sheet. The constructor
 * builds a decorated text field with a label, and leaving the field or pressing Enter commits a
 * rename through the plugin's command manager. update() stores the object first, then looks for a
 * naming content-assist provider among the extensions, sets the separator, pattern and cue
 * decoration, and refreshes the proposal adapter, label and text. Proposals are the naming
 * service's glossary words for the object's project. The provider records where the cursor stood
 * when proposals were first asked for, so accepting a word replaces the text typed since then.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INameContentAssistantProvider;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.services.IWord;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.fieldassist.TextControlCreator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Until update() supplies an object, m_sqlObject is null and every rename path returns without
 * doing anything.
 */
public class Name extends AbstractGUIElement
{
   /**
    * Passed to eClass().getEStructuralFeature(int), which looks up the feature by its ID. The
    * rename paths and getElementFeature all use this one feature as the object's name.
    */
   private static final int NAME_FEATURE_ID = 1;
   private DecoratedField m_nameField=null;
   
   /**
    * Loaded from the JFace registry when the class initializes and shared by every instance as the
    * icon of the content-assist cue.
    */
   private static final Image STD_DECORATION_IMAGE =
      FieldDecorationRegistry.getDefault().
      getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();
   
   /**
    * Parsed by KeyStroke.getInstance in installContentProposalAdapter to get the key that opens
    * the proposal popup on demand.
    */
   private static final String TRIGGER_KEY_STRING = "Ctrl+Space";
   
   /**
    * The cue shown beside the field; updateCueDecoration sets its description to the
    * naming-pattern hint.
    */
   FieldDecoration m_fieldDecoration;
   /**
    * Used by the proposal adapter and also by the accept listener, which moves the cursor and
    * inserts the chosen word.
    */
   TextContentAdapter m_textContentAdapter;
   ContentProposalAdapter m_contentProposalAdapter;
   
   /**
    * Set only by updateCueDecoration. While it is true, m_separator is non-null, which
    * updateContentProposalProvider and the accept listener rely on.
    */
   private boolean m_isContentAssistSupported;
   private String m_separator = null;
   private String m_patternStr = null;
   
   protected Text m_nameText=null;

   private SQLObject m_sqlObject=null;

   private Listener m_nameTextListener = null;
   private CLabel   m_nameLabel          = null;
   
   KeyStroke  keyStroke = null;
 
   public Name(Composite     locTabComposite, 
               TabbedPropertySheetWidgetFactory locTabbedPropertySheetWidgetFactory, 
               Control       locTabAdvisor)
   {
     m_isContentAssistSupported = false;
     
     m_nameField = new DecoratedField(locTabComposite, SWT.BORDER,
     				new TextControlCreator());
     new UserField(m_nameField, new TextContentAdapter());
     
     m_fieldDecoration = new FieldDecoration(STD_DECORATION_IMAGE, "");
     // The last argument makes the cue appear only while the field has focus.
     m_nameField.addFieldDecoration(m_fieldDecoration, 
     		SWT.TOP | SWT.LEFT, true);
     
     FormData datas_nameField = new FormData();
     // The text starts 110 pixels from the left edge, leaving room for the label, and stretches to
     // the composite's right edge.
     datas_nameField.left   = new FormAttachment(0,110);
     datas_nameField.right  = new FormAttachment(100, 0);
     datas_nameField.top    = new FormAttachment(0, 0);
     m_nameField.getLayoutControl().setLayoutData(datas_nameField);
     
     // TextControlCreator makes the decorated field's control a Text, so this cast holds.
     m_nameText  = (Text) m_nameField.getControl();
     
     m_nameLabel = locTabbedPropertySheetWidgetFactory.createCLabel(locTabComposite, "Name:");
     FormData data_nameLabel = new FormData();
     data_nameLabel.left   = new FormAttachment(0, 0);
     // Centers the label vertically on the text box rather than on the decorated field's outer
     // composite.
     data_nameLabel.top    = new FormAttachment(m_nameText, 0,  SWT.CENTER);
     m_nameLabel.setLayoutData(data_nameLabel);
     m_nameTextListener = new Listener() {
       public void handleEvent(Event e) {
         onLeaveText(e);
       }
    };
     // Both focus loss and default selection (Enter in a single-line Text) commit through
     // onLeaveText, which ignores unchanged text.
     m_nameText.addListener(SWT.FocusOut, m_nameTextListener );     
     m_nameText.addListener(SWT.DefaultSelection, m_nameTextListener );     
     
     m_nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				handleModify();
			}
	 });
     
     m_textContentAdapter = new TextContentAdapter();
     // Installed once here; update() later switches it on or off through
     // updateContentProposalProvider.
     installContentProposalAdapter(m_nameText, m_textContentAdapter);
     // Saved so setFeatureHighlight can restore the background after a highlight.
     m_defaultColor = m_nameText.getBackground();
     // Store this element as data on the parent composite.
     
     locTabComposite.getParent().setData(this);
     
   }
   
   /**
    * Scans every extension of the name-content-assistant extension point and asks each provider
    * whether it supports the current object. The break leaves only the current extension's element
    * loop, so a later supporting provider in another extension overwrites the separator and
    * pattern. A CoreException from creating a provider is swallowed and that element is skipped.
    */
   private void updateCueDecoration() {
	   if (m_sqlObject == null) {// no input
		   return;
	   }
	   IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
	   IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.modeler.properties",
		   "NameContentAssistantExtension");
	   // Returning here keeps the flag, separator and decoration state from the previous object,
	   // because the reset below has not run yet.
	   if (extensionPoint == null) {
		   return;
	   }
	   IExtension[] extensions = extensionPoint.getExtensions();
	   m_isContentAssistSupported = false;
	   
	   for (int i=0; i<extensions.length; i++)
	   {
		   IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
		   for (int j=0; j<configElements.length; j++)
		   {
			   if (configElements[j].getName().equals("NameContentAssistantProvider"))
				   // get content assistant provider
			   {
				   INameContentAssistantProvider provider = null;
				   try {
					   Object obj = configElements[j].createExecutableExtension(
					   "ProviderClass");
					   provider = (INameContentAssistantProvider)obj;
					   if (provider.isSupported(m_sqlObject))
					   {
						   m_isContentAssistSupported = true;
						   m_separator = provider.getSeparator(m_sqlObject);
						   // separator is white space
						   if ("<Space>".equals(m_separator))
						   {
							   m_separator = " ";
						   }
						   m_patternStr = provider.getNamingPattern(m_sqlObject);
						   // A provider that supports the object but returns no separator or no
						   // pattern still turns content assist off.
						   if (m_separator != null && m_patternStr != null)
						   {
							   if (m_separator.equals("<Title Case>"))
								   // do not replace separator in pattern because separator is <Title Case>
							   {
								   // In title case, the ';' delimiters are simply dropped; for
								   // example, a pattern "Prime;Class;" shows as "PrimeClass".
								   String newStr = m_patternStr.replaceAll(";", "");
								   m_fieldDecoration.setDescription(
								   ResourceLoader.NAMING_CONTENT_ASSISTANT_PATTERN + " " + 
								   newStr + " " +
								   ResourceLoader.NAMING_CONTENT_ASSISTANT_CTRL_SPACE);
							   }
							   else
							   {
								   // With separator "_", a pattern "Prime;Class;" becomes
								   // "Prime_Class_", and cutting the last separator's length gives
								   // "Prime_Class". The cut removes that many trailing characters
								   // whether or not they are a separator.
								   String newStr = PreferenceUtil.replaceAllNoExpression(m_patternStr, ";", m_separator);
								   // remove last separator
								   newStr = newStr.substring(0, newStr.length()-m_separator.length());
								   m_fieldDecoration.setDescription(
								   ResourceLoader.NAMING_CONTENT_ASSISTANT_PATTERN + " " + 
								   newStr + " " +
								   ResourceLoader.NAMING_CONTENT_ASSISTANT_CTRL_SPACE);
							   }
						   }
						   else
						   {
							   m_isContentAssistSupported = false;
						   }
						   break;
					   }
				   } catch (CoreException e) {
				   }
			   }
		   }
	   }
	   // The cue's visibility follows the final value of the flag after all extensions have been
	   // scanned.
	   if (!m_isContentAssistSupported)
	   {
		   m_nameField.hideDecoration(m_fieldDecoration);
	   }
	   else
	   {
		   m_nameField.showDecoration(m_fieldDecoration);
	   }
   }
   
   /**
    * Builds the single ContentProposalAdapter for the name text. If the key stroke cannot be
    * parsed, it is null and the popup can only open through auto-activation characters.
    */
   private void installContentProposalAdapter(
		   Control control,
			IControlContentAdapter contentAdapter) {
		KeyStroke keyStroke = null;
		try {
			keyStroke = KeyStroke.getInstance(TRIGGER_KEY_STRING);
		} catch (Exception e) {
			e.printStackTrace();
		}
		IContentProposalProvider contentProposalProvider = getContentProposalProvider();
		m_contentProposalAdapter = new ContentProposalAdapter(control,
				contentAdapter, contentProposalProvider,
				keyStroke, null);
		m_contentProposalAdapter
				.addContentProposalListener(new ContentProposalAdapterListener());
		// The popup opens 50 ms after an auto-activation character is typed.
		m_contentProposalAdapter.setAutoActivationDelay(50);
		// Keys typed while the popup is open still reach the text, so the name keeps changing as
		// the user types.
		m_contentProposalAdapter.setPropagateKeys(true);
		// The popup narrows its list by the characters typed since it opened.
		m_contentProposalAdapter
				.setFilterStyle(ContentProposalAdapter.FILTER_CUMULATIVE);
		// The adapter itself changes no text; ContentProposalAdapterListener does all the
		// replacing and inserting.
		m_contentProposalAdapter
				.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_IGNORE);
	}
	
	/**
	 * Must run after updateCueDecoration, because it reads the flag and separator that method
	 * sets.
	 */
	private void updateContentProposalProvider()
	{
		if (m_isContentAssistSupported)
		{
			// A separator "_" becomes the trigger character. "<Title Case>" is longer than one
			// character, so nothing auto-triggers and only Ctrl+Space opens the popup.
			if (m_separator.length() == 1)
			{
				m_contentProposalAdapter.setAutoActivationCharacters(m_separator.toCharArray());
			}
			else
			{
				// separator is more than one character
				m_contentProposalAdapter.setAutoActivationCharacters(null);
			}
			// A fresh provider starts with both cursor positions at -1, which drops any tracking
			// left from the previous object.
			m_contentProposalAdapter.setContentProposalProvider(
				getContentProposalProvider());
			m_contentProposalAdapter.setEnabled(true);
		}
		else
		{
			// disable content proposal adapter
			m_contentProposalAdapter.setEnabled(false);
		}
	}
	
	private IContentProposalProvider getContentProposalProvider() {
		return new NameContentProposalProvider();
	}
	
	/**
	 * Returns an empty list when there is no object or the object is in no resource. Otherwise it
	 * refreshes the glossary of the project that owns the resource's file and returns the
	 * service's words. It is called on every proposal request, so the glossary is refreshed each
	 * time.
	 */
	List getValidWords()
	{
		if (m_sqlObject == null)
			return new ArrayList();
		Resource res = m_sqlObject.eResource();
		IProject project = null;
		if (res != null)
		{
			project = EMFUtilities.getIFile(res).getProject();
			INamingService svc = INamingService.INSTANCE;
			svc.updateGlossary(project);
			return svc.getWords();
		}
		return new ArrayList();
	}

   private void handleModify()
   {
      String text = m_nameText.getText();
      if (text.length() <= 0)
         return;
   }

  /**
   * Commits the text as the new name only if it differs from the model. A null name with empty
   * text counts as unchanged.
   */
  protected void onLeaveText(Event e)
   {
    if(m_sqlObject == null)
      return;

    // check if model really changed
    String oldName   = m_sqlObject.getName();
    if (oldName == null)
    {
      if(m_nameText.getText().length() == 0 || m_nameText.getText().equals(""))
        return;
    }
    else
    {
      // For example, an old name "T1" with text "T1" stops here, while text "T2" goes on to build
      // a set command labeled RENAME_CHANGE.
      if(oldName.compareTo(m_nameText.getText()) == 0)
        return;
    }

    EStructuralFeature feature = m_sqlObject.eClass().getEStructuralFeature(NAME_FEATURE_ID);

    ICommand           cmd     = CommandFactory.INSTANCE
                .createSetCommand(ResourceLoader.RENAME_CHANGE, m_sqlObject, feature,
                                  m_nameText.getText());
    // The command is executed right away through the plugin's command manager, not composed into a
    // larger command as in renameTextValue.
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }
   
   /** The object whose name is shown. */
   public SQLObject getSqlObject()
   {
     return m_sqlObject;
   }

   /**
    * Composes the rename of the object to the text's value into cmd, when the name changed (the
    * check onLeaveText makes), so subclasses can rename within a larger command.
    */
   protected void renameTextValue(DataToolsCompositeTransactionalCommand cmd)
   {
     if (m_sqlObject == null)
       return;
     String oldName = m_sqlObject.getName();
     String newName = m_nameText.getText();
     if (oldName == null ? newName.length() == 0 : oldName.equals(newName))
       return;
     EStructuralFeature feature = m_sqlObject.eClass().getEStructuralFeature(NAME_FEATURE_ID);
     cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, m_sqlObject, feature, newName));
   }

   /**
    * The order matters: the object is stored before the extension scan so providers see it, and
    * the decoration is refreshed after its description changes. Setting the text afterwards fires
    * the modify listener but not focus-out, so loading a name never triggers a rename.
    */
   public void update( SQLObject      locSQLObject, boolean readOnly)
   {
     super.update(locSQLObject,readOnly);
     m_sqlObject = locSQLObject;
     //object should be set first so, separator value is updated 
     updateCueDecoration();
     updateContentProposalProvider();
     m_nameField.updateDecoration(m_fieldDecoration);
     m_nameLabel.setText(labelUtil.GetLabel(m_sqlObject, 0));    
     // A false readOnly does not make the field editable again here; only Routine objects get
     // setEditable(!readOnly) at the end.
     if(readOnly)
       EnableControls(false);
     // With a null object the previous text stays in the field.
     if ( m_sqlObject != null )
     {
         String  name       = m_sqlObject.getName();
       
       if(name == null)
       {
         m_nameText.setText("");
       }
       else
       {
         m_nameText.setText(name);
       }
     }
     if (locSQLObject instanceof Routine)
         m_nameText.setEditable(!readOnly) ;
   }   

   public void EnableControls( boolean enable)
   {
     m_nameText.setEditable(enable);
   }

   /**
    * Returns the decorated field's outer layout control, the one that carries the FormData, so
    * sibling elements attach to it rather than to the bare Text.
    */
   public Control  getAttachedControl()
   {
     return m_nameField.getLayoutControl();
   }
   
   public EStructuralFeature getElementFeature()
   {
     if(m_sqlObject == null)
       return null;
     else
       return m_sqlObject.eClass().getEStructuralFeature(NAME_FEATURE_ID);
   }

   /**
    * Restores the background saved in the constructor when the highlight is turned off.
    */
   public void setFeatureHighlight( boolean state)
   {
     if(state == true)
       m_nameText.setBackground(HIGHLIGHT_COLOR);
     else
       m_nameText.setBackground(m_defaultColor);
   }

   /**
    * Re-runs the whole update, including the extension scan, with the current object.
    */
   public void setReadOnly(boolean state)
   {
     this.update(m_sqlObject,state);
   }
   
   /**
    * Pairs a decorated field with its content adapter and builds error and warning decorations on
    * first use. The built decorations are cached, so a later change in a subclass's message is not
    * picked up. Without a message, the registry's standard decoration is used as is.
    */
   abstract class SmartField
   {
       DecoratedField field;

       IControlContentAdapter contentAdapter;

       FieldDecoration errorDecoration;

       FieldDecoration warningDecoration;

       SmartField(DecoratedField field, IControlContentAdapter adapter)
       {
           this.field = field;
           this.contentAdapter = adapter;
       }

       String getContents()
       {
           return contentAdapter.getControlContents(field.getControl());
       }

       boolean isRequiredField()
       {
           return true;
       }

       /**
        * When getErrorMessage returns text, a new decoration reuses the standard error image with
        * that text as its description.
        */
       FieldDecoration getErrorDecoration()
       {
           if (errorDecoration == null)
           {
               FieldDecoration standardError =
                       FieldDecorationRegistry.getDefault().getFieldDecoration(
                               FieldDecorationRegistry.DEC_ERROR);

               if (getErrorMessage() == null)
                   errorDecoration = standardError;
               else
                   errorDecoration =
                           new FieldDecoration(standardError.getImage(),
                                   getErrorMessage());
           }
           return errorDecoration;
       }

       FieldDecoration getWarningDecoration()
       {
           if (warningDecoration == null)
           {
               FieldDecoration standardWarning =
                       FieldDecorationRegistry.getDefault().getFieldDecoration(
                               FieldDecorationRegistry.DEC_WARNING);
               if (getWarningMessage() == null)
                   warningDecoration = standardWarning;
               else
                   warningDecoration =
                           new FieldDecoration(standardWarning.getImage(),
                                   getWarningMessage());
           }
           return warningDecoration;
       }

       abstract boolean isValid();

       abstract boolean isWarning();

       String getErrorMessage()
       {
           return null;
       }

       String getWarningMessage()
       {
           return null;
       }
   }

       /**
        * Valid only when every character is a letter, so an empty name is valid and "A1" is not.
        * It warns only when the contents equal "Warning" exactly.
        */
       class UserField extends SmartField
       {
           UserField(DecoratedField field, IControlContentAdapter adapter)
           {
               super(field, adapter);
           }

           boolean isValid()
           {
               String contents = getContents();
               for (int i = 0; i < contents.length(); i++)
               {
                   if (!Character.isLetter(contents.charAt(i)))
                       return false;
               }
               return true;
           }

           String getErrorMessage()
           {
               return "User Error";
           }

           boolean isWarning()
           {
               return getContents().equals("Warning");
           }

           String getWarningMessage()
           {
               return "Warning msg";
           }
       }

   
   /**
    * Does the replacement the adapter skips under PROPOSAL_IGNORE. For example, with text
    * "CUST_NA", start 5, current position 7 and the proposal "NAME", the text is cut to "CUST_".
    * The cursor goes to 5 and "NAME" is inserted, giving "CUST_NAME".
    */
   class ContentProposalAdapterListener implements IContentProposalListener {

		public void proposalAccepted(IContentProposal contentProposal) {
			if (contentProposal instanceof NameContentProposal)
			{
				NameContentProposal proposal = (NameContentProposal)contentProposal;
				String content = proposal.getContent();
				int pos = proposal.getCursorPosition();
				int initPos = proposal.getInitCursorPosition();
				String text = m_nameText.getText();
				int insertPos = initPos;
				// If the cursor has not moved past the start, nothing is removed and the word is
				// only inserted at the start.
				if (pos > initPos)
				{
					if (text.length() > pos)
					{
						text = text.substring(0, initPos) + text.substring(pos, text.length());
					}
					else
					{
						text = text.substring(0, initPos);
					}
					m_nameText.setText(text);
				}
				m_textContentAdapter.setCursorPosition(m_nameText, insertPos);
				// In title case, "CUSTOMER" is lower-cased to "customer", and its first 'c' is
				// replaced with 'C', giving "Customer".
				if (m_separator.equals("<Title Case>"))
				// need to do upper case and lower case
				{
					char firstChar = content.charAt(0);
					char upperFirst = Character.toUpperCase(firstChar);
					char lowerFirst = Character.toLowerCase(firstChar);
					content = content.toLowerCase();
					// since firstChar is lower cased
					content = content.replaceFirst(Character.toString(lowerFirst), Character.toString(upperFirst));
				}
				m_textContentAdapter.insertControlContents(m_nameText, content, insertPos+content.length());
				// to reset the initial cursor position
				proposal.resetInitCursorPosition();
			}
		}
   }
   
   /**
    * Wraps one glossary word. It holds the provider that made it, so every proposal from one
    * request reports the same cursor positions.
    */
   class NameContentProposal implements IContentProposal
   {
	   IWord m_word;
	   NameContentProposalProvider m_provider;
	   public NameContentProposal(
			   IWord word, NameContentProposalProvider provider)
	   {
		   m_word = word;
		   m_provider = provider;
	   }
	   
	   // all of these are mandatory methods
	   public String getContent() {
			return m_word.getName();
		}
	   
	   public String getLabel() {
			String label = m_word.getName();
			return label;
		}

		/**
		 * Builds a multi-line description: abbreviation, alternative abbreviation, type, modifier
		 * flag shown as a true or false string, and the word's description, each after its
		 * resource label.
		 */
		public String getDescription() {
			String desc = ResourceLoader.NAMING_CONTENT_ASSISTANT_ABBREVIATION + " "
					+ m_word.getAbbreviation() + '\n';
			desc += ResourceLoader.NAMING_CONTENT_ASSISTANT_ALT_ABBREVIATION + " "
					+ m_word.getAlternativeAbbreviation() + '\n';
			desc += ResourceLoader.TYPE_LABEL_TEXT + " "
					+ m_word.getType() + '\n';
			String isModStr;
			if (m_word.isModifier())
			{
				isModStr = ResourceLoader.COL_TRUE_STRING + '\n';
			}
			else
			{
				isModStr = ResourceLoader.COL_FALSE_STRING + '\n';
			}
			desc += ResourceLoader.NAMING_CONTENT_ASSISTANT_IS_MODIFIER + " "
					+ isModStr;
			desc += ResourceLoader.NAMING_CONTENT_ASSISTANT_DESCRIPTION + " "
					+ m_word.getDescription();
			return desc;
		}

		public int getCursorPosition() {
			return m_provider.getCursorPosition();
		}
		
		// add another method to return the initial cursor position
		public int getInitCursorPosition() {
			return m_provider.getInitCursorPosition();
		}
		
		public void resetInitCursorPosition() {
			m_provider.resetInitCursorPosition();
		}


   }
   
   /**
    * Tracks one proposal session. -1 means no start yet: the first getProposals call after a reset
    * records its position as the start, and every call moves the current position. The start is
    * cleared only on acceptance or when update() installs a new provider, so a popup closed
    * without a choice keeps its old start.
    */
   class NameContentProposalProvider implements IContentProposalProvider {
	   	private int initialCursorPosition;
		private int currentCursorPosition;

		public NameContentProposalProvider() {
			initialCursorPosition = -1;
			currentCursorPosition = -1;
		}
		
		public IContentProposal[] getProposals(String contents, int position) {
			if (initialCursorPosition  == -1)
			{
				initialCursorPosition = position;
			}
			currentCursorPosition = position;

			// Each element is cast to IWord, so the naming service's word list must hold only
			// IWord objects.
			List words = getValidWords();
			IContentProposal[] proposals = new NameContentProposal[words.size()];
			for (int i = 0; i < words.size(); i++) {
				Object wordObj = words.get(i);
				IWord word = (IWord)wordObj;
				proposals[i] = new NameContentProposal(word, this);
			}

			return proposals;
		}
		
		public int getInitCursorPosition() {
			return initialCursorPosition;
		}
		
		public int getCursorPosition() {
			return currentCursorPosition;
		}

		public void resetInitCursorPosition() {
			initialCursorPosition = -1;
		}
  }
}
