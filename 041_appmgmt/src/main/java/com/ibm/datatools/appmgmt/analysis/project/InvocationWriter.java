/*
 * Receives search matches for method references, turns each match into an expression and records
 * it as a statement in an XML document built by the exporter. Matches are expected grouped by
 * file: when the matched file changes, switchSource writes out the pending document and reads and
 * tokenizes the new file, so that match offsets can be resolved to source text and line numbers.
 * Within a document, a new statement set starts each time the declaring class of the matched
 * member changes. The configured capture parameter picks the argument reported as query text.
 * Failures go into the errors list instead of being thrown. The last document is written only by
 * an explicit flush call after the search.
 */
package com.ibm.datatools.appmgmt.analysis.project;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.ApplicationSourcePattern;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.ArgumentValue;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.FragmentParser;
import com.ibm.datatools.appmgmt.analysis.util.XMLExporter;
import com.ibm.datatools.appmgmt.common.all.config.SourcePatternEntry;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IInitializer;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.compiler.IScanner;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jdt.core.compiler.InvalidInputException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.search.SearchMatch;
import org.eclipse.jdt.core.search.SearchRequestor;
import org.eclipse.osgi.util.NLS;

public class InvocationWriter extends SearchRequestor
{
	private ApplicationSourcePattern pattern;
	private IJavaProject project;
	/**
	 * Full path of the file whose source the scanner holds; null until the first match arrives.
	 */
	private IPath resourcePath;
	private File outputDirectory;
	private XMLExporter exporter;
	private IScanner scanner = null;
	/**
	 * Source folder paths from the raw classpath, used to make output container paths relative.
	 */
	private LinkedList<IPath> sourcePaths = new LinkedList<IPath>();
	/**
	 * Qualified name of the class whose statement set is open; flush also uses it to name the
	 * output file.
	 */
	private String savedClassName;
	private LinkedList<Exception> errors = new LinkedList<Exception>();
	private List<String> possibleSearchTypes = null;

	/**
	 * Only CPE_SOURCE entries are kept; if reading the classpath fails, sourcePaths stays empty
	 * and container paths remain full workspace paths.
	 */
	public InvocationWriter(IJavaProject project, ApplicationSourcePattern sourcePattern, File outputDirectory)
	{
		this.project = project;
		pattern = sourcePattern;
		exporter = new XMLExporter();
		this.outputDirectory = outputDirectory;
		try
		{
			for (IClasspathEntry entry : project.getRawClasspath())
			{
				if (entry.getEntryKind() == IClasspathEntry.CPE_SOURCE)
				{
					sourcePaths.add(entry.getPath());
				}
			}
		}
		catch (JavaModelException e)
		{
			errors.add(e);
		}
	}

	public void acceptSearchMatch(SearchMatch searchMatch)
	{
		IResource matchedResource = searchMatch.getResource();
		// Matches whose resource is not a workspace file are ignored, because their source is read
		// through IFile.
		if (!(matchedResource instanceof IFile))
		{
			return;
		}

		IFile matchedFile = (IFile) matchedResource;
		IPath path = matchedFile.getFullPath();
		
		if (resourcePath == null || ! resourcePath.equals(path))
		{
			// switch source
			switchSource(matchedFile); // this will cause any data currently in exporter to be flushed
			
			exporter.newDocument(pattern.getSourceType());
			// Cleared so that the first member matched in the new file always opens a statement
			// set.
			savedClassName = null;
		}

		ArgumentValue queryText = null;
		String expression = null;
		try
		{
			// First, parse the source fragment to an expression.
			String statementOpType = Constants.SourceOpType.Unknown.getSqlValue();
			// The match range within the current file's source is parsed as a single expression.
			ASTNode parsedObject = FragmentParser.parse(scanner.getSource(), searchMatch.getOffset(), searchMatch.getLength());
			if (parsedObject instanceof MethodInvocation)
			{
				MethodInvocation invocation = (MethodInvocation) parsedObject;
				List arguments = invocation.arguments();
				int numArguments = arguments.size();
				String methodName = invocation.getName().getFullyQualifiedName();

				List <SourcePatternEntry> configEntries = pattern.getDetailsFor(possibleSearchTypes, methodName,
						numArguments);
				// queryIterator is handled without the config entry: the operation is SQL
				// execution, and the query is taken from argument 0 as type 'S', or otherwise from
				// argument 3 when there are at least four arguments.
				if ("queryIterator".equals(methodName))
				{
					statementOpType = Constants.SourceOpType.SQLExecution.getSqlValue();
					
					char captureParamType = 'S';
					queryText = FragmentParser.getArgument(invocation, 0, captureParamType);
					// getArgument returns type 'U' for anything that is not a literal or a literal
					// concatenation. For example, a variable in argument 0 does not match 'S', so
					// it is discarded.
					if (queryText != null && queryText.getExpressionType() != captureParamType)
					{
						queryText = null; // discard wrong type
					
						if (numArguments >= 4)
						{
							queryText = FragmentParser.getArgument(invocation, 3, captureParamType);
							if (queryText != null && queryText.getExpressionType() != captureParamType)
							{
								queryText = null; // discard wrong type
							}
						}
					}
				}
				else
				{
					// Call to 'queryIterator' is an Execution
					// Other calls take their operation type from the config entry
					if (configEntries.size() >= 1)
					{
						SourcePatternEntry configEntry = pickBestConfigEntry(configEntries);
						statementOpType = configEntry.getOperationType();
						int argPosition = configEntry.getCaptureParam();
						// A negative capture position means the entry captures no argument, so
						// queryText stays null.
						if (argPosition >= 0)
						{
							char captureParamType = configEntry.getCaptureParamType();
							queryText = FragmentParser.getArgument(invocation, argPosition, captureParamType);
							if (queryText != null && queryText.getExpressionType() != captureParamType)
							{
								queryText = null; // discard wrong type
							}
						}
					}
					else if (configEntries.size() == 0)
					{
						System.out.println("Did not find a hit in config file for method " + methodName + " with numParams " +
								numArguments + " from invocation " + invocation.toString());
					}
				}
				
				expression = invocation.toString();
			}
			else
			{
				// A node that is not a method invocation is still recorded, with the Unknown
				// operation type and no query text.
				expression = parsedObject.toString();
			}

			if (expression != null)
			{	
				// If this match was for a method or initializer, we want to put it in the 
				// export set, while if it was for a type, we don't.
				Object obj = searchMatch.getElement();
				// Only matches inside a method or initializer are exported; matches on other
				// elements are parsed but dropped.
				if ((obj instanceof IMethod) || (obj instanceof IInitializer))
				{
					IMember m = ((IMember) obj);
					IType type = m.getDeclaringType();
					String className = type.getElementName();
					String packageName = type.getPackageFragment().getElementName();
					String qualifiedClassName = null;

					// The default package has an empty name, so no leading dot is added.
					if (packageName.length() > 0)
					{
						qualifiedClassName = packageName + "." + className;
					}
					else
					{
						qualifiedClassName = className;
					}

					if ((savedClassName == null) || (!qualifiedClassName.equals(savedClassName)))
					{
						// For example, /proj/src/com/x/A.java under source folder /proj/src
						// becomes com/x/A.java, giving filename A.java and container com/x.
						path = convertToRelativePath(path);
						String filename = path.lastSegment().toString();
						String container = path.removeLastSegments(1).toString();
						exporter.newStatementSet(qualifiedClassName, container, filename, className, packageName);
						savedClassName = qualifiedClassName;
					}

					// The line number comes from the scanner, which can resolve it only because
					// getScanner tokenized the whole file with line separators recorded.
					exporter.finishStatement(queryText, expression, ((IMember) obj).getElementName(), 
							scanner.getLineNumber(searchMatch.getOffset()), statementOpType);
				}
			}
		}
		catch (CoreException e)
		{
			errors.add(new InvocationWriterException(ResourceLoader.CANNOT_EXTRACT_SOURCE_FRAGMENTS, e));
		}
		catch (IOException e)
		{
			errors.add(new InvocationWriterException(ResourceLoader.CANNOT_EXTRACT_SOURCE_FRAGMENTS, e));
		}
	}

	/**
	 * For example, entries with capture positions [-1, 2] yield the second entry. If no entry
	 * captures a parameter, the first one is kept.
	 */
	private SourcePatternEntry pickBestConfigEntry(List <SourcePatternEntry> configEntries)
	{
		// Prefer the first entry; if it captures no parameter, use the first entry
		// that does capture one, if any.
		SourcePatternEntry configEntry = configEntries.get(0);
		if (configEntries.size() > 1)
		{
			if (configEntry.getCaptureParam() < 0) // No capture parameter -- look for one that has it
			{
				for (SourcePatternEntry spe : configEntries)
				{
					if (spe.getCaptureParam() >= 0)
					{
						configEntry = spe;
						break;
					}
				}
			}
		}
		return configEntry;
	}

	public void flush()
	{
		// Nothing is written for a document that received no statements, such as one whose matches
		// all lay outside methods and initializers.
		if (exporter.hasInformationAdded())
		{
			OutputStream os = null;
			File path = null;
			try
			{
				// The file is named after the most recently opened class in the document, not
				// after the source file.
				path = getOutputPath(savedClassName);
				os = new FileOutputStream(path);
				exporter.writeDocument(os);
			}
			catch (FileNotFoundException e)
			{
				errors.add(new InvocationWriterException(NLS.bind(
						ResourceLoader.CANNOT_CREATE_FILE, path), e));
			}
			finally
			{
				try
				{
					// Closing happens in finally so that the stream is released even when writing
					// fails with an exception this method does not catch.
					if (os != null) os.close();
				}
				catch (IOException e)
				{
					errors.add(new InvocationWriterException(NLS.bind(
							ResourceLoader.CANNOT_CLOSE_FILE, path), e));
				}
			}
		}
	}

	/**
	 * Set the list of possible SearchTypes
	 * @param possibleSearchTypes The list of possible search types
	 */
	public void setPossibleSearchTypes(List<String> possibleSearchTypes)
	{
		this.possibleSearchTypes = possibleSearchTypes;
	}

	/**
	 * For a provided path, return a new path with the first matching 
	 * source path prefix removed. 
	 */
	private IPath convertToRelativePath(IPath fullPath)
	{
		if (sourcePaths != null)
		{
			for (IPath path : sourcePaths)
			{
				if (path.isPrefixOf(fullPath))
				{
					// Only the first source path that is a prefix is removed. For example,
					// /proj/src (2 segments) strips two segments.
					fullPath = fullPath.removeFirstSegments(path.segmentCount());
					break;
				}
			}
		}
		
		return fullPath;
	}
	
	/**
	 * Switch source is called when we must change the file whose source we 
	 * are currently analyzing.  We flush any existing exporter cache, and 
	 * create a new scanner on the file. 
	 */
	private void switchSource(IFile file)
	{
		// this gets any open set in the exporter into the cache
		flush();
		
		// create a new scanner
		scanner = getScanner(file);
		
		// save the new path
		resourcePath = file.getFullPath();
	}

	/**
	 * Reads the file with the platform default charset through InputStreamReader. A read failure
	 * is recorded, and a scanner over whatever text was read is still returned.
	 */
	private IScanner getScanner(IFile file)
	{
		// The last argument turns on line separator recording, which getLineNumber depends on.
		IScanner scanner = ToolFactory.createScanner(false, false, false, true);
		InputStream is = null;
		StringBuffer buffer = new StringBuffer();
		try
		{
			is = file.getContents();
			char data[] = new char[4096];
			int bytesRead = 0;
			InputStreamReader reader = new InputStreamReader(is);
			while ((bytesRead = reader.read(data)) != -1)
			{
				buffer.append(data, 0, bytesRead);
			}
		}
		catch (CoreException e)
		{
			errors.add(new InvocationWriterException(NLS.bind(
					ResourceLoader.CANNOT_READ_SOURCE_FILE, file.getFullPath().toString()), e));
		}
		catch (IOException e)
		{
			errors.add(new InvocationWriterException(NLS.bind(
					ResourceLoader.CANNOT_READ_SOURCE_FILE, file.getFullPath().toString()), e));
		}
		finally
		{
			try
			{
				if (is != null) is.close();
			}
			catch (IOException e)
			{
				errors.add(new InvocationWriterException(NLS.bind(
						ResourceLoader.CANNOT_CLOSE_FILE, file.getFullPath().toString()), e));
			}			
		}

		scanner.setSource(buffer.toString().toCharArray());

		try
		{
			// The tokens are discarded. Scanning to EOF is what records every line end, so line
			// numbers are correct for any offset.
			while (scanner.getNextToken() != ITerminalSymbols.TokenNameEOF)
			{
				// do nothing, this pre-parses the file
			}
		}
		catch (InvalidInputException e)
		{
			errors.add(new InvocationWriterException(NLS.bind(
					ResourceLoader.CANNOT_READ_SOURCE_FILE, file.getFullPath().toString()), e));
		}

		return scanner;
	}
	
	private File getOutputPath(String filename) throws FileNotFoundException
	{
		// For example, output directory /out and class com.x.A give /out/com.x.A.xml.
		return new File(outputDirectory.toString() + "/" + filename + ".xml");
	}
}
