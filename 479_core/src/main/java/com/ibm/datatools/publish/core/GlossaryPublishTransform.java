package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.internal.utils.ResourceUtilities;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Publishes a naming standard or a single glossary tree as one flat XML document: a root
 * "namingStandard" element holding every glossary, then every word. Elements point at each other
 * by generated IDs.
 */
public class GlossaryPublishTransform extends DataModelPublishTransform
{
	// Root/top-level element - no specific levels that correspond to the glossary structure
	Element docRootElement = null; // docRootElement is the root element for the MSL
	
	// Pointers to the various root NamingStandard and Glossary structures
	NamingStandard namingStandard = null;
	/**
	 * Holds the glossaries the publish starts from. This is either the naming standard's own list,
	 * or a one-element list wrapping a single glossary.
	 */
	EList glossaryList = null;
	
	// Hashmaps and identifiers for words and glossaries
	LinkedHashMap glossaryToIDMap = new LinkedHashMap();
	/**
	 * Both maps are LinkedHashMaps, so iterating them gives the same order the IDs were handed out
	 * in. generateGlossaryDocument relies on that to write elements in ID order.
	 */
	LinkedHashMap wordToIDMap = new LinkedHashMap();
	
	// Element types for the various elements within the MSL
	private static final String ELEMENT_TYPE_NAMINGSTANDARD = "namingStandard"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_GLOSSARY = "glossary"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_WORD = "word"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_WORD_LINK = "wordLink"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_GLOSSARY_LINK = "glossaryLink"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_RELATEDWORD_LINK = "relatedWordLink"; //$NON-NLS-1$
	/**
	 * This has the same value as the related-word constant, so a replaced-by link looks like a
	 * related-word link in the output.
	 */
	private static final String ELEMENT_TYPE_REPLACEDBYWORD_LINK = "relatedWordLink"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_SYNONYM_LINK = "synonymLink"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_REFERENCEDWORD_LINK = "referencedWordLink"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_ABBREVIATION = "abbreviation"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_ALT_ABBREVIATION = "altAbbreviation"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_MODIFIER = "modifier"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_TYPE = "type"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_STATUS = "status"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_USAGE = "usage"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_EXAMPLE = "example"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_ABSTRACT = "abstract"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_DESCRIPTION = "description"; //$NON-NLS-1$	
	private static final String ELEMENT_TYPE_DOCUMENTATION = "documentation"; //$NON-NLS-1$
	private static final String ELEMENT_TYPE_PATHSEGMENT = "pathSegment"; //$NON-NLS-1$
	
	// Attribute types for the attributes of the elements within the MSL
	private static final String ATTRIBUTE_LOCATION = "location"; //$NON-NLS-1$
	private static final String ATTRIBUTE_SIZE = "size"; //$NON-NLS-1$
	private static final String ATTRIBUTE_LASTMODIFIED = "lastModified"; //$NON-NLS-1$
	private static final String ATTRIBUTE_LABEL = "label"; //$NON-NLS-1$	
	private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$	
	private static final String ATTRIBUTE_VALUE = "value"; //$NON-NLS-1$	
	private static final String ATTRIBUTE_ABSTRACT = "abstract"; //$NON-NLS-1$	
	private static final String ATTRIBUTE_DATE = "date"; //$NON-NLS-1$
	private static final String ATTRIBUTE_ID = "id"; //$NON-NLS-1$	
	
	/** The MDSI annotation source that identifies the model element has MDSI related properties. */
	public static final String MDSI_ANNOTATION_SOURCE = "com.ibm.datatools.mdsi.resource"; //$NON-NLS-1$
	
	/**
	 * The abstract key.
	 */
	public static final String ABSTRACT_KEY = "abstract"; //$NON-NLS-1$
	
	public GlossaryPublishTransform(final PublishMode publishMode, 
	        final Document doc,
			final EObject emfRoot, 
			final IPublisherContext context) 
	{
		super(publishMode, doc,  emfRoot, context);
	}

	// Method that should not be called for the glossary publish transform
	protected String getElementType(Object input)
	{
		// This transform builds its whole document in generateGlossaryDocument, so the element
		// type lookup is not used and returns an empty string.
		return "";
	}
	
	// Method to do the actual publish of the glossary objects
	protected void generateDocument(EObject root, IPublisherContext context) {
		generateGlossaryDocument(root, context);
	}
	
	/**
	 * Takes a NamingStandard or a Glossary; any other type fails the assertion. The maps are
	 * filled first because every element written later looks its ID up in them.
	 */
	public void generateGlossaryDocument(Object input, IPublisherContext ctx) {	
		Assert.isTrue(input instanceof NamingStandard || input instanceof Glossary);
		
		if (input instanceof NamingStandard) {
			namingStandard = (NamingStandard)input;
			// The naming standard's glossary list is used as it is, not copied.
			glossaryList  = namingStandard.getGlossaries();
		} else {
			Glossary glossary = (Glossary)input;
			// A glossary that is not directly under a naming standard can give null here.
			// buildHashmaps then walks up the super-glossary chain to find one.
			namingStandard = glossary.getNamingStandard();
			glossaryList = new BasicEList();
			glossaryList.add(input);
		}

        // Setup the linked hash maps used by the publisher & compute the number of items to be transformed
        buildHashmaps();
        // One progress tick for each glossary and each word. For example, 2 glossaries and 5 words
        // give 7 ticks.
        int numObjectToProcess =  glossaryToIDMap.size() + wordToIDMap.size();

		// Setup the progress monitor
		IProgressMonitor monitor = (IProgressMonitor) context.getPropertyValue("PROGRESS_MONITOR"); //$NON-NLS-1$
		boolean bIsCancelled = false;
		if (monitor != null) {
			// Ends any task already running on the shared monitor before this phase's task starts.
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_GLOSSARY,
			numObjectToProcess);
		}

		// Create the top level node - create as "namingStandard".   The level between top and groups move to it 
		docRootElement = document.createElement(ELEMENT_TYPE_NAMINGSTANDARD);
		// createFileInfo needs namingStandard to have been resolved, so it has to run after
		// buildHashmaps.
		document.appendChild(docRootElement);		
		
		// Set the date
		Date date = new Date();
		// This is the publish date in the default locale's medium style, not the model's
		// modification time.
		String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
		docRootElement.setAttribute(ATTRIBUTE_DATE, formattedDate);

		// Add the file information of the naming standard's resource
		createFileInfo(docRootElement);
	
		// Set variables used along the way for any messages to report how far along we are in the transformation process
		int count = 0;
		String format= "";
		String message = "";
		Object[] args = null;

		Glossary glossary;
		Word word;		

		// Retrieve all glossaries that we're transforming and loop through each one in sequence	
		Set glossaries = glossaryToIDMap.keySet();
		Iterator itrGlossaries = glossaries.iterator();

		// Glossaries come out in ID order, so all glossary elements come before any word element.
		while (itrGlossaries.hasNext()) {
			
			// Update the progress monitor to show the next item we're transforming
			if (monitor!=null) {
				count++;
				format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
				args = new Object[] {
					Integer.toString(count),Integer.toString(numObjectToProcess)
				};
				 message = (String) MessageFormat.format(format, args);									
				monitor.subTask(message);			
			}
			
			glossary = (Glossary)itrGlossaries.next();
			createGlossary(glossary, docRootElement);
			
			// Update the progress monitor that we finished one glossary and check whether user cancelled the publish process
			if (monitor!=null) {
				monitor.worked(1);
				// Cancellation is only recorded here. The loop keeps going, and the flag only
				// changes the final monitor cleanup.
				bIsCancelled = monitor.isCanceled();
			}
		}

		
		// Retrieve all words that we're transforming and loop through each one in sequence
		Set words = wordToIDMap.keySet();
		Iterator itrWords = words.iterator();

		while (itrWords.hasNext()) {
			
			// Update the progress monitor to show the next item we're transforming
			if (monitor!=null) {
				count++;
				format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
				args = new Object[] {
					Integer.toString(count),Integer.toString(numObjectToProcess)
				};
				 message = (String) MessageFormat.format(format, args);									
				monitor.subTask(message);			
			}
			
			word = (Word)itrWords.next();
			createWord(word, docRootElement);
			
			// Update the progress monitor that we finished one word and check whether user cancelled the publish process
			if (monitor!=null) {
				monitor.worked(1);
				bIsCancelled = monitor.isCanceled();
			}
		}	
		
		// Cleanup the progress monitor when we're done (unless user cancelled it)
		if (monitor != null && !bIsCancelled) {
			// Hands the monitor on as an open-ended task for the content-generation step that
			// follows this transform.
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_GLOSSARY,
				IProgressMonitor.UNKNOWN);
			String subtask = PublishResourceManager.PROGRESS_GENERATING_CONTENTS;
			monitor.subTask(subtask);
		}
	}

	// Creates a word element and writes the MSL element for it
	private void createWord(Word word, Element parent) 
  	{   		
		// Create a word entry, get it's name and ID, and then add that info to the document
   		Element wordElement = document.createElement(ELEMENT_TYPE_WORD);
   		// Writes one word element: its path, abstract, optional properties, links to related words
   		// and synonyms, replaced-by word and parent glossary. Properties that are null or empty
   		// are left out, except modifier.
   		parent.appendChild(wordElement);
		wordElement.setAttribute(ATTRIBUTE_NAME, word.getName());
		wordElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(word));

		// Build the path of the word 
		createWordPath(word, wordElement);
				
		// Check for any MDSI specific part of this word and add them if present
		EMap details;
		EAnnotation annotation = word.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				Element abstractElement = document.createElement(ELEMENT_TYPE_ABSTRACT);
				wordElement.appendChild(abstractElement);
				abstractElement.setAttribute(ATTRIBUTE_VALUE, textAbstract);
				abstractElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_ABSTRACT);
			}						    
		}
	
		// Check for other word attributes and add them if present
		if (word.getAbbreviation() != null && word.getAbbreviation().length() > 0) {
			Element abbreviationElement = document.createElement(ELEMENT_TYPE_ABBREVIATION);
			wordElement.appendChild(abbreviationElement);
			abbreviationElement.setAttribute(ATTRIBUTE_VALUE, word.getAbbreviation());
			abbreviationElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_ABBREVIATION);
		}
		
		if (word.getAlternateAbbreviation() != null && word.getAlternateAbbreviation().length() > 0) {
			Element altAbbreviationElement = document.createElement(ELEMENT_TYPE_ALT_ABBREVIATION);
			wordElement.appendChild(altAbbreviationElement);
			altAbbreviationElement.setAttribute(ATTRIBUTE_VALUE, word.getAlternateAbbreviation());
			altAbbreviationElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_ALTABBREVIATION);
		}
		
		if ( word.getClassification()!=null && 
			 word.getClassification().getName()!=null &&
		 	 word.getClassification().getName().length() > 0) {
			Element typeElement = document.createElement(ELEMENT_TYPE_TYPE);
			wordElement.appendChild(typeElement);
			typeElement.setAttribute(ATTRIBUTE_VALUE, word.getClassification().getName());
			typeElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_TYPE);
		}
		
		// Modifier is always written, with a true or false label, because it is a boolean and has
		// no empty state.
		Element modifierElement = document.createElement(ELEMENT_TYPE_MODIFIER);
		wordElement.appendChild(modifierElement);		
		if (word.isModifier()) {
			modifierElement.setAttribute(ATTRIBUTE_VALUE, PublishResourceManager.PUBLISH_NDM_WORD_PROP_MODIFIER_TRUE);
		} else {
			modifierElement.setAttribute(ATTRIBUTE_VALUE, PublishResourceManager.PUBLISH_NDM_WORD_PROP_MODIFIER_FALSE);
		}
		modifierElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_MODIFIER);
		
        // Add all related words to the word
		EList relatedWordList = word.getRelatedWords();
		if (relatedWordList != null) {
			Word relatedWord = null;
			for (int i=0;relatedWordList.size()>i;i++) {
				relatedWord= (Word)relatedWordList.get(i);				
				createRelatedWordLink(relatedWord,wordElement);
			}			
		}

        // Add all synonyms to the word
		SynonymGroup synonymGroup = word.getSynonymGroup();
		if (synonymGroup != null) {
			EList synonyms = new BasicEList();
			// Works on a copy, so removing this word below does not change the model's synonym
			// group.
			synonyms.addAll(synonymGroup.getWords());			
			
			// Strip out ourself since this is supposed to be only for other synonymns
			synonyms.remove(word);
			
			Word aSynonym = null;
			for (int i=0;synonyms.size()>i;i++) {
				aSynonym = (Word)synonyms.get(i);				
				createSynonymLink(aSynonym,wordElement);				
			}			
		}

        // Add the word description
		if (word.getDescription()!=null && word.getDescription().length() > 0) {
			Element descriptionElement = document.createElement(ELEMENT_TYPE_DESCRIPTION);
			wordElement.appendChild(descriptionElement);
			descriptionElement.setAttribute(ATTRIBUTE_VALUE, word.getDescription());
			descriptionElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_DOCUMENTATION);
		}

        // Add all of the other word attributes
		if ( word.getStatus()!=null && 
			 word.getStatus().getName()!=null &&
		 	 word.getStatus().getName().length() > 0) {
			Element statusElement = document.createElement(ELEMENT_TYPE_STATUS);
			wordElement.appendChild(statusElement);
			statusElement.setAttribute(ATTRIBUTE_VALUE, word.getStatus().getName());
			statusElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_STATUS);
		}

		if (word.getUsage()!=null && word.getUsage().length() > 0) {
			Element usageElement = document.createElement(ELEMENT_TYPE_USAGE);
			wordElement.appendChild(usageElement);
			usageElement.setAttribute(ATTRIBUTE_VALUE, word.getUsage());
			usageElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_USAGE);
		}
				
		if (word.getExample()!=null && word.getExample().length() > 0) {
			Element exampleElement = document.createElement(ELEMENT_TYPE_EXAMPLE);
			wordElement.appendChild(exampleElement);
			exampleElement.setAttribute(ATTRIBUTE_VALUE, word.getExample());
			exampleElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_WORD_PROP_EXAMPLE);
		}
		
		// Add the word replaced by as a "related word" since the glossary metamodel treats that way even though replace by is 1:1 mapping of separate words
		Word replaceByWord = word.getReplacedBy();
		if ( replaceByWord!=null &&
			 replaceByWord.getName()!=null &&
		 	 replaceByWord.getName().length() > 0) {
			createReplacedByWordLink(replaceByWord,wordElement);
		}
		
		// Add the parent glossary link
		Glossary parentGlossary = word.getGlossary();
		if (parentGlossary != null) {
			createGlossaryLink(parentGlossary,wordElement);		
		}
	}

	// Creates a glossary element (and any sub-elements) for the top-level (or a subglossary) and writes the MSL element for it
	private void createGlossary(Glossary glossary, Element parent) 
  	{   		
		// Create a text element for a glossary entry, get it's name and ID, and then add that info to the document
   		Element glossaryElement = document.createElement(ELEMENT_TYPE_GLOSSARY);
   		// Writes one glossary element. Sub-glossaries also get a path of pathSegment children;
   		// documentation and word and sub-glossary links follow.
   		parent.appendChild(glossaryElement);
   		
   		// Set the glossary element's unique name (makes sure every element we push out has an entry for the name attribute)
		String glossaryName = glossary.getName();
		// A null or empty name falls back to the generated ID, such as "_G1", so the name
		// attribute is never empty.
		if (glossaryName == null) {
			glossaryName = (String)glossaryToIDMap.get(glossary);
		} else if (glossaryName.length() < 1) {
			glossaryName = (String)glossaryToIDMap.get(glossary);
		}		
		glossaryElement.setAttribute(ATTRIBUTE_NAME, glossaryName);
		
		// Check for any MDSI specific part of this glossary and add them if present
		EMap details;
		EAnnotation annotation = glossary.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				glossaryElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}

   		// Set the glossary element's ID, and add the text to the glossary
		glossaryElement.setAttribute(ATTRIBUTE_ID, (String)glossaryToIDMap.get(glossary));
	
		// Only sub-glossaries get a path. A top-level glossary has no ancestors to list.
		if (glossary.getSuperGlossary()!=null) {
			glossaryElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_SUBGLOSSARY);
			createGlossaryPath(glossary, glossaryElement);
		} else {
			glossaryElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_GLOSSARY);
		}
   		
   		if (glossary.getDescription()!=null && glossary.getDescription().length() > 0) {   			
			Element documentaionElement = document.createElement(ELEMENT_TYPE_DOCUMENTATION);
			glossaryElement.appendChild(documentaionElement);
			documentaionElement.setAttribute(ATTRIBUTE_VALUE, glossary.getDescription());	
			documentaionElement.setAttribute(ATTRIBUTE_LABEL, PublishResourceManager.PUBLISH_NDM_DOCUMENTATION);		
   		}

        // Add all contained words to the glossary
		EList containeWordsList = glossary.getWords();
		Word containedWord = null;
		for (int i=0;containeWordsList.size()>i;i++) {
			containedWord = (Word)containeWordsList.get(i);				
			createConainedWordLink(containedWord,glossaryElement);			
		}

        // Add all referenced words to the glossary		
		EList referencedWordList = glossary.getReferencedWords();
		Word referencedWord = null;
		for (int i=0;referencedWordList.size()>i;i++) {
			referencedWord = (Word)referencedWordList.get(i);				
			createRefWordLink(referencedWord,glossaryElement);
			
		}

        // Add links to each of the subglossaries
		EList subglossariesList = glossary.getSubGlossaries();
		Glossary subglossary = null;
		for (int i=0;subglossariesList.size()>i;i++) {
			subglossary = (Glossary)subglossariesList.get(i);				
			// Sub-glossaries are written here only as links. Their full elements come from the
			// main loop, because buildHashmaps gave every nested glossary its own entry.
			createGlossaryLink(subglossary,glossaryElement);
		}
	}

    // Creates a glossary link element for the specified link and names it as the link parameter and writes the MSL element for it
	private void createGlossaryLink(Glossary glossary, Element glossaryElement) 
	{
		// Link elements always carry the target's name. The ID is only added if the target is in
		// the published set, so links that lead outside it have a name but no ID.
		Element glossaryLinkElement = document.createElement(ELEMENT_TYPE_GLOSSARY_LINK);
		glossaryElement.appendChild(glossaryLinkElement);
		glossaryLinkElement.setAttribute(ATTRIBUTE_NAME, glossary.getName());
		if (glossaryToIDMap.containsKey(glossary))  
		{
			glossaryLinkElement.setAttribute(ATTRIBUTE_ID, (String)glossaryToIDMap.get(glossary));	
		}
		EAnnotation annotation = glossary.getEAnnotation(MDSI_ANNOTATION_SOURCE);

		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				glossaryLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}

	}

	// Creates a referenced word link element for the specified referenced word and writes the MSL element for it
	private void createRefWordLink(Word referencedWord, Element glossaryElement) 
	{
		Element referencedWordLinkElement = document.createElement(ELEMENT_TYPE_REFERENCEDWORD_LINK);
		glossaryElement.appendChild(referencedWordLinkElement);
		referencedWordLinkElement.setAttribute(ATTRIBUTE_NAME, referencedWord.getName());
		if (wordToIDMap.containsKey(referencedWord))  
		{
			referencedWordLinkElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(referencedWord));	
		}
		EAnnotation annotation = referencedWord.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		
		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				referencedWordLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}
	}

    // Creates a related word link element for the specified related word link and writes the MSL element for it
	private void createRelatedWordLink(Word relatedWord, Element wordElement) 
	{
		Element relatedWordLinkElement = document.createElement(ELEMENT_TYPE_RELATEDWORD_LINK);
		wordElement.appendChild(relatedWordLinkElement);
		relatedWordLinkElement.setAttribute(ATTRIBUTE_NAME, relatedWord.getName());
		if (wordToIDMap.containsKey(relatedWord))  
		{
			relatedWordLinkElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(relatedWord));	
		}
		EAnnotation annotation = relatedWord.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		
		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				relatedWordLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}
	}

	// Method to log a "replace by word"
	private void createReplacedByWordLink(Word replacedByWord, Element wordElement) 
	{
		Element replacedByWordLinkElement = document.createElement(ELEMENT_TYPE_RELATEDWORD_LINK);
		wordElement.appendChild(replacedByWordLinkElement);
		replacedByWordLinkElement.setAttribute(ATTRIBUTE_NAME, replacedByWord.getName());
		if (wordToIDMap.containsKey(replacedByWord))  
		{
			replacedByWordLinkElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(replacedByWord));	
		}
		EAnnotation annotation = replacedByWord.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		
		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				replacedByWordLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}
	}

    // Creates a synonym link element for the specified link and writes the MSL element for it
	private void createSynonymLink(Word synonym, Element wordElement) 
	{
		Element synonymLinkElement = document.createElement(ELEMENT_TYPE_SYNONYM_LINK);
		wordElement.appendChild(synonymLinkElement);
		synonymLinkElement.setAttribute(ATTRIBUTE_NAME, synonym.getName());
		if (wordToIDMap.containsKey(synonym))  
		{
			synonymLinkElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(synonym));	
		}
		EAnnotation annotation = synonym.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		
		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				synonymLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}
	}

    // Creates a contained elemnt link element for the specified link and writes the MSL element for it
	private void createConainedWordLink(Word containedWord, Element glossaryElement) 
	{
		Element containedWordLinkElement = document.createElement(ELEMENT_TYPE_WORD_LINK);
		glossaryElement.appendChild(containedWordLinkElement);
		containedWordLinkElement.setAttribute(ATTRIBUTE_NAME, containedWord.getName());
		if (wordToIDMap.containsKey(containedWord))  
		{
			containedWordLinkElement.setAttribute(ATTRIBUTE_ID, (String)wordToIDMap.get(containedWord));	
		}
		EAnnotation annotation = containedWord.getEAnnotation(MDSI_ANNOTATION_SOURCE);
		
		EMap details;
		if (annotation != null) {
		    details = annotation.getDetails();

		    // Set the abstract if it exists
			String textAbstract = (String) details.get(ABSTRACT_KEY);
			if (textAbstract != null && textAbstract.length() > 0) {
				containedWordLinkElement.setAttribute(ATTRIBUTE_ABSTRACT, textAbstract);
			}						    
		}
	}

	// Creates a sub-glossary path element for the glossary element parent and writes the MSL element for it
	//    (used only with sub-glossaries)
	private void createGlossaryPath(Glossary glossary, Element glossaryElement)
	{
		// Collects the ancestors nearest-first, then writes them in reverse, top-most first. For C
		// inside B inside A, C gets the segments A, then B. C itself is not included.
		Vector pathList = new Vector();
		Glossary parentGlossary = glossary.getSuperGlossary();
		Element pathElement;
		String glossaryName;
		
		// Create the list of glossary parents that we will loop through - top-most parent last
		while (parentGlossary!=null)
		{
			pathList.add(parentGlossary);
			parentGlossary = parentGlossary.getSuperGlossary();
		}

		// Loop through creating the path segments from top-most to lower-est
		for (int i=pathList.size()-1;i>-1;i--)
		{
			// Retrieve the glossary parent and get it's name.   If it doesn't have a name, get the id used when no name exists
			parentGlossary = (Glossary)pathList.get(i);
			glossaryName = parentGlossary.getName();
			// Uses the same name-or-ID fallback as createGlossary, so a segment's name matches the
			// name on the glossary element it refers to.
			if (glossaryName == null) {
				glossaryName = (String)glossaryToIDMap.get(parentGlossary);
			} else if (glossaryName.length() < 1) {
				glossaryName = (String)glossaryToIDMap.get(parentGlossary);
			}
			
			// Create a path segment element for this, and add it
	   		pathElement = document.createElement(ELEMENT_TYPE_PATHSEGMENT);
	   		glossaryElement.appendChild(pathElement);
	   		
	   		// Set the path segment element's name and ID, and add the segment to the glossary segment
			pathElement.setAttribute(ATTRIBUTE_NAME, glossaryName);
			if (glossaryToIDMap.containsKey(parentGlossary))  
			{
				pathElement.setAttribute(ATTRIBUTE_ID, (String)glossaryToIDMap.get(parentGlossary));	
			}
		}
	}

	// Creates a word path for the word element parent and writes the MSL element for it
	private void createWordPath(Word word, Element wordElement)
	{
		// Get the parent glossary to this word and create the glossary path for it.   This returns a pointer
		// to the immediate parent, regardless of whether it's a top or sub-glossary
		Glossary parentGlossary = word.getGlossary();
		
		// Create the glossary path - this adds all parent glossary path elements to get to the top-most element.
		// This will throw away the name of the immediate parent (but well get it below) - this is ok
		createGlossaryPath(parentGlossary, wordElement);
				
		// Add the immediate parent as the last piece of the path.   We won't add this to the above since it would create
		// a set of duplicate paths when using child glossary 
		if (parentGlossary != null)
		{
			// The word's own glossary is added last. For a word in C inside B inside A, the
			// segments are A, B, C.
			String glossaryName;
			glossaryName = parentGlossary.getName();
			if (glossaryName == null) {
				glossaryName = (String)glossaryToIDMap.get(parentGlossary);
			} else if (glossaryName.length() < 1) {
				glossaryName = (String)glossaryToIDMap.get(parentGlossary);
			}
			
			// Create a path segment element for this, and add it
			Element pathElement = document.createElement(ELEMENT_TYPE_PATHSEGMENT);
	   		wordElement.appendChild(pathElement);
	   		
	   		// Set the path segment element's name and ID, and add the segment to the word
			pathElement.setAttribute(ATTRIBUTE_NAME, glossaryName);
			if (glossaryToIDMap.containsKey(parentGlossary))  
			{
				pathElement.setAttribute(ATTRIBUTE_ID, (String)glossaryToIDMap.get(parentGlossary));	
			}			
		}
	}

	// Builds the hashmaps that will be used to store unique names/ids of glossary objects, sets the naming standard and
	// contains the glossary list
	private void buildHashmaps() {	
		// An empty glossaryList leaves both maps empty. Only the first entry decides
		// whether the starting prefix is "_G" (top level) or "_CG" (sub-glossary).
		if (glossaryList.isEmpty()) return;
		Glossary glossary = (Glossary)glossaryList.get(0);
		
		if (glossary.getSuperGlossary() == null) {
			// Glossary IDs take their number from the shared map size, so numbering is continuous
			// across prefixes. Top-level A holding A1, followed by B, gives A=_G1, A1=_CG2, B=_G3.
			buildGlossaryHashmap(glossaryList, "_G"); //$NON-NLS-1$
		} else {
			buildGlossaryHashmap(glossaryList, "_CG"); //$NON-NLS-1$
		}
		
		// Update the naming stadard based on whether we were passed the naming standard directly, or via
		// the glossary list 
		if (namingStandard == null) {
			// When publishing starts from a sub-glossary, the naming standard comes from the
			// nearest ancestor that has one. If none does, it stays null.
			Glossary parentGlossary = null;
			if (glossary!=null) parentGlossary = glossary.getSuperGlossary();
			
			while (parentGlossary!=null)
			{
				namingStandard = parentGlossary.getNamingStandard();
				if  (namingStandard != null) break;
				parentGlossary = parentGlossary.getSuperGlossary();
			}		
		}
	}
	
	// Recursive loop routine to build the glossary and word hashmaps
	private void buildGlossaryHashmap(EList glossaries, String prefix) {		
		Glossary glossary;
		EList wordList;
		Word word;
		EList subGlossaries;

		for (int i=0;glossaries.size()>i;i++)
		{
			// Add the glossary to the hashmap, using a unique identifier that is based itself on size prefix and hashmap size
			// This may provide confusing results when output since glossaries and top level a done first (and then cyclically for sub-glossaries 
			glossary = (Glossary) glossaries.get(i);
			// The first ID given to a glossary is kept, so a glossary reached twice still has one
			// ID.
			if (!glossaryToIDMap.containsKey(glossary)) {
				glossaryToIDMap.put(glossary, prefix + (glossaryToIDMap.size() + 1));
			}		
			
			// Process any sub-glossaries (by entering the same method as above)
			subGlossaries = glossary.getSubGlossaries();
			if (subGlossaries.size()>0)
			 {
				// Sub-glossaries are numbered before the current glossary's words. As a result,
				// words in nested glossaries get lower "_W" numbers than the words of their
				// parent.
				buildGlossaryHashmap(subGlossaries, "_CG"); //$NON-NLS-1$
			}

			// Process any words in the glossary that we're on
			wordList = glossary.getWords();
			for (int j=0;wordList.size()>j;j++) {
				word=(Word)wordList.get(j);				
				if (!wordToIDMap.containsKey(word)) {
					// A word is numbered the first time any glossary lists it. For example, a
					// parent holding words p and q, plus a sub-glossary holding s, gives s=_W1,
					// p=_W2, q=_W3.
					wordToIDMap.put(word, "_W" + (wordToIDMap.size() + 1)); //$NON-NLS-1$
				}
			}
		}		
	}

	// Create a FileInfo entry for the glossary node, based on the resource file of the naming standard
	private void createFileInfo(Element rootNodeElement) {
		
		// Any failure while reading file details is logged and rethrown wrapped, which stops the
		// publish instead of leaving the root without file info.
		try {
		//  We need to create file info based on location, date, time, and len, based on the file info		
		String filePath = ResourceUtilities.getFilePath(namingStandard.eResource());
		
		// Decode the URL encoded version of the file path
		try {
			// The resource path can be URL-encoded (for example %20 for a space). It has to be
			// decoded before the workspace can find it.
			filePath = URLDecoder.decode(filePath, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			DataModelPublishPlugin.getDefault().log(
					PublishResourceManager.PUBLISH_ERROR_CANNOT_ENCODE_PATH
					, IStatus.ERROR, e1);
			PublishRuntimeException.throwWrappedException(e1);					
		}
		
		IWorkspaceRoot workspace = ResourcesPlugin.getWorkspace().getRoot();
		IResource projectFile = workspace.findMember(new Path(filePath));		

		URI uri = URI.createFileURI(projectFile.getLocationURI().getPath());
		if (uri.isFile()) {				
			String location = uri.toFileString();
			// We have and can retrieve the file information
			if (location!=null) {
				rootNodeElement.setAttribute(ATTRIBUTE_LOCATION, location);				
				File file = new File(location);
				
				// Get the time stamp and format - if it exists, write it out
				long lastModified = file.lastModified();
				// File.lastModified returns 0 when the file is missing or cannot be read, so a 0
				// value means no timestamp is written.
				if (lastModified > 0) {
					String lastModifiedFormatted = DateFormat.getDateTimeInstance().format(new Date(lastModified));
					rootNodeElement.setAttribute(ATTRIBUTE_LASTMODIFIED, lastModifiedFormatted);
				}
				
				// Get the file size and write out
				long size = file.length();
				// A size of 0 is treated the same as unknown and is not written.
				if (size > 0) {
					rootNodeElement.setAttribute(ATTRIBUTE_SIZE, Long.toString(size));
				}				
			}			
		}
		} catch (Exception exception) {
			DataModelPublishPlugin.getDefault().log(
					PublishResourceManager.PUBLISH_MSL_ERROR_CREATEMSLFILEINFO
					, IStatus.ERROR, exception);
			PublishRuntimeException.throwWrappedException(exception);			
		}
	}			
}
