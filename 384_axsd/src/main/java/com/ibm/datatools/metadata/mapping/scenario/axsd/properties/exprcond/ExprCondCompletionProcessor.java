/*
 * Supplies content-assist proposals for the condition editor, adding fields, XML functions and
 * registers to the inherited function and keyword proposals. The constructor reads the field,
 * register, XML-function and operator-string lists from the configuration once.
 * computeCompletionProposals calls each builder and concatenates the results in a fixed order.
 * Field, XML-function and register proposals are filtered by the word typed before the cursor and
 * replace it, while operator proposals are unfiltered and inserted at the cursor.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderUIPlugin;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionCompletionProcessor;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;

public class ExprCondCompletionProcessor extends ExpressionCompletionProcessor  
{
	
	private String[] fFields;
	private String[] fXmlFunctions;
	private String[] fRegisters;
	private String[] fSpecialCharacters;

	public ExprCondCompletionProcessor(ExpressionViewerConfiguration config) 
	{
		super(config);
		
		fFields    = config.getFields();
		fRegisters  = config.getRegisters();
		fXmlFunctions = config.getXMLFunctions();
		fSpecialCharacters = config.getSpecialCharactersAsStrings();
	}
	
	/**
	 * Builds proposals for the fields that start with the current prefix.
	 * @param viewer
	 * @param documentOffset
	 * @return ICompletionProposal[]
	 */
	private ICompletionProposal[] getFieldProposals(ITextViewer viewer, int documentOffset)
	{
		
		// Each field is lowercased and tested with startsWith against the prefix returned by
		// getLowerCasePrefix, so matching ignores the case of the field name.
		String prefix = getLowerCasePrefix(viewer, documentOffset);
	
		ArrayList proposals = new ArrayList();
		for (int i = 0;i < fFields.length; i++)
		{
			String field = fFields[i];
			if (field.toLowerCase().startsWith(prefix))
			{
				// The display text pairs the name with the VARCHAR type label from
				// ExprCondFieldConstants.
				String fieldDisplayText = field + " - " + ExprCondFieldConstants.FIELD_TYPE;
				Image icon = AXSDMappingPlugin.getDefault().getImage(ExprCondBuilderImageConstants.FIELD_ICON);
				IContextInformation info = new ContextInformation(icon, fieldDisplayText, fieldDisplayText);
				// The proposal replaces the typed prefix. With the cursor at offset 10 after a
				// 3-character prefix, replacement starts at 7 and spans 3 characters, and the
				// cursor ends right after the inserted field name.
				CompletionProposal proposal = new CompletionProposal(field, documentOffset - prefix.length(), prefix.length(), field.length(), icon,
						fieldDisplayText, info, "");
				proposals.add(proposal);
			}
		}
		
		// When nothing matches, an empty array is returned, so the caller can loop over it without
		// a null check.
		return (ICompletionProposal[])proposals.toArray(new ICompletionProposal[proposals.size()]);
	}
	
	/**
	 * Builds proposals for the XML functions that start with the current prefix.
	 * @param viewer
	 * @param documentOffset
	 * @return ICompletionProposal[]
	 */
	private ICompletionProposal[] getXmlFunctionProposals(ITextViewer viewer, int documentOffset)
	{
		
		String prefix = getLowerCasePrefix(viewer, documentOffset);
	
		ArrayList proposals = new ArrayList();
		for (int i = 0;i < fXmlFunctions.length; i++)
		{
			String xmlfunction = fXmlFunctions[i];
			if (xmlfunction.toLowerCase().startsWith(prefix))
			{
				Image icon = AXSDMappingPlugin.getDefault().getImage(ExprCondBuilderImageConstants.XML_FUNCTION_ICON);
				IContextInformation info = new ContextInformation(icon, xmlfunction, xmlfunction);
				// Inserts the name followed by "()" and places the cursor one past the name,
				// between the parentheses. For a three-letter name the inserted text is five
				// characters and the cursor lands at 4.
				CompletionProposal proposal = new CompletionProposal(xmlfunction + "()", documentOffset - prefix.length(), prefix.length(), xmlfunction.length() + 1, icon, xmlfunction, info, "");
				proposals.add(proposal);
			}
		}
		
		return (ICompletionProposal[])proposals.toArray(new ICompletionProposal[proposals.size()]);
	}
	
	/**
	 * Builds proposals for the registers that start with the current prefix.
	 * @param viewer
	 * @param documentOffset
	 * @return ICompletionProposal[]
	 */
	private ICompletionProposal[] getRegisterProposals(ITextViewer viewer, int documentOffset)
	{
		
		String prefix = getLowerCasePrefix(viewer, documentOffset);
	
		ArrayList proposals = new ArrayList();
		for (int i = 0;i < fRegisters.length; i++)
		{
			String register = fRegisters[i];
			if (register.toLowerCase().startsWith(prefix))
			{
				// Registers reuse the expression builder's keyword icon rather than an icon from
				// this plugin.
				Image icon = ExpressionBuilderUIPlugin.getImage("keyword.gif");
				IContextInformation info = new ContextInformation(icon, register, register);
				CompletionProposal proposal = new CompletionProposal(register, documentOffset - prefix.length(), prefix.length(), register.length(), icon, register, info, "");
				proposals.add(proposal);
			}
		}
		
		return (ICompletionProposal[])proposals.toArray(new ICompletionProposal[proposals.size()]);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionCompletionProcessor#getSpecialCharacters(int)
	 */
	protected ICompletionProposal [] getSpecialCharacters(int documentOffset)
	{
		// Every operator string is proposed regardless of what was typed, one proposal per entry,
		// in the order the configuration returned them.
		ICompletionProposal [] result = new ICompletionProposal[fSpecialCharacters.length];
		for (int i = 0; i < fSpecialCharacters.length; i++)
		{
			String character = String.valueOf(fSpecialCharacters[i]) ;
			IContextInformation info = new ContextInformation(ExpressionBuilderUIPlugin.getImage("operator.gif"),character , character);
			// A replacement length of 0 inserts the operator at the cursor without replacing any
			// prefix, and the cursor moves to just after it.
			result[i]= new CompletionProposal(character, documentOffset, 0, character.length(), ExpressionBuilderUIPlugin.getImage("operator.gif"), character, info, "");
		}
		return result;
	}
			
	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionCompletionProcessor#computeCompletionProposals(org.eclipse.jface.text.ITextViewer, int)
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int documentOffset)
	{
		
		// Proposals appear in the order added: fields, inherited functions, XML functions,
		// registers, operators, then inherited keywords.
		List completionProposals = new ArrayList();		
		/*
		 * Add field proposals
		 */
		ICompletionProposal[] fieldProposals = getFieldProposals(viewer, documentOffset);
		for (int i=0; i<fieldProposals.length;i++)
		{
			completionProposals.add(fieldProposals[i]);
		}	
		
		/*
		 * Add function proposals
		 */
		ICompletionProposal[] functionProposals = getFunctionProposals(viewer, documentOffset);
		for (int i = 0; i < functionProposals.length; i++)
		{
			completionProposals.add(functionProposals[i]);
		}
		
		/*
		 * Add xmlfunction proposals
		 */
		ICompletionProposal[] xmlfunctionProposals = getXmlFunctionProposals(viewer, documentOffset);
		for (int i = 0; i < xmlfunctionProposals.length; i++)
		{
			completionProposals.add(xmlfunctionProposals[i]);
		}
		
		/*
		 * Add register proposals
		 */
		ICompletionProposal[] registerProposals = getRegisterProposals(viewer, documentOffset);
		for (int i = 0; i < registerProposals.length; i++)
		{
			completionProposals.add(registerProposals[i]);
		}
		
		/*
		 * Add operator proposals
		 */
		ICompletionProposal[] operatorProposals = getSpecialCharacters(documentOffset);
		for (int i = 0; i < operatorProposals.length; i++)
		{
			completionProposals.add(operatorProposals[i]);
		}
		
		/*
		 * Add keyword proposals
		 */
		ICompletionProposal[] keywordProposals = getKeywords(viewer, documentOffset);
		for (int i = 0; i < keywordProposals.length; i++)
		{
			completionProposals.add(keywordProposals[i]);
		}

		ICompletionProposal[] proposals = (ICompletionProposal[])completionProposals.toArray(new ICompletionProposal[completionProposals.size()]);
		
		return proposals;
	}

}
