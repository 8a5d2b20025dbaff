package com.ibm.datatools.javatool.core.annotations;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.ResourceLoader;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.core.util.PropertyHelper;
import com.ibm.pdq.annotation.PureQueryInterface;
import com.ibm.pdq.runtime.exception.GenerationException;
import com.ibm.pdq.runtime.exception.PureQueryWarning;
import com.ibm.pdq.tools.PDQPlugin;
import com.ibm.pdq.tools.PureQueryGenerator;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.Filer;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.type.InterfaceType;
import com.sun.mirror.util.SourcePosition;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.apt.core.env.EclipseAnnotationProcessorEnvironment;
import org.eclipse.jdt.apt.core.internal.declaration.EclipseDeclarationImpl;
import org.eclipse.jdt.apt.core.internal.util.FileSystemUtil;
import org.eclipse.jdt.apt.core.internal.util.SourcePositionImpl;
import org.eclipse.jdt.apt.core.util.AptConfig;
import org.eclipse.jdt.core.IJavaProject;

/*
 * This processor generates implementation classes for the pureQuery data interfaces
 * it is given. Interfaces bundled together are regenerated together, and the impls of
 * newly bundled interfaces are deleted unless impls are treated as user code.
 */
public class ImplGeneratingAnnotationProcessor extends AbstractD0AnnotationProcessor
{
	/**
	 * Marker type used to flag impl files that no longer match their interface; it is cleared
	 * before every regeneration.
	 */
	public static final String PUREQUERY_MARKER_TYPE = "com.ibm.datatools.javatool.core.pureQueryMarker";
	 /**
	  * Settings captured before applying per-unit settings, restored after each generation.
	  */
	 protected ConnectionSettings cuExistingConSettings = null;
	
	public ImplGeneratingAnnotationProcessor(AnnotationProcessorEnvironment env)
	{
		this.env = env;
	}
   
	public void processAnnotations() 
	{
		//get all annotated declarations
		Collection<TypeDeclaration> stypes = env.getSpecifiedTypeDeclarations();

		//get project info
		EclipseAnnotationProcessorEnvironment bEnv = (EclipseAnnotationProcessorEnvironment)env;
		IJavaProject javaProject = bEnv.getJavaProject();
				
		//get the generator instance
		PureQueryGenerator generator = PureQueryGenerator.getGeneratorInstance();

		/* Use two lists 
		 * list of pure query interfaces that need generation or generation of things that they are bundled with 
		 * list of interfaces that need deletion of their generated impls 
		 */
		List<String> interfaceGenerationList = new ArrayList<String>();
		List<String> interfaceImplDeletionList = new ArrayList<String>();

		IFile implFile = null;
		IResource implResource = null;
		String implPath = null;

		//determine whether impls are the users' code and thus under CM or tool's code
		boolean implTreatedAsUserCode = ProjectHelper.getImplTreatedAsUserCode(javaProject.getProject());
		
		// Each specified type is handled on its own; the generation and deletion lists accumulate
		// across declarations, so later types also act on entries added by earlier ones.
		for (TypeDeclaration decl: stypes)
		{
			String className = decl.getQualifiedName();
			implFile = null;
			implResource = null;
			implPath = null;
			String src = AptConfig.getGenSrcDir(javaProject);
				
			//set up location of generated file
			implPath = src + "/" + className.replace('.', '/') + "Impl.java";
			
			// User-owned impls keep their file so old markers can be cleared and the existing text
			// reused if generation fails.
			if (implTreatedAsUserCode)
			{
				implResource = javaProject.getProject().findMember(implPath);
				
	   	 	if(implResource instanceof IFile)
				{
	   	 		implFile = (IFile)implResource;
	   	 		try 
	   	 		{
	   	 			implFile.deleteMarkers(PUREQUERY_MARKER_TYPE, false, IResource.DEPTH_ZERO);
	   	 		} catch (CoreException e) 
	   	 		{
	         DataCorePlugin.writeLog(e);
	        }
				}
			}

			// With no connection nothing is generated; offline mode only warns, otherwise it is an
			// error.
			if (conn == null)
			{
				if (ConnectionProfileUtility.isWorkingOffline(conProfile))
					messager.printWarning(decl.getPosition(), ResourceLoader.ImplGeneratingAnnotationProcessor_ImplNotGenerated);
				else
					messager.printError(decl.getPosition(), ResourceLoader.ImplGeneratingAnnotationProcessor_ImplNotGenerated);
				
	   	 	if (implTreatedAsUserCode)
	   	 	{
	   	 		implPath = src + "/" + className.replace('.', '/') + "Impl.java";
	   	 		
	   	 		implResource = javaProject.getProject().findMember(implPath);
	   	 		
	   			if(implResource instanceof IFile)
					{
	     	 		implFile = (IFile)implResource;
	       	 		try 
	       	 		{
	       	 			implFile.deleteMarkers(PUREQUERY_MARKER_TYPE, false, IResource.DEPTH_ZERO);
	       	 		} 
	       	 		catch (CoreException e) 
	       	 		{
	             DataCorePlugin.writeLog(e);
	       			}
	      	 	}
	      }
				
             	// Rewrites the existing impl text so the Filer does not drop it, and marks it out
             	// of sync; with no file classImpl is null and nothing is written.
             	String classImpl = updateExistingImplIfNeeded(implFile);
             	writeClassImplFile(className, classImpl, implResource, implPath, javaProject, implTreatedAsUserCode);
             	
             	continue;
			}
			
			String classImpl = null;
			
			PackageManagementService pkgMgtService = PackageManagementService.getInstance(javaProject.getProject());
			
			//if not interface, look up the bundling list of interfaces and add them, else add this interface
			if (!isTypeAnnotatedWithPureQueryInterface(decl))
			{
				if (pkgMgtService.isUnbundledDataInterface(className))
					interfaceGenerationList.add(className);
				else
				{	
					List<String> bundleDecls = pkgMgtService.getBundles(decl);
					if(bundleDecls != null && !bundleDecls.isEmpty())
					{
						interfaceGenerationList.addAll(bundleDecls);
					}
					else
					{
						// Types with no bundle are recorded as unbundled so later builds take the
						// short path above.
						pkgMgtService.putUnbundledDataInterface(className);
						interfaceGenerationList.add(className);
					}
				}
			}
			else
			{
				List<TypeDeclaration> dataInterfaceTypes = getDataSuperInterfaces(javaProject, decl);
			
				BundleDelta deltas = pkgMgtService.putDataInterfaces(decl, dataInterfaceTypes);
				List<String> dataDecls = pkgMgtService.getDataInterfaces(decl);
				
				// An interface is generated if it bundles data interfaces or is itself a data
				// interface.
				if ((dataDecls != null && !dataDecls.isEmpty())
                 || PackageManagementService.getInstance(javaProject.getProject()).isDataZeroInterface(decl))
					interfaceGenerationList.add(className);
			
				if (deltas != null)
				{
					List<String> unbundledList = deltas.getNewlyUnbundledDataInterfaces();
					
					if (unbundledList != null)
						interfaceGenerationList.addAll(unbundledList);
					
					List<String> deleteList = deltas.getNewlyBundledDataInterfaces();
					
					if (deleteList != null)
					{
						interfaceImplDeletionList.addAll(deleteList);
						// Dependencies make the build revisit the newly bundled interfaces, whose
						// impls are deleted here.
						addTypeDependenciesForBundle(bEnv, deleteList);
					}
				}
			}
			
			//delete the impl if not the user's code
			if (implTreatedAsUserCode == false)
			{
				for (String interfaceToDelete : interfaceImplDeletionList)
				{
					IResource deleteImplResource = 
						getIResource(javaProject, interfaceToDelete.replace('.', '/') + "Impl.java");
			
					if (deleteImplResource != null)
					{
						try 
						{
							deleteImplResource.delete(false, null);
						} 
						catch (CoreException e) 
						{
							DataCorePlugin.writeLog(e);
						}
					}
				}
			}
			
			//generate impl for interfaces listed
			for (String interfaceToGenerate: interfaceGenerationList)
			{
				implPath = src + "/" + interfaceToGenerate.replace('.', '/') + "Impl.java";

				//if user code (cm'ed), get the resource and its contents
				if (implTreatedAsUserCode)
				{
					implFile = null;
					implResource = javaProject.getProject().findMember(implPath);
					
		   	 	if(implResource instanceof IFile)
					{
		   	 		implFile = (IFile)implResource;
		   	 		try 
		   	 		{
		   	 			implFile.deleteMarkers(PUREQUERY_MARKER_TYPE, false, IResource.DEPTH_ZERO);
		   	 		} catch (CoreException e) 
		   	 		{
		         DataCorePlugin.writeLog(e);
		        }
					}
				}
				
				try
				{
					List<String[]> props = null;
					String genPropsFileName = PropertyHelper.getDefaultGenPropFile(javaProject.getProject());
					
					if (genPropsFileName != null)
						props = generator.parseOptionsFile(genPropsFileName);
					else
						props = new ArrayList<String[]>();
						
					// Per-unit schema and path override the project ones only for this generation;
					// the finally block restores them.
					processCUConnectionSettings(javaProject.getProject(), interfaceToGenerate);
			     boolean pdqMgmtAvailable = PDQPlugin.isPdqMgmtAvailableInDSD();
					ByteArrayOutputStream os = new ByteArrayOutputStream();
	              OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
					// The writer receives the pureQuery metadata only when management support is
					// present.
					if (pdqMgmtAvailable)
						classImpl = generator.generate(javaProject, props, interfaceToGenerate, conn, implFile, writer, null);
					else
						classImpl = generator.generate(javaProject, props, interfaceToGenerate, conn, implFile, null, null);
			
					if (pdqMgmtAvailable)
					{
		            // create pdqxml file under project/pureQueryFolder
		            IFolder pqFolder = javaProject.getProject().getFolder("pureQueryFolder");
		            if(!pqFolder.exists())
		            {
		               pqFolder.create(true, true, null);
		            }
		            IFile pqMetaFile = pqFolder.getFile(interfaceToGenerate+"_pdq.xml");		            
		            InputStream inStream = new ByteArrayInputStream(os.toByteArray());
		            // Rewritten only on change, so an unchanged build does not touch the file.
		            if(pqMetaFile.exists())
		            {
                     if(contentsDiffer(pqMetaFile, os.toString()))
                     	pqMetaFile.setContents(inStream, true, true, null);
                  }
                  else
                  	pqMetaFile.create(inStream, true, null);
					}
					
			      List<PureQueryWarning> warnings = generator.getWarnings();
			
			      //print warnings
				if (warnings != null)
				{
					Iterator<PureQueryWarning> iter = warnings.iterator();
					while(iter.hasNext())
					{
					    PureQueryWarning e = iter.next();
					    int line = e.getLineNumber();
					    int offset = e.getStartPosition();
					    int column = e.getColumnNumber();

					    SourcePositionImpl impl
					    	= new SourcePositionImpl(offset, 0, line, column, (EclipseDeclarationImpl)decl);
					    String message = e.getMessage();
					    
					    try
					    {
					    	// Keeps the text between the last ']' and the first ';'; e.g. "[x]Bad
					    	// column;detail" gives "Bad column".
					    	int msgEnd = message.indexOf(';');
					    	message = message.substring(0, msgEnd);
					    	int msgStrt = message.lastIndexOf(']');
					    	message = message.substring(msgStrt+1);      	
					    }
					    catch (Exception exception)
					    {
					    	// exception will occur if message content changes
					    	// in such a case, give the message as passed to us from Project pureQuery
					    	message = e.getMessage();
					    }
					    messager.printWarning(impl, message);
					}
				}
			}
			catch (GenerationException e)
			{
				int line = e.getLineNumber();
				int offset = e.getStartPosition();
				int column = e.getColumnNumber();
				SourcePositionImpl impl;
				String finalMsg = e.toString();
				
				impl = new SourcePositionImpl(offset, 0, line, column, (EclipseDeclarationImpl)decl);
				
				//extract user-friendly message from the exception's message without all the internal info
				try
				{
					String message = finalMsg;
										
					int msgHdrEnd, msgStrt;
					String msgHdr, messageBeginning;
					
					//position after header
					msgHdrEnd = message.indexOf(';');
					msgHdr = message.substring(0, msgHdrEnd);
					
					// try and extract the part with the method name
					msgStrt = msgHdr.lastIndexOf(']');
					// The header must hold a ']' followed by text before the first ';' or the full
					// message is kept.
					if (msgStrt >= 0 && msgHdrEnd >= 0 && msgHdrEnd > msgStrt + 1)
					{
						messageBeginning = message.substring(msgStrt + 1, msgHdrEnd);
						msgStrt = msgHdrEnd + 1;
						// Skips three further ';'-separated fields; only when all three exist is
						// the tail appended to the method part.
						int semiColonIndex = message.substring(msgStrt).indexOf(';');
						
						//try and find the position to start from so as to exclude details of GenerationException
						if (semiColonIndex >= 0)
						{
							msgStrt = msgStrt + semiColonIndex + 1;
							semiColonIndex = message.substring(msgStrt).indexOf(';');
							
							if (semiColonIndex >= 0)
							{
								msgStrt = msgStrt + semiColonIndex + 1;
								semiColonIndex = message.substring(msgStrt).indexOf(';');
							
								if (semiColonIndex >= 0)
								{
									msgStrt = msgStrt + semiColonIndex + 1;
									
									//success! form the finalMsg string with the method name and end of GenerationException's exception message
									finalMsg = messageBeginning + message.substring(msgStrt);
								}
							}
						}
					}
				}
				catch (Exception exception)
				{
					//in case of errors, just use full exception message
				}
				
				//print error that an internal error happened
				messager.printError(impl, 
					ResourceLoader.ImplGeneratingAnnotationProcessor_InternalError + finalMsg);
				DataCorePlugin.writeLog(e);
				// On failure the old impl is kept and flagged instead of leaving no impl.
				classImpl = updateExistingImplIfNeeded(implFile);
			}
			catch (Exception e)
			{
				//print error that an internal error happened
				messager.printError(decl.getPosition(), 
									ResourceLoader.ImplGeneratingAnnotationProcessor_InternalError + e.toString());
				DataCorePlugin.writeLog(e);
				classImpl = updateExistingImplIfNeeded(implFile);
			}
			finally
			{
	        	//reset locally set catalog and schema if any
				resetCUConnectionSettings();
			}			

			writeClassImplFile(interfaceToGenerate, classImpl, implResource, implPath, javaProject, implTreatedAsUserCode);
			} 
		}
	}

	/**
	 * Add a type dependency for all interfaces on the given one. This is to trigger the
	 * processor to regenerate the impls of the rest of the data interfaces.
	 * @param env
	 * @param dataInterfaces
	 */
	private void addTypeDependenciesForBundle(EclipseAnnotationProcessorEnvironment env, List<String> dataInterfaces) 
	{
		if(dataInterfaces != null)
		{
			for (String dataInterface : dataInterfaces) 
			{
				env.addTypeDependency(dataInterface);
			}
		}
	}
	
	private IResource getIResource(IJavaProject javaProject, String relativePathQualifiedJavaFileName)
	{
		String src = AptConfig.getGenSrcDir(javaProject);
		
		//set up location of generated file
		String implPath = src + '/' + relativePathQualifiedJavaFileName;
		
		IResource implResource = javaProject.getProject().findMember(implPath);
		
		return implResource;
	}
	
	/**
	 * Writes through the Filer; does nothing when classImpl is null.
	 */
	private void writeClassImplFile(String className, String classImpl, IResource implResource, String implPath, IJavaProject javaProject, boolean implTreatedAsUserCode)
	{
		if (classImpl != null)
		{
			try
			{
				Filer filer = env.getFiler();
	
				//print out impl file to Filer
				PrintWriter printWriter = filer.createSourceFile(className + "Impl");
				printWriter.print(classImpl);
				printWriter.close();
				if(implResource != null && implResource.exists())
				{
					ResourceAttributes attributes = implResource.getResourceAttributes();
					boolean readOnly = attributes == null ? false : attributes.isReadOnly();
              // A read-only impl that differs from the new text is written back as its old content
              // with an out-of-sync marker.
              if (readOnly)
						if (contentsDiffer((IFile)implResource, classImpl))
						{
							// mark impl for user attention
							// and change impl file to reflect that its out of sync with interface
							classImpl = updateExistingImplIfNeeded((IFile)implResource);
							
							//print out impl file to Filer
							printWriter = filer.createSourceFile(className + "Impl");
							printWriter.print(classImpl);
							printWriter.close();
						}
				}
				
				// if not user code CMed, need to get the generated file to make its derived
				if(implResource == null)
				{
					implResource = javaProject.getProject().findMember(implPath);
				}
				if(implResource != null)
				{
					// Tool-owned impls are derived so they stay out of version control; user-owned
					// ones are not.
					implResource.setDerived(!implTreatedAsUserCode);
				}
			}
			catch (Exception e)
			{
				DataCorePlugin.writeLog(e);
			}
		}
	}
	
	protected boolean isTypeAnnotatedWithPureQueryInterface(
			TypeDeclaration typeDecl)
	{
		if (typeDecl.getAnnotation(PureQueryInterface.class) != null)
		{
			return true;
		}
		return false;
	}
	
	protected void processCUConnectionSettings(IProject project, String cuName)
	{
		//gets the exec calls settings for the CU and processes them
		ConnectionSettings conSettings = 
			ProjectPropertiesHelper.getConnectionSettingsForCU(project, cuName + ".java");
		
	    try
		{
			// Replaces settings from any earlier unit; only the latest captured set can be
			// restored.
			cuExistingConSettings = CoreUtils.updateSettingsOnDBConnection(conSettings, conInfo);
		} 
	    catch (Exception e)
		{
          DataCorePlugin.writeLog(e);
		}
	}

	protected void resetCUConnectionSettings()
	{
		if (cuExistingConSettings != null)
		{
		   	 try
				{
					CoreUtils.restoreSettingsOnDBConnection(cuExistingConSettings, conInfo);    	
		    	} 
		   	 catch (SQLException e)
		    	{
		       	//settings could not be restored; logged
		       	DataCorePlugin.writeLog(e);
		    	} 
			}
	}

	@SuppressWarnings("unchecked")
	protected List<TypeDeclaration> getDataSuperInterfaces(IJavaProject javaProject, TypeDeclaration typeDecl)
	{
		// Only direct superinterfaces are checked; inherited ones further up are not.
		Collection<InterfaceType> superInterfaceDecls = typeDecl.getSuperinterfaces();

		ArrayList<TypeDeclaration> superDataDecls = new ArrayList<TypeDeclaration>();
		
		for (InterfaceType superDecl : superInterfaceDecls)
		{
			TypeDeclaration superTypeDecl = superDecl.getDeclaration();
			if(PackageManagementService.getInstance(javaProject.getProject()).isDataZeroInterface(superTypeDecl))
			{
				superDataDecls.add(superTypeDecl);
			}
		}

		return superDataDecls;
	}
	
	protected String updateExistingImplIfNeeded(IFile implFile)
	{
		String classImpl = null;
		
		if (implFile != null)
		{
			//read in current value of the implementation's contents
			try 
			{
				classImpl = CoreUtils.getFileContents(implFile);
				
				//mark it for the user
				IMarker marker = implFile.createMarker(PUREQUERY_MARKER_TYPE);
				
				//set attributes to mark it as not in sync
				marker.setAttributes(
					new String[] {"message", "severity", "lineNumber", "location", "charStart", "charEnd"}, 
					new Object[] {ResourceLoader.ImplGeneratingAnnotationProcessor_OutOfSync, 
								  IMarker.SEVERITY_ERROR, "1", "1", "1", "2"});		
			} 
			catch (CoreException e) 
			{
	         DataCorePlugin.writeLog(e);
			} 
		}
		return classImpl;
	}
	
	 protected boolean contentsDiffer(IFile implFile, String newContents)
	 {
		InputStream oldData = null, is = null;
		
		try
		{
			is = new ByteArrayInputStream(newContents.getBytes());
			oldData = new BufferedInputStream(implFile.getContents());
			
			return !FileSystemUtil.compareStreams(oldData, is);
		} 
		catch (CoreException e) 
		{
			// When the file cannot be read it counts as different, so it gets rewritten.
			return true;
		
		}	
		finally
		{
			if (oldData != null)
			{
				try {oldData.close();} catch (IOException e) {}
			
			}
			if(is != null)
			{
				try {is.close();} catch (IOException e) {}
			}
		}
	 }
}
